package com.fennovo.jizhang.db.dao;

import android.database.Cursor;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.YearExpensesIncomeTotal;
import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.utils.DateUtils2;

import solnovan.AppDatabase;
import data.sql.statement.QueryStatement;

import io.reactivex.Observable;
import io.reactivex.android.schedulers.AndroidSchedulers;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashSet;
import java.util.List;
import java.util.Map;

/**
 * Read-side queries over account records, scoped to one book via bid. Most queries return
 * Observables delivered on the Android main thread. Nearly every query skips rows whose db_status
 * is 2. The date filters use SQLite date(), which only parses zero-padded YYYY-MM-DD text. If
 * year, month or day does not build that form, date() yields NULL, the comparison is false and the
 * row drops out.
 */
public class AccountStatsRepository implements DetailRepository {
    AppDatabase database;


    @Override
    public Observable<List<CategoryTotalDetail>> getWeeklyCategoryTotals(String week, String categoryTypeMain, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        // args[0]/args[1] are the year and month of the primary lower bound and args[2]/args[3]
        // those of the fallback bound. The day is always passed as "01", so each bound falls on
        // the first day of its month.
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
    public List<SkSearchResult> searchAccountDetails(String dataType, int dailyType, String tag, String compareTag, Date startDate, Date endDate, boolean factors, String searchUid, String bookId) {
        // The left join can give several rows per record, one per matching remark_image row. The
        // group by on client_id further down keeps one row per record.
        StringBuilder sql = new StringBuilder("select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where db_status <> 2");
        List<String> argList = new java.util.ArrayList<>();
        sql.append(" and account_category_detail.uid = ? and account_category_detail.bid = ?");
        argList.add(searchUid);
        argList.add(bookId);
        // An empty or null compareTag applies no category_type_main filter.
        if (!TextUtils.isEmpty(compareTag)) {
            sql.append(" and category_type_main = ?");
            argList.add(compareTag);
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

        if (!TextUtils.isEmpty(tag)) {
            sql.append(" and ext_cid = ?");
            argList.add(tag);
        }

        // dailyType 2 adds no text condition and passes no dataType. Instead, label names are
        // looked up and handed to the row appenders.
        boolean searchTag = dailyType == 2;
        ArrayList<String> searchTagName = null;
        if (!searchTag) {
            if (dailyType == 1) {
                // Prefix match only: dataType must start the remark.
                sql.append(" and remark like ? || '%'");
            } else if (dailyType == 3) {
                // This clause has three placeholders. Two are filled just below and the third by
                // the shared add after the chain.
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%' or account = ?)");
                argList.add(dataType);
                argList.add(dataType);
            } else if (dailyType == 4) {
                sql.append(" and category_name like '%' || ? || '%'");
            } else if (dailyType == 5) {
                sql.append(" and remark like '%' || ? || '%'");
            } else if (dailyType == 6) {
                sql.append(" and account = ?");
            } else {
                // Two placeholders: one is added here, the other by the shared add below.
                sql.append(" and (category_name like '%' || ? || '%' or remark like '%' || ? || '%')");
                argList.add(dataType);
            }
            // Every text branch relies on this single add for its last placeholder. Moving it
            // would shift all the arguments that follow.
            argList.add(dataType);
        } else {
            searchTagName = queryLabelNames(searchUid, bookId, tag);
        }

        sql.append(" group by account_category_detail.client_id");
        // With factors set, rows are ordered newest day first and read through the grouped
        // appender. Otherwise they are ordered by amount, largest first.
        if (factors) {
            sql.append(" order by date(year||'-'||month||'-'||day) desc, date desc");
        } else {
            sql.append(" order by account_category_detail.account desc, date desc");
        }

        Cursor cursor = null;
        List<SkSearchResult> searchResults = new ArrayList<>();
        java.util.HashSet<String> seenClientIds = new java.util.HashSet<>();
        try {
            // Remark prefix search (dailyType == 1) matches case-sensitively while it runs.
            if (dailyType == 1) {
                database.execute("PRAGMA case_sensitive_like = 1;");
            }
            cursor = database.query(sql.toString(), argList.toArray(new String[0]));
            if (cursor != null && cursor.moveToFirst()) {
                if (!factors) {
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
        if (dailyType == 1) {
            database.execute("PRAGMA case_sensitive_like = 0;");
        }
        return searchResults;
    }

    @Override
    public Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String year, String categoryTypeMain, String uid,
                                                                       String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toTripleDateBounds(startDate, fallbackDate);
        return database.createQuery("account_detail",
                        "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;",
                        year, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToList(CategoryTotalDetail.MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, String>> getYearExpenseIncomeTotals(String tree, String tag) {
        // The per-row totals are turned into one map by buildYearSummary before delivery.
        QueryStatement statement = AccountDetail.FACTORY.getYearExpensesIncomeTotalBy(tree, tag);
        return database.createQuery("account_detail", statement.sql, statement.args)
                .mapToList(YearExpensesIncomeTotal.MAPPER::map)
                .map(this::buildYearSummary)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryMonthTotal(@Nullable String dataType, @Nullable String searchMonth, @Nullable String searchDay, @Nullable String startDate, @Nullable String uid, @Nullable String bookId) {
        QueryStatement statement = AccountDetail.FACTORY
                .getTop3MonthTotalByCategoryId(dataType, searchMonth, searchDay, uid, bookId);
        return database.createQuery("account_detail", statement.sql, statement.args)
                .mapToOneOrDefault(cursor -> {
                    Double average = AccountDetail.FACTORY
                            .getTop3MonthTotalByCategoryIdMapper()
                            .map(cursor);
                    return average == null ? 0.0 : average;
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Double> getTop3CategoryTypeMonthTotal(String dataType, String searchMonth, String searchDay, String startDate, String uid, String bookId) {
        QueryStatement statement = AccountDetail.FACTORY
                .getTop3MonthTotalByCategoryType(dataType, searchMonth, searchDay, uid, bookId);
        return database.createQuery("account_detail", statement.sql, statement.args)
                .mapToOneOrDefault(cursor -> {
                    Double average = AccountDetail.FACTORY
                            .getTop3MonthTotalByCategoryTypeMapper()
                            .map(cursor);
                    return average == null ? 0.0 : average;
                }, 0.0)
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(@Nullable String dataType, @Nullable String searchMonth, @Nullable String searchDay, @Nullable String startDate, @Nullable String uid, @Nullable String bookId) {
        QueryStatement statement = AccountDetail.FACTORY.getTop3DetailListByCategoryId(dataType, searchMonth, searchDay, startDate, uid, bookId);
        return database.createQuery("account_detail", statement.sql, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getNotSyncDeletedDetails(String tag, String startDate) {
        QueryStatement statement = AccountDetail.FACTORY.findDeleteNotSync(tag, startDate);
        return database.createQuery("", statement.sql, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .findNotSyncMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<List<AccountCategoryDetail>> getTop3DetailsOfDay(String categoryId, String year, String month, String day, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
        String[] args = toTripleDateBounds(startDate, fallbackDate);
        // max() with no group by always returns exactly one row. Its value is NULL when nothing
        // matches.
        return database.createQuery("account_detail",
                        "select max(account) from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ",
                        week, categoryName, categoryTypeMain, uid, args[0], args[1], "01", fallbackUid, args[2], args[3], "01", bookId)
                .mapToOne(cursor -> AccountDetail.FACTORY
                        .getMaxByWeekMapper()
                        .map(cursor))
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTopCategoriesByYear(String tree, String tag, String dataType, String searchMonth, int size) {
        QueryStatement statement = AccountDetail.FACTORY.getTopCategoryListByYear(tree, tag, dataType, searchMonth, size);
        return database.createQuery("account_category_detail", statement.sql, statement.args)
                .mapToList(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_MAPPER::map)
                .observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<List<AccountCategoryDetail>> getTop3CategoryDetailList(@Nullable String dataType, @Nullable String searchMonth, @Nullable String searchDay, @Nullable String startDate, @Nullable String uid, @Nullable String bookId) {
        QueryStatement statement = AccountDetail.FACTORY.getTop3DetailListByCategoryId(dataType, searchMonth, searchDay, startDate, uid, bookId);
        return database.createQuery("account_detail", statement.sql, statement.args)
                .mapToList(cursor -> {
                    return AccountDetail.FACTORY
                            .getTop3DetailListByCategoryIdMapper(AccountCategoryDetail.ACCOUNT_CATEGORY_DETAIL_CREATOR, Category.FACTORY)
                            .map(cursor);
                })
                .observeOn(AndroidSchedulers.mainThread());
    }


    @Override
    public Observable<FirstOrLastDate> getFirstDate(String uid, String startDate, String fallbackUid, String fallbackDate, String bookId) {
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
        String[] args = toTripleDateBounds(startDate, fallbackDate);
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
}
