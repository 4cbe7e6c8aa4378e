package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.utils.MoneyFormatter;

import solnovan.AppDatabase;
import store.sql.statement.Companion;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read-only statistics queries over account records, plus one uid assignment. Observable results
 * are delivered on the Android main thread, so subscribers must not block there.
 */
public class AccountStatsRepository implements DetailRepository {

    AppDatabase database;

    @Override
    public Observable<Map<String, Map<String, String>>> getMonthlyIncomeExpenses(String year, String yearFirstUid,
                                                                                 String yearFirstStartMonth, String yearSecondUid,
                                                                                 String yearSecondStartMonth, String bid) {
        // Elements 0 and 1 are the year and month of the first uid's lower bound, and 2 and 3 of
        // the second's. The day is bound as "01", so each bound starts on the first day of its
        // month.
        String[] yearBounds = toDateBounds(yearFirstStartMonth, yearSecondStartMonth);
        // SQLite's date() returns NULL for text that is not zero-padded YYYY-MM-DD, so stored
        // year, month and day, and the bounds, must be padded or rows drop out of the range
        // checks.
        return database.createQuery("account_detail",
                "select year, month,day,category_type_main,sum(account) as total from account_f_category_detail where year = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main, year,month,day order by month desc;",
                year, yearFirstUid, yearBounds[0], yearBounds[1], "01", yearSecondUid, yearBounds[2], yearBounds[3], "01", bid)
                .mapToList(new Function<Cursor, MonthListExpensesIncomeTotal>() {
                    @Override
                    public MonthListExpensesIncomeTotal apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return MonthListExpensesIncomeTotal.MAPPER.map(cursor);
                    }
                }).map(new Function<List<MonthListExpensesIncomeTotal>, Map<String, Map<String, String>>>() {
                    @Override
                    public Map<String, Map<String, String>> apply(@io.reactivex.annotations.NonNull List<MonthListExpensesIncomeTotal> monthListExpensesIncomeTotals) throws Exception {
                        Map<String, Map<String, String>> stringStringHashMap = new LinkedHashMap<>();
                        String dayStr = "";
                        String currentMonthStr = null;
                        BigDecimal currentMonthIncome = new BigDecimal(0d);
                        BigDecimal currentMonthExpenses = new BigDecimal(0d);
                        // Rows arrive month-descending from the query, so the LinkedHashMap keeps
                        // the latest month first. Each key is a two-digit month and each value
                        // holds "income", "expenses" and "surplus" as formatted strings.
                        for (AccountDetailModel.GetMonthListExpensesIncomeTotalByModel monthBean : monthListExpensesIncomeTotals) {
                            String currentYearStr = monthBean.year();
                            dayStr = monthBean.day();
                            String monthStr = "01";
                            if (year.equals(currentYearStr)) {
                                int currentMonth = Integer.parseInt(monthBean.month());
                                // A day below 1 is counted in the month before the row's own
                                // month. A non-numeric day or month makes parseInt throw, which
                                // ends the stream with an error.
                                if (!(Integer.parseInt(dayStr) >= 1)) {
                                    currentMonth--;
                                }
                                if (currentMonth < 10) {
                                    monthStr = "0" + currentMonth;
                                } else {
                                    monthStr = String.valueOf(currentMonth);
                                }
                            } else {
                                // rows of an earlier year are counted in January, rows of a later year in December
                                if (Integer.parseInt(year) > Integer.parseInt(currentYearStr)) {
                                    monthStr = "01";
                                } else {
                                    monthStr = "12";
                                }
                            }
                            // Running amounts are zeroed whenever the month key changes. A key
                            // that is new to the map always differs from the previous row's key,
                            // so in the else branch below the side not set by this row is already
                            // zero.
                            if (!monthStr.equals(currentMonthStr)) {
                                currentMonthIncome = new BigDecimal(0d);
                                currentMonthExpenses = new BigDecimal(0d);
                            }
                            currentMonthStr = monthStr;


                            if (stringStringHashMap.containsKey(monthStr)) {
                                Map<String, String> yearMap = stringStringHashMap.get(monthStr);
                                Double currentMonthCategoryIncomeTotal = monthBean.total();
                                // Each grouped row carries only one of income or expenses, so the
                                // other side is zeroed before adding. For example, month "03" with
                                // an expenses row of 20 and then an income row of 50 ends as
                                // income 50, expenses 20, surplus 30.
                                if ("income".equals(monthBean.category_type_main())) {
                                    currentMonthIncome = new BigDecimal(currentMonthCategoryIncomeTotal == null ?
                                            0d : currentMonthCategoryIncomeTotal);
                                    currentMonthExpenses = new BigDecimal(0);
                                } else {
                                    currentMonthIncome = new BigDecimal(0);
                                    currentMonthExpenses = new BigDecimal(currentMonthCategoryIncomeTotal == null ?
                                            0d : currentMonthCategoryIncomeTotal);
                                }
                                // The stored totals are read back from their formatted strings
                                // with Double.parseDouble. The formatter's output must therefore
                                // stay parseable, and each month accumulates two-decimal rounded
                                // values.
                                BigDecimal dbIncomeTotal = new BigDecimal(Double.parseDouble(yearMap.get("income")));
                                BigDecimal dbExpensesTotal = new BigDecimal(Double.parseDouble(yearMap.get("expenses")));
                                BigDecimal newIncomeTotal = dbIncomeTotal.add(currentMonthIncome);
                                BigDecimal newExpensesTotal = dbExpensesTotal.add(currentMonthExpenses);
                                yearMap.put("income", MoneyFormatter.twoDecimalFormat.format(newIncomeTotal));
                                yearMap.put("expenses", MoneyFormatter.twoDecimalFormat.format(newExpensesTotal));

                                BigDecimal currentMonthSurplus = (newIncomeTotal.subtract(newExpensesTotal));
                                yearMap.put("surplus", MoneyFormatter.twoDecimalFormat.format(currentMonthSurplus));
                            } else {
                                // This is the first row for this month: the map entry is created
                                // from this row alone. The surplus becomes negative when the first
                                // row is an expense.
                                Map<String, String> yearMap = new HashMap<>();
                                Double currentMonthCategoryIncomeTotal = monthBean.total();
                                if ("income".equals(monthBean.category_type_main())) {
                                    currentMonthIncome = new BigDecimal(currentMonthCategoryIncomeTotal == null ?
                                            0d : currentMonthCategoryIncomeTotal);
                                } else {
                                    currentMonthExpenses = new BigDecimal(currentMonthCategoryIncomeTotal == null ?
                                            0d : currentMonthCategoryIncomeTotal);
                                }
                                yearMap.put("income", MoneyFormatter.twoDecimalFormat.format(currentMonthIncome));
                                yearMap.put("expenses", MoneyFormatter.twoDecimalFormat.format(currentMonthExpenses));

                                BigDecimal currentMonthSurplus = (currentMonthIncome.subtract(currentMonthExpenses));
                                yearMap.put("surplus", MoneyFormatter.twoDecimalFormat.format(currentMonthSurplus));

                                stringStringHashMap.put(monthStr, yearMap);

                            }

                        }

                        return stringStringHashMap;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public AccountCategoryDetail findByClientId(String clientId) {
        // Returns null both when no row matches and when the query throws, since the exception is
        // swallowed. The cursor is closed in every case.
        Cursor cursor = null;
        try {
            cursor = database.query("select * from account_f_category_detail where client_id = ? limit 1;",
                    new String[]{clientId});
            if (cursor != null && cursor.moveToFirst()) {
                return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
            }

        } catch (Exception e) {

        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

    @Override
    public Observable<Double> observeMaxWeeklyTotal(String categoryTypeMain, String uid, String bid,
                                                    String week) {
        Companion maxByWeekById = AccountDetail.FACTORY.getMaxByWeekById(categoryTypeMain, uid, bid, week);
        return database.createQuery("account_detail"
                , maxByWeekById.statement,
                maxByWeekById.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getMaxByWeekMapper().map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void assignUidToUnowned(String uid, String bid) {
        ContentValues values = new ContentValues();
        values.put("uid", uid);
        // Only rows whose uid is the empty string are given the uid. Rows whose uid is NULL do not
        // match "uid=?" and are left unchanged.
        database.update("account_detail", values, "uid=?", new String[]{""});
    }

    @Override
    public Cursor queryAccountDetailsInRange(String startY, String startM, String startD,
                                             String endY, String endM, String endD, String uid, String firstMonth,
                                             String secondUid, String secondMonth, String bid) {
        String[] nameBounds = toDateBounds(firstMonth, secondMonth);
        // The caller receives an open cursor and must close it. Rows must fall inside the start
        // and end dates and also after the bound of whichever uid they belong to.
        return database.query("select * from account_f_category_detail where date(year||'-'||month||'-'||day)" +
                " >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)" +
                " and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                "  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and " +
                "bid = ? order by date(year||'-'||month||'-'||day) desc;",
                startY, startM, startD, endY, endM, endD, uid, nameBounds[0], nameBounds[1],
                "01", secondUid, nameBounds[2], nameBounds[3], "01", bid);
    }

    @Override
    public Double getYearlyTotal(String yearFirst, String typeMain, String uid, String firstMonth,
                                 String secondUid, String secondMonth) {
        Cursor cursor = null;
        try {
            // A NULL sum, meaning no matching rows, and any exception both produce 0.
            cursor = database.query("select sum(account) as total from account_f_category_detail where year = ? and " +
                            "category_type_main = ? and bid = ? and ((uid = ? and month >= ?) or (uid = ? and month >= ?));"
                    , new String[]{yearFirst, typeMain, "1", uid, firstMonth, secondUid, secondMonth});
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.isNull(0) ? 0d : cursor.getDouble(0);
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0d;
    }

    @Override
    public Observable<List<WeekMonthYearBean>> observeYearsFromFirstToNow(String uid, String categoryType, String categoryTypeMain) {
        Companion allYearsFromFirstToNowByCategoryId = AccountDetail.FACTORY
                .getAllYearsFromFirstToNowByCategoryId(uid, categoryType, categoryTypeMain);
        return database.createQuery("account_detail", allYearsFromFirstToNowByCategoryId.statement
                , allYearsFromFirstToNowByCategoryId.args)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.YEARS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMaxCategoryWeekTotal(String categoryId, String categoryTypeMain, String uid,
                                                          String yearFirstStartMonth,
                                                          String yearSecondUid, String yearSecondStartMonth, String bid) {
        String[] bounds = toDateBounds(yearFirstStartMonth, yearSecondStartMonth);
        // This takes the largest per-category_name weekly sum among rows within either uid's start
        // bound.
        return database.createQuery("account_detail", "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  " +
                        "and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  " +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2" +
                        " group by category_name order by year,month,day desc,date asc)",
                categoryId, categoryTypeMain, uid, bounds[0], bounds[1], "01", yearSecondUid, bounds[2],
                bounds[3], "01", bid).mapToOne(new Function<Cursor, Double>() {
            // max over no groups yields NULL, which is returned as 0 so subscribers never receive
            // null.
            @Override
            public Double apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                Double total = AccountDetail.FACTORY.getMaxByWeekMapper().map(cursor);
                return total == null ? 0 : total;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeTop3CategoryTotal(@Nullable String bid, @Nullable String uid, @Nullable String typeMain,
                                                       @Nullable String startMonth, @Nullable String startDay, @Nullable String endMonth) {
        Companion top3TotalByCategoryId = AccountDetail.FACTORY.getTop3TotalByCategoryId(
                bid, uid, typeMain, startMonth, startDay, endMonth);
        return database.createQuery("account_detail", top3TotalByCategoryId.statement,
                top3TotalByCategoryId.args).mapToOneOrDefault(new Function<Cursor, Double>() {
            @Override
            public Double apply(Cursor cursor) throws Exception {
                Double d = AccountDetail.FACTORY.getTop3TotalByCategoryIdMapper().map(cursor);
                return d == null ? 0d : d;
            }
        }, 0d).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> observeCategoryTotalsByWeek(String week, String categoryId, String uid,
                                                                             String bid, String sortType) {
        String sortSql = "";
        // Any sortType other than "date", including null, sorts by amount descending.
        if ("date".equals(sortType)) {
            sortSql = "order by year desc, month desc, day desc, date desc;";
        } else {
            sortSql = "order by account desc;";
        }
        return database.createQuery("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name" +
                        ",account,uid,ext_cid from account_category_detail where week = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 " + sortSql,
                week, categoryId, uid, bid).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> observeCategoryTotalsByDay(String firstYear, String firstMonth,
                                                                            String secondYear, String secondMonth, String startDay, String categoryId,
                                                                            String uid, String bid) {
        // This uses the same two-month window as the range above, with one total per day, largest
        // first.
        return database.createQuery("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name" +
                "," +
                "sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? " +
                "and day < ?)) and " +
                "category_id = ? and uid = ? and bid = ? and db_status <> 2" +
                " group by day order by total desc;", firstYear, firstMonth, startDay, secondYear, secondMonth, startDay, categoryId, uid,
                bid).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> observeYearMonthTotals(String firstYear, String firstMonth, String secondYear,
                                                                  String secondMonth, String uid, String bid,
                                                                  String firstMonth2) {
        // When both ends name the same year and month, the summary query is used instead of the
        // range query.
        if (firstYear.equals(secondYear) && firstMonth.equals(secondMonth)) {
            return getExpensesIncomeSummary(firstYear, firstMonth, bid, firstMonth2);
        }
        List<String> strings = new ArrayList<>();
        strings.add("account_detail");
        Companion expensesIncomeTotalByMonthId = AccountDetail.FACTORY.getExpensesIncomeTotalByYearMonth(firstYear, firstMonth,
                secondYear, secondMonth, uid, bid, firstMonth2);
        return database.createQueryForTables(strings, expensesIncomeTotalByMonthId.statement, expensesIncomeTotalByMonthId.args)
                .mapToList(cursor -> {
                    // Column 1 holds the type code and column 2 the summed amount. Each row
                    // becomes a one-entry map keyed by that code.
                    Integer typeMain = cursor.isNull(1) ? null : cursor.getInt(1);
                    Double total = cursor.isNull(2) ? null : cursor.getDouble(2);
                    Map map = new HashMap();
                    map.put(typeMain, total);
                    return map;
                }).map(maps -> {
                    Map<String, String> map = new HashMap<>();

                    BigDecimal totalExpense = new BigDecimal(0d);
                    BigDecimal totalIncome = new BigDecimal(0d);
                    for (Map<Integer, Double> integerDoubleMap : maps) {
                        // Type codes 0 and 1 both count as expenses and 2 and 3 as income. Any
                        // other code, including a null type, is ignored.
                        if (integerDoubleMap.containsKey(0)) {
                            Double expensesTotal = integerDoubleMap.get(0);
                            totalExpense = totalExpense.add(new BigDecimal(expensesTotal));
                        }
                        if (integerDoubleMap.containsKey(1)) {
                            Double expensesTotal = integerDoubleMap.get(1);
                            totalExpense = totalExpense.add(new BigDecimal(expensesTotal));
                        }
                        if (integerDoubleMap.containsKey(2)) {
                            Double incomeTotal = integerDoubleMap.get(2);
                            totalIncome = totalIncome.add(new BigDecimal(incomeTotal));
                        }
                        if (integerDoubleMap.containsKey(3)) {
                            Double incomeTotal = integerDoubleMap.get(3);
                            totalIncome = totalIncome.add(new BigDecimal(incomeTotal));
                        }
                    }
                    map.put("expenses", MoneyFormatter.twoDecimalFormat.format(totalExpense.doubleValue()));
                    map.put("income", MoneyFormatter.twoDecimalFormat.format(totalIncome.doubleValue()));
                    // Surplus is income minus expenses, so it is negative when spending exceeds
                    // income.
                    totalIncome = totalIncome.subtract(totalExpense);
                    map.put("surplus", MoneyFormatter.twoDecimalFormat.format(totalIncome));
                    return map;
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeWeekCategoryTotal(String week, String categoryName,
                                                       String categoryId, String uid,
                                                       String startMonth, String uid2, String startMonth2,
                                                       String bid) {
        String[] nameBounds = toDateBounds(startMonth, startMonth2);
        return database.createQuery("account_detail", "select sum(account) from account_f_category_detail where week = ? and category_name = ? and" +
                " category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                "  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and " +
                "bid = ?" +
                " and db_status <> 2", week, categoryName, categoryId, uid, nameBounds[0], nameBounds[1], "01", uid2,
                nameBounds[2], nameBounds[3], "01", bid).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                // A NULL sum for a week with no matching rows is turned into 0 by defaultZero.
                return defaultZero(AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMaxAccountInRange(String firstYear, String firstMonth, String secondYear, String secondMonth,
                                                       String startDay, String categoryTypeMain, String uid, String bid) {
        // The range runs from startDay in the first month up to the day before startDay in the
        // second. For example, startDay "15" covers the 15th of the first month through the 14th
        // of the second.
        return database.createQuery("account_detail", "select max(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) " +
                "or (year = ? and month = ? and " +
                "day < ?)) and category_type_main = ? and uid = ? and bid = ?" +
                " and db_status <> 2", firstYear, firstMonth, startDay, secondYear, secondMonth, startDay, categoryTypeMain, uid,
                bid).mapToOneOrDefault(cursor -> {
            // The cursor is closed here after reading. When no row comes back, mapToOneOrDefault
            // emits 0.
            try {
                if (cursor != null && cursor.moveToFirst()) {
                    return cursor.getDouble(0);
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return 0D;
        }, 0D).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMaxYearTotal(String categoryId, String categoryTypeMain, String uid, String bid) {
        Companion maxByYearById = AccountDetail.FACTORY.getMaxByYearById(categoryId, categoryTypeMain,
                uid, bid);
        return database.createQuery("account_detail"
                , maxByYearById.statement,
                maxByYearById.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getMaxByYearMapper().map(cursor));
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<WeekMonthYearBean>> observeMonthsList(String cid, String yearFirstUid,
                                                                 String yearFirstStartMonth,
                                                                 String yearSecondUid,
                                                                 String yearSecondStartMonth, String bid) {
        String[] yearBounds = toDateBounds(yearFirstStartMonth, yearSecondStartMonth);
        // Rows are grouped per day and ordered oldest first, so each calendar day with entries
        // appears once.
        return database.createQuery("account_detail", "select date, day,month,year, week from account_f_category_detail where cid = ?" +
                        " and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                        "  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and " +
                        "bid = ?" +
                        " group by year, month,day order by year,month,day",
                cid, yearFirstUid, yearBounds[0], yearBounds[1], "01", yearSecondUid,
                yearBounds[2], yearBounds[3], "01", bid)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public double getTotalExpensesForYear(String uid, String bid, String yearStr) {
        StringBuilder sql = new StringBuilder();
        sql.append("select sum(account) from account_category_detail where")
                .append(" uid = ? and")
                .append(" bid = ? and")
                .append(" year = ? and")
                .append(" category_type_main = 'expenses' and")
                .append(" db_status <> 2");
        String[] args = {uid, bid, yearStr};
        Cursor cursor = null;
        try {
            // Exceptions are not caught here and reach the caller. The cursor is still closed by
            // the finally block.
            cursor = database.query(sql.toString(), args);
            if (cursor != null && cursor.moveToFirst()) {
                return cursor.getDouble(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return 0d;
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> observeAccountDetailsAndDailyTotals(String date,
                                                                                            String uid,
                                                                                            String bid, int offset,
                                                                                            int counts) {
        // Both queries take the same date, uid, bid, offset and counts, so the detail rows and the
        // per-day totals cover the same window.
        Companion searchResult = AccountDetail.FACTORY.searchAccountDetail(date, uid, bid, offset, counts);
        Observable accountDetailOb = database.createQuery("account_detail"
                , searchResult.statement,
                searchResult.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        Companion expensesIncomeTotal = AccountDetail.FACTORY.searchExpensesIncomeTotalEveryDay(date, uid, bid, offset,
                counts);
        Observable<List<ExpensesIncomeTotalEveryDay>> expensesIncomeTotalEveryDayOb = database.createQuery(
                "account_detail", expensesIncomeTotal.statement,
                expensesIncomeTotal.args)
                .mapToList(new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
                    @Override
                    public ExpensesIncomeTotalEveryDay apply(Cursor cursor) throws Exception {
                        return ExpensesIncomeTotalEveryDay.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        return zipDailyTotalsWithDetails(accountDetailOb, expensesIncomeTotalEveryDayOb);
    }

}
