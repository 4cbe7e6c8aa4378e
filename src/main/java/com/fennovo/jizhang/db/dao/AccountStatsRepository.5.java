package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountChange;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.BudgetCategory;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.DayAccountBean;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.GetExpensesIncomeRecordCount;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.net.requ.NetRequestSync;
import com.fennovo.jizhang.utils.MoneyFormatter;

import solnovan.a;
import d.m.b.c_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

/**
 * Queries the account records of one book (bid) shared by two uids. Most queries keep only rows of
 * each uid dated on or after that uid's start month, and skip rows whose db_status is 2.
 */
public class AccountStatsRepository implements DetailRepository {

    a database;

    // Each of the two uids only counts records dated from its own start year and month on.
    @Override
    public Observable<List<CategoryTotalDetail>> getMonthTotalsByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        // date[0] and date[1] are the start year and month for uid, and date[2] and date[3] are
        // the same for otherUid. The day is always passed as "01", so each bound is the first day
        // of that uid's start month.
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by month order by total desc;",
                year, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .a(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateRemarkImageLocalPath(String uid, String localPath, String serverPath) {
        database.j("update remark_image set local_path = ? where uid = ? and server_path = ?", localPath, uid, serverPath);
    }

    @Override
    public Observable<List<GetExpensesIncomeRecordCount>> getExpensesIncomeRecordCountByYear(String key, String cid, String id) {
        c_2 statement = AccountDetail.FACTORY.getExpensesIncomeRecordCountByYear(key, cid, id);
        return database.e("account_category_detail", statement.a, statement.b)
                .a(GetExpensesIncomeRecordCount.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<DayAccountBean> getDayAccountsByMonth(String uid, String bid, String year, String month) {
        // Grouping by day and category_type_main gives each day at most one income row and one
        // expenses row. Ordering by day keeps those two rows adjacent, which the merge below
        // depends on.
        String sql = "select category_type_main, day, sum(account) as total from account_category_detail where"
                + " uid=? and"
                + " bid=? and"
                + " year=? and"
                + " month=?"
                + " group by day, category_type_main order by day asc";
        String[] args = {uid, bid, year, month};

        // Holds the day currently being filled. It stays null until the first row is read.
        DayAccountBean dayAccountBean = null;
        List<DayAccountBean> list = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String category_type_main = cursor.isNull(0) ? "" : cursor.getString(0);
                    String day = cursor.isNull(1) ? "" : cursor.getString(1);

                    // Any category_type_main other than "income" is counted as expenses, including
                    // a null type read as "".
                    boolean isIncome = "income".equals(category_type_main);
                    double total = cursor.isNull(2) ? 0.0 : cursor.getDouble(2);

                    // rows come sorted by day, so income and expenses of one day follow each other
                    if (dayAccountBean != null && day.equals(dayAccountBean.getDay())) {
                        if (isIncome) {
                            dayAccountBean.setIncome(total);
                        } else {
                            dayAccountBean.setExpenses(total);
                        }
                    } else {
                        // The first row of a day creates the bean with the other side at 0.0. A
                        // second row for the same day fills that side in.
                        dayAccountBean = new DayAccountBean(year, month, day,
                                isIncome ? total : 0.0, isIncome ? 0.0 : total);
                        list.add(dayAccountBean);
                    }
                } while (cursor.moveToNext());
            }
        } finally {
            // The cursor is closed even when reading throws, and the exception still reaches the
            // caller.
            if (cursor != null) {
                cursor.close();
            }
        }

        return list;
    }

    @Override
    public Observable<Map<String, String>> getYearExpensesIncomeTotal(String year, String cid, String key, String startYear, String userId, String showFutureData, String startMonth) {
        c_2 statement = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(year, cid, key, startYear, userId, showFutureData, startMonth);
        return database.e("account_detail", statement.a, statement.b)
                .a(YearExpensesIncomeTotal.MAPPER::map)
                .map(list -> buildYearSummary(list))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, Map<String, String>>> getYearlyExpensesIncomeSummary(String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        return database.e("account_detail",
                "select year, month,day,category_type_main,sum(account) as total from account_f_category_detail where year and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main, year,month,day order by year desc;",
                uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .a(MonthListExpensesIncomeTotal.MAPPER::map)
                .map(list -> {
                    // LinkedHashMap keeps the years in query order, newest first. Each value holds
                    // "income", "expenses" and "surplus", where surplus = income - expenses. For
                    // example, rows of income 100 and expenses 40 in one year give income 100,
                    // expenses 40 and surplus 60.
                    Map<String, Map<String, String>> data = new LinkedHashMap<>();
                    BigDecimal totalIncome = new BigDecimal(0d);
                    BigDecimal totalExpenses = new BigDecimal(0d);

                    String currYear = null;

                    for (AccountDetailModel.GetMonthListExpensesIncomeTotalByModel model : list) {
                        String year = model.year();
                        // Rows arrive sorted by year, descending, so all rows of one year are
                        // adjacent. Reset both totals whenever a new year begins.
                        if (!year.equals(currYear)) {
                            totalIncome = new BigDecimal(0d);
                            totalExpenses = new BigDecimal(0d);
                        }

                        if (data.containsKey(year)) {
                            Map<String, String> amountmap = data.get(year);
                            double total = 0;
                            if (model.total() != null) {
                                total = model.total();
                            }
                            // A later row of a year adds only its own total, on its own side. The
                            // other side adds zero.
                            if ("income".equals(model.category_type_main())) {
                                totalIncome = new BigDecimal(total);
                                totalExpenses = new BigDecimal(0);
                            } else {
                                totalIncome = new BigDecimal(0);
                                totalExpenses = new BigDecimal(total);
                            }

                            // Running totals are stored as formatted text and parsed back on every
                            // later row. MoneyFormatter.twoDecimalFormat must therefore produce
                            // text that Double.parseDouble accepts, or this throws
                            // NumberFormatException.
                            BigDecimal mapIncome = new BigDecimal(Double.parseDouble(amountmap.get("income")));
                            BigDecimal mapExpenses = new BigDecimal(Double.parseDouble(amountmap.get("expenses")));
                            mapIncome = mapIncome.add(totalIncome);
                            mapExpenses = mapExpenses.add(totalExpenses);
                            amountmap.put("income", MoneyFormatter.twoDecimalFormat.format(mapIncome));
                            amountmap.put("expenses", MoneyFormatter.twoDecimalFormat.format(mapExpenses));
                            BigDecimal surplus = mapIncome.subtract(mapExpenses);
                            amountmap.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                        } else {
                            // This is the first row of a year. Both totals were reset above, so
                            // the side this row does not touch stays zero.
                            Map<String, String> amountmap = new HashMap<>();
                            double total = 0;
                            if (model.total() != null) {
                                total = model.total();
                            }
                            if ("income".equals(model.category_type_main())) {
                                totalIncome = new BigDecimal(total);
                            } else {
                                totalExpenses = new BigDecimal(total);
                            }
                            amountmap.put("income", MoneyFormatter.twoDecimalFormat.format(totalIncome));
                            amountmap.put("expenses", MoneyFormatter.twoDecimalFormat.format(totalExpenses));
                            BigDecimal surplus = totalIncome.subtract(totalExpenses);
                            amountmap.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                            data.put(year, amountmap);
                        }
                        currYear = year;
                    }

                    return data;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Map<String, Double> getCategoryTotalsByYear(String year, String categoryTypeMain, String uid, String uidStartMonth, String otherUid, String otherUidStartMonth) {
        // Here the start bound compares only the month within the given year, and bid is always
        // bound to "1".
        String sql = "select category_name, sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and bid = ? and " +
                "((uid = ? and month >= ?) or (uid = ? and month >= ?)) group by category_name;";
        Map<String, Double> year_total_map = new HashMap<>();
        Cursor cursor = null;
        try {
            // Arguments must follow placeholder order: year, type, bid, uid, uid month, otherUid,
            // otherUid month.
            cursor = database.query(sql, year, categoryTypeMain, "1", uid, uidStartMonth, otherUid, otherUidStartMonth);

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String category_name = cursor.isNull(0) ? "" : cursor.getString(0);
                    double total = cursor.isNull(1) ? 0.0 : cursor.getDouble(1);

                    // category_name is the group key, so each name appears once. A null name is
                    // stored under "".
                    year_total_map.put(category_name, total);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // keep what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return year_total_map;
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3DetailsByCategoryId(String categoryId, String year, String month, String day, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // Arguments must follow placeholder order. The two "01" values are the day part of each
        // uid's start bound.
        String[] args = {categoryId, year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid};
        // Returns at most the three records with the largest account value for that category on
        // that day.
        return database.e("account_detail",
                "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;",
                args)
                .a(cursor -> (AccountCategoryDetail) AccountDetail.FACTORY.getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxCategoryTotalByMonth(String year, String month, String categoryName, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // The inner query sums per uid, and the outer query takes the larger of the two uid totals
        // for the month.
        return database.e("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, month, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .b(cursor -> defaultZero((Double) AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public BudgetCategory getBudgetCategoryByYear(String uid, String bid, String year, String categoryId) {
        // Only expenses rows count. Grouping by one category_id gives at most one row, so this
        // returns null when the category has no expenses that year.
        String sql = "select category_name, category_id, icon_name, sum(account) as c_total from account_category_detail where category_type_main = 'expenses' and category_id = ? and uid = ? and bid = ? and year = ? group by category_id";
        BudgetCategory category = null;
        Cursor cursor = null;
        try {
            cursor = database.query(sql, categoryId, uid, bid, year);

            if (cursor != null && cursor.moveToFirst()) {
                category = new BudgetCategory();
                category.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                category.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                category.setCategoryIcon(cursor.getString(cursor.getColumnIndex("icon_name")));
                category.setCategoryTotal(cursor.getDouble(cursor.getColumnIndex("c_total")));
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return category;
    }

    @Override
    public List<CategoryTotalDetail> getDayTotalsByMonth(String year, String month, String categoryTypeMain, String uid, String otherUid) {
        // One row per day, sorted by total descending. bid is always bound to "1", and no
        // start-date bound is applied.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,"
                + "sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and (uid = ? or uid = ?) and bid = ?"
                + " and db_status <> 2 group by day order by total desc;";

        List<CategoryTotalDetail> data = new ArrayList<>();

        Cursor cursor = null;
        try {
            cursor = database.query(sql, year, month, categoryTypeMain, uid, otherUid, "1");

            if (cursor != null && cursor.moveToFirst()) {
                do {
                    data.add(CategoryTotalDetail.MAPPER.map(cursor));
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // keep what was read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return data;
    }

    @Override
    public Double getMonthTotal(String year, String month, String categoryTypeMain, String uid, String otherUid) {
        // sum() over no rows yields NULL, which the isNull check turns into 0.0.
        String sql = "select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ?"
                + " and bid = ? and (uid = ? or uid = ?);";
        Cursor cursor = null;
        double total = 0;
        try {
            cursor = database.query(sql, year, month, categoryTypeMain, "1", uid, otherUid);

            if (cursor != null && cursor.moveToFirst()) {
                total = cursor.isNull(0) ? 0.0 : cursor.getDouble(0);
            }
        } catch (Exception e) {
            // Any failure while querying or reading returns 0.
            total = 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return total;
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getYearsByCid(String cid, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // Grouping by year gives one row per year that has records with this cid, sorted by year
        // ascending.
        return database.e("account_detail",
                "select date, day,month,year, week from account_f_category_detail where cid = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year order by year,month,day",
                cid, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .a(WeekMonthYearBean.YEARS_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxCategoryTotalByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // The inner query sums per category_name within the year, and the outer query takes the
        // largest category total.
        return database.e("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)",
                year, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .b(cursor -> defaultZero((Double) AccountDetail.FACTORY.getMaxByYearMapper().map(cursor)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void markDetailsSynced(String uid, String bid, List<NetRequestSync.SyncDetail> list) {
        // Every update in the loop runs inside one transaction. The finally block always calls
        // end(), even when an update throws.
        a.g_2 transaction = database.x();
        try {
            for (NetRequestSync.SyncDetail detail : list) {
                // A record is matched by server_id in one update and by record_id in the other.
                // Both updates run, so a row found by either key gets db_status 3.
                database.j("update account_detail set db_status = 3 where uid = ? and bid = ? and server_id = ?", uid, bid,
                        detail.server_id);
                database.j("update account_detail set db_status = 3 where uid = ? and bid = ? and record_id = ?", uid, bid,
                        detail.record_id);
                // Remark images with the detail's client_id receive its server_id.
                database.j("update remark_image set server_id = ? where client_id = ?", detail.server_id, detail.client_id);
            }

            transaction.s();
        } catch (Exception e) {
            // the transaction is not marked successful and is rolled back
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> getDetailsAndTotalsByDay(String year, String month, String day, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // The first query is given the table list. The second names the same table directly.
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        // The left join keeps records with no remark_image row, whose image columns are then null.
        // uid is qualified because remark_image also has a uid column.
        return combineDetailsWithDailyTotals(database.d(tables,
                "select * from account_f_category_detail left join remark_image on (account_f_category_detail.client_id = remark_image.client_id) where year = ? and month = ? and day = ? and db_status <> 2 and ((account_f_category_detail.uid  = ?  and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (account_f_category_detail.uid  = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and account_f_category_detail.bid = ? order by year,month,day desc, date desc;",
                year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                        .a(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                        .map(accountCategoryDetails -> accountCategoryDetails)
                        .observeOn(AndroidSchedulers.mainThread()),
                database.e("account_detail",
                        "select record_id, date, client_id,sum(account),year,month,day,category_name,category_type_main,category_type from account_f_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by day,category_type_main order by year,month,day desc, date desc;",
                        year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                        .a(ExpensesIncomeTotalEveryDay.MAPPER::map)
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void updateCid(List<AccountChange> list, String syncVersion) {
        // Every listed record_id gets cid set to syncVersion, all inside one transaction that is
        // always ended in finally.
        a.g_2 transaction = database.x();
        try {
            for (AccountChange change : list) {
                ContentValues values = new ContentValues();
                values.put("cid", syncVersion);

                // The record id is turned into a string with "" + to fill the record_id
                // placeholder.
                database.update("account_detail", values, "record_id=? ", new String[]{"" + change.getRecord_id()});
            }

            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }
}
