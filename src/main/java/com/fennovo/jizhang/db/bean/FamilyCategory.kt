/*
 * Defines the f_category table and the account_f_category_detail view. The table holds categories
 * scoped by uid, account book and ext_cid, and the view joins account_detail rows to their
 * category. Categories go away with their book through the bid foreign key's ON DELETE CASCADE,
 * which SQLite applies only while foreign-key enforcement is on. The view has two forms under the
 * same name, one with asset_id and one without, so only one can exist in a database. Simple.map
 * and MonthTrend.map read cursors by column index, so the queries that feed them must select
 * columns in the matching order.
 */
package com.fennovo.jizhang.db.bean

import android.database.Cursor

class FamilyCategory {

    companion object {

        const val TABLE_NAME = "f_category"

        const val CATEGORY_ID: String = "category_id"
        const val CATEGORY_NAME: String = "category_name"
        const val ICON_NAME: String = "icon_name"
        const val ICON_URL: String = "icon_url"
        const val CATEGORY_TYPE: String = "category_type"
        const val CATEGORY_ORDER = "category_order"
        const val CATEGORY_TYPE_MAIN: String = "category_type_main"
        const val EXT_CID = "ext_cid"
        const val UID = "uid"
        const val BID = "bid"

        /**
         * The UNIQUE set lets the same category_id repeat across users, books or ext_cid values
         * but not within one combination. SQLite treats NULLs in a UNIQUE set as distinct, so rows
         * whose bid or ext_cid is NULL are never counted as duplicates.
         */
        const val CREATE_TABLE = "CREATE TABLE $TABLE_NAME (" +
                "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
                "$CATEGORY_ID TEXT, " +
                "$CATEGORY_NAME TEXT, " +
                "$ICON_NAME TEXT, " +
                "$ICON_URL TEXT, " +
                "$CATEGORY_TYPE INTEGER, " +
                "$CATEGORY_ORDER INTEGER, " +
                "$CATEGORY_TYPE_MAIN TEXT, " +
                "$EXT_CID TEXT, " +
                "$UID TEXT, " +
                " $BID TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, " +
                "UNIQUE ( $UID, $CATEGORY_ID, $EXT_CID, $BID ))"

        // 视图
        const val ACCOUNT_DETAIL_VIEW = "account_f_category_detail"
        /**
         * The join matches only on uid and cid = category_id, so a detail row appears once for
         * each f_category row with that uid and category_id, whatever that row's bid or ext_cid.
         * Detail rows with no matching category are dropped. The view's uid and bid come from
         * account_detail and are aliased to the category column names.
         */
        const val CREATE_VIEW =
            "CREATE VIEW $ACCOUNT_DETAIL_VIEW as SELECT " +
                    "record_id, " +
                    "client_id, " +
                    "server_id, " +
                    "account, " +
                    "year, " +
                    "month, " +
                    "day, " +
                    "week, " +
                    "date, " +
                    "date_s, " +
                    "ctime, " +
                    "remark, " +
                    "auto_tally, " +
                    "db_status, " +
                    "account_detail.uid as ${UID}, " +
                    "cid, " +
                    "account_detail.bid as ${BID}, " +
                    "asset_id, " +
                    "${CATEGORY_ID}, " +
                    "${CATEGORY_NAME}, " +
                    "${ICON_NAME}, " +
                    "${ICON_URL}, " +
                    "${CATEGORY_TYPE}, " +
                    "${CATEGORY_ORDER}, " +
                    "${CATEGORY_TYPE_MAIN}, " +
                    "${EXT_CID} " +
                    "FROM account_detail " +
                    "INNER JOIN $TABLE_NAME " +
                    "WHERE account_detail.uid = ${TABLE_NAME}.${UID} AND " +
                    "account_detail.cid = ${TABLE_NAME}.${CATEGORY_ID}"

        // 没有asset_id 字段
        const val CREATE_VIEW_WITHOUT_ASSET = "CREATE VIEW $ACCOUNT_DETAIL_VIEW as SELECT " +
                "record_id, " +
                "client_id, " +
                "server_id, " +
                "account, " +
                "year, " +
                "month, " +
                "day, " +
                "week, " +
                "date, " +
                "date_s, " +
                "ctime, " +
                "remark, " +
                "auto_tally, " +
                "db_status, " +
                "account_detail.uid as ${UID}, " +
                "cid, " +
                "account_detail.bid as ${BID}, " +
                "${CATEGORY_ID}, " +
                "${CATEGORY_NAME}, " +
                "${ICON_NAME}, " +
                "${ICON_URL}, " +
                "${CATEGORY_TYPE}, " +
                "${CATEGORY_ORDER}, " +
                "${CATEGORY_TYPE_MAIN}, " +
                "${EXT_CID} " +
                "FROM account_detail " +
                "INNER JOIN $TABLE_NAME " +
                "WHERE account_detail.uid = ${TABLE_NAME}.${UID} AND " +
                "account_detail.cid = ${TABLE_NAME}.${CATEGORY_ID}"
    }

    /**
     * A light category item. map always sets account to 0.0 and leaves isSelected false, so the
     * caller fills those in later.
     */
    class Simple(
        var cid: String,
        var name: String,
        var iconName: String,
        var categoryType: Int,
        var extCid: Int,
        var account: Double,
        var isSelected: Boolean = false
    ) {
        companion object {
            /**
             * Reads indexes 1, 2, 3, 5 and 8, which in a full f_category row (id at 0) are
             * category_id, category_name, icon_name, category_type and ext_cid. A NULL becomes ""
             * or 0.
             */
            fun map(cursor: Cursor): Simple {
                return Simple(
                    cid = if (cursor.isNull(1)) "" else cursor.getString(1),
                    name = if (cursor.isNull(2)) "" else cursor.getString(2),
                    iconName = if (cursor.isNull(3)) "" else cursor.getString(3),
                    categoryType = if (cursor.isNull(5)) 0 else cursor.getInt(5),
                    extCid = if (cursor.isNull(8)) 0 else cursor.getInt(8),
                    account = 0.0
                )
            }
        }
    }

    /**
     * One year/month point of a total, built from a cursor row.
     */
    class MonthTrend(
        var year: String,
        var month: String,
        var totalAccount: Double,
    ) {
        companion object {
            /**
             * Expects year, month and the total at indexes 0, 1 and 2. A NULL total becomes 0.0
             * and a NULL year or month becomes "".
             */
            fun map(cursor: Cursor): MonthTrend {
                return MonthTrend(
                    year = if (cursor.isNull(0)) "" else cursor.getString(0),
                    month = if (cursor.isNull(1)) "" else cursor.getString(1),
                    totalAccount = if (cursor.isNull(2)) 0.0 else cursor.getDouble(2)
                )
            }
        }
    }
}
