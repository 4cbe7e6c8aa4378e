/*
 * Holds one bookkeeping entry as an immutable AutoValue object, with the SQL strings the program
 * runs against the detail views and tables. Instances come from CREATOR, which FACTORY and MAPPER
 * wrap, or from builder(). The instance methods turn the nullable amount and the year, month and
 * day strings into display text, dates and day keys, and toContentValues hands the entry to
 * Marshal. Most queries named Family take two uid branches, each with its own start date, so each
 * member's rows count only from that member's date onward. Most queries also drop db_status 2, the
 * DELETE_NOT_SYNC state.
 */
package com.fennovo.jizhang.db.bean;

import android.content.ContentValues;
import android.os.Parcelable;
import android.text.TextUtils;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;

import java.util.Date;

/**
 * AutoValue generates AutoValue_AccountDetail, the concrete subclass that CREATOR instantiates;
 * its equals, hashCode and toString cover only the abstract properties.
 */
@AutoValue
public abstract class AccountDetail implements AccountDetailModel, Parcelable {

    /**
     * Builds every entry that FACTORY and MAPPER produce by passing its eighteen arguments, in the
     * same order, to the generated constructor; all of them may be null.
     */
    public static final AccountDetailModel.Creator<AccountDetail> CREATOR = new AccountDetailModel.Creator<AccountDetail>() {
        @Override
        public com.fennovo.jizhang.db.bean.AccountDetail create(@Nullable Long record_id, @Nullable String client_id, @Nullable String server_id, @Nullable Double account, @Nullable String bid, @Nullable String cid, @Nullable String day, @Nullable String month, @Nullable Long ctime, @Nullable Long date, @Nullable Long date_s, @Nullable String remark, @Nullable Integer asset_id, @Nullable Integer auto_tally, @Nullable String uid, @Nullable String week, @Nullable String year, @Nullable Integer db_status) {
            // The argument order must match the generated constructor's property order; day,
            // month, week and year are all Strings, so a swap would still compile but would put
            // values in the wrong fields.
            return new AutoValue_AccountDetail(record_id, client_id, server_id, account, bid, cid, day, month, ctime, date,
                    date_s, remark, asset_id, auto_tally, uid, week, year, db_status);
        }
    };
    /**
     * Static fields initialize in textual order, so CREATOR must stay declared above FACTORY, or
     * FACTORY would be given a null creator.
     */
    public static final Factory<com.fennovo.jizhang.db.bean.AccountDetail> FACTORY = new Factory<>(CREATOR);
    /**
     * Depends on FACTORY the same way FACTORY depends on CREATOR; moving this line above FACTORY
     * would hand the Mapper null.
     */
    public static final AccountDetailModel.Mapper<AccountDetail> MAPPER = new AccountDetailModel.Mapper<>(FACTORY);
    // 是否 同步已经完成
    public static final int SYNC_DONE = 3;
    // 刚插入数据，没有进行过同步
    public static final int ADD_NOT_SYNC = 0;
    // 编辑数据后，没有进行过同步
    public static final int UPDATE_NOT_SYNC = 1;
    // 删除数据后，没有进行过同步
    public static final int DELETE_NOT_SYNC = 2;
    /**
     * LIMIT 1 returns at most one row even if client_id repeats; there is no db_status filter, so
     * rows waiting for a delete sync are found too.
     */
    public static final String sql_fgetDetailByClientId = "select * from account_f_category_detail where client_id = ? limit 1;";
    /**
     * Binds nine values in order: first uid, that member's start year, month and day, second uid,
     * its start year, month and day, then bid. SQLite date() needs a YYYY-MM-DD string, so month
     * and day must be two digits or date() yields NULL and the row fails the test. Ascending order
     * returns the earliest matching day.
     */
    public static final String sql_firstDateFamily = "select year,month,day from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by year asc,month asc, day asc LIMIT 1;";
    /**
     * Same filter and nine bindings as the earliest-day query; descending order returns the latest
     * day with a non-deleted entry.
     */
    public static final String sql_lastDateFamily = "select year,month,day from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by year desc,month desc, day desc LIMIT 1;";

    /**
     * The keyword is bound once as ?1 and used twice; each later plain ? in SQLite takes the next
     * number, so the uid/date window starts at index 2 and bid is index 10. The inner query keeps
     * the 1000 newest matches, and the outer join sums those rows per day and category_type_main.
     * Percent or underscore in the keyword act as LIKE wildcards.
     */
    public static final String sql_searchExpensesIncomeTotalEveryDayFamily = "select a.record_id, a.date, a.client_id,sum(a.account),a.year,a.month,a.day,a.category_name,a.category_type_main,a.category_type from account_f_category_detail as a INNER join (select * from account_f_category_detail where (category_name like '%' || ?1 || '%' or remark like '%' || ?1 || '%') and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by date(year||'-'||month||'-'||day) desc, date desc limit 1000 offset 0) b on b.day = a.day and b.month = a.month and b.year = a.year and b.record_id = a.record_id  group by a.year,a.month,a.day,a.category_type_main order by date(a.year||'-'||a.month||'-'||a.day) desc, a.date desc;";
    /**
     * The left join keeps entries with no remark_image row, whose image columns then come back
     * NULL. uid and bid are qualified with the detail table in the window. Numbering is the same
     * as the per-day search totals: keyword at ?1, the window from index 2, bid last, capped at
     * 1000 rows.
     */
    public static final String sql_searchAccountDetailFamily = "select * from account_f_category_detail left join remark_image on (account_f_category_detail.client_id = remark_image.client_id) where (category_name like '%' || ?1 || '%' or remark like '%' || ?1 || '%') and db_status <> 2 and ((account_f_category_detail.uid  = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (account_f_category_detail.uid  = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and account_f_category_detail.bid = ? order by date(year||'-'||month||'-'||day) desc, date desc limit 1000 offset 0;";


    /**
     * Reads from account_category_detail rather than the family view and applies no db_status
     * filter, so an entry pending delete is still returned with its image columns.
     */
    public static final String sql_getDetailAndImgByClientId = "select * from account_category_detail left join remark_image on (account_category_detail.client_id = remark_image.client_id) where account_category_detail.client_id =  ? limit 1;";

    /**
     * GROUP BY day yields one row per day of the month that has any entry. The source is
     * account_detail and deleted-pending rows are not excluded; bind year, month, then the nine
     * window values.
     */
    public static final String sql_getMonthHasDataFamily = "select day from account_detail where year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by day;";
    /**
     * Gives one total per member and per main type for the month, without start-date windows; bind
     * year, month, bid, then the two uids.
     */
    public static final String sql_fTotalByMonth = "select uid, category_type_main, sum(account) as total from account_f_category_detail where year = ? and month = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) group by category_type_main,uid;";
    /**
     * Grouping by category_name merges same-named categories of both members into one total. The
     * other selected columns are bare columns, so SQLite takes them from one arbitrary row of each
     * group.
     */
    public static final String sql_fCategoryTotalDetailByMonth = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) group by category_name order by total desc;";
    /**
     * Returns a single month sum with no db_status condition, so rows in state 2 are counted; with
     * no matching rows sum() gives NULL, not 0.
     */
    public static final String sql_fMonthTotalAccount = "select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and (uid = ? or uid = ?);";
    // 以一年为单位，总开销，总收入, 合计
    public static final String sql_fYearTotalAccount = "select sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and bid = ? and ((uid = ? and month >= ?) or (uid = ? and month >= ?));";
     // 以一年为单位，总开销，总收入, 合计
    public static final String sql_fCateYearTotalAccount = "select category_name, sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and bid = ? and ((uid = ? and month >= ?) or (uid = ? and month >= ?)) group by category_name;";
    /**
     * Per-name monthly totals for the two members; like the month sum above it does not filter on
     * db_status.
     */
    public static final String sql_fCategoryTotalAccount = "select category_name, sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and (uid = ? or uid = ?) group by category_name;";
    /**
     * The range is inclusive at both ends: bind start year, month and day, end year, month and
     * day, then type, one uid and bid. Rows come out one per calendar month in ascending order.
     */
    public static final String sql_fMonthTrend = "select year,month,sum(account) as month_total from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and category_type_main = ? and uid = ? and bid = ? group by year,month order by year asc, month asc;";
    /**
     * Reads category definitions for one type, ledger and user, in their stored category_order.
     */
    public static final String sql_fSimpleCategoryList = "select * from f_category where category_type_main = ? and bid = ? and uid = ? order by category_order;";
    // 家庭账单
    public static final String sql_fDetailListByMonthCateOrderByD = "select * from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by year desc, month desc, day desc, date desc limit ?;";
    /**
     * Same filter as the date-ordered monthly list but sorted by amount first; the final ? binds
     * the LIMIT, so the caller caps the row count.
     */
    public static final String sql_fDetailListByMonthCateOrderByA = "select * from account_f_category_detail where year = ? and month = ? and category_type_main = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by account desc, year desc, month desc, day desc, date desc limit ?;";
    /**
     * Sums per day of the month and ranks the days by total, largest first, not by date. Here the
     * two uids are bound before bid, unlike the per-category monthly query.
     */
    public static final String sql_fDayAccountListOfMonth = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, " +
            "icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and " +
            "(uid = ? or uid = ?) and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Lists one day's entries for a main type, largest amount first, capped by the final LIMIT
     * binding.
     */
    public static final String sql_fAccountCategoryDetailListOneDay = "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and bid = ? and db_status <> 2 and (uid = ? or uid = ?) order by account desc limit ?;";

    /**
     * Lists single entries rather than sums, largest amount first; rows match on the stored week
     * string alone.
     */
    public static final String sql_getCategoryTotalDetailByWeekByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the week-by-name list, ordered newest first by year, month, day and then the
     * date timestamp.
     */
    public static final String sql_getCategoryTotalDetailByWeekByNameOrderByDateFamily = "select client_id,day,week,month,year,remark,category_name,category_id, category_type, icon_name,account,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";

    /**
     * Single-user yearly totals grouped by category_id, so two categories sharing a name stay
     * separate, unlike the Family queries that group by name.
     */
    public static final String sql_getCategoryTotalDetailByYear = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;";
    /**
     * Family yearly totals merge both members' categories by name; bind year, type, the nine
     * window values.
     */
    public static final String sql_getCategoryTotalDetailByYearFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by total desc;";
    
    /**
     * Lists each entry of one category for the year by id, largest first; uid selects one member
     * only.
     */
    public static final String sql_getCategoryTotalDetailByYearById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the yearly by-id list, sorted newest first instead of by amount.
     */
    public static final String sql_getCategoryTotalDetailByYearByIdOrderByDate = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
    /**
     * Family yearly entries for a category name, largest amount first; bind year, name, type, then
     * the nine window values.
     */
    public static final String sql_getCategoryTotalDetailByYearByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ? and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?)) or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the family yearly by-name list, newest first.
     */
    public static final String sql_getCategoryTotalDetailByYearByNameOrderByDateFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";

    /**
     * Sums per day and main type for both members, newest year first; after the window comes bid.
     */
    public static final String sql_getMonthListExpensesIncomeTotalAllByFamily = "select year, month,day,category_type_main,sum(account) as total from account_f_category_detail where year and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main, year,month,day order by year desc;";
    /**
     * Binds year and then the nine window values; results are ordered by month only, so day order
     * inside a month is not fixed.
     */
    public static final String sql_getMonthListExpensesIncomeTotalByFamily = "select year, month,day,category_type_main,sum(account) as total from account_f_category_detail where year = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main, year,month,day order by month desc;";
    /**
     * Gives one total per main type over all years; year and category_type are bare columns taken
     * from an arbitrary row of each group.
     */
    public static final String sql_getYearExpensesIncomeTotalAllByFamily = "select year, category_type_main, category_type, sum(account) as total,category_type from account_f_category_detail where db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main;";
    /**
     * The single-year form of the per-type totals: year is bound first, then the nine window
     * values.
     */
    public static final String sql_getYearExpensesIncomeTotalByFamily = "select year, category_type_main, category_type, sum(account) as total,category_type from account_f_category_detail where year = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by category_type_main;";
    /**
     * Thirteen bindings: year, month, name, type, nine window values. sum() returns NULL when
     * nothing matches, so callers receive NULL rather than 0 for an empty month.
     */
    public static final String sql_getCategoryTotalByMonthNameFamily = "select sum(account) from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    /**
     * Month total for one main type across both members; bind year, month, type, the nine window
     * values.
     */
    public static final String sql_getCategoryTotalByMonthFamily = "select sum(account) from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    // find max account category
    public static final String sql_getCategoryMaxByMonthFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)";
    // find max account
    public static final String sql_getCategoryMaxByMonthNameFamily = "select max(account) from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ";
    // 以一年为单位，总开销，总收入
    public static final String sql_getCategoryTotalByYearFamily = "select sum(account) from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    /**
     * Yearly total for one category name; empty input again yields NULL from sum().
     */
    public static final String sql_getCategoryTotalByYearNameFamily = "select sum(account) from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    /**
     * Week total for one main type; bind week, type, the nine window values.
     */
    public static final String sql_getCategoryTotalByWeekFamily = "select sum(account) from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    /**
     * Week total for one category name; bind week, name, type, the nine window values.
     */
    public static final String sql_getCategoryTotalByWeekNameFamily = "select sum(account) from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2";
    /**
     * The inner query sums per category name and the outer max() keeps the biggest; for example
     * sums of 15 and 12 give 15. The inner ORDER BY does not change the max.
     */
    public static final String sql_getCategoryMaxByWeekFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)";
    /**
     * Returns the largest single entry, not a sum, for that name in the week.
     */
    public static final String sql_getCategoryMaxByWeekNameFamily = "select max(account) from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ";
    /**
     * Yearly form of the largest per-category sum: inner sums per name, outer max.
     */
    public static final String sql_getCategoryMaxByYearFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by year,month,day desc,date asc)";
    /**
     * Largest single entry for a category name in the year.
     */
    public static final String sql_getCategoryMaxByYearNameFamily= "select max(account) from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 ";
    // find max account member
    public static final String sql_getCategoryMemberMaxByMonthFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";
    /**
     * Sums per member for one category name in the month and keeps the larger member total; for
     * example 30 and 45 give 45.
     */
    public static final String sql_getCategoryMemberMaxByMonthNameFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";
    
    /**
     * Weekly form of the largest member total, across all categories of the main type.
     */
    public static final String sql_getCategoryMemberMaxByWeekFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";
    /**
     * Weekly form of the largest member total for one category name.
     */
    public static final String sql_getCategoryMemberMaxByWeekNameFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";
    
    /**
     * Yearly form of the largest member total.
     */
    public static final String sql_getCategoryMemberMaxByYearFamily = "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";
    /**
     * Yearly form of the largest member total for one category name.
     */
    public static final String sql_getCategoryMemberMaxByYearNameFamily= "select max(total) from (select sum(account) as total from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by uid order by year,month,day desc,date asc)";

    // 以一月为单位，总开销，总收入
    public static final String sql_getMemberTotalByMonthFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
    /**
     * The main type is fixed by the WHERE clause, so grouping by type and uid leaves one row per
     * member, largest total first.
     */
    public static final String sql_getMemberTotalByMonthByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and month = ?  and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";


    // 以一年为单位，总开销，总收入
    public static final String sql_getMemberTotalByYearFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
    /**
     * Yearly per-member totals for one category name, one row per uid.
     */
    public static final String sql_getMemberTotalByYearByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
    
    
    
    /**
     * Weekly per-member totals for a main type, largest first.
     */
    public static final String sql_getMemberTotalByWeekFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total, uid from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";
    /**
     * Weekly per-member totals for one category name.
     */
    public static final String sql_getMemberTotalByWeekByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_type_main,uid order by total desc;";

    /**
     * Binds year, month and day, then the nine window values and bid. Since the day is fixed, the
     * sort reduces to the date timestamp descending; the left join keeps entries without an image.
     */
    public static final String sql_getExpensesAndIncomeTotalByFamily = "select * from account_f_category_detail left join remark_image on (account_f_category_detail.client_id = remark_image.client_id) where year = ? and month = ? and day = ? and db_status <> 2 and ((account_f_category_detail.uid  = ?  and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (account_f_category_detail.uid  = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and account_f_category_detail.bid = ? order by year,month,day desc, date desc;";
    /**
     * Gives one summed row per main type for the day; the non-aggregated columns come from an
     * arbitrary row of each group.
     */
    public static final String sql_getExpensesIncomeTotalEveryDayByDayFamily = "select record_id, date, client_id,sum(account),year,month,day,category_name,category_type_main,category_type from account_f_category_detail where year = ? and month = ? and day = ? and db_status <> 2 and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by day,category_type_main order by year,month,day desc, date desc;";
    /**
     * The two year/month/day groups cover a period that starts on a chosen day: with start day 15
     * it spans the 15th of the first month through the 14th of the next. If day is stored as text,
     * the comparisons are textual and need two-digit days.
     */
    public static final String sql_getMaxDetailAccountByMonth = "select max(account) as total from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2";
    /**
     * Returns every entry in the custom month period for one user and type, with the same six
     * period bindings first.
     */
    public static final String sql_getAccountDetailAllByMonth = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name, account from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 ";
    /**
     * Groups the custom period's entries by category_id for one user, largest total first.
     */
    public static final String sql_getCategoryTotalDetailByMonth = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;";
    /**
     * Lists one category's entries in the custom period, largest amount first.
     */
    public static final String sql_getCategoryTotalDetailByMonthById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the by-id period list, newest first.
     */
    public static final String sql_getCategoryTotalDetailByMonthByIdOrderByDate = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
    /**
     * Family entries for one category name in a calendar month, largest amount first.
     */
    public static final String sql_getCategoryTotalDetailByMonthByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the family monthly by-name list, newest first.
     */
    public static final String sql_getCategoryTotalDetailByMonthByNameOrderByDateFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid from account_f_category_detail where year = ? and month = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
    /**
     * Family calendar-month totals merged by category name, largest first.
     */
    public static final String sql_getCategoryTotalDetailByMonthFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by total desc;";
    /**
     * Sums per day within the custom period for one user, ordered by total descending rather than
     * by date.
     */
    public static final String sql_getChartTotalByMonth = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Per-day sums in the custom period for a single category id.
     */
    public static final String sql_getChartTotalByMonthById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_id = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Family per-day sums for a calendar month, largest day first.
     */
    public static final String sql_getChartTotalByMonthFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and month = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Family per-day sums for one category name in the month.
     */
    public static final String sql_getChartTotalByMonthByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and month = ?  and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Per-day sums for one category id within a week for one user.
     */
    public static final String sql_getChartTotalByWeekById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where week = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Family per-day sums for one category name within a week.
     */
    public static final String sql_getChartTotalByWeekByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where week = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Family per-day sums for a main type within a week.
     */
    public static final String sql_getChartTotalByWeekFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Groups one user's year by month, giving one total per month, largest first.
     */
    public static final String sql_getChartTotalByYear = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;";
    /**
     * Monthly totals for one category id over the year.
     */
    public static final String sql_getChartTotalByYearById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where year = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 group by month order by total desc;";
    /**
     * Family monthly totals for a category name over the year.
     */
    public static final String sql_getChartTotalByYearByNameFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid from account_f_category_detail where year = ? and category_name = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by month order by total desc;";
    /**
     * Family monthly totals for a main type over the year.
     */
    public static final String sql_getChartTotalByYearFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where year = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by month order by total desc;";

    // 根据周分析
    public static final String sql_getChartTotalByWeek = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total ,uid,ext_cid from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by day order by total desc;";
    /**
     * Weekly totals per category id for one user, largest first.
     */
    public static final String sql_getCategoryTotalDetailByWeek = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total,uid,ext_cid from account_category_detail where week = ? and category_type_main = ? and uid = ? and bid = ? and db_status <> 2 group by category_id order by total desc;";
    /**
     * Counts how often each non-empty remark was used with a category name, most frequent first;
     * the date terms only break ties between groups. No db_status filter applies here.
     */
    public static final String sql_getRecommendMarkList = "select remark, category_name, count(remark) as count from account_category_detail where category_name = ? and remark <> '' and remark is not null and uid = ? and bid = ? group by remark order by count desc, year desc,month desc,day desc, date desc;";
    /**
     * One category's entries in a week for one user, largest first.
     */
    public static final String sql_getCategoryTotalDetailByWeekById = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where week = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same rows as the weekly by-id list, newest first.
     */
    public static final String sql_getCategoryTotalDetailByWeekByIdOrderByDate = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,account,uid,ext_cid from account_category_detail where week = ? and category_id = ? and uid = ? and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";

    // 周账单~~family
    public static final String sql_getCategoryTotalDetailByWeekFamily = "select client_id,day,week,month,year,remark,category_name,category_id,category_type, icon_name,sum(account) as total from account_f_category_detail where week = ? and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 group by category_name order by total desc;";
    
    /**
     * Sums per category id over the custom period and returns them as c_total, largest first;
     * db_status is not filtered.
     */
    public static final String sql_getCategoryDescByMonth = "select sum(account) as c_total , category_id, category_name, icon_name, year,month from account_category_detail where ((year = ? and month = ? and day >= ?) or (year = ? and month = ? and day < ?)) and category_type_main = ? and uid = ? and bid = ? group by category_id order by c_total desc;";

    /**
     * Grouping by year, month and day gives one row per day that has entries in the category,
     * earliest first.
     */
    public static final String sql_getAllMonthsFromFirstToNowByCategoryIdFamily = "select date, day,month,year, week from account_f_category_detail where cid = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year, month,day order by year,month,day";
    /**
     * One row per day with entries across all categories, earliest first; bind the nine window
     * values then bid.
     */
    public static final String sql_getAllMonthsFromFirstToNowFamily = "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year, month,day order by year,month,day";
    /**
     * One row per distinct week value for the category; date and day are taken from an arbitrary
     * row of each week.
     */
    public static final String sql_getAllWeeksFromFirstToNowByCategoryIdFamily = "select date, day,month,year, week from account_f_category_detail where cid = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by week order by year,month,day";
    /**
     * One row per distinct week value across all categories.
     */
    public static final String sql_getAllWeeksFromFirstToNowFamily = "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by week order by year,month,day";
    /**
     * One row per year with entries for the category.
     */
    public static final String sql_getAllYearsFromFirstToNowByCategoryIdFamily = "select date, day,month,year, week from account_f_category_detail where cid = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year order by year,month,day";
    /**
     * One row per year with entries across all categories.
     */
    public static final String sql_getAllYearsFromFirstToNowFamily = "select date, day,month,year, week from account_f_category_detail where ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? group by year order by year,month,day";

    /**
     * Fifteen bindings: export start year, month and day, end year, month and day, the nine window
     * values, then bid. The range is inclusive and db_status is not filtered.
     */
    public static final String sql_getExportDataFamily = "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?) and date(year||'-'||month||'-'||day) <= date(?||'-'||?||'-'||?) and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by date(year||'-'||month||'-'||day) desc;";
    /**
     * The range bounds are each bound as one full YYYY-MM-DD string passed to date(), not as three
     * parts; then type, name, the nine window values and bid. Sorted by amount.
     */
    public static final String getExpIncAccountDetailsOrderByAccountTimeCidFamily = "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and category_name = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same range binding as the by-name amount list but across every category of the main type.
     */
    public static final String getExpIncAccountDetailsOrderByAccountTimeFamily = "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by account desc;";
    /**
     * Same filter as the by-name amount list, sorted newest first.
     */
    public static final String getExpIncAccountDetailsOrderByDateTimeCidFamily = "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and category_name = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
    /**
     * Same filter as the all-category amount list, sorted newest first.
     */
    public static final String getExpIncAccountDetailsOrderByDateTimeFamily = "select * from account_f_category_detail where date(year||'-'||month||'-'||day) >= date(?) and date(year||'-'||month||'-'||day) <= date(?) and category_type_main = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? and db_status <> 2 order by year desc, month desc, day desc, date desc;";
    /**
     * Returns up to three largest entries for one day and main type; db_status is not filtered.
     */
    public static final String sql_getTop3DetailListByCategoryTypeFamily = "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;";
    /**
     * Up to three largest entries of one category id on a given day.
     */
    public static final String sql_getTop3MonthDetailListByCategoryIdFamily = "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;";
    /**
     * Day total for one category id, NULL when there are no entries.
     */
    public static final String sql_getTop3MonthTotalByCategoryIdFamily = "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;";
    /**
     * Day total for one main type, NULL when there are no entries.
     */
    public static final String sql_getTop3TotalByCategoryTypeFamily = "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and day = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;";
    /**
     * Filters on year and month, so the top three come from one month of that year.
     */
    public static final String sql_getTop3YearDetailListByCategoryIdFamily = "select * from account_f_category_detail where category_id = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;";
    /**
     * Top three entries for a main type within the given year and month.
     */
    public static final String sql_getTop3YearDetailListByCategoryTypeFamily = "select * from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ? order by account desc limit 3;";
    /**
     * Total for a category id within the given year and month.
     */
    public static final String sql_getTop3YearTotalByCategoryIdFamily = "select sum(account) from account_f_category_detail where category_id = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;";
    /**
     * Total for a main type within the given year and month.
     */
    public static final String sql_getTop3YearTotalByCategoryTypeFamily = "select sum(account) from account_f_category_detail where category_type_main = ? and year = ? and month = ? and ((uid = ?  and  date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))  or (uid = ? and date(year||'-'||month||'-'||day) >= date(?||'-'||?||'-'||?))) and bid = ?;";

    /**
     * A plain mutable field outside the AutoValue properties, so it is not set by CREATOR or the
     * builder and takes no part in equals or hashCode.
     */
    public String member;

    /**
     * Each call returns a fresh builder; an entry built this way bypasses CREATOR.
     */
    public static Builder builder() {
        return new $AutoValue_AccountDetail.Builder();
    }

    /**
     * Null-safe amount: a null account reads as 0.0, while a stored value is returned unchanged.
     */
    public Double getAccount() {
        if (account() == null) {
            return 0.0;
        }
        return account();
    }

    /**
     * Formats the stored amount with the flexible decimal format and adds no sign.
     */
    public String getAccountString() {
        return MoneyFormatter.flexDecimalFormat.format(account());
    }

    /**
     * Only the exact string "expenses" gets the minus sign; null or any other type returns the
     * bare number. The char '-' concatenates because the other operand is a String.
     */
    public String getAccountString(String category_type) {
        if ("expenses".equals(category_type)) {
            return '-' + MoneyFormatter.flexDecimalFormat.format(account());
        } else {
            return MoneyFormatter.flexDecimalFormat.format(account());
        }
    }

    /**
     * Same sign rule as getAccountString but uses the grouped two-decimal format.
     */
    public String getAccountFormatString(String category_type) {
        if ("expenses".equals(category_type)) {
            return '-' + MoneyFormatter.groupedTwoDecimalFormat.format(account());
        } else {
            return MoneyFormatter.groupedTwoDecimalFormat.format(account());
        }
    }

    /**
     * Each date formatter here rebuilds the date from the year, month and day strings through
     * getDate, so the date and ctime timestamps play no part.
     */
    public String getFormatDateMDay() {

        return DateUtils2.formatShortDatePadded(getDate());
    }

    /**
     * Short date form without the padding of getFormatDateMDay.
     */
    public String getFormatDateMDSimple() {
        return DateUtils2.formatShortDate(getDate());
    }

    /**
     * Month-and-day text from the rebuilt date.
     */
    public String getFormatDateMonthDay() {
        return DateUtils2.formatMonthDay(getDate());
    }

    /**
     * Weekday-style date text from the rebuilt date.
     */
    public String getFormatDate() {
        return DateUtils2.formatChineseWeekdayDate(getDate());
    }

    /**
     * Full date text from the rebuilt date.
     */
    public String getFormatDateDetail() {
        return DateUtils2.formatChineseFull(getDate());
    }


    /**
     * Splits the timestamp into year, month and day text and compares each with the stored strings
     * using equals, so the formats must match exactly; a null stored part simply yields false.
     */
    public boolean isSameDay(long timestamp) {
        String yearStr = DateUtils2.formatYear(timestamp);
        String monthStr = DateUtils2.formatMonth(timestamp);
        String dayStr = DateUtils2.formatDay(timestamp);
        return yearStr.equals(year()) && monthStr.equals(month()) && dayStr.equals(day());
    }

    /**
     * Joins the parts with no separator, so it is a stable key only for fixed-width parts: month 1
     * with day 12 and month 11 with day 2 both end in 112, and a null part appears as null.
     */
    public String getOneDay() {
        return year() + month() + day();
    }

    /**
     * Serializes the entry's properties through Marshal; the member field is not among them.
     */
    public ContentValues toContentValues() {
        return new Marshal(this).asContentValues();
    }

    /**
     * Parses the three stored strings into a Date; every formatter here depends on it.
     */
    public Date getDate() {
        return DateUtils2.parseDateParts(year(), month(), day());
    }

    /**
     * Short year-style date used for chart labels.
     */
    public String getChartFormatDate() {
        return DateUtils2.formatShortYearDate(getDate());
    }

    /**
     * TextUtils.isEmpty treats null and "" alike. The tag is stripped from the remark; if anything
     * remains it replaces the supplied name, so a remark holding only a tag falls back to the
     * name.
     */
    public String getName(String name) {
        if (!TextUtils.isEmpty(remark())) {
            String shortRemark = getNoLabelRemark();
            if (!shortRemark.isEmpty()) {
                name = shortRemark;
            }
        }
        return name;
    }

    /**
     * Returns the tag part of the remark as extracted by the shared helper.
     */
    public String getRemarkLabel() {
        return AppUtils2.INSTANCE.extractRemarkTag(remark());
    }

    /**
     * Returns the remark with its tag removed; getName relies on this.
     */
    public String getNoLabelRemark() {
        return AppUtils2.INSTANCE.removeRemarkTag(remark());
    }

    /**
     * The Integer is unboxed and widened for the comparison with 0L, so auto_tally must be
     * non-null or a NullPointerException is thrown; any non-zero value means true.
     */
    public boolean isAutoTally() {
        return auto_tally() != 0L;
    }

    /**
     * AutoValue implements this builder with one setter per property; build() creates the entry.
     */
    @AutoValue.Builder
    public static abstract class Builder {

        /**
         * Sets the local row id.
         */
        public abstract Builder record_id(Long record_id);
        public abstract Builder client_id(String client_id);
        public abstract Builder server_id(String server_id);
        public abstract Builder account(Double account);
        /**
         * Sets bid, the ledger value the queries filter on.
         */
        public abstract Builder bid(String bid);
        public abstract Builder cid(String cid);
        public abstract Builder day(String day);
        public abstract Builder month(String month);
        public abstract Builder ctime(Long ctime);
        public abstract Builder date(Long date);
        public abstract Builder date_s(Long date_s);
        public abstract Builder remark(String remark);
        public abstract Builder asset_id(Integer asset_id);
        public abstract Builder auto_tally(Integer auto_tally);
        public abstract Builder uid(String uid);
        public abstract Builder week(String week);
        public abstract Builder year(String year);
        /**
         * Takes one of the sync states: 0 after insert, 1 after edit, 2 after delete, 3 once
         * synced.
         */
        public abstract Builder db_status(Integer db_status);
        /**
         * Creates the immutable entry from the values set so far.
         */
        public abstract AccountDetail build();
    }
}
