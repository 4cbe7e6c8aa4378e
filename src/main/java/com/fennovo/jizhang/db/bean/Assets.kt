/*
 * Models one asset account and the SQL around it: it holds the account's fields, derives display
 * text and group labels, and serializes to a Parcel or to transfer JSON. It also maps a Cursor row
 * back into an instance and builds parameterized queries over the assets table. Map.toAssets reads
 * columns by position, so it depends on the column order in CREATE_TABLE and on a select-star
 * query. Each Sql helper returns the SQL text, its bound arguments and a one-element set naming
 * this table.
 */
package com.fennovo.jizhang.db.bean

import android.database.Cursor
import android.os.Parcel
import android.os.Parcelable
import com.google.gson.Gson
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.squareup.sqldelight.SqlDelightStatement as SqlQuery
import java.util.Collections

/*
* 资产
*/
class Assets(
        //ID
        var aid: Int = 0,
        // 资源ID
        var rid: String = "",
        // 名称
        var name: String = "",
        // 备注
        var remark: String = "",
        // 金额
        var amount: Double = 0.0,
        // 卡号
        var cardNum: String = "",
        // 图标
        var img: String = "",
        // 类型ID
        var cid: Int = 0,
        // 是否为负债 1是 0否
        var isDebt: Int = 0,
        // 是否为信用卡
        var isCC: Int = 0,
        // 是否启用 1是 0否
        var isUp: Int = 0,
        // 排序
        var order: Int = 0,
        // 用户ID
        var uid: String = "",
        // 账本ID
        var bid: String = "",
        // 添加时间
        var time: String = "",
        // 时间戳
        var tms: Long = 0,
        // 一级资产类型
        var pid: Int = 0
) : Parcelable {

    /*
     * 真实的一级类型ID
     */
    fun realPid() = if (pid != 0) pid else cid

    /*
     * 获取显示名称
     */
    fun showTxt() = nameWithCardNum()

    /*
     * 是否显示图片
     */
    fun isShowImg() = aid != 0

    /*
     *　获取资产名称
     */
    fun nameWithCardNum() =
        if (cardNum.isNotEmpty()) "$name($cardNum)" else name

    /*
     * 是否有备注
     */
    fun hasRemark() = remark.trim().isNotEmpty()

    /*
     * 账户分组
     */
    fun groupName() = when (realPid()) {
        // Labels come from realPid, so an asset with pid 0 and cid 3 falls back to cid and gets
        // "信用卡"; any value outside 1 to 8 gives an empty string.
        1 -> "现金"
        2 -> "储蓄卡"
        3 -> "信用卡"
        4 -> "虚拟账户"
        5 -> "投资账户"
        6 -> "负债"
        7 -> "债权"
        8 -> "自定义资产"
        else -> ""
    }

    /*
     * 转账 extra
     */
    fun toTransferExtra(): String =
        Gson().toJson(AssetsTransfer.Extra(aid, name, remark, cardNum, cid, pid))

    /*
     * 标签
     */
    fun flagText() = when {
        // The credit card check runs first, so if both helper checks were true the credit label
        // wins. The stored pid and cid are passed, not realPid.
        AssetTypeHelper.INSTANCE.isCreditCard(pid, cid) -> "信用卡"
        AssetTypeHelper.INSTANCE.isDebitCard(pid, cid) -> "储蓄卡"
        else -> ""
    }

    /*
     * 标签简化
     */
    fun flagTextSimple() = when {
        // Single-character form of flagText with the same checks in the same order; change both
        // together.
        AssetTypeHelper.INSTANCE.isCreditCard(pid, cid) -> "信"
        AssetTypeHelper.INSTANCE.isDebitCard(pid, cid) -> "储"
        else -> ""
    }

    /**
     * Writes 17 fields in constructor order. Creator.createFromParcel reads them back in exactly
     * this sequence, so a new field must go in the same position in both places.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(aid)
        parcel.writeString(rid)
        parcel.writeString(name)
        parcel.writeString(remark)
        parcel.writeDouble(amount)
        parcel.writeString(cardNum)
        parcel.writeString(img)
        parcel.writeInt(cid)
        parcel.writeInt(isDebt)
        parcel.writeInt(isCC)
        parcel.writeInt(isUp)
        parcel.writeInt(order)
        parcel.writeString(uid)
        parcel.writeString(bid)
        parcel.writeString(time)
        parcel.writeLong(tms)
        parcel.writeInt(pid)
    }

    /**
     * 0 declares no special contents such as file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Reads come back positionally into the constructor. The non-null assertions on strings hold
     * because writeToParcel only writes non-null String properties.
     */
    class Creator : Parcelable.Creator<Assets> {
        override fun createFromParcel(parcel: Parcel): Assets {
            return Assets(
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readDouble(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readInt(),
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readInt()
            )
        }

        /**
         * Required by the Parcelable contract for building typed arrays; the slots start as null.
         */
        override fun newArray(size: Int): Array<Assets?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * ID is the autoincrement row key and is never mapped onto a property; aid is stored
     * separately in a_id.
     */
    companion object {
        const val TABLE_NAME = "assets"

        // 唯一标识ID
        const val ID = "id"
        // 类型ID
        const val AID = "a_id"
        // 资源ID
        const val RID = "a_rid"
        // 名称
        const val NAME = "a_name"
        // 备注
        const val REMARK = "a_remark"
        // 资产金额
        const val AMOUNT = "a_amount"
        // 卡号
        const val CARD_NUM = "a_card_num"
        // 图标
        const val IMG = "a_img"
        // 一级类型ID
        const val CID = "a_cid"
        // 是否为负债 1是 0否
        const val IS_DEBT = "a_is_debt"

        // 是否为信用卡
        const val IS_CC = "a_is_cc"

        // 是否启用 1是 0否
        const val IS_UP = "a_is_up"
        // 排序
        const val ORDER = "a_order"
        // 用户ID
        const val UID = "a_uid"
        // 账本ID
        const val BID = "a_bid"
        // 添加时间
        const val TIME = "a_time"
        // 时间戳
        const val TMS = "a_tms"

        // 一级资产类型
        const val PID = "a_pid"

        /**
         * The UNIQUE constraint rejects a second row with the same uid, bid and aid under default
         * conflict handling. This column order fixes the indexes Map.toAssets uses: id is 0, a_id
         * is 1, and so on up to a_pid at 17.
         */
        const val CREATE_TABLE =
                "CREATE TABLE assets (" +
                        "${ID} INTEGER PRIMARY KEY AUTOINCREMENT, " +
                        "$AID INTEGER, " +
                        "$RID TEXT, " +
                        "$NAME TEXT, " +
                        "$REMARK TEXT, " +
                        "$AMOUNT REAL, " +
                        "$CARD_NUM TEXT, " +
                        "$IMG TEXT, " +
                        "$CID INTEGER, " +
                        "$IS_DEBT INTEGER, " +
                        "$IS_CC INTEGER, " +
                        "$IS_UP INTEGER, " +
                        "$ORDER INTEGER, " +
                        "$UID TEXT, " +
                        "$BID TEXT, " +
                        "$TIME TEXT, " +
                        "$TMS INTEGER, " +
                        "$PID INTEGER, " +
                        "UNIQUE ( $UID, $BID, $AID )" +
                        ")"

        @JvmField
        val CREATOR: Parcelable.Creator<Assets> = Creator()
    }

    object Map {
        /**
         * Only valid for cursors from select-star queries on this table; getAssetId and
         * getAssetsMaxOrder return other shapes. Each NULL column becomes 0, 0.0 or an empty
         * string instead of failing.
         */
        fun toAssets(cursor: Cursor): Assets {
            return Assets().apply {
                // Index 0 (the row id) is skipped, so a_id sits at index 1; a NULL there yields
                // aid 0, which makes isShowImg false.
                aid = if (cursor.isNull(1)) 0 else cursor.getInt(1)
                rid = if (cursor.isNull(2)) "" else cursor.getString(2)
                name = if (cursor.isNull(3)) "" else cursor.getString(3)
                remark = if (cursor.isNull(4)) "" else cursor.getString(4)
                amount = if (cursor.isNull(5)) 0.0 else cursor.getDouble(5)
                cardNum = if (cursor.isNull(6)) "" else cursor.getString(6)
                img = if (cursor.isNull(7)) "" else cursor.getString(7)
                cid = if (cursor.isNull(8)) 0 else cursor.getInt(8)
                isDebt = if (cursor.isNull(9)) 0 else cursor.getInt(9)
                isCC = if (cursor.isNull(10)) 0 else cursor.getInt(10)
                isUp = if (cursor.isNull(11)) 0 else cursor.getInt(11)
                order = if (cursor.isNull(12)) 0 else cursor.getInt(12)
                uid = if (cursor.isNull(13)) "" else cursor.getString(13)
                bid = if (cursor.isNull(14)) "" else cursor.getString(14)
                time = if (cursor.isNull(15)) "" else cursor.getString(15)
                tms = if (cursor.isNull(16)) 0 else cursor.getLong(16)
                pid = if (cursor.isNull(17)) 0 else cursor.getInt(17)
            }
        }
    }

    object Sql {
        /*
         * 根据用户ID查询 所有资产信息 按一级类型、类型、ID升序排列
         */
        fun getAssetsListOrderByPidAid(uid: String): SqlQuery {
            // Every helper pairs its SQL with this read-only set holding just "assets".
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))
            //sql
            val sql = "select * from $TABLE_NAME" +
                    //1
                    " where $UID = ?" +
                    " order by $PID asc, $CID asc, $AID asc"

            //Selection
            val selectionArgs = arrayOf(uid)

            // The single unnumbered placeholder binds to uid; rows sort by top-level type, then
            // type, then aid.
            return SqlQuery(sql, selectionArgs, tables)
        }

        /*
         * 根据用户ID和资产ID查询 资产信息
         */
        fun getAssets(uid: String, aid: Int): SqlQuery {
            // aid is bound as text. The a_id column has INTEGER affinity, so SQLite converts the
            // bound value for the comparison.
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))

            //sql
            val sql = "select * from $TABLE_NAME" +
                    //1
                    " where $UID = ?1" +
                    //2
                    " and $AID = ?2"

            //Selection
            val selectionArgs = arrayOf(uid, aid.toString())

            return SqlQuery(sql, selectionArgs, tables)
        }

        /*
         * 根据用户ID和资源ID查询 资产ID
         */
        fun getAssetId(uid: String, rid: String): SqlQuery {
            // Selects only a_id, so the cursor has one column at index 0 and must not go through
            // Map.toAssets.
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))

            //sql
            val sql = "select $AID from $TABLE_NAME" +
                    //1
                    " where $UID = ?1" +
                    //2
                    " and $RID = ?2"

            //Selection
            val selectionArgs = arrayOf(uid, rid)

            return SqlQuery(sql, selectionArgs, tables)
        }

        /*
         * 根据用户ID和资源ID查询 资产信息
         */
        fun getAssets(uid: String, rid: String): SqlQuery {
            // Overloads getAssets(uid, aid: Int) and is chosen when the second argument is a
            // String; it matches on a_rid instead of a_id.
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))

            //sql
            val sql = "select * from $TABLE_NAME" +
                    //1
                    " where $UID = ?1" +
                    //2
                    " and $RID = ?2"

            //Selection
            val selectionArgs = arrayOf(uid, rid)

            return SqlQuery(sql, selectionArgs, tables)
        }

        /*
         * 根据用户ID和启用状态（2为全部）查询资产信息 按order降序排列
         */
        fun getAssetsList(uid: String, isUp: Int): SqlQuery {
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))

            // The default is a uid-only argument array, used when all assets are requested.
            var selectionArgs = arrayOf(uid)


            //sql
            val sql = StringBuilder("select * from $TABLE_NAME")
                    //1
                    .append(" where $UID = ?1")

            // 2 means all states. For example, isUp 1 adds the filter and binds ("uid", "1"),
            // while isUp 2 leaves only the uid condition.
            if (isUp != 2) {
                //2
                sql.append(" and $IS_UP = ?2")

                selectionArgs = arrayOf(uid, isUp.toString())
            }

            // Highest order comes first, the reverse of getAssetsListOrderByPidAid's ascending
            // sort.
            sql.append(" order by $ORDER desc")

            return SqlQuery(sql.toString(), selectionArgs, tables)
        }

        /*
         * 根据用户ID查询 已启用资产的最大order
         */
        fun getAssetsMaxOrder(uid: String): SqlQuery {
            // Only enabled rows (a_is_up = 1) are considered. With no matching rows the query
            // returns one row whose value is NULL, not an empty cursor.
            val tables = Collections.unmodifiableSet(setOf(TABLE_NAME))

            //sql
            val sql = "select max($ORDER) from $TABLE_NAME" +
                    //1
                    " where $UID = ?1" +
                    //2
                    " and $IS_UP = ?2"

            //Selection
            val selectionArgs = arrayOf(uid, "1")

            // The "1" is bound as text against the INTEGER a_is_up column, the same as the aid
            // binding in getAssets.
            return SqlQuery(sql, selectionArgs, tables)
        }
    }
}
