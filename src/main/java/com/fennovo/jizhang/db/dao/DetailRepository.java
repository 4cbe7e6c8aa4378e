/*
 * Declares the contract for reading and writing account detail records, their remark images,
 * budget categories and sync state; it holds no behavior, and implementations supply it. Results
 * come in three forms: RxJava 2 Observables, plain values and collections, and raw android Cursor
 * objects from the two range queries. Many names are overloaded, such as getTop3CategoryDetails
 * with three forms and getFirstDate, getCategoryTotals, getMonthTotal, getYearsList,
 * getDailyDetails, getWeekTotal and getWeekCategoryTotals with two each, so the compiler picks a
 * version by argument count and types. markDetailsSynced and markSynced tie this layer to the net
 * package through NetRequestSync and NetRespSync types.
 */
package com.fennovo.jizhang.db.dao;

import android.database.Cursor;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.db.bean.AccountCategoryDetail;
import com.fennovo.jizhang.db.bean.AccountChange;
import com.fennovo.jizhang.db.bean.AccountDetail;
import com.fennovo.jizhang.db.bean.AccountDetailAndTotalByDay;
import com.fennovo.jizhang.db.bean.BudgetCategory;
import com.fennovo.jizhang.db.bean.CategoryMonthTotal;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.DayAccountBean;
import com.fennovo.jizhang.db.bean.FamilyCategory;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.GetDefDate;
import com.fennovo.jizhang.db.bean.GetExpensesIncomeRecordCount;
import com.fennovo.jizhang.db.bean.GetMonthTrend;
import com.fennovo.jizhang.db.bean.GetOneDayTopByMonth;
import com.fennovo.jizhang.db.bean.MonthAccountTotal;
import com.fennovo.jizhang.db.bean.RecommendMark;
import com.fennovo.jizhang.db.bean.RemarkImage;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.module.search.SkSearchResult;
import com.fennovo.jizhang.net.requ.NetRequestSync;
import com.fennovo.jizhang.net.resp.NetRespSync;

import io.reactivex.Observable;

import java.util.Date;
import java.util.List;
import java.util.Map;

/**
 * Observable-returning methods hand their results over through RxJava streams. The others return a
 * value directly, so the calling thread waits until it is ready. Many methods take long runs of
 * adjacent String filters (user and book ids, years, months, weeks, days), so
 * a swapped pair still compiles. Match the declared order exactly, because the compiler cannot
 * catch the mistake.
 */
public interface DetailRepository {

    /**
     * Takes uid, bid, year, categoryTypeMain. getTotalByYear takes the same four String types in
     * the order year, categoryTypeMain, uid, bid, so calling one in place of the other compiles.
     * RxJava 2 rejects null items, so any Double that is emitted is non-null.
     */
    Observable<Double> observeYearTotal(String uid, String bid, String year, String categoryTypeMain);

    /**
     * Seven Strings, with year and month first and bid last, and two uid-and-time pairs between
     * them. queryMarkedDays returns the same List<String> type from only four arguments.
     */
    Observable<List<String>> observeDaysWithData(String year, String month, String leftUid, String startTime, String rightUid, String endTime, String bid);

    /**
     * Tied to one uid and clientId, unlike insertRemarkImages, which takes only the list.
     */
    void saveRemarkImages(String uid, String clientId, List<RemarkImage> remarkImages);

    /**
     * Nine Strings in this order: start year and month, end year and month, day, then categoryId,
     * uid, bid and type.
     */
    Observable<List<CategoryTotalDetail>> observeCategoryDetails(String startYear, String startMonth, String endYear, String endMonth, String day,
            String categoryId, String uid, String bid, String type);

    /**
     * Has the same eight-String shape as maxWeekTotal and observeWeekCategoryTotal: week, a name,
     * a type, two uid-and-date pairs, and bookId last.
     */
    Observable<Double> getMaxWeeklyAccount(String week, String categoryName, String categoryTypeMain, String uid, String startDate, String fallbackUid, String fallbackDate, String bookId);

    /**
     * Returns a Map<String, BudgetCategory> synchronously from five Strings. The eight-String
     * getBudgetCategories overload returns the same Map type, so check which argument list you are
     * building.
     */
    Map<String, BudgetCategory> getExpenseBudgetCategories(String categoryId, String uid, String bid, String year, String month);

    /**
     * Synchronous and without any book parameter, unlike most queries here; it takes only year,
     * month and two uids.
     */
    List<MonthAccountTotal> getMonthAccountTotals(String year, String month, String leftUid, String rightUid);

    /**
     * Has the same seven-String layout as getYearTotal and getMaxCategoryTotalByYear (year, type,
     * uid, time, uid, time, bid). Here the time slots are named startTime and endTime.
     */
    Observable<Double> observeMaxCategoryTypeTotal(String year, String categoryTypeMain, String leftUid, String startTime, String rightUid, String endTime, String bid);

    /**
     * The two time values sit together between uid and categoryTypeMain. Most other methods
     * interleave them as uid-and-time pairs.
     */
    Observable<Double> observeMaxByYear(String uid, String startTime, String endTime, String categoryTypeMain);

    /**
     * A synchronous List from five Strings. getDayTotalsByMonth, getMonthTotal and
     * getCategoryTotals2 take exactly the same five Strings but return a List, a boxed Double and
     * a Map. The nine-String getCategoryTotals overload returns an Observable.
     */
    List<CategoryTotalDetail> getCategoryTotals(String year, String month, String categoryTypeMain, String leftUid, String rightUid);

    /**
     * Seven Strings; day comes last, after the two year-month pairs.
     */
    List<BudgetCategory> getBudgetCategoriesInRange(String uid, String bid, String leftYear, String leftMonth, String rightYear, String rightMonth, String day);

    /**
     * categoryTypeMain comes first and bid last. The middle holds year, month and day, then uid,
     * startTime, ext_uid and endTime.
     */
    Observable<Double> observeTop3Total(String categoryTypeMain, String year, String month, String day, String uid, String startTime, String ext_uid,
            String endTime, String bid);

    /**
     * Same shape and return type as getMonthlyCategoryTotals (year, type, uid, bid).
     * getYearCategoryTotals(year, categoryId, uid, bid) matches these types too.
     */
    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByType(String year, String categoryTypeMain, String uid, String bid);

    /**
     * Returns a plain String from a uid and a client_id, with no Observable wrapping.
     */
    String getServerId(String uid, String client_id);

    /**
     * Its seven String parameters and its return type are identical to the seven-argument
     * getWeekCategoryTotals and to weekCategoryTotals.
     */
    Observable<List<CategoryTotalDetail>> getWeeklyCategoryTotals(String week, String categoryTypeMain, String uid, String startDate, String fallbackUid,
            String fallbackDate, String bookId);

    /**
     * Same eight Strings and return type as getCategoryTotalDetails.
     */
    Observable<List<CategoryTotalDetail>> getYearCategoryNameTotals(String year, String categoryName, String categoryTypeMain, String uid, String startDate,
            String fallbackUid, String fallbackDate, String bookId);

    /**
     * Same four-String shape and return type as listCategoryTotalsByWeek.
     */
    Observable<List<CategoryTotalDetail>> getWeekCategoryTotalsByCategory(String week, String categoryTypeMain, String uid, String bookId);

    /**
     * Eight Strings: year and month first, then a type, two uid-and-date pairs, and bookId.
     */
    Observable<List<CategoryTotalDetail>> getMonthCategoryTotals(String year, String month, String categoryTypeMain, String uid, String startDate,
            String fallbackUid, String fallbackDate, String bookId);

    /**
     * The boolean orderByDate comes before searchUid here. searchRecords puts its boolean last and
     * takes two uid and date ranges, so the two methods are not drop-in replacements for each other.
     */
    List<SkSearchResult> searchAccountDetails(String keyword, int searchType, String extCid, String categoryTypeMain, Date startDate, Date endDate, boolean orderByDate, String searchUid, String bookId);

    /**
     * The seven-String overload of getYearCategoryTotals. The four-String form puts a categoryId
     * in the second slot instead of a type. getMonthTotalsByYear and listCategoryTotalsByYear
     * share this exact shape.
     */
    Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String year, String categoryTypeMain, String uid, String startDate, String fallbackUid,
            String fallbackDate, String bookId);

    /**
     * Takes only uid and bid, with no year. The Map's values are typed String, so any arithmetic
     * on them needs parsing first.
     */
    Observable<Map<String, String>> getYearExpenseIncomeTotals(String uid, String bid);

    Observable<Double> getTop3CategoryMonthTotal(@Nullable String categoryId, @Nullable String year, @Nullable String month, @Nullable String startDate,
            @Nullable String uid, @Nullable String bookId);

    /**
     * Not annotated, so unlike getTop3CategoryMonthTotal, null arguments fall outside the declared
     * contract.
     */
    Observable<Double> getTop3CategoryTypeMonthTotal(String categoryTypeMain, String year, String month, String startDate, String uid, String bookId);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(@Nullable String categoryId, @Nullable String year, @Nullable String month,
            @Nullable String since, @Nullable String uid, @Nullable String bookId);

    /**
     * Takes only uid and bid. getUnsyncedDeletedDetails takes bookId first, plus a dbStatus String
     * and an int limit.
     */
    Observable<List<AccountCategoryDetail>> getNotSyncDeletedDetails(String uid, String bid);

    /**
     * Nine Strings: categoryId, year, month, day, then two uid-and-date pairs and bookId.
     * getTop3DetailsByCategoryId and getTop3CategoryDetails2 use the same types.
     */
    Observable<List<AccountCategoryDetail>> getTop3DetailsOfDay(String categoryId, String year, String month, String day, String uid, String startDate,
            String fallbackUid, String fallbackDate, String bookId);

    /**
     * Two book slots, bid and bid2, sit on either side of rightUid, and categoryTypeMain comes
     * last.
     */
    Observable<Double> observeMonthTotal(String uid, String bid, String year, String month, String day, String rightUid, String bid2, String categoryTypeMain);

    /**
     * Uses the same types as getTopDetails, but in the order uid, bid, type, year, limit instead
     * of type, year, uid, bid, limit. limit is a primitive int.
     */
    Observable<List<AccountCategoryDetail>> getTopCategoriesByYear(String uid, String bid, String categoryTypeMain, String year, int limit);

    /** The year's largest records of a type, largest first. */
    Observable<List<AccountCategoryDetail>> getTopDetails(String categoryTypeMain, String year, String uid, String bid, int limit);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetailList(@Nullable String categoryId, @Nullable String year, @Nullable String month,
            @Nullable String since, @Nullable String uid, @Nullable String bookId);

    /**
     * The five-String getFirstDate; the two-String overload takes only uid and bookId.
     */
    Observable<FirstOrLastDate> getFirstDate(String uid, String startDate, String fallbackUid, String fallbackDate, String bookId);

    /**
     * Ten Strings returned synchronously, with rangeStart and rangeEnd first and sortBy last.
     */
    List<AccountCategoryDetail> getCategoryDetailsByType(String rangeStart, String rangeEnd, String categoryTypeMain, String categoryName, String uid, String startDate, String fallbackUid,
            String fallbackDate, String bookId, String sortBy);

    /**
     * Same single-String shape as getUploadedRemarkImages and getRemarkImages(uid); only the
     * method name tells them apart.
     */
    List<RemarkImage> getUnuploadedRemarkImages(String uid);

    /**
     * Nine Strings. The date-like values startDay and endDay sit on either side of familyUid.
     */
    Observable<Double> getMonthExpensesTotal(String year, String month, String categoryName, String categoryTypeMain, String uid, String startDay, String familyUid,
            String endDay, String bookId);

    /**
     * Takes only uid; the signature has no book filter.
     */
    void clearDeletedAccountDetails(String uid);

    /**
     * The seven-String getDailyDetails. The five-String overload starts with uid and bid and ends
     * with categoryTypeMain.
     */
    Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String year, String month, String uid, String familyUid, String bookId,
            String topicUid, String topicUserName);

    /**
     * bookId comes before uid here, the reverse of most methods. The int limit sits between uid
     * and the trailing orderBy String.
     */
    List<AccountCategoryDetail> getCategoryDetailsSorted(String year, String month, String categoryTypeMain, String bookId, String uid, int limit, String orderBy);

    /**
     * Same (String, String) shape and return type as getLastDate, getFamilyDateRange and
     * getFamilyFirstDate(familyUserId, bookId).
     */
    Observable<FirstOrLastDate> getFirstDate(String uid, String bookId);

    /**
     * Nine Strings returned as an Observable, with bookId and then orderBy at the end. The
     * five-String overload returns a List synchronously.
     */
    Observable<List<CategoryTotalDetail>> getCategoryTotals(String year, String month, String nextYear, String nextMonth, String day,
            String categoryTypeMain, String uid, String bookId, String orderBy);

    /**
     * categoryTypeMain comes first; uid, startDay, familyUid, endDay and bookId close the list.
     */
    Observable<List<AccountCategoryDetail>> getTop3Details(String categoryTypeMain, String year, String month, String day, String uid,
            String startDay, String familyUid, String endDay, String bookId);

    /**
     * bookId comes first and the cap is an int. getNotSyncAccountDetails also caps with an int,
     * maxSize, but takes userId first.
     */
    Observable<List<AccountCategoryDetail>> getUnsyncedDeletedDetails(String bookId, String dbStatus, int limit);

    /**
     * The seven-String getWeekCategoryTotals. An eight-String overload adds a categoryName slot,
     * so the argument count picks the version.
     */
    Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String week, String categoryTypeMain, String uid, String startDay, String familyUid, String endDay, String bookId);

    /**
     * Returns a raw Cursor from a begin date, an end date, uid and bookId. Like
     * queryAccountDetailsInRange, the Cursor must be closed after reading, or the database cursor
     * stays open.
     */
    Cursor queryDetailsBetween(String beginYear, String beginMonth, String beginDay, String endYear, String endMonth, String endDay, String uid, String bookId);

    /**
     * Six Strings: year, uid, startDay, familyUid, endDay, bookId.
     */
    Observable<Map<String, String>> getYearSummary(String year, String uid, String startDay, String familyUid, String endDay, String bookId);

    /**
     * Synchronous; its elements are the nested type FamilyCategory.Simple.
     */
    List<FamilyCategory.Simple> getFamilyCategories(String categoryTypeMain, String uid);

    /**
     * Emits a Map of Maps. The trailing yearPlusMonth is the only parameter it adds to
     * getYearSummary's list.
     */
    Observable<Map<String, Map<String, String>>> getMonthlySummaries(String year, String uid, String startDay, String familyUid, String endDay, String bookId,
            String yearPlusMonth);

    /**
     * A two-String form with bookId first and no limit.
     */
    Observable<List<AccountCategoryDetail>> getUnsyncedDetails(String bookId, String dbStatus);

    /**
     * Returns a boxed Long, so check for null before unboxing.
     */
    Long getTallyCount(String uid, String bookId);

    /**
     * Two uid and date ranges, then the boolean orderByDate last. This differs from
     * searchAccountDetails, where the boolean sits before searchUid.
     */
    List<SkSearchResult> searchRecords(String keyword, int searchType, String categoryFilter, String uid1, Date startDate1, Date endDate1, String uid2, Date startDate2,
            Date endDate2, boolean orderByDate);

    /**
     * sortTime and aid are primitives and cannot be null.
     */
    void updateSortTime(Long id, String clientId, long sortTime, String ahClientId, int aid);

    /**
     * Writes a record's remark and moves its sort time; a positive asset id moves the sort time
     * of that record's asset history entry too.
     */
    void updateRemark(Long id, String remark, long sortTime, String clientId, int aid);

    /**
     * Expenses, income and surplus of each accounting cycle from startYear-startMonth-startDay up
     * to (not including) endYear-endMonth-startDay, keyed by the two-digit month the cycle starts
     * in.
     */
    Observable<Map<String, Map<String, String>>> getMonthlyBills(String startYear, String startMonth, String endYear, String endMonth,
            String startDay, String uid, String bid);

    /**
     * One page of the records of one type (e.g. "expenses") in the cycle from
     * startYear-startMonth-startDay up to (not including) endYear-endMonth-startDay, largest first.
     */
    Observable<List<AccountCategoryDetail>> queryCategoryDetails(String uid, String bid, String startYear, String startMonth,
            String endYear, String endMonth, String startDay, String categoryTypeMain, int limit, int offset);

    /**
     * Has the same (String, String) to Observable<Long> shape as getTotalTallyCount and
     * getDeleteNotSyncCount. It is the Observable counterpart of the synchronous getNotSyncCount.
     */
    Observable<Long> countNotSynced(String uid, String bid);

    /**
     * Returns a primitive double, so there is always a number and never null. Compare
     * getMonthTotal and getYearlyTotal, which return a boxed Double.
     */
    double sumExpensesBetween(String uid, String bid, String startYear, String startMonth, String endYear, String endMonth, String day);

    /**
     * isDate is a String, not a boolean.
     */
    Observable<List<CategoryTotalDetail>> categoryDetailList(String year, String categoryId, String uid, String bid, String isDate);

    /**
     * from and to are Strings, not Date objects.
     */
    Observable<List<String>> monthsWithData(String uid, String bid, String from, String to);

    /**
     * Takes a single RemarkImage together with a uid.
     */
    void updateRemarkImage(String uid, RemarkImage remarkImage);

    /**
     * Same eight-String shape as getMaxTotalByYear and getMaxAccountByCategory.
     */
    Observable<Double> yearTotal(String year, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid);

    /**
     * Every argument is a String, enable_limit included.
     */
    Observable<GetDefDate> defaultDate(String enable_limit, String monthLimit, String dayValue, String year, String uid);

    /**
     * Eight Strings returned synchronously. The two dates are given as year, month, dayValue and
     * as toYear, toMonth, toDay.
     */
    List<FamilyCategory.MonthTrend> monthlyTrend(String year, String month, String dayValue, String toYear, String toMonth, String toDay, String categoryTypeMain,
            String uid);

    /**
     * Same parameters and return type as getMaxWeeklyAccount and observeWeekCategoryTotal.
     */
    Observable<Double> maxWeekTotal(String week, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid, String otherFromDate, String bid);

    /**
     * Same nine-String shape and Observable<Double> return as getDaySumByCategoryId and
     * getDailyCategoryTotal.
     */
    Observable<Double> categoryTotalByDate(String categoryId, String year, String month, String day, String uid, String fromDate, String otherUid,
            String otherFromDate, String bid);

    /**
     * Same signature as getWeeklyCategoryTotals and the seven-String getWeekCategoryTotals.
     */
    Observable<List<CategoryTotalDetail>> weekCategoryTotals(String week, String categoryTypeMain, String uid, String fromDate, String otherUid,
            String otherFromDate, String bid);

    /**
     * Same nine Strings and return type as getMaxCategoryTotalByMonth and getMonthExpensesTotal.
     */
    Observable<Double> maxMonthTotal(String year, String month, String categoryName, String categoryTypeMain, String uid, String fromDate, String otherUid,
            String otherFromDate, String bid);

    /**
     * Eight Strings, with categoryTypeMain first.
     */
    Observable<List<AccountCategoryDetail>> top3MonthDetails(String categoryTypeMain, String year, String month, String uid, String fromDate,
            String otherUid, String otherFromDate, String bid);

    /**
     * Same eight-String layout as getRangeCategoryTotals and getDailyCategoryTotals, but it emits
     * CategoryMonthTotal items, not CategoryTotalDetail.
     */
    Observable<List<CategoryMonthTotal>> categoryMonthTotals(String startYear, String startMonth, String endYear, String endMonth, String day, String categoryTypeMain,
            String uid, String bid);

    /**
     * Takes only extCid and month; there is no uid or book argument.
     */
    Observable<Map<String, Map<String, String>>> yearMonthSummary(String extCid, String month);

    /**
     * Shares the seven-String shape of the longer getYearCategoryTotals.
     */
    Observable<List<CategoryTotalDetail>> getMonthTotalsByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid,
            String otherUidStartDate, String bid);

    /**
     * Three adjacent Strings: passing localPath and serverPath in the wrong order compiles silently.
     * deleteDayRecords has the same shape.
     */
    void updateRemarkImageLocalPath(String uid, String localPath, String serverPath);

    /**
     * Three Strings: year, uid, bid.
     */
    Observable<List<GetExpensesIncomeRecordCount>> getExpensesIncomeRecordCountByYear(String year, String uid, String bid);

    /**
     * Synchronous; year and month follow uid and bid.
     */
    List<DayAccountBean> getDayAccountsByMonth(String uid, String bid, String year, String month);

    /**
     * Seven Strings whose names do not follow the pattern used elsewhere: startYear is fourth and
     * startMonth is last. Check each slot against this declaration.
     */
    Observable<Map<String, String>> getYearExpensesIncomeTotal(String year, String uid, String bid, String startYear, String otherUid, String endTime, String startMonth);

    /**
     * Five Strings and no year.
     */
    Observable<Map<String, Map<String, String>>> getYearlyExpensesIncomeSummary(String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid);

    /**
     * A synchronous Map from String to Double. Each month parameter follows the uid it pairs with.
     */
    Map<String, Double> getCategoryTotalsByYear(String year, String categoryTypeMain, String uid, String uidStartMonth, String otherUid, String otherUidStartMonth);

    /**
     * Same nine-String types as getTop3DetailsOfDay.
     */
    Observable<List<AccountCategoryDetail>> getTop3DetailsByCategoryId(String categoryId, String year, String month, String day, String uid,
            String uidStartDate, String otherUid, String otherUidStartDate, String bid);

    /**
     * Same signature as maxMonthTotal.
     */
    Observable<Double> getMaxCategoryTotalByMonth(String year, String month, String categoryName, String categoryTypeMain, String uid, String uidStartDate, String otherUid,
            String otherUidStartDate, String bid);

    /**
     * Returns one bean directly, not a list.
     */
    BudgetCategory getBudgetCategoryByYear(String uid, String bid, String year, String categoryId);

    /**
     * Shares its five-String shape with the synchronous getCategoryTotals.
     */
    List<CategoryTotalDetail> getDayTotalsByMonth(String year, String month, String categoryTypeMain, String uid, String otherUid);

    /**
     * The boxed Double return type permits null, unlike the primitive double of sumExpensesBetween.
     */
    Double getMonthTotal(String year, String month, String categoryTypeMain, String uid, String otherUid);

    /**
     * Same shape and return type as listWeeksByMonth and observeMonthsList, with cid first.
     */
    Observable<List<WeekMonthYearBean>> getYearsByCid(String cid, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid);

    /**
     * Same seven-String layout as getYearTotal.
     */
    Observable<Double> getMaxCategoryTotalByYear(String year, String categoryTypeMain, String uid, String uidStartDate, String otherUid, String otherUidStartDate, String bid);

    /**
     * Takes request-side NetRequestSync.SyncDetail items, whereas markSynced takes
     * response-side NetRespSync items.
     */
    void markDetailsSynced(String uid, String bid, List<NetRequestSync.SyncDetail> list);

    /**
     * Eight Strings: a year, month and day, then two uid-and-date pairs and bid.
     */
    Observable<List<AccountDetailAndTotalByDay>> getDetailsAndTotalsByDay(String year, String month, String day, String uid, String uidStartDate,
            String otherUid, String otherUidStartDate, String bid);

    /**
     * Takes a list plus one syncVersion String.
     */
    void updateCid(List<AccountChange> list, String syncVersion);

    /**
     * A two-String Observable<FirstOrLastDate>; by type it is interchangeable with
     * getFirstDate(uid, bookId).
     */
    Observable<FirstOrLastDate> getLastDate(String uid, String bid);

    /**
     * The four-String form returns a List; the eight-String form returns a Map.
     */
    List<BudgetCategory> getBudgetCategories(String uid, String bid, String year, String month);

    /**
     * money and dateMillisecondValue are boxed, so the types allow null.
     */
    AccountDetail createAccountDetail(String accountBookId, String categoryId, String remark, Double money, Long dateMillisecondValue, String clientId, int assetId);

    /**
     * Takes a single list argument, with no uid or book.
     */
    void markSynced(List<NetRespSync.CurrentCreateListBean> list);

    /**
     * Takes no filters and returns a synchronous boxed Long. getTotalTallyCountAll and
     * countDetails emit Observable<Long> instead.
     */
    Long getAllDataCount();

    /**
     * The synchronous getTop3CategoryDetails overload; it is the only one that ends in an int
     * limit.
     */
    List<AccountCategoryDetail> getTop3CategoryDetails(String categoryTypeMain, String year, String month, String day, String uid, String relatedUid, int limit);

    /**
     * Its eight Strings match getMaxMonthTotal2, getMaxMonthTotalByUser, getTotalByMonth and the
     * Observable getMonthTotal.
     */
    Observable<Double> getMaxMonthTotal(String year, String month, String categoryTypeMain, String uid, String startDate, String relatedUid, String relatedStartDate, String bid);

    /**
     * Boxed Long, the same as getTallyCount; handle null before unboxing.
     */
    Long getNotSyncCount(String uid, String bid);

    /**
     * Same single-String shape as getUnuploadedRemarkImages.
     */
    List<RemarkImage> getUploadedRemarkImages(String uid);

    /**
     * Same five Strings as the Double getMonthTotal, but returns a Map<String, Double>.
     */
    Map<String, Double> getCategoryTotals2(String year, String month, String categoryTypeMain, String uid, String relatedUid);

    Observable<Long> getTotalTallyCount(String uid, String bid);

    /**
     * Five Strings ending in now; the two-String overload takes only familyUserId and bookId.
     */
    Observable<FirstOrLastDate> getFamilyFirstDate(String currentUid, String currentBid, String relatedUid, String relatedStartDate, String now);

    Observable<Long> getDeleteNotSyncCount(String uid, String bid);

    /**
     * The five-String getYearsList, with the same shape as getMonthSummaries and getWeekSummaries.
     * The two-String overload takes userId and bookId.
     */
    Observable<List<WeekMonthYearBean>> getYearsList(String uid, String startDate, String relatedUid, String relatedStartDate, String bid);

    /**
     * Takes a list of client ids and returns a list of Strings.
     */
    List<String> getLocalPaths(String uid, String bid, List<String> clientIds);

    /**
     * Takes no arguments and has the same return type as countDetails.
     */
    Observable<Long> getTotalTallyCountAll();

    /**
     * Takes uid, bid and year; getExpensesIncomeSummary takes the same three followed by a month.
     */
    Observable<Map<String, String>> getYearExpensesIncomeTotalMap(String uid, String bid, String year);

    /**
     * The four-String getWeekTotal, with week last; the seven-String overload puts week first.
     * getMaxWeekTotal shares this four-String shape, with month in week's place.
     */
    Observable<Double> getWeekTotal(String uid, String bid, String year, String week);

    /**
     * The second argument is a String localPath; deleteRemarkImages takes an int there.
     */
    boolean deleteRemarkImage(String uid, String localPath);

    /**
     * The five-String getDailyDetails.
     */
    Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String uid, String bid, String year, String month, String categoryTypeMain);

    Observable<List<CategoryTotalDetail>> getCategoryTotalDetails(String year, String categoryName, String categoryTypeMain, String uid, String startDate,
            String relatedUid, String relatedStartDate, String bid);

    /**
     * Takes only the list, with no uid beside it.
     */
    void insertRemarkImages(List<RemarkImage> list);

    /**
     * The int limit comes last; year sits between bid and relatedUid.
     */
    Observable<List<AccountCategoryDetail>> getTopDetailListByYear(String uid, String bid, String year, String relatedUid, int limit);

    Observable<List<WeekMonthYearBean>> listWeeksByMonth(String category_id, String uid, String start_time, String share_uid, String end_time, String bid);

    /**
     * category_id is an int here, while every other method in this interface passes category ids
     * as Strings.
     */
    Observable<List<AccountCategoryDetail>> listTopDetailsByMonthCategory(int category_id, String uid, String bid, String start_time, String end_time, String shareUidSince, String share_uid,
            String categoryTypeMain, String yearMonth);

    /**
     * Uses the same three String types as getAllWeeksByCategoryId, but with categoryId last
     * instead of first.
     */
    Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNowByCategory(String uid, String bookId, String categoryId);

    /**
     * Nine Strings, with order last.
     */
    Observable<List<CategoryTotalDetail>> listCategoryDetailsByYear(String year, String name, String type, String uid, String uidSince,
            String shareUid, String shareUidSince, String bid, String order);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYear(String year, String type, String uid, String uidSince, String shareUid,
            String shareUidSince, String bid);

    /**
     * Same eight-String shape as yearTotal and getMaxTotalByYear.
     */
    Observable<Double> getMaxAccountByCategory(String year, String name, String type, String uid, String uidSince, String shareUid, String shareUidSince, String bid);

    /**
     * Same (uid, bookId) shape and return type as listMonthsFromFirstToNow and
     * getYearsList(userId, bookId).
     */
    Observable<List<WeekMonthYearBean>> listWeeksFromFirstToNow(String uid, String bookId);

    /**
     * Ten Strings, with orderByType last.
     */
    Observable<List<CategoryTotalDetail>> listCategoryDetailsByMonthCategory(String year, String month, String name, String type, String uid,
            String uidSince, String shareUid, String shareUidSince, String bid, String orderByType);

    /**
     * Same five-String shape as the longer getYearsList, but emits FirstOrLastDate.
     */
    Observable<FirstOrLastDate> getFirstOrLastDate(String uid, String uidSince, String shareUid, String shareUidSince, String bid);

    /**
     * page and size are ints that come after the String filters. listAccountDetailsWithDailyTotals uses a
     * similar pair but with far fewer filters.
     */
    Observable<List<AccountCategoryDetail>> listAccountDetailsByMonth(String uid, String bid, String showType, String shareUid, String shareUidSince, String name,
            String type, String categoryType, int page, int size);

    /**
     * Takes a boxed Long id plus client_id.
     */
    void delete(Long id, String client_id);

    /**
     * The Observable overload of getMonthTotal, taking eight Strings against five for the Double
     * form.
     */
    Observable<Double> getMonthTotal(String year, String month, String type, String uid, String showType, String shareUid, String shareUidSince, String bid);

    /**
     * Same signature as listCategoryDayTotalsByMonth.
     */
    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonth(String year, String month, String categoryName, String categoryTypeMain, String uid,
            String uidSince, String shareUid, String shareUidSince, String bookId);

    Observable<List<AccountCategoryDetail>> listTop3DetailsByCategoryType(String year, String month, String day, String uid, String bid, String categoryTypeMain);

    /**
     * Has the same parameter shape as observeAccountDetailsAndDailyTotals (three Strings, then two
     * ints), so calling the wrong one still compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> listAccountDetailsWithDailyTotals(String category_id, String uid, String bookId, int page, int offset);

    Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNow(String uid, String bookId);

    /**
     * Takes localUid, then account_uid; reversing them still compiles.
     */
    void replaceUid(String localUid, String account_uid);

    Observable<List<CategoryTotalDetail>> listCategoryDayTotalsByMonth(String year, String month, String categoryName, String categoryTypeMain, String uid,
            String uidSince, String shareUid, String shareUidSince, String bookId);

    Observable<Double> getDaySumByCategoryId(String id, String year, String month, String day, String uid, String uidSince, String shareUid,
            String shareUidSince, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeek(String week, String category_type_main, String uid, String bookId);

    Observable<Double> getYearTotal(String year, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryId(@Nullable String uid, @Nullable String bid, @Nullable String cid,
            @Nullable String uidSince, @Nullable String otherUid, @Nullable String otherUidSince);

    /**
     * Same six-String order as getTop3MonthDetailsByCategoryId, with a type in place of cid and no
     * annotations.
     */
    Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryType(String uid, String bid, String categoryType, String uidSince, String otherUid, String otherUidSince);

    /**
     * The four-String getYearCategoryTotals, with categoryId second.
     */
    Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String year, String categoryId, String uid, String bid);

    /**
     * The two-String getRemarkImages; the one-String overload drops clientId.
     */
    List<RemarkImage> getRemarkImages(String uid, String clientId);

    /**
     * The eight-String getWeekCategoryTotals.
     */
    Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String weeks, String categoryName, String categoryType, String uid, String uidSince,
            String otherUid, String otherUidSince, String bid);

    /**
     * The time bound is a primitive long, unlike the String date parameters elsewhere, so it
     * cannot be null.
     */
    Observable<List<AccountCategoryDetail>> getRepeatedAccountDetails(String uid, String bid, long ctime);

    Observable<List<CategoryTotalDetail>> getRangeCategoryTotals(String startYear, String startMonth, String endYear, String endMonth, String dayOfMonth, String categoryTypeMain,
            String uid, String bid);

    Observable<List<WeekMonthYearBean>> getMonthSummaries(String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    /**
     * Takes the same List<AccountDetail> parameter as updateAccounts, so only the name
     * distinguishes them.
     */
    void saveSyncedAccounts(List<AccountDetail> localAccountDetails);

    /**
     * The seven-String getWeekTotal.
     */
    Observable<Double> getWeekTotal(String week, String categoryType, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    Observable<Double> getMaxMonthTotal2(String year, String month, String categoryType, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    void updateAccounts(List<AccountDetail> accountDetails);

    Observable<List<WeekMonthYearBean>> getWeekSummaries(String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    /**
     * Same five-String shape as getMonthSummaries and getWeekSummaries, but emits a Map<String,
     * String>.
     */
    Observable<Map<String, String>> getYearBalanceSummary(String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    /**
     * Same shape as getAmountByWeek, with categoryId second instead of categoryTypeMain.
     */
    Observable<Double> getWeekTotalById(String week, String categoryId, String uid, String bid);

    Observable<FirstOrLastDate> getFamilyDateRange(String fuid, String bid);

    Observable<List<CategoryTotalDetail>> getDayCategoryTotals(String year, String month, String type, String uid, String uidSince,
            String otherUid, String otherUidSince, String bid);

    /**
     * A call made only of bare Strings resolves to this varargs form, even with three of them,
     * because the other overload needs a List third. In deleteByServerIds(uid, bid, id), uid and
     * bid are therefore treated as server ids too.
     */
    void deleteByServerIds(String... serverIds);

    /**
     * The signature has no uid or book argument.
     */
    void deleteDayRecords(String year, String month, String day);

    Observable<Double> getMaxMonthTotalByUser(String year, String month, String type, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    Observable<Double> getTop3CategoryTotal(@Nullable String uid, @Nullable String bid, @Nullable String cid, @Nullable String uidSince,
            @Nullable String otherUid, @Nullable String otherUidSince);

    Observable<Double> getDailyCategoryTotal(String categoryTypeMain, String year, String month, String day, String uid, String uidSince, String otherUid,
            String otherUidSince, String bid);

    /**
     * Same eight-String shape and return type as getRangeCategoryTotals.
     */
    Observable<List<CategoryTotalDetail>> getDailyCategoryTotals(String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain,
            String uid, String bid);

    /**
     * Same seven-String shape and return type as observeYearMonthTotals.
     */
    Observable<Map<String, String>> getYearMonthSummary(String startYear, String startMonth, String endYear, String endMonth, String startDay, String uid, String bid);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails2(String categoryTypeMain, String year, String month, String day, String uid,
            String uidSince, String otherUid, String otherUidSince, String bid);

    /**
     * excludeCategories is a single String, and categoryName comes last.
     */
    Observable<List<GetMonthTrend>> getMonthTrend(String uid, String bid, String year, String month, String categoryTypeMain, String excludeCategories, String nextYear,
            String nextMonth, String categoryName);

    Observable<List<WeekMonthYearBean>> getAllWeeksByCategoryId(String categoryId, String uid, String bid);

    /**
     * The eight-String getBudgetCategories, returning a Map rather than a List.
     */
    Map<String, BudgetCategory> getBudgetCategories(String categoryId, String uid, String bid, String year, String month, String nextYear, String nextMonth,
            String startDay);

    Observable<Double> getTop3TotalByCategoryType(String year, String month, String day, String uid, String bid, String categoryTypeMain);

    Observable<Double> getMaxTotalByYear(String year, String categoryName, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    Observable<List<CategoryTotalDetail>> getMonthlyCategoryTotals(String year, String categoryTypeMain, String uid, String bid);

    /**
     * The sortType String comes last.
     */
    Observable<List<CategoryTotalDetail>> getWeeklyCategoryDetails(String week, String categoryName, String categoryTypeMain, String uid, String uidSince,
            String otherUid, String otherUidSince, String bid, String sortType);

    /**
     * The List overload. It is chosen only when the third argument has a List type.
     */
    void deleteByServerIds(String uid, String bid, List<String> serverIds);

    Observable<List<AccountDetailAndTotalByDay>> getDetailsWithDailyTotals(String startYear, String startMonth, String endYear, String endMonth, String startDay,
            String uid, String bid);

    /**
     * Takes one String id; deleteByServerIds is the varargs form.
     */
    void deleteAllByUid(String uid);

    /**
     * The one-String getRemarkImages.
     */
    List<RemarkImage> getRemarkImages(String uid);

    Observable<Double> getTotalByMonth(String year, String month, String categoryTypeMain, String uid, String uidSince, String otherUid, String otherUidSince, String bid);

    Observable<List<AccountCategoryDetail>> getTop3DetailListByCategoryType(@Nullable String year, @Nullable String month, @Nullable String day,
            @Nullable String uid, @Nullable String bid, @Nullable String categoryTypeMain);

    Observable<Double> getTotalByYear(String year, String categoryTypeMain, String uid, String bid);

    /**
     * Same single-String shape as findByClientId, and both are synchronous. getAccountDetail also
     * needs a userId and returns an Observable.
     */
    AccountCategoryDetail getAccountCategoryDetail(String clientId);

    /**
     * account comes right after id. The similar update method puts bookId and categoryId first
     * and account fifth, so the two argument lists are not interchangeable.
     */
    void updateAccountDetailAccount(Long id, Double account, String year, String month, String day, String week, long date, String uid, String clientId,
            String assetsName, String assetsIcon, int assetsId);

    Observable<GetOneDayTopByMonth> getOneDayTopByMonth(String uid, String bid, String year, String month, String nextYear, String nextMonth, String startDay,
            String categoryTypeMain);

    /**
     * categoryId comes first, then a two-year-month window with startDay, then uid and bid.
     */
    Observable<Double> getMaxByMonthById(String categoryId, String year, String month, String nextYear, String nextMonth, String startDay, String uid, String bid);

    /**
     * Returns a primitive double, like sumExpensesBetween and getTotalExpensesForYear.
     */
    double getMonthExpenses(String userId, String ledgerId, String year, String month);

    Observable<Double> getTop3CategoryTotals(@Nullable String userId, @Nullable String ledgerId, @Nullable String year, @Nullable String month,
            @Nullable String categoryType, @Nullable String familyUserId);

    /**
     * flag is a boxed Integer, so the type allows null.
     */
    Observable<List<RecommendMark>> getRecommendMarks(String categoryName, String userId, String ledgerId, String accountId, Integer flag);

    Observable<AccountCategoryDetail> getAccountDetail(String userId, String clientId);

    Observable<Map<String, String>> getExpensesIncomeSummary(String userId, String ledgerId, String year, String month);

    /**
     * The family pair (familyUserId, userUpJoinDate) comes before the user pair (userId,
     * userJoinMonth), the reverse of methods that list uid first.
     */
    Observable<Double> getMonthCategoryTypeTotal(String categoryType, String year, String month, String familyUserId, String userUpJoinDate, String userId, String userJoinMonth, String ledgerId);

    Observable<Double> getMaxWeekTotalByCategoryType(String week, String categoryType, String familyUserId, String userUpJoinDate, String userId, String userJoinMonth, String ledgerId);

    Observable<Double> getMaxWeekTotal(String userId, String bookId, String year, String month);

    Observable<List<CategoryTotalDetail>> getCategoryTotalsByType(String year, String month, String categoryType, String familyUserId, String userStartYear,
            String userId, String userJoinMonth, String ledgerId);

    Observable<FirstOrLastDate> getFamilyFirstDate(String familyUserId, String bookId);

    /**
     * Takes inviterUid, then inviteeUid; queryLastDate has the identical signature.
     */
    Observable<FirstOrLastDate> queryFirstDate(String inviterUid, String inviteeUid);

    Observable<FirstOrLastDate> queryLastDate(String inviterUid, String inviteeUid);

    Observable<FirstOrLastDate> queryDefaultDate(String year, String month, String day, String inviterUid, String inviteeUid);

    Observable<Double> getMonthTotalByCategoryId(String categoryId, String year, String month, String familyUserId, String userUpJoinDate, String userId, String userJoinMonth, String ledgerId);

    Observable<List<CategoryTotalDetail>> getWeekCategoryDetails(String week, String categoryId, String userId, String bookId);

    Observable<List<CategoryTotalDetail>> getWeekCategoryNameDetails(String week, String categoryName, String categoryType, String familyUserId, String userStartYear,
            String userId, String userJoinMonth, String ledgerId);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(String categoryId, String year, String month, String familyUserId, String userUpJoinDate, String userId,
            String userJoinMonth, String ledgerId);

    /**
     * resId is a primitive int and the result a primitive boolean.
     */
    boolean deleteRemarkImages(String uid, int resId);

    /**
     * The order is recordId, bookId, categoryId, remark, account, date, autoTally, uid, assetId,
     * clientId, assetRemark. autoTally is a boxed Integer, so the type allows null.
     */
    void update(Long recordId, String bookId, String categoryId, String remark, Double account, Long date, Integer autoTally, String uid, int assetId, String clientId,
            String assetRemark);

    Observable<List<WeekMonthYearBean>> getYearsList(String userId, String bookId);

    Observable<List<AccountCategoryDetail>> getNotSyncAccountDetails(String userId, String bookId, int maxSize);

    Observable<Map<String, Map<String, String>>> getMonthlyIncomeExpenses(String year, String yearFirstUid, String yearFirstStartMonth, String yearSecondUid, String yearSecondStartMonth, String bid);

    AccountCategoryDetail findByClientId(String clientId);

    /**
     * The order is type, uid, bid, week, with week last, while getWeekTotalById and
     * getAmountByWeek put week first.
     */
    Observable<Double> observeMaxWeeklyTotal(String categoryTypeMain, String uid, String bid, String week);

    /**
     * Takes two Strings and returns nothing.
     */
    void assignUidToUnowned(String uid, String bid);

    /**
     * The caller owns and must close the returned Cursor.
     */
    Cursor queryAccountDetailsInRange(String startY, String startM, String startD, String endY, String endM, String endD, String uid, String firstMonth, String secondUid,
            String secondMonth, String bid);

    /**
     * Returns a boxed Double, so the type allows null; it takes six Strings and no book argument.
     */
    Double getYearlyTotal(String yearFirst, String typeMain, String uid, String firstMonth, String secondUid, String secondMonth);

    Observable<List<WeekMonthYearBean>> observeYearsFromFirstToNow(String uid, String categoryType, String categoryTypeMain);

    Observable<Double> observeMaxCategoryWeekTotal(String categoryId, String categoryTypeMain, String uid, String yearFirstStartMonth, String yearSecondUid, String yearSecondStartMonth, String bid);

    Observable<Double> observeTop3CategoryTotal(@Nullable String bid, @Nullable String uid, @Nullable String typeMain, @Nullable String startMonth,
            @Nullable String startDay, @Nullable String endMonth);

    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByWeek(String week, String categoryId, String uid, String bid, String sortType);

    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByDay(String firstYear, String firstMonth, String secondYear, String secondMonth, String startDay, String categoryId,
            String uid, String bid);

    /**
     * Same seven-String shape and return type as getYearMonthSummary.
     */
    Observable<Map<String, String>> observeYearMonthTotals(String firstYear, String firstMonth, String secondYear, String secondMonth, String uid, String bid, String firstMonth2);

    Observable<Double> observeWeekCategoryTotal(String week, String categoryName, String categoryId, String uid, String startMonth, String uid2, String startMonth2, String bid);

    Observable<Double> observeMaxAccountInRange(String firstYear, String firstMonth, String secondYear, String secondMonth, String startDay, String categoryTypeMain, String uid, String bid);

    Observable<Double> observeMaxYearTotal(String categoryId, String categoryTypeMain, String uid, String bid);

    Observable<List<WeekMonthYearBean>> observeMonthsList(String cid, String yearFirstUid, String yearFirstStartMonth, String yearSecondUid, String yearSecondStartMonth, String bid);

    /**
     * Takes only uid, bid and yearStr, and returns a primitive double.
     */
    double getTotalExpensesForYear(String uid, String bid, String yearStr);

    /**
     * Has the same shape as listAccountDetailsWithDailyTotals; check the method name, because swapping the two
     * compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> observeAccountDetailsAndDailyTotals(String date, String uid, String bid, int offset, int counts);

    /** Count of all local records, of every user and book. */
    Observable<Long> countDetails();

    /** Removes the user's records of the book, their remark images and the user's asset history. */
    void clearUserData(String uid, String bookId);

    /** Sum of one category_type_main in a month cycle: from startDay of year-month to the day before startDay of nextYear-nextMonth. */
    Observable<Double> getTotal(String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain, String uid, String bid);

    /** Sum of one category_type_main in a week. */
    Observable<Double> getAmountByWeek(String week, String categoryTypeMain, String uid, String bid);

    /** The largest single records of one category_type_main in a month cycle (window as in getTotal), at most limit. */
    Observable<List<AccountCategoryDetail>> getTopDetail(int limit, String year, String month, String nextYear, String nextMonth, String startDay, String categoryTypeMain, String uid, String bid);

    /** Days of the month (as stored in the day column) on which the user has records in the book. */
    Observable<List<String>> queryMarkedDays(String year, String month, String uid, String bid);

    /** The user's records of one day in the book, with the day's expense and income totals. */
    Observable<List<AccountDetailAndTotalByDay>> queryDetailsByDay(String year, String month, String day, String uid, String bid);
}
