/*
 * Declares the Room data-access interface for the ledger's local SQLite tables. Room generates the
 * implementation and binds each :name placeholder to the method parameter of the same name, so one
 * parameter such as day can fill several placeholders. Nearly every query is scoped to one uid and
 * bid pair. The queries cover sync bookkeeping for pending and deleted rows, first and last dates,
 * totals and maxima per category, owner, day or type over a week, a year or a month-to-month
 * window, record listings with remark images, and two caller-built cursor queries.
 */
package com.fennovo.jizhang.ledger.db.dao;

import android.database.Cursor;

import androidx.room.Dao;
import androidx.room.Query;
import androidx.room.RawQuery;
import androidx.sqlite.db.SupportSQLiteQuery;

import com.fennovo.jizhang.ledger.db.entitiy.AccountTotalByCategoryType;
import com.fennovo.jizhang.ledger.db.entitiy.ExpensesIncomeTotalByDay;
import com.fennovo.jizhang.ledger.db.entitiy.FirstOrLastDate;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryRemarkDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCategoryTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryMonthTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryRemark;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategoryTotalDetail;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerDayAccountBean;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerGetMonthTrend;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerGetOneDayTopByMonth;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerMonthListExpensesIncomTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerYearExpensesIncomTotal;
import com.fennovo.jizhang.ledger.db.entitiy.LedgerYearMonthExpensesIncomeTotal;
import com.fennovo.jizhang.net.resp.ChangeSelectBean;

import java.util.List;

@Dao
public interface LedgerDao {

    /**
     * group by owner_uid returns each owner once, so the list is the distinct set of members with
     * records in this book. There is no order by, so the order of the list is up to SQLite.
     */
    @Query("select owner_uid from account_detail where uid=:uid and bid=:bid group by owner_uid")
    List<String> getJoinMember(String uid, int bid);

    /**
     * This query has no db_status filter, unlike most sums here, so rows with status 2 are
     * included. SQL sum() gives NULL, not 0, when no row matches.
     */
    @Query("select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = :uid and bid = :bid and year = :year")
    double getExpensesByYear(String uid, int bid, String year);

    /**
     * A row counts as unsynced when its db_status is 0, 1 or 2, or when it has no server_id yet.
     * count(record_id) skips rows whose record_id is NULL.
     */
    @Query("select count(record_id) as count from account_category_detail where (db_status in (0, 1, 2) or server_id is null) and uid = :uid and bid = :bid")
    long countUnsyncedRecords(String uid, int bid);

    /**
     * Uses the same filter as countUnsyncedRecords, so that count tells how many rows are still
     * left for batches of this query. With no order by, SQLite decides which rows fall into each
     * batch.
     */
    @Query("select * from account_category_detail where (db_status in (0, 1, 2) or server_id is null) and uid = :uid and bid = :bid LIMIT :limit")
    List<LedgerAccountCategoryDetail> getUnsyncedRecordsLimit(String uid, int bid, int limit);

    /**
     * Reads the deletion table, but Room maps its columns by name onto the same
     * LedgerAccountCategoryDetail type used for live records. Only deletions of rows that already
     * have a server_id come back.
     */
    @Query("select * from account_detail_delete where uid = :uid and bid = :bid and server_id is not null LIMIT :limit")
    List<LedgerAccountCategoryDetail> getDeletedSyncedRecords(String uid, int bid, int limit);

    /**
     * Counts with exactly the filter of getDeletedSyncedRecords, so it matches what that method
     * can return across all its batches.
     */
    @Query("select count(record_id) from account_detail_delete where uid = :uid and bid = :bid and server_id is not null")
    long countDeletedSynced(String uid, int bid);

    /**
     * Finds the newest record date by sorting year, month and day descending and keeping one row.
     * It reads account_detail rather than account_category_detail. Room returns null when the book
     * has no row whose status is not 2.
     */
    @Query("select year,month,day from account_detail where db_status <> 2 and uid = :uid and bid = :bid order by year desc,month desc, day desc LIMIT 1")
    FirstOrLastDate getLatestDate(String uid, int bid);

    /**
     * Here bid and cid are taken as Strings, while getLatestDate takes an int bid. Both are bound
     * by name into the same kind of comparison.
     */
    @Query("select year,month,day from account_detail where db_status <> 2 and uid = :uid and bid = :bid and cid = :cid order by year desc,month desc, day desc LIMIT 1")
    FirstOrLastDate getLatestDateByCategory(String uid, String bid, String cid);

    /**
     * Works like getLatestDate but sorts ascending, so the single row is the oldest date. It
     * returns null when nothing matches.
     */
    @Query("select year,month,day from account_detail where db_status <> 2 and uid = :uid and bid = :bid order by year asc,month asc, day asc LIMIT 1")
    FirstOrLastDate getEarliestDate(String uid, int bid);

    /**
     * Returns one row per category for the week, with total as that category's sum, largest first.
     * The other selected columns are bare columns, so SQLite fills them from one record of each
     * group. That is fine for category_name and icon_name, but day or remark just reflect one
     * record.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = :week and category_type_main = :category_type_main and uid = :uid and bid = :bid and db_status <> 2 group by cid order by total desc")
    List<LedgerCategoryTotalDetail> getCategoryTotalsByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Year version of getCategoryTotalsByWeekAndType. It groups by cid the same way, sorts largest
     * total first, and matches type against category_type_main.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by cid order by total desc")
    List<LedgerCategoryTotalDetail> getCategoryTotalsByYearAndType(String year, String type, String uid, String bid);

    /**
     * Groups by owner_uid instead of cid. This gives each member's total of one type for the year,
     * largest first. The category columns come from one of that owner's records.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by total desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsByYearAndTypeOrdered(String year, String type, String uid, String bid);

    /**
     * No grouping, so there is one row per record of the category in the year. The single amount
     * is aliased as total so the row fits LedgerCategoryTotalDetail, and the largest amount comes
     * first.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by account desc")
    List<LedgerCategoryTotalDetail> getCategoryRecordsByYear(String year, String cid, String uid, String bid);

    /**
     * Returns the same rows as getCategoryRecordsByYear, ordered newest first by year, month and
     * day, then by the date column within a day.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by year desc, month desc, day desc, date desc")
    List<LedgerCategoryTotalDetail> getRecordsByYearAndCategory(String year, String cid, String uid, String bid);

    /**
     * Week counterpart of getRecordsByYearAndCategory: one row per record, newest first.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where week = :week and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by year desc, month desc, day desc, date desc")
    List<LedgerCategoryTotalDetail> getRecordsByWeekAndCategory(String week, String cid, String uid, String bid);

    /**
     * Week counterpart of getCategoryRecordsByYear: one row per record, largest single amount
     * first.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where week = :week and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by account desc")
    List<LedgerCategoryTotalDetail> getCategoryRecordsByWeekOrdered(String week, String cid, String uid, String bid);

    /**
     * Returns one row per day of the week for the category, with total as that day's sum of the
     * category's records.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = :week and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by day order by account desc")
    List<LedgerCategoryTotalDetail> getDailyTotalsByWeekAndCategory(String week, String cid, String uid, String bid);

    /**
     * The window joins two partial months: from day D of the start month onward, plus the days
     * before D in the end month. With month 3, endMonth 4, the same year and day 10, a record on
     * day 10 of month 3 is counted, but one on day 10 of month 4 is not. Months between start and
     * end are never matched. If start and end name the same month, the two halves together cover
     * that whole month. Rows are grouped by cid, largest total first.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by cid order by total desc")
    List<LedgerCategoryTotalDetail> getCategoryTotalsInRangeByType(String year, String month, String endYear, String endMonth, String day, String type, String uid, String bid);

    /**
     * Uses the window of getCategoryTotalsInRangeByType for one category, grouped by day number.
     * The halves split at the same day, so the start half has day numbers of D and above and the
     * end half has numbers below D. With D at 10, the start half gives days 10 to 31 and the end
     * half gives days 1 to 9, so each group is one calendar day.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by day order by total desc")
    List<LedgerCategoryTotalDetail> getDailyTotalsInRangeByCategory(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns the individual records of the category in the two-branch window, newest first, with
     * each record's amount as total.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by year desc, month desc, day desc, date desc")
    List<LedgerCategoryTotalDetail> getCategoryRecordsInRange(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns the same rows as getCategoryRecordsInRange, ordered by single amount, largest first.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,account  as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 order by account desc")
    List<LedgerCategoryTotalDetail> getCategoryRecordsInRangeByAmount(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns per-owner totals of one category_type_main for the week, one row per owner_uid.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where week = :week and category_type_main = :category_type_main and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by account desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Returns per-owner totals of one category for the week, one row per owner_uid.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where week = :week and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by account desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsByWeekAndCategory(String week, String cid, String uid, String bid);

    /**
     * Returns per-owner totals of one type over the two-branch window, largest total first.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by total desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsInRangeByTypeOrdered(String year, String month, String endYear, String endMonth, String day, String type, String uid, String bid);

    /**
     * Returns per-owner totals of one category over the two-branch window.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by account desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsInRangeByCategory(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns per-owner totals of one category for the year.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total,owner_uid from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by account desc")
    List<LedgerCategoryTotalDetail> getOwnerTotalsByYearAndCategory(String year, String cid, String uid, String bid);

    /**
     * Year total for one type, counting only records whose db_status is not 2. sum() gives NULL
     * when nothing matches.
     */
    @Query("select sum(account) from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2")
    double sumByYearAndType(String year, String type, String uid, String bid);

    /**
     * Returns the largest single record amount of the category in the year, not a sum per day or
     * per category.
     */
    @Query("select max(account) from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 ")
    double maxAccountByYearAndCategory(String year, String cid, String uid, String bid);

    /**
     * Year total of one category, with the same filters as maxAccountByYearAndCategory.
     */
    @Query("select sum(account) from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2")
    double sumAccountByYearAndCategory(String year, String cid, String uid, String bid);

    /**
     * Returns the largest single record of the category in the week. The parameter is named
     * categoryId but is bound into the cid comparison.
     */
    @Query("select max(account) from account_category_detail where week = :week and cid = :categoryId and db_status <> 2 and uid = :uid and bid = :bid ")
    double maxAccountByWeekAndCategory(String week, String categoryId, String uid, String bid);

    /**
     * Week total of one category, leaving out rows with status 2.
     */
    @Query("select sum(account) from account_category_detail where week = :week and cid = :cid and uid = :uid and bid = :bid and db_status <> 2")
    double sumByWeekAndCategory(String week, String cid, String uid, String bid);

    /**
     * Compares whole dates built with SQLite date(), which parses only the YYYY-MM-DD form with
     * two-digit month and day. Stored parts or arguments in another form make date() NULL, and the
     * row then fails the test. The start day is included and the same day in the end month is not.
     * Unlike the two-branch windows, this one also covers any months in between. Returns one row
     * per day, with no db_status filter.
     */
    @Query("select sum(account) as month_total,year,month,day from account_category_detail where date(year||'-'||month||'-'||day) >= date(:startYear||'-'||:startMonth||'-'||:day) and date(year||'-'||month||'-'||day) < date(:endYear||'-'||:endMonth||'-'||:day) and category_type_main = :categoryType and uid = :uid and bid = :bid group by year,month,day order by year,month desc")
    List<LedgerGetMonthTrend> getMonthTrend(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryType, String uid, int bid);

    /**
     * Adds a third branch for later months of the start year. The window therefore runs from day D
     * of the start month to the end of the start year, plus the days before D in the end month.
     * With startMonth 4 and an end in the next year, months 5 to 12 of the start year are fully
     * included. Returns one row per type per day, holding that day's total.
     */
    @Query("select year, month,day,category_type_main,sum(account) as total from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :startYear and month > :startMonth) or (year = :endYear and month = :endMonth and day < :day)) and db_status <> 2 and uid = :uid and bid = :bid group by category_type_main, year,month,day order by month desc")
    List<LedgerMonthListExpensesIncomTotal> getMonthlyTypeTotalsInRange(String startYear, String startMonth, String endYear, String endMonth, String day, String uid, int bid);

    /**
     * Returns per-category totals of one type over the window, largest first. cid is renamed
     * category_id to match LedgerCategoryMonthTotal. No db_status filter here, so rows with status
     * 2 are summed.
     */
    @Query("select sum(account) as c_total , cid as category_id, category_name, icon_name, year,month from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :categoryType and uid = :uid and bid = :bid group by category_id order by c_total desc")
    List<LedgerCategoryMonthTotal> getCategoryMonthTotalsInRange(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryType, String uid, int bid);

    /**
     * Groups by the finer category_type rather than category_type_main, giving one row per
     * category_type value. category_type_main comes from one record of each group. day follows the
     * start month in the parameter list, while most range queries take it after the end month.
     */
    @Query("select sum(account) as total, category_type, category_type_main from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and db_status <> 2 and uid = :uid and bid = :bid group by category_type")
    List<AccountTotalByCategoryType> getAccountTypeTotal(String sYear, String sMonth, String day, String eYear, String eMonth, String uid, int bid);

    /**
     * The parameters follow the callers' order: the range with day last (a String, as in the other
     * range queries), then uid, bid and the type. Room binds by name, so the order only matters to
     * callers.
     */
    @Query("select max(account) as total from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and category_type_main = :categoryTypeMain and uid = :uid and bid = :bid and db_status <> 2")
    double maxAccountInRangeByType(String sYear, String sMonth, String eYear, String eMonth, String day, String uid, int bid, String categoryTypeMain);

    /**
     * Same parameter order as maxAccountInRangeByType.
     */
    @Query("select sum(account) from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and category_type_main = :categoryTypeMain and uid = :uid and bid = :bid and db_status <> 2")
    double sumInRangeByType(String sYear, String sMonth, String eYear, String eMonth, String day, String uid, int bid, String categoryTypeMain);

    /**
     * Pages the category's records first, then totals them. The subquery picks limit records,
     * newest first, starting at offset. The join matches each one back to itself by record_id and
     * date parts, and the outer query sums them per day and category_type_main. A day whose
     * records fall on two pages gets a partial sum on each page. With limit 20 and offset 20,
     * records 21 to 40 are summed.
     */
    @Query("select a.record_id as record_id, a.date as date, a.client_id as client_id,sum(a.account) as sum_account,a.year as year,a.month as month,a.day as day,a.category_name as category_name,a.category_type_main as category_type_main,a.category_type as category_type from account_category_detail as a INNER join (select * from account_category_detail where cid = :cid and db_status <> 2 and uid = :uid and bid = :bid order by date(year||'-'||month||'-'||day) desc, date desc limit :limit offset :offset) b on b.day = a.day and b.month = a.month and b.year = a.year and b.record_id = a.record_id  group by a.year,a.month,a.day,a.category_type_main order by date(a.year||'-'||a.month||'-'||a.day) desc, a.date desc")
    List<ExpensesIncomeTotalByDay> getDailyTotalsByCategoryPage(String cid, String uid, int bid, int limit, int offset);

    /**
     * Has no date filter. It sums every record not in status 2 per category_type_main across all
     * years. year and category_type are bare columns from one record of each group, and
     * category_type is selected twice.
     */
    @Query("select year, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where db_status <> 2 and uid = :uid and bid = :bid group by category_type_main")
    List<LedgerYearExpensesIncomTotal> getYearTypeTotalsByUser(String uid, int bid);

    /**
     * Returns one row per category_type_main over the two-branch window, with year and month taken
     * from one record of each group. day is the third parameter here, before the end year and
     * month.
     */
    @Query("select year, month, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and db_status <> 2 and uid = :uid and bid = :bid group by category_type_main")
    List<LedgerYearMonthExpensesIncomeTotal> getYearMonthTotalsByUser(String startYear, String startMonth, String day, String endYear, String endMonth, String uid, int bid);

    /**
     * Uses the three-branch window of getMonthlyTypeTotalsInRange, but collapses it to one total
     * per category_type_main.
     */
    @Query("select year, category_type_main, category_type, sum(account) as total,category_type from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :startYear and month > :startMonth) or (year = :endYear and month = :endMonth and day < :day)) and db_status <> 2 and uid = :uid and bid = :bid group by category_type_main")
    List<LedgerYearExpensesIncomTotal> getYearTypeTotals(String startYear, String startMonth, String endYear, String endMonth, String day, String uid, int bid);

    /**
     * The inner query sums one type per day over the window. The outer max() picks the largest
     * daily sum, and SQLite fills the bare year, month, day and category_name from that same
     * winning row. Daily sums of 12, 40 and 25 return 40 with that day's date. No db_status
     * filter.
     */
    @Query("select max(account) as account,year,month,day,category_name from (select sum(account) as account,year,month,day,category_name from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :category_type_main and uid = :uid and bid = :bid group by year,month,day order by day asc)")
    LedgerGetOneDayTopByMonth getTopByMonthGetDay(String startYear, String startMonth, String day, String endYear, String endMonth, String category_type_main, String uid, int bid);

    /**
     * Total for one type on one exact day. No db_status filter.
     */
    @Query("select sum(account) from account_category_detail where category_type_main= :category_type_main and year = :year and month = :month and day = :day and uid = :uid and bid = :bid")
    double sumByTypeAndDay(String category_type_main, String year, String month, String day, String uid, int bid);

    /**
     * Whole-month total for one type, with neither a day filter nor a db_status filter.
     */
    @Query("select sum(account) from account_category_detail where category_type_main = :category_type_main and year = :year and month = :month and uid = :uid and bid = :bid")
    double sumByTypeYearMonth(String category_type_main, String year, String month, String uid, int bid);

    /**
     * Returns the three largest single records of the type on one day, largest first.
     */
    @Query("select * from account_category_detail where category_type_main = :category_type_main and year = :year and month = :month and day = :day and uid = :uid and bid = :bid order by account desc limit 3")
    List<LedgerAccountCategoryDetail> getTopRecordsByTypeAndDay(String category_type_main, String year, String month, String day, String uid, int bid);

    /**
     * Returns the three largest single records of the type in the month, largest first.
     */
    @Query("select * from account_category_detail where category_type_main = :category_type_main and year = :year and month = :month and uid = :uid and bid = :bid order by account desc limit 3")
    List<LedgerAccountCategoryDetail> getTopRecordsByTypeAndMonth(String category_type_main, String year, String month, String uid, int bid);

    /**
     * Returns the expense total over the two-branch window, with the type fixed to 'expenses'. day
     * comes right after sMonth in the parameter list, and rows with status 2 are not excluded.
     */
    @Query("select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = :uid and bid = :bid and ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day))")
    double getDayExpenses(String uid, int bid, String sYear, String sMonth, String day, String eYear, String eMonth);

    /**
     * Uses the same filters as sumInRangeByType, but type comes before uid and bid is a String.
     */
    @Query("select sum(account) from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2")
    double sumTypeInRange(String year, String month, String endYear, String endMonth, String day, String type, String uid, String bid);

    /**
     * The inner query sums each category over the window, and the outer max() keeps the largest of
     * those sums. Category totals of 30, 55 and 12 give 55. The inner order by does not change
     * what max() returns.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by cid order by year,month,day desc,date asc)")
    double maxCategoryTotalInRange(String year, String month, String endYear, String endMonth, String day, String type, String uid, String bid);

    /**
     * Same as maxCategoryTotalInRange, but the inner sums are per owner instead of per category.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)")
    double maxOwnerTotalInRangeByType(String year, String month, String endYear, String endMonth, String day, String type, String uid, String bid);

    /**
     * Returns the largest per-owner sum within one category over the window.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)")
    double maxOwnerTotalInRangeByCategory(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns the largest per-category sum of one type for the week.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where week = :week and category_type_main = :category_type_main and db_status <> 2 and uid = :uid and bid = :bid  group by cid order by year desc,month desc,day desc,date asc)")
    double maxCategoryTotalByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Returns the largest per-owner sum of one type for the week.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where week = :week and category_type_main = :category_type_main and db_status <> 2 and uid = :uid and bid = :bid  group by owner_uid order by year desc,month desc,day desc,date asc)")
    double maxOwnerTotalByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Returns the largest per-owner sum of one category for the week. categoryId is bound into the
     * cid comparison.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where week = :week and cid = :categoryId and db_status <> 2 and uid = :uid and bid = :bid  group by owner_uid order by year desc,month desc,day desc,date asc)")
    double maxOwnerTotalByWeekAndCategory(String week, String categoryId, String uid, String bid);

    /**
     * Week total of one type, with the same filters as the week max queries above.
     */
    @Query("select sum(account) from account_category_detail where week = :week and category_type_main = :category_type_main and uid = :uid and bid = :bid and db_status <> 2")
    double sumByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Returns the largest per-owner sum of one category for the year.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)")
    double maxOwnerTotalByYearAndCategory(String year, String cid, String uid, String bid);

    /**
     * Returns the largest per-owner sum of one type for the year.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by owner_uid order by year,month,day desc,date asc)")
    double maxOwnerTotalByYearAndType(String year, String type, String uid, String bid);

    /**
     * Returns the largest per-category sum of one type for the year.
     */
    @Query("select max(total) from (select sum(account) as total from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by cid order by year,month,day desc,date asc)")
    double maxCategoryTotalByYearAndType(String year, String type, String uid, String bid);

    /**
     * Total of one category over the two-branch window, leaving out rows with status 2.
     */
    @Query("select sum(account) from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2")
    double sumAccountInRangeByCategory(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns the largest single record of the category over the two-branch window.
     */
    @Query("select max(account) from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 ")
    double maxAccountInRangeByCategory(String year, String month, String endYear, String endMonth, String day, String cid, String uid, String bid);

    /**
     * Returns the three largest records of one category in the month. No db_status filter.
     */
    @Query("select * from account_category_detail where cid = :category_id and year = :year and month = :month and uid = :uid and bid = :bid order by account desc limit 3")
    List<LedgerAccountCategoryDetail> getTopRecordsByCategory(String category_id, String year, String month, String uid, int bid);

    /**
     * Returns the three largest records of one category on one exact day.
     */
    @Query("select * from account_category_detail where cid = :category_id and year = :year and month = :month and day = :day and uid = :uid and bid = :bid order by account desc limit 3")
    List<LedgerAccountCategoryDetail> getTopRecordsByCategoryOnDay(String category_id, String year, String month, String day, String uid, int bid);

    /**
     * Month total for one category, including rows with status 2.
     */
    @Query("select sum(account) from account_category_detail where cid = :category_id and year = :year and month = :month and uid = :uid and bid = :bid")
    double sumByCategoryYearMonth(String category_id, String year, String month, String uid, int bid);

    /**
     * Total for one category on one exact day, including rows with status 2.
     */
    @Query("select sum(account) from account_category_detail where cid= :category_id and year = :year and month = :month and day = :day and uid = :uid and bid = :bid")
    double sumByCategoryYearMonthDay(String category_id, String year, String month, String day, String uid, int bid);

    /**
     * Returns the newest records first, ordered by the date parts and then sort_time within a day,
     * capped at limit. Rows with status 2 are included.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid order by year desc ,month desc, day desc, sort_time desc limit :limit")
    List<LedgerAccountCategoryDetail> getRecentRecords(String uid, int bid, int limit);

    /**
     * Returns per-month totals of one category for the year, largest first. Only month and total
     * describe the group; the other bare columns come from one record of each month.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = :year and cid = :cid and uid = :uid and bid = :bid and db_status <> 2 group by month order by total desc")
    List<LedgerCategoryTotalDetail> getMonthlyCategoryTotals(String year, String cid, String uid, String bid);

    /**
     * Returns per-month totals of one category_type_main for the year, largest first.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where year = :year and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by month order by total desc")
    List<LedgerCategoryTotalDetail> getMonthlyTypeTotals(String year, String type, String uid, String bid);

    /**
     * The left join keeps records that have no remark_image row, leaving local_path and
     * server_path NULL. group by a.client_id folds a record with several images into one row,
     * whose paths come from one of those images. Rows are ordered by sort_time, newest first.
     */
    @Query("select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where a.year = :year and a.month = :month and a.day = :day and a.db_status <> 2 and a.uid = :uid and a.bid = :bid group by a.client_id order by a.sort_time desc")
    List<LedgerAccountCategoryRemarkDetail> getRemarkDetailsByDate(String year, String month, String day, String uid, int bid);

    /**
     * Returns the same rows as getRemarkDetailsByDate. The year, month and day keys are constant
     * within one day, so the order is in effect sort_time descending.
     */
    @Query("select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where a.year = :year and a.month = :month and a.day = :day and a.db_status <> 2 and a.uid = :uid and a.bid = :bid group by a.client_id order by a.year desc,a.month desc,a.day desc,a.sort_time desc")
    List<LedgerAccountCategoryRemarkDetail> getRemarksByTime(String year, String month, String day, String uid, int bid);

    /**
     * Pages one category's records with their image paths, newest date first. limit and offset
     * apply after grouping by client_id, so each record counts once toward the page size. The
     * date() ordering needs the YYYY-MM-DD form.
     */
    @Query("select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id)  where a.cid = :cid and a.db_status <> 2 and a.uid = :uid and a.bid = :bid group by a.client_id order by date(year||'-'||month||'-'||day) desc, date desc limit :limit offset :offset")
    List<LedgerAccountCategoryRemarkDetail> getRemarkQueryByCategoryTimeLimit(String cid, String uid, int bid, int limit, int offset);

    /**
     * Returns remark details for every record in the two-branch window, newest first by date, then
     * sort_time.
     */
    @Query("select a.record_id as record_id,a.client_id as client_id,a.server_id as server_id,a.account as account,a.year as year,a.month as month,a.day as day,a.week as week,a.date as date,a.date_s as date_s,a.sort_time as sort_time,a.remark as remark,a.auto_tally as auto_tally,a.db_status as db_status,a.uid as uid,a.cid as cid,a.bid as bid,a.category_name as category_name,a.icon_name as icon_name,a.icon_url as icon_url,a.category_type as category_type,a.category_type_main as category_type_main,r.local_path as local_path,r.server_path as server_path,a.owner_uid as owner_uid from account_category_detail as a left join remark_image as r on (a.client_id = r.client_id) where ((a.year = :sYear and a.month = :sMonth and a.day >= :day) or (a.year = :eYear and a.month = :eMonth and a.day < :day)) and a.db_status <> 2 and a.uid = :uid and a.bid = :bid group by a.client_id order by a.year desc,a.month desc,a.day desc,a.sort_time desc")
    List<LedgerAccountCategoryRemarkDetail> getRemarkDetailsInRange(String sYear, String sMonth, String eYear, String eMonth, String day, String uid, int bid);

    /**
     * The limit applies after sorting by amount, largest first.
     */
    @Query("select * from account_category_detail where category_type_main = :categoryType and ((year = :startYear and month = :startMonth and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and uid = :uid and bid = :bid order by account desc limit :limit")
    List<LedgerAccountCategoryDetail> getTopRecordsInRangeByType(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryType, int limit, String uid, int bid);

    /**
     * Pages records of one type in the window by amount, largest first, with date descending as
     * the tie-break. offset counts records, so limit 20 with offset 40 gives the third page. No
     * db_status filter.
     */
    @Query("select * from account_category_detail where ((year = :startYear and month = :startMonth and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :categoryType and uid = :uid and bid = :bid order by account desc, year desc, month desc, day desc limit :limit offset :offset")
    List<LedgerAccountCategoryDetail> getRecordsInRangePage(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryType, String uid, int bid,int limit, int offset);

    /**
     * Same parameter order as maxAccountInRangeByType.
     */
    @Query("select * from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and category_type_main = :categoryTypeMain and uid = :uid and bid = :bid and db_status <> 2 order by account desc, year desc, month desc, day desc")
    List<LedgerAccountCategoryDetail> getRecordsInRangeOrdered(String sYear, String sMonth, String eYear, String eMonth, String day, String uid, int bid, String categoryTypeMain);

    /**
     * Same parameter order as maxAccountInRangeByType. sort_time breaks ties within a day, newest
     * first.
     */
    @Query("select * from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and category_type_main = :categoryTypeMain and uid = :uid and bid = :bid and db_status <> 2 order by year desc, month desc, day desc, sort_time desc")
    List<LedgerAccountCategoryDetail> getRecordsInRangeByType(String sYear, String sMonth, String eYear, String eMonth, String day, String uid, int bid, String categoryTypeMain);

    /**
     * Both ends are included, unlike getMonthTrend whose end is excluded. date() parsing needs the
     * YYYY-MM-DD form. No db_status filter.
     */
    @Query("select * from account_category_detail where date(year||'-'||month||'-'||day) >= date(:beginYear||'-'||:beginMonth||'-'||:beginDay) and date(year||'-'||month||'-'||day) <= date(:endYear||'-'||:endMonth||'-'||:endDay) and uid = :uid and bid = :bid order by date(year||'-'||month||'-'||day) desc")
    List<LedgerAccountCategoryDetail> getRecordsInDateRange(String beginYear, String beginMonth, String beginDay, String endYear, String endMonth, String endDay, String uid, int bid);

    /**
     * Returns the ten most frequent non-empty remarks for the category name, with count(remark)
     * for each distinct remark, most used first. The later sort keys are bare columns from one
     * record of each remark group. Matching is on category_name, not cid.
     */
    @Query("select remark, category_name, count(remark) as count from account_category_detail where category_name = :categoryName and remark <> '' and remark is not null and uid = :uid and bid = :bid group by remark order by count desc, year desc,month desc,day desc, sort_time desc limit 10")
    List<LedgerCategoryRemark> getCategoryRemarkList(String categoryName, String uid, int bid);

    /**
     * Reads category details from book_category_detail rather than from records, so the row can
     * exist even when the category has no records. It returns null when no category row matches.
     */
    @Query("select cid, category_name, category_type, icon_name from book_category_detail where category_type_main = 'expenses' and cid = :cid and uid = :uid and bid = :bid")
    LedgerAccountCategoryTotal getExpensesCategory(long cid, String uid, int bid);

    /**
     * An aggregate without group by always yields one row in SQLite. Even when the category has no
     * records in the year, a row comes back with NULL in the total and the bare columns.
     */
    @Query("select cid, category_name, category_type, icon_name, sum(account) as total from account_category_detail where category_type_main = 'expenses' and cid = :cid and uid = :uid and bid = :bid and year = :year")
    LedgerAccountCategoryTotal getExpensesCategoryTotalByYear(long cid, String uid, int bid, String year);

    /**
     * Works like getExpensesCategoryTotalByYear, but over the two-branch window.
     */
    @Query("select cid, category_name, category_type, icon_name, sum(account) as total from account_category_detail where category_type_main = 'expenses' and cid = :cid and uid = :uid and bid = :bid and ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day))")
    LedgerAccountCategoryTotal getExpensesCategoryTotalInRange(long cid, String uid, int bid, String sYear, String sMonth, String day, String eYear, String eMonth);

    /**
     * The inner join with book_category on cid, uid and bid keeps only categories that have at
     * least one record and a book_category row. count(a.cid) is the number of records per
     * category, and rows follow corder ascending.
     */
    @Query("select a.category_name, a.icon_name, a.cid, a.category_type, count(a.cid) as count from account_category_detail as a join book_category as b on a.cid=b.cid and a.uid=b.uid and a.bid = b.bid where a.uid = :uid and a.bid = :bid and category_type_main=:category_type_main group by a.cid order by corder asc")
    List<ChangeSelectBean> getCategoryUsageCounts(String uid, int bid, String category_type_main);

    /**
     * Returns one row per type per year across all records, newest year first. month and day come
     * from one record of each group.
     */
    @Query("select year, month,day,category_type_main,sum(account) as total from account_category_detail where db_status <> 2 and uid = :uid and bid = :bid group by category_type_main, year order by year desc")
    List<LedgerMonthListExpensesIncomTotal> getYearlyTypeTotalsByUser(String uid, int bid);

    /**
     * Runs a query built by the caller. Room cannot check it at build time, and the caller must
     * close the returned Cursor.
     */
    @RawQuery
    Cursor rawQuery(SupportSQLiteQuery query);

    /**
     * Same form as rawQuery: a caller-built query returning a Cursor that the caller closes.
     */
    @RawQuery
    Cursor rawQueryCursor(SupportSQLiteQuery query);

    /**
     * Returns one day's totals per category_type_main, so there is at most one row per type.
     * record_id, date, client_id and category_name come from one record of each group.
     */
    @Query("select record_id, date, client_id,sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where year = :year and month = :month and day = :day and db_status <> 2 and uid = :uid and bid = :bid group by day,category_type_main order by year,month,day desc, sort_time desc")
    List<ExpensesIncomeTotalByDay> getDayTypeTotalsByDate(String year, String month, String day, String uid, int bid);

    /**
     * Same grouping as getDayTypeTotalsByDate, ordered only by the sort_time of each group's
     * representative record.
     */
    @Query("select record_id, date, client_id, sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where year = :year and month = :month and day = :day and db_status <> 2 and uid = :uid and bid = :bid group by day,category_type_main order by sort_time desc")
    List<ExpensesIncomeTotalByDay> getDayTypeTotalsByDateSorted(String year, String month, String day, String uid, int bid);

    /**
     * Groups by day number and type over the two-branch window. The halves never share a day
     * number, so each group holds one calendar day.
     */
    @Query("select record_id, date, client_id, sum(account) as sum_account,year,month,day,category_name,category_type_main,category_type from account_category_detail where ((year = :sYear and month = :sMonth and day >= :day) or (year = :eYear and month = :eMonth and day < :day)) and db_status <> 2 and uid = :uid and bid = :bid group by day,category_type_main order by year desc,month desc,day desc, sort_time desc")
    List<ExpensesIncomeTotalByDay> getDayTypeTotalsInRange(String sYear, String sMonth, String day, String eYear, String eMonth, String uid, int bid);

    /**
     * Returns per-day, per-type totals for one month in day order, with no db_status filter. A day
     * with both expenses and income gives two rows for that day.
     */
    @Query("select category_type_main, day, sum(account) as total from account_category_detail where year = :year and month = :month and uid = :uid and bid = :bid group by day, category_type_main order by day asc")
    List<LedgerDayAccountBean> getDayTypeTotalsByMonth(String year, String month, String uid, int bid);

    /**
     * Returns the most recent record date on or before the given date, or null when there is none.
     * date() needs two-digit month and day parts.
     */
    @Query("select year,month,day from account_category_detail where date(year||'-'||month||'-'||day) <= date(:year||'-'||:month||'-'||:day) and uid = :uid and bid = :bid order by year desc,month desc,day desc limit 1")
    FirstOrLastDate getLatestDateOnOrBefore(String year, String month, String day, String uid, int bid);

    /**
     * Returns the distinct day values that have any record in the month, rows with status 2
     * included.
     */
    @Query("select day from account_category_detail where year = :year and month = :month and uid = :uid and bid = :bid group by day")
    List<String> getRecordDaysByMonth(String year, String month, String uid, int bid);

    /**
     * Returns one representative record per calendar day that has records of the category, oldest
     * first.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid and cid = :cid group by year, month, day order by year,month,day")
    List<LedgerAccountCategoryDetail> getDayGroupsByCategory(String uid, String bid, String cid);

    /**
     * Returns one representative record per week value, ordered by that record's date parts.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid group by week order by year,month,day")
    List<LedgerAccountCategoryDetail> getWeekGroups(String uid, String bid);

    /**
     * Returns one representative record per calendar day across all categories, oldest first.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid group by year, month, day order by year,month,day")
    List<LedgerAccountCategoryDetail> getDayGroups(String uid, String bid);

    /**
     * Returns one representative record per year across all categories.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid group by year order by year,month,day")
    List<LedgerAccountCategoryDetail> getYearGroups(String uid, String bid);

    /**
     * Returns one representative record per week value for the category.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid and cid = :cid group by week order by year,month,day")
    List<LedgerAccountCategoryDetail> getWeekGroupsByCategory(String uid, String bid, String cid);

    /**
     * Returns one representative record per year for the category.
     */
    @Query("select * from account_category_detail where uid = :uid and bid = :bid and cid = :cid group by year order by year,month,day")
    List<LedgerAccountCategoryDetail> getYearGroupsByCategory(String uid, String bid, String cid);

    /**
     * Returns per-day totals of one type within the week.
     */
    @Query("select client_id, day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where week = :week and category_type_main = :category_type_main and uid = :uid and bid = :bid and db_status <> 2 group by day order by account desc")
    List<LedgerCategoryTotalDetail> getDailyTotalsByWeekAndType(String week, String category_type_main, String uid, String bid);

    /**
     * Returns per-day totals of one type over the two-branch window. day is the third parameter
     * here, before endYear, while getCategoryTotalsInRangeByType takes it fifth.
     */
    @Query("select client_id,day,week,month,year,remark,category_name,cid,category_type, icon_name,sum(account) as total from account_category_detail where ((year = :year and month = :month and day >= :day) or (year = :endYear and month = :endMonth and day < :day)) and category_type_main = :type and uid = :uid and bid = :bid and db_status <> 2 group by day order by total desc")
    List<LedgerCategoryTotalDetail> getDailyTotalsInRangeByType(String year, String month, String day, String endYear, String endMonth, String type, String uid, String bid);

    /**
     * Looks up a record by client_id for one user, without limiting it to a book. limit 1 keeps a
     * single row if client_id repeats, and Room returns null when nothing matches.
     */
    @Query("select * from account_category_detail where client_id =:client_id and  uid = :uid limit 1")
    LedgerAccountCategoryDetail getByClientId(String client_id, String uid);
}
