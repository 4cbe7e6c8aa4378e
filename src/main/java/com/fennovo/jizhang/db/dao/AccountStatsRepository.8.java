package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.AssetsHistory;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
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
 * Reads and writes account records, their remark images and asset history. Most queries cover two
 * users at once, uid and xid, each with its own start date, and skip rows whose db_status is 2.
 * Results of the observable queries are delivered on the Android main thread.
 */
public class AccountStatsRepository implements DetailRepository {
    a database;

    @Override
    public Observable<Double> getYearTotal(String c, String category, String id, String startDate, String xid, String endDate, String bid) {
        String[] dateBounds = toDateBounds(startDate, endDate);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // Each user gets its own lower date bound. Rows of id count from startYear-startMonth-01,
        // and rows of xid from endYear-endMonth-01. SQLite's date() returns NULL unless month and
        // day have two digits, so month "05" builds 'YYYY-05-01' while "5" gives NULL and matches
        // no rows. Here c is bound to year and category to category_type_main.
        return database.e("account_detail",
                "select sum(account) from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                c, category, id, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid).b(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor cursor) throws Exception {
                Double value = AccountDetail.FACTORY.getTotalByYearMapper().map(cursor);
                return defaultZero(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String cid, @Nullable String startDate,@Nullable String xid, @Nullable String endDate) {
        c_2 all = AccountDetail.FACTORY.getTop3MonthDetailListByCategoryId(uid, bid, cid,  xid,  endDate);
        return database.e("account_detail", all.a, all.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3MonthDetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryType(String uid, String bid, String categoryType, String startDate, String xid, String endDate) {
        c_2 all = AccountDetail.FACTORY.getTop3MonthDetailListByCategoryType(uid, bid, categoryType,  xid,  endDate);
        return database.e("account_detail", all.a, all.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.getTop3MonthDetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String yeas, String categoryName, String uid, String bid) {
        // categoryName is bound to category_id. The query gives one row per month, largest total
        // first. Columns outside sum() come from one row of each month's group, so day, remark and
        // the like do not describe the whole month.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;",
                yeas, categoryName, uid, bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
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
    public Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String weeks, String categoryName, String categoryType, String uid,  String startDate, String xid, String endDate, String bid) {
        String[] dateBounds = toDateBounds(startDate, endDate);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // category_type_main is fixed by the where clause, so grouping by it and uid yields one
        // row per uid, at most two.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                weeks, categoryName, categoryType, uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getRepeatedAccountDetails(String uid, String bid, long ctime) {
        c_2 all = AccountDetail.FACTORY.findRepeat(uid, bid, ctime);
        return database.e("", all.a, all.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
                    @Override
                    public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                        return AccountDetail.FACTORY.findNotSyncMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getRangeCategoryTotals(String yeasStart, String monthStart, String yeasEnd, String monthEnd, String dayOfMonth, String categoryType, String uid, String bid) {
        // The window spans two calendar months: from dayOfMonth to the end of the start month,
        // then from the 1st up to the day before dayOfMonth in the end month. With dayOfMonth 10
        // that is days 10 onward of the first month plus days 1 to 9 of the second. Days in any
        // other month are never counted.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;",
                yeasStart, monthStart, dayOfMonth, yeasEnd, monthEnd, dayOfMonth, categoryType, uid, bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());

    }

    @Override
    public Observable<List<WeekMonthYearBean>> getMonthSummaries(String uid, String ctime, String xid, String dateEnd, String bid) {
        String[] dateBounds = toDateBounds(ctime, dateEnd);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // Unlike the totals queries, there is no db_status filter here, so rows with db_status 2
        // still contribute dates. The result has one row per distinct year, month and day, in
        // calendar order.
        return database.e("account_detail",
                "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year, month,day order by year,month,day",
                uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .a(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void saveSyncedAccounts(List<AccountDetail> localAccountDetails) {
        a.g_2 transaction = database.x();

        try {
            for (AccountDetail accountDetail : localAccountDetails) {
                AccountDetailModel.SyncSave sync = new AccountDetailModel.SyncSave(database.u());
                sync.bind(accountDetail.client_id(), accountDetail.server_id(), accountDetail.account(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.week(), accountDetail.date(), accountDetail.date_s(), accountDetail.ctime(), accountDetail.remark(), accountDetail.auto_tally(), accountDetail.db_status(), accountDetail.uid(), accountDetail.cid(), accountDetail.bid(), accountDetail.asset_id());
                database.l("", sync.program);
                // Old asset history for this record is always removed first and re-created only
                // when asset_id is positive. A record synced with a null or zero asset_id ends up
                // with no history row.
                database.delete("assets_history", "ah_uid=? and ah_client_id=?", accountDetail.uid(), accountDetail.client_id());
                if (accountDetail.asset_id() != null && accountDetail.asset_id().intValue() > 0) {
                    AssetsHistory history = AssetsHistory.Companion.createAccount(accountDetail.asset_id().intValue(), accountDetail.uid(), accountDetail.client_id(), accountDetail.server_id(), accountDetail.cid(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.date().longValue());
                    database.insert("assets_history", history, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // If anything in the loop throws, control skips this call and goes straight to end()
            // in finally. The exception is only printed, so the caller gets no sign of failure.
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<Double> getWeekTotal(String week, String categoryType, String uid, String startDate, String xid, String endDate, String bid) {
        String[] dateBounds = toDateBounds(startDate, endDate);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // This follows the same pattern as getYearTotal, but only the week column selects the
        // period, and the year is limited by the date bounds alone.
        return database.e("account_detail",
                "select sum(account) from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2",
                week, categoryType, uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxMonthTotal2(String year, String month, String categoryType, String uid, String startDate, String xid, String endDate, String bid) {
        c_2 all = AccountDetail.FACTORY.getMaxByMonth(year, month, categoryType, uid, startDate, xid,  endDate,  bid);
        return database.e("account_detail", all.a, all.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void updateAccounts(List<AccountDetail> accountDetails) {
        a.g_2 transaction = database.x();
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
                    AssetsHistory history = AssetsHistory.Companion.createAccount(accountDetail.asset_id().intValue(), accountDetail.uid(), accountDetail.client_id(), accountDetail.server_id(), accountDetail.cid(), accountDetail.year(), accountDetail.month(), accountDetail.day(), accountDetail.date().longValue());
                    database.insert("assets_history", history, SQLiteDatabase.CONFLICT_REPLACE);
                }
            }
            // As in saveSyncedAccounts, a throw from any record skips this call and goes to end(),
            // and the error is only printed.
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<List<WeekMonthYearBean>> getWeekSummaries(String uid, String ctime, String xid, String dateEnd, String bid) {
        String[] dateBounds = toDateBounds(ctime, dateEnd);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // There is one row per week value, and its other columns come from one row of that week.
        // The same week value in different years falls into a single row.
        return database.e("account_detail",
                "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by week order by year,month,day",
                uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .a(new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.WEEKS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearBalanceSummary(String uid, String ctime, String xid, String dateEnd, String bid) {
        String[] dateBounds = toDateBounds(ctime, dateEnd);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        return database.e("account_detail",
                "select year, category_type_main, category_type, sum(account) as total,category_type from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main;",
                uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .a(new Function<Cursor, YearExpensesIncomeTotal>() {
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
    public Observable<Double> getWeekTotalById(String xid, String id, String uid, String bid) {
        c_2 all = AccountDetail.FACTORY.getTotalByWeekById(xid, id, uid, bid);
        return database.e("account_detail", all.a, all.b)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTotalByWeekMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFamilyDateRange(String fuid, String bid) {
        c_2 all = AccountDetail.FACTORY.familyLastDate(fuid, bid);
        return database.e("account_detail", all.a, all.b)
                .c(FirstOrLastDate.FIRST_DATE_MAPPER::map, new FirstOrLastDate())
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getDayCategoryTotals(String year, String month, String type, String uid, String startDate, String xid, String endDate, String bid) {
        String[] dateBounds = toDateBounds(startDate, endDate);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // The result has one row per day of the given month, largest total first. The date bounds
        // still apply within that month.
        return database.e("account_detail",
                "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;",
                year, month, type, uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .a(new Function<Cursor, CategoryTotalDetail>() {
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

        a.g_2 transaction = database.x();
        // Each server id is removed from all three tables inside one transaction. An empty
        // argument list opens and ends a transaction with no deletes. Any exception is dropped
        // without a trace.
        try {
            for (String id : serverIds) {
                database.j("delete from account_detail where server_id = ?", id);
                database.j("delete from remark_image where server_id = ?", id);
                database.j("delete from assets_history where ah_server_id =?", id);
            }
            transaction.s();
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
        a.g_2 transaction = database.x();
        try {
            c_2 delete = AccountDetail.FACTORY.deleteOneDay(year, month, day, uid, bid);
            database.j(delete.a, delete.b);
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
            transaction.s();
        } catch (Exception e) {
            e.printStackTrace();
        } finally {
            transaction.end();
        }
    }

    @Override
    public Observable<Double> getMaxMonthTotalByUser(String year, String month, String type, String uid, String startDate, String xid, String endDate, String bid) {
        String[] dateBounds = toDateBounds(startDate, endDate);
        String startYear = dateBounds[0];
        String startMonth = dateBounds[1];
        String endYear = dateBounds[2];
        String endMonth = dateBounds[3];
        // The inner query yields one month sum per uid, for the two users allowed by the date
        // filter. max() then picks the larger of those sums, not the largest single entry.
        return database.e("account_detail",
                "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)",
                year, month, type, uid, startYear, startMonth, "01", xid, endYear, endMonth, "01", bid)
                .b(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getMaxByMonthMapper().map(cursor);
                        return defaultZero(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryTotal(@Nullable String uid, @Nullable String bid, @Nullable String cid, @Nullable String startDate, @Nullable String xid, @Nullable String endDate) {
        c_2 all = AccountDetail.FACTORY.getTop3TotalByCategoryId(uid, bid, cid, startDate, xid,  endDate);
        return database.e("account_detail", all.a, all.b)
                .c(new Function<Cursor, Double>() {
                    @Override
                    public Double apply(@NonNull Cursor cursor) throws Exception {
                        Double value = AccountDetail.FACTORY.getTop3TotalByCategoryIdMapper().map(cursor);
                        // SQLite's sum() gives NULL when no rows match, and that case is reported
                        // as 0.00.
                        return value == null ? 0.00 : value;
                    }
                }, 0.00).observeOn(AndroidSchedulers.mainThread());
    }
}
