package com.fennovo.jizhang.db.dao;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.BudgetCategory;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.GetMonthTrend;
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.bean.YearMonthExpensesIncomeTotal;
import com.fennovo.jizhang.utils.MoneyFormatter;

import solnovan.a;
import d.m.b.c_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-side statistics queries and a few write and cleanup helpers over the accounting tables.
 * Every Observable it returns delivers on the Android main thread, so subscribers may touch views
 * directly.
 */
public class AccountStatsRepository implements DetailRepository {

    a database;

    @Override
    public Observable<Double> getDailyCategoryTotal(String categoryTypeMain, String year, String month, String day, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        // each member's records only count from the first day of the month they joined the book
        String[] sinceDates = substring(uidSince, otherUidSince);
        // The 13 values line up, in order, with the 13 placeholders in the SQL below. Each
        // member's start date is built as year, month and "01". Keep each member's pair next to
        // that member's uid if the query is edited.
        String[] args = {categoryTypeMain, year, month, day, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid};
        // SQLite date() only parses zero-padded YYYY-MM-DD text. A month or day stored as "3"
        // instead of "03" makes date() return NULL, and that row then falls out of both member
        // branches.
        return database.e("account_detail",
                "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                args)
                .c(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        // sum() yields NULL when no row matches, so an empty day is reported as
                        // 0.0 rather than null.
                        Double total = AccountDetail.FACTORY.getTop3TotalByCategoryTypeMapper().map(cursor);
                        return total == null ? 0.0 : total;
                    }
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getDailyCategoryTotals(String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain, String uid, String bid) {
        // The period runs from startDay of one month up to, but not including, startDay of the
        // next. For example, startDay "05", 2024-03 and 2024-04 cover March 5 to April 4. Rows
        // with db_status 2 are left out, and the groups come back largest total first.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;",
                year, month, startDay, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearMonthSummary(String startYear, String startMonth, String endYear, String endMonth, String startDay, String uid, String bid) {
        c_2 getYearMonthExpensesIncomeTotalFactory = AccountDetail.FACTORY.getYearMonthExpensesIncomeTotal(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        return database.e("account_detail", getYearMonthExpensesIncomeTotalFactory.a, getYearMonthExpensesIncomeTotalFactory.b)
                .a(new Function<Cursor, YearMonthExpensesIncomeTotal>() {
                    @Override
                    public YearMonthExpensesIncomeTotal apply(@NonNull Cursor cursor) throws Exception {
                        return YearMonthExpensesIncomeTotal.MAPPER.map(cursor);
                    }
                })
                .map(new Function<List<YearMonthExpensesIncomeTotal>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(@io.reactivex.annotations.NonNull List<YearMonthExpensesIncomeTotal> yearMonthExpensesIncomeTotals) throws Exception {
                        // The "income" and "expenses" keys are only present when a row of that
                        // type exists. "surplus", "year", "month" and "uid" are always put, and
                        // year and month stay null when there are no rows.
                        Map<String, String> map = new HashMap<>();
                        BigDecimal expensesTotal = new BigDecimal(0.0);
                        BigDecimal incomeTotal = new BigDecimal(0.0);
                        String year = null;
                        String month = null;
                        for (YearMonthExpensesIncomeTotal totals : yearMonthExpensesIncomeTotals) {
                            // Any category_type_main other than "income" is counted as expenses.
                            // If several rows share a type, the last one overwrites the earlier
                            // ones.
                            if ("income".equals(totals.category_type_main())) {
                                incomeTotal = new BigDecimal(totals.total());
                                map.put("income", MoneyFormatter.twoDecimalFormat.format(totals.total()));
                            } else {
                                expensesTotal = new BigDecimal(totals.total());
                                map.put("expenses", MoneyFormatter.twoDecimalFormat.format(totals.total()));
                            }
                            year = totals.year();
                            month = totals.month();
                        }

                        // Surplus is income minus expenses. For example, income 500 and expenses
                        // 120.5 give 379.5, formatted with MoneyFormatter.twoDecimalFormat. A side
                        // with no row counts as 0.
                        BigDecimal subtract = incomeTotal.subtract(expensesTotal);
                        map.put("surplus", MoneyFormatter.twoDecimalFormat.format(subtract));
                        map.put("year", year);
                        map.put("month", month);
                        map.put("uid", uid);
                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetails2(String categoryTypeMain, String year, String month, String day, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        // Uses the same 13-argument layout as getDailyCategoryTotal. Only the three largest single
        // records of the day are returned.
        String[] sinceDates = substring(uidSince, otherUidSince);
        String[] args = {categoryTypeMain, year, month, day, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid};
        return database.e("account_detail",
                "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;",
                args)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<GetMonthTrend>> getMonthTrend(String uid, String bid, String year, String month, String categoryTypeMain, String excludeCategories, String nextYear, String nextMonth, String categoryName) {
        c_2 getMonthTrendFactory = AccountDetail.FACTORY.getMonthTrend(uid, bid, year, month, categoryTypeMain, excludeCategories, nextYear, nextMonth, categoryName);
        return database.e("account_detail", getMonthTrendFactory.a, getMonthTrendFactory.b)
                .a(new Function<Cursor, GetMonthTrend>() {
                    @Override
                    public GetMonthTrend apply(Cursor cursor) throws Exception {
                        return GetMonthTrend.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getAllWeeksByCategoryId(String categoryId, String uid, String bid) {
        c_2 getAllWeeksFactory = AccountDetail.FACTORY.getAllWeeksFromFirstToNowByCategoryId(categoryId, uid, bid);
        return database.e("account_detail", getAllWeeksFactory.a, getAllWeeksFactory.b)
                .a(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Map<String, BudgetCategory> getBudgetCategories(String categoryId, String uid, String bid, String year, String month, String nextYear, String nextMonth, String startDay) {
        // A window that starts and ends in the same month is handled by getExpenseBudgetCategories
        // instead of the cross-month query below.
        if (year.equals(nextYear) && month.equals(nextMonth)) {
            return getExpenseBudgetCategories(categoryId, uid, bid, year, month);
        }

        String[] args = {categoryId, uid, bid, year, month, startDay, nextYear, nextMonth, startDay};

        // There is no group by, so SQLite returns exactly one row even when nothing matches, with
        // null name and id columns. The map therefore holds at most one entry, keyed by the
        // category_id read back from that row.
        String sql = "select category_name, category_id, icon_name, sum(account) as c_total from account_category_detail where category_type_main = 'expenses' and category_id = ? and uid = ? and bid = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?))";

        Cursor cursor = null;
        Map<String, BudgetCategory> budgetCategoryMap = new HashMap<>();
        try {
            cursor = database.query(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    BudgetCategory budgetCategory = new BudgetCategory();
                    budgetCategory.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                    budgetCategory.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                    budgetCategory.setCategoryIcon(cursor.getString(cursor.getColumnIndex("icon_name")));
                    budgetCategory.setCategoryTotal(cursor.getDouble(cursor.getColumnIndex("c_total")));
                    budgetCategoryMap.put(budgetCategory.getCategoryId(), budgetCategory);
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed on every path, including when reading a column throws.
            if (cursor != null) cursor.close();
        }

        return budgetCategoryMap;
    }

    @Override
    public Observable<Double> getTop3TotalByCategoryType(String year, String month, String day, String uid, String bid, String categoryTypeMain) {
        c_2 getTop3TotalByCategoryTypeFactory = AccountDetail.FACTORY.getTop3TotalByCategoryType(year, month, day, uid, bid, categoryTypeMain);
        return database.e("account_detail", getTop3TotalByCategoryTypeFactory.a, getTop3TotalByCategoryTypeFactory.b)
                .c(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getTop3TotalByCategoryTypeMapper().map(cursor);
                        return total == null ? 0.0 : total;
                    }
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxTotalByYear(String year, String categoryName, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        // The four values from substring are two year/month pairs, the first for uid and the
        // second for otherUid.
        String[] month2 = substring(uidSince, otherUidSince);
        // The inner query sums per uid, so the result is the larger of the two members' yearly
        // totals, not their combined total.
        return database.e("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, categoryName, categoryTypeMain, uid, month2[0], month2[1], "01", otherUid, month2[2], month2[3], "01", bid)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getMaxByYearMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getMonthlyCategoryTotals(String year, String categoryTypeMain, String uid, String bid) {
        // One row per month of the year, sorted by total, largest first. Rows with db_status 2 are
        // excluded.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;",
                year, categoryTypeMain, uid, bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeeklyCategoryDetails(String week, String categoryName, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid, String sortType) {
        String[] sinceDates = substring(uidSince, otherUidSince);
        String sql;
        // Only the exact value "date" sorts newest first, by year, month, day and then date. Any
        // other sortType, including null, sorts by amount, largest first.
        if ("date".equals(sortType)) {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id, category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
        } else {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
        }
        return database.e("account_detail", sql, week, categoryName, categoryTypeMain, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void deleteByServerIds(String uid, String bid, List<String> serverIds) {
        // All deletes for all ids run in one transaction.
        a.g_2 transaction = database.x();
        try {
            for (String serverId : serverIds) {
                database.j("delete from account_detail_delete where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
                // This does not depend on serverId, so it is repeated on every iteration. The
                // repeats delete nothing further. With an empty list, even these rows are kept.
                database.j("delete from account_detail_delete where uid = ? and bid = ? and server_id is null", uid, bid);
                database.j("delete from account_detail where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
                database.j("delete from remark_image where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
            }
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> getDetailsWithDailyTotals(String startYear, String startMonth, String endYear, String endMonth, String startDay, String uid, String bid) {
        // A same-month window goes to getMonthDetailsWithDailyTotals. Otherwise the record list
        // and the per-day expense/income totals are queried separately and then merged.
        if (startYear.equals(endYear) && startMonth.equals(endMonth)) {
            return getMonthDetailsWithDailyTotals(startYear, startMonth, uid, bid);
        }
        List<String> tables = new ArrayList<>();
        tables.add("account_detail");
        c_2 accountDetailByYearMonth = AccountDetail.FACTORY.getAccountDetailByYearMonth(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        Observable details = database.d(tables, accountDetailByYearMonth.a, accountDetailByYearMonth.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                })
                .map(DetailListMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        c_2 expensesIncomeTotalEveryDay = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDay(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        return combineDetailsWithDailyTotals(details,
                database.e("account_detail", expensesIncomeTotalEveryDay.a, expensesIncomeTotalEveryDay.b)
                        .a(new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
                            @Override
                            public ExpensesIncomeTotalEveryDay apply(@NonNull Cursor cursor) throws Exception {
                                return ExpensesIncomeTotalEveryDay.MAPPER.map(cursor);
                            }
                        })
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void deleteAllByUid(String uid) {
        // Removes everything stored for the user across all tables in one transaction. Unlike
        // deleteByServerIds, an exception propagates to the caller after end() runs.
        a.g_2 transaction = database.x();
        try {
            database.delete("account_detail", "uid=?", uid);
            database.delete("account_detail_delete", "uid=?", uid);
            database.delete("account_book", "uid=?", uid);
            database.delete("book_category", "uid=?", uid);
            database.delete("remark_image", "uid=?", uid);
            // assets_history keys the user by ah_uid, not uid.
            database.delete("assets_history", "ah_uid=?", uid);
            transaction.s();
        } finally {
            transaction.end();
        }
    }

    @Override
    public List<RemarkImage> getRemarkImages(String uid) {
        // The bid is fixed to "1", so images from any other bid are not returned.
        String[] args = {uid, "1"};
        ArrayList<RemarkImage> remarkImages = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("select * from remark_image where uid = ? and bid = ?", args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    remarkImages.add(RemarkImage.Companion.createFrom(cursor));
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) cursor.close();
        }
        return remarkImages;
    }

    @Override
    public Observable<Double> getTotalByMonth(String year, String month, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] sinceDates = substring(uidSince, otherUidSince);
        return database.e("account_detail",
                "select sum(account) from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                year, month, categoryTypeMain, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getTotalByMonthMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3DetailListByCategoryType(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid, @Nullable String bid, @Nullable String categoryTypeMain) {
        c_2 top3DetailListByCategoryType = AccountDetail.FACTORY.getTop3DetailListByCategoryType(year, month, day, uid, bid, categoryTypeMain);
        return database.e("account_detail", top3DetailListByCategoryType.a, top3DetailListByCategoryType.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTotalByYear(String year, String categoryTypeMain, String uid, String bid) {
        c_2 totalByYear = AccountDetail.FACTORY.getTotalByYear(year, categoryTypeMain, uid, bid);
        return database.e("account_detail", totalByYear.a, totalByYear.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getTotalByYearMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public AccountCategoryDetail getAccountCategoryDetail(String clientId) {
        String[] args = {clientId};
        AccountCategoryDetail detail = null;
        Cursor cursor = null;
        try {
            // The left join keeps a record that has no image. With several images, limit 1 keeps
            // only the first joined row. Returns null when the client_id is not found.
            cursor = database.query("select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where account_category_detail.client_id =  ? limit 1;",
                    args);
            if (cursor != null && cursor.moveToFirst()) {
                detail = AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        } catch (Exception e) {
            // a failed lookup returns whatever was read so far
        } finally {
            if (cursor != null) cursor.close();
        }
        return detail;
    }

    @Override
    public void updateAccountDetailAccount(Long id, Double account, String year, String month, String day, String week, long date, String uid, String clientId, String assetsName, String assetsIcon, int assetsId) {
        // Rewrites the amount, the date fields and the asset link of the record with this id.
        AccountDetailModel.UpdateAccountDetailAccount updateAccount = new AccountDetailModel.UpdateAccountDetailAccount(database.u());
        updateAccount.bind(account, year, month, day, week, date, assetsId, id);
        updateAccount.program.execute();
        // The old history entry for this record is deleted before a new one may be inserted, so a
        // record never has two entries. Removing the asset link (assetsId of 0 or less) leaves it
        // with none.
        database.delete("assets_history", "ah_uid=? and ah_client_id=?", uid, clientId);
        // a history entry is only kept when the record is linked to an asset
        if (assetsId > 0) {
            // A null asset name is stored as an empty string.
            String name = assetsName == null ? "" : assetsName;
            database.insert("assets_history", AssetsHistory.Companion.createAccount(assetsId, uid, clientId, name, assetsIcon, year, month, day, date), 5);
        }
    }

    @Override
    public Observable<GetOneDayTopByMonth> getOneDayTopByMonth(String uid, String bid, String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain) {
        // When no day matches, an object with all five fields null is emitted instead of nothing.
        c_2 oneDayTopByMonth = AccountDetail.FACTORY.getOneDayTopByMonth(year, month, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid);
        return database.e("account_detail", oneDayTopByMonth.a, oneDayTopByMonth.b)
                .c(new Function<Cursor, GetOneDayTopByMonth>() {
                    @Override
                    public GetOneDayTopByMonth apply(Cursor cursor) throws Exception {
                        return GetOneDayTopByMonth.MAPPER.map(cursor);
                    }
                }, GetOneDayTopByMonth.CREATOR.create(null, null, null, null, null))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxByMonthById(String categoryId, String year, String month, String nextYear, String nextMonth, String startDay, String uid, String bid) {
        // Uses the same startDay-to-startDay window as getDailyCategoryTotals, limited to one
        // category_id.
        c_2 maxByMonthById = AccountDetail.FACTORY.getMaxByMonthById(categoryId, year, month, nextYear, nextMonth, startDay, uid, bid);
        return database.e("account_detail", maxByMonthById.a, maxByMonthById.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

}
