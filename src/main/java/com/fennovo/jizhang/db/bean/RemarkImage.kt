/*
 * Holds one remark image record and converts it to and from the remark_image SQLite table, an
 * Android Parcel and a server upload result. Cursor rows become objects through createFrom or
 * createFromAccountCursor, and objects go back to rows through toContentValues, all using the C_
 * column names that CREATE_TABLE declares. writeToParcel and CREATOR must keep the same field
 * order and the same int presence flags, or unparceled objects get shifted values. toContentValues
 * writes bid as "1" whatever the field holds.
 */
package com.fennovo.jizhang.db.bean

import android.content.ContentValues
import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.fennovo.jizhang.net.resp.RemarkUploadBean

data class RemarkImage(
    var id: Int? = null,
    var uid: String? = null,
    var bid: String? = "1",
    var clientId: String? = null,
    var serverId: String? = null,
    var localPath: String? = null,
    var serverPath: String? = null,
    var resId: Int? = null,
    var sortTime: Long? = 0
) : Parcelable {

    companion object {

        const val TABLE_NAME = "remark_image"

        /**
         * The id column has no C_ constant, so the cursor readers look it up by the literal "id";
         * toContentValues leaves it out so that SQLite assigns it on insert.
         */
        const val CREATE_TABLE = "CREATE TABLE ${TABLE_NAME} (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "uid TEXT, " +
                "bid TEXT, " +
                "client_id TEXT, " +
                "server_id TEXT, " +
                "local_path TEXT, " +
                "server_path TEXT, " +
                "res_id INTEGER, " +
                "sort_time INTEGER)"

        const val C_UID = "uid"                     // 用户id
        const val C_BID = "bid"                     // 账本id
        const val C_CLIENT_ID = "client_id"         // 客户端Id
        const val C_SERVER_ID = "server_id"         // 服务端Id
        const val C_LOCAL_PATH = "local_path"       // 本地图片路径
        const val C_SERVER_PATH = "server_path"     // 服务器图片路径
        const val C_RES_ID = "res_id"               // 服务器图片id
        const val C_SORT_TIME = "sort_time"     // 排序

        @JvmField
        val CREATOR: Parcelable.Creator<RemarkImage> = object : Parcelable.Creator<RemarkImage> {
            override fun createFromParcel(source: Parcel): RemarkImage {
                // Reads the fields in exactly the order writeToParcel writes them. For id, resId
                // and sortTime a leading int of 0 means null and nothing more is read; any other
                // flag means the value follows. A null id therefore takes up one int in the
                // parcel, and a present id takes up two.
                return RemarkImage(
                    source.readInt().let { if (it == 0) null else source.readInt() },
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readInt().let {
                        if (it == 0) null else source.readInt()
                    },
                    source.readInt().let {
                        if (it == 0) null else source.readLong()
                    }
                )
            }

            override fun newArray(size: Int): Array<RemarkImage?> {
                return arrayOfNulls(size)
            }
        }

        /**
         * Reads only the columns that the cursor actually has, so a partial projection leaves the
         * other fields at their defaults (bid "1", sortTime 0, the rest null). bid is never read
         * from the cursor.
         */
        fun createFrom(cursor: Cursor): RemarkImage {
            val columns = cursor.getColumnNames()
            return RemarkImage().apply {
                if (columns.contains("id"))
                    id = cursor.getInt(cursor.getColumnIndex("id"))
                if (columns.contains(C_UID))
                    uid = cursor.getString(cursor.getColumnIndex(C_UID))
                if (columns.contains(C_CLIENT_ID))
                    clientId = cursor.getString(cursor.getColumnIndex(C_CLIENT_ID))
                if (columns.contains(C_SERVER_ID))
                    serverId = cursor.getString(cursor.getColumnIndex(C_SERVER_ID))
                if (columns.contains(C_LOCAL_PATH))
                    localPath = cursor.getString(cursor.getColumnIndex(C_LOCAL_PATH))
                if (columns.contains(C_SERVER_PATH))
                    serverPath = cursor.getString(cursor.getColumnIndex(C_SERVER_PATH))
                if (columns.contains(C_RES_ID))
                    resId = cursor.getInt(cursor.getColumnIndex(C_RES_ID))
                if (columns.contains(C_SORT_TIME))
                    sortTime = cursor.getLong(cursor.getColumnIndex(C_SORT_TIME))
            }
        }

        /**
         * Same column mapping as createFrom, but it only runs when the cursor has more than 24
         * columns.
         */
        fun createFromAccountCursor(cursor: Cursor): RemarkImage {
            val columns = cursor.getColumnNames()
            return RemarkImage().apply {
                // With 24 columns or fewer nothing is read, and the caller gets an object that
                // holds only the constructor defaults.
                if (columns.size > 24) {
                    if (columns.contains("id"))
                        id = cursor.getInt(cursor.getColumnIndex("id"))
                    if (columns.contains(C_UID))
                        uid = cursor.getString(cursor.getColumnIndex(C_UID))
                    if (columns.contains(C_CLIENT_ID))
                        clientId = cursor.getString(cursor.getColumnIndex(C_CLIENT_ID))
                    if (columns.contains(C_SERVER_ID))
                        serverId = cursor.getString(cursor.getColumnIndex(C_SERVER_ID))
                    if (columns.contains(C_LOCAL_PATH))
                        localPath = cursor.getString(cursor.getColumnIndex(C_LOCAL_PATH))
                    if (columns.contains(C_SERVER_PATH))
                        serverPath = cursor.getString(cursor.getColumnIndex(C_SERVER_PATH))
                    if (columns.contains(C_RES_ID))
                        resId = cursor.getInt(cursor.getColumnIndex(C_RES_ID))
                    if (columns.contains(C_SORT_TIME))
                        sortTime = cursor.getLong(cursor.getColumnIndex(C_SORT_TIME))
                }
            }
        }

        // 由上传结果创建对象，用户id或客户端id为空时返回null
        fun createFromUpload(
            userId: String?,
            cltId: String?,
            sid: String?,
            uploadBean: RemarkUploadBean
        ): RemarkImage? {
            // Both null and "" are rejected. sid may still be null, and the object is then built
            // without a server id.
            if (userId.isNullOrEmpty() || cltId.isNullOrEmpty())
                return null
            return RemarkImage().apply {
                this.uid = userId
                this.bid = "1"
                this.clientId = cltId
                this.serverId = sid
                this.serverPath = uploadBean.res_path
                this.resId = uploadBean.res_id
                // The upload's res_sort becomes the sort key stored in sort_time.
                sortTime = uploadBean.res_sort
            }
        }

    }

    override fun describeContents(): Int {
        return 0
    }

    // 是否有图片
    fun hasImage(): Boolean {
        // True when either path is non-empty, so an image with only a server path still counts.
        // Both paths null or empty gives false.
        return !(localPath.isNullOrEmpty() && serverPath.isNullOrEmpty())
    }

    /**
     * The same check as hasImage, encoded as "1" or "0".
     */
    fun hasImageStr(): String {
        return if (hasImage()) "1" else "0"
    }


    // 是否有本地图片
    fun hasLocalPath(): Boolean {
        return !localPath.isNullOrEmpty()
    }

    // 是否有服务器图片
    fun hasServerPath(): Boolean {
        return !serverPath.isNullOrEmpty()
    }


    /**
     * Compares only clientId, serverId and serverPath, so id and localPath differences are
     * ignored. With a null argument each right-hand side is null, so the result is true only when
     * all three of this object's fields are null.
     */
    fun isEquals(remarkImage: RemarkImage?): Boolean {
        return clientId == remarkImage?.clientId &&
                serverId == remarkImage?.serverId &&
                serverPath == remarkImage?.serverPath
    }

    /**
     * Each nullable number is preceded by a flag, 1 followed by the value or a lone 0, which
     * createFromParcel depends on to know whether to read on.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        if (id != null) {
            writeInt(1)
            writeInt(id!!)
        } else {
            writeInt(0)
        }
        writeString(uid)
        writeString(bid)
        writeString(clientId)
        writeString(serverId)
        writeString(localPath)
        writeString(serverPath)
        if (resId != null) {
            writeInt(1)
            writeInt(resId!!)
        } else {
            writeInt(0)
        }
        if (sortTime != null) {
            writeInt(1)
            writeLong(sortTime!!)
        } else {
            writeInt(0)
        }
    }

    /**
     * Null fields are put as SQL NULL. The bid field is ignored and the constant "1" is stored
     * instead.
     */
    fun toContentValues(): ContentValues {
        return ContentValues().apply {
            put(C_UID, uid)
            put(C_BID, "1")
            put(C_CLIENT_ID, clientId)
            put(C_SERVER_ID, serverId)
            put(C_LOCAL_PATH, localPath)
            put(C_SERVER_PATH, serverPath)
            put(C_RES_ID, resId)
            put(C_SORT_TIME, sortTime)
        }
    }

}
