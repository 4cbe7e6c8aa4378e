/*
 * Runs ledger record searches against the local database for the current user and book and turns
 * the rows into search result entries, and deletes a record from search. queryRecords builds a
 * parameterised SQL query with buildQuery, runs it through the ledger DAO, and hands the cursor to
 * buildResults. buildResults then calls either the flat-list path or the per-date grouped path,
 * and both map rows through the shared CursorRowMapper. The user id and book id are read once at
 * construction and are used by every query.
 */
package com.fennovo.jizhang.ledger.search

import android.app.Application
import android.database.Cursor
import android.text.TextUtils
import androidx.sqlite.db.SimpleSQLiteQuery
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.base.launchIO
import com.fennovo.jizhang.base.launchUI
import com.fennovo.jizhang.db.bean.RemarkImage
import com.fennovo.jizhang.event.RecordDeletedEvent
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.db.LedgerDataBase
import com.fennovo.jizhang.ledger.db.dao.AccountDetailDao
import com.fennovo.jizhang.ledger.db.dao.LedgerBookCategoryDao
import com.fennovo.jizhang.ledger.db.dao.LedgerDao
import com.fennovo.jizhang.ledger.event.RecordChangedEvent
import com.fennovo.jizhang.ledger.event.ToggleOption
import com.fennovo.jizhang.ledger.main.SyncSource
import com.fennovo.jizhang.module.search.SkSearchResult
import com.fennovo.jizhang.module.search.SkSearchViewModel
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DateUtils2
import org.greenrobot.eventbus.EventBus
import java.util.Date

/**
 * Each query is synchronous on the calling thread. Only deleteDetail moves work to the IO side.
 */
class LedgerSearchViewModel(application: Application) : SkSearchViewModel(application) {

    /**
     * Filled lazily by getDetailDao on first delete. It stays null if the database is unavailable,
     * and then each call tries again.
     */
    private var detailDao: AccountDetailDao? = null
    /**
     * Null when the database cannot be opened. queryRecords then returns an empty list instead of
     * failing.
     */
    private val ledgerDao: LedgerDao?
    private val uid: String
    /**
     * Captured once, so a user or book switch is not seen by this instance.
     */
    private val bookId: String
    private val rowMapper: SkSearchResult.DetailFactory

    init {
        ledgerDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getCategoryDao()
        uid = UserManager.userId()
        bookId = LedgerBookManager.instance.getBookId().toString()
        rowMapper = CursorRowMapper()
    }

    private fun getDetailDao(): AccountDetailDao? {
        if (null == detailDao) {
            detailDao = LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getAccountDetailDao()
        }
        return detailDao
    }

    private fun getTagDao(): LedgerBookCategoryDao? {
        return LedgerDataBase.getDataBase(AccountApp.getApp().applicationContext)?.getBookMemberDao()
    }

    /**
     * The cid argument filters the cid column and cType filters category_type_main (they arrive in
     * buildQuery as srchModel and sortType). Search type 2 adds no SQL keyword condition; its rows
     * are filtered in code instead.
     */
    override fun queryRecords(
        key: String, searchType: Int, cid: String,
        cType: String, startTime: Date?, endTime: Date?,
        isUseTotal: Boolean
    ): MutableList<SkSearchResult> {
        val sql = buildQuery(key, searchType, cid, cType, startTime, endTime, isUseTotal)
        val cursor = ledgerDao?.rawQuery(sql)
        // A null cursor here comes from a missing DAO and yields an empty list.
        return buildResults(cursor, isUseTotal, cid, searchType == 2)
    }

    /**
     * The delete runs on the IO side. The refresh events are posted from the UI side after it,
     * even when no DAO was available and nothing was deleted.
     */
    override fun deleteDetail(detail: SkSearchResult.Detail) {
        launchIO {
            getDetailDao()?.apply {
                val localUserId = UserManager.userId()
                deleteRecordAndClient(localUserId, detail.getAccountId(), detail.getClientId())
            }
            launchUI {
                postRefreshEvents()
            }
        }
    }

    /**
     * srchModel is the cid filter. It is reused as the key for loading label names.
     */
    private fun buildResults(
        cursor: Cursor?, isUseTotal: Boolean, srchModel: String, isRemarkSearch: Boolean
    ): ArrayList<SkSearchResult> {
        val results = ArrayList<SkSearchResult>()
        if (null == cursor) {
            return results
        }
        // A single set is passed to accumulate for every row of one query, so it carries state
        // across the whole result.
        val addedPreviousDate = HashSet<String>()

        // 搜索类型为 2 时加载标签名称，用于过滤备注记录
        var tagNames: MutableList<String>? = null
        if (isRemarkSearch) {
            tagNames = getTagDao()?.getLabelNames(uid, bookId, srchModel)?.toMutableList()
        }

        // use closes the cursor on every exit path. A cursor with no rows returns an empty list
        // with no total entry.
        cursor.use {
            try {
                if (it.moveToFirst()) {
                    if (!isUseTotal) {
                        appendPlainRows(it, results, isRemarkSearch, tagNames)
                    } else {
                        appendGroupedRows(it, results, addedPreviousDate, isRemarkSearch, tagNames)
                    }
                }
            } catch (e: Exception) {
                // Any failure while reading rows is only printed. Entries added before the failure
                // are still returned.
                e.printStackTrace()
            }
        }
        return results
    }

    /**
     * The total entry is placed first, and its figures are updated after it is added, as each kept
     * row is processed.
     */
    private fun appendPlainRows(
        c: Cursor, results: ArrayList<SkSearchResult>,
        isRemarkSearch: Boolean, tagNames: MutableList<String>?
    ) {
        val total = SkSearchResult.newTotal()
        results.add(SkSearchResult.ofTotal(total))
        do {
            val detail = rowMapper.fromCursor(c)
            // 跳过备注被排除的记录
            if (isRemarkSearch && SkSearchResult.isFiltered(detail.getRemark(), tagNames)) {
                continue
            }
            results.add(SkSearchResult.ofDetail(detail))
            // Any main type other than "expenses" is counted as income.
            if ("expenses" == detail.getCategoryTypeMain()) {
                total.addExpenseAmount(detail.getAmount())
                total.addExpenseCount(1)
            } else {
                total.addIncomeAmount(detail.getAmount())
                total.addIncomeCount(1)
            }
        } while (c.moveToNext())
    }

    /**
     * The query sorts by date, so rows of one day arrive together. Each row is passed to
     * accumulate along with the group returned for the previous row.
     */
    private fun appendGroupedRows(
        c: Cursor, results: ArrayList<SkSearchResult>,
        addedPreviousDate: HashSet<String>,
        isRemarkSearch: Boolean, tagNames: MutableList<String>?
    ) {
        val total = SkSearchResult.newTotal()
        results.add(SkSearchResult.ofTotal(total))
        var previousSubTotal: SkSearchResult.DateGroup? = null
        while (true) {
            val currentSubTotal = SkSearchResult.accumulate(
                c, results, addedPreviousDate, previousSubTotal, rowMapper,
                isRemarkSearch, tagNames
            )
            // A group's figures go into the grand total only when the next row yields a group with
            // a different date. For rows dated A, A, B, group A is added after the third row, and
            // group B after the loop.
            if (previousSubTotal != null && currentSubTotal != null
                && previousSubTotal.getDate() != currentSubTotal.getDate()
            ) {
                total.addExpenseAmount(previousSubTotal.getExpenseTotal())
                total.addIncomeAmount(previousSubTotal.getIncomeTotal())
                total.addExpenseCount(previousSubTotal.getExpenseCount())
                total.addIncomeCount(previousSubTotal.getIncomeCount())
            }
            previousSubTotal = currentSubTotal
            if (!c.moveToNext()) {
                break
            }
        }
        // The last group never meets a date change inside the loop, so it is added here.
        if (previousSubTotal != null) {
            total.addExpenseAmount(previousSubTotal.getExpenseTotal())
            total.addIncomeAmount(previousSubTotal.getIncomeTotal())
            total.addExpenseCount(previousSubTotal.getExpenseCount())
            total.addIncomeCount(previousSubTotal.getIncomeCount())
        }
        // Only the total entry remains when no row produced an entry, so the list is emptied to
        // show no results.
        if (results.size == 1) {
            results.clear()
        }
    }

    /**
     * Four separate events are posted on the default EventBus so that listeners of each kind can
     * reload after a delete.
     */
    private fun postRefreshEvents() {
        SyncSource("search").run { EventBus.getDefault().post(this) }
        EventBus.getDefault().post(ToggleOption())
        EventBus.getDefault().post(RecordChangedEvent())
        EventBus.getDefault().post(RecordDeletedEvent())
    }

    /**
     * 构建查询语句
     */
    private fun buildQuery(
        condition: String,
        searchType: Int,
        srchModel: String,
        sortType: String,
        sDate: Date?,
        eDate: Date?,
        isUseTotal: Boolean
    ): SimpleSQLiteQuery {
        val queryString = StringBuilder()
        // The left join attaches remark image columns to each record. Rows with db_status 2 are
        // excluded.
        queryString.append("select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id and account_category_detail.uid = remark_image.uid) where db_status <> 2")
        val args = ArrayList<String>()
        queryString.append(" and account_category_detail.uid = ? and account_category_detail.bid = ?")
        args.add(uid)
        args.add(bookId)
        if (!TextUtils.isEmpty(sortType)) {
            queryString.append(" and category_type_main = ?")
            args.add(sortType)
        }
        // Each bound is compared as a date built from the year, month and day columns. SQLite's
        // date() returns NULL for text that is not in YYYY-MM-DD form, and such rows then fail the
        // comparison.
        if (sDate != null && eDate != null) {
            queryString.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)")
            args.add(DateUtils2.formatYear(sDate))
            args.add(DateUtils2.formatMonth(sDate))
            args.add(DateUtils2.formatDay(sDate))
            args.add(DateUtils2.formatYear(eDate))
            args.add(DateUtils2.formatMonth(eDate))
            args.add(DateUtils2.formatDay(eDate))
        } else if (sDate != null) {
            queryString.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)")
            args.add(DateUtils2.formatYear(sDate))
            args.add(DateUtils2.formatMonth(sDate))
            args.add(DateUtils2.formatDay(sDate))
        } else if (eDate != null) {
            queryString.append(" and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)")
            args.add(DateUtils2.formatYear(eDate))
            args.add(DateUtils2.formatMonth(eDate))
            args.add(DateUtils2.formatDay(eDate))
        }
        if (!TextUtils.isEmpty(srchModel)) {
            queryString.append(" and cid = ?")
            args.add(srchModel)
        }
        when (searchType) {
            // GLOB is a case-sensitive prefix match. The characters *, ? and [ in the key act as
            // patterns.
            1 -> {
                // 备注搜索
                queryString.append(" and remark GLOB ? || '*'")
                args.add(condition)
            }
            5 -> {
                // 备注搜索
                queryString.append(" and remark like '%' || ? || '%'")
                // LIKE with surrounding % matches anywhere in the remark and is case-insensitive
                // for ASCII letters. % and _ in the key act as wildcards; for example, key "午餐"
                // matches remark "周五午餐".
                args.add(condition)
            }
            4 -> {
                // 分类搜索
                queryString.append(" and category_name like '%' || ? || '%'")
                args.add(condition)
            }
            2 -> {
                // 不附加关键字条件
            }
            6 -> {
                // This is an exact equality on the account column, not a substring match.
                queryString.append(" and account = ?")
                args.add(condition)
            }
            3 -> {
                // 全文搜索
                queryString.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%' or account = ?)")
                // The same key is bound three times, once for each placeholder, in the order they
                // appear in the clause.
                args.add(condition)
                args.add(condition)
                args.add(condition)
            }
            else -> {
                // 通用搜索
                queryString.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%')")
                args.add(condition)
                args.add(condition)
            }
        }
        // Grouping by client_id makes the join produce one row per record, even when several
        // remark_image rows match.
        queryString.append(" group by account_category_detail.client_id")
        // 按日期分组时按日期倒序，否则按 account 列倒序
        if (isUseTotal) {
            // The date-first order keeps each day's rows adjacent, which the date-change checks in
            // appendGroupedRows depend on.
            queryString.append(" order by date(year||'-'||month||'-'||day) desc, sort_time desc")
        } else {
            queryString.append(" order by account_category_detail.account desc, sort_time desc")
        }
        return SimpleSQLiteQuery(queryString.toString(), args.toTypedArray())
    }

    /**
     * 将游标当前行转换为明细记录
     */
    private class CursorRowMapper : SkSearchResult.DetailFactory {
        /**
         * Columns are read by position from select * over the join, so any change to column order
         * in either table or in the join changes what each value holds. Null columns become empty
         * strings or zero, except app-like values, which default to "1".
         */
        override fun fromCursor(cursor: Cursor): SkSearchResult.Detail {
            val colId = if (cursor.isNull(0)) 0L else cursor.getLong(0)
            val clientId = if (cursor.isNull(1)) "" else cursor.getString(1)
            val categoryId = if (cursor.isNull(2)) "" else cursor.getString(2)
            val amount = if (cursor.isNull(3)) 0.0 else cursor.getDouble(3)
            val yearText = if (cursor.isNull(4)) "" else cursor.getString(4)
            val monthText = if (cursor.isNull(5)) "" else cursor.getString(5)
            val dayText = if (cursor.isNull(6)) "" else cursor.getString(6)
            val sortTime = if (cursor.isNull(8)) 0L else cursor.getLong(8)
            val noteText = if (cursor.isNull(11)) "" else cursor.getString(11)
            val hasTimed = if (cursor.isNull(12)) 0 else cursor.getInt(12)
            val uidValue = if (cursor.isNull(14)) "" else cursor.getString(14)
            val appLike = if (cursor.isNull(16)) "1" else cursor.getInt(16).toString()
            // Columns 15 is read here and again for columnBId, so both get the same text.
            val colUid = if (cursor.isNull(15)) "" else cursor.getLong(15).toString()
            val levelValue = if (cursor.isNull(19)) "" else cursor.getString(19)
            val titleValue = if (cursor.isNull(20)) "" else cursor.getString(20)
            val menuLevel = if (cursor.isNull(22)) 0 else cursor.getInt(22)
            val columnId = if (cursor.isNull(23)) "" else cursor.getString(23)
            val columnBId = if (cursor.isNull(15)) "" else cursor.getLong(15).toString()
            val hasLabel = if (cursor.isNull(17)) "" else cursor.getString(17)

            val detail = SkSearchResult.Detail(
                colId, clientId, categoryId, amount, yearText, monthText,
                dayText, sortTime, noteText, hasTimed, uidValue, 0,
                appLike, colUid, levelValue, titleValue, menuLevel,
                columnId, columnBId, RemarkImage.createFrom(cursor), false, null,
                hasLabel
            )

            // Remarks starting with "#" also get the extracted tag and a trailing space. Both
            // branches add "[图片] " when an image exists, "[定时记账] " when the timed flag is 1, and
            // "@nickname" for multi-member books. For example, a remark without "#" that has an
            // image, in a single-member book, gives "[图片] ".
            val remarkMemo = if (detail.getRemark().startsWith("#")) {
                StringBuilder()
                    .append(if (!detail.getRemarkImage().hasImage()) "" else "[图片] ")
                    .append(if (detail.getTimedFlag() != 1) "" else "[定时记账] ")
                    .append(AppUtils2.extractRemarkTag(detail.getRemark())).append(" ")
                    .append(
                        if (LedgerBookManager.instance.isMultiple())
                            "@" + LedgerBookManager.instance.getMemberNickName(detail.getExtraInfo()).toString() + " "
                        else ""
                    )
                    .toString()
            } else {
                StringBuilder()
                    .append(if (!detail.getRemarkImage().hasImage()) "" else "[图片] ")
                    .append(if (detail.getTimedFlag() != 1) "" else "[定时记账] ")
                    .append(
                        if (LedgerBookManager.instance.isMultiple())
                            "@" + LedgerBookManager.instance.getMemberNickName(detail.getExtraInfo()).toString()
                        else ""
                    )
                    .toString()
            }
            // The tag is set after construction because it depends on the image, timed flag and
            // remark read from the finished detail.
            detail.setDisplayTag(remarkMemo)
            return detail
        }
    }
}
