package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config2.AppPreferences;
import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.bean.RemarkBean;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.utils.AppUtils2;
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
import java.util.Collections;
import java.util.Comparator;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Detail queries over a single database handle. Reactive methods deliver their results on the
 * Android main thread through observeOn, so subscribers may touch views directly but must not
 * block there.
 */
public class AccountStatsRepository implements DetailRepository {

    a database;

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
        c_2 query = AccountDetail.FACTORY.getTop3TotalByCategoryType(userId, ledgerId, year, month, categoryType, familyUserId);
        return database.e("account_detail", query.a, query.b)
                .c(new Function<Cursor, Double>() {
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
        c_2 query = AccountDetail.FACTORY.getRecommendMarkList(categoryName, userId, ledgerId);
        return database
                .e(
                        "account_detail",
                        "select remark, category_name, count(remark) as count from account_category_detail where category_name = ? and remark <> '' and remark is not null and uid = ? and bid =" +
                                " ? group by remark order by count desc, year desc,month desc,day desc, date desc;",
                        query.b)
                .a(new Function<Cursor, RecommendMark>() {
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
                        boolean isLabel = AppPreferences.Companion.getInstance().isSkLabelRemarkSetting();
                        /* 非VIP用户自动关闭该功能 */
                        if (isLabel && !UserSession.isVip()) {
                            isLabel = false;
                            AppPreferences.Companion.getInstance().setSkLabelRemarkSetting(false);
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
        c_2 query = AccountDetail.FACTORY.getDetailBy(userId, clientId);
        return database.e("account_detail", query.a, query.b)
                .b(new Function<Cursor, AccountCategoryDetail>() {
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
        c_2 sqlQuery = AccountDetail.FACTORY.getExpensesIncomeTotalByYearMonth(userId, ledgerId, year, month);
        // Each row becomes a one-entry map from column 1 (the type) to column 2 (its sum). A null
        // column becomes a null key or value.
        return database.d(tables, sqlQuery.a, sqlQuery.b)
                .a(new Function<Cursor, Map<Integer, Double>>() {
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
                .e("account_detail",
                        "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((" +
                                "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                                "" +
                                "  " +
                                "" +
                                "" +
                                "" +
                                "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                        args)
                .c(new Function<Cursor, Double>() {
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
        return database.e("account_detail",
                "select max(total) from (" +
                        "select sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid" +
                        " = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)", week,
                categoryType, familyUserId, joinDate[0], joinDate[1], "01", userId,
                joinDate[2], joinDate[3], "01", ledgerId)
                .b(new Function<Cursor, Double>() {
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
        c_2 query = AccountDetail.FACTORY.getMaxByWeek(userId, bookId, year, month);
        return database.e("account_detail", query.a, query.b)
                .b(new Function<Cursor, Double>() {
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
        return database.e("account_detail",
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
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFamilyFirstDate(String familyUserId, String bookId) {
        c_2 query = AccountDetail.FACTORY.familyFirstDate(familyUserId, bookId);
        return database.e("account_detail", query.a, query.b)
                .c(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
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
                .e("account_detail",
                        "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and ((" +
                                "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                                "" +
                                "  " +
                                "" +
                                "" +
                                "" +
                                "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;",
                        args)
                .c(new Function<Cursor, Double>() {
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
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from " +
                        "account_category_detail where week = ? and category_id = ? " +
                        "and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;",
                week, categoryId, userId, bookId)
                .a(new Function<Cursor, CategoryTotalDetail>() {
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
        return database.e("account_detail",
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
                .a(new Function<Cursor, CategoryTotalDetail>() {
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
        return database.e("account_detail",
                "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and ((" +
                        "uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))" +
                        "" +
                        "  " +
                        "" +
                        "" +
                        "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by " +
                        "account desc limit 3;",
                args)
                .a((Cursor cursor) -> AccountDetail.FACTORY.getTop3MonthDetailListByCategoryIdMapper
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
            cursor = database.query(sql, args);
            if (cursor == null) {
                return false;
            }
            if (!cursor.moveToFirst()) {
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
        String year = DateUtils2.getYear(date);
        String month = DateUtils2.getMonth(date);
        String day = DateUtils2.getDay(date);
        String week = DateUtils2.getWeek(date);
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
        c_2 yearSqlQuery = AccountDetail.FACTORY.getAllYearsFromFirstToNow(userId, bookId);
        return database.e("account_detail", yearSqlQuery.a, yearSqlQuery.b)
                .a(new Function<Cursor, WeekMonthYearBean>() {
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
        c_2 sqlQuery = AccountDetail.FACTORY.findNotSyncLimit(new Integer[]{0, 1, 2}, userId, bookId, maxSize);
        return database.e("", sqlQuery.a, sqlQuery.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.findNotSyncLimitMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR,
                                Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }
}
