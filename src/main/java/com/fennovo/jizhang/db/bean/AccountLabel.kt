/*
 * Models a row of the account_label SQLite table and builds the queries that read it. Sql produces
 * parameterized statements filtered by uid, bid and ext_cid and sorted by label_order. Mapper
 * turns their cursors into values: mapLabelName handles the single-column name queries and
 * mapAccountLabel handles select * rows. The companion holds the table's DDL and column names,
 * which both the queries and Mapper's column positions depend on.
 */
package com.fennovo.jizhang.db.bean

import android.database.Cursor
import com.squareup.sqldelight.SqlDelightStatement
import java.util.Collections

class AccountLabel {

    var name: String = ""
    var order: Int = 0
    var lid: Int = 0
    var extCid: String = ""
    var uid: String = ""
    var bid: String = ""
    var account: Double = 0.0

    /**
     * Prefixes a non-empty name with a hash, so "food" gives "#food"; an empty name gives an empty
     * string.
     */
    fun nameStr(): String {
        if (name.isEmpty()) return ""
        return "#$name"
    }

    companion object {
        /**
         * The UNIQUE constraint lets a label_id repeat only across different users, books or
         * categories. When SQLite foreign keys are enabled, deleting the referenced account_book
         * row also removes its labels.
         */
        const val CREATE_TABLE = "CREATE TABLE account_label " +
            "(" +
            "id INTEGER PRIMARY KEY AUTOINCREMENT, " +
            "label_name TEXT, " +
            "label_order INTEGER, " +
            "label_id INTEGER, " +
            "ext_cid TEXT, " +
            "uid TEXT, " +
            "bid TEXT REFERENCES account_book (book_id) ON DELETE CASCADE, " +
            "UNIQUE ( uid, bid, ext_cid, label_id )" +
            ")"

        const val TABLE_NAME = "account_label"
        const val NAME = "label_name"
        const val ORDER = "label_order"
        const val LID = "label_id"
        const val EXT_CID = "ext_cid"
        const val UID = "uid"
        const val BID = "bid"
    }

    object Mapper {

        /**
         * Walks the cursor from its first row, maps each row and always closes the cursor. If
         * mapping throws, the rows mapped so far are returned. A null or empty cursor yields an
         * empty list.
         */
        fun mapAccountLabelList(cursor: Cursor?): List<AccountLabel> {
            val list = mutableListOf<AccountLabel>()
            try {
                if (cursor?.moveToFirst() == true) {
                    do {
                        val label = mapAccountLabel(cursor)
                        list.add(label)

                    } while (cursor.moveToNext())
                }
            } catch (e: Exception) {
            } finally {
                cursor?.close()
            }
            return list
        }

        /**
         * Reads column 0, which matches the single label_name column selected by labelName and
         * labelTitle.
         */
        fun mapLabelName(cursor: Cursor): String {
            return if (cursor.isNull(0)) ""
            else cursor.getString(0)
        }

        /**
         * Column indexes follow the CREATE_TABLE order and skip id at index 0, so the cursor must
         * come from a select * such as categoryLabel. NULL columns become empty strings or 0.
         */
        fun mapAccountLabel(cursor: Cursor): AccountLabel {
            val label = AccountLabel()
            label.name = if (cursor.isNull(1)) "" else cursor.getString(1)
            label.order = if (cursor.isNull(2)) 0 else cursor.getInt(2)
            label.lid = if (cursor.isNull(3)) 0 else cursor.getInt(3)
            label.extCid = if (cursor.isNull(4)) "" else cursor.getString(4)
            label.uid = if (cursor.isNull(5)) "" else cursor.getString(5)
            label.bid = if (cursor.isNull(6)) "" else cursor.getString(6)
            return label
        }
    }

    object Sql {

        /**
         * The placeholders ?1 to ?4 bind uid, bid, cid and name in array order, and the table set
         * names account_label as the table read.
         */
        fun labelId(uid: String, bid: String, cid: String, name: String): SqlDelightStatement {
            return SqlDelightStatement(
                "select $LID from $TABLE_NAME where $UID = ?1 and $BID = ?2 and $EXT_CID = ?3 and $NAME = ?4 order by $ORDER asc",
                arrayOf(uid, bid, cid, name),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }

        fun labelName(uid: String, bid: String, cid: String): SqlDelightStatement {
            return SqlDelightStatement(
                "select $NAME from $TABLE_NAME where $UID = ?1 and $BID = ?2 and $EXT_CID = ?3 order by $ORDER asc",
                arrayOf(uid, bid, cid),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }

        fun labelTitle(uid: String, bid: String, cid: String, id: String): SqlDelightStatement {
            return SqlDelightStatement(
                "select $NAME from $TABLE_NAME where $UID = ?1 and $BID = ?2 and $EXT_CID = ?3 and label_id = ?4 order by $ORDER asc",
                arrayOf(uid, bid, cid, id),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }

        fun categoryLabel(uid: String, bid: String, cid: String): SqlDelightStatement {
            return SqlDelightStatement(
                "select * from $TABLE_NAME where $UID = ?1 and $BID = ?2 and $EXT_CID = ?3 order by $ORDER asc",
                arrayOf(uid, bid, cid),
                Collections.unmodifiableSet(setOf(TABLE_NAME))
            )
        }
    }
}
