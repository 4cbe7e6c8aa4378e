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

import com.squareup.sqlbrite2.BriteDatabase;
import com.squareup.sqldelight.SqlDelightStatement;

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
import android.text.TextUtils;
import androidx.annotation.Nullable;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import java.util.Date;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.FamilyCategory;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import java.util.LinkedHashMap;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.CategoryMonthTotal;
import com.fennovo.jizhang.db.bean.GetDefDate;
import android.content.ContentValues;
import com.fennovo.jizhang.db.bean.AccountChange;
import com.fennovo.jizhang.db.bean.DayAccountBean;
import com.fennovo.jizhang.db.bean.GetExpensesIncomeRecordCount;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.net.requ.NetRequestSync;
import android.database.sqlite.SQLiteDatabase;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespSync;
import com.fennovo.jizhang.module.book.TallyDefaults;
import io.reactivex.functions.BiFunction;
import com.fennovo.jizhang.db.bean.GetMonthTrend;
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth;
import com.fennovo.jizhang.db.bean.YearMonthExpensesIncomeTotal;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config2.SharkPreferences;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.bean.RemarkBean;
import com.fennovo.jizhang.utils.AppUtils2;
import java.util.Collections;
import java.util.Comparator;

/**
 * Read-side queries over account records, scoped to one book via bid. Most queries return
 * Observables delivered on the Android main thread. Nearly every query skips rows whose db_status
 * is 2. The date filters use SQLite date(), which only parses zero-padded YYYY-MM-DD text. If
 * year, month or day does not build that form, date() yields NULL, the comparison is false and the
 * row drops out.
 *
 * Read side for account details and their category views. Methods returning Observable re-run
 * their query when their trigger table is written through the BriteDatabase, and they deliver on
 * the Android main thread, so subscribers must not block. Methods returning a List, Cursor or Long
 * run synchronously on the calling thread. Family queries take two owners, uid and familyUid, each
 * with its own start month.
 *
 * Runs account statistics queries and updates against the local database.
 *
 * Queries the account records of one book (bid) shared by two uids. Most queries keep only rows of
 * each uid dated on or after that uid's start month, and skip rows whose db_status is 2.
 *
 *
 * Statistics reads and record deletion over the account tables. Each query is scoped to one book
 * (bid) and, except listCategoryTotalsByWeek, takes rows from two owners: uid and a shared uid,
 * each with its own lower date bound. Every returned Observable delivers on the Android main
 * thread, so subscribers may touch views directly.
 *
 * Reads and writes account records, their remark images and asset history. Most queries cover two
 * users at once, uid and xid, each with its own start date, and skip rows whose db_status is 2.
 * Results of the observable queries are delivered on the Android main thread.
 *
 * Read-side statistics queries and a few write and cleanup helpers over the accounting tables.
 * Every Observable it returns delivers on the Android main thread, so subscribers may touch views
 * directly.
 *
 * Detail queries over a single database handle. Reactive methods deliver their results on the
 * Android main thread through observeOn, so subscribers may touch views directly but must not
 * block there.
 *
 * Read-only statistics queries over account records, plus one uid assignment. Observable results
 * are delivered on the Android main thread, so subscribers must not block there.
 */
public class AccountStatsRepository implements DetailRepository {
    /**
     * Must be set before any method is called; every query goes through it.
     */
    BriteDatabase database;

    public AccountStatsRepository(BriteDatabase database) {
        this.database = database;
    }

    @Override
    public Observable<Double> observeYearTotal(String uid, String bid, String year, String categoryTypeMain) {
        SqlDelightStatement query = AccountDetail.FACTORY.getTotalByYearById(uid, bid, year, categoryTypeMain);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOne(new Function<Cursor, Double>() {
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
        return database.createQuery("account_detail", "" +
                        "select day from account_detail where year = ? and month = ? and " +
                        "((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  " +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) " +
                        "and bid = ? group by day;",
                year, month, leftUid, times[0], times[1], "01", rightUid, times[2], times[3], "01", bid)
                .mapToList(new Function<Cursor, String>() {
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
        SkSearchResult.Total total = SkSearchResult.Companion.newTotal();
        items.add(SkSearchResult.Companion.ofTotal(total));
        // The cursor must already be on a valid row, since the row is read before moveToNext. An
        // empty cursor must not reach this method.
        do {
            SkSearchResult.Detail detail = SkSearchResult.Companion.getDefaultMapper().fromCursor(cursor);
            if (hiddenBill) {
                // Rows whose remark matches hideRemarks are left out of both the list and the
                // sums.
                boolean hidden = SkSearchResult.Companion.isFiltered(detail.getRemark(), hideRemarks);
                if (!hidden) {
                    detail.buildDisplayTag();
                    items.add(SkSearchResult.Companion.ofDetail(detail));
                    // Any category type other than "expenses", null included, is counted as
                    // income.
                    if ("expenses".equals(detail.getCategoryTypeMain())) {
                        total.addExpenseAmount(detail.getAmount());
                        total.addExpenseCount(1);
                    } else {
                        total.addIncomeAmount(detail.getAmount());
                        total.addIncomeCount(1);
                    }
                }
            } else {
                detail.buildDisplayTag();
                items.add(SkSearchResult.Companion.ofDetail(detail));
                if ("expenses".equals(detail.getCategoryTypeMain())) {
                    total.addExpenseAmount(detail.getAmount());
                    total.addExpenseCount(1);
                } else {
                    total.addIncomeAmount(detail.getAmount());
                    total.addIncomeCount(1);
                }
            }
        } while (cursor.moveToNext());
    }

    private void appendGroupedDetails(Cursor cursor, ArrayList<SkSearchResult> items, HashSet<String> hiddenRemarkSet, boolean hiddenBill, ArrayList<String> hideRemarks) {
        SkSearchResult.Total total = SkSearchResult.Companion.newTotal();
        items.add(SkSearchResult.Companion.ofTotal(total));
        SkSearchResult.DateGroup lastDateGroup = null;
        // Same precondition as appendDetails: the cursor must start on a valid row.
        do {
            SkSearchResult.DateGroup dateGroup = SkSearchResult.Companion.accumulate(cursor, items, hiddenRemarkSet, lastDateGroup, null, hiddenBill, hideRemarks);
            // a finished date group adds its sums to the overall total
            if (lastDateGroup != null && dateGroup != null && !lastDateGroup.getDate().equals(dateGroup.getDate())) {
                total.addExpenseAmount(lastDateGroup.getExpenseTotal());
                total.addIncomeAmount(lastDateGroup.getIncomeTotal());
                total.addExpenseCount(lastDateGroup.getExpenseCount());
                total.addIncomeCount(lastDateGroup.getIncomeCount());
            }
            lastDateGroup = dateGroup;
        } while (cursor.moveToNext());
        // The last group never sees a date change, so its sums are added here.
        if (lastDateGroup != null) {
            total.addExpenseAmount(lastDateGroup.getExpenseTotal());
            total.addIncomeAmount(lastDateGroup.getIncomeTotal());
            total.addExpenseCount(lastDateGroup.getExpenseCount());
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

    private ArrayList<String> queryLabelNames(String uid, String bid, String extCid) {
        SqlDelightStatement query = AccountLabel.Sql.INSTANCE.labelName(uid, bid, extCid);
        ArrayList<String> labels = new ArrayList<>();
        Cursor cursor = null;
        try {
            cursor = database.query(query.statement, query.args);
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

    /**
     * Marks the rows of the other family member (topicUid) with that member's name, so a shared
     * list shows whose entry each row is. Rows of uid itself stay as they are.
     */
    static void fillCurrentUserInfoIfNeeded(String uid, String topicUid, String topicUserName, List<AccountCategoryDetail> details) {
        if (TextUtils.isEmpty(topicUid) || TextUtils.isEmpty(topicUserName) || topicUid.equals(uid)) {
            return;
        }
        for (AccountCategoryDetail detail : details) {
            AccountDetail account = detail.account_detail();
            if (topicUid.equals(account.uid())) {
                account.member = topicUserName;
            }
        }
    }

    /**
     * Rows owned by neither the signed-in user nor a named member belong to a user who has left
     * or been removed; they are marked so the list does not show them as the user's own.
     */
    static void fillDeletedUserInfoIfNeeded(List<AccountCategoryDetail> details) {
        String uid = UserManager.getUid();
        for (AccountCategoryDetail detail : details) {
            AccountDetail account = detail.account_detail();
            if (account.member == null && uid != null && !uid.equals(account.uid())) {
                account.member = DELETED_USER;
            }
        }
    }

    private static final String DELETED_USER = "已注销用户";

    /**
     * Lets a checked failure leave a method that declares none: runtime exceptions and errors go
     * out unchanged, anything else wrapped.
     */
    private static RuntimeException rethrow(Throwable thrown) {
        if (thrown instanceof Error) {
            throw (Error) thrown;
        }
        return thrown instanceof RuntimeException ? (RuntimeException) thrown : new RuntimeException(thrown);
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
    public void saveRemarkImages(String uid, String clientId, List<RemarkImage> remarkImages) {
        String[] args = {uid, "1", clientId};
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
        BriteDatabase.Transaction transaction = database.newTransaction();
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
            transaction.markSuccessful();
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
        return database.createQuery("account_detail", sql, startYear, startMonth, day, endYear, endMonth, day, categoryId, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMonthTotal(String uid, String bid, String year, String month, String day, String rightUid, String bid2, String categoryTypeMain) {
        SqlDelightStatement query = AccountDetail.FACTORY.getTotalByMonthById(uid, bid, year, month, day, rightUid, bid2, categoryTypeMain);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOne(new Function<Cursor, Double>() {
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
        return database.createQuery("account_detail", "" +
                "select max(total) from " +
                "(select sum(account) as total " +
                "from account_f_category_detail " +
                "where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, categoryTypeMain, leftUid, timeInfo[0], timeInfo[1], "01", rightUid, timeInfo[2], timeInfo[3], "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double total = AccountDetail.FACTORY.getMaxByYearMapper().map(cursor);
                        return defaultZero(total);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> observeMaxByYear(String uid, String startTime, String endTime, String categoryTypeMain) {
        SqlDelightStatement query = AccountDetail.FACTORY.getMaxByYear(uid, startTime, endTime, categoryTypeMain);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOne(new Function<Cursor, Double>() {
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
        return database.createQuery("account_detail", "" +
                        "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? " +
                        "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  " +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) " +
                        "and bid = ?;",
                args)
                .mapToOneOrDefault(cursor -> {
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
        return database.createQuery("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;",
                year, categoryTypeMain, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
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



    @Override
    public Observable<List<CategoryTotalDetail>> getWeeklyCategoryTotals(String week, String categoryTypeMain, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        // args[0]/args[1] are the year and month of the primary lower bound and args[2]/args[3]
        // those of the fallback bound. The day is always passed as "01", so each bound falls on
        // the first day of its month.
        String[] args = toDateBounds(startDate, fallbackDate);
        // A row counts if it belongs to uid on or after the first bound, or to fallbackUid on or
        // after the second. The twelve arguments must stay in the same order as the twelve
        // placeholders. Totals are grouped by category_name, so categories with the same name but
        // different ids are merged.
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by total desc;",
                        week, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getYearCategoryNameTotals(String year, String categoryName, String categoryTypeMain, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        // Grouping by category_type_main and uid yields one total per uid. Rows under uid and
        // fallbackUid come back as separate lines, not one combined sum.
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                        year, categoryName, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeekCategoryTotalsByCategory(String week, String categoryTypeMain, String uid, String bookId) {
        AccountDetail.FACTORY.getCategoryTotalDetailByWeek(week, categoryTypeMain, uid, bookId);
        // Unlike the weekly query above, there is no fallback uid and no date window here. Totals
        // are grouped by category_id, so same-named categories stay apart.
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;",
                        week, categoryTypeMain, uid, bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getMonthCategoryTotals(String year, String month, String categoryTypeMain, String uid,
                                                                        String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                        year, month, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Builds the search SQL step by step, adding each placeholder value to argList in the same
     * order as its clause. For example, with compareTag set, both dates set, tag empty and
     * dailyType 3, the arguments are: uid, bid, compareTag, six date parts and dataType three
     * times, twelve in all. Any exception during the query is printed and whatever was collected
     * is returned.
     */
    @Override
    public List<SkSearchResult> searchAccountDetails(String keyword, int searchType, String extCid, String categoryTypeMain, Date startDate, Date endDate, boolean orderByDate, String searchUid, String bookId) {
        // The left join can give several rows per record, one per matching remark_image row. The
        // group by on client_id further down keeps one row per record.
        StringBuilder sql = new StringBuilder("select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where db_status <> 2");
        List<String> argList = new java.util.ArrayList<>();
        sql.append(" and account_category_detail.uid = ? and account_category_detail.bid = ?");
        argList.add(searchUid);
        argList.add(bookId);
        // An empty or null categoryTypeMain applies no category_type_main filter.
        if (!TextUtils.isEmpty(categoryTypeMain)) {
            sql.append(" and category_type_main = ?");
            argList.add(categoryTypeMain);
        }
        // Both bounds are inclusive, and each one may be left null on its own. With both null
        // there is no date filter at all.
        if (startDate != null && endDate != null) {
            sql.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)");
            argList.add(DateUtils2.formatYear(startDate));
            argList.add(DateUtils2.formatMonth(startDate));
            argList.add(DateUtils2.formatDay(startDate));
            argList.add(DateUtils2.formatYear(endDate));
            argList.add(DateUtils2.formatMonth(endDate));
            argList.add(DateUtils2.formatDay(endDate));
        } else if (startDate != null) {
            sql.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)");
            argList.add(DateUtils2.formatYear(startDate));
            argList.add(DateUtils2.formatMonth(startDate));
            argList.add(DateUtils2.formatDay(startDate));
        } else if (endDate != null) {
            sql.append(" and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)");
            argList.add(DateUtils2.formatYear(endDate));
            argList.add(DateUtils2.formatMonth(endDate));
            argList.add(DateUtils2.formatDay(endDate));
        }

        if (!TextUtils.isEmpty(extCid)) {
            sql.append(" and ext_cid = ?");
            argList.add(extCid);
        }

        // searchType 2 adds no text condition and passes no keyword. Instead, label names are
        // looked up and handed to the row appenders.
        boolean searchTag = searchType == 2;
        ArrayList<String> searchTagName = null;
        if (!searchTag) {
            if (searchType == 1) {
                // Prefix match only: keyword must start the remark.
                sql.append(" and remark like ? || '%'");
            } else if (searchType == 3) {
                // This clause has three placeholders. Two are filled just below and the third by
                // the shared add after the chain.
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%' or account = ?)");
                argList.add(keyword);
                argList.add(keyword);
            } else if (searchType == 4) {
                sql.append(" and category_name like '%' || ? || '%'");
            } else if (searchType == 5) {
                sql.append(" and remark like '%' || ? || '%'");
            } else if (searchType == 6) {
                sql.append(" and account = ?");
            } else {
                // Two placeholders: one is added here, the other by the shared add below.
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%')");
                argList.add(keyword);
            }
            // Every text branch relies on this single add for its last placeholder. Moving it
            // would shift all the arguments that follow.
            argList.add(keyword);
        } else {
            searchTagName = queryLabelNames(searchUid, bookId, extCid);
        }

        sql.append(" group by account_category_detail.client_id");
        // With orderByDate set, rows are ordered newest day first and read through the grouped
        // appender. Otherwise they are ordered by amount, largest first.
        if (orderByDate) {
            sql.append(" order by date(year||'-'||month||'-'||day) desc, date desc");
        } else {
            sql.append(" order by account_category_detail.account desc, date desc");
        }

        Cursor cursor = null;
        ArrayList<SkSearchResult> searchResults = new ArrayList<>();
        java.util.HashSet<String> seenClientIds = new java.util.HashSet<>();
        try {
            // Remark prefix search (searchType == 1) matches case-sensitively while it runs.
            if (searchType == 1) {
                database.execute("PRAGMA case_sensitive_like = 1;");
            }
            cursor = database.query(sql.toString(), argList.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                if (!orderByDate) {
                    appendDetails(cursor, searchResults, searchTag, searchTagName);
                } else {
                    appendGroupedDetails(cursor, searchResults, seenClientIds, searchTag, searchTagName);
                }
            }
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // This runs after the cursor is closed. It is also reached when the query fails, because
        // the catch above swallows the exception.
        if (searchType == 1) {
            database.execute("PRAGMA case_sensitive_like = 0;");
        }
        return searchResults;
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String year, String categoryTypeMain, String uid,
                                                                       String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                        year, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearExpenseIncomeTotals(String uid, String bid) {
        // The per-row totals are turned into one map by buildYearSummary before delivery.
        SqlDelightStatement statement = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(uid, bid);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToList(YearExpensesIncomeTotal.MAPPER::map)
                .map(this::buildYearSummary)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryMonthTotal(@Nullable String categoryId, @Nullable String year, @Nullable String month, @Nullable String startDate, @Nullable String uid, @Nullable String bookId) {
        SqlDelightStatement statement = AccountDetail.FACTORY
                .getTop3MonthTotalByCategoryId(categoryId, year, month, uid, bookId);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToOneOrDefault(cursor -> {
                    Double average = AccountDetail.FACTORY
                            .getTop3MonthTotalByCategoryIdMapper()
                            .map(cursor);
                    return average == null ? 0.0 : average;
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryTypeMonthTotal(String categoryTypeMain, String year, String month, String startDate, String uid, String bookId) {
        SqlDelightStatement statement = AccountDetail.FACTORY
                .getTop3MonthTotalByCategoryType(categoryTypeMain, year, month, uid, bookId);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToOneOrDefault(cursor -> {
                    Double average = AccountDetail.FACTORY
                            .getTop3MonthTotalByCategoryTypeMapper()
                            .map(cursor);
                    return average == null ? 0.0 : average;
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(@Nullable String categoryId, @Nullable String year, @Nullable String month, @Nullable String since, @Nullable String uid, @Nullable String bookId) {
        SqlDelightStatement statement = AccountDetail.FACTORY.getTop3DetailListByCategoryId(categoryId, year, month, since, uid, bookId);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getNotSyncDeletedDetails(String uid, String bid) {
        SqlDelightStatement statement = AccountDetail.FACTORY.findDeleteNotSync(uid, bid);
        return database.createQuery("", statement.statement, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .findNotSyncMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountCategoryDetail>> getTop3DetailsOfDay(String categoryId, String year, String month, String day, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        // Returns at most three rows for the day, largest amount first. This query has no
        // db_status condition.
        return database.createQuery("account_detail",
                        "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;",
                        categoryId, year, month, day, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxWeeklyAccount(String week, String categoryName, String categoryTypeMain, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        // max() with no group by always returns exactly one row. Its value is NULL when nothing
        // matches.
        return database.createQuery("account_detail",
                        "select max(account) from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ",
                        week, categoryName, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToOne(cursor -> defaultZero(AccountDetail.FACTORY
                        .getMaxByWeekMapper()
                        .map(cursor)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopCategoriesByYear(String uid, String bid, String categoryTypeMain, String year, int limit) {
        SqlDelightStatement statement = AccountDetail.FACTORY.getTopCategoryListByYear(uid, bid, categoryTypeMain, year, limit);
        return database.createQuery("account_category_detail", statement.statement, statement.args)
                .mapToList(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopDetails(String categoryTypeMain, String year, String uid, String bid, int limit) {
        return database.createQuery("account_detail",
                "select * from account_category_detail where category_type_main = ? and year = ? and uid = ? and bid = ? and db_status <> 2 order by account desc limit ?",
                categoryTypeMain, year, uid, bid, String.valueOf(limit))
                .mapToList(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetailList(@Nullable String categoryId, @Nullable String year, @Nullable String month, @Nullable String since, @Nullable String uid, @Nullable String bookId) {
        SqlDelightStatement statement = AccountDetail.FACTORY.getTop3DetailListByCategoryId(categoryId, year, month, since, uid, bookId);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<FirstOrLastDate> getFirstDate(String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toDateBounds(startDate, fallbackDate);
        // Sorts on the stored year, month and day columns and keeps only the first row. If nothing
        // matches, an empty FirstOrLastDate is emitted instead.
        return database.createQuery("account_detail",
                        "select year,month,day from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by year asc,month asc, day asc LIMIT 1;",
                        uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public List<AccountCategoryDetail> getCategoryDetailsByType(String rangeStart, String rangeEnd, String categoryTypeMain, String categoryName, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId, String sortBy) {
        String[] args = toDateBounds(startDate, fallbackDate);
        // args1 fits the queries without a category_name placeholder. args2 inserts categoryName
        // at position four to match the queries that have one. rangeStart and rangeEnd go straight
        // into date(), so they must be YYYY-MM-DD text, and both ends are inclusive.
        String[] args1 = new String[]{rangeStart, rangeEnd, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId};
        String[] args2 = new String[]{rangeStart, rangeEnd, categoryTypeMain, categoryName, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId};
        // Only the exact string "date" sorts by day, newest first, then by the date column. Any
        // other value, null included, sorts by amount, largest first.
        String sql = "date".equals(sortBy)
                ? "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;"
                : "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
        String sql2 = "date".equals(sortBy)
                ? "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and category_name = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;"
                : "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and category_name = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
        List<AccountCategoryDetail> accountCategoryDetailList = new java.util.ArrayList<>();
        Cursor cursor = null;
        try {
            // Only an empty string drops the category_name filter. Any other value, null included,
            // takes the filtered query.
            if ("".equals(categoryName)) {
                cursor = database.query(sql, args1);
            } else {
                cursor = database.query(sql2, args2);
            }
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AccountCategoryDetail accountCategoryDetail = AccountDetail.FACTORY
                            .getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                    accountCategoryDetailList.add(accountCategoryDetail);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // the rows read so far are returned
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return accountCategoryDetailList;
    }

    @Override
    public List<RemarkImage> getUnuploadedRemarkImages(String uid) {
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
        // Each emitted list of detail rows goes through FillCurrentUserInfo with uid, topicUid
        // and topicUserName.
        Observable<List<AccountCategoryDetail>> all = this.database.createQuery(tables, detailAllSql.statement, detailAllSql.args).mapToList(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor)).map(new FillCurrentUserInfo(uid, topicUid, topicUserName)).observeOn(AndroidSchedulers.mainThread());
        SqlDelightStatement detailTotalSql = AccountDetail.FACTORY.getFamilyEITotalEveryDay(year, month, uid, familyUid, bookId);
        Observable<List<ExpensesIncomeTotalEveryDay>> dayTotal = this.database.createQuery("account_detail", detailTotalSql.statement, detailTotalSql.args).mapToList(cursor -> ExpensesIncomeTotalEveryDay.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());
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
        String query = "date".equals(orderBy) ? "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name, account, uid, ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc" : "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name, account, uid, ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by account desc, year desc, month desc, day desc;";
        return this.database.createQuery("account_detail", query, year, month, day, nextYear, nextMonth, day, categoryTypeMain, uid, bookId).mapToList(cursor -> CategoryTotalDetail.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());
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
                                                                                                                                                                                                                                                         int indexMonth = ReportPeriod.INSTANCE.getStartDay();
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


    @Override
    public List<SkSearchResult> searchRecords(String keyword, int searchType, String categoryFilter, String uid1, Date startDate1, Date endDate1, String uid2, Date startDate2, Date endDate2, boolean orderByDate) {
        try {
            ArrayList<SkSearchResult> result = new ArrayList();
            if (TextUtils.isEmpty(uid1) && TextUtils.isEmpty(uid2)) {
                return result;
            }
            // The search needs at least one uid and at least one date bound. Otherwise it returns
            // an empty list without querying.
            if (startDate1 == null && endDate1 == null && startDate2 == null && endDate2 == null) {
                return result;
            }
            boolean isOneTime = true;
            StringBuilder sql = new StringBuilder("select * from account_f_category_detail where db_status <> 2");
            List<String> params = new ArrayList();
            sql.append(" and bid = ?");
            // The bid filter is always bound to "1", whatever the caller passes in.
            params.add("1");
            if (!TextUtils.isEmpty(categoryFilter)) {
                sql.append(" and category_type_main = ?");
                params.add(categoryFilter);
            }
            if (!TextUtils.isEmpty(uid1) && (startDate1 != null || endDate1 != null)) {
                // This opens two parentheses and closes only one at the end of the block. The
                // outer group stays open so the second member's condition can join with "or"
                // inside it. It is closed at the end of the second member's block, or in the else
                // branch when there is no second member.
                sql.append(" and ((uid = ?");
                params.add(uid1);
                if (startDate1 != null) {
                    // SQLite's date() only parses text in YYYY-MM-DD form. If a stored or bound
                    // part lacks two-digit padding, date() yields NULL and the comparison never
                    // matches.
                    sql.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)");
                    params.add(DateUtils2.formatYear(startDate1));
                    params.add(DateUtils2.formatMonth(startDate1));
                    params.add(DateUtils2.formatDay(startDate1));
                }
                if (endDate1 != null) {
                    sql.append(" and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)");
                    params.add(DateUtils2.formatYear(endDate1));
                    params.add(DateUtils2.formatMonth(endDate1));
                    params.add(DateUtils2.formatDay(endDate1));
                }
                sql.append(")");
            } else {
                isOneTime = false;
            }
            if (!TextUtils.isEmpty(uid2) && (startDate2 != null || endDate2 != null)) {
                if (isOneTime) {
                    sql.append(" or (uid = ?");
                } else {
                    // With no first-member group open, the second member's filter is added with
                    // "and" and needs no parentheses.
                    sql.append(" and uid = ?");
                }
                params.add(uid2);
                if (startDate2 != null) {
                    sql.append(" and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)");
                    params.add(DateUtils2.formatYear(startDate2));
                    params.add(DateUtils2.formatMonth(startDate2));
                    params.add(DateUtils2.formatDay(startDate2));
                }
                if (endDate2 != null) {
                    sql.append(" and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?)");
                    params.add(DateUtils2.formatYear(endDate2));
                    params.add(DateUtils2.formatMonth(endDate2));
                    params.add(DateUtils2.formatDay(endDate2));
                }
                if (isOneTime) {
                    sql.append("))");
                }
            } else if (isOneTime) {
                // close the group opened for the first member's range
                sql.append(")");
            }
            if (searchType == 1) {
                sql.append(" and remark like ? || '%'");
            } else if (searchType == 3) {
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%' or account = ?)");
                params.add(keyword);
                params.add(keyword);
            } else if (searchType == 4) {
                sql.append(" and category_name like '%' || ? || '%'");
            } else if (searchType == 5) {
                sql.append(" and remark like '%' || ? || '%'");
            } else if (searchType == 6) {
                sql.append(" and account = ?");
            } else {
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%')");
                params.add(keyword);
            }
            // Every search type except 3 and the default has exactly one keyword placeholder,
            // filled here. Type 3 has three, so it adds the keyword twice before this line; the
            // default has two and adds one. Params must stay in the same order as the
            // placeholders: bid, category, the first member's uid and dates, the second member's
            // uid and dates, then the keyword copies.
            params.add(keyword);
            if (orderByDate) {
                // Date ordering is what the grouped appender relies on: rows of the same day
                // arrive together, newest day first.
                sql.append(" order by date(year||'-'||month||'-'||day) desc, date desc");
            } else {
                sql.append(" order by account desc, date desc");
            }
            // This set tracks which dates already have a group entry in the result, so each date
            // is added once.
            HashSet<String> dateAppended = new HashSet();
            Cursor c = null;
            try {
                if (searchType == 1) {
                    this.database.execute("PRAGMA case_sensitive_like = 1;");
                }
                c = this.database.query(sql.toString(), (String[]) params.toArray(new String[0]));
                if (c != null && c.moveToFirst()) {
                    if (!orderByDate) {
                        appendDetails(c, result, false, null);
                    } else {
                        appendGroupedDetails(c, result, dateAppended, false, null);
                    }
                }
            } catch (Exception e) {
                // A query or read failure is printed and the partial or empty result is returned;
                // only failures outside this block reach rethrow.
                e.printStackTrace();
            } finally {
                if (c != null) {
                    c.close();
                }
            }
            if (searchType == 1) {
                this.database.execute("PRAGMA case_sensitive_like = 0;");
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateSortTime(Long id, String clientId, long sortTime, String ahClientId, int aid) {
        AccountDetailModel.UpdateAccountDetail statement = new AccountDetailModel.UpdateAccountDetail(this.database.getWritableDatabase());
        statement.bind(clientId, sortTime, id);
        statement.program.execute();
        // The asset history row is touched only for a positive aid. Its sort time is kept equal to
        // the detail's sort time.
        if (aid > 0) {
            this.database.execute("update assets_history set sort_tms = ? where aid = ? and ah_client_id = ?", Long.valueOf(sortTime), Integer.valueOf(aid), ahClientId);
        }
    }

    @Override
    public Observable<Map<String, Map<String, String>>> getMonthlyBills(String startYear, String startMonth, String endYear, String endMonth,
            String startDay, String uid, String bid) {
        String day = "date(year||'-'||month||'-'||day)";
        String sql = "select year, month, day, category_type_main, sum(account) as total from account_category_detail where " + day
                + " >= date(?||'-'||?||'-'||?) and " + day + " < date(?||'-'||?||'-'||?) and uid = ? and bid = ? and db_status <> 2"
                + " group by year, month, day, category_type_main order by year, month, day";
        final int cycleDay = Integer.parseInt(startDay);
        return database.createQuery("account_detail", sql, startYear, startMonth, startDay, endYear, endMonth, startDay, uid, bid)
                .mapToList(cursor -> MonthListExpensesIncomeTotal.MAPPER.map(cursor))
                .map(rows -> {
                    // A day before the cycle day belongs to the cycle that started in the month
                    // before, e.g. with cycle day 10, 2024-03-05 counts for "02".
                    Map<String, BigDecimal[]> sums = new LinkedHashMap<>();
                    for (MonthListExpensesIncomeTotal row : rows) {
                        int month = Integer.parseInt(row.month());
                        if (Integer.parseInt(row.day()) < cycleDay) {
                            month = month == 1 ? 12 : month - 1;
                        }
                        String key = month < 10 ? "0" + month : String.valueOf(month);
                        BigDecimal[] sum = sums.get(key);
                        if (sum == null) {
                            sum = new BigDecimal[]{BigDecimal.ZERO, BigDecimal.ZERO};
                            sums.put(key, sum);
                        }
                        BigDecimal total = new BigDecimal(row.total() == null ? 0.0 : row.total());
                        if ("income".equals(row.category_type_main())) {
                            sum[0] = sum[0].add(total);
                        } else {
                            sum[1] = sum[1].add(total);
                        }
                    }
                    Map<String, Map<String, String>> bills = new LinkedHashMap<>();
                    for (Map.Entry<String, BigDecimal[]> entry : sums.entrySet()) {
                        Map<String, String> bill = new HashMap<>();
                        bill.put("income", MoneyFormatter.twoDecimalFormat.format(entry.getValue()[0]));
                        bill.put("expenses", MoneyFormatter.twoDecimalFormat.format(entry.getValue()[1]));
                        bill.put("surplus", MoneyFormatter.twoDecimalFormat.format(entry.getValue()[0].subtract(entry.getValue()[1])));
                        bills.put(entry.getKey(), bill);
                    }
                    return bills;
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> queryCategoryDetails(String uid, String bid, String startYear, String startMonth,
            String endYear, String endMonth, String startDay, String categoryTypeMain, int limit, int offset) {
        // The same two-month window as getTotal: from the start day of the first month to before it in the second.
        String sql = "select * from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?))"
                + " and uid = ? and bid = ? and category_type_main = ? and db_status <> 2"
                + " order by account desc limit ? offset ?";
        return database.createQuery("account_detail", sql, startYear, startMonth, startDay, endYear, endMonth, startDay, uid, bid,
                        categoryTypeMain, String.valueOf(limit), String.valueOf(offset))
                .mapToList(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateRemark(Long id, String remark, long sortTime, String clientId, int aid) {
        this.database.execute("update account_detail set remark = ?, date_s = ? where record_id = ?", remark, Long.valueOf(sortTime), id);
        if (aid > 0) {
            this.database.execute("update assets_history set sort_tms = ? where aid = ? and ah_client_id = ?", Long.valueOf(sortTime), Integer.valueOf(aid), clientId);
        }
    }

    @Override
    public Observable<Long> countNotSynced(String uid, String bid) {
        SqlDelightStatement query = AccountDetail.FACTORY.findNotSyncCount(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)}, uid, bid);
        return this.database.createQuery("", query.statement, query.args).mapToOneOrDefault(new Function<Cursor, Long>() {
            @Override
            public Long apply(Cursor value) throws Exception {
                return (Long) AccountDetail.FACTORY.findNotSyncCountMapper().map(value);
            }
        }, Long.valueOf(0)).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public double sumExpensesBetween(String uid, String bid, String startYear, String startMonth, String endYear, String endMonth, String day) {
        // A window that starts and ends in the same month is delegated to the whole-month total,
        // so "day" is ignored in that case.
        if (startYear.equals(endYear) && startMonth.equals(endMonth)) {
            return getMonthExpenses(uid, bid, startYear, startMonth);
        }
        // The window starts on "day" of the start month and runs up to, but not including, "day"
        // of the end month. Only those two months are read; any month between them adds nothing.
        // For example, with day 15 and consecutive months M and M+1, this sums M's days 15 onward
        // plus M+1's days 1 to 14.
        String[] args = new String[]{uid, bid, startYear, startMonth, day, endYear, endMonth, day};
        Cursor cursor = null;
        try {
            cursor = this.database.query("select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?))", args);
            if (cursor == null || !cursor.moveToFirst()) {
                return 0.0d;
            }
            double expenses = cursor.getDouble(0);

            return expenses;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }
    @Override
    public Observable<List<CategoryTotalDetail>> categoryDetailList(String year, String categoryId, String uid, String bid, String isDate) {
        String sql;
        // "date" lists entries newest day first. Any other value lists them by amount, largest
        // first.
        if ("date".equals(isDate)) {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
        } else {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by account desc;";
        }
        return
                this.database.createQuery("account_detail", sql, new String[]{year, categoryId, uid, bid}).mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor value) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<String>> monthsWithData(String uid, String bid, String from, String to) {
        SqlDelightStatement monthHasData = AccountDetail.FACTORY.getMonthHasData(uid, bid, from, to);
        return this.database.createQuery("account_detail", monthHasData.statement, monthHasData.args).mapToList(new Function<Cursor, String>() {
            @Override
            public String apply(Cursor value) throws Exception {
                return (String) AccountDetail.FACTORY.getMonthHasDataMapper().map(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public void updateRemarkImage(String uid, RemarkImage remarkImage) {
        // Only the image row with the same server id and local path is updated, and bid is fixed
        // at "1".
        this.database.update("remark_image", remarkImage.toContentValues(), "uid=? and bid=? and server_id=? and local_path=?", new String[]{uid, "1", remarkImage.getServerId(), remarkImage.getLocalPath()});
    }

    @Override
    public Observable<Double> yearTotal(String year, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        // The parameters follow the placeholder order. date[0] and date[1] are the year and month
        // bound for uid, and date[2] and date[3] are the same for otherUid. The day is fixed at
        // "01", so each member's rows count from the first day of that member's start month.
        return this.database.createQuery("account_detail", "select sum(account) from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2", new String[]{year, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor value) throws Exception {
                return defaultZero((Double) AccountDetail.FACTORY.getTotalByYearMapper().map(value));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<GetDefDate> defaultDate(String enable_limit, String monthLimit, String dayValue, String year, String uid) {
        SqlDelightStatement defDate1 = AccountDetail.FACTORY.getDefDate(enable_limit, monthLimit, dayValue, year, uid);
        return this.database.createQuery("account_detail", defDate1.statement, defDate1.args).mapToOneOrDefault(GetDefDate.MAPPER::map, GetDefDate.CREATOR.create(enable_limit, monthLimit, dayValue)).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public List<FamilyCategory.MonthTrend> monthlyTrend(String year, String month, String dayValue, String toYear, String toMonth, String toDay, String categoryTypeMain, String uid) {
        String[] monthTrendArgs = new String[9];
        monthTrendArgs[0] = year;
        monthTrendArgs[1] = month;
        monthTrendArgs[2] = dayValue;
        monthTrendArgs[3] = toYear;
        monthTrendArgs[4] = toMonth;
        monthTrendArgs[5] = toDay;
        monthTrendArgs[6] = categoryTypeMain;
        monthTrendArgs[7] = uid;
        monthTrendArgs[8] = "1";
        List<FamilyCategory.MonthTrend> trendList = new ArrayList<>();
        // Both ends of the range are inclusive. Months with no rows produce no trend entry.
        String monthTrendSql = "select year,month,sum(account) as month_total from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and category_type_main = ? and uid = ? and bid = ? group by year,month order by year asc, month asc;";

        Cursor c = null;
        try {
            c = this.database.query(monthTrendSql, monthTrendArgs);
            if (c != null && c.moveToFirst()) {
                do {
                    FamilyCategory.MonthTrend monthTrend = FamilyCategory.MonthTrend.Companion.map(c);
                    trendList.add(monthTrend);
                } while (c.moveToNext());
            }
            // The cursor is closed on the normal path, on an Exception, and on any other
            // Throwable.
            if (c != null) {
                c.close();
            }
        } catch (Exception e) {
            if (c != null) {
                c.close();
            }
        } catch (Throwable thrown) {
            if (c != null) {
                c.close();
            }
            throw thrown;
        }
        return trendList;
    }
    @Override
    public Observable<Double> maxWeekTotal(String week, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        // The inner query gives one weekly sum per uid, and the outer max returns the larger
        // member's sum, not the largest single entry.
        return this.database.createQuery("account_detail", "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)", new String[]{week, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor value) throws Exception {
                return defaultZero((Double) AccountDetail.FACTORY.getMaxByWeekMapper().map(value));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<Double> categoryTotalByDate(String categoryId, String year, String month, String day, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        String[] args = new String[]{categoryId, year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid};
        return this.database.createQuery("account_detail", "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;", args).mapToOneOrDefault(new Function<Cursor, Double>() {
            @Override
            public Double apply(Cursor cursor) throws Exception {
                Double value = (Double) AccountDetail.FACTORY.getTop3TotalByCategoryIdMapper().map(cursor);
                // A NULL sum, which happens when no rows match, is turned into 0.
                return value == null ? Double.valueOf(0.0d) : value;
            }
        }, Double.valueOf(0.0d)).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<CategoryTotalDetail>> weekCategoryTotals(String week, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        // Rows are grouped by day, and each row carries that day's total. SQLite takes the other
        // non-aggregated columns, such as remark or category_name, from some row in the group.
        return this.database.createQuery("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;", new String[]{week, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor value) throws Exception {
                return CategoryTotalDetail.MAPPER.map(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<Double> maxMonthTotal(String year, String month, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        // This returns the single largest entry in the month, not a sum.
        return this.database.createQuery("account_detail", "select max(account) from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ", new String[]{year, month, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor value) throws Exception {
                return defaultZero((Double) AccountDetail.FACTORY.getMaxByMonthMapper().map(value));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<AccountCategoryDetail>> top3MonthDetails(String categoryTypeMain, String year, String month, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        String[] args = new String[]{categoryTypeMain, year, month, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid};
        // Only the three largest entries of the month are returned, ordered by amount.
        return this.database.createQuery("account_detail", "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;", args).mapToList(new Function<Cursor, AccountCategoryDetail>() {
            @Override
            public AccountCategoryDetail apply(Cursor value) throws Exception {
                return (AccountCategoryDetail) AccountDetail.FACTORY.getTop3MonthDetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<CategoryMonthTotal>> categoryMonthTotals(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryTypeMain, String uid, String bid) {
        // This uses the same two-month window as sumExpensesBetween: from "day" of the start month
        // up to, but not including, "day" of the end month.
        return this.database.createQuery("account_category_detail", "select sum(account) as c_total , category_id, category_name, icon_name, year,month from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? group by category_id order by c_total desc;", new String[]{startYear, startMonth, day, endYear, endMonth, day, categoryTypeMain, uid, bid}).mapToList(new Function<Cursor, CategoryMonthTotal>() {
            @Override
            public CategoryMonthTotal apply(Cursor c) throws Exception {
                String month = null;
                // Columns are read by position, so the select list order must stay: total,
                // category_id, category_name, icon_name, year, month. NULL columns are passed on
                // as null, not as zero or an empty string.
                Double total = c.isNull(0) ? null : Double.valueOf(c.getDouble(0));
                String categoryId = c.isNull(1) ? null : c.getString(1);
                String categoryName = c.isNull(2) ? null : c.getString(2);
                String iconName = c.isNull(3) ? null : c.getString(3);
                String year = c.isNull(4) ? null : c.getString(4);
                if (!c.isNull(5)) {
                    month = c.getString(5);
                }
                return CategoryMonthTotal.create(total, categoryId, categoryName, iconName, year, month);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, Map<String, String>>> yearMonthSummary(String extCid, String month) {
        SqlDelightStatement yearListExpensesIncomeTotalBy = AccountDetail.FACTORY.getYearListExpensesIncomeTotalBy(extCid, month);
        return this.database.createQuery("account_detail", yearListExpensesIncomeTotalBy.statement, yearListExpensesIncomeTotalBy.args).mapToList(new Function<Cursor, MonthListExpensesIncomeTotal>() {
             @Override
            public MonthListExpensesIncomeTotal apply(@NonNull Cursor value) throws Exception {
                return MonthListExpensesIncomeTotal.MAPPER.map(value);
            }
        }).map(new Function<List<MonthListExpensesIncomeTotal>, Map<String, Map<String, String>>>() {
            @Override
            public Map<String, Map<String, String>> apply(@NonNull List<MonthListExpensesIncomeTotal> incomeTotals) throws Exception {
                // Rows come one per year and income/expenses type, and years keep the query's
                // order. The first row of a year seeds its map, and the other side reads as zero.
                // Later rows of that year add to the stored values. For example, income 100 then
                // expenses 40 gives income 100.00, expenses 40.00, surplus 60.00.
                Map<String, Map<String, String>> map = new LinkedHashMap();
                Double zeroValue = Double.valueOf(0.0d);
                // Building BigDecimal from a double keeps the double's exact binary value.
                // Rounding to two places happens only when the formatter prints it.
                BigDecimal incomeBigDecimal = new BigDecimal(zeroValue.doubleValue());
                BigDecimal expensesBigDecimal = new BigDecimal(zeroValue.doubleValue());
                String lastYear = null;
                for (MonthListExpensesIncomeTotal modelTotal : incomeTotals) {
                    String year = modelTotal.year();
                    // The accumulators are reset when the year changes, so a new year's first row
                    // never inherits the previous year's totals.
                    if (!year.equals(lastYear)) {
                        incomeBigDecimal = new BigDecimal(zeroValue.doubleValue());
                        expensesBigDecimal = new BigDecimal(zeroValue.doubleValue());
                    }
                    if (map.containsKey(year)) {
                        Map<String, String> totalMaps = map.get(year);
                        Double total = modelTotal.total();
                        if ("income".equals(modelTotal.category_type_main())) {
                            if (total == null) {
                                total = zeroValue;
                            }
                            incomeBigDecimal = new BigDecimal(total.doubleValue());
                            expensesBigDecimal = new BigDecimal(0);
                        } else {
                            incomeBigDecimal = new BigDecimal(0);
                            if (total == null) {
                                total = zeroValue;
                            }
                            expensesBigDecimal = new BigDecimal(total.doubleValue());
                        }
                        // Running totals are kept only as formatted strings and parsed back here.
                        // The two-decimal format must therefore produce text that
                        // Double.parseDouble accepts.
                        BigDecimal oldIncome = new BigDecimal(Double.parseDouble(totalMaps.get("income")));
                        BigDecimal oldExpenses = new BigDecimal(Double.parseDouble(totalMaps.get("expenses")));
                        incomeBigDecimal = oldIncome.add(incomeBigDecimal);
                        expensesBigDecimal = oldExpenses.add(expensesBigDecimal);
                        totalMaps.put("income", MoneyFormatter.twoDecimalFormat.format(incomeBigDecimal));
                        totalMaps.put("expenses", MoneyFormatter.twoDecimalFormat.format(expensesBigDecimal));
                        BigDecimal surplusTotal = incomeBigDecimal.subtract(expensesBigDecimal);
                        totalMaps.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplusTotal));
                    } else {
                        Map<String, String> totalMaps2 = new HashMap();
                        Double total2 = modelTotal.total();
                        if ("income".equals(modelTotal.category_type_main())) {
                            if (total2 == null) {
                                total2 = zeroValue;
                            }
                            incomeBigDecimal = new BigDecimal(total2.doubleValue());
                        } else {
                            if (total2 == null) {
                                total2 = zeroValue;
                            }
                            expensesBigDecimal = new BigDecimal(total2.doubleValue());
                        }
                        totalMaps2.put("income", MoneyFormatter.twoDecimalFormat.format(incomeBigDecimal));
                        totalMaps2.put("expenses", MoneyFormatter.twoDecimalFormat.format(expensesBigDecimal));
                        BigDecimal surplusTotal2 = incomeBigDecimal.subtract(expensesBigDecimal);
                        totalMaps2.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplusTotal2));
                        map.put(year, totalMaps2);
                    }
                    lastYear = year;
                }
                return map;
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }



    // Each of the two uids only counts records dated from its own start year and month on.
    @Override
    public Observable<List<CategoryTotalDetail>> getMonthTotalsByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        // date[0] and date[1] are the start year and month for uid, and date[2] and date[3] are
        // the same for otherUid. The day is always passed as "01", so each bound is the first day
        // of that uid's start month.
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by month order by total desc;",
                year, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateRemarkImageLocalPath(String uid, String localPath, String serverPath) {
        database.execute("update remark_image set local_path = ? where uid = ? and server_path = ?", localPath, uid, serverPath);
    }

    @Override
    public Observable<List<GetExpensesIncomeRecordCount>> getExpensesIncomeRecordCountByYear(String year, String uid, String bid) {
        SqlDelightStatement statement = AccountDetail.FACTORY.getExpensesIncomeRecordCountByYear(year, uid, bid);
        return database.createQuery("account_category_detail", statement.statement, statement.args)
                .mapToList(GetExpensesIncomeRecordCount.MAPPER::map)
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
    public Observable<Map<String, String>> getYearExpensesIncomeTotal(String year, String uid, String bid, String startYear, String otherUid, String endTime, String startMonth) {
        SqlDelightStatement statement = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(year, uid, bid, startYear, otherUid, endTime, startMonth);
        return database.createQuery("account_detail", statement.statement, statement.args)
                .mapToList(YearExpensesIncomeTotal.MAPPER::map)
                .map(list -> buildYearSummary(list))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, Map<String, String>>> getYearlyExpensesIncomeSummary(String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        return database.createQuery("account_detail",
                "select year, month,day,category_type_main,sum(account) as total from account_f_category_detail where year and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main, year,month,day order by year desc;",
                uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .mapToList(cursor -> MonthListExpensesIncomeTotal.MAPPER.map(cursor))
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
        return database.createQuery("account_detail",
                "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;",
                args)
                .mapToList(cursor -> (AccountCategoryDetail) AccountDetail.FACTORY.getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxCategoryTotalByMonth(String year, String month, String categoryName, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // The inner query sums per uid, and the outer query takes the larger of the two uid totals
        // for the month.
        return database.createQuery("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, month, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .mapToOne(cursor -> defaultZero((Double) AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor)))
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
        return database.createQuery("account_detail",
                "select date, day,month,year, week from account_f_category_detail where cid = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year order by year,month,day",
                cid, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .mapToList(WeekMonthYearBean.YEARS_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxCategoryTotalByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid) {
        String[] date = toDateBounds(uidStartDate, otherUidStartDate);
        // The inner query sums per category_name within the year, and the outer query takes the
        // largest category total.
        return database.createQuery("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)",
                year, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                .mapToOne(cursor -> defaultZero((Double) AccountDetail.FACTORY.getMaxByYearMapper().map(cursor)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void markDetailsSynced(String uid, String bid, List<NetRequestSync.SyncDetail> list) {
        // Every update in the loop runs inside one transaction. The finally block always calls
        // end(), even when an update throws.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (NetRequestSync.SyncDetail detail : list) {
                // A record is matched by server_id in one update and by record_id in the other.
                // Both updates run, so a row found by either key gets db_status 3.
                database.execute("update account_detail set db_status = 3 where uid = ? and bid = ? and server_id = ?", uid, bid,
                        detail.server_id);
                database.execute("update account_detail set db_status = 3 where uid = ? and bid = ? and record_id = ?", uid, bid,
                        detail.record_id);
                // Remark images with the detail's client_id receive its server_id.
                database.execute("update remark_image set server_id = ? where client_id = ?", detail.server_id, detail.client_id);
            }

            transaction.markSuccessful();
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
        return zipDailyTotalsWithDetails(database.createQuery(tables,
                "select * from account_f_category_detail left join remark_image on (account_f_category_detail.client_id = remark_image.client_id) where year = ? and month = ? and day = ? and db_status <> 2 and ((account_f_category_detail.uid  = ?  and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (account_f_category_detail.uid  = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and account_f_category_detail.bid = ? order by year,month,day desc, date desc;",
                year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                        .mapToList(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                        .map(accountCategoryDetails -> accountCategoryDetails)
                        .observeOn(AndroidSchedulers.mainThread()),
                database.createQuery("account_detail",
                        "select record_id, date, client_id,sum(account),year,month,day,category_name,category_type_main,category_type from account_f_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by day,category_type_main order by year,month,day desc, date desc;",
                        year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid)
                        .mapToList(ExpensesIncomeTotalEveryDay.MAPPER::map)
                        .observeOn(AndroidSchedulers.mainThread()));
    }

    @Override
    public void updateCid(List<AccountChange> list, String syncVersion) {
        // Every listed record_id gets cid set to syncVersion, all inside one transaction that is
        // always ended in finally.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (AccountChange change : list) {
                ContentValues values = new ContentValues();
                values.put("cid", syncVersion);

                // The record id is turned into a string with "" + to fill the record_id
                // placeholder.
                database.update("account_detail", values, "record_id=? ", new String[]{"" + change.getRecord_id()});
            }

            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }


    @Override
    public Observable<FirstOrLastDate> getLastDate(String uid, String bid) {
        SqlDelightStatement query = AccountDetail.FACTORY.lastDate(uid, bid);
        return database
                .createQuery("account_detail", query.statement, query.args)
                .mapToOneOrDefault(
                        new Function<Cursor, FirstOrLastDate>() {
                            @Override
                            public FirstOrLastDate apply(@NonNull Cursor cursor) throws Exception {
                                return FirstOrLastDate.FIRST_DATE_MAPPER.map(cursor);
                            }
                        },
                        new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<BudgetCategory> getBudgetCategories(String uid, String bid, String year, String month) {
        Cursor cursor = null;
        String[] queryParams = new String[]{uid, bid, year, month};
        // Only expense rows are included, and rows with db_status 2 are left out. Totals are per
        // category_id, largest first. No matching rows gives an empty list.
        String sql = "select category_name, category_id, icon_name, sum(account) as c_total from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and year = ? and month = ? and db_status <> 2 group by category_id order by c_total desc";
        List<BudgetCategory> list = new ArrayList<>();
        try {
            cursor = database.query(sql, queryParams);
            if (cursor != null) {
                if (cursor.moveToFirst()) {
                    do {
                        BudgetCategory budgetCategory = new BudgetCategory();
                        budgetCategory.setCategoryName(cursor.getString(cursor.getColumnIndex("category_name")));
                        budgetCategory.setCategoryId(cursor.getString(cursor.getColumnIndex("category_id")));
                        budgetCategory.setCategoryIcon(cursor.getString(cursor.getColumnIndex("icon_name")));
                        budgetCategory.setCategoryTotal(cursor.getDouble(cursor.getColumnIndex("c_total")));
                        list.add(budgetCategory);
                    } while (cursor.moveToNext());
                }
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public AccountDetail createAccountDetail(String accountBookId,
                                             String categoryId,
                                             String remark,
                                             Double money,
                                             Long dateMillisecondValue,
                                             String clientId,
                                             int assetId) {

        // The date and date_s columns take the current time, while year, month, day and week come
        // from dateMillisecondValue, so a backdated entry is filed under its chosen day but
        // stamped with when it was written. For example, now = 1,700,000,000,123 gives date_s =
        // 1,700,000,000, because integer division drops the milliseconds.
        long now = System.currentTimeMillis();
        String year = DateUtils2.formatYear(dateMillisecondValue);
        String month = DateUtils2.formatMonth(dateMillisecondValue);
        String day = DateUtils2.formatDay(dateMillisecondValue);
        String week = DateUtils2.formatWeekOfYearCn(dateMillisecondValue);
        String uid = UserManager.getUid();

        AccountDetail detail = AccountDetail.builder()
                .account(money)
                .uid(uid)
                .bid(accountBookId)
                .cid(categoryId)
                .client_id(clientId)
                .server_id(null)
                .remark(remark)
                .date(now)
                .date_s(now / 1000L)
                .year(year)
                .month(month)
                .day(day)
                .week(week)
                .auto_tally(0)
                .db_status(0)
                .asset_id(assetId)
                .build();

        AccountDetailModel.Marshal marshal = AccountDetail.FACTORY.marshal(detail);
        // CONFLICT_REPLACE means a row colliding on a unique key is replaced rather than rejected,
        // so writing the same record twice leaves one row.
        database.insert("account_detail", marshal.asContentValues(), SQLiteDatabase.CONFLICT_REPLACE);

        // An assetId of 0 means no asset is involved, and no assets_history row is written.
        if (assetId != 0) {
            database.insert(
                    "assets_history",
                    AssetsHistory.Companion.createAccount(assetId, uid, clientId, "", categoryId, year, month, day, now),
                    SQLiteDatabase.CONFLICT_REPLACE
            );
        }
        return detail;
    }

    @Override
    public void markSynced(List<NetRespSync.CurrentCreateListBean> list) {
        String uid = UserManager.getUid();
        // For each entry with a non-empty server_id, this removes any still-pending local copy of
        // that client_id. It then writes the server id and status 3 onto the row, and copies the
        // server id to that client_id's images and asset history. Entries with a null or empty
        // server_id are skipped entirely.
        BriteDatabase.Transaction transaction = database.newTransaction();
        SQLiteDatabase sqliteDatabase = database.getWritableDatabase();
        try {
            for (NetRespSync.CurrentCreateListBean sb : list) {
                if (!TextUtils.isEmpty(sb.server_id)) {
                    String clientId = sb.client_id;
                    String serverId = sb.server_id;

                    // The pending copy is deleted before the server-id update so that the update
                    // below finds only what remains for this client_id. Only rows with no server
                    // id and db_status 0 or 1 are removed, so rows already carrying a server id or
                    // another status are kept.
                    if (hasPendingRecord(uid, clientId, serverId)) {
                        database.execute(
                                "delete from account_detail where uid = ? and client_id = ? and server_id is null and (db_status = 0 or db_status = 1)",
                                uid,
                                clientId
                        );
                    }

                    AccountDetailModel.SyncUpdateServerIdAndDBStatus syncUpdateStatement = new AccountDetailModel.SyncUpdateServerIdAndDBStatus(sqliteDatabase);
                    // Status 3 is the value getNotSyncCount passes in its status list, which ties
                    // the two methods together; changing one without the other changes what counts
                    // as unsynced.
                    syncUpdateStatement.bind(sb.server_id, 3, sb.client_id);
                    database.executeUpdateDelete("", syncUpdateStatement.program);

                    database.execute("update remark_image set server_id = ? where client_id = ?", serverId, clientId);
                    database.execute("update assets_history set ah_server_id = ? where ah_client_id = ?", serverId, clientId);
                }
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Long getAllDataCount() {
        Cursor cursor = null;
        // count(client_id) skips rows whose client_id is NULL. There is no uid or bid filter, so
        // every user and book is counted.
        String sql = "select count(client_id) as count from account_detail";
        String[] queryParams = new String[]{};

        long count = 0L;
        try {
            cursor = database.query(sql, queryParams);
            // An empty or null cursor leaves the count at 0.
            if (cursor != null && cursor.moveToFirst()) {
                count = cursor.getLong(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return count;
    }

    @Override
    public List<AccountCategoryDetail> getTop3CategoryDetails(String categoryTypeMain,
                                                              String year,
                                                              String month,
                                                              String day,
                                                              String uid,
                                                              String relatedUid,
                                                              int limit) {
        Cursor cursor = null;
        String sql = "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by account desc limit ?;";
        // bid is fixed to "1", and the limit is passed as a string parameter. Rows from uid and
        // relatedUid are ranked together by amount, largest first.
        String[] queryParams = new String[]{categoryTypeMain, year, month, day, "1", uid, relatedUid, String.valueOf(limit)};
        List<AccountCategoryDetail> list = new ArrayList<>();

        try {
            cursor = database.query(sql, queryParams);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    AccountCategoryDetail detail = AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(
                            AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR,
                            Category.FACTORY).map(cursor);
                    list.add(detail);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // ignored
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public Observable<Double> getMaxMonthTotal(String year,
                                               String month,
                                               String categoryTypeMain,
                                               String uid,
                                               String startDate,
                                               String relatedUid,
                                               String relatedStartDate,
                                               String bid) {
        // dateParams[0] and [1] bound rows for uid, and dateParams[2] and [3] bound rows for
        // relatedUid. The day is always "01", so each user's rows count from the first day of that
        // year and month. SQLite's date() only parses zero-padded fields; a month or day stored
        // without padding yields NULL, and that row fails the comparison and is left out.
        String[] dateParams = toDateBounds(startDate, relatedStartDate);
        // This returns the largest single category total for the month; the inner sums are per
        // category_name. Rows with db_status 2 are excluded.
        String sql = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)";

        return database
                .createQuery("account_detail",
                        sql,
                        year, month, categoryTypeMain, uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        // When no rows match, max() is NULL, which defaultZero turns into 0.
                        return defaultZero(AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Long getNotSyncCount(String uid, String bid) {
        Long count = 0L;

        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.findNotSyncCount(new Integer[]{3}, uid, bid);

        Cursor cursor = null;
        try {
            cursor = database.query(queryCompanion.statement, queryCompanion.args);
            if (cursor != null && cursor.moveToFirst()) {
                count = AccountDetail.FACTORY.findNotSyncCountMapper().map(cursor);
            }
        } catch (Exception e) {
            // ignored
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return count;
    }

    @Override
    public List<RemarkImage> getUploadedRemarkImages(String uid) {
        Cursor cursor = null;
        // bid is fixed to "1". The third parameter is the empty string, so only images with both a
        // local path and a non-empty server path are returned.
        String[] queryParams = new String[]{uid, "1", ""};
        String sql = "select * from remark_image where uid = ? and bid = ? and local_path not null and server_path NOT NULL AND server_path <> ?";
        List<RemarkImage> list = new ArrayList<>();

        try {
            cursor = database.query(sql, queryParams);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    RemarkImage remarkImage = RemarkImage.Companion.createFrom(cursor);
                    list.add(remarkImage);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return list;
    }

    @Override
    public Map<String, Double> getCategoryTotals2(String year, String month, String categoryTypeMain, String uid, String relatedUid) {
        Cursor cursor = null;
        // bid is fixed to "1" here rather than taken from a parameter. Rows from either uid or
        // relatedUid are summed together per name.
        String[] queryParams = new String[]{year, month, categoryTypeMain, "1", uid, relatedUid};
        String sql = "select category_name, sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and (uid = ? or uid = ?) group by category_name;";

        Map<String, Double> map = new HashMap<>();
        try {
            cursor = database.query(sql, queryParams);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    // A NULL category_name and an empty one both map to the key "", so whichever
                    // group comes later overwrites the other's total. A NULL sum is stored as 0.0.
                    String categoryName = cursor.isNull(0) ? "" : cursor.getString(0);
                    double categoryTotal = cursor.isNull(1) ? 0.0D : cursor.getDouble(1);
                    map.put(categoryName, categoryTotal);
                } while (cursor.moveToNext());
            }
        } catch (Exception e) {
            // ignored
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }

        return map;
    }

    @Override
    public Observable<Long> getTotalTallyCount(String uid, String bid) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getTotalTallyCount(uid, bid);
        return database
                .createQuery("account_detail", queryCompanion.statement, queryCompanion.args)
                .mapToOne(new Function<Cursor, Long>() {
                    @Override
                    public Long apply(@NonNull Cursor cursor) throws Exception {
                        Long count = AccountDetail.FACTORY.getTotalTallyCountMapper().map(cursor);
                        // A NULL count from the mapper is reported as 0, so subscribers never
                        // receive null.
                        return count == null ? 0 : count;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFamilyFirstDate(String currentUid, String currentBid, String relatedUid, String relatedStartDate, String now) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getFamilyDefDate(currentUid, currentBid, relatedUid, relatedStartDate, now);
        return database
                .createQuery("account_detail", queryCompanion.statement, queryCompanion.args)
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Long> getDeleteNotSyncCount(String uid, String bid) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.findDeleteNotSyncCount(uid, bid);
        return database
                .createQuery("", queryCompanion.statement, queryCompanion.args)
                .mapToOneOrDefault(new Function<Cursor, Long>() {
                    @Override
                    public Long apply(Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.findDeleteNotSyncCountMapper().map(cursor);
                    }
                }, 0L)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getYearsList(String uid, String startDate, String relatedUid, String relatedStartDate, String bid) {
        // This uses the same per-user start bounds as getMaxMonthTotal, with the day fixed to
        // "01". Grouping by year gives one row per year that has entries.
        String[] dateParams = toDateBounds(startDate, relatedStartDate);
        String sql = "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year order by year,month,day";

        return database
                .createQuery(
                        "account_detail", sql,
                        uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .mapToList(
                        new Function<Cursor, WeekMonthYearBean>() {
                            @Override
                            public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                                return WeekMonthYearBean.YEARS_MAPPER.map(cursor);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public List<String> getLocalPaths(String uid, String bid, List<String> clientIds) {
        List<String> list = new ArrayList<>();

        // A null or empty id list returns an empty list without querying.
        if (clientIds == null || clientIds.size() == 0) {
            return list;
        }

        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Each client id gets its own query and cursor, which is closed before the next id is
            // read, so at most one cursor is open at a time.
            for (String clientId : clientIds) {
                Cursor cursor = null;
                String sql = "select local_path from remark_image where uid = ? and bid = ? and client_id = ?";
                String[] queryParams = new String[]{uid, bid, clientId};

                try {
                    cursor = database.query(sql, queryParams);
                    if (cursor != null && cursor.moveToFirst()) {
                        do {
                            list.add(cursor.getString(0));
                        } while (cursor.moveToNext());
                    }
                } finally {
                    if (cursor != null) {
                        cursor.close();
                    }
                }
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            // ignored
        } finally {
            transaction.end();
        }

        return list;
    }

    @Override
    public Observable<Long> getTotalTallyCountAll() {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getTotalTallyCountAllData();
        return database
                .createQuery("account_detail", queryCompanion.statement, queryCompanion.args)
                .mapToOne(new Function<Cursor, Long>() {
                    @Override
                    public Long apply(@NonNull Cursor cursor) throws Exception {
                        Long count = AccountDetail.FACTORY.getTotalTallyCountAllDataMapper().map(cursor);
                        // A NULL count from the mapper is reported as 0, so subscribers never
                        // receive null.
                        return count == null ? 0 : count;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearExpensesIncomeTotalMap(String uid, String bid, String year) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(uid, bid, year);
        return database
                .createQuery("account_detail", queryCompanion.statement, queryCompanion.args)
                .mapToList(new Function<Cursor, YearExpensesIncomeTotal>() {
                    @Override
                    public YearExpensesIncomeTotal apply(@NonNull Cursor cursor) throws Exception {
                        return YearExpensesIncomeTotal.MAPPER.map(cursor);
                    }
                })
                .map(new Function<List<YearExpensesIncomeTotal>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(@NonNull List<YearExpensesIncomeTotal> yearTotal) throws Exception {
                        return buildYearSummary(yearTotal);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getWeekTotal(String uid, String bid, String year, String week) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getTotalByWeek(uid, bid, year, week);

        return database
                .createQuery("account_detail", queryCompanion.statement, queryCompanion.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        // A week with no rows gives a NULL sum, which defaultZero turns into 0.
                        return defaultZero(AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean deleteRemarkImage(String uid, String localPath) {
        Cursor cursor = null;
        String sql = "delete from remark_image where uid = ? and bid = ? and local_path = ?";
        // bid is fixed to "1", so images stored under another bid are not matched by this call.
        String[] queryParams = new String[]{uid, "1", localPath};

        try {
            return database.delete("remark_image", "uid = ? and bid = ? and local_path = ?", queryParams) > 0;
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String uid,
                                                                        String bid,
                                                                        String year,
                                                                        String month,
                                                                        String categoryTypeMain) {
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        SqlDelightStatement detailCompanion = AccountDetail.FACTORY.getAccountDetailByYearMonthDay(uid, bid, year, month, categoryTypeMain);
        Observable detailObservable = database
                .createQuery(tables, detailCompanion.statement, detailCompanion.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                })
                .map(new Function<List<AccountCategoryDetail>, List<AccountCategoryDetail>>() {
                    @Override
                    public List<AccountCategoryDetail> apply(@NonNull List<AccountCategoryDetail> accountCategoryDetails) throws Exception {
                        return accountCategoryDetails;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        SqlDelightStatement totalCompanion = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDayByDay(uid, bid, year, month, categoryTypeMain);
        Observable totalObservable = database
                .createQuery("account_detail", totalCompanion.statement, totalCompanion.args)
                .mapToList(new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
                    @Override
                    public ExpensesIncomeTotalEveryDay apply(@NonNull Cursor cursor) throws Exception {
                        return ExpensesIncomeTotalEveryDay.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());

        // The per-row details and the per-day totals come from two separate queries, and the
        // helper combines them into one list.
        return zipDailyTotalsWithDetails(detailObservable, totalObservable);
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getCategoryTotalDetails(String year,
                                                                         String categoryName,
                                                                         String categoryTypeMain,
                                                                         String uid,
                                                                         String startDate,
                                                                         String relatedUid,
                                                                         String relatedStartDate,
                                                                         String bid) {
        // This uses the same per-user start bounds, with the day fixed to "01". Rows are grouped
        // by month and sorted by the month total, largest first. Columns other than the sum come
        // from one arbitrary row of each month, as SQLite does for bare columns in an aggregate
        // query.
        String[] dateParams = toDateBounds(startDate, relatedStartDate);
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by month order by total desc;";

        return database
                .createQuery("account_detail", sql,
                        year, categoryName, categoryTypeMain, uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .mapToList(
                        new Function<Cursor, CategoryTotalDetail>() {
                            @Override
                            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                                return CategoryTotalDetail.MAPPER.map(cursor);
                            }
                        })
                .observeOn(AndroidSchedulers.mainThread());
    }

    public Observable<List<AccountDetailAndTotalByDay>> getMonthlyDetails(String uid, String bid, String year, String categoryTypeMain) {
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        SqlDelightStatement detailCompanion = AccountDetail.FACTORY.getAccountDetailByYearMonth(uid, bid, year, categoryTypeMain);
        Observable detailObservable = database
                .createQuery(tables, detailCompanion.statement, detailCompanion.args)
                .mapToList(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());

        SqlDelightStatement totalCompanion = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDay(uid, bid, year, categoryTypeMain);
        Observable totalObservable = database
                .createQuery("account_detail", totalCompanion.statement, totalCompanion.args)
                .mapToList(cursor -> ExpensesIncomeTotalEveryDay.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());

        return zipDailyTotalsWithDetails(detailObservable, totalObservable);
    }

    @Override
    public void insertRemarkImages(List<RemarkImage> list) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            // Each image replaces any existing row it collides with. A failure part-way through is
            // printed and swallowed, and end() still runs.
            for (RemarkImage image : list) {
                database.insert(
                        "remark_image",
                        image.toContentValues(),
                        SQLiteDatabase.CONFLICT_REPLACE
                );
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopDetailListByYear(String uid, String bid, String year, String relatedUid, int limit) {
        SqlDelightStatement queryCompanion = AccountDetail.FACTORY.getTopDetailListByYear(uid, bid, year, relatedUid, limit);
        return database
                .createQuery("account_category_detail", queryCompanion.statement, queryCompanion.args)
                .mapToList(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * 查询唯独有账目的周
     */
    @Override
    public Observable<List<WeekMonthYearBean>> listWeeksByMonth(String category_id, String uid, String start_time, String share_uid, String end_time, String bid) {

        // split[0] and split[1] are the year and month of the lower bound for uid rows, and
        // split[2] and split[3] the same for share_uid rows. The day is always passed as "01", so
        // each bound is the first day of that month.
        String[] split = toDateBounds(start_time, end_time    );

        // SQLite's date() gives NULL for text it cannot parse, and a NULL comparison drops the
        // row. So both the stored year/month/day and the bound parts must join into a date it
        // accepts. Grouping by week yields one row per week that has records. The other selected
        // columns come from one row of that group.
        String sql = "select date, day,month,year, week from account_f_category_detail "
                + "where cid = ? and ((uid = ? "
                + " and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
                + " or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
                + "and bid = ? group by week order by year,month,day";

        // Arguments follow the placeholders in order: cid, uid, uid bound (year, month, day),
        // share_uid, share_uid bound, bid. Reordering the SQL needs the same change here.
        return database.createQuery("account_detail", sql, category_id, uid, split[0], split[1], "01",
                share_uid, split[2], split[3], "01", bid).mapToList(new Function<Cursor, WeekMonthYearBean>() {
            @Override
            public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * 查询某月某个账目的topDetail数据
     */
    @Override
    public Observable<List<AccountCategoryDetail>> listTopDetailsByMonthCategory(int category_id, String uid, String bid, String start_time, String end_time, String shareUidSince, String share_uid, String categoryTypeMain, String yearMonth) {
        SqlDelightStatement topDetailListByMonthCategoryType = AccountDetail.FACTORY.getTopDetailListByMonthCategoryType(share_uid, uid, bid, start_time,
                end_time, shareUidSince, categoryTypeMain, yearMonth, category_id);
        return database.createQuery("account_category_detail", topDetailListByMonthCategoryType.statement, topDetailListByMonthCategoryType.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    /**
     * Builds a flat list for a day-grouped display. Each day gets one header row (type 0) holding
     * its income and expense totals, followed by that day's detail rows (type 1). zip pairs one
     * emission from each source, so both queries must cover the same days and page.
     */
    public Observable<List<AccountDetailAndTotalByDay>> zipDailyTotalsWithDetails(
        Observable<List<AccountCategoryDetail>> detailListObservable,
        Observable<List<ExpensesIncomeTotalEveryDay>> totalListObservable) {
    return Observable.zip(detailListObservable, totalListObservable,
            new BiFunction<List<AccountCategoryDetail>, List<ExpensesIncomeTotalEveryDay>, List<AccountDetailAndTotalByDay>>() {
                @Override
                public List<AccountDetailAndTotalByDay> apply(@NonNull List<AccountCategoryDetail> details,
                                                              @NonNull List<ExpensesIncomeTotalEveryDay> totals) throws Exception {
                    List<AccountDetailAndTotalByDay> result = new ArrayList<>();

                    Map<String, List<ExpensesIncomeTotalEveryDay>> totalMap = groupTotalsByDay(totals);
                    // Empty totals give an empty result, even when details exist.
                    if (totalMap.isEmpty()) {
                        return result;
                    }

                    Map<String, List<AccountCategoryDetail>> detailMap = groupCategoryDetailsByDay(details);
                    // Likewise, no details gives an empty result, even when totals exist.
                    if (detailMap.isEmpty()) {
                        return result;
                    }

                    // A day can appear more than once in totals, such as once for income and once
                    // for expense. This list lets each day get exactly one header. Day order
                    // follows totals, not the details.
                    List<String> set = new ArrayList<>();
                    for (ExpensesIncomeTotalEveryDay totalEveryDay : totals) {
                        String one_day = totalEveryDay.getOneDay();
                        if (set.contains(one_day)) {
                            continue;
                        }
                        // Null when a day has totals but no details; that day then gets only its
                        // header. Days that appear only in the details get no rows at all.
                        List<AccountCategoryDetail> accountCategoryDetailList = detailMap.get(one_day);

                        AccountDetailAndTotalByDay accountDetailAndTotalByDay = new AccountDetailAndTotalByDay();
                        // 0: daily total row
                        accountDetailAndTotalByDay.type = 0;
                        List<ExpensesIncomeTotalEveryDay> expensesIncomeTotalEveryDayList = totalMap.get(one_day);
                        // Only "income" fills incTotalEveryDay. Any other category_type_main,
                        // including null, lands in expTotalEveryDay. If a day has two such
                        // entries, the last one wins.
                        for (ExpensesIncomeTotalEveryDay expensesIncomeTotalEveryDay : expensesIncomeTotalEveryDayList) {
                            if ("income".equals(expensesIncomeTotalEveryDay.category_type_main())) {
                                accountDetailAndTotalByDay.incTotalEveryDay = expensesIncomeTotalEveryDay;
                            } else {
                                accountDetailAndTotalByDay.expTotalEveryDay = expensesIncomeTotalEveryDay;
                            }
                        }

                        // The header is added before its details so each day reads header first,
                        // then its rows.
                        result.add(accountDetailAndTotalByDay);
                        // 详情
                        if (accountCategoryDetailList != null) {
                            for (AccountCategoryDetail accountCategoryDetail : accountCategoryDetailList) {
                                AccountDetailAndTotalByDay detailModel = new AccountDetailAndTotalByDay();
                                // 1: detail row
                                detailModel.type = 1;
                                detailModel.detail = accountCategoryDetail;
                                result.add(detailModel);
                            }
                        }
                        set.add(one_day);
                    }
                    return result;
                }
            });
    }


    @Override
    public Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNowByCategory(String uid, String bookId, String categoryId) {
        SqlDelightStatement allMonthsFromFirstToNowByCategoryId = AccountDetail.FACTORY
            .getAllMonthsFromFirstToNowByCategoryId(uid, bookId, categoryId);
        return database.createQuery("account_detail", allMonthsFromFirstToNowByCategoryId.statement, allMonthsFromFirstToNowByCategoryId.args).mapToList(
                new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryDetailsByYear(String year, String name, String type,
                                                                           String uid, String uidSince, final String shareUid,
                                                                           String shareUidSince, String bid, final String order) {
        // Same bounds layout as listWeeksByMonth: the uid month is split[0] and split[1], the
        // share_uid month split[2] and split[3], and the day is "01".
        String[] split = toDateBounds(uidSince, shareUidSince );
        String sql = "";
        // Only the exact string "date" sorts newest first. Any other value, null included, sorts
        // by amount from largest to smallest. Rows with db_status 2 are excluded in both branches.
        if ("date".equals(order)) {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,"
                + "uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? "
                + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
                + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? "
                + "and db_status <> 2 "
                + "order by year desc, month desc, day desc, date desc;";
        } else {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,"
                + "uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? "
                + "and ((uid = ? and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
                + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? "
                + "and db_status <> 2 "
                + "order by account desc;";
        }
        return database.createQuery("account_detail", sql, year, name, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryTotalsByYear(String year, String type, String uid,
                                                                         String uidSince, final String shareUid,
                                                                         String shareUidSince, String bid) {

        String[] split = toDateBounds(uidSince, shareUidSince  );
        // One row per category_name, with total = sum(account). The other selected columns come
        // from one row of each group, not from a fixed row.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total from account_f_category_detail "
            + "where year = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
            + " or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and "
            + "bid = ? and db_status <> 2 group by category_name order by total desc;";
        return database.createQuery("account_detail", sql,
                            year, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxAccountByCategory(String year, String name, String type,
                                                      String uid, String uidSince, final String shareUid, String shareUidSince, String bid) {
        String[] split = toDateBounds(uidSince,  shareUidSince);
        // max() over no matching rows returns one row holding NULL, which defaultZero turns into
        // 0.
        String sql = "select max(account) from account_f_category_detail "
            + "where year = ? and category_name = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
            + " or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? and db_status <> 2 ";
        return database.createQuery("account_detail", sql,
                year, name, type, uid, split[0], split[1], "01",
                shareUid, split[2], split[3], "01", bid).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor cursor) throws Exception {
                Double statistics = AccountDetail.FACTORY.getMaxByYearMapper().map(cursor);
                return defaultZero(statistics);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    /**
     * Maps a null aggregate, as from max() or sum() over no rows, to 0. Any other value, negatives
     * included, is returned unchanged.
     */
    public Double defaultZero(Double statistics) {
        Double account = statistics;
        if (account == null) {
            account = 0D;
        }
        return account;
    }

    @Override
    public Observable<List<WeekMonthYearBean>> listWeeksFromFirstToNow(String uid, String bookId) {
        SqlDelightStatement allWeeksFromFirstToNow = AccountDetail.FACTORY.getAllWeeksFromFirstToNow(uid, bookId);
        return database.createQuery("account_detail", allWeeksFromFirstToNow.statement, allWeeksFromFirstToNow.args).mapToList(
                new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.WEEKS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryDetailsByMonthCategory(String year, String month, String name,
                                                                                    String type, String uid,
                                                                                    String uidSince, final String shareUid,
                                                                                    String shareUidSince, String bid, String orderByType) {
        String[] split = toDateBounds(uidSince,  shareUidSince);
        String sql = "";
        if ("date".equals(orderByType)) {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, "
                + "icon_name,account,uid from account_f_category_detail where year = ? and month = ? "
                + "and category_name = ? and category_type_main = ? "
                + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
                + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
                + "and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
        } else {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, "
                + "icon_name,account,uid from account_f_category_detail where year = ? "
                + "and month = ? and category_name = ? and category_type_main = ? "
                + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
                + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
                + "and bid = ? and db_status <> 2 "
                + "order by account desc;";
        }
        return database.createQuery("account_detail", sql, year, month, name, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFirstOrLastDate(String uid, String uidSince, final String shareUid, String shareUidSince, String bid) {
        String[] split = toDateBounds( uidSince, shareUidSince);


        // The sort is descending with LIMIT 1, so the row found is the latest date that passes the
        // bounds, not the earliest. With no matching row, a new FirstOrLastDate is passed as the
        // second argument.
        String sql = "select year,month,day from account_f_category_detail where db_status <> 2 "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? order by year desc,month desc, day desc LIMIT 1;";


        return database.createQuery("account_detail", sql, uid, split[0], split[1], "01", shareUid, split[2], split[3], "01", bid)
            .mapToOneOrDefault(new Function<Cursor, FirstOrLastDate>() {
                @Override
                public FirstOrLastDate apply(@NonNull Cursor cursor) throws Exception {
                    return FirstOrLastDate.FIRST_DATE_MAPPER.map(cursor);
                }
            }, new FirstOrLastDate()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> listAccountDetailsByMonth(String uid, String bid, final String showType,
                                                                             final String shareUid, String shareUidSince, String name, String type, String categoryType,
                                                                             int page,
                                                                             int size) {

        // The factory receives page and size unchanged; this method does no paging arithmetic of
        // its own.
        SqlDelightStatement accountDetailDescByMonth = AccountDetail.FACTORY.getAccountDetailDescByMonth(showType, shareUid, shareUidSince, name, type
            , categoryType, uid, bid, page, size);

        return database.createQuery("account_detail", accountDetailDescByMonth.statement, accountDetailDescByMonth.args)
            .mapToList(cursor -> AccountDetail.FACTORY
                .getAccountDetailDescByMonthMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void delete(Long id, String client_id) {
        // The owner and book come from the current user and the default book, not from the caller.
        // A record from another book is therefore not matched by the bid-scoped deletes below.
        String uid = UserManager.getUid();
        String bid = TallyDefaults.defaultId();
        // The row is kept in account_detail_delete until the next sync has sent its deletion.
        database.execute("insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,ctime,remark,auto_tally,db_status,uid,cid,bid,asset_id) select client_id,server_id,account,year,month,day,week,date,date_s,ctime,remark,auto_tally,db_status,uid,cid,bid,asset_id from account_detail where record_id = ? and uid = ? and bid = ?", id, uid, bid);
        SqlDelightStatement query = AccountDetail.FACTORY.deleteOne(id, uid, bid);
        database.execute(query.statement,query.args);
        // id + "" turns a null id into the text "null", which matches no record_id.
        database.delete("account_detail", "record_id=? and uid=? and bid=?", id + "", uid, bid);
        final String sql = "delete from remark_image where uid = ? and bid = ? and client_id = ?";
        // Remark images and asset history are keyed by client_id, not by record id. client_id must
        // belong to the same record as id, or another record's images and history are removed.
        database.execute(sql, uid, bid, client_id);
        database.delete("assets_history", "ah_uid=? and ah_client_id=?", uid, client_id);
    }

    @Override
    public Observable<Double> getMonthTotal(String year, String month, String type, String uid, String showType, final String shareUid, String shareUidSince, String bid) {
        SqlDelightStatement totalByMonth = AccountDetail.FACTORY.getTotalByMonth(year, month, type, uid, showType, shareUid, shareUidSince, bid);
        return database.createQuery("account_detail", totalByMonth.statement, totalByMonth.args).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor cursor) throws Exception {
                Double statistics = AccountDetail.FACTORY.getTotalByMonthMapper().map(cursor);
                return defaultZero(statistics);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonth(String year, String month,
                                                                           String categoryName, String categoryTypeMain,
                                                                           String uid, String uidSince, final String shareUid,
                                                                           String shareUidSince, String bookId) {
        String[] split = toDateBounds(uidSince,  shareUidSince);
        // category_type_main is fixed by a parameter, so grouping by it and uid gives at most one
        // total per owner: one for uid and one for shareUid.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total,uid from account_f_category_detail "
            + "where year = ? and month = ?  and category_name = ? and category_type_main = ?"
            + " and ((uid = ?  "
            + "and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)))"
            + " and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
        return database.createQuery("account_detail", sql,
                year, month, categoryName, categoryTypeMain, uid,
                    split[0],
                    split[1], "01", shareUid, split[2], split[3], "01", bookId).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> listTop3DetailsByCategoryType(String year, String month, String day
        , String uid, String bid, String categoryTypeMain) {
        SqlDelightStatement top3DetailListByCategoryType = AccountDetail.FACTORY
            .getTop3DetailListByCategoryType(year, month, day, uid, bid, categoryTypeMain);
        return database.createQuery("account_detail", top3DetailListByCategoryType.statement, top3DetailListByCategoryType.args)
            .mapToList(cursor -> AccountDetail.FACTORY
                .getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
            .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountDetailAndTotalByDay>> listAccountDetailsWithDailyTotals(String category_id, String uid, String bookId, int page, int offset) {
        // The details query and the totals query receive the same category, book, page and offset.
        // This keeps both pages over the same records before they are zipped.
        SqlDelightStatement query = AccountDetail.FACTORY.searchAccountDetailByCategory(category_id, uid, bookId, page, offset);
        Observable<List<AccountCategoryDetail>> detailsObservable = database.createQuery("account_detail", query.statement, query.args).mapToList(new Function<Cursor, AccountCategoryDetail>() {
            @Override
            public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        SqlDelightStatement query1 = AccountDetail.FACTORY.searchExpensesIncomeTotalEveryDayByCategory(category_id, uid, bookId, page, offset);
        Observable<List<ExpensesIncomeTotalEveryDay>> totalsObservable = database.createQuery("account_detail", query1.statement, query1.args ).mapToList(
                new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
                    @Override
                    public ExpensesIncomeTotalEveryDay apply(Cursor cursor) throws Exception {
                        return ExpensesIncomeTotalEveryDay.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        // The result holds a day header followed by that day's details. Days that have details but
        // no totals on this page are dropped.
        return zipDailyTotalsWithDetails(detailsObservable, totalsObservable);
    }


    @Override
    public Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNow(String uid, String bookId) {
        SqlDelightStatement allMonthsFromFirstToNow = AccountDetail.FACTORY.getAllMonthsFromFirstToNow(uid, bookId);
        return database.createQuery("account_detail", allMonthsFromFirstToNow.statement, allMonthsFromFirstToNow.args).mapToList(
                new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public void replaceUid(String localUid, String account_uid) {
        // Moves every account_detail row from localUid to account_uid. Other tables keyed by uid,
        // such as remark_image and assets_history, are not changed here.
        final ContentValues values = new ContentValues();
        values.put("uid", account_uid);
        database.update("account_detail", values, "uid=?", new String[]{localUid});
    }


    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryDayTotalsByMonth(String year, String month,
                                                                              String categoryName, String categoryTypeMain,
                                                                              String uid, String uidSince, final String shareUid,
                                                                              String shareUidSince, String bookId) {
        String[] split = toDateBounds(uidSince, shareUidSince);
        // Grouping by day gives one total per day of the month. Days with no matching rows are
        // absent, not zero.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total,uid from account_f_category_detail "
            + "where year = ? and month = ?  and category_name = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? and db_status <> 2 group by day order by total desc;";
        return database.createQuery("account_detail", sql,
                year, month, categoryName, categoryTypeMain, uid,
                    split[0],
                    split[1], "01", shareUid, split[2], split[3], "01", bookId).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<Double> getDaySumByCategoryId(String id, String year, String month, String day
        , String uid, String uidSince, String shareUid, String shareUidSince, String bookId) {
        String[] split = toDateBounds(uidSince,  shareUidSince);
        // The array order must match the placeholders: category_id, year, month, day, uid bound,
        // share_uid bound, bid. This query has no db_status filter.
        String[] args = new String[]{
            id, year, month, day,
            uid, split[0], split[1], "01",
            shareUid, split[2], split[3], "01", bookId
        };
        String sql = "select sum(account) from account_f_category_detail "
            + "where category_id = ? and year = ? and month = ? and day = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))"
            + "  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)))"
            + " and bid = ?;";
        return database.createQuery("account_detail", sql, args).mapToOneOrDefault(cursor -> {
            Double top3TotalByCategoryId = AccountDetail.FACTORY.getTop3TotalByCategoryIdMapper().map(cursor);

            // The conditional mixes int 0 and a Double, so Java unboxes the chosen branch to
            // double. The null test must stay ahead of the unboxing, or a null sum throws. 0D is
            // also passed as the second argument.
            return top3TotalByCategoryId == null ? 0 : top3TotalByCategoryId;
        }, 0D).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeek(String week, String category_type_main
        , String uid, String bookId) {
        // This query reads account_category_detail rather than account_f_category_detail. It
        // matches uid only, with no shared-user branch and no date bound, and gives one total per
        // day of the given week.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total "
            + ",uid,ext_cid from account_category_detail where week = ? and "
            + "category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;";
        return database.createQuery("account_detail", sql,
                            week, category_type_main, uid, bookId).mapToList(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<Double> getYearTotal(String year, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // Each user gets its own lower date bound. Rows of uid count from startYear-startMonth-01,
        // and rows of otherUid from endYear-endMonth-01. SQLite's date() returns NULL unless month and
        // day have two digits, so month "05" builds 'YYYY-05-01' while "5" gives NULL and matches
        // no rows.
        return database.createQuery("account_detail",
                "select sum(account) from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                year, categoryTypeMain, uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid).mapToOne(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor cursor) throws Exception {
                Double value = AccountDetail.FACTORY.getTotalByYearMapper().map(cursor);
                return defaultZero(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String cid, @Nullable String uidSince,@Nullable String otherUid, @Nullable String otherUidSince) {
        SqlDelightStatement all = AccountDetail.FACTORY.getTop3MonthDetailListByCategoryId(uid, bid, cid,  otherUid,  otherUidSince);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3MonthDetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryType(String uid, String bid, String categoryType, String uidSince, String otherUid, String otherUidSince) {
        SqlDelightStatement all = AccountDetail.FACTORY.getTop3MonthDetailListByCategoryType(uid, bid, categoryType,  otherUid,  otherUidSince);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3MonthDetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String year, String categoryId, String uid, String bid) {
        // The query gives one row per month, largest total
        // first. Columns outside sum() come from one row of each month's group, so day, remark and
        // the like do not describe the whole month.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;",
                year, categoryId, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public List<RemarkImage> getRemarkImages(String uid, String clientId) {
        String bid = "1";
        String sql = "select * from remark_image where uid = ? and bid = ? and client_id = ?";
        String[] args = {uid, bid, clientId};
        Cursor cursor = null;
        ArrayList<RemarkImage> images = new ArrayList<>(3);
        try{
            // Images are looked up under bid "1" whatever book the record belongs to. The cursor
            // is closed in finally even when reading a row throws, and no matching rows give an
            // empty list.
            cursor = database.query(sql, args);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    RemarkImage image = RemarkImage.Companion.createFrom(cursor);
                    images.add(image);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return images;
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String weeks, String categoryName, String categoryType, String uid,  String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // category_type_main is fixed by the where clause, so grouping by it and uid yields one
        // row per uid, at most two.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                weeks, categoryName, categoryType, uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getRepeatedAccountDetails(String uid, String bid, long ctime) {
        SqlDelightStatement all = AccountDetail.FACTORY.findRepeat(uid, bid, ctime);
        return database.createQuery("", all.statement, all.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.findNotSyncMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getRangeCategoryTotals(String startYear, String startMonth, String endYear, String endMonth, String dayOfMonth, String categoryTypeMain, String uid, String bid) {
        // The window spans two calendar months: from dayOfMonth to the end of the start month,
        // then from the 1st up to the day before dayOfMonth in the end month. With dayOfMonth 10
        // that is days 10 onward of the first month plus days 1 to 9 of the second. Days in any
        // other month are never counted.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;",
                startYear, startMonth, dayOfMonth, endYear, endMonth, dayOfMonth, categoryTypeMain, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<List<WeekMonthYearBean>> getMonthSummaries(String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // Unlike the totals queries, there is no db_status filter here, so rows with db_status 2
        // still contribute dates. The result has one row per distinct year, month and day, in
        // calendar order.
        return database.createQuery("account_detail",
                "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year, month,day order by year,month,day",
                uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveSyncedAccounts(List<AccountDetail> localAccountDetails) {
        BriteDatabase.Transaction transaction = database.newTransaction();

        try {
            for (AccountDetail accountDetail : localAccountDetails) {
                AccountDetailModel.SyncSave sync = new AccountDetailModel.SyncSave(database.getWritableDatabase());
                sync.bind(accountDetail.client_id(), accountDetail.server_id(), accountDetail.account(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.week(), accountDetail.date(), accountDetail.date_s(), accountDetail.ctime(), accountDetail.remark(), accountDetail.auto_tally(), accountDetail.db_status(), accountDetail.uid(), accountDetail.cid(), accountDetail.bid(), accountDetail.asset_id());
                database.executeInsert("", sync.program);
                // Old asset history for this record is always removed first and re-created only
                // when asset_id is positive. A record synced with a null or zero asset_id ends up
                // with no history row.
                database.delete("assets_history", "ah_uid=? and ah_client_id=?", accountDetail.uid(), accountDetail.client_id());
                if (accountDetail.asset_id() != null && accountDetail.asset_id().intValue() > 0) {
                    ContentValues history = AssetsHistory.Companion.createAccount(accountDetail.asset_id().intValue(), accountDetail.uid(), accountDetail.client_id(), accountDetail.server_id(), accountDetail.cid(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.date().longValue());
                    database.insert("assets_history", history, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // If anything in the loop throws, control skips this call and goes straight to end()
            // in finally. The exception is only printed, so the caller gets no sign of failure.
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<Double> getWeekTotal(String week, String categoryType, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // This follows the same pattern as getYearTotal, but only the week column selects the
        // period, and the year is limited by the date bounds alone.
        return database.createQuery("account_detail",
                "select sum(account) from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                week, categoryType, uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxMonthTotal2(String year, String month, String categoryType, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        SqlDelightStatement all = AccountDetail.FACTORY.getMaxByMonth(year, month, categoryType, uid, uidSince, otherUid,  otherUidSince,  bid);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateAccounts(List<AccountDetail> accountDetails) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (AccountDetail accountDetail : accountDetails) {
                ContentValues values = new ContentValues();
                values.put("client_id", accountDetail.client_id());
                values.put("server_id", accountDetail.server_id());
                values.put("account", accountDetail.account());
                values.put("year", accountDetail.year());
                values.put("month", accountDetail.month());
                values.put("day", accountDetail.day());
                values.put("week", accountDetail.week());
                values.put("date", accountDetail.date());
                values.put("date_s", accountDetail.date_s());
                values.put("ctime", accountDetail.ctime());
                values.put("remark", accountDetail.remark());
                values.put("auto_tally", accountDetail.auto_tally());
                values.put("db_status", accountDetail.db_status());
                values.put("uid", accountDetail.uid());
                values.put("cid", accountDetail.cid());
                values.put("bid", accountDetail.bid());
                values.put("asset_id", accountDetail.asset_id());
                // Rows are matched by server_id, uid and bid together, not by client_id.
                database.update("account_detail", values, "server_id=? and uid=? and bid=? ", new String[]{accountDetail.server_id(), accountDetail.uid(), accountDetail.bid()});
                // This follows the same rule as saveSyncedAccounts. History is dropped and rebuilt
                // from the updated asset_id, so after this call it only points at the asset the
                // record now uses.
                database.delete("assets_history", "ah_uid=? and ah_client_id=?", accountDetail.uid(), accountDetail.client_id());
                if (accountDetail.asset_id() != null && accountDetail.asset_id().intValue() > 0) {
                    ContentValues history = AssetsHistory.Companion.createAccount(accountDetail.asset_id().intValue(), accountDetail.uid(), accountDetail.client_id(), accountDetail.server_id(), accountDetail.cid(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.date().longValue());
                    database.insert("assets_history", history, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // As in saveSyncedAccounts, a throw from any record skips this call and goes to end(),
            // and the error is only printed.
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getWeekSummaries(String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // There is one row per week value, and its other columns come from one row of that week.
        // The same week value in different years falls into a single row.
        return database.createQuery("account_detail",
                "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by week order by year,month,day",
                uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.WEEKS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearBalanceSummary(String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        return database.createQuery("account_detail",
                "select year, category_type_main, category_type, sum(account) as total,category_type from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main;",
                uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToList(new Function<Cursor, YearExpensesIncomeTotal>() {
                    @Override
                    public YearExpensesIncomeTotal apply(@NonNull Cursor cursor) throws Exception {
                        return YearExpensesIncomeTotal.MAPPER.map(cursor);
                    }
                }).map(new Function<List<YearExpensesIncomeTotal>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(@NonNull List<YearExpensesIncomeTotal> yearExpensesIncomeTotals) throws Exception {
                        // Which keys are present depends on the rows. "income" appears only if an
                        // income group exists, and "expenses" only if another group exists.
                        // "surplus" is always set, and "year" stays null when there are no rows.
                        // Any group whose category_type_main is not "income" is treated as
                        // expenses, and a later such group overwrites an earlier one.
                        Map<String, String> maps = new HashMap<>();
                        BigDecimal expenses = new BigDecimal(0.00);
                        BigDecimal income = new BigDecimal(0.00);
                        String year = null;
                        for (AccountDetailModel.GetYearExpensesIncomeTotalByModel data : yearExpensesIncomeTotals) {
                            if("income".equals(data.category_type_main())) {
                                income = new BigDecimal(data.total());
                                maps.put("income", MoneyFormatter.twoDecimalFormat.format(income));
                            }else {
                                expenses = new BigDecimal(data.total());
                                maps.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses));
                            }
                            // year is a bare column of the grouped query, so it holds the year of
                            // one row of the last group read.
                            year = data.year();
                        }
                        //求出余额
                        BigDecimal surplus = income.subtract(expenses);
                        // Either side counts as zero when its group is missing. Income 5000.50 and
                        // expenses 1200.25 give 3800.25, and no income with expenses 80 gives -80.
                        maps.put("surplus", MoneyFormatter.twoDecimalFormat.format(surplus));
                        maps.put("year", year);
                        return maps;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getWeekTotalById(String week, String categoryId, String uid, String bid) {
        SqlDelightStatement all = AccountDetail.FACTORY.getTotalByWeekById(week, categoryId, uid, bid);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFamilyDateRange(String fuid, String bid) {
        SqlDelightStatement all = AccountDetail.FACTORY.familyLastDate(fuid, bid);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getDayCategoryTotals(String year, String month, String type, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // The result has one row per day of the given month, largest total first. The date bounds
        // still apply within that month.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;",
                year, month, type, uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void deleteByServerIds(String... serverIds) {
        StringBuilder idbuilder = new StringBuilder();
        for (int i = 0; i < serverIds.length; i++) {
            idbuilder.append("?,");
        }
        if (idbuilder.length() > 0) {
            idbuilder.deleteCharAt(idbuilder.lastIndexOf(","));
        }

        BriteDatabase.Transaction transaction = database.newTransaction();
        // Each server id is removed from all three tables inside one transaction. An empty
        // argument list opens and ends a transaction with no deletes. Any exception is dropped
        // without a trace.
        try {
            for (String id : serverIds) {
                database.execute("delete from account_detail where server_id = ?", id);
                database.execute("delete from remark_image where server_id = ?", id);
                database.execute("delete from assets_history where ah_server_id =?", id);
            }
            transaction.markSuccessful();
        } catch (Exception e) {

        } finally {
            transaction.end();
        }
    }

    @Override
    public void deleteDayRecords(String year, String month, String day) {
        String uid = UserManager.getUid();
        String bid = TallyDefaults.defaultId();
        ArrayList<String> imageIds = new ArrayList<>();
        Cursor cursor = null;
        try {
            // The join keeps only records of that day that have at least one remark image. The
            // group by folds several images of one record into a single client_id.
            cursor = database.query("SELECT account_detail.client_id FROM account_detail INNER JOIN remark_image on account_detail.client_id = remark_image.client_id where account_detail.uid=? AND year=? AND month=? AND day=? GROUP by account_detail.client_id",
                    uid, year, month, day);
            if (cursor != null && cursor.moveToFirst()) {
                do {
                    String clientId = cursor.getString(0);
                    imageIds.add(clientId);
                } while (cursor.moveToNext());
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        // Image client ids are read before this transaction on purpose. The join needs the
        // account_detail rows that the deletes below remove, so reading them afterwards would find
        // nothing and leave remark_image rows behind.
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            SqlDelightStatement delete = AccountDetail.FACTORY.deleteOneDay(year, month, day, uid, bid);
            database.execute(delete.statement, delete.args);
            database.delete("account_detail", "year=? and month=? and day=? and uid=? and bid=?", year, month, day, uid, bid);
            if(imageIds.size() > 0) {
                for (String clientId : imageIds) {
                    database.delete("remark_image", "uid=? and bid=? and client_id=?", uid, bid, clientId);
                }
            }
            // Asset history for the day is matched by ah_type "0" and by the calendar day of
            // c_time, not by client id. It is removed in the same transaction as the records
            // themselves.
            database.delete("assets_history", "ah_uid=? and ah_type=? and date(c_time) = date(?||'-'||?||'-'||?)", uid, "0", year, month, day);
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<Double> getMaxMonthTotalByUser(String year, String month, String type, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        String[] dateBounds = toDateBounds(uidSince, otherUidSince);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // The inner query yields one month sum per uid, for the two users allowed by the date
        // filter. max() then picks the larger of those sums, not the largest single entry.
        return database.createQuery("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, month, type, uid, startYear, startMonth, "01", otherUid, endYear, endMonth, "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryTotal(@Nullable String uid, @Nullable String bid, @Nullable String cid, @Nullable String uidSince, @Nullable String otherUid, @Nullable String otherUidSince) {
        SqlDelightStatement all = AccountDetail.FACTORY.getTop3TotalByCategoryId(uid, bid, cid, uidSince, otherUid,  otherUidSince);
        return database.createQuery("account_detail", all.statement, all.args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTop3TotalByCategoryIdMapper().map(cursor);
                        // SQLite's sum() gives NULL when no rows match, and that case is reported
                        // as 0.00.
                        return value == null ? 0.00 : value;
                    }
                }, 0.00).observeOn(AndroidSchedulers.mainThread());
    }



    @Override
    public Observable<Double> getDailyCategoryTotal(String categoryTypeMain, String year, String month, String day, String uid, String uidSince, String otherUid, String otherUidSince, String bid) {
        // each member's records only count from the first day of the month they joined the book
        String[] sinceDates = toDateBounds(uidSince, otherUidSince);
        // The 13 values line up, in order, with the 13 placeholders in the SQL below. Each
        // member's start date is built as year, month and "01". Keep each member's pair next to
        // that member's uid if the query is edited.
        String[] args = {categoryTypeMain, year, month, day, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid};
        // SQLite date() only parses zero-padded YYYY-MM-DD text. A month or day stored as "3"
        // instead of "03" makes date() return NULL, and that row then falls out of both member
        // branches.
        return database.createQuery("account_detail",
                "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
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
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;",
                year, month, startDay, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearMonthSummary(String startYear, String startMonth, String endYear, String endMonth, String startDay, String uid, String bid) {
        SqlDelightStatement getYearMonthExpensesIncomeTotalFactory = AccountDetail.FACTORY.getYearMonthExpensesIncomeTotal(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        return database.createQuery("account_detail", getYearMonthExpensesIncomeTotalFactory.statement, getYearMonthExpensesIncomeTotalFactory.args)
                .mapToList(new Function<Cursor, YearMonthExpensesIncomeTotal>() {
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
                            // The query gives one row per type for the whole window.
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
        String[] sinceDates = toDateBounds(uidSince, otherUidSince);
        String[] args = {categoryTypeMain, year, month, day, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid};
        return database.createQuery("account_detail",
                "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;",
                args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<GetMonthTrend>> getMonthTrend(String uid, String bid, String year, String month, String categoryTypeMain, String excludeCategories, String nextYear, String nextMonth, String categoryName) {
        SqlDelightStatement getMonthTrendFactory = AccountDetail.FACTORY.getMonthTrend(uid, bid, year, month, categoryTypeMain, excludeCategories, nextYear, nextMonth, categoryName);
        return database.createQuery("account_detail", getMonthTrendFactory.statement, getMonthTrendFactory.args)
                .mapToList(new Function<Cursor, GetMonthTrend>() {
                    @Override
                    public GetMonthTrend apply(Cursor cursor) throws Exception {
                        return GetMonthTrend.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getAllWeeksByCategoryId(String categoryId, String uid, String bid) {
        SqlDelightStatement getAllWeeksFactory = AccountDetail.FACTORY.getAllWeeksFromFirstToNowByCategoryId(categoryId, uid, bid);
        return database.createQuery("account_detail", getAllWeeksFactory.statement, getAllWeeksFactory.args)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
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
        SqlDelightStatement getTop3TotalByCategoryTypeFactory = AccountDetail.FACTORY.getTop3TotalByCategoryType(year, month, day, uid, bid, categoryTypeMain);
        return database.createQuery("account_detail", getTop3TotalByCategoryTypeFactory.statement, getTop3TotalByCategoryTypeFactory.args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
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
        String[] month2 = toDateBounds(uidSince, otherUidSince);
        // The inner query sums per uid, so the result is the larger of the two members' yearly
        // totals, not their combined total.
        return database.createQuery("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, categoryName, categoryTypeMain, uid, month2[0], month2[1], "01", otherUid, month2[2], month2[3], "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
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
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;",
                year, categoryTypeMain, uid, bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeeklyCategoryDetails(String week, String categoryName, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid, String sortType) {
        String[] sinceDates = toDateBounds(uidSince, otherUidSince);
        String sql;
        // Only the exact value "date" sorts newest first, by year, month, day and then date. Any
        // other sortType, including null, sorts by amount, largest first.
        if ("date".equals(sortType)) {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id, category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
        } else {
            sql = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
        }
        return database.createQuery("account_detail", sql, week, categoryName, categoryTypeMain, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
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
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            for (String serverId : serverIds) {
                database.execute("delete from account_detail_delete where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
                // This does not depend on serverId, so it is repeated on every iteration. The
                // repeats delete nothing further. With an empty list, even these rows are kept.
                database.execute("delete from account_detail_delete where uid = ? and bid = ? and server_id is null", uid, bid);
                database.execute("delete from account_detail where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
                database.execute("delete from remark_image where uid = ? and bid = ? and server_id = ?", uid, bid, serverId);
            }
            transaction.markSuccessful();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> getDetailsWithDailyTotals(String startYear, String startMonth, String endYear, String endMonth, String startDay, String uid, String bid) {
        // A same-month window goes to getDailyDetails with no type filter. Otherwise the record list
        // and the per-day expense/income totals are queried separately and then merged.
        if (startYear.equals(endYear) && startMonth.equals(endMonth)) {
            return getDailyDetails(uid, bid, startYear, startMonth, null);
        }
        List<String> tables = new ArrayList<>();
        tables.add("account_detail");
        SqlDelightStatement accountDetailByYearMonth = AccountDetail.FACTORY.getAccountDetailByYearMonth(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        Observable details = database.createQuery(tables, accountDetailByYearMonth.statement, accountDetailByYearMonth.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                })
                .map(DetailListMapper.INSTANCE)
                .observeOn(AndroidSchedulers.mainThread());
        SqlDelightStatement expensesIncomeTotalEveryDay = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDay(startYear, startMonth, endYear, endMonth, startDay, uid, bid);
        return zipDailyTotalsWithDetails(details,
                database.createQuery("account_detail", expensesIncomeTotalEveryDay.statement, expensesIncomeTotalEveryDay.args)
                        .mapToList(new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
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
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.delete("account_detail", "uid=?", uid);
            database.delete("account_detail_delete", "uid=?", uid);
            database.delete("account_book", "uid=?", uid);
            database.delete("book_category", "uid=?", uid);
            database.delete("remark_image", "uid=?", uid);
            // assets_history keys the user by ah_uid, not uid.
            database.delete("assets_history", "ah_uid=?", uid);
            transaction.markSuccessful();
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
        String[] sinceDates = toDateBounds(uidSince, otherUidSince);
        return database.createQuery("account_detail",
                "select sum(account) from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                year, month, categoryTypeMain, uid, sinceDates[0], sinceDates[1], "01", otherUid, sinceDates[2], sinceDates[3], "01", bid)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getTotalByMonthMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3DetailListByCategoryType(@Nullable String year, @Nullable String month, @Nullable String day, @Nullable String uid, @Nullable String bid, @Nullable String categoryTypeMain) {
        SqlDelightStatement top3DetailListByCategoryType = AccountDetail.FACTORY.getTop3DetailListByCategoryType(year, month, day, uid, bid, categoryTypeMain);
        return database.createQuery("account_detail", top3DetailListByCategoryType.statement, top3DetailListByCategoryType.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTotalByYear(String year, String categoryTypeMain, String uid, String bid) {
        SqlDelightStatement totalByYear = AccountDetail.FACTORY.getTotalByYear(year, categoryTypeMain, uid, bid);
        return database.createQuery("account_detail", totalByYear.statement, totalByYear.args)
                .mapToOne(new Function<Cursor, Double>() {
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
        // Rewrites the amount, the date fields and the asset link of the record with this id, and
        // marks it changed (db_status 1) so the next push sends it.
        AccountDetailModel.UpdateAccountDetailAccount updateAccount = new AccountDetailModel.UpdateAccountDetailAccount(database.getWritableDatabase());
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
        SqlDelightStatement oneDayTopByMonth = AccountDetail.FACTORY.getOneDayTopByMonth(year, month, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid);
        return database.createQuery("account_detail", oneDayTopByMonth.statement, oneDayTopByMonth.args)
                .mapToOneOrDefault(new Function<Cursor, GetOneDayTopByMonth>() {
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
        SqlDelightStatement maxByMonthById = AccountDetail.FACTORY.getMaxByMonthById(categoryId, year, month, nextYear, nextMonth, startDay, uid, bid);
        return database.createQuery("account_detail", maxByMonthById.statement, maxByMonthById.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor));
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }



    @Override
    public double getMonthExpenses(String userId, String ledgerId, String year, String month) {
        // A month with no matching rows leaves total at its initial 0, so callers always get a
        // number rather than null.
        final String sql = "select sum(account) from account_category_detail where category_type_main = 'expenses' and uid = ? and bid = ? and year = ? and month = ?";
        double total = 0;
        Cursor cursor = null;
        // The cursor is closed in finally, so it is released even when the query or the read
        // throws.
        try {
            cursor = database.query(sql, userId, ledgerId, year, month);
            if (cursor != null && cursor.moveToFirst()) {
                total = cursor.getDouble(0);
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return total;
    }

    @Override
    public Observable<Double> getTop3CategoryTotals(@Nullable String userId, @Nullable String ledgerId, @Nullable String year, @Nullable String month, @Nullable String categoryType, @Nullable String familyUserId) {
        SqlDelightStatement query = AccountDetail.FACTORY.getTop3TotalByCategoryType(userId, ledgerId, year, month, categoryType, familyUserId);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTop3TotalByCategoryTypeMapper().map(cursor);
                        // An empty sum maps to null, which is reported as 0.0 so subscribers never
                        // see a null total.
                        return value == null ? 0.0 : value;
                    }
                }, 0.0).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<RecommendMark>> getRecommendMarks(final String categoryName, final String userId, final String ledgerId, final String accountId, final Integer flag) {
        // Only the bind arguments of the factory query are used; the SQL is given inline below.
        // Those arguments must stay in the order category name, uid, bid to match its three
        // placeholders.
        SqlDelightStatement query = AccountDetail.FACTORY.getRecommendMarkList(categoryName, userId, ledgerId);
        return database
                .createQuery(
                        "account_detail",
                        "select remark, category_name, count(remark) as count from account_category_detail where category_name = ? and remark <> '' and remark is not null and uid = ? and bid =" +
                                " ? group by remark order by count desc, year desc,month desc,day desc, date desc;",
                        query.args)
                .mapToList(new Function<Cursor, RecommendMark>() {
                    @Override
                    public RecommendMark apply(@NonNull Cursor cursor) throws Exception {
                        return RecommendMark.MAPPER.map(cursor);
                    }
                })
                .map(new Function<List<RecommendMark>, List<RecommendMark>>() {
                    @Override
                    public List<RecommendMark> apply(@NonNull List<RecommendMark> recommendMarks) throws Exception {
                        List<RecommendMark> list = new ArrayList<>();
                        List<RemarkBean> listTmp = new ArrayList<>();
                        List<RemarkBean> listLabelTmp = new ArrayList<>();
                        /* 首先处理获取标签 */
                        boolean isLabel = SharkPreferences.Companion.getInstance().isSkLabelRemarkSetting();
                        /* 非VIP用户自动关闭该功能 */
                        if (isLabel && !UserSession.isVip()) {
                            isLabel = false;
                            SharkPreferences.Companion.getInstance().setSkLabelRemarkSetting(false);
                        }
                        // flag == 1 suppresses labels for this call only; the saved setting is
                        // left as it is.
                        if (flag == 1) {
                            isLabel = false;
                        }
                        if (isLabel) {
                            ArrayList<String> labelTmp = AccountStatsRepository.this.queryLabelNames(
                                    userId, ledgerId, accountId);
                            if (labelTmp != null && labelTmp.size() > 0) {
                                // Each label becomes a "#"-prefixed entry with count 1. Labels are
                                // listed before remarks regardless of how often remarks were used.
                                for (String labelName : labelTmp) {
                                    RemarkBean remarkBean = new RemarkBean();
                                    remarkBean.setRemark("#" + labelName);
                                    remarkBean.setCount(1);
                                    listLabelTmp.add(remarkBean);
                                }
                            }
                        }
                        // Rows are grouped by the raw remark, so two rows can reduce to the same
                        // text once the tag is removed. These are merged by adding their counts,
                        // e.g. 3 + 2 gives one entry with count 5. A remark equal to a label
                        // (after adding "#") is dropped, so nothing is shown twice. Empty remarks
                        // are skipped. The SQL already excludes null remarks.
                        for (RecommendMark model : recommendMarks) {
                            String remark = AppUtils2.INSTANCE.removeRemarkTag(model.remark());
                            boolean damplicateLabel = false;
                            for (RemarkBean bean : listLabelTmp) {
                                if (bean.getRemark().equals("#" + remark)) {
                                    damplicateLabel = true;
                                    break;
                                }
                            }
                            boolean damplicate = false;
                            for (RemarkBean bean : listTmp) {
                                if (bean.getRemark().equals(remark)) {
                                    bean.setCount(bean.getCount() + model.count());
                                    damplicate = true;
                                }
                            }
                            if (!damplicateLabel && !damplicate && !remark.equals("")) {
                                RemarkBean bean = new RemarkBean();
                                bean.setRemark(remark);
                                bean.setCount(model.count());
                                listTmp.add(bean);
                            }
                        }
                        // Sorts by count, highest first. Collections.sort is stable, so equal
                        // counts keep the SQL order, which breaks ties by the most recent use.
                        Collections.sort(listTmp, new Comparator<RemarkBean>() {

                            @Override
                            public int compare(RemarkBean o1, RemarkBean o2) {
                                if (o1.getCount() < o2.getCount()) {
                                    return 1;
                                } else if (o1.getCount() == o2.getCount()) {
                                    return 0;
                                } else {
                                    return -1;
                                }
                            }
                        });
                        // At most 10 suggestions, labels first. With 10 or more labels, only the
                        // first 10 labels are returned. Otherwise remarks fill the remaining
                        // slots. For example, 4 labels and 9 remarks (13 in all) give 4 labels and
                        // the top 6 remarks, while 4 labels and 5 remarks give all 9.
                        int count = listTmp.size() + listLabelTmp.size();
                        if (count > 0) {
                            /* 最多返回10条，标签优先，不足时用备注补足 */
                            if (listLabelTmp.size() >= 10) {
                                for (int i = 0; i < 10; i++) {
                                    RemarkBean bean = listLabelTmp.get(i);
                                    list.add(RecommendMark.CREATOR.create(
                                            bean.getRemark(),
                                            "",
                                            bean.getCount()));
                                }
                            } else {
                                for (int i = 0; i < listLabelTmp.size(); i++) {
                                    RemarkBean bean = listLabelTmp.get(i);
                                    list.add(RecommendMark.CREATOR.create(
                                            bean.getRemark(),
                                            "",
                                            bean.getCount()));
                                }
                                // Here count > 10 and there are fewer than 10 labels, so listTmp
                                // holds more than 10 - labels entries and the index stays in
                                // range.
                                if (count > 10) {
                                    for (int i = 0; i < (10 - listLabelTmp.size()); i++) {
                                        RemarkBean bean = listTmp.get(i);
                                        list.add(RecommendMark.CREATOR.create(
                                                bean.getRemark(),
                                                "",
                                                bean.getCount()));
                                    }
                                } else {
                                    for (int i = 0; i < listTmp.size(); i++) {
                                        RemarkBean bean = listTmp.get(i);
                                        list.add(RecommendMark.CREATOR.create(
                                                bean.getRemark(),
                                                "",
                                                bean.getCount()));
                                    }
                                }
                            }
                        }
                        return list;
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<AccountCategoryDetail> getAccountDetail(String userId, String clientId) {
        SqlDelightStatement query = AccountDetail.FACTORY.getDetailBy(userId, clientId);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOne(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getExpensesIncomeSummary(String userId, String ledgerId, String year, String month) {
        List<String> tables = new ArrayList<>();
        tables.add("account_detail");
        SqlDelightStatement sqlQuery = AccountDetail.FACTORY.getExpensesIncomeTotalByYearMonth(userId, ledgerId, year, month);
        // Each row becomes a one-entry map from column 1 (the type) to column 2 (its sum). A null
        // column becomes a null key or value.
        return database.createQuery(tables, sqlQuery.statement, sqlQuery.args)
                .mapToList(new Function<Cursor, Map<Integer, Double>>() {
                    @Override
                    public Map<Integer, Double> apply(@NonNull Cursor cursor) throws Exception {
                        Integer importType = null;
                        if (!cursor.isNull(1)) {
                            importType = cursor.getInt(1);
                        }
                        Double value = null;
                        if (!cursor.isNull(2)) {
                            value = cursor.getDouble(2);
                        }
                        Map<Integer, Double> monthTotalMap = new HashMap<>();
                        monthTotalMap.put(importType, value);
                        return monthTotalMap;
                    }
                })
                .map(new Function<List<Map<Integer, Double>>, Map<String, String>>() {
                    @Override
                    public Map<String, String> apply(@NonNull List<Map<Integer, Double>> mapList) throws Exception {
                        Map<String, String> map = new HashMap<>();
                        BigDecimal expenses = new BigDecimal(0.00);
                        BigDecimal income = new BigDecimal(0.00);
                        // Types 0 and 1 add to expenses, and types 2 and 3 add to income. Any
                        // other key, including null, is ignored. The sums are kept as BigDecimal
                        // and turned into text only at the end.
                        for (Map<Integer, Double> item : mapList) {
                            if (item.containsKey(0)) {
                                double v = item.get(0);
                                BigDecimal value = new BigDecimal(v);
                                expenses = expenses.add(value);
                            }
                            if (item.containsKey(1)) {
                                double v = item.get(1);
                                BigDecimal value = new BigDecimal(v);
                                expenses = expenses.add(value);
                            }
                            if (item.containsKey(2)) {
                                double v = item.get(2);
                                BigDecimal value = new BigDecimal(v);
                                income = income.add(value);
                            }
                            if (item.containsKey(3)) {
                                double v = item.get(3);
                                BigDecimal value = new BigDecimal(v);
                                income = income.add(value);
                            }
                        }
                        map.put("expenses", MoneyFormatter.twoDecimalFormat.format(expenses.doubleValue()));
                        map.put("income", MoneyFormatter.twoDecimalFormat.format(income.doubleValue()));
                        // surplus = income - expenses, e.g. 100 income and 30.5 expenses give
                        // 69.5. A negative result is possible.
                        BigDecimal surplus = income.subtract(expenses);
                        String surplusDisplay = MoneyFormatter.twoDecimalFormat.format(surplus);
                        map.put("surplus", surplusDisplay);

                        return map;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMonthCategoryTypeTotal(String categoryType, String year, String month, String familyUserId, String userUpJoinDate, String userId, String userJoinMonth, String ledgerId) {
        // toDateBounds yields two year/month pairs. Elements 0-1 bound familyUserId's rows and
        // elements 2-3 bound userId's rows. Each pair is joined with day "01" into a date, so a
        // row counts only from the first day of that month onward.
        String[] joinDate = toDateBounds(userUpJoinDate, userJoinMonth);
        String date = "01";
        // The argument order must follow the placeholders exactly: type, year, month, the family
        // uid with its date, the user uid with its date, then bid.
        String[] args = new String[]{categoryType, year, month, familyUserId, joinDate[0], joinDate[1], date, userId,
                joinDate[2], joinDate[3], "01", ledgerId};
        return database
                .createQuery("account_detail",
                        "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((" +
                                "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                                "" +
                                "  " +
                                "" +
                                "" +
                                "" +
                                "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                        args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTop3MonthTotalByCategoryTypeMapper().map(cursor);
                        return value == null ? 0.0 : value;
                    }
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxWeekTotalByCategoryType(String week, String categoryType, String familyUserId, String userUpJoinDate,
                                                            String userId, String userJoinMonth, String ledgerId) {
        String[] joinDate = toDateBounds(userUpJoinDate, userJoinMonth);
        // The inner query sums the week's amounts per uid. The outer max picks the largest of
        // those per-user totals. No rows give null, which is reported as 0.0. Rows with db_status
        // 2 are left out.
        return database.createQuery("account_detail",
                "select max(total) from (" +
                        "select sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid" +
                        " = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)", week,
                categoryType, familyUserId, joinDate[0], joinDate[1], "01", userId,
                joinDate[2], joinDate[3], "01", ledgerId)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByWeekMapper().map(cursor);
                        return value == null ? 0.0 : value;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxWeekTotal(String userId, String bookId, String year, String month) {
        SqlDelightStatement query = AccountDetail.FACTORY.getMaxByWeek(userId, bookId, year, month);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByWeekMapper().map(cursor);
                        return value == null ? 0.0 : value;
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getCategoryTotalsByType(String year, String month, String categoryType, String
            familyUserId, String userStartYear, String userId, String userJoinMonth, String ledgerId) {
        String[] joinDate = toDateBounds(userStartYear, userJoinMonth);
        // Grouped by category name and ordered by total, largest first. The non-aggregated columns
        // (client_id, day, remark, ...) come from whichever row SQLite picks within each group.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? " +
                        "and category_type_main = ? and ((" +
                        "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                        "" +
                        "  " +
                        "" +
                        "" +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by total desc;",
                year, month, categoryType, familyUserId, joinDate[0], joinDate[1], "01", userId,
                joinDate[2], joinDate[3], "01", ledgerId)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    // The family queries below read both members' rows of the family book (bid "1").
    @Override
    public Observable<FirstOrLastDate> queryFirstDate(String inviterUid, String inviteeUid) {
        return database.createQuery("account_detail", "select year, month, day from account_f_category_detail where (uid = ? or uid = ?) and bid = ? and db_status <> 2 order by year asc, month asc, day asc limit 1", inviterUid, inviteeUid, "1")
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> queryLastDate(String inviterUid, String inviteeUid) {
        return database.createQuery("account_detail", "select year, month, day from account_f_category_detail where (uid = ? or uid = ?) and bid = ? and db_status <> 2 order by year desc, month desc, day desc limit 1", inviterUid, inviteeUid, "1")
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    /** The latest day with records on or before year-month-day. */
    @Override
    public Observable<FirstOrLastDate> queryDefaultDate(String year, String month, String day, String inviterUid, String inviteeUid) {
        return database.createQuery("account_detail", "select year, month, day from account_f_category_detail where (uid = ? or uid = ?) and bid = ? and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and db_status <> 2 order by year desc, month desc, day desc limit 1", inviterUid, inviteeUid, "1", year, month, day)
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFamilyFirstDate(String familyUserId, String bookId) {
        SqlDelightStatement query = AccountDetail.FACTORY.familyFirstDate(familyUserId, bookId);
        return database.createQuery("account_detail", query.statement, query.args)
                .mapToOneOrDefault(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMonthTotalByCategoryId(String categoryId, String year, String month, String familyUserId, String userUpJoinDate, String userId,
                                                        String userJoinMonth, String ledgerId) {
        String[] joinDate = toDateBounds(userUpJoinDate, userJoinMonth);
        // Same bind layout as the month total by type, with categoryId in the first slot.
        String[] args = new String[]{categoryId, year, month, familyUserId, joinDate[0], joinDate[1], "01", userId,
                joinDate[2], joinDate[3], "01", ledgerId};
        return database
                .createQuery("account_detail",
                        "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and ((" +
                                "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                                "" +
                                "  " +
                                "" +
                                "" +
                                "" +
                                "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                        args)
                .mapToOneOrDefault(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTop3MonthTotalByCategoryIdMapper().map(cursor);
                        return value == null ? 0.0 : value;
                    }
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeekCategoryDetails(String week, String categoryId, String userId, String bookId) {
        // Only userId's own rows are used here, one entry per day, largest daily total first.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from " +
                        "account_category_detail where week = ? and category_id = ? " +
                        "and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;",
                week, categoryId, userId, bookId)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getWeekCategoryNameDetails(String week, String categoryName, String categoryType,
                                                                            String familyUserId, String userStartYear, String userId,
                                                                            String userJoinMonth, String ledgerId) {
        String[] joinDate = toDateBounds(userStartYear, userJoinMonth);
        // One entry per day, with the same two-user join-date bounds as the monthly queries.
        return database.createQuery("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from " +
                        "account_f_category_detail where week = ? and category_name = ? " +
                        "and category_type_main = ? and ((" +
                        "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                        "" +
                        "  " +
                        "" +
                        "" +
                        "" +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;",
                week, categoryName, categoryType, familyUserId, joinDate[0], joinDate[1], "01",
                userId, joinDate[2], joinDate[3], "01", ledgerId)
                .mapToList(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(String categoryId, String year, String month, String familyUserId, String
            userUpJoinDate, String userId, String userJoinMonth, String ledgerId) {
        String[] joinDate = toDateBounds(userUpJoinDate, userJoinMonth);
        // Returns at most the three largest single records, not totals, for the category and
        // month.
        String[] args = new String[]{categoryId, year, month, familyUserId, joinDate[0], joinDate[1], "01", userId,
                joinDate[2], joinDate[3], "01", ledgerId};
        return database.createQuery("account_detail",
                "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and ((" +
                        "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                        "" +
                        "  " +
                        "" +
                        "" +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by " +
                        "account desc limit 3;",
                args)
                .mapToList((Cursor cursor) -> AccountDetail.FACTORY.getTop3MonthDetailListByCategoryIdMapper
                        (AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR,
                                Category.FACTORY).map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public boolean deleteRemarkImages(String uid, int resId) {
        final String sql = "delete from remark_image where uid = ? and bid = ? and res_id = ?";
        // bid is always "1" here, whatever ledger the caller uses.
        String bid = "1";
        String[] args = new String[]{uid, bid, String.valueOf(resId)};
        Cursor cursor = null;
        try {
            if (database.delete("remark_image", "uid = ? and bid = ? and res_id = ?", args) == 0) {
                return false;
            }
        } finally {
            if (cursor != null) {
                cursor.close();
            }
        }
        return true;
    }

    @Override
    public void update(Long recordId, String bookId, String categoryId, String remark, Double account, Long date, Integer autoTally, String uid,
                       int assetId, String clientId, String assetRemark) {
        // year, month, day and week are taken from the record's date. The date column itself gets
        // the current time, set below.
        String year = DateUtils2.formatYear(date);
        String month = DateUtils2.formatMonth(date);
        String day = DateUtils2.formatDay(date);
        String week = DateUtils2.formatWeekOfYearCn(date);
        long dateLong = System.currentTimeMillis();
        ContentValues contentValue = new ContentValues();
        // Every update sets db_status to 1, whatever its previous value.
        contentValue.put("db_status", 1);
        contentValue.put("bid", bookId);
        contentValue.put("account", account);
        contentValue.put("year", year);
        contentValue.put("month", month);
        contentValue.put("day", day);
        contentValue.put("week", week);
        contentValue.put("date", dateLong);
        contentValue.put("cid", categoryId);
        contentValue.put("remark", remark);
        contentValue.put("auto_tally", autoTally);
        contentValue.put("asset_id", assetId);
        // Rows are matched by record_id and uid together. uid and client_id are not changed by
        // this update.
        database.update("account_detail", contentValue, SQLiteDatabase.CONFLICT_REPLACE, "record_id=? and uid=?", String.valueOf(recordId) + "", uid);

        // The old asset history row for this client id is always deleted first, so the record ends
        // with at most one linked row. An assetId of 0 or less leaves it with none.
        database.delete("assets_history", "ah_uid=? and ah_client_id=?", uid, clientId);
        if (assetId > 0) {
            // A null assetRemark is stored as an empty string.
            database.insert("assets_history", AssetsHistory.Companion.createAccount(assetId, uid, clientId, assetRemark != null ? assetRemark :
                            "",
                    categoryId, year,
                    month, day, dateLong), SQLiteDatabase.CONFLICT_REPLACE);
        }
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getYearsList(String userId, String bookId) {
        SqlDelightStatement yearSqlQuery = AccountDetail.FACTORY.getAllYearsFromFirstToNow(userId, bookId);
        return database.createQuery("account_detail", yearSqlQuery.statement, yearSqlQuery.args)
                .mapToList(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(Cursor cursor) throws Exception {
                        return WeekMonthYearBean.YEARS_MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getNotSyncAccountDetails(String userId, String bookId, int maxSize) {
        // Statuses 0, 1 and 2 are passed to the factory query, and at most maxSize rows are
        // returned.
        SqlDelightStatement sqlQuery = AccountDetail.FACTORY.findNotSyncLimit(new Integer[]{0, 1, 2}, userId, bookId, maxSize);
        return database.createQuery("", sqlQuery.statement, sqlQuery.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.findNotSyncLimitMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR,
                                Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }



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
            cursor = database.query("select * from account_category_detail where client_id = ? limit 1;",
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
        SqlDelightStatement maxByWeekById = AccountDetail.FACTORY.getMaxByWeekById(categoryTypeMain, uid, bid, week);
        return database.createQuery("account_detail"
                , maxByWeekById.statement,
                maxByWeekById.args)
                .mapToOne(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return defaultZero(AccountDetail.FACTORY.getMaxByWeekMapper().map(cursor));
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
        SqlDelightStatement allYearsFromFirstToNowByCategoryId = AccountDetail.FACTORY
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
        SqlDelightStatement top3TotalByCategoryId = AccountDetail.FACTORY.getTop3TotalByCategoryId(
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
            return getExpensesIncomeSummary(uid, bid, firstYear, firstMonth);
        }
        List<String> strings = new ArrayList<>();
        strings.add("account_detail");
        SqlDelightStatement expensesIncomeTotalByMonthId = AccountDetail.FACTORY.getExpensesIncomeTotalByYearMonth(firstYear, firstMonth,
                secondYear, secondMonth, uid, bid, firstMonth2);
        return database.createQuery(strings, expensesIncomeTotalByMonthId.statement, expensesIncomeTotalByMonthId.args)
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
        SqlDelightStatement maxByYearById = AccountDetail.FACTORY.getMaxByYearById(categoryId, categoryTypeMain,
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
        SqlDelightStatement searchResult = AccountDetail.FACTORY.searchAccountDetail(date, uid, bid, offset, counts);
        Observable accountDetailOb = database.createQuery("account_detail"
                , searchResult.statement,
                searchResult.args)
                .mapToList(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@io.reactivex.annotations.NonNull Cursor cursor) throws Exception {
                        return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

        SqlDelightStatement expensesIncomeTotal = AccountDetail.FACTORY.searchExpensesIncomeTotalEveryDay(date, uid, bid, offset,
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

    @Override
    public Observable<Long> countDetails() {
        return getTotalTallyCountAll();
    }

    @Override
    public void clearUserData(String uid, String bookId) {
        BriteDatabase.Transaction transaction = database.newTransaction();
        try {
            database.delete("account_detail", "uid=? and bid=?", uid, bookId);
            database.delete("account_detail_delete", "uid=? and bid=?", uid, bookId);
            database.delete("remark_image", "uid=? and bid=?", uid, bookId);
            database.delete("assets_history", "ah_uid=?", uid);
            transaction.markSuccessful();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<Double> getTotal(String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain, String uid, String bid) {
        // Same two-month window as getDailyCategoryTotals.
        return database.createQuery("account_detail",
                "select sum(account) from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2",
                year, month, startDay, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid)
                .mapToOne(cursor -> defaultZero(cursor.isNull(0) ? null : cursor.getDouble(0)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getAmountByWeek(String week, String categoryTypeMain, String uid, String bid) {
        return database.createQuery("account_detail",
                "select sum(account) from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2",
                week, categoryTypeMain, uid, bid)
                .mapToOne(cursor -> defaultZero(cursor.isNull(0) ? null : cursor.getDouble(0)))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopDetail(int limit, String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain, String uid, String bid) {
        return database.createQuery("account_detail",
                "select * from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 order by account desc limit ?",
                year, month, startDay, nextYear, nextMonth, startDay, categoryTypeMain, uid, bid, String.valueOf(limit))
                .mapToList(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<String>> queryMarkedDays(String year, String month, String uid, String bid) {
        // One owner only; observeDaysWithData is the two-owner form.
        return database.createQuery("account_detail",
                "select day from account_detail where year = ? and month = ? and uid = ? and bid = ? and db_status <> 2 group by day;",
                year, month, uid, bid)
                .mapToList(cursor -> cursor.getString(0))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountDetailAndTotalByDay>> queryDetailsByDay(String year, String month, String day, String uid, String bid) {
        // Same two queries as getDetailsAndTotalsByDay, for one owner and the book's own categories.
        ArrayList<String> tables = new ArrayList<>();
        tables.add("account_detail");
        return zipDailyTotalsWithDetails(database.createQuery(tables,
                "select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where year = ? and month = ? and day = ? and db_status <> 2 and account_category_detail.uid = ? and account_category_detail.bid = ? order by year,month,day desc, date desc;",
                year, month, day, uid, bid)
                        .mapToList(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                        .observeOn(AndroidSchedulers.mainThread()),
                database.createQuery("account_detail",
                        "select record_id, date, client_id,sum(account),year,month,day,category_name,category_type_main,category_type from account_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and uid = ? and bid = ? group by day,category_type_main order by year,month,day desc, date desc;",
                        year, month, day, uid, bid)
                        .mapToList(ExpensesIncomeTotalEveryDay.MAPPER::map)
                        .observeOn(AndroidSchedulers.mainThread()));
    }
}
