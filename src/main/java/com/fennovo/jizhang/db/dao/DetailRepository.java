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

    Observable<Double> observeTypeTotal(String uid, String bookId, String bookType, String typeId);

    Observable<List<String>> listRemarks(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * Takes a bookId as well as uid, unlike saveRemarkImage, which takes only uid and a single
     * image.
     */
    void saveRemarkImages(String uid, String bookId, List<RemarkImage> images);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> observeRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Map<String, BudgetCategory> mapBudgetsByCategory(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<MonthAccountTotal> listMonthTotals(String uid, String bookId, String bookType, String typeId);

    Observable<Double> observeWeekTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeBookTotal(String uid, String bookId, String bookType, String typeId);

    List<CategoryTotalDetail> queryCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<BudgetCategory> listBudgetCategories(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeFilteredTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotals(String uid, String bookId, String bookType, String typeId);

    /**
     * Returns a plain String; the signature declares no nullability either way.
     */
    String findBookId(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeek(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<CategoryTotalDetail>> listBookCategoryTotals(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYear(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * The boolean center comes before categoryId here. searchInRange puts center last and adds
     * createStart and createEnd, so the two overloads are not drop-in replacements for each other.
     */
    List<SkSearchResult> search(String uid, int type, String bookId, String keyword, Date startDate, Date endDate, boolean center, String categoryId, String remark);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByDay(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Map<String, String>> observeBookSummary(String uid, String bookId);

    Observable<Double> observeExpenseTotal(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<Double> observeDayTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<AccountCategoryDetail>> listExpenseDetails(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<List<AccountCategoryDetail>> listBookDetails(String uid, String bookId);

    Observable<List<AccountCategoryDetail>> listTopDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week, String day);

    Observable<Double> observeMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    /**
     * limit is the last argument here, while listTopDetails takes it first.
     */
    Observable<List<AccountCategoryDetail>> listTypeDetails(String uid, String bookId, String bookType, String typeId, int limit);

    Observable<List<AccountCategoryDetail>> listIncomeDetails(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<FirstOrLastDate> observeDateBounds(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * startTime is a String that follows day. listDetailsSince takes its time bound as a primitive
     * long instead.
     */
    List<AccountCategoryDetail> queryDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day, String startTime);

    List<RemarkImage> listRemarkImages(String uid);

    Observable<Double> observeYearTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    void clearBook(String uid);

    Observable<List<AccountDetailAndTotalByDay>> listDailyDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    List<AccountCategoryDetail> queryTypeDetails(String uid, String bookId, String bookType, String typeId, String categoryId, int limit, String year);

    Observable<FirstOrLastDate> observeFirstDate(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByTypeInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> listDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> listRecentDetails(String uid, String bookId, int limit);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByType(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * The caller owns the returned Cursor and must close it; an unclosed Cursor keeps its database
     * resources open.
     */
    Cursor queryCursor(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Map<String, String>> observeTypeSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    List<FamilyCategory.Simple> listFamilyCategories(String uid, String bookId);

    /**
     * The result nests one map inside another, so each outer key yields a whole String-to-String
     * map, not a single value.
     */
    Observable<Map<String, Map<String, String>>> observeMemberSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month);

    Observable<List<AccountCategoryDetail>> listUserDetails(String uid, String bookId);

    /**
     * The boxed Long return type permits null. Unboxing it directly to long throws
     * NullPointerException if an implementation returns null.
     */
    Long countNotSynced(String uid, String bookId);

    /**
     * The order is categoryId, then the createStart and createEnd Dates, then center last. This
     * differs from search, where center sits before categoryId.
     */
    List<SkSearchResult> searchInRange(String uid, int type, String bookId, String keyword, Date startDate, Date endDate, String categoryId, Date createStart,
            Date createEnd, boolean center);

    /**
     * id comes first and uid fourth, unlike most methods here, which lead with uid. updateTime and
     * status are primitives and cannot be null.
     */
    void updateSyncState(Long id, String serverId, long updateTime, String uid, int status);

    Observable<Long> observeDetailCount(String uid, String bookId);

    /**
     * Returns a primitive double, so there is always a number and never null. Compare
     * getBudgetTotal and getMonthBudgetTotal, which return a boxed Double.
     */
    double sumAmount(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByBookType(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<String>> listYears(String uid, String bookId, String bookType, String typeId);

    /**
     * Takes a single image and no bookId; saveRemarkImages is the list form and adds bookId.
     */
    void saveRemarkImage(String uid, RemarkImage image);

    Observable<Double> observeIncomeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<GetDefDate> observeDefaultDate(String uid, String bookId, String bookType, String typeId, String categoryId);

    List<FamilyCategory.MonthTrend> listMonthTrends(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> observeCategoryTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeCategoryRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMember(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Double> observeMemberTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<AccountCategoryDetail>> listCategoryDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<CategoryMonthTotal>> listCategoryMonthTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, Map<String, String>>> observeBookMemberSummary(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByCategory(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    /**
     * Three adjacent Strings: passing bookId and categoryId in the wrong order compiles silently.
     * updateBookType has the same shape.
     */
    void updateCategory(String uid, String bookId, String categoryId);

    Observable<List<GetExpensesIncomeRecordCount>> observeRecordCounts(String uid, String bookId, String bookType);

    List<DayAccountBean> listDayAccounts(String uid, String bookId, String bookType, String typeId);

    Observable<Map<String, String>> observeRangeSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Map<String, Map<String, String>>> observeCategorySummary(String uid, String bookId, String bookType, String typeId, String categoryId);

    Map<String, Double> mapDayTotals(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<AccountCategoryDetail>> listMemberDetails(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> observeBookTypeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    /**
     * Returns a single BudgetCategory object; the signature does not promise a non-null result.
     */
    BudgetCategory getBudget(String uid, String bookId, String bookType, String typeId);

    List<CategoryTotalDetail> queryCategoryTotalsByType(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * The boxed Double return type permits null, unlike the primitive double of sumAmount.
     */
    Double getBudgetTotal(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<WeekMonthYearBean>> listWeeks(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<Double> observeMaxDayTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    /**
     * Takes request-side NetRequestSync.SyncDetail items, whereas saveCreatedDetails takes
     * response-side NetRespSync items.
     */
    void markSynced(String uid, String bookId, List<NetRequestSync.SyncDetail> details);

    Observable<List<AccountDetailAndTotalByDay>> listDailyDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * uid is the last argument here, unlike almost every other method.
     */
    void applyChanges(List<AccountChange> changes, String uid);

    Observable<FirstOrLastDate> observeLastDate(String uid, String bookId);

    List<BudgetCategory> listMonthBudgets(String uid, String bookId, String bookType, String typeId);

    /**
     * typeId is an int here while nearly everywhere else it is a String. amount and recordTime are
     * boxed, so the types allow null.
     */
    AccountDetail createDetail(String uid, String bookId, String categoryId, Double amount, Long recordTime, String remark, int typeId);

    void saveCreatedDetails(List<NetRespSync.CurrentCreateListBean> createdList);

    /**
     * Takes no uid or bookId and returns a boxed Long; unboxing a null result throws
     * NullPointerException.
     */
    Long getLatestUpdateTime();

    /**
     * limit follows year; there is no month, week or day filter in this overload.
     */
    List<AccountCategoryDetail> queryDetailsPage(String uid, String bookId, String bookType, String typeId, String categoryId, String year, int limit);

    Observable<Double> observeMaxWeekTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    /**
     * Boxed Long, the same as countNotSynced; handle null before unboxing.
     */
    Long countDeletedNotSynced(String uid, String bookId);

    List<RemarkImage> listUnsyncedImages(String uid);

    Map<String, Double> mapMonthTotals(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Long> observeTotalCount(String uid, String bookId);

    Observable<FirstOrLastDate> observeCategoryDateBounds(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Long> observeRecordDays(String uid, String bookId);

    Observable<List<WeekMonthYearBean>> listMonths(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * Takes a list of server ids and returns a list of Strings.
     */
    List<String> filterExisting(String uid, String bookId, List<String> serverIds);

    /**
     * Takes no uid or bookId, so the signature offers no per-user or per-book scoping.
     */
    Observable<Long> observeAllCount();

    Observable<Map<String, String>> observeYearSummary(String uid, String bookId, String bookType);

    Observable<Double> observeBalance(String uid, String bookId, String bookType, String typeId);

    /**
     * Returns a primitive boolean, so a caller always gets true or false.
     */
    boolean exists(String uid, String bookId);

    Observable<List<AccountDetailAndTotalByDay>> listDailyDetailsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeekRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    void updateRemarkImages(List<RemarkImage> images);

    Observable<List<AccountCategoryDetail>> listCategoryTopDetails(String uid, String bookId, String bookType, String typeId, int limit);

    Observable<List<WeekMonthYearBean>> listYearsByType(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * limit is the first argument here, ahead of uid. The similar listTypeDetails and
     * listCategoryTopDetails take it last.
     */
    Observable<List<AccountCategoryDetail>> listTopDetails(int limit, String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<List<WeekMonthYearBean>> listBookWeeks(String uid, String bookId, String bookType);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByDayRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByBook(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    Observable<Double> observeMaxMonthTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<WeekMonthYearBean>> listAllWeeks(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsForMember(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day, String startTime);

    Observable<FirstOrLastDate> observeTypeDateBounds(String uid, String bookId, String bookType, String typeId, String categoryId);

    /**
     * page and pageSize are ints that come after the String filters. listDailyDetailsPage uses the
     * same pair but with far fewer filters.
     */
    Observable<List<AccountCategoryDetail>> listDetailsPage(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week, int page, int pageSize);

    /**
     * id comes before uid, the reverse of most methods here.
     */
    void delete(Long id, String uid);

    Observable<Double> observeMaxYearTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonthRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<AccountCategoryDetail>> listDayDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * Has the same parameter shape as listDailyDetailsByUser (uid, bookId, startTime, page,
     * pageSize), so calling the wrong one still compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> listDailyDetailsPage(String uid, String bookId, String startTime, int page, int pageSize);

    Observable<List<WeekMonthYearBean>> listAllMonths(String uid, String bookId);

    void deleteBook(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYearRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<Double> observeTypeRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> listTypeCategoryTotals(String uid, String bookId, String bookType, String typeId);

    Observable<Double> observeMaxYearlyTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<AccountCategoryDetail>> listTransferDetails(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<List<AccountCategoryDetail>> listWeekDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<CategoryTotalDetail>> listUserCategoryTotals(String uid, String bookId, String bookType, String typeId);

    List<RemarkImage> listDetailImages(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByDays(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * The time bound is a primitive long, unlike the String startTime parameters elsewhere, so it
     * cannot be null.
     */
    Observable<List<AccountCategoryDetail>> listDetailsSince(String uid, String bookId, long time);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMembers(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<List<WeekMonthYearBean>> listYearsByCategory(String uid, String bookId, String bookType, String typeId, String categoryId);

    void insertDetails(List<AccountDetail> details);

    Observable<Double> observeMaxWeeklyTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeDayRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    void updateDetails(List<AccountDetail> details);

    Observable<List<WeekMonthYearBean>> listMonthsByCategory(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Map<String, String>> observeMonthSummary(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<Double> observeUserTotal(String uid, String bookId, String bookType, String typeId);

    Observable<FirstOrLastDate> observeBookDateBounds(String uid, String bookId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYearMonth(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    /**
     * Varargs: a call with no ids compiles and passes an empty array, and an existing String[] can
     * be passed directly.
     */
    void deleteImages(String... ids);

    void updateBookType(String uid, String bookId, String bookType);

    Observable<Double> observeWeekRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeIncomeSum(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<Double> observeMonthRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeekDay(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, String>> observeWeekSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<List<AccountCategoryDetail>> listTypeDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    Observable<List<GetMonthTrend>> observeMonthTrend(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week, String day);

    Observable<List<WeekMonthYearBean>> listBookMonths(String uid, String bookId, String bookType);

    Map<String, BudgetCategory> mapBudgetsByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> observeWeekDayTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<Double> observeYearRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> listIncomeCategoryTotals(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByWeekInRange(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week, String day);

    /**
     * Takes a list of server ids, whereas delete takes a single local Long id.
     */
    void deleteByServerIds(String uid, String bookId, List<String> serverIds);

    Observable<List<AccountDetailAndTotalByDay>> listDailyDetailsByCategory(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month);

    /**
     * Takes one String id; deleteImages is the varargs form.
     */
    void deleteRemarkImage(String id);

    List<RemarkImage> listDeletedImages(String uid);

    Observable<Double> observeMaxDayRangeTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<AccountCategoryDetail>> listBalanceDetails(@Nullable String uid, @Nullable String bookId, @Nullable String bookType,
            @Nullable String typeId, @Nullable String categoryId, @Nullable String year);

    Observable<Double> observeExpenseBalance(String uid, String bookId, String bookType, String typeId);

    AccountCategoryDetail findByServerId(String serverId);

    /**
     * amount comes right after id, before uid. The similar update method puts uid, bookId and
     * categoryId first and amount fourth, so the two argument lists are not interchangeable.
     */
    void updateDetail(Long id, Double amount, String uid, String bookId, String categoryId, String remark, long recordTime, String bookType, String typeId,
            String serverId, String clientId, int status);

    Observable<GetOneDayTopByMonth> getOneDayTopByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month,
            String week);

    Observable<Double> observeTypeTotalByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    double sumMonthAmount(String uid, String bookId, String bookType, String typeId);

    Observable<Double> observeTransferTotal(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    /**
     * markType is a boxed Integer, so the type allows null.
     */
    Observable<List<RecommendMark>> getRecommendMarks(String uid, String bookId, String bookType, String keyword, Integer markType);

    Observable<AccountCategoryDetail> observeDetail(String uid, String bookId);

    Observable<Map<String, String>> observeDaySummary(String uid, String bookId, String bookType, String typeId);

    Observable<Double> observeTypeTotalByWeek(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeMaxMonthlyTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeIncomeBalance(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYearWeek(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<FirstOrLastDate> observeUserDateBounds(String uid, String bookId);

    Observable<Double> observeTypeTotalByYear(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<List<CategoryTotalDetail>> listExpenseCategoryTotals(String uid, String bookId, String bookType, String typeId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByYearDay(String uid, String bookId, String bookType, String typeId, String categoryId,
            String year, String month, String week);

    Observable<List<AccountCategoryDetail>> listMonthDetails(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    /**
     * status is a primitive int and the result a primitive boolean.
     */
    boolean hasRecords(String uid, int status);

    /**
     * The order is id, uid, bookId, categoryId, amount, recordTime, typeId, remark, status,
     * bookType, serverId. typeId is a boxed Integer here, a String in updateDetail, and an int in
     * createDetail.
     */
    void update(Long id, String uid, String bookId, String categoryId, Double amount, Long recordTime, Integer typeId, String remark, int status, String bookType,
            String serverId);

    Observable<List<WeekMonthYearBean>> listAllYears(String uid, String bookId);

    Observable<List<AccountCategoryDetail>> listLatestDetails(String uid, String bookId, int limit);

    Observable<Map<String, Map<String, String>>> observeMonthMemberSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    AccountCategoryDetail findByClientId(String clientId);

    Observable<Double> observeTransferBalance(String uid, String bookId, String bookType, String typeId);

    void restoreBook(String uid, String bookId);

    /**
     * The caller owns and must close the returned Cursor. startTime and endTime follow day as
     * Strings.
     */
    Cursor queryDetailsInRange(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week, String day,
            String startTime, String endTime);

    /**
     * The boxed Double return type permits null; unboxing it directly throws NullPointerException.
     */
    Double getMonthBudgetTotal(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    Observable<List<WeekMonthYearBean>> listBookYears(String uid, String bookId, String bookType);

    Observable<Double> observeMaxYearTotalByType(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeBalanceSum(@Nullable String uid, @Nullable String bookId, @Nullable String bookType, @Nullable String typeId,
            @Nullable String categoryId, @Nullable String year);

    Observable<List<CategoryTotalDetail>> listBookTypeCategoryTotals(String uid, String bookId, String bookType, String typeId, String categoryId);

    Observable<List<CategoryTotalDetail>> listCategoryTotalsByMonthDay(String uid, String bookId, String bookType, String typeId, String categoryId, String year,
            String month, String week);

    Observable<Map<String, String>> observeYearMonthSummary(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month);

    Observable<Double> observeTypeTotalByDay(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeCategoryTotalByMonth(String uid, String bookId, String bookType, String typeId, String categoryId, String year, String month, String week);

    Observable<Double> observeTotal(String uid, String bookId, String bookType, String typeId);

    Observable<List<WeekMonthYearBean>> listMonthsByType(String uid, String bookId, String bookType, String typeId, String categoryId, String year);

    /**
     * Takes only uid, bookId and bookType, with no typeId, and returns a primitive double.
     */
    double sumYearAmount(String uid, String bookId, String bookType);

    /**
     * Has the same shape as listDailyDetailsPage; check the method name, because swapping the two
     * compiles.
     */
    Observable<List<AccountDetailAndTotalByDay>> listDailyDetailsByUser(String uid, String bookId, String startTime, int page, int pageSize);
}
