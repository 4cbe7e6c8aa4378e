package com.fennovo.jizhang.db.dao;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.text.TextUtils;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.BudgetCategory;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.NetRespSync;
import com.fennovo.jizhang.utils.DateUtils2;

import solnovan.a;
import d.m.b.c_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class AccountStatsRepository implements DetailRepository {
    a database;

    @Override
    public Observable<FirstOrLastDate> getLastDate(String uid, String bid) {
        c_2 query = AccountDetail.FACTORY.lastDate(uid, bid);
        return database
                .e("account_detail", query.a, query.b)
                .c(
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
        a.g_2 transaction = database.x();
        SQLiteDatabase sqliteDatabase = database.u();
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
                        database.j(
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
                    database.o("", syncUpdateStatement.program);

                    database.j("update remark_image set server_id = ? where client_id = ?", serverId, clientId);
                    database.j("update assets_history set ah_server_id = ? where ah_client_id = ?", serverId, clientId);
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
                .e("account_detail",
                        sql,
                        year, month, categoryTypeMain, uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .b(new Function<Cursor, Double>() {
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

        c_2 queryCompanion = AccountDetail.FACTORY.findNotSyncCount(new Integer[]{3}, uid, bid);

        Cursor cursor = null;
        try {
            cursor = database.query(queryCompanion.a, queryCompanion.b);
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
    public List<RemarkImage> getRemarkImages2(String uid) {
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
        c_2 queryCompanion = AccountDetail.FACTORY.getTotalTallyCount(uid, bid);
        return database
                .e("account_detail", queryCompanion.a, queryCompanion.b)
                .b(new Function<Cursor, Long>() {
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
        c_2 queryCompanion = AccountDetail.FACTORY.getFamilyDefDate(currentUid, currentBid, relatedUid, relatedStartDate, now);
        return database
                .e("account_detail", queryCompanion.a, queryCompanion.b)
                .c(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Long> getDeleteNotSyncCount(String uid, String bid) {
        c_2 queryCompanion = AccountDetail.FACTORY.findDeleteNotSyncCount(uid, bid);
        return database
                .e("", queryCompanion.a, queryCompanion.b)
                .c(new Function<Cursor, Long>() {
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
                .e(
                        "account_detail", sql,
                        uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .a(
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

        a.g_2 transaction = database.x();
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
            transaction.s();
        } catch (Exception e) {
            // ignored
        } finally {
            transaction.end();
        }

        return list;
    }

    @Override
    public Observable<Long> getTotalTallyCountAll() {
        c_2 queryCompanion = AccountDetail.FACTORY.getTotalTallyCountAllData();
        return database
                .e("account_detail", queryCompanion.a, queryCompanion.b)
                .b(new Function<Cursor, Long>() {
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
        c_2 queryCompanion = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(uid, bid, year);
        return database
                .e("account_detail", queryCompanion.a, queryCompanion.b)
                .a(new Function<Cursor, YearExpensesIncomeTotal>() {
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
        c_2 queryCompanion = AccountDetail.FACTORY.getTotalByWeek(uid, bid, year, week);

        return database
                .e("account_detail", queryCompanion.a, queryCompanion.b)
                .b(new Function<Cursor, Double>() {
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
            cursor = database.query(sql, queryParams);
            return cursor != null && cursor.moveToFirst();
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
        c_2 detailCompanion = AccountDetail.FACTORY.getAccountDetailByYearMonthDay(uid, bid, year, month, categoryTypeMain);
        Observable detailObservable = database
                .d(tables, detailCompanion.a, detailCompanion.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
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

        c_2 totalCompanion = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDayByDay(uid, bid, year, month, categoryTypeMain);
        Observable totalObservable = database
                .e("account_detail", totalCompanion.a, totalCompanion.b)
                .a(new Function<Cursor, ExpensesIncomeTotalEveryDay>() {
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
                .e("account_detail", sql,
                        year, categoryName, categoryTypeMain, uid, dateParams[0], dateParams[1], "01",
                        relatedUid, dateParams[2], dateParams[3], "01", bid)
                .a(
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
        c_2 detailCompanion = AccountDetail.FACTORY.getAccountDetailByYearMonth(uid, bid, year, categoryTypeMain);
        Observable detailObservable = database
                .d(tables, detailCompanion.a, detailCompanion.b)
                .a(cursor -> AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());

        c_2 totalCompanion = AccountDetail.FACTORY.getExpensesIncomeTotalEveryDay(uid, bid, year, categoryTypeMain);
        Observable totalObservable = database
                .e("account_detail", totalCompanion.a, totalCompanion.b)
                .a(cursor -> ExpensesIncomeTotalEveryDay.MAPPER.map(cursor)).observeOn(AndroidSchedulers.mainThread());

        return zipDailyTotalsWithDetails(detailObservable, totalObservable);
    }

    @Override
    public void insertRemarkImages(List<RemarkImage> list) {
        a.g_2 transaction = database.x();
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
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopDetailListByYear(String uid, String bid, String year, String relatedUid, int limit) {
        c_2 queryCompanion = AccountDetail.FACTORY.getTopDetailListByYear(uid, bid, year, relatedUid, limit);
        return database
                .e("account_category_detail", queryCompanion.a, queryCompanion.b)
                .a(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

}
