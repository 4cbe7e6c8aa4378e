/*
 * Stores and reads the history of asset accounts in SQLite, covering daily entries, balance
 * adjustments and transfers. The companion builds rows for daily entries and adjustment objects.
 * Sql builds SqlDelight statements, and Map turns their cursor rows into AssetsHistory or
 * AssetsAccount by fixed column index. Those indices depend on the column order of CREATE_TABLE
 * and of the selects in Sql, so the two must change together. AssetsAccount then derives display
 * text, such as the tag, the signed amount, the name and the date, from the mapped fields.
 */
package com.fennovo.jizhang.db.bean

import android.content.ContentValues
import android.database.Cursor

import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import com.fennovo.jizhang.utils.MoneyFormatter
import com.fennovo.jizhang.utils.ShortUuid

import com.squareup.sqldelight.SqlDelightStatement as SqlQuery

import java.util.Collections

/**
 * 资产账户记录及修改记录对象
 */
class AssetsHistory(
    var aid: Int = 0,
    var type: Int = 0,
    var createTime: String = "",
    var fromAmount: Double = 0.0,
    var toAmount: Double = 0.0,

    var clientId: String = "",
    var rid: String = "",
    var uid: String = ""
) {

    /**
     * 账户记录详情，包扩： 日常记录，转账记录
     */
    class AssetsAccount(
        var outAid: Int,
        var inAid: Int,
        var type: Int,
        var fAmount: Double,
        var tAmount: Double,
        var createTime: String,
        var createTms: Long,
        var outExtra: String,
        var inExtra: String,
        var recordId: Long,
        var clientId: String,
        var account: Double,
        var year: String,
        var month: String,
        var day: String,
        var week: String,
        var remark: String,
        var isAuto: Int,
        var cateId: String,
        var cateName: String,
        var iconName: String,
        var cateType: Int,
        var cateTypeMain: String,
        var localPath: String,
        var serverPath: String,
        var tag: String = "",
        var isLast: Boolean = false,
        var showQuestionMark: Boolean = false,
        var showTips: Boolean = false
    ) {
        /**
         * 创建一个标签，标签有：是否自动记账，是否有图片
         */
        fun createTag() {
            // Builds the tag by plain concatenation: an image prefix, then a scheduled-entry
            // prefix when isAuto is 1, then whatever AppUtils2.extractRemarkTag pulls from the
            // remark. With an image, isAuto 1 and no remark tag, the result is "[图片] [定时记账] ".
            tag = "${if (hasImage()) "[图片] " else ""}${if (isAuto == 1) "[定时记账] " else ""}${
                AppUtils2.extractRemarkTag(
                    remark
                )
            }"
        }

        fun accountStr(): String {
            // Only a cateTypeMain of exactly "expenses" gets the minus sign; income and any empty
            // or other value are shown unsigned.
            return if (cateTypeMain == "expenses") {
                "-" + MoneyFormatter.flexDecimalFormat.format(account)
            } else {
                MoneyFormatter.flexDecimalFormat.format(account)
            }
        }

        //显示名称，如果没有写备注，则显示的是分类名称。
        fun nameStr(): String {
            // The remark with its tag stripped wins. The category name is used only when nothing
            // is left after stripping.
            val name = AppUtils2.removeRemarkTag(remark)
            if (name.isNotEmpty()) {
                return name
            }
            return cateName
        }

        //日期
        fun dateStr(): String {
            // Each record type stores its time differently. Adjustments keep a date-time string,
            // transfers keep an ISO date, and daily entries use the separate year, month and day
            // columns.
            return if (type == TYPE_MODIFY_ASSETS) {
                //调整账户的类型，显示它的真实记账时间
                val tms = DateUtils2.parseDateTimeToMillis(createTime)
                DateUtils2.formatChineseFull(tms)
            } else if (type == TYPE_TRANSFER) {
                // Transfer rows carry t_date in createTime through the union in
                // Sql.getAssetsAccount, so that value is parsed as an ISO date here.
                DateUtils2.formatChineseFull(DateUtils2.parseIsoDateMillis(createTime))
            } else {
                "${year}年${month}月${day}日"
            }
        }

        /**
         * Follows the same type split as dateStr. Only daily entries return the stored c_tms
         * column; the other types recompute milliseconds from createTime.
         */
        fun createTms(): Long {
            if (type == TYPE_MODIFY_ASSETS) {
                return DateUtils2.parseDateTimeToMillis(createTime)
            } else if (type == TYPE_TRANSFER) {
                return DateUtils2.parseIsoDateMillis(createTime)
            }
            return createTms
        }

        fun hasImage(): Boolean {
            // An image counts as present if either a local path or a server path is set.
            return localPath.isNotEmpty() || serverPath.isNotEmpty()
        }

        fun showTag(): Boolean {
            return tag.isNotEmpty()
        }
    }

    companion object {
        const val TABLE_NAME = "assets_history"
        /**
         * HID takes part in the UNIQUE key. Transfer rows reuse their t_id under this name in the
         * union query.
         */
        const val HID = "hid"
        const val AID = "aid"
        const val RID = "rid"
        const val UID = "ah_uid"
        const val CLIENT_ID = "ah_client_id"
        const val SERVER_ID = "ah_server_id"
        const val TYPE = "ah_type"
        const val CID = "ah_cid"
        const val CREATE_TMS = "c_tms"
        const val SORT_TMS = "sort_tms"
        const val CREATE_TIME = "c_time"
        const val TO_AMOUNT = "t_amount"
        const val FROM_AMOUNT = "f_amount"
        const val STATUS = "status"
        const val STATUS_UNSYNC = 0
        const val STATUS_SYNCED = 1
        const val TYPE_MODIFY_ASSETS = 7 //资产调整记录类型
        const val TYPE_ACCOUNT = 0 //资产日常记账的类型
        const val TYPE_TRANSFER = 100 //转账类型
        /**
         * UNIQUE(uid, client_id, hid) is the conflict key for upserts. In SQLite, NULLs in a
         * unique key never compare equal, so rows with a null hid would not collide. The column
         * order here fixes the indices that Map.toModifyHistory reads.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$AID INTEGER, " +
                "$RID TEXT, " +
                "$HID INTEGER, " +
                "$CLIENT_ID TEXT, " +
                "$TYPE INTEGER, " +
                "$CREATE_TIME TEXT, " +
                "$CREATE_TMS INTEGER, " +
                "$SORT_TMS INTEGER, " +
                " $TO_AMOUNT REAL, " +
                "$FROM_AMOUNT REAL, " +
                "$STATUS INTEGER, " +
                "$UID TEXT, " +
                "$CID TEXT, " +
                "$SERVER_ID TEXT, " +
                "UNIQUE ( $UID, $CLIENT_ID, $HID ))"

        /**
         * Builds the row for a daily entry. Status, rid and the amounts are left unset. c_time is
         * the "year-month-day" text, and c_tms is the millisecond value parsed from the same three
         * parts.
         */
        fun createAccount(
            assetId: Int,
            uid: String,
            clientId: String,
            serverId: String,
            cid: String,
            year: String,
            month: String,
            day: String,
            sortTms: Long
        ): ContentValues {
            val record = ContentValues()
            record.put(AID, assetId)
            record.put(UID, uid)
            record.put(CLIENT_ID, clientId)
            record.put(SERVER_ID, serverId)
            record.put(TYPE, TYPE_ACCOUNT)
            record.put(CREATE_TMS, DateUtils2.parseDateMillis(year, month, day))
            record.put(CREATE_TIME, "$year-$month-$day")
            record.put(SORT_TMS, sortTms)
            record.put(CID, cid)
            // A hid of 0 keeps the unique key free of NULL, so a second insert for the same uid
            // and clientId hits the conflict and upserts instead of adding a duplicate.
            record.put(HID, 0) //添加一个hid,用于保证upsert操作
            return record
        }

        /**
         * 创建一个账户调整记录。
         */
        fun createModifyAssets(
            assetId: Int, rid: String, uid: String,
            fromAmount: Double, toAmount: Double, createTms: Long
        ): AssetsHistory {
            // Returns an object rather than ContentValues, so the caller converts and stores it.
            // Every call gets a fresh random clientId, which means repeated calls never collide on
            // the unique key.
            val record = AssetsHistory()
            record.aid = assetId
            record.rid = rid
            record.uid = uid
            record.clientId = ShortUuid.randomId()
            record.type = TYPE_MODIFY_ASSETS
            record.fromAmount = fromAmount
            record.toAmount = toAmount
            //创建时间为网络时间
            record.createTime = DateUtils2.formatDateTime(createTms)
            return record
        }
    }

    //按年，月统计的结余值。
    class AssetsModifyAmount(
        var aid: Int,
        var createTms: Long,
        var toAmount: Double,
        var surplus: Double = 0.0,
        var year: String = "",
        var month: String = "",
        var day: String = "",
        var createTime: String = ""
    ) {
        /**
         * Joins year and month with no separator, so it only serves as a grouping key when both
         * parts have a fixed width.
         */
        fun yearMonth(): String {
            return "$year$month"
        }
    }

    //收入与支出总额
    class TypeAccount(var income: Double = 0.0, var expenses: Double = 0.0)

    object Map {
        /**
         * Expects a SELECT * row from assets_history. Indices 1, 2, 4, 5, 6, 9 and 10 are aid,
         * rid, client_id, type, c_time, t_amount and f_amount in CREATE_TABLE order. A NULL column
         * becomes 0 or an empty string.
         */
        fun toModifyHistory(cursor: Cursor): AssetsHistory {
            val history = AssetsHistory()
            history.aid = if (cursor.isNull(1)) 0 else cursor.getInt(1)
            history.rid = if (cursor.isNull(2)) "" else cursor.getString(2)
            history.clientId = if (cursor.isNull(4)) "" else cursor.getString(4)
            history.type = if (cursor.isNull(5)) 0 else cursor.getInt(5)
            history.createTime = if (cursor.isNull(6)) "" else cursor.getString(6)
            history.toAmount = if (cursor.isNull(9)) 0.0 else cursor.getDouble(9)
            history.fromAmount = if (cursor.isNull(10)) 0.0 else cursor.getDouble(10)
            return history
        }

        /**
         * Expects a row from Sql.getAssetsAccount. Indices 0 to 11 are the twelve union columns,
         * so 8 is t_amount and 9 is f_amount. Index 12 and above depend on the column order of the
         * joined account_category_detail and remark_image tables. Rows with no match in a join
         * read as NULL and fall back to defaults.
         */
        fun toAssetsAccount(cursor: Cursor): AssetsAccount {
            val outAid = if (cursor.isNull(3)) 0 else cursor.getInt(3)
            val inAid = if (cursor.isNull(4)) 0 else cursor.getInt(4)
            val type = if (cursor.isNull(2)) 0 else cursor.getInt(2)
            val toAmount = if (cursor.isNull(8)) 0.0 else cursor.getDouble(8)
            val fromAmount = if (cursor.isNull(9)) 0.0 else cursor.getDouble(9)
            val createTime = if (cursor.isNull(5)) "" else cursor.getString(5)
            val createTms = if (cursor.isNull(6)) 0L else cursor.getLong(6)
            val outExtra = if (cursor.isNull(10)) "" else cursor.getString(10)
            val inExtra = if (cursor.isNull(11)) "" else cursor.getString(11)
            val recordId = if (cursor.isNull(12)) 0L else cursor.getLong(12)
            val clientId = if (cursor.isNull(0)) "" else cursor.getString(0)
            val account = if (cursor.isNull(15)) 0.0 else cursor.getDouble(15)
            val year = if (cursor.isNull(16)) "" else cursor.getString(16)
            val month = if (cursor.isNull(17)) "" else cursor.getString(17)
            val day = if (cursor.isNull(18)) "" else cursor.getString(18)
            val week = if (cursor.isNull(19)) "" else cursor.getString(19)
            val remark = if (cursor.isNull(23)) "" else cursor.getString(23)
            val isAuto = if (cursor.isNull(24)) 0 else cursor.getInt(24)
            val cateId = if (cursor.isNull(30)) "" else cursor.getString(30)
            val cateName = if (cursor.isNull(31)) "" else cursor.getString(31)
            val iconName = if (cursor.isNull(32)) "" else cursor.getString(32)
            val cateType = if (cursor.isNull(34)) 0 else cursor.getInt(34)
            val cateTypeMain = if (cursor.isNull(36)) "" else cursor.getString(36)
            val localPath = if (cursor.isNull(43)) "" else cursor.getString(43)
            val serverPath = if (cursor.isNull(44)) "" else cursor.getString(44)
            val assetsAccount = AssetsAccount(
                outAid, inAid, type, fromAmount, toAmount, createTime, createTms,
                outExtra, inExtra, recordId, clientId,
                account, year, month, day, week, remark, isAuto, cateId, cateName,
                iconName, cateType, cateTypeMain,
                localPath, serverPath,
            )
            return assetsAccount
        }
    }

    object Sql {

        /**
         * 查询某个资产的账户记录，包括修改金额与转账记录。
         */
        fun getAssetsAccount(
            uid: String, aid: Int, startDate: String, endDate: String,
            limit: Int
        ): SqlQuery {
            // Each non-empty date bound adds one placeholder. The same dateArgs text goes into
            // both halves of the union, so every date value must be bound twice.
            var dateArgs = ""
            val args = mutableListOf<String>()
            if (startDate.isNotEmpty()) {
                dateArgs += " AND date(${CREATE_TIME}) >= date(?)"
            }
            if (endDate.isNotEmpty()) {
                dateArgs += " AND date(${CREATE_TIME}) <= date(?)"
            }
            var limitStr = ""
            // A limit of zero or less omits LIMIT and returns all rows. The value goes into the
            // SQL text rather than being bound.
            if (limit > 0) {
                limitStr = " LIMIT $limit"
            }
            // Merges adjustment and daily rows from assets_history with transfers in either
            // direction. The transfer half maps t_id to both the client id and hid, and t_amount
            // to both amounts. Rows are ordered newest date first, then by sort_tms, then by hid.
            val sql = "select * from (((" +
                    "SELECT ${CLIENT_ID} as h_client_id, $HID, $TYPE as type, $AID as out_aid, $AID as in_aid, $CREATE_TIME, $CREATE_TMS, $SORT_TMS, $TO_AMOUNT, $FROM_AMOUNT, $CID as out_extra, $CID as in_extra " +
                    "FROM ${AssetsHistory.TABLE_NAME} WHERE $UID=? AND $AID=?${dateArgs} UNION ALL " +
                    "SELECT t_id as h_client_id, t_id as $HID, type, out_aid, in_aid, t_date as $CREATE_TIME, date_tms as $CREATE_TMS, sort_tms, t_amount, t_amount as $FROM_AMOUNT, out_extra, in_extra " +
                    "FROM assets_transfer WHERE t_uid=? AND (out_aid=? or in_aid=?)${dateArgs}) as a " +
                    "left join account_category_detail on a.h_client_id = account_category_detail.client_id) " +
                    "left join remark_image on a.h_client_id = remark_image.client_id) " +
                    "ORDER by Date(a.$CREATE_TIME) DESC, a.$SORT_TMS DESC, a.$HID DESC$limitStr"
            // Binding order must follow the placeholders: uid, aid, start, end for the first half,
            // then uid, aid, aid, start, end for the second. With both dates set that gives 9
            // arguments; with neither it gives 5.
            if (startDate.isEmpty() && endDate.isEmpty()) {
                args.add(uid)
                args.add(aid.toString())
                args.add(uid)
                args.add(aid.toString())
                args.add(aid.toString())
            } else if (startDate.isEmpty()) {
                args.add(uid)
                args.add(aid.toString())
                args.add(endDate)
                args.add(uid)
                args.add(aid.toString())
                args.add(aid.toString())
                args.add(endDate)
            } else if (endDate.isEmpty()) {
                args.add(uid)
                args.add(aid.toString())
                args.add(startDate)
                args.add(uid)
                args.add(aid.toString())
                args.add(aid.toString())
                args.add(startDate)
            } else {
                args.add(uid)
                args.add(aid.toString())
                args.add(startDate)
                args.add(endDate)
                args.add(uid)
                args.add(aid.toString())
                args.add(aid.toString())
                args.add(startDate)
                args.add(endDate)
            }
            return SqlQuery(
                sql,
                args.toTypedArray(),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }


        /**
         * Returns only aid, c_tms and t_amount, not the full-row layout that Map.toModifyHistory
         * reads. Ascending c_tms with hid as a tiebreak puts the adjustments in time order.
         */
        fun getModifyHistory(uid: String, aid: Int): SqlQuery {
            val sql = "select $AID,$CREATE_TMS,$TO_AMOUNT from $TABLE_NAME " +
                    "where $UID = ?1 and $AID = ?2 and $TYPE =?3 " +
                    "order by $CREATE_TMS asc, $HID asc"
            return SqlQuery(
                sql,
                arrayOf(uid, aid.toString(), TYPE_MODIFY_ASSETS.toString()),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }

        /**
         * 获取未同步的资产本地修改数据
         */
        fun getUnSync(uid: String, limit: Int): SqlQuery {
            // LIMIT is always appended. In SQLite a limit of 0 returns no rows, and a negative
            // limit means no limit.
            val lim = " limit $limit"
            return SqlQuery(
                "select * from $TABLE_NAME " +
                        "where $UID = ?1 and $STATUS = ?2 and $TYPE =?3 order by $CREATE_TMS desc" + lim,
                arrayOf(uid, STATUS_UNSYNC.toString(), TYPE_MODIFY_ASSETS.toString()),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }

        /**
         * Returns the single most recent adjustment. When two rows share a c_tms, the one with the
         * highest hid wins.
         */
        fun getLastModifyHistory(uid: String, aid: Int): SqlQuery {
            val sql = "select $AID,$CREATE_TMS,$TO_AMOUNT,$CREATE_TIME from $TABLE_NAME " +
                    "where $UID = ?1 and $AID = ?2 and $TYPE =?3 " +
                    "order by $CREATE_TMS desc, $HID desc limit 1"
            return SqlQuery(
                sql,
                arrayOf(uid, aid.toString(), TYPE_MODIFY_ASSETS.toString()),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }
    }
}
