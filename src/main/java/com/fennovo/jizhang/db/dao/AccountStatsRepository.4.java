package com.fennovo.jizhang.db.dao;

import android.database.Cursor;
import android.text.TextUtils;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailModel;
import com.fennovo.jizhang.db.bean.Category;
import com.fennovo.jizhang.db.bean.CategoryMonthTotal;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.FamilyCategory;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.db.bean.MonthListExpensesIncomeTotal;
import com.fennovo.jizhang.db.bean.RemarkImage;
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
import java.util.Date;
import java.util.HashMap;
import java.util.HashSet;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

// Runs account statistics queries and updates against the local database.
public class AccountStatsRepository implements DetailRepository {
    a database;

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
                    this.database.i("PRAGMA case_sensitive_like = 1;");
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
                this.database.i("PRAGMA case_sensitive_like = 0;");
            }
            return result;
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    @Override
    public void updateSortTime(Long id, String clientId, long sortTime, String ahClientId, int aid) {
        AccountDetailModel.UpdateAccountDetail statement = new AccountDetailModel.UpdateAccountDetail(this.database.u());
        statement.bind(clientId, sortTime, id);
        statement.program.execute();
        // The asset history row is touched only for a positive aid. Its sort time is kept equal to
        // the detail's sort time.
        if (aid > 0) {
            this.database.j("update assets_history set sort_tms = ? where aid = ? and ah_client_id = ?", Long.valueOf(sortTime), Integer.valueOf(aid), ahClientId);
        }
    }

    @Override
    public Observable<Long> countNotSynced(String uid, String bid) {
        c_2 query = AccountDetail.FACTORY.findNotSyncCount(new Integer[]{Integer.valueOf(0), Integer.valueOf(1), Integer.valueOf(2)}, uid, bid);
        return this.database.e("", query.a, query.b).c(new Function<Cursor, Long>() {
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
                double defaultZero = 0.0d;
                return defaultZero;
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
                this.database.e("account_detail", sql, new String[]{year, categoryId, uid, bid}).a(new Function<Cursor, CategoryTotalDetail>() {
                    @Override
                    public CategoryTotalDetail apply(@NonNull Cursor value) throws Exception {
                        return CategoryTotalDetail.MAPPER.map(value);
                    }
                }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<List<String>> monthsWithData(String uid, String bid, String from, String to) {
        c_2 monthHasData = AccountDetail.FACTORY.getMonthHasData(uid, bid, from, to);
        return this.database.e("account_detail", monthHasData.a, monthHasData.b).a(new Function<Cursor, String>() {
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
        return this.database.e("account_detail", "select sum(account) from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2", new String[]{year, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).b(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor value) throws Exception {
                return defaultZero((Double) AccountDetail.FACTORY.getTotalByYearMapper().map(value));
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<GetDefDate> defaultDate(String enable_limit, String monthLimit, String dayValue, String year, String uid) {
        c_2 defDate1 = AccountDetail.FACTORY.getDefDate(enable_limit, monthLimit, dayValue, year, uid);
        return this.database.e("account_detail", defDate1.a, defDate1.b).c(GetDefDate.MAPPER::map, GetDefDate.CREATOR.create(enable_limit, monthLimit, dayValue)).observeOn(AndroidSchedulers.mainThread());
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
        } catch (Throwable th) {
            if (c != null) {
                c.close();
            }
            throw th;
        }
        return trendList;
    }
    @Override
    public Observable<Double> maxWeekTotal(String week, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        // The inner query gives one weekly sum per uid, and the outer max returns the larger
        // member's sum, not the largest single entry.
        return this.database.e("account_detail", "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)", new String[]{week, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).b(new Function<Cursor, Double>() {
            @Override
            public Double apply(@NonNull Cursor value) throws Exception {
                return (Double) AccountDetail.FACTORY.getMaxByWeekMapper().map(value);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }
    @Override
    public Observable<Double> categoryTotalByDate(String categoryId, String year, String month, String day, String uid, String fromDate, String otherUid, String otherFromDate, String bid) {
        String[] date = toDateBounds(fromDate, otherFromDate);
        String[] args = new String[]{categoryId, year, month, day, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid};
        return this.database.e("account_detail", "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;", args).c(new Function<Cursor, Double>() {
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
        return this.database.e("account_detail", "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;", new String[]{week, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).a(new Function<Cursor, CategoryTotalDetail>() {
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
        return this.database.e("account_detail", "select max(account) from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ", new String[]{year, month, categoryName, categoryTypeMain, uid, date[0], date[1], "01", otherUid, date[2], date[3], "01", bid}).b(new Function<Cursor, Double>() {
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
        return this.database.e("account_detail", "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;", args).a(new Function<Cursor, AccountCategoryDetail>() {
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
        return this.database.e("account_category_detail", "select sum(account) as c_total , category_id, category_name, icon_name, year,month from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? group by category_id order by c_total desc;", new String[]{startYear, startMonth, day, endYear, endMonth, day, categoryTypeMain, uid, bid}).a(new Function<Cursor, CategoryMonthTotal>() {
            @Override
            public CategoryMonthTotal apply(Cursor c) throws Exception {
                String str = null;
                // Columns are read by position, so the select list order must stay: total,
                // category_id, category_name, icon_name, year, month. NULL columns are passed on
                // as null, not as zero or an empty string.
                Double db = c.isNull(0) ? null : Double.valueOf(c.getDouble(0));
                String string = c.isNull(1) ? null : c.getString(1);
                String string2 = c.isNull(2) ? null : c.getString(2);
                String string3 = c.isNull(3) ? null : c.getString(3);
                String string4 = c.isNull(4) ? null : c.getString(4);
                if (!c.isNull(5)) {
                    str = c.getString(5);
                }
                return CategoryMonthTotal.create(db, string, string2, string3, string4, str);
            }
        }).observeOn(AndroidSchedulers.mainThread());
    }

    @Override
    public Observable<Map<String, Map<String, String>>> yearMonthSummary(String extCid, String month) {
        c_2 yearListExpensesIncomeTotalBy = AccountDetail.FACTORY.getYearListExpensesIncomeTotalBy(extCid, month);
        return this.database.e("account_detail", yearListExpensesIncomeTotalBy.a, yearListExpensesIncomeTotalBy.b).a(new Function<Cursor, MonthListExpensesIncomeTotal>() {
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
}
