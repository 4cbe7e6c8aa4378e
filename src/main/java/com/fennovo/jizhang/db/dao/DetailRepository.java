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
 * adjacent String filters (uid, bookId, bookType, typeId, categoryId, year, month, week, day), so
 * a swapped pair still compiles. Match the declared order exactly, because the compiler cannot
 * catch the mistake.
 */
public interface DetailRepository {

    Observable<Double> observeYearTotal(String uid, String bookId, String bookType, String typeId);

    Observable<List<String>> observeDaysWithData(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * Takes a bookId as well as uid, unlike updateRemarkImage, which takes only uid and a single
     * image.
     */
    void saveRemarkImages(String uid, String bookId, List<RemarkImage> images);

    Observable<List<CategoryTotalDetail>> observeCategoryDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> getMaxWeeklyAccount(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Map<String, BudgetCategory> getExpenseBudgetCategories(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<MonthAccountTotal> getMonthAccountTotals(String uid, String bookId, String bookType, String typeId);

    Observable<Double> observeMaxCategoryTypeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeMaxByYear(String uid, String bookId, String bookType, String typeId);

    List<CategoryTotalDetail> getCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<BudgetCategory> getBudgetCategoriesInRange(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeTop3Total(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByType(String uid, String bookId, String bookType, String typeId);

    /**
     * Returns a plain String; the signature declares no nullability either way.
     */
    String getServerId(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> getWeeklyCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<List<CategoryTotalDetail>> getYearCategoryNameTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<CategoryTotalDetail>> getWeekCategoryTotalsByCategory(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> getMonthCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * The boolean center comes before categoryId here. searchRecords puts center last and adds
     * createStart and createEnd, so the two overloads are not drop-in replacements for each other.
     */
    List<SkSearchResult> searchAccountDetails(String uid, int type, String bookId, String keyword, Date startDate, Date endDate, boolean center, String categoryId, String remark);

    Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Map<String, String>> getYearExpenseIncomeTotals(String uid, String bookId);

    Observable<Double> getTop3CategoryMonthTotal(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<Double> getTop3CategoryTypeMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<List<AccountCategoryDetail>> getNotSyncDeletedDetails(String uid, String bookId);

    Observable<List<AccountCategoryDetail>> getTop3DetailsOfDay(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week, String day);

    Observable<Double> observeMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    /**
     * limit is the last argument here, while listTopDetailsByMonthCategory takes it first.
     */
    Observable<List<AccountCategoryDetail>> getTopCategoriesByYear(String uid, String bookId, String bookType, String typeId, int limit);

    /** The year's largest records of a type, largest first. */
    Observable<List<AccountCategoryDetail>> getTopDetails(String categoryTypeMain, String year, String uid, String bid, int limit);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetailList(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<FirstOrLastDate> getFirstDate(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * startTime is a String that follows day. getRepeatedAccountDetails takes its time bound as a primitive
     * long instead.
     */
    List<AccountCategoryDetail> getCategoryDetailsByType(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day, String startTime);

    List<RemarkImage> getUnuploadedRemarkImages(String uid);

    Observable<Double> getMonthExpensesTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    void clearDeletedAccountDetails(String uid);

    Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    List<AccountCategoryDetail> getCategoryDetailsSorted(String uid, String bookId, String bookType, String typeId, String categoryId, int limit, String year);

    Observable<FirstOrLastDate> getFirstDate(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> getCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> getTop3Details(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> getUnsyncedDeletedDetails(String uid, String bookId, int limit);

    Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * The caller owns the returned Cursor and must close it; an unclosed Cursor keeps its database
     * resources open.
     */
    Cursor queryDetailsBetween(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Map<String, String>> getYearSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    List<FamilyCategory.Simple> getFamilyCategories(String uid, String bookId);

    /**
     * The result nests one map inside another, so each outer key yields a whole String-to-String
     * map, not a single value.
     */
    Observable<Map<String, Map<String, String>>> getMonthlySummaries(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month);

    Observable<List<AccountCategoryDetail>> getUnsyncedDetails(String uid, String bookId);

    /**
     * The boxed Long return type permits null. Unboxing it directly to long throws
     * NullPointerException if an implementation returns null.
     */
    Long getTallyCount(String uid, String bookId);

    /**
     * The order is categoryId, then the createStart and createEnd Dates, then center last. This
     * differs from searchAccountDetails, where center sits before categoryId.
     */
    List<SkSearchResult> searchRecords(String uid, int type, String bookId, String keyword, Date startDate, Date endDate, String categoryId, Date createStart,
            Date createEnd, boolean center);

    /**
     * id comes first and uid fourth, unlike most methods here, which lead with uid. updateTime and
     * status are primitives and cannot be null.
     */
    void updateSortTime(Long id, String serverId, long updateTime, String uid, int status);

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

    Observable<Long> countNotSynced(String uid, String bookId);

    /**
     * Returns a primitive double, so there is always a number and never null. Compare
     * getMonthTotal and getYearlyTotal, which return a boxed Double.
     */
    double sumExpensesBetween(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<CategoryTotalDetail>> categoryDetailList(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<String>> monthsWithData(String uid, String bookId, String bookType, String typeId);

    /**
     * Takes a single image and no bookId; saveRemarkImages is the list form and adds bookId.
     */
    void updateRemarkImage(String uid, RemarkImage image);

    Observable<Double> yearTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<GetDefDate> defaultDate(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<FamilyCategory.MonthTrend> monthlyTrend(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> maxWeekTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> categoryTotalByDate(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> weekCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Double> maxMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<AccountCategoryDetail>> top3MonthDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<CategoryMonthTotal>> categoryMonthTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, Map<String, String>>> yearMonthSummary(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> getMonthTotalsByYear(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    /**
     * Three adjacent Strings: passing bookId and categoryId in the wrong order compiles silently.
     * deleteDayRecords has the same shape.
     */
    void updateRemarkImageLocalPath(String uid, String bookId, String categoryId);

    Observable<List<GetExpensesIncomeRecordCount>> getExpensesIncomeRecordCountByYear(String uid, String bookId, String bookType);

    List<DayAccountBean> getDayAccountsByMonth(String uid, String bookId, String bookType, String typeId);

    Observable<Map<String, String>> getYearExpensesIncomeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Map<String, Map<String, String>>> getYearlyExpensesIncomeSummary(String uid, String bookId, String bookType, String typeId, String categoryId);

    Map<String, Double> getCategoryTotalsByYear(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<AccountCategoryDetail>> getTop3DetailsByCategoryId(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> getMaxCategoryTotalByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    /**
     * Returns a single BudgetCategory object; the signature does not promise a non-null result.
     */
    BudgetCategory getBudgetCategoryByYear(String uid, String bookId, String bookType, String typeId);

    List<CategoryTotalDetail> getDayTotalsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * The boxed Double return type permits null, unlike the primitive double of sumExpensesBetween.
     */
    Double getMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<WeekMonthYearBean>> getYearsByCid(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<Double> getMaxCategoryTotalByYear(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * Takes request-side NetRequestSync.SyncDetail items, whereas markSynced takes
     * response-side NetRespSync items.
     */
    void markDetailsSynced(String uid, String bookId, List<NetRequestSync.SyncDetail> details);

    Observable<List<AccountDetailAndTotalByDay>> getDetailsAndTotalsByDay(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * uid is the last argument here, unlike almost every other method.
     */
    void updateCid(List<AccountChange> changes, String uid);

    Observable<FirstOrLastDate> getLastDate(String uid, String bookId);

    List<BudgetCategory> getBudgetCategories(String uid, String bookId, String bookType, String typeId);

    /**
     * typeId is an int here while nearly everywhere else it is a String. amount and recordTime are
     * boxed, so the types allow null.
     */
    AccountDetail createAccountDetail(String uid, String bookId, String categoryId, Double amount, Long recordTime, String remark, int typeId);

    void markSynced(List<NetRespSync.CurrentCreateListBean> createdList);

    /**
     * Takes no uid or bookId and returns a boxed Long; unboxing a null result throws
     * NullPointerException.
     */
    Long getAllDataCount();

    /**
     * limit follows year; there is no month, week or day filter in this overload.
     */
    List<AccountCategoryDetail> getTop3CategoryDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year, int limit);

    Observable<Double> getMaxMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    /**
     * Boxed Long, the same as getTallyCount; handle null before unboxing.
     */
    Long getNotSyncCount(String uid, String bookId);

    List<RemarkImage> getRemarkImages2(String uid);

    Map<String, Double> getCategoryTotals2(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Long> getTotalTallyCount(String uid, String bookId);

    Observable<FirstOrLastDate> getFamilyFirstDate(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Long> getDeleteNotSyncCount(String uid, String bookId);

    Observable<List<WeekMonthYearBean>> getYearsList(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * Takes a list of server ids and returns a list of Strings.
     */
    List<String> getLocalPaths(String uid, String bookId, List<String> serverIds);

    /**
     * Takes no uid or bookId, so the signature offers no per-user or per-book scoping.
     */
    Observable<Long> getTotalTallyCountAll();

    Observable<Map<String, String>> getYearExpensesIncomeTotalMap(String uid, String bookId, String bookType);

    Observable<Double> getWeekTotal(String uid, String bookId, String bookType, String typeId);

    /**
     * Returns a primitive boolean, so a caller always gets true or false.
     */
    boolean deleteRemarkImage(String uid, String bookId);

    Observable<List<AccountDetailAndTotalByDay>> getDailyDetails(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<CategoryTotalDetail>> getCategoryTotalDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    void insertRemarkImages(List<RemarkImage> images);

    Observable<List<AccountCategoryDetail>> getTopDetailListByYear(String uid, String bookId, String bookType, String typeId, int limit);

    Observable<List<WeekMonthYearBean>> listWeeksByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * limit is the first argument here, ahead of uid. The similar getTopCategoriesByYear and
     * getTopDetailListByYear take it last.
     */
    Observable<List<AccountCategoryDetail>> listTopDetailsByMonthCategory(int limit, String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNowByCategory(String uid, String bookId, String bookType);

    Observable<List<CategoryTotalDetail>> listCategoryDetailsByYear(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYear(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Double> getMaxAccountByCategory(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<WeekMonthYearBean>> listWeeksFromFirstToNow(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryDetailsByMonthCategory(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day, String startTime);

    Observable<FirstOrLastDate> getFirstOrLastDate(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * page and pageSize are ints that come after the String filters. listAccountDetailsWithDailyTotals uses the
     * same pair but with far fewer filters.
     */
    Observable<List<AccountCategoryDetail>> listAccountDetailsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week, int page, int pageSize);

    /**
     * id comes before uid, the reverse of most methods here.
     */
    void delete(Long id, String uid);

    Observable<Double> getMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> listTop3DetailsByCategoryType(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * Has the same parameter shape as observeAccountDetailsAndDailyTotals (uid, bookId, startTime, page,
     * pageSize), so calling the wrong one still compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> listAccountDetailsWithDailyTotals(String uid, String bookId, String startTime, int page, int pageSize);

    Observable<List<WeekMonthYearBean>> listMonthsFromFirstToNow(String uid, String bookId);

    void replaceUid(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryDayTotalsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> getDaySumByCategoryId(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeek(String uid, String bookId, String bookType, String typeId);

    Observable<Double> getYearTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryId(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<List<AccountCategoryDetail>> getTop3MonthDetailsByCategoryType(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<CategoryTotalDetail>> getYearCategoryTotals(String uid, String bookId, String bookType, String typeId);

    List<RemarkImage> getRemarkImages(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> getWeekCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * The time bound is a primitive long, unlike the String startTime parameters elsewhere, so it
     * cannot be null.
     */
    Observable<List<AccountCategoryDetail>> getRepeatedAccountDetails(String uid, String bookId, long time);

    Observable<List<CategoryTotalDetail>> getRangeCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<List<WeekMonthYearBean>> getMonthSummaries(String uid, String bookId, String bookType, String typeId, String categoryId);

    void saveSyncedAccounts(List<AccountDetail> details);

    Observable<Double> getWeekTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> getMaxMonthTotal2(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    void updateAccounts(List<AccountDetail> details);

    Observable<List<WeekMonthYearBean>> getWeekSummaries(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Map<String, String>> getYearBalanceSummary(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Double> getWeekTotalById(String uid, String bookId, String bookType, String typeId);

    Observable<FirstOrLastDate> getFamilyDateRange(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> getDayCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * Varargs: a call with no ids compiles and passes an empty array, and an existing String[] can
     * be passed directly.
     */
    void deleteByServerIds(String... ids);

    void deleteDayRecords(String uid, String bookId, String bookType);

    Observable<Double> getMaxMonthTotalByUser(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> getTop3CategoryTotal(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<Double> getDailyCategoryTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> getDailyCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, String>> getYearMonthSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails2(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<GetMonthTrend>> getMonthTrend(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<WeekMonthYearBean>> getAllWeeksByCategoryId(String uid, String bookId, String bookType);

    Map<String, BudgetCategory> getBudgetCategories(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> getTop3TotalByCategoryType(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<Double> getMaxTotalByYear(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> getMonthlyCategoryTotals(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> getWeeklyCategoryDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    /**
     * Takes a list of server ids, whereas delete takes a single local Long id.
     */
    void deleteByServerIds(String uid, String bookId, List<String> serverIds);

    Observable<List<AccountDetailAndTotalByDay>> getDetailsWithDailyTotals(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    /**
     * Takes one String id; deleteByServerIds is the varargs form.
     */
    void deleteAllByUid(String id);

    List<RemarkImage> getRemarkImages(String uid);

    Observable<Double> getTotalByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<AccountCategoryDetail>> getTop3DetailListByCategoryType(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<Double> getTotalByYear(String uid, String bookId, String bookType, String typeId);

    AccountCategoryDetail getAccountCategoryDetail(String serverId);

    /**
     * amount comes right after id, before uid. The similar update method puts uid, bookId and
     * categoryId first and amount fourth, so the two argument lists are not interchangeable.
     */
    void updateAccountDetailAccount(Long id, Double amount, String uid, String bookId, String categoryId, String remark, long recordTime, String bookType, String typeId,
            String serverId, String clientId, int status);

    Observable<GetOneDayTopByMonth> getOneDayTopByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> getMaxByMonthById(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    double getMonthExpenses(String uid, String bookId, String bookType, String typeId);

    Observable<Double> getTop3CategoryTotals(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    /**
     * markType is a boxed Integer, so the type allows null.
     */
    Observable<List<RecommendMark>> getRecommendMarks(String uid, String bookId, String bookType, String keyword, Integer markType);

    Observable<AccountCategoryDetail> getAccountDetail(String uid, String bookId);

    Observable<Map<String, String>> getExpensesIncomeSummary(String uid, String bookId, String bookType, String typeId);

    Observable<Double> getMonthCategoryTypeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> getMaxWeekTotalByCategoryType(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> getMaxWeekTotal(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> getCategoryTotalsByType(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<FirstOrLastDate> getFamilyFirstDate(String uid, String bookId);

    Observable<FirstOrLastDate> queryFirstDate(String inviterUid, String inviteeUid);

    Observable<FirstOrLastDate> queryLastDate(String inviterUid, String inviteeUid);

    Observable<FirstOrLastDate> queryDefaultDate(String year, String month, String day, String inviterUid, String inviteeUid);

    Observable<Double> getMonthTotalByCategoryId(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> getWeekCategoryDetails(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> getWeekCategoryNameDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<AccountCategoryDetail>> getTop3CategoryDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    /**
     * status is a primitive int and the result a primitive boolean.
     */
    boolean deleteRemarkImages(String uid, int status);

    /**
     * The order is id, uid, bookId, categoryId, amount, recordTime, typeId, remark, status,
     * bookType, serverId. typeId is a boxed Integer here, a String in updateAccountDetailAccount, and an int in
     * createAccountDetail.
     */
    void update(Long id, String uid, String bookId, String categoryId, Double amount, Long recordTime, Integer typeId, String remark, int status, String bookType,
            String serverId);

    Observable<List<WeekMonthYearBean>> getYearsList(String uid, String bookId);

    Observable<List<AccountCategoryDetail>> getNotSyncAccountDetails(String uid, String bookId, int limit);

    Observable<Map<String, Map<String, String>>> getMonthlyIncomeExpenses(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    AccountCategoryDetail findByClientId(String clientId);

    Observable<Double> observeMaxWeeklyTotal(String uid, String bookId, String bookType, String typeId);

    void assignUidToUnowned(String uid, String bookId);

    /**
     * The caller owns and must close the returned Cursor. startTime and endTime follow day as
     * Strings.
     */
    Cursor queryAccountDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week, String day,
            String startTime, String endTime);

    /**
     * The boxed Double return type permits null; unboxing it directly throws NullPointerException.
     */
    Double getYearlyTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<WeekMonthYearBean>> observeYearsFromFirstToNow(String uid, String bookId, String bookType);

    Observable<Double> observeMaxCategoryWeekTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeTop3CategoryTotal(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByWeek(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<CategoryTotalDetail>> observeCategoryTotalsByDay(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, String>> observeYearMonthTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeWeekCategoryTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeMaxAccountInRange(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeMaxYearTotal(String uid, String bookId, String bookType, String typeId);

    Observable<List<WeekMonthYearBean>> observeMonthsList(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * Takes only uid, bookId and bookType, with no typeId, and returns a primitive double.
     */
    double getTotalExpensesForYear(String uid, String bookId, String bookType);

    /**
     * Has the same shape as listAccountDetailsWithDailyTotals; check the method name, because swapping the two
     * compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> observeAccountDetailsAndDailyTotals(String uid, String bookId, String startTime, int page, int pageSize);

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
