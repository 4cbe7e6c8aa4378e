/*
 * Room entity for the "remark_image" table that links one remark image to a user (uid) and a book
 * (bid), holding a local file path and a server id and path. Rows made from an upload response
 * come from createFromUpload. isEquals compares rows, and toRemarkImg copies a row into the
 * RemarkImage bean.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.Entity
import androidx.room.PrimaryKey
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.net.resp.RemarkUploadBean

@Entity(tableName = "remark_image")
data class LedgerRemarkImgEntity(
        @PrimaryKey(autoGenerate = true)
        val id: Int? = null,
        var uid: String? = null,
        var bid: Int? = null,
        var client_id: String? = null,
        var server_id: String? = null,
        var local_path: String? = null,
        var server_path: String? = null,
        var res_id: Int? = null,
        var sort_time: Long? = 0L
) {

        fun hasLocalPath(): Boolean = !local_path.isNullOrEmpty()

        fun hasServerPath(): Boolean = !server_path.isNullOrEmpty()

        /**
         * Compares only client_id, server_id and server_path, ignoring id, local_path, res_id and
         * sort_time. With a null other, it is true only when all three fields here are null.
         */
        fun isEquals(other: LedgerRemarkImgEntity?): Boolean {
                return client_id == other?.client_id &&
                        server_id == other?.server_id &&
                        server_path == other?.server_path
        }

        fun toRemarkImg(): RemarkImage {
                // bid.toString() gives the string "null" when bid is null, not a null value.
                return RemarkImage(id, uid, bid.toString(), client_id, server_id, local_path,
                        server_path, res_id, sort_time)
        }

        companion object {
                fun createFromUpload(
                        userId: String?,
                        bookId: Int?,
                        clientId: String?,
                        serverId: String?,
                        uploadBean: RemarkUploadBean,
                ): LedgerRemarkImgEntity? {
                        // Without a user or client id there is no row; id stays null so Room
                        // generates it, and local_path stays unset.
                        if (userId.isNullOrEmpty()) return null
                        if (clientId.isNullOrEmpty()) return null
                        return LedgerRemarkImgEntity(
                                uid = userId, bid = bookId, client_id = clientId,
                                server_id = serverId, server_path = uploadBean.res_path,
                                res_id = uploadBean.res_id, sort_time = uploadBean.res_sort
                        )
                }
        }
}
