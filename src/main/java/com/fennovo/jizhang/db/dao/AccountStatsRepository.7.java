package com.fennovo.jizhang.db.dao;

import android.content.ContentValues;
import android.database.Cursor;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.ExpensesIncomeTotalEveryDay;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;

import solnovan.a;
import d.m.b.c_2;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * Statistics reads and record deletion over the account tables. Each query is scoped to one book
 * (bid) and, except listCategoryTotalsByWeek, takes rows from two owners: uid and a shared uid,
 * each with its own lower date bound. Every returned Observable delivers on the Android main
 * thread, so subscribers may touch views directly.
 */
public class AccountStatsRepository implements DetailRepository {
    a database;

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
        return database.e("account_detail", sql, category_id, uid, split[0], split[1], "01",
                share_uid, split[2], split[3], "01", bid).a(new Function<Cursor, WeekMonthYearBean>() {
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
    public Observable<List<AccountCategoryDetail>> listTopDetailsByMonthCategory(int category_id, String uid, String bid, String start_time, String end_time, String timeWithSign, String share_uid, String categoryTypeMain, String yearMonth) {
        c_2 topDetailListByMonthCategoryType = AccountDetail.FACTORY.getTopDetailListByMonthCategoryType(share_uid, uid, bid, start_time,
                end_time, timeWithSign, categoryTypeMain, yearMonth, category_id);
        return database.e("account_category_detail", topDetailListByMonthCategoryType.a, topDetailListByMonthCategoryType.b)
                .a(new Function<Cursor, AccountCategoryDetail>() {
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
                public List<AccountDetailAndTotalByDay> apply(@NonNull List<AccountCategoryDetail> list,
                                                              @NonNull List<ExpensesIncomeTotalEveryDay> list2) throws Exception {
                    List<AccountDetailAndTotalByDay> result = new ArrayList<>();

                    Map<String, List<ExpensesIncomeTotalEveryDay>> totalMap = groupTotalsByDay(list2);
                    // Empty totals give an empty result, even when details exist.
                    if (totalMap.isEmpty()) {
                        return result;
                    }

                    Map<String, List<AccountCategoryDetail>> detailMap = groupCategoryDetailsByDay(list);
                    // Likewise, no details gives an empty result, even when totals exist.
                    if (detailMap.isEmpty()) {
                        return result;
                    }

                    // A day can appear more than once in list2, such as once for income and once
                    // for expense. This list lets each day get exactly one header. Day order
                    // follows list2, not the details.
                    List<String> set = new ArrayList<>();
                    for (ExpensesIncomeTotalEveryDay totalEveryDay : list2) {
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
    public Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNowByCategory(String uid, String bookId, String id) {
        c_2 allMonthsFromFirstToNowByCategoryId = AccountDetail.FACTORY
            .getAllMonthsFromFirstToNowByCategoryId(uid, bookId, id);
        return database.e("account_detail", allMonthsFromFirstToNowByCategoryId.a, allMonthsFromFirstToNowByCategoryId.b).a(
                new Function<Cursor, WeekMonthYearBean>() {
                    @Override
                    public WeekMonthYearBean apply(@NonNull Cursor cursor) throws Exception {
                        return WeekMonthYearBean.MONTHS_MAPPER.map(cursor);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryDetailsByYear(String year, String name, String type,
                                                                           String uid, String showType, final String shareUid,
                                                                           String timeWithSign, String bid, final String order) {
        // Same bounds layout as listWeeksByMonth: the uid month is split[0] and split[1], the
        // share_uid month split[2] and split[3], and the day is "01".
        String[] split = toDateBounds(showType, timeWithSign );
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
        return database.e("account_detail", sql, year, name, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .a(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<CategoryTotalDetail>> listCategoryTotalsByYear(String year, String type, String uid,
                                                                         String showType, final String shareUid,
                                                                         String timeWithSign, String bid) {

        String[] split = toDateBounds(showType, timeWithSign  );
        // One row per category_name, with total = sum(account). The other selected columns come
        // from one row of each group, not from a fixed row.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total from account_f_category_detail "
            + "where year = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
            + " or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and "
            + "bid = ? and db_status <> 2 group by category_name order by total desc;";
        return database.e("account_detail", sql,
                            year, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .a(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getMaxAccountByCategory(String year, String name, String type,
                                                      String uid, String showType, final String shareUid, String timeWithSign, String bid) {
        String[] split = toDateBounds(showType,  timeWithSign);
        // max() over no matching rows returns one row holding NULL, which defaultZero turns into
        // 0.
        String sql = "select max(account) from account_f_category_detail "
            + "where year = ? and category_name = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) "
            + " or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? and db_status <> 2 ";
        return database.e("account_detail", sql,
                year, name, type, uid, split[0], split[1], "01",
                shareUid, split[2], split[3], "01", bid).b(new Function<Cursor, Double>() {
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
        c_2 allWeeksFromFirstToNow = AccountDetail.FACTORY.getAllWeeksFromFirstToNow(uid, bookId);
        return database.e("account_detail", allWeeksFromFirstToNow.a, allWeeksFromFirstToNow.b).a(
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
                                                                                    String showDate, final String shareUid,
                                                                                    String timeWithSign, String bid, String orderByType) {
        String[] split = toDateBounds(showDate,  timeWithSign);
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
        return database.e("account_detail", sql, year, month, name, type, uid, split[0], split[1], "01",
                            shareUid, split[2], split[3], "01", bid)
            .a(new Function<Cursor, CategoryTotalDetail>() {
                @Override
                public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                    return CategoryTotalDetail.MAPPER.map(cursor);
                }
            }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<FirstOrLastDate> getFirstOrLastDate(String uid, String showDate, final String shareUid, String timeWithSign, String bid) {
        String[] split = toDateBounds( showDate, timeWithSign);


        // The sort is descending with LIMIT 1, so the row found is the latest date that passes the
        // bounds, not the earliest. With no matching row, a new FirstOrLastDate is passed as the
        // second argument.
        String sql = "select year,month,day from account_f_category_detail where db_status <> 2 "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? order by year desc,month desc, day desc LIMIT 1;";


        return database.e("account_detail", sql, uid, split[0], split[1], "01", shareUid, split[2], split[3], "01", bid)
            .c(new Function<Cursor, FirstOrLastDate>() {
                @Override
                public FirstOrLastDate apply(@NonNull Cursor cursor) throws Exception {
                    return FirstOrLastDate.FIRST_DATE_MAPPER.map(cursor);
                }
            }, new FirstOrLastDate()).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> listAccountDetailsByMonth(String uid, String bid, final String showType,
                                                                             final String shareUid, String timeWithSign, String name, String type, String categoryType,
                                                                             int page,
                                                                             int size) {

        // The factory receives page and size unchanged; this method does no paging arithmetic of
        // its own.
        c_2 accountDetailDescByMonth = AccountDetail.FACTORY.getAccountDetailDescByMonth(showType, shareUid, timeWithSign, name, type
            , categoryType, uid, bid, page, size);

        return database.e("account_detail", accountDetailDescByMonth.a, accountDetailDescByMonth.b)
            .a(cursor -> AccountDetail.FACTORY
                .getAccountDetailDescByMonthMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
            .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public void delete(Long id, String client_id) {
        // The owner and book come from the current user and the default book, not from the caller.
        // A record from another book is therefore not matched by the bid-scoped deletes below.
        String uid = UserManager.getUid();
        String bid = TallyDefaults.defaultId();
        c_2 query = AccountDetail.FACTORY.deleteOne(id, uid, bid);
        database.j(query.a,query.b);
        // id + "" turns a null id into the text "null", which matches no record_id.
        database.delete("account_detail", "record_id=? and uid=? and bid=?", id + "", uid, bid);
        final String sql = "delete from remark_image where uid = ? and bid = ? and client_id = ?";
        // Remark images and asset history are keyed by client_id, not by record id. client_id must
        // belong to the same record as id, or another record's images and history are removed.
        database.j(sql, uid, bid, client_id);
        database.delete("assets_history", "ah_uid=? and ah_client_id=?", uid, client_id);
    }

    @Override
    public Observable<Double> getMonthTotal(String year, String month, String type, String uid, String showType, final String shareUid, String timeWithSign, String bid) {
        c_2 totalByMonth = AccountDetail.FACTORY.getTotalByMonth(year, month, type, uid, showType, shareUid, timeWithSign, bid);
        return database.e("account_detail", totalByMonth.a, totalByMonth.b).b(new Function<Cursor, Double>() {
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
                                                                           String uid, String showDate, final String shareUid,
                                                                           String timeWithSign, String bookId) {
        String[] split = toDateBounds(showDate,  timeWithSign);
        // category_type_main is fixed by a parameter, so grouping by it and uid gives at most one
        // total per owner: one for uid and one for shareUid.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total,uid from account_f_category_detail "
            + "where year = ? and month = ?  and category_name = ? and category_type_main = ?"
            + " and ((uid = ?  "
            + "and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)))"
            + " and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
        return database.e("account_detail", sql,
                year, month, categoryName, categoryTypeMain, uid,
                    split[0],
                    split[1], "01", shareUid, split[2], split[3], "01", bookId).a(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> listTop3DetailsByCategoryType(String uid, String bid, String categoryType
        , String start_time, String end_time, String timeWithSign) {
        c_2 top3DetailListByCategoryType = AccountDetail.FACTORY
            .getTop3DetailListByCategoryType(uid, bid, categoryType, start_time, end_time, timeWithSign);
        return database.e("account_detail", top3DetailListByCategoryType.a, top3DetailListByCategoryType.b)
            .a(cursor -> AccountDetail.FACTORY
                .getTop3DetailListByCategoryTypeMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY).map(cursor))
            .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountDetailAndTotalByDay>> listAccountDetailsWithDailyTotals(String category_id, String uid, String bookId, int page, int offset) {
        // The details query and the totals query receive the same category, book, page and offset.
        // This keeps both pages over the same records before they are zipped.
        c_2 query = AccountDetail.FACTORY.searchAccountDetailByCategory(category_id, uid, bookId, page, offset);
        Observable<List<AccountCategoryDetail>> detailsObservable = database.e("account_detail", query.a, query.b).a(new Function<Cursor, AccountCategoryDetail>() {
            @Override
            public AccountCategoryDetail apply(@NonNull Cursor cursor) throws Exception {
                return AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
        c_2 query1 = AccountDetail.FACTORY.searchExpensesIncomeTotalEveryDayByCategory(category_id, uid, bookId, page, offset);
        Observable<List<ExpensesIncomeTotalEveryDay>> totalsObservable = database.e("account_detail", query1.a, query1.b ).a(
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
        c_2 allMonthsFromFirstToNow = AccountDetail.FACTORY.getAllMonthsFromFirstToNow(uid, bookId);
        return database.e("account_detail", allMonthsFromFirstToNow.a, allMonthsFromFirstToNow.b).a(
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
                                                                              String uid, String showDate, final String shareUid,
                                                                              String timeWithSign, String bookId) {
        String[] split = toDateBounds(showDate, timeWithSign);
        // Grouping by day gives one total per day of the month. Days with no matching rows are
        // absent, not zero.
        String sql = "select client_id,day,week,month,year,remark,category_name,category_id,"
            + "category_type, icon_name,sum(account) as total,uid from account_f_category_detail "
            + "where year = ? and month = ?  and category_name = ? and category_type_main = ? "
            + "and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  "
            + "or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) "
            + "and bid = ? and db_status <> 2 group by day order by total desc;";
        return database.e("account_detail", sql,
                year, month, categoryName, categoryTypeMain, uid,
                    split[0],
                    split[1], "01", shareUid, split[2], split[3], "01", bookId).a(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<Double> getDaySumByCategoryId(String id, String year, String month, String day
        , String uid, String showDate, String shareUid, String timeWithSign, String bookId) {
        String[] split = toDateBounds(showDate,  timeWithSign);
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
        return database.e("account_detail", sql, args).c(cursor -> {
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
        return database.e("account_detail", sql,
                            week, category_type_main, uid, bookId).a(new Function<Cursor, CategoryTotalDetail>() {
            @Override
            public CategoryTotalDetail apply(@NonNull Cursor cursor) throws Exception {
                return CategoryTotalDetail.MAPPER.map(cursor);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
}
