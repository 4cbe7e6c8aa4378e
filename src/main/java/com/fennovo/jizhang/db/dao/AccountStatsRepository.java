package com.fennovo.jizhang.db.dao;
import static android.database.sqlite.SQLiteDatabase.CONFLICT_REPLACE;

import android.database.Cursor;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.BudgetCategory;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.MonthAccountTotal;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.utils.DateUtils2;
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
import java.util.HashSet;
import java.util.List;
import java.util.Map;

public class AccountStatsRepository implements DetailRepository {
    a database;

    public AccountStatsRepository(a database) {
        this.database = database;
    }

    @Override
    public Observable<Double> observeYearTotal(String uid, String bid, String year, String categoryTypeMain) {
        c_2 query = AccountDetail.FACTORY.getTotalByYearById(uid, bid, year, categoryTypeMain);
        return database.e("account_detail", query.a, query.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getTotalByYearMapper().map(cursor);
                        return defaultZero(total);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Each uid's rows count only from the first day of the month of that uid's own timestamp, so
     * the two uids can have different lower bounds within the same year and month. Grouping by day
     * gives one row per day that has data.
     */
    @Override
    public Observable<List<String>> observeDaysWithData(String year, String month, String leftUid, String startTime, String rightUid, String endTime, String bid) {
        String[] times = toDateBounds(startTime, endTime);
        return database.e("account_detail", "" +
                        "select day from account_detail where year = ? and month = ? and " +
                        "((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  " +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) " +
                        "and bid = ? group by day;",
                year, month, leftUid, times[0], times[1], "01", rightUid, times[2], times[3], "01", bid)
                .a(new Function<Cursor, String>() {
                    @Override
                    public String apply(Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getMonthHasDataMapper().map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

    }

    /**
     * Input order is kept within each day; the HashMap does not keep the order of the days.
     */
    private Map<String, List<AccountCategoryDetail>> groupCategoryDetailsByDay(List<AccountCategoryDetail> details) {
        Map<String, List<AccountCategoryDetail>> map = new HashMap<>();
        for (AccountCategoryDetail detail : details) {
            String oneDay = detail.account_detail().getOneDay();
            if (map.containsKey(oneDay)) {
                map.get(oneDay).add(detail);
            } else {
                List<AccountCategoryDetail> details1 = new ArrayList<>();
                details1.add(detail);
                map.put(oneDay, details1);
            }

        }
        return map;
    }

    private Map<String, List<ExpensesIncomeTotalEveryDay>> groupTotalsByDay(List<ExpensesIncomeTotalEveryDay> totals) {
        Map<String, List<ExpensesIncomeTotalEveryDay>> map = new HashMap<>();
        for (ExpensesIncomeTotalEveryDay total : totals) {
            String oneDay = total.getOneDay();
            total.sum_account();
            total.category_type_main();
            if (map.containsKey(oneDay)) {
                map.get(oneDay).add(total);
            } else {
                List<ExpensesIncomeTotalEveryDay> totals1 = new ArrayList<>();
                totals1.add(total);
                map.put(oneDay, totals1);
            }
        }
        return map;
    }

    private void appendDetails(Cursor cursor, ArrayList<SkSearchResult> items, boolean hiddenBill, ArrayList<String> hideRemarks) {
        // The total item goes at the head of the list before any sums are known; the sums are
        // added to this same object as rows are read.
        SkSearchResult.Total total = SkSearchResult.Companion.createTotal();
        items.add(SkSearchResult.Companion.fromTotal(total));
        // The cursor must already be on a valid row, since the row is read before moveToNext. An
        // empty cursor must not reach this method.
        do {
            SkSearchResult.Detail detail = SkSearchResult.Companion.detailMapper().map(cursor);
            if (hiddenBill) {
                // Rows whose remark matches hideRemarks are left out of both the list and the
                // sums.
                boolean hidden = SkSearchResult.Companion.isHidden(detail.getRemark(), hideRemarks);
                if (!hidden) {
                    detail.prepare();
                    items.add(SkSearchResult.Companion.fromDetail(detail));
                    // Any category type other than "expenses", null included, is counted as
                    // income.
                    if ("expenses".equals(detail.getCategoryTypeMain())) {
                        total.addExpenses(detail.getAccount());
                        total.addExpensesCount(1);
                    } else {
                        total.addIncome(detail.getAccount());
                        total.addIncomeCount(1);
                    }
                }
            } else {
                detail.prepare();
                items.add(SkSearchResult.Companion.fromDetail(detail));
                if ("expenses".equals(detail.getCategoryTypeMain())) {
                    total.addExpenses(detail.getAccount());
                    total.addExpensesCount(1);
                } else {
                    total.addIncome(detail.getAccount());
                    total.addIncomeCount(1);
                }
            }
        } while (cursor.moveToNext());
    }

    private void appendGroupedDetails(Cursor cursor, ArrayList<SkSearchResult> items, HashSet<String> hiddenRemarkSet, boolean hiddenBill, ArrayList<String> hideRemarks) {
        SkSearchResult.Total total = SkSearchResult.Companion.createTotal();
        items.add(SkSearchResult.Companion.fromTotal(total));
        SkSearchResult.DateGroup lastDateGroup = null;
        // Same precondition as appendDetails: the cursor must start on a valid row.
        do {
            SkSearchResult.DateGroup dateGroup = SkSearchResult.Companion.readDateGroup(cursor, items, hiddenRemarkSet, lastDateGroup, null, hiddenBill, hideRemarks);
            // a finished date group adds its sums to the overall total
            if (lastDateGroup != null && dateGroup != null && !lastDateGroup.getDate().equals(dateGroup.getDate())) {
                total.addExpenses(lastDateGroup.getExpensesTotal());
                total.addIncome(lastDateGroup.getIncomeTotal());
                total.addExpensesCount(lastDateGroup.getExpensesCount());
                total.addIncomeCount(lastDateGroup.getIncomeCount());
            }
            lastDateGroup = dateGroup;
        } while (cursor.moveToNext());
        // The last group never sees a date change, so its sums are added here.
        if (lastDateGroup != null) {
            total.addExpenses(lastDateGroup.getExpensesTotal());
            total.addIncome(lastDateGroup.getIncomeTotal());
            total.addExpensesCount(lastDateGroup.getExpensesCount());
            total.addIncomeCount(lastDateGroup.getIncomeCount());
        }
        // only the total item was added
        if (items.size() == 1) {
            items.clear();
        }
    }

    /**
     * Expects at most one row per category type; a second row of the same type replaces the first.
     * A missing type counts as 0 in the surplus but gets no key of its own. The year comes from
     * the last row and is null for an empty list. Example: income 5000 and expenses 3200.5 give a
     * surplus of 1799.5, formatted by twoDecimalFormat.
     */
    private Map<String, String> buildYearSummary(List<YearExpensesIncomeTotal> totals) {
        Map<String, String> map = new HashMap<>();
        BigDecimal expenses = new BigDecimal(0.0D);
        BigDecimal income = new BigDecimal(0.0D);
        String year = null;
        for (YearExpensesIncomeTotal total : totals) {
            if ("income".equals(total.category_type_main())) {
                income = new BigDecimal(total.total());
                map.put("income", MoneyFormatter.twoDecimalFormat.format(income));
            } else {
                expenses = new BigDecimal(total.total());
                map.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
            }
            year = total.year();
        }
        BigDecimal surplus = income.subtract(expenses);
        map.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
        map.put("year", year);
        return map;
    }

    private ArrayList<String> queryLabelNames(String uid, String bid, String leftUid) {
        c_2 query = AccountLabel.Sql.INSTANCE.labelName(uid, bid, leftUid);
        ArrayList<String> labels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(query.a, query.b);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        labels.add(AccountLabel.Mapper.INSTANCE.mapLabelName(cursor));
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return labels;
    }

    // year and month of both timestamps: start year, start month, end year, end month
    private String[] toDateBounds(String startTime, String endTime) {
        long start = 0;
        long end = 0;
        try {
            start = Long.parseLong(startTime);
            end = Long.parseLong(endTime);
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return new String[]{
                DateUtils2.formatYear(start),
                DateUtils2.formatMonth(start),
                DateUtils2.formatYear(end),
                DateUtils2.formatMonth(end)
        };
    }

    /**
     * True only when a row with all three ids has db_status 3. Any exception is printed and gives
     * false.
     */
    private boolean hasPendingRecord(String uid, String clientId, String serverId) {
        Cursor cursor = null;
        boolean result = false;
        try {
            cursor = database.query("select count(client_id) as count from account_detail " +
                            "where uid = ? and client_id = ? and server_id = ? and db_status = 3",
                    uid, clientId, serverId);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    if (!cursor.isNull(cursor.getColumnIndex("count"))) {
                        int count = cursor.getInt(cursor.getColumnIndex("count"));
                        if (count > 0) {
                            result = true;
                        }
                    }
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public void saveRemarkImages(String uid, String leftUid, List<RemarkImage> remarkImages) {
        String[] args = {uid, "1", leftUid};
        List<RemarkImage> images = new ArrayList<>(3);
        Cursor cursor = null;
        try {
            cursor = database.query("select * from remark_image where uid = ? and bid = ? and client_id = ?", args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        RemarkImage image = RemarkImage.Companion.createFrom(cursor);
                        images.add(image);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        a.g_2 transaction = database.x();
        try {
            // An empty list removes every stored image that has a server path. Images without one
            // are kept.
            if (remarkImages.isEmpty()) {
                for (RemarkImage image : images) {
                    boolean isServerImageStatus = image.hasServerPath();
                    if (isServerImageStatus) {
                        database.delete("remark_image", "id = ?", String.valueOf(image.getId()));
                    }
                }
            } else {
                for (RemarkImage remarkImage : remarkImages) {
                    boolean existing = false;
                    int index = -1;
                    for (int i = 0; i < images.size(); i++) {
                        RemarkImage image = images.get(i);
                        // The first stored image equal to the incoming one counts as a match.
                        existing = remarkImage.isEquals(image);
                        if (existing) {
                            index = i;
                            break;
                        }
                    }
                    if (index == -1) {
                        // Only images not already stored are written; CONFLICT_REPLACE overwrites
                        // a row with a clashing key.
                        database.insert("remark_image", remarkImage.toContentValues(), CONFLICT_REPLACE);
                    } else {
                        // A matched stored image is left untouched in the database and taken out
                        // of the list, so it cannot match a second incoming image and is not
                        // deleted below.
                        images.remove(index);
                    }
                }
                // stored images that are no longer in the list
                for (RemarkImage image : images) {
                    boolean isServerImageStatus = image.hasServerPath();
                    if (isServerImageStatus) {
                        database.delete("remark_image", "id = ?", String.valueOf(image.getId()));
                    }
                }
            }
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<CategoryTotalDetail>> observeCategoryDetails(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryId, String uid, String bid, String type) {
        // The range runs from `day` of the start month up to, but not including, `day` of the end
        // month; the same day bounds both ends. Rows with db_status 2 are left out. Type "date"
        // orders newest first; any other type orders by amount, largest first.
        String sql = "date".equals(type)
                ? "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?)" +
                " or (year = ? and month = ? and day < ?)) and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;"
                : "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?)" +
                " or (year = ? and month = ? and day < ?)) and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by account desc;";
        return database.e("account_detail", sql, startYear, startMonth, day, endYear, endMonth, day, categoryId, uid, bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMonthTotal(String uid, String bid, String year, String month, String day, String rightUid, String bid2, String categoryTypeMain) {
        c_2 query = AccountDetail.FACTORY.getTotalByMonthById(uid, bid, year, month, day, rightUid, bid2, categoryTypeMain);
        return database.e("account_detail", query.a, query.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getTotalByMonthMapper().map(cursor);
                        return defaultZero(total);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Map<String, BudgetCategory> getExpenseBudgetCategories(String categoryId, String uid, String bid, String year, String month) {
        String[] args = {categoryId, uid, bid, year, month};
        Cursor cursor = null;
        Map<String, BudgetCategory> result = new HashMap<>();
        try {
            cursor = database.query("select category_name, category_id, icon_name, sum(account) as c_total from account_category_detail where category_type_main = 'expenses' and category_id = ? and uid = ? and bid = ? and year = ? and month = ? group by category_id", args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        BudgetCategory budgetCategory = new BudgetCategory();
                        budgetCategory.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                        budgetCategory.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                        budgetCategory.setCategoryIcon(cursor.getString(cursor.getColumnIndex("icon_name")));
                        budgetCategory.setCategoryTotal(cursor.getDouble(cursor.getColumnIndex("c_total")));
                        result.put(budgetCategory.getCategoryId(), budgetCategory);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public List<MonthAccountTotal> getMonthAccountTotals(String year, String month, String leftUid, String rightUid) {
        // bid is fixed to "1". There is one row per category type and uid, so a caller gets up to
        // four rows for two uids.
        String[] args = {year, month, "1", leftUid, rightUid};
        List<MonthAccountTotal> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("select uid, category_type_main, sum(account) as total from account_f_category_detail where year = ? and month = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) group by category_type_main,uid;", args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        // Null columns become "" or 0.0, so a model is never built from a null.
                        String uid = cursor.isNull(0) ? "" : cursor.getString(0);
                        String categoryTypeMain = cursor.isNull(1) ? "" : cursor.getString(1);
                        double total = cursor.isNull(2) ? 0.0 : cursor.getDouble(2);
                        MonthAccountTotal model = new MonthAccountTotal(uid, categoryTypeMain, total);
                        result.add(model);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // return the rows read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public Observable<Double> observeMaxCategoryTypeTotal(String year, String categoryTypeMain, String leftUid, String startTime, String rightUid, String endTime, String bid) {
        String[] timeInfo = toDateBounds(startTime, endTime);
        return database.e("account_detail", "" +
                "select max(total) from " +
                "(select sum(account) as total " +
                "from account_f_category_detail " +
                "where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, categoryTypeMain, leftUid, timeInfo[0], timeInfo[1], "01", rightUid, timeInfo[2], timeInfo[3], "01", bid)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getMaxByYearMapper().map(cursor);
                        return defaultZero(total);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMaxByYear(String uid, String startTime, String endTime, String categoryTypeMain) {
        c_2 query = AccountDetail.FACTORY.getMaxByYear(uid, startTime, endTime, categoryTypeMain);
        return database.e("account_detail", query.a, query.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getMaxByYearMapper().map(cursor);
                        return defaultZero(total);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<CategoryTotalDetail> getCategoryTotals(String year, String month, String categoryTypeMain, String leftUid, String rightUid) {
        // bid is fixed to "1". Rows are grouped by category name, not id, so two categories
        // sharing a name are summed together.
        String[] args = {year, month, categoryTypeMain, "1", leftUid, rightUid};
        List<CategoryTotalDetail> result = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query("select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) group by category_name order by total desc;", args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        CategoryTotalDetail totalDetail = CategoryTotalDetail.MAPPER.map(cursor);
                        result.add(totalDetail);
                    } while (cursor.moveToNext());
                }
            }
        } catch (Exception e) {
            // return the rows read so far
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return result;
    }

    @Override
    public List<BudgetCategory> getBudgetCategoriesInRange(String uid, String bid, String leftYear, String leftMonth, String rightYear, String rightMonth, String day) {
        // A cycle that starts and ends in the same month is handed to getBudgetCategories.
        if (leftYear.equals(rightYear) && leftMonth.equals(rightMonth)) {
            return getBudgetCategories(uid, bid, leftYear, leftMonth);
        } else {
            // Rows come only from the two given months: the left month from `day` on, the right
            // month before `day`. Example: with day 15, a cycle is the 15th of the left month up
            // to the 14th of the right one.
            String[] args = {uid, bid, leftYear, leftMonth, day, rightYear, rightMonth, day};
            Cursor cursor = null;
            List<BudgetCategory> items = new ArrayList<>();
            try {
                // Only expense rows that are not db_status 2 are read, grouped by category and
                // ordered by sum, largest first.
                cursor = database.query("select category_name, category_id, icon_name, sum(account) as c_total from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and db_status <> 2 group by category_id order by c_total desc", args);
                if (cursor != null) {
                    if (cursor.moveToFirst()) {
                        do {
                            BudgetCategory budgetCategory = new BudgetCategory();
                            budgetCategory.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                            budgetCategory.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                            budgetCategory.setCategoryIcon(cursor.getString(cursor.getColumnIndex("icon_name")));
                            budgetCategory.setCategoryTotal(cursor.getDouble(cursor.getColumnIndex("c_total")));
                            items.add(budgetCategory);
                        } while (cursor.moveToNext());
                    }
                }
            } finally {
                if (cursor != null) {
                    cursor.close();
                }
            }
            return items;
        }
    }

    @Override
    public Observable<Double> observeTop3Total(String categoryTypeMain, String year, String month, String day, String uid, String startTime, String ext_uid, String endTime, String bid) {
        String[] timeInfo = toDateBounds(startTime, endTime);
        String[] args = {categoryTypeMain, year, month, day, uid, timeInfo[0], timeInfo[1], "01", ext_uid, timeInfo[2], timeInfo[3], "01", bid};
        return database.e("account_detail", "" +
                        "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? " +
                        "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  " +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) " +
                        "and bid = ?;",
                args)
                .c(cursor -> {
                    Double total = AccountDetail.FACTORY.getTop3TotalByCategoryTypeMapper().map(cursor);
                    // A null sum from a day without rows becomes 0.0, which is also the default
                    // passed alongside the mapper.
                    return total == null ? 0.0 : total.doubleValue();
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> observeCategoryTotalsByType(String year, String categoryTypeMain, String uid, String bid) {
        // One row per category for the whole year, ordered by sum, largest first. db_status 2 rows
        // are left out.
        return database.e("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;",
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
    public String getServerId(String uid, String client_id) {
        String[] args = {uid, "1", client_id};
        Cursor cursor = null;
        try {
            cursor = database.query("select server_id from account_detail where uid = ? and bid = ? and client_id = ?", args);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    return cursor.getString(0);
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return null;
    }

}
