package com.fennovo.jizhang.db.dao;
import android.database.Cursor;

import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.FamilyCategory;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.utils.MoneyFormatter;

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Read side for account details and their category views. Methods returning Observable re-run
 * their query when their trigger table is written through the BriteDatabase, and they deliver on
 * the Android main thread, so subscribers must not block. Methods returning a List, Cursor or Long
 * run synchronously on the calling thread. Family queries take two owners, uid and familyUid, each
 * with its own start month.
 */
public class AccountStatsRepository implements DetailRepository {
    /**
     * Must be set before any method is called; every query goes through it.
     */
    BriteDatabase database;

    @Override
    public List<RemarkImage> getRemarkImages(String uid) {
        // Selects images that have a server_id and a local file but no server path yet. An empty
        // server_path counts the same as NULL. bid is bound to the fixed value "1".
        String sql = "select * from remark_image where uid = ? and bid = ? and server_id not null and local_path not null and (server_path is NULL or server_path = ?)";
        String[] params = {uid, "1", ""};
        Cursor cursor = null;
        List<RemarkImage> images = new ArrayList<>();
        try {
            // There is no catch here: a query failure reaches the caller after finally closes the
            // cursor. An empty result gives an empty list.
            cursor = database.query(sql, params);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    RemarkImage image = RemarkImage.Companion.createFrom(cursor);
                    images.add(image);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null){
                cursor.close();
            }
        }
        return images;
    }


    @Override
    public Observable<Double> getMonthExpensesTotal(String year, String month, String categoryName, String categoryTypeMain, String uid, String startDay, String familyUid, String endDay, String bookId) {
        // The bounds are read by index. Entries [0] and [1] are the year and month from which
        // uid's rows count, and [2] and [3] are the same for familyUid. The day is always "01".
        // With bounds {"2024","03","2023","11"}, uid rows before 2024-03-01 and familyUid rows
        // before 2023-11-01 are left out.
        String[] startDate = toDateBounds(startDay, endDay);
        // SQLite date() only parses zero-padded YYYY-MM-DD text; for anything else it returns
        // NULL, the comparison fails and the row drops out. The year, month and day columns and
        // the bounds must be padded to match. The query reads account_f_category_detail but is
        // registered on account_detail, so only writes to account_detail made through this
        // BriteDatabase re-run it. Rows with db_status 2 are excluded. sum() yields one row even
        // when nothing matches, holding NULL, which is why mapToOne fits. That value then goes
        // through defaultZero.
        return this.database.createQuery("account_detail", "select sum(account) from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))  or (uid = ? and date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))) and bid = ? and db_status <> 2", 
        year, month, categoryName, categoryTypeMain, uid, startDate[0], startDate[1], "01", familyUid, startDate[2], startDate[3], "01", bookId).mapToOne(new Function<Cursor, Double>() {
            @Override 
            public Double apply(@NonNull Cursor cursor) throws Exception {
                return defaultZero(AccountDetail.FACTORY.getTotalByMonthMapper().map(cursor));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override 
    public void clearDeletedAccountDetails(String uid) {
        // Removes every account_detail_delete row for this uid. Going through BriteDatabase.delete
        // re-runs queries registered on that table.
        this.database.delete("account_detail_delete", "uid=?", uid);
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String year, String month, String uid, String familyUid, String bookId, String topicUid, String topicUserName) {
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        SqlDelightStatement detailAllSql = AccountDetail.FACTORY.getFamilyAccountDetail(year, month, uid, familyUid, bookId);
        // Each emitted list of detail rows goes through fillCurrentTopicUser with uid, topicUid
        // and topicUserName.
        Observable<List<AccountCategoryDetail>> all = this.database.createQuery(tables, detailAllSql.statement, detailAllSql.args).mapToList(cursor -> (AccountCategoryDetail) AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor)).map(new fillCurrentTopicUser(uid, topicUid, topicUserName)).observeOn(AndroidSchedulers.mainThread());
        SqlDelightStatement detailTotalSql = AccountDetail.FACTORY.getFamilyEITotalEveryDay(year, month, uid, familyUid, bookId);
        Observable<List<ExpensesIncomeTotalEveryDay>> dayTotal = this.database.createQuery("account_detail", detailTotalSql.statement, detailTotalSql.args).mapToList(cursor -> (ExpensesIncomeTotalEveryDay) ExpensesIncomeTotalEveryDay.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());
        return zipDailyTotalsWithDetails(all, dayTotal);
    }


    @Override
    public List<AccountCategoryDetail> getCategoryDetailsSorted(String year, String month, String categoryTypeMain, String bookId, String uid, int limit, String orderBy) {
        String[] params = {year, month, categoryTypeMain, "1", bookId, uid, String.valueOf(limit)}; // Ensure limit is String for query
        // "date" sorts newest first. Any other orderBy, including null, sorts by amount, with
        // newer rows first among equal amounts.
        String query = "date".equals(orderBy) ? "select * from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by year desc, month desc, day desc, date desc limit ?;" : "select * from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by account desc, year desc, month desc, day desc, date desc limit ?;";
        Cursor cursor = null;
        List<AccountCategoryDetail> result = new ArrayList<>();
        // Any failure while querying or mapping is swallowed. The caller gets the rows read before
        // it, possibly none, and cannot tell a failure from an empty month.
        try {
            cursor = database.query(query, params);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public Observable<FirstOrLastDate> getFirstDate(String uid, String bookId) {
        SqlDelightStatement sql = AccountDetail.FACTORY.firstDate(uid, bookId);

        // When the query finds no row, a freshly constructed FirstOrLastDate is emitted instead,
        // so subscribers always receive a value.
        return this.database.createQuery("account_detail", sql.statement, sql.args).mapToOneOrDefault(new Function<Cursor, FirstOrLastDate>() { 
            
            @Override 
            public FirstOrLastDate apply(@NonNull Cursor cursor) throws Exception {
                return FirstOrLastDate.FIRST_DATE_MAPPER.map(cursor);
            }
        }, new FirstOrLastDate()).observeOn(AndroidSchedulers.mainThread());
    }


    @Override 
    public Observable<List<CategoryTotalDetail>> getCategoryTotals(String year, String month, String nextYear, String nextMonth, String day, String categoryTypeMain, String uid, String bookId, String orderBy) {
        // "date" sorts newest first; any other value, including null, sorts by amount first.
        String query = "date".equals(orderBy) ? "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name, account from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc" : "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name, account from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by account desc, year desc, month desc, day desc;";
        return this.database.createQuery("account_detail", query, year, month, day, nextYear, nextMonth, day, categoryTypeMain, uid, bookId).mapToList(cursor -> (CategoryTotalDetail) CategoryTotalDetail.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<AccountCategoryDetail>> getTop3Details(String categoryTypeMain, String year, String month, String day, String uid, String startDay, String familyUid, String endDay, String bookId) {
        String[] startDate = toDateBounds(startDay, endDay);
        String sql = "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;";
        
        // The order must match the placeholders one for one: 13 values, with "01" as the day of
        // each start bound.
        String[] sqlArgs = {categoryTypeMain, year, month, day, uid, startDate[0], startDate[1], "01", familyUid, startDate[2], startDate[3], "01", bookId};
        
        return this.database.createQuery("account_detail", sql, sqlArgs).mapToList(cursor -> {
            return (AccountCategoryDetail) AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
        }).observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override 
    public Observable<List<AccountCategoryDetail>> getUnsyncedDeletedDetails(String bookId, String dbStatus, int limit) {
        SqlDelightStatement sql = AccountDetail.FACTORY.findDeleteNotSyncLimit(bookId, dbStatus, limit);
        // The trigger table here is not account_detail, so writes to account_detail do not re-run
        // this query. limit caps how many rows one emission holds.
        return this.database.createQuery("", sql.statement, sql.args).mapToList(new Function<Cursor, AccountCategoryDetail>() {
                                                                                                    @Override
                                                                                                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                                                                                                        return (AccountCategoryDetail) AccountDetail.FACTORY.findNotSyncLimitMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                                                                                                    }
                                                                                                }).observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override
    public Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String week, String categoryTypeMain, String uid, String startDay, String familyUid, String endDay, String bookId) {
        String[] startDate = toDateBounds(startDay, endDay);
        // Grouping is by category_type_main and uid, and the filter fixes category_type_main. So
        // there is at most one row per owner, two here, each with that owner's sum for the week.
        // Non-aggregated columns such as category_name come from one of the group's rows. Rows are
        // sorted with the larger total first.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))  or (uid = ? and date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
        return this.database.createQuery("account_detail", sql, week, categoryTypeMain, uid, startDate[0], startDate[1], "01", familyUid, startDate[2], startDate[3], "01", bookId).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    
    
    @Override
    public Cursor queryDetailsBetween(String beginYear, String beginMonth, String beginDay, String endYear, String endMonth, String endDay, String uid, String bookId) {
        String query = "select * from account_category_detail where " + "date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?) and " + "date(year||\'-\'||month||\'-\'||day) <= date(?||\'-\'||?||\'-\'||?) and " + "uid = ? and bid = ? order by date(year||\'-\'||month||\'-\'||day)" + " desc;";
        return this.database.query(query, beginYear, beginMonth, beginDay, endYear, endMonth, endDay, uid, bookId);
    }
    
    @Override 
    public Observable<Map<String, String>> getYearSummary(String year, String uid, String startDay, String familyUid, String endDay, String bookId) {
        String[] startDate = toDateBounds(startDay, endDay);
        // Grouping by category_type_main yields one row per main type, with the same owner start
        // bounds as getMonthExpensesTotal.
        String sql = "select year, category_type_main, category_type, sum(account) as total,category_type from account_f_category_detail where year = ? and db_status <> 2 and ((uid = ?  and  date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))  or (uid = ? and date(year||\'-\'||month||\'-\'||day) >= date(?||\'-\'||?||\'-\'||?))) and bid = ? group by category_type_main;";
        return this.database.createQuery("account_detail", sql, year, uid, startDate[0], startDate[1], "01", familyUid, startDate[2], startDate[3], "01", bookId).mapToList(new Function<Cursor, YearExpensesIncomeTotal>() {
            @Override 
            public YearExpensesIncomeTotal apply(@NonNull Cursor cursor) throws Exception {
                return YearExpensesIncomeTotal.MAPPER.map(cursor);
            }
        }).map(new Function<List<YearExpensesIncomeTotal>, Map<String, String>>() {
            @Override 
            public Map<String, String> apply(@NonNull List<YearExpensesIncomeTotal> yearExpensesIncomeTotals) throws Exception {
                Map<String, String> map = new HashMap<>();
                // BigDecimal(double) keeps the exact binary value of the double, so these sums are
                // not exact decimal arithmetic. Rounding is left to
                // MoneyFormatter.twoDecimalFormat.
                BigDecimal expenses = new BigDecimal(0.0d);
                BigDecimal income = new BigDecimal(0.0d);
                String currentYear = null;
                // Only "income" is told apart; every other main type counts as expenses. When
                // several such rows exist, the last one read wins. Example: income 5000 and
                // expenses 3200.5 give a surplus of 1799.5 before formatting.
                for (YearExpensesIncomeTotal eaiTotal : yearExpensesIncomeTotals) {
                    if ("income".equals(eaiTotal.category_type_main())) {
                        income = new BigDecimal(eaiTotal.total().doubleValue());
                        map.put("income", MoneyFormatter.twoDecimalFormat.format(income));
                    } else {
                        expenses = new BigDecimal(eaiTotal.total().doubleValue());
                        map.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
                    }
                    currentYear = eaiTotal.year();
                }
                BigDecimal surplus = income.subtract(expenses);
                map.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                map.put("year", currentYear); 
                return map;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override 
    public List<FamilyCategory.Simple> getFamilyCategories(String categoryTypeMain, String uid) {
        String[] params = {categoryTypeMain, "1", uid};
        // bid is bound to the fixed value "1", and rows follow category_order.
        String query = "select * from f_category where category_type_main = ? and bid = ? and uid = ? order by category_order;";

        Cursor cursor = null;
        List<FamilyCategory.Simple> result = new ArrayList<>();
        // Failures are swallowed, so the caller gets a partial or empty list with no sign of the
        // error.
        try {
            cursor = database.query(query, params);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    result.add(FamilyCategory.Simple.Companion.map(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }
    
    @Override
    public Observable<Map<String, Map<String, String>>> getMonthlySummaries(String year, String uid, String startDay, String familyUid, String endDay, String bookId, String yearPlusMonth) {
        SqlDelightStatement sql = AccountDetail.FACTORY.getMonthListExpensesIncomeTotalBy(year, uid, startDay, familyUid, endDay, bookId, yearPlusMonth);
        return this.database.createQuery("account_detail", sql.statement, sql.args).mapToList(new Function<Cursor, MonthListExpensesIncomeTotal>() {
                                                                                                                                          @Override
                                                                                                                                          public MonthListExpensesIncomeTotal apply(@NonNull Cursor cursor) throws Exception {
                                                                                                                                              return MonthListExpensesIncomeTotal.MAPPER.map(cursor);
                                                                                                                                          }
                                                                                                                                      }).map(new Function<List<MonthListExpensesIncomeTotal>, Map<String, Map<String, String>>>() {
                                                                                                                                                                                                                                                     @Override
                                                                                                                                                                                                                                                     public Map<String, Map<String, String>> apply(@NonNull List<MonthListExpensesIncomeTotal> monthListExpensesIncomeTotals) throws Exception {
                                                                                                                                                                                                                                                         // LinkedHashMap keeps months in the order their
                                                                                                                                                                                                                                                         // first row arrives. Output order therefore follows
                                                                                                                                                                                                                                                         // the SQL row order, not numeric month order.
                                                                                                                                                                                                                                                         Map<String, Map<String, String>> map = new LinkedHashMap<>();
                                                                                                                                                                                                                                                         BigDecimal expenses = new BigDecimal(0.0d);
                                                                                                                                                                                                                                                         BigDecimal income = new BigDecimal(0.0d);
                                                                                                                                                                                                                                                         int currentMonth;
                                                                                                                                                                                                                                                         String currentYear = year;
                                                                                                                                                                                                                                                         // The start day is read on every emission, so a
                                                                                                                                                                                                                                                         // change takes effect on the next re-query.
                                                                                                                                                                                                                                                         int indexMonth = ReportPeriod.instance.getStartDay();
                                                                                                                                                                                                                                                         String previousMonth = null;
                                                                                                                                                                                                                                                         for (MonthListExpensesIncomeTotal totalAndMonth : monthListExpensesIncomeTotals) {
                                                                                                                                                                                                                                                             String month;
                                                                                                                                                                                                                                                             String totalYear = totalAndMonth.year();
                                                                                                                                                                                                                                                             String totalDay = totalAndMonth.day();
                                                                                                                                                                                                                                                             if (currentYear.equals(totalYear)) {
                                                                                                                                                                                                                                                                 // Only rows of the requested year take their month
                                                                                                                                                                                                                                                                 // from their own date. With start day 10, a row
                                                                                                                                                                                                                                                                 // dated 2024-03-05 lands under "02" and one dated
                                                                                                                                                                                                                                                                 // 2024-03-15 under "03".
                                                                                                                                                                                                                                                                 currentMonth = Integer.parseInt(totalAndMonth.month());
                                                                                                                                                                                                                                                                 // days before the period's start day count toward the previous month
                                                                                                                                                                                                                                                                 boolean oweSearchYear = Integer.parseInt(totalDay) < indexMonth;
                                                                                                                                                                                                                                                                 if (oweSearchYear) {
                                                                                                                                                                                                                                                                     currentMonth--; 
                                                                                                                                                                                                                                                                 }
                                                                                                                                                                                                                                                                 // Zero padding keeps these keys in line with the
                                                                                                                                                                                                                                                                 // "01" and "12" literals used for other years, so
                                                                                                                                                                                                                                                                 // one month never ends up under two keys.
                                                                                                                                                                                                                                                                 if (currentMonth < 10) {
                                                                                                                                                                                                                                                                     month = "0" + currentMonth;
                                                                                                                                                                                                                                                                 } else {
                                                                                                                                                                                                                                                                     month = String.valueOf(currentMonth);
                                                                                                                                                                                                                                                                 }
                                                                                                                                                                                                                                                             } 
                                                                                                                                                                                                                                                             else if (Integer.parseInt(currentYear) > Integer.parseInt(totalYear)) {
                                                                                                                                                                                                                                                                 // Rows from a year earlier than the requested one
                                                                                                                                                                                                                                                                 // are all filed under January.
                                                                                                                                                                                                                                                                 month = "01"; 
                                                                                                                                                                                                                                                             } else {
                                                                                                                                                                                                                                                                 // Rows from a year later than the requested one are
                                                                                                                                                                                                                                                                 // all filed under December.
                                                                                                                                                                                                                                                                 month = "12"; 
                                                                                                                                                                                                                                                             }
                                                                                                                                                                                                                                                             // Running values carry over only between consecutive
                                                                                                                                                                                                                                                             // rows of the same month. The reset is what keeps
                                                                                                                                                                                                                                                             // the untouched side at zero when a month is first
                                                                                                                                                                                                                                                             // created below.
                                                                                                                                                                                                                                                             if (!month.equals(previousMonth)) {
                                                                                                                                                                                                                                                                 income = new BigDecimal(0);
                                                                                                                                                                                                                                                                 expenses = new BigDecimal(0);
                                                                                                                                                                                                                                                             }
                                                                                                                                                                                                                                                             // Each row adds only its own total. The side that
                                                                                                                                                                                                                                                             // does not match this row's main type is set to zero
                                                                                                                                                                                                                                                             // before the stored values are added back in.
                                                                                                                                                                                                                                                             if (map.containsKey(month)) {
                                                                                                                                                                                                                                                                 Map<String, String> summaryMap = map.get(month);
                                                                                                                                                                                                                                                                 Double total = totalAndMonth.total();
                                                                                                                                                                                                                                                                 if ("income".equals(totalAndMonth.category_type_main())) {
                                                                                                                                                                                                                                                                     // A NULL sum counts as zero on both branches.
                                                                                                                                                                                                                                                                     if (total == null) {
                                                                                                                                                                                                                                                                         total = 0.0d;
                                                                                                                                                                                                                                                                     }
                                                                                                                                                                                                                                                                     income = new BigDecimal(total.doubleValue());
                                                                                                                                                                                                                                                                     expenses = new BigDecimal(0);
                                                                                                                                                                                                                                                                 } else {
                                                                                                                                                                                                                                                                     income = new BigDecimal(0);
                                                                                                                                                                                                                                                                     if (total == null) {
                                                                                                                                                                                                                                                                         total = 0.0d;
                                                                                                                                                                                                                                                                     }
                                                                                                                                                                                                                                                                     expenses = new BigDecimal(total.doubleValue());
                                                                                                                                                                                                                                                                 }
                                                                                                                                                                                                                                                                 // The stored totals are read back from text, so
                                                                                                                                                                                                                                                                 // MoneyFormatter.twoDecimalFormat must produce
                                                                                                                                                                                                                                                                 // strings that Double.parseDouble accepts. A
                                                                                                                                                                                                                                                                 // grouping separator or a comma decimal mark would
                                                                                                                                                                                                                                                                 // throw NumberFormatException here and fail the
                                                                                                                                                                                                                                                                 // stream. Sums built this way carry only the
                                                                                                                                                                                                                                                                 // precision the formatter kept.
                                                                                                                                                                                                                                                                 double incomeV = Double.parseDouble(summaryMap.get("income"));
                                                                                                                                                                                                                                                                 BigDecimal incomeBD = new BigDecimal(incomeV);
                                                                                                                                                                                                                                                                 double expensesV = Double.parseDouble(summaryMap.get("expenses"));
                                                                                                                                                                                                                                                                 BigDecimal expensesBD = new BigDecimal(expensesV);
                                                                                                                                                                                                                                                                 BigDecimal currentIncome = incomeBD.add(income);
                                                                                                                                                                                                                                                                 BigDecimal currentExpenses = expensesBD.add(expenses);
                                                                                                                                                                                                                                                                 summaryMap.put("income", MoneyFormatter.twoDecimalFormat.format(currentIncome));
                                                                                                                                                                                                                                                                 summaryMap.put("expenses", MoneyFormatter.twoDecimalFormat.format(currentExpenses));
                                                                                                                                                                                                                                                                 BigDecimal surplus = currentIncome.subtract(currentExpenses);
                                                                                                                                                                                                                                                                 summaryMap.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                                                                                                                                                                                                                                                             } else {
                                                                                                                                                                                                                                                                 // This branch is only reached right after a reset,
                                                                                                                                                                                                                                                                 // because a key not yet in the map can never equal
                                                                                                                                                                                                                                                                 // previousMonth. So exactly one of income and
                                                                                                                                                                                                                                                                 // expenses comes from this row, and the other is
                                                                                                                                                                                                                                                                 // zero.
                                                                                                                                                                                                                                                                 Map<String, String> summaryInnerMap = new HashMap<>();
                                                                                                                                                                                                                                                                 Double total2 = totalAndMonth.total();
                                                                                                                                                                                                                                                                 if ("income".equals(totalAndMonth.category_type_main())) {
                                                                                                                                                                                                                                                                     if (total2 == null) {
                                                                                                                                                                                                                                                                         total2 = 0.0d;
                                                                                                                                                                                                                                                                     }
                                                                                                                                                                                                                                                                     income = new BigDecimal(total2.doubleValue());
                                                                                                                                                                                                                                                                 } else {
                                                                                                                                                                                                                                                                     if (total2 == null) {
                                                                                                                                                                                                                                                                         total2 = 0.0d;
                                                                                                                                                                                                                                                                     }
                                                                                                                                                                                                                                                                     expenses = new BigDecimal(total2.doubleValue());
                                                                                                                                                                                                                                                                 }
                                                                                                                                                                                                                                                                 summaryInnerMap.put("income", MoneyFormatter.twoDecimalFormat.format(income));
                                                                                                                                                                                                                                                                 summaryInnerMap.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
                                                                                                                                                                                                                                                                 BigDecimal surplus2 = income.subtract(expenses);
                                                                                                                                                                                                                                                                 summaryInnerMap.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus2));
                                                                                                                                                                                                                                                                 map.put(month, summaryInnerMap);
                                                                                                                                                                                                                                                             }
                                                                                                                                                                                                                                                             previousMonth = month;
                                                                                                                                                                                                                                                         }
                                                                                                                                                                                                                                                         return map; 
                                                                                                                                                                                                                                                     }
                                                                                                                                                                                                                                                 }).observeOn(AndroidSchedulers.mainThread());
    }
    
    @Override 
    public Observable<List<AccountCategoryDetail>> getUnsyncedDetails(String bookId, String dbStatus) {
        SqlDelightStatement sql = AccountDetail.FACTORY.findNotSync(new Integer[] {0,1,2}, bookId, dbStatus);

        // The trigger table here is not account_detail, so writes to account_detail do not re-run
        // this query.
        return this.database.createQuery("", sql.statement, sql.args).mapToList(new Function<Cursor, AccountCategoryDetail>() { 
            @Override 
            public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                return (AccountCategoryDetail) AccountDetail.FACTORY.findNotSyncMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Long getTallyCount(String uid, String bookId) {
        SqlDelightStatement sql = AccountDetail.FACTORY.getTotalTallyCount(uid, bookId);
        Cursor cursor = null;
        Long totalCount = 0L;
        try {
            cursor = database.query(sql.statement, sql.args);
            if (cursor.moveToFirst()) {
                totalCount = cursor.getLong(0);
            }
            // The finally block still closes the cursor before this value is returned.
            return totalCount;
        } catch (Exception e) {e.printStackTrace();
        } finally {
            if (cursor != null){
            cursor.close();
            }
        }
        return 0L;
    }

}
