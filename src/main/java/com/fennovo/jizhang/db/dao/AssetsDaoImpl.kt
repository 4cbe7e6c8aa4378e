/*
 * Reads and writes a bookkeeping app's local assets, their balance-modification history and the
 * transfers between assets, all through one BriteDatabase. Each read runs a SqlDelight statement
 * or raw SQL, walks the cursor from moveToFirst with a do/while, maps the rows and closes the
 * cursor in a finally block. Batch writes run inside one transaction and insert with
 * CONFLICT_REPLACE, so re-sending a row replaces it in place. The history status column is 0 for
 * rows written locally and 1 for rows that came from sync or were later confirmed. Several
 * aggregate methods sum category detail rows or transfers for one asset after a day and sort
 * timestamp, and getModifyAmount supplies a year, month, day and createTms of that same shape.
 */
package com.fennovo.jizhang.db.dao

import android.content.ContentValues
import android.database.Cursor
import android.database.sqlite.SQLiteDatabase
import android.util.Log

import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.db.bean.AssetsHistory
import com.fennovo.jizhang.db.bean.AssetsTransfer
import com.fennovo.jizhang.module.book.TallyDefaults
import com.fennovo.jizhang.net.resp.AssetsHistoryBean
import com.fennovo.jizhang.net.resp.AssetsListBean
import com.fennovo.jizhang.net.resp.AssetsTransferSyncBean
import com.fennovo.jizhang.utils.DateUtils2

import com.squareup.sqlbrite2.BriteDatabase
import com.squareup.sqldelight.SqlDelightStatement

import java.math.BigDecimal

class AssetsDaoImpl(briteDatabase: BriteDatabase) : AssetsDao {

    /**
     * Shared by every method. Transactions are opened on it with newTransaction and must always be
     * closed with end in a finally block.
     */
    private var database: BriteDatabase = briteDatabase

    /**
     * Maps every row of the given statement with AssetsHistory.Map.toModifyHistory, keeping cursor
     * order. It returns an empty list when there are no rows, and never null. getHistories calls
     * it.
     */
    private fun queryAssetsHistory(q: SqlDelightStatement): List<AssetsHistory> {
        val list = mutableListOf<AssetsHistory>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(AssetsHistory.Map.toModifyHistory(cursor))
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return list
    }

    override fun getAssetsCount(uid: String): Int? {
        // The statement comes from Assets.Sql.getAssetsMaxOrder, and only column 0 of its first
        // row is read.
        val q = Assets.Sql.getAssetsMaxOrder(uid)
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getInt(0)
            }
            // Returns null only when the query yields no row. A row holding SQL NULL in column 0
            // gives 0 from getInt.
            return null
        } finally {
            cursor?.close()
        }
    }

    override fun getAssets(uid: String, aid: Int): Assets? {
        val sql = Assets.Sql.getAssets(uid, aid)
        var cursor: Cursor? = null
        try {
            cursor = database.query(sql.statement, *sql.args)
            // Only the first matching row is mapped, and any further rows are ignored.
            if (cursor != null && cursor.moveToFirst()) {
                return Assets.Map.toAssets(cursor)
            }
            return null
        } finally {
            cursor?.close()
        }
    }

    override fun insertHistory(history: AssetsHistory) {

        val values = ContentValues()
        // The text time is parsed to millis so the same instant is stored twice: as the string in
        // c_time and as the number in c_tms and sort_tms.
        val tms = DateUtils2.parseDateTimeToMillis(history.createTime)
        Log.d("devtest", "insert unsync history, time: " + history.createTime + ", tms: " + tms)
        values.put("aid", history.aid)
        values.put("rid", history.rid)
        values.put("ah_client_id", history.clientId)

        values.put("ah_type", history.type)
        values.put("c_time", history.createTime)
        values.put("c_tms", tms)
        values.put("sort_tms", tms)
        values.put("f_amount", history.fromAmount)
        values.put("t_amount", history.toAmount)
        // Status 0 marks the row as not yet synced. syncHistories writes 1, and insertHistories
        // later sets type-7 rows to 1.
        values.put("status", 0)
        values.put("ah_uid", history.uid)
        // With CONFLICT_REPLACE, inserting a row whose key already exists deletes the old row and
        // writes this one.
        database.insert("assets_history", values, SQLiteDatabase.CONFLICT_REPLACE)
    }

    /**
     * Deletes rows of assets_transfer, not assets, matching both the user and each id. The ids are
     * matched as text.
     */
    override fun deleteAssetsByIds(uid: String, transIds: List<String>) {
        val t = database.newTransaction()
        try {
            for (id in transIds) {
                database.delete("assets_transfer", "t_uid=? and t_id=?", uid, id)
            }
            // The deletes only become permanent once every id has been processed. If one delete
            // throws, end runs without markSuccessful and all of them are rolled back.
            t.markSuccessful()
        } finally {
            t.end()
        }
    }

    override fun getModifyAmounts(uid: String, aid: Int): Map<String, AssetsHistory.AssetsModifyAmount> {
        val unOrderedOutputMap = mutableMapOf<String, AssetsHistory.AssetsModifyAmount>()
        val q = AssetsHistory.Sql.getModifyHistory(uid, aid)
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // The columns are read by position: 0 is the asset id, 1 the timestamp and 2
                    // the amount. SQL NULLs default to 0 so a bad row cannot throw.
                    val aid = if (cursor.isNull(0)) 0 else cursor.getInt(0)
                    val tms = if (cursor.isNull(1)) 0L else cursor.getLong(1)
                    val amount = if (cursor.isNull(2)) 0.0 else cursor.getDouble(2)
                    // Rows without a timestamp are skipped, because year, month and day cannot be
                    // derived from 0.
                    if (tms > 0) {
                        val year = DateUtils2.formatYear(tms)
                        val month = DateUtils2.formatMonth(tms)
                        val day = DateUtils2.formatDay(tms)
                        val modifyAmount = AssetsHistory.AssetsModifyAmount(aid, tms, amount, 0.0, year, month, day)
                        // The key is yearMonth(), so when several rows fall in one month the row
                        // read last wins. For example, two rows in the same month with amounts
                        // 50.0 and 80.0 leave only the 80.0 entry if it comes second in the
                        // cursor.
                        unOrderedOutputMap.put(modifyAmount.yearMonth(), modifyAmount)
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        val set = unOrderedOutputMap.entries
        // the sorted copy is not kept; the map is returned in insertion order
        set.sortedBy { it.key }
        return unOrderedOutputMap
    }

    override fun getTypeAccounts(uid: String, aid: Int, startYear: String, startMonth: String, startDay: String, endYear: String, endMonth: String, endDay: String): Map<String, AssetsHistory.TypeAccount> {

        // SQLite's date() only parses zero-padded text, so year must have four digits and month
        // and day two (for example "01"). Otherwise date() yields NULL and the row is silently
        // excluded. Both bounds are inclusive.
        val sql = "select year,month,category_type_main,sum(account) from account_category_detail " +
                "where uid = ? and asset_id = ? and " +
                "date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and " +
                "date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) " +
                "group by year,month,category_type_main order by year desc,month desc"
        val args = arrayOf(uid, aid.toString(), startYear, startMonth, startDay, endYear, endMonth, endDay)
        var cursor: Cursor? = null
        var unordered: MutableMap<String, AssetsHistory.TypeAccount>? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                // The map is created only once a first row exists. The elvis at the return turns
                // the no-row case into an empty map.
                unordered = hashMapOf()
                var year: String
                var month: String
                var mainType: String
                var amount: Double
                do {
                    year = if (cursor.isNull(0)) "" else cursor.getString(0)
                    month = if (cursor.isNull(1)) "" else cursor.getString(1)
                    mainType = if (cursor.isNull(2)) "" else cursor.getString(2)
                    amount = if (cursor.isNull(3)) 0.0 else cursor.getDouble(3)
                    // The key joins year and month with no separator. For example, year "2018" and
                    // month "01" give "201801".
                    if (year.isNotEmpty() && month.isNotEmpty()) {
                        // Rows for any other main type still create an entry for their month, but
                        // they leave its fields at the TypeAccount defaults.
                        if (!unordered.containsKey(year + month)) {
                            unordered.put(year + month, AssetsHistory.TypeAccount())
                        }
                        // Each row already holds the sum for one month and one type because of the
                        // group by, so these fields are assigned, not added to.
                        if (mainType == "expenses") {
                            unordered[year + month]?.expenses = amount
                        } else if (mainType == "income") {
                            unordered[year + month]?.income = amount
                        }
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        // The result is a HashMap, so the descending order from the query is not kept. Callers
        // must sort by key if order matters.
        return unordered ?: hashMapOf()
    }

    override fun getAssetsAccounts(uid: String, aid: Int, startDate: String, endDate: String, queryType: Int): List<AssetsHistory.AssetsAccount> {
        // All of the filtering, including how queryType is applied, happens inside
        // AssetsHistory.Sql.getAssetsAccount. This method only maps the rows.
        val q = AssetsHistory.Sql.getAssetsAccount(uid, aid, startDate, endDate, queryType)
        val list = mutableListOf<AssetsHistory.AssetsAccount>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(AssetsHistory.Map.toAssetsAccount(cursor))
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * Replaces the whole stored list for one user and one isUp value with the given server list.
     */
    override fun insertAssets(uid: String, assets: List<AssetsListBean.AssetsBean>, isUp: Int) {
        val t = database.newTransaction()
        try {
            // One book id from TallyDefaults.defaultId() is stamped on every inserted asset.
            val bid = TallyDefaults.defaultId()
            // The old rows are removed first, so assets missing from the new list disappear.
            // Because this runs in the same transaction, a failure below rolls the delete back and
            // keeps the old list.
            database.execute("delete from assets where a_uid = ? and a_is_up = ?", uid, isUp)
            // a_order counts down from the list size. For example, three assets get orders 3, 2
            // and 1, so the first asset in the list has the highest order.
            var order = assets.size
            for (asset in assets) {
                val v = ContentValues()
                v.put("a_id", asset.aid)
                v.put("a_rid", asset.rid)
                v.put("a_name", asset.name)
                v.put("a_remark", asset.remark)
                v.put("a_amount", asset.amount)
                v.put("a_card_num", asset.card_number)
                v.put("a_img", asset.img)
                v.put("a_cid", asset.cid)
                v.put("a_is_debt", asset.minus)
                v.put("a_is_cc", asset.is_cc)
                v.put("a_is_up", isUp)
                v.put("a_order", order)
                v.put("a_uid", uid)
                v.put("a_bid", bid)
                v.put("a_time", asset.time())
                v.put("a_tms", asset.tms())
                v.put("a_pid", asset.pid)
                database.insert("assets", v, SQLiteDatabase.CONFLICT_REPLACE)
                order--
            }
            t.markSuccessful()
        } finally {
            t.end()
        }
    }

    /**
     * Inserts or replaces one transfer row. Unlike syncTransfers, it keeps the caller's type and
     * reserve values.
     */
    override fun insertTransfer(assetsTransfer: AssetsTransfer) {
        val t = database.newTransaction()
        try {
            val v = ContentValues()
            v.put("t_id", assetsTransfer.transId)
            v.put("t_uid", assetsTransfer.uid)
            v.put("t_amount", assetsTransfer.amount)
            v.put("out_aid", assetsTransfer.outAid)
            v.put("in_aid", assetsTransfer.inAid)
            v.put("out_extra", assetsTransfer.outExtra)
            v.put("in_extra", assetsTransfer.inExtra)
            v.put("t_date", assetsTransfer.date)
            v.put("date_tms", assetsTransfer.dateTms)
            v.put("sort_tms", assetsTransfer.sortTms)
            v.put("type", assetsTransfer.type)
            v.put("reserve", assetsTransfer.reserve)
            database.insert("assets_transfer", v, SQLiteDatabase.CONFLICT_REPLACE)
            t.markSuccessful()
        } finally {
            t.end()
        }
    }

    override fun sumAmountsByCategory(uid: String, aid: Int, year: String, month: String, day: String, sortTms: Long): Map<Int, Double> {
        // Selects this asset's transfers that come after the given day, or on that same day with a
        // sort_tms greater than sortTms. The sort timestamp breaks ties within the day. The same
        // zero-padding rule for year, month and day applies here.
        val sql = "select out_aid,in_aid,t_amount from assets_transfer where t_uid=? " +
                "and (out_aid=? or in_aid=?) and (date(t_date) > date(?||'-'||?||'-'||?) or " +
                "(date(t_date) = date(?||'-'||?||'-'||?) and sort_tms > ?))"
        // The arguments follow the order of the placeholders: the id twice for the out/in test,
        // the day twice for the two date comparisons, then sortTms as text.
        val args = arrayOf(uid, aid.toString(), aid.toString(), year, month, day, year, month,
                day, sortTms.toString())
        // Amounts are summed as BigDecimal so that many additions do not pile up floating-point
        // error. The result is converted back to Double only once.
        var income = BigDecimal(0.0)
        var expense = BigDecimal(0.0)
        var cursor: Cursor? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val outId = cursor.getInt(0)
                    val inId = cursor.getInt(1)
                    val amount = cursor.getDouble(2)
                    // The out side is tested first. A transfer whose out_aid and in_aid are both
                    // this asset therefore counts only as an expense.
                    if (outId == aid) {
                        expense = expense.add(BigDecimal(amount))
                    } else if (inId == aid) {
                        income = income.add(BigDecimal(amount))
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        // key 5: transferred out, key 6: transferred in
        val result = hashMapOf<Int, Double>()
        // Both keys are always present, even as 0.0 when nothing matched. For example, transfers
        // of 100.0 out and 30.0 in give 5 mapped to 100.0 and 6 mapped to 30.0.
        result[5] = expense.toDouble()
        result[6] = income.toDouble()
        return result
    }

    /**
     * Matches on t_uid as well as t_id, so only this user's row is returned. The column indexes
     * 1 to 10 follow the column order of assets_transfer under select *. Column 0, type and
     * reserve are not read, so adding or reordering columns shifts every read.
     */
    override fun getTransfer(uid: String, transId: String): AssetsTransfer? {
        val sql = "select * from assets_transfer where t_uid=? and t_id=?"
        val args = arrayOf(uid, transId)
        var cursor: Cursor? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                val tId = cursor.getString(1)
                val uid = cursor.getString(2)
                val outId = cursor.getInt(3)
                val inId = cursor.getInt(4)
                val outExtra = cursor.getString(5)
                val inExtra = cursor.getString(6)
                val amount = cursor.getDouble(7)
                val date = cursor.getString(8)
                val dateTms = cursor.getLong(9)
                val sortTms = cursor.getLong(10)
                return AssetsTransfer(tId, uid, outId, inId, outExtra, inExtra, amount, date, dateTms, sortTms)
            }
            return null
        } finally {
            cursor?.close()
        }
    }

    /**
     * Writes server transfers for the user in one transaction. Each item replaces any row that
     * conflicts with it.
     */
    override fun syncTransfers(list: List<AssetsTransferSyncBean.Item>, uid: String) {
        val t = database.newTransaction()
        try {
            for (item in list) {
                val v = ContentValues()
                v.put("t_id", item.tf_id)
                v.put("t_uid", uid)
                v.put("t_amount", item.amount)
                v.put("out_aid", item.r_out_id)
                v.put("in_aid", item.r_in_id)
                val extra = item.extra()
                // extra() is read by position: element 0 goes to the out side and element 1 to the
                // in side.
                v.put("out_extra", extra[0])
                v.put("in_extra", extra[1])
                v.put("t_date", item.record_date)
                val date = DateUtils2.parseIsoDate(item.record_date)
                // date_tms holds the parsed record_date in epoch millis, and sort_tms holds the
                // millis of record_sort. The sum queries use sort_tms to order transfers within
                // one day.
                v.put("date_tms", date.time)
                v.put("sort_tms", DateUtils2.parseDateTimeToMillis(item.record_sort))
                // Rows from sync get type 100 and an empty reserve, whatever the caller's local
                // rows use.
                v.put("type", 100)
                v.put("reserve", "")
                database.insert("assets_transfer", v, SQLiteDatabase.CONFLICT_REPLACE)
            }
            t.markSuccessful()
        } finally {
            t.end()
        }
    }

    /**
     * Writes the whole asset row with CONFLICT_REPLACE, so it inserts or overwrites depending on
     * the table's keys. It runs as a single statement without a transaction.
     */
    override fun updateAssets(uid: String, newAssets: Assets) {
        val v = ContentValues()
        v.put("a_id", newAssets.aid)
        v.put("a_rid", newAssets.rid)
        v.put("a_name", newAssets.name)
        v.put("a_remark", newAssets.remark)
        v.put("a_amount", newAssets.amount)
        v.put("a_card_num", newAssets.cardNum)
        v.put("a_img", newAssets.img)
        v.put("a_cid", newAssets.cid)
        v.put("a_is_debt", newAssets.isDebt)
        v.put("a_is_cc", newAssets.isCC)
        v.put("a_is_up", newAssets.isUp)
        v.put("a_order", newAssets.order)
        v.put("a_uid", uid)
        // The book id is always reset to TallyDefaults.defaultId(), whatever the incoming asset
        // holds.
        v.put("a_bid", TallyDefaults.defaultId())
        // When the asset has no time, it is stamped with the current moment. Otherwise the given
        // time is kept and a_tms is derived from it, so a_time and a_tms always describe the same
        // instant.
        if (newAssets.time.isEmpty()) {
            val now = System.currentTimeMillis()
            v.put("a_time", DateUtils2.formatDateTime(now))
            v.put("a_tms", now)
        } else {
            v.put("a_time", newAssets.time)
            v.put("a_tms", DateUtils2.parseDateTimeToMillis(newAssets.time))
        }
        v.put("a_pid", newAssets.pid)
        database.insert("assets", v, SQLiteDatabase.CONFLICT_REPLACE)

    }

    /**
     * Stores server histories for the user in one transaction and marks each one as synced.
     */
    override fun syncHistories(historyList: List<AssetsHistoryBean.History>, uid: String) {
        val t = database.newTransaction()
        try {
            for (h in historyList) {
                // First removes the local row with the same client id for this asset. The
                // replace-insert alone only removes a row on a key conflict, so this step is what
                // keeps a history that was written locally by insertHistory from being kept twice.
                // Items with no client id or no aid skip the delete.
                if (h.clientId().isNotEmpty() && h.aid != null) {
                    database.delete("assets_history", "ah_uid=? and aid=? and ah_client_id=?",
                            uid, h.aid.toString(), h.clientId())
                }
                val tms: Long = DateUtils2.parseDateTimeToMillis(h.create_time)
                val v = ContentValues()
                v.put("aid", h.aid)
                v.put("rid", h.rid)
                v.put("hid", h.hid())
                v.put("ah_client_id", h.clientId())
                v.put("ah_type", h.type)
                v.put("c_time", h.create_time)
                v.put("c_tms", tms)
                v.put("sort_tms", tms)
                // The synced row sets both t_amount and f_amount, from amount() and hAmount().
                // insertHistory fills them from toAmount and fromAmount.
                v.put("t_amount", h.amount())
                v.put("f_amount", h.hAmount())
                v.put("status", 1)
                v.put("ah_uid", uid)
                database.insert("assets_history", v, SQLiteDatabase.CONFLICT_REPLACE)
            }
            t.markSuccessful()
        } finally {
            t.end()
        }
    }

    /**
     * Picks the latest known balance of the asset as a baseline: the last history row or the asset
     * row itself, whichever has the later timestamp.
     */
    override fun getModifyAmount(uid: String, aid: Int): AssetsHistory.AssetsModifyAmount {
        val assets = getAssets(uid, aid)
        val q = AssetsHistory.Sql.getLastModifyHistory(uid, aid)
        var cursor: Cursor? = null
        // Starts from zeros, so with no history row and no asset the later fallback applies.
        val output = AssetsHistory.AssetsModifyAmount(0, 0L, 0.0)
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                output.aid = if (cursor.isNull(0)) 0 else cursor.getInt(0)
                output.createTms = if (cursor.isNull(1)) 0L else cursor.getLong(1)
                output.toAmount = if (cursor.isNull(2)) 0.0 else cursor.getDouble(2)
                output.createTime = if (cursor.isNull(3)) "" else cursor.getString(3)
            }
        } finally {
            cursor?.close()
        }
        // The asset row wins only when it is strictly newer. For example, a history row at tms
        // 1000 with amount 50.0 and an asset at tms 2000 with amount 80.0 give aid, tms 2000 and
        // 80.0. Equal timestamps keep the history row. createTime is not touched here, so it still
        // holds the history's text or "".
        if (assets != null && assets.tms > output.createTms) {
            output.aid = assets.aid
            output.createTms = assets.tms
            output.toAmount = assets.amount
        }
        // A zero timestamp means that neither source had one. The baseline then falls back to the
        // fixed start of 2018, with year, month and day set as padded strings to match.
        if (output.createTms == 0L) {
            output.createTms = DateUtils2.parseDateMillis("2018", "01", "01")
            output.year = "2018"
            output.month = "01"
            output.day = "01"
        } else {
            // Otherwise year, month and day are derived from createTms. They have the same shape
            // as the year, month, day and sortTms parameters of the sum methods.
            output.year = DateUtils2.formatYear(output.createTms)
            output.month = DateUtils2.formatMonth(output.createTms)
            output.day = DateUtils2.formatDay(output.createTms)
        }
        return output
    }

    override fun getHistories(uid: String, aid: Int): List<AssetsHistory> {
        // Uses the statement from AssetsHistory.Sql.getUnSync and maps its rows with the shared
        // helper.
        val q = AssetsHistory.Sql.getUnSync(uid, aid)
        return queryAssetsHistory(q)
    }

    override fun getAmountsByCategory(uid: String, aid: Int, year: String, month: String, startDay: String, endDay: String, sortTms: Long): Map<Int, Double> {
        // Same filter as sumAmountsByCategory, plus an inclusive upper bound at endDay. Both
        // bounds use the same year and month, so the window never crosses a month.
        val sql = "select out_aid,in_aid,t_amount from assets_transfer where t_uid=? " +
                "and (out_aid=? or in_aid=?) and (date(t_date) > date(?||'-'||?||'-'||?) or " +
                "(date(t_date) = date(?||'-'||?||'-'||?) and sort_tms > ?)) and date(t_date) <= date(?||'-'||?||'-'||?)"
        // There are thirteen arguments, in the order of the placeholders: the id twice, the start
        // day twice with sortTms after the second, then the end date.
        val args = arrayOf(uid, aid.toString(), aid.toString(), year, month, startDay, year, month,
                startDay, sortTms.toString(), year, month, endDay)
        var income = BigDecimal(0.0)
        var expense = BigDecimal(0.0)
        var cursor: Cursor? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val outId = cursor.getInt(0)
                    val inId = cursor.getInt(1)
                    val amount = cursor.getDouble(2)
                    // As in sumAmountsByCategory, a transfer from this asset to itself counts only
                    // as out.
                    if (outId == aid) {
                        expense = expense.add(BigDecimal(amount))
                    } else if (inId == aid) {
                        income = income.add(BigDecimal(amount))
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        // key 5: transferred out, key 6: transferred in
        val result = hashMapOf<Int, Double>()
        // Both keys are returned even when no transfer matched, each holding 0.0.
        result[5] = expense.toDouble()
        result[6] = income.toDouble()
        return result
    }

    /**
     * Matches by rid and uid, not by aid. a_time is formatted from the same tms so the text and
     * numeric times stay in step.
     */
    override fun updateBalance(uid: String, rid: String, balance: Double, tms: Long) {
        val v = ContentValues()
        v.put("a_amount", balance)
        v.put("a_tms", tms)
        v.put("a_time", DateUtils2.formatDateTime(tms))
        database.update("assets", v, "a_rid=? and a_uid=?", rid, uid)
    }

    /**
     * Removes the asset row by rid and all of its history rows by aid. The two deletes run as
     * separate statements, not in one transaction.
     */
    override fun updateStatus(uid: String, rid: String, aid: Int) {
        database.delete("assets", "a_rid=? and a_uid=?", rid, uid)
        database.delete("assets_history", "ah_uid=? and aid=?", uid, aid.toString())
    }

    override fun sumAmountsByAccount(uid: String, aid: Int, year: String, month: String, day: String, sortTms: Long): Map<String, Double>? {
        // The window starts after the given day, or on that day with the date column greater than
        // sortTms. The group by gives one summed row per main type.
        val sql = "select category_type_main,sum(account) from account_category_detail " +
                "where uid = ? and asset_id = ? and " +
                "(date(year||'-'||month||'-'||day) > date(?||'-'||?||'-'||?) or " +
                "(date(year||'-'||month||'-'||day) = date(?||'-'||?||'-'||?) " +
                "and date > ?)) group by category_type_main"
        // sortTms is bound as text, so the comparison with the date column follows SQLite's type
        // affinity rules for that column.
        val args = arrayOf(uid, aid.toString(), year, month, day, year, month, day, sortTms.toString())
        var cursor: Cursor? = null
        // Stays null when the query returns no rows, so callers get null here. sumAmountsByName
        // returns an empty map instead.
        var result: MutableMap<String, Double>? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                result = hashMapOf()
                do {
                    // Only the "expenses" and "income" types are copied. Any other main type is
                    // left out of the result.
                    val mainType = cursor.getString(0)
                    if ("expenses" == mainType) {
                        val total: Double = if (cursor.isNull(1)) 0.0 else cursor.getDouble(1)
                        result.put("expenses", total)
                    } else if ("income" == mainType) {
                        val total: Double = if (cursor.isNull(1)) 0.0 else cursor.getDouble(1)
                        result.put("income", total)
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return result
    }

    override fun getTypeAmounts(uid: String, aid: Int, startYear: String, startMonth: String, startDay: String, endYear: String, endMonth: String, endDay: String): Map<String, AssetsTransfer.TypeAmount> {

        // Rows are filtered on the t_date text, but they are grouped below by the month of
        // date_tms. Both bounds are inclusive and need zero-padded parts.
        val sql = "select date_tms,t_date,out_aid,in_aid,t_amount from assets_transfer where t_uid=? and (out_aid=? or in_aid=?) and date(t_date) >= date(?||'-'||?||'-'||?) and date(t_date) <= date(?||'-'||?||'-'||?) order by t_date desc"
        val args = arrayOf(uid, aid.toString(), aid.toString(), startYear, startMonth, startDay, endYear, endMonth, endDay)
        var cursor: Cursor? = null
        var unordered: MutableMap<String, AssetsTransfer.TypeAmount>? = null
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                // Created on the first row, so the no-row case falls through to the empty map at
                // the return.
                unordered = hashMapOf()
                var year: String = ""
                var month: String = ""
                do {
                    val tms = if (cursor.isNull(0)) 0L else cursor.getLong(0)
                    if (tms > 0) {
                        year = DateUtils2.formatYear(tms)
                        month = DateUtils2.formatMonth(tms)
                    }
                    val outId = if (cursor.isNull(2)) 0 else cursor.getInt(2)
                    val inId = if (cursor.isNull(3)) 0 else cursor.getInt(3)
                    val amount = if (cursor.isNull(4)) 0.0 else cursor.getDouble(4)
                    if (year.isNotEmpty() && month.isNotEmpty()) {
                        // Keys are year and month joined together, as in getTypeAccounts. addOut
                        // and addIn add up every transfer of that month, unlike the single
                        // assignment there.
                        if (!unordered.containsKey(year + month)) {
                            unordered.put(year + month, AssetsTransfer.TypeAmount())
                        }
                        // As in the other transfer sums, the out side is tested first, so a
                        // transfer from this asset to itself only counts as out.
                        if (outId == aid) {
                            unordered[year + month]?.addOut(amount)
                        } else if (inId == aid) {
                            unordered[year + month]?.addIn(amount)
                        }

                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return unordered ?: hashMapOf()
    }

    override fun sumAmountsByName(uid: String, aid: Int, year: String, month: String, startDay: String, endDay: String, sortTms: Long): Map<String, Double> {
        // Same start condition as sumAmountsByAccount, plus an inclusive upper bound at endDay
        // within the same year and month.
        val sql = "select category_type_main,sum(account) from account_category_detail " +
                "where uid = ? and asset_id = ? and (date(year||'-'||month||'-'||day) > date(?||'-'||?||'-'||?) or " +
                "(date(year||'-'||month||'-'||day) = date(?||'-'||?||'-'||?) and date > ?)) " +
                "and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) group by category_type_main"
        val args = arrayOf(uid, aid.toString(), year, month, startDay, year, month,
                startDay, sortTms.toString(), year, month, endDay)
        var cursor: Cursor? = null
        // Created before the query, so the method returns an empty map rather than null when
        // nothing matches.
        val result = hashMapOf<String, Double>()
        try {
            cursor = database.query(sql, *args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    val mainType = cursor.getString(0)
                    if ("expenses" == mainType) {
                        val total: Double = if (cursor.isNull(1)) 0.0 else cursor.getDouble(1)
                        result.put("expenses", total)
                    } else if ("income" == mainType) {
                        val total: Double = if (cursor.isNull(1)) 0.0 else cursor.getDouble(1)
                        result.put("income", total)
                    }
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return result
    }

    /**
     * Deletes from assets_transfer, not assets_history, matching both the user and the transfer
     * id.
     */
    override fun deleteHistory(uid: String, transId: String) {
        database.delete("assets_transfer", "t_uid=? and t_id=?", uid, transId)
    }

    override fun getAssetsList(uid: String, isUp: Int): List<Assets> {
        // Both row order and filtering come from Assets.Sql.getAssetsList.
        val q = Assets.Sql.getAssetsList(uid, isUp)
        val list = mutableListOf<Assets>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(Assets.Map.toAssets(cursor))
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return list
    }

    override fun getAllAssets(uid: String): List<Assets> {
        // Covers all of the user's assets with no isUp filter. The order comes from
        // Assets.Sql.getAssetsListOrderByPidAid.
        val q = Assets.Sql.getAssetsListOrderByPidAid(uid)
        val list = mutableListOf<Assets>()
        var cursor: Cursor? = null
        try {
            cursor = database.query(q.statement, *q.args)
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    list.add(Assets.Map.toAssets(cursor))
                } while (cursor.moveToNext())
            }
        } finally {
            cursor?.close()
        }
        return list
    }

    /**
     * Only marks existing rows as synced and inserts nothing. For each given history, the rows
     * with type 7 and the same client id are set to status 1.
     */
    override fun insertHistories(uid: String, bid: String, historyList: List<AssetsHistory>) {
        val t = database.newTransaction()
        try {
            for (h in historyList) {
                // If a client id matches no type-7 row, the update simply changes nothing. All
                // updates commit together or not at all.
                database.execute("update assets_history set status = 1 where ah_uid = ? and ah_client_id = ? and ah_type=7",
                        uid, h.clientId)
            }
            t.markSuccessful()
        } finally {
            t.end()
        }
    }
}
