/*
 * Builds chart data from family-ledger statistics for one week, month or year and hands it to a
 * chart presenter. fetchData runs showSingleDay for a whole statistics type, and fetchCategoryData
 * runs showDateRange for one category. Each of them creates several repository queries, zips them
 * into one result and passes that to buildChartData, which formats the totals, the per-day or
 * per-month average, the per-date bars, the top items with an overflow bucket, the category slices
 * and the sub-items. Every query is scoped by the default ledger id and by the inviter and invitee
 * values that getPeriodRange reads from FamilyManager. Observers go into one shared
 * CompositeDisposable that releaseObservers disposes, and no later fetch binds data after that.
 */
package com.fennovo.jizhang.family.chart;

import android.content.Context;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.chart.ChartGroupPresenter;
import com.fennovo.jizhang.module.chart.ChartGroupView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MoneyFormatter;

import logging.core.Logger;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function6;
import io.reactivex.functions.Function7;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * Implements ChartGroupView but reports through a ChartGroupPresenter: fetch requests come in
 * through the interface methods, and each finished result goes out through view.bindChartData.
 */
public class FamilyChartPresenter implements ChartGroupView {

    /**
     * Receives every built ChartData2, both real results and the empty placeholders made on error.
     * It is set once, in the constructor.
     */
    ChartGroupPresenter view;

    /**
     * Holds every observer this presenter subscribes so that releaseObservers can cancel them
     * together. Observers are added here but never removed, even after they dispose themselves.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    public FamilyChartPresenter(ChartGroupPresenter presenter) {
        this.view = presenter;
    }

    /**
     * Loads the chart for a whole statistics type over the selected period, which groupBy picks as
     * week, month or year. It binds at most one ChartData2: the zipped result, or an empty
     * placeholder if any query fails.
     */
    @Override
    public void showSingleDay(final WeekMonthYearBean weekMonthYearBean, final String statType, final String groupBy) {
        Observable<Double> observablePeriodTotal = queryPeriodTotal(weekMonthYearBean, statType, groupBy);
        Observable<Double> observableCountTotal = queryCountTotal(weekMonthYearBean, statType, groupBy);
        Observable<List<CategoryTotalDetail>> observableCategoryTotalDetails = queryMemberDetails(weekMonthYearBean, statType, groupBy);
        Observable<List<CategoryTotalDetail>> observablePreviousPeriodTotal = queryPreviousPeriodDetails(weekMonthYearBean, statType, groupBy);
        Observable<List<CategoryTotalDetail>> observableCategoryDetails = queryDetailList(weekMonthYearBean, statType, groupBy);
        Observable<List<CategoryTotalDetail>> observableIncomeItems = queryIncomeDetails(weekMonthYearBean, statType, groupBy);
        Observable<Double> observableBalance = queryBalance(weekMonthYearBean, statType, groupBy);

        // The query methods return null when groupBy is not week, month or year. The method then
        // returns before subscribing, so nothing is bound. All seven queries branch on the same
        // groupBy values, so these three checks cover that case.
        if (observablePeriodTotal == null || observableCountTotal == null || observableCategoryTotalDetails == null) {
            return;
        }

        DisposableObserver<ChartData2> observer = new DisposableObserver<ChartData2>() {
            @Override
            public void onNext(@NonNull ChartData2 chartData) {
                // Disposing first cancels the zip after its first result, so later emissions from
                // the sources are not bound again. This observer handles one result only.
                dispose();
                view.bindChartData(chartData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // The nulls force buildChartData into its empty branch. The view therefore still
                // gets zero labels and one blank bar per date slot.
                dispose();
                Logger.log("fetchData onError " + e.getMessage());
                ChartData2 linkedMap = buildChartData(null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        groupBy,
                        weekMonthYearBean, false, null);
                view.bindChartData(linkedMap);
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        // Registering the observer here lets releaseObservers cancel a query that is still
        // running.
        disposables.add(observer);
        // zip emits only after all seven sources have each emitted, and any single error sends the
        // whole result to onError. Roles follow position: the period's total (observablePeriodTotal)
        // becomes buildChartData's totalAmount and the largest category total (observableCountTotal)
        // its averageAmount.
        Observable.zip(
                observablePeriodTotal,
                observableCountTotal,
                observablePreviousPeriodTotal,
                observableIncomeItems,
                observableCategoryDetails,
                observableCategoryTotalDetails,
                observableBalance,
                new Function7<Double, Double, List<CategoryTotalDetail>,
                        List<CategoryTotalDetail>, List<CategoryTotalDetail>, List<CategoryTotalDetail>, Double, ChartData2>() {
                    // Arguments arrive in zip order. The fourth parameter therefore carries
                    // queryIncomeDetails's list, the fifth carries queryDetailList's and the sixth
                    // carries queryMemberDetails's. Passed on by position, these become
                    // buildChartData's categoryDetails (top items and slices), yearlyBreakdown
                    // (per-date bars) and memberBreakdown (sub-items).
                    @Override
                    public ChartData2 apply(@NonNull Double periodTotal, @NonNull Double countTotal, @NonNull List<CategoryTotalDetail> previousPeriodTotalDetails, @NonNull List<CategoryTotalDetail> categoryTotalDetails, @NonNull List<CategoryTotalDetail> categoryDetails, @NonNull List<CategoryTotalDetail> incomeDetails, @NonNull Double balance) throws Exception {
                        ChartData2 chartData = buildChartData(periodTotal, countTotal, previousPeriodTotalDetails, categoryTotalDetails, categoryDetails, incomeDetails, groupBy,
                                weekMonthYearBean, false, balance);
                        return chartData;
                    }
                }).safeSubscribe(observer);
    }

    /**
     * Loads the chart for one category within the selected period. primaryCategoryId filters every
     * query, while minorCategoryId reaches only queryCategoryDetailsByType, where it fills the
     * paymentMethod argument. Like showSingleDay, it binds at most one ChartData2.
     */
    @Override
    public void showDateRange(final WeekMonthYearBean weekMonthYearBean, final String statType, final String primaryCategoryId, final String groupBy, final String minorCategoryId) {
        Observable<Double> observablePeriodTotal = queryTotalAmount(weekMonthYearBean, statType, groupBy, primaryCategoryId);
        Observable<Double> observableAverageTotal = queryAverageTotal(weekMonthYearBean, statType, groupBy, primaryCategoryId);
        Observable<List<CategoryTotalDetail>> observableCategoryTotalDetails = queryCategoryDetailsByType(weekMonthYearBean, statType, groupBy, minorCategoryId, primaryCategoryId);
        Observable<List<CategoryTotalDetail>> observablePreviousPeriodTotal = queryCategoryDetails(weekMonthYearBean, statType, groupBy, primaryCategoryId);
        Observable<List<CategoryTotalDetail>> observableCategoryDetails = queryCategoryTotals(weekMonthYearBean, statType, groupBy, primaryCategoryId);
        Observable<Double> observableIncomeItems = queryAmountByType(weekMonthYearBean, statType, groupBy, primaryCategoryId);

        // Same early return as in showSingleDay: an unknown groupBy makes the queries null, and
        // nothing is subscribed or bound.
        if (observablePeriodTotal == null || observableAverageTotal == null || observableCategoryTotalDetails == null) {
            return;
        }

        DisposableObserver<ChartData2> observer = new DisposableObserver<ChartData2>() {
            @Override
            public void onNext(@NonNull ChartData2 chartData) {
                // Cancels the zip after its first result, as in showSingleDay.
                dispose();
                view.bindChartData(chartData);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                Logger.log("fetchData onError " + e.getMessage());
                // The nulls send buildChartData to its empty branch. showComparison is true here,
                // but that branch does not read it.
                ChartData2 chartData = buildChartData(null,
                        null,
                        null,
                        null,
                        null,
                        null,
                        groupBy,
                        weekMonthYearBean, true, null);
                view.bindChartData(chartData);

            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        disposables.add(observer);
        // Same positional rule as showSingleDay: observablePeriodTotal (the category's total)
        // becomes buildChartData's totalAmount and observableAverageTotal (the larger member's)
        // averageAmount. previousPeriodData is passed as null here, so this path never marks
        // categories as selected.
        Observable.zip(
                observablePeriodTotal,
                observableAverageTotal,
                observableCategoryTotalDetails,
                observablePreviousPeriodTotal,
                observableCategoryDetails,
                observableIncomeItems,
                new Function6<Double, Double, List<CategoryTotalDetail>,
                        List<CategoryTotalDetail>, List<CategoryTotalDetail>, Double, ChartData2>() {
                    // Here the parameters line up with the zip order. buildChartData receives
                    // queryCategoryDetailsByType's list as categoryDetails, queryCategoryDetails's
                    // list as yearlyBreakdown (the bars) and queryCategoryTotals's list as
                    // memberBreakdown. The queryAmountByType Double becomes the balance divisor
                    // for the sub-item ratios.
                    @Override
                    public ChartData2 apply(@NonNull Double periodTotal, @NonNull Double averageTotal, @NonNull List<CategoryTotalDetail> categoryTotalDetails, @NonNull List<CategoryTotalDetail> previousPeriodTotalDetails, @NonNull List<CategoryTotalDetail> categoryDetails, @NonNull Double balance) throws Exception {
                        ChartData2 chartData = buildChartData(periodTotal, averageTotal, null, categoryTotalDetails, previousPeriodTotalDetails, categoryDetails, groupBy,
                                weekMonthYearBean, true, balance);
                        return chartData;
                    }
                }).safeSubscribe(observer);
    }

    /**
     * Entry point for the full-type chart: label becomes statType and type becomes groupBy.
     */
    @Override
    public void fetchData(WeekMonthYearBean date, String label, String type) {
        showSingleDay(date, label, type);
    }

    /**
     * Entry point for one category: accountId becomes primaryCategoryId, type becomes groupBy and
     * category becomes minorCategoryId.
     */
    @Override
    public void fetchCategoryData(WeekMonthYearBean date, String label, String accountId, String type, String category) {
        showDateRange(date, label, accountId, type, category);
    }

    /**
     * Disposes every registered observer. A disposed CompositeDisposable stays disposed, and
     * RxJava at once disposes anything added to it afterwards. Once this has run, later fetches
     * subscribe an already-disposed observer and bind nothing.
     */
    @Override
    public void releaseObservers(Context context) {
        disposables.dispose();
    }

    /**
     * Assembles the ChartData2 from the zipped values. totalAmount gives the period label, is
     * divided to get the average and is the divisor of every percent. averageAmount divides the
     * category ratios. yearlyBreakdown fills the bars, and categoryDetails fills both the top
     * items and the category slices. memberBreakdown fills the sub-items, whose ratios divide by
     * balance. previousPeriodData, when present, marks categories that grew, and showComparison
     * only changes how slice names are made.
     */
    private ChartData2 buildChartData(@NonNull Double totalAmount,
                                      @NonNull Double averageAmount,
                                      @NonNull List<CategoryTotalDetail> previousPeriodData,
                                      @NonNull List<CategoryTotalDetail> categoryDetails,
                                      @NonNull List<CategoryTotalDetail> yearlyBreakdown,
                                      @NonNull List<CategoryTotalDetail> memberBreakdown,
                                      String groupBy, WeekMonthYearBean weekMonthYearBean, boolean showComparison, @NonNull Double balance) {
        ChartData2 chartData = new ChartData2();
        // Nulls arrive here from the onError paths. A zero totalAmount or averageAmount would also
        // make the BigDecimal divisions below throw ArithmeticException, so both cases produce a
        // zeroed chart instead.
        if (totalAmount == null || totalAmount == 0 || averageAmount == null || averageAmount == 0 || categoryDetails == null || yearlyBreakdown == null) {
            chartData.chartBeans = new ArrayList<>();
            chartData.periodLabel = "0.00";
            chartData.balanceText = "0.00";
            chartData.categoryName = "0";
            // The placeholder bars keep the date axis: one bean per date slot of the grouping,
            // with only its label and its day, month and year set. Any other groupBy leaves
            // chartBeans empty.
            if ("week".equals(groupBy)) {
                for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.weekList()) {
                    ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();
                    averageItemBean.weekY = dateItem.showDate;
                    averageItemBean.day = dateItem.day;
                    averageItemBean.month = dateItem.month;
                    averageItemBean.year = dateItem.year;
                    chartData.chartBeans.add(averageItemBean);
                }
            } else if ("month".equals(groupBy)) {
                for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.monthList()) {
                    ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();
                    averageItemBean.monthY = dateItem.showDate;
                    averageItemBean.day = dateItem.day;
                    averageItemBean.month = dateItem.month;
                    averageItemBean.year = dateItem.year;
                    chartData.chartBeans.add(averageItemBean);
                }
            } else if ("year".equals(groupBy)) {
                Date selectedDate = weekMonthYearBean.getDate();
                for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.yearList()) {
                    ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();
                    averageItemBean.yearY = dateItem.showDate;
                    averageItemBean.day = dateItem.day;
                    averageItemBean.month = dateItem.month;
                    averageItemBean.year = dateItem.year;
                    chartData.chartBeans.add(averageItemBean);
                }
            }
            // Called with the same flags on both paths, so list items are derived the same way
            // whether or not data was found.
            chartData.buildListItems(false, true);
            return chartData;
        }

        chartData.chartBeans = new ArrayList<>();
        // The amount labels use twoDecimalFormat, while the average below uses flexDecimalFormat.
        chartData.periodLabel = MoneyFormatter.twoDecimalFormat.format(totalAmount);
        String averagePeriodLabel = MoneyFormatter.twoDecimalFormat.format(averageAmount);
        // Placeholder until the bar loop finishes; it is then overwritten with the largest bar
        // value.
        chartData.dateText = MoneyFormatter.twoDecimalFormat.format(0.0);
        chartData.categoryName = "0";

        Double dayAverage;
        // Indexes the bar data by date so that each slot needs only a map lookup. For year
        // grouping the key is getYearMonth(), otherwise getDate(). When two entries share a key
        // the later one wins, because HashMap.put replaces the earlier value.
        Map<String, CategoryTotalDetail> getGroupSumsByDateModelMap = new HashMap<>();
        for (CategoryTotalDetail getGroupSumsByDateModel : yearlyBreakdown) {
            if ("year".equals(groupBy)) {
                getGroupSumsByDateModelMap.put(getGroupSumsByDateModel.getYearMonth(), getGroupSumsByDateModel);
            } else {
                getGroupSumsByDateModelMap.put(getGroupSumsByDateModel.getDate(), getGroupSumsByDateModel);
            }
        }

        // Starts at 0 and only grows, so if no bar has a positive amount dateText shows 0.00.
        double maxItemValue = 0;
        if ("week".equals(groupBy)) {
            // Divisor for the weekly average: 7 for any week other than the current one, otherwise
            // getDayOfWeek(now) minus 1. A result of 0, from getDayOfWeek returning 1, is mapped
            // back to 7 so the division never uses zero.
            int dayCount = 7;
            boolean sameWeekAsNow = DateUtils2.isSameWeekAsNow(weekMonthYearBean.getDate());
            if (sameWeekAsNow) {
                int dayOfWeek = DateUtils2.getDayOfWeek(System.currentTimeMillis());
                dayCount = dayOfWeek - 1;
            }
            dayCount = dayCount == 0 ? 7 : dayCount;

            // Rounded to two places, half up. A total of 100 over 3 days gives 33.33, and over 6
            // days 16.666… becomes 16.67. new BigDecimal(double) takes the exact binary value
            // before rounding.
            dayAverage = new BigDecimal(totalAmount).divide(new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(dayAverage);
            // timestamp holds the average truncated to a whole number, so 16.67 becomes 16.
            chartData.timestamp = dayAverage.longValue();
            for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.weekList()) {
                ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();

                averageItemBean.weekY = dateItem.showDate;
                // A date with no data passes null to fillFrom. An amount that is still null
                // afterwards counts as 0 for the maximum below.
                CategoryTotalDetail getGroupSumsByDateModel = getGroupSumsByDateModelMap.get(dateItem.date);
                averageItemBean.fillFrom(getGroupSumsByDateModel);
                averageItemBean.day = dateItem.day;
                averageItemBean.month = dateItem.month;
                averageItemBean.year = dateItem.year;
                chartData.chartBeans.add(averageItemBean);

                double currentItemValue = averageItemBean.amount == null ? 0.0d : averageItemBean.amount;
                if (maxItemValue < currentItemValue) {
                    maxItemValue = currentItemValue;
                }
            }
        } else if ("month".equals(groupBy)) {
            Date selectedDate = weekMonthYearBean.getDate();
            // Divisor for the monthly average: the month's length, or today's day of the month
            // when the selected month is the current month of the current year. For example, 310
            // spent by day 10 of the current month gives 31.00, and 310 in a past 31-day month
            // gives 10.00.
            int daysInMonth = DateUtils2.getMaxDayOfMonth(selectedDate);
            int daysOfMonth = daysInMonth;
            if (DateUtils2.isSameMonthAsNow(selectedDate) && DateUtils2.isSameYearAsNow(selectedDate)) {
                daysOfMonth = DateUtils2.getDayOfMonth(System.currentTimeMillis());
            }

            dayAverage = new BigDecimal(totalAmount).divide(new BigDecimal(daysOfMonth), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(dayAverage);
            chartData.timestamp = dayAverage.longValue();
            for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.monthList()) {
                ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();

                averageItemBean.monthY = dateItem.showDate;
                CategoryTotalDetail getGroupSumsByDateModel = getGroupSumsByDateModelMap.get(dateItem.date);
                averageItemBean.fillFrom(getGroupSumsByDateModel);
                averageItemBean.day = dateItem.day;
                averageItemBean.month = dateItem.month;
                averageItemBean.year = dateItem.year;
                chartData.chartBeans.add(averageItemBean);

                double currentItemValue = averageItemBean.amount == null ? 0.0d : averageItemBean.amount;
                if (maxItemValue < currentItemValue) {
                    maxItemValue = currentItemValue;
                }
            }

        } else if ("year".equals(groupBy)) {
            Date selectedDate = weekMonthYearBean.getDate();
            // Divisor for the yearly average: 12 for any other year, or the current month index
            // plus one in the current year. For example, an index of 2 gives 3 months, so 900
            // becomes 300.00 per month.
            int monthsPassed = 12;
            boolean sameYearAsNow = DateUtils2.isSameYearAsNow(selectedDate);
            if (sameYearAsNow) {
                int currentMonthIndex0 = DateUtils2.getMonthIndex(System.currentTimeMillis());
                monthsPassed = currentMonthIndex0 + 1;
            }

            dayAverage = new BigDecimal(totalAmount).divide(new BigDecimal(monthsPassed), 2, BigDecimal.ROUND_HALF_UP).doubleValue();
            chartData.balanceText = MoneyFormatter.flexDecimalFormat.format(dayAverage);
            chartData.timestamp = dayAverage.longValue();
            for (WeekMonthYearBean.DateItem dateItem : weekMonthYearBean.yearList()) {
                ChartData2.ChartBean averageItemBean = new ChartData2.ChartBean();

                averageItemBean.yearY = dateItem.showDate;
                // In year mode the map was keyed by getYearMonth(), so a month slot gets data only
                // when its dateItem.date equals that key.
                CategoryTotalDetail getGroupSumsByDateModel = getGroupSumsByDateModelMap.get(dateItem.date);
                averageItemBean.fillFrom(getGroupSumsByDateModel);
                averageItemBean.day = dateItem.day;
                averageItemBean.month = dateItem.month;
                averageItemBean.year = dateItem.year;
                chartData.chartBeans.add(averageItemBean);

                double currentItemValue = averageItemBean.amount == null ? 0.0d : averageItemBean.amount;
                if (maxItemValue < currentItemValue) {
                    maxItemValue = currentItemValue;
                }
            }
        }

        // dateText becomes the largest single bar. For example, bars of 20, 75 and 40 give 75.00.
        chartData.dateText = MoneyFormatter.twoDecimalFormat.format(maxItemValue);

        // The top items hold at most five named entries plus one 其它 bucket. The bucket opens only
        // when categoryDetails has more than six entries; with exactly six, all six are named. For
        // example, eight entries give five named items and one bucket holding the sum of the sixth
        // to eighth.
        chartData.topItems = new ArrayList<>();
        ChartData2.AmountItem othersItem = null;
        for (CategoryTotalDetail getCategoryTotalDetailByWeekModel : categoryDetails) {
            ChartData2.AmountItem amountItem = new ChartData2.AmountItem();
            // At the sixth entry of a list longer than six, this entry opens the bucket with its
            // own amount and its ratio to totalAmount.
            if (chartData.topItems.size() == 5 && categoryDetails.size() > 6) {
                othersItem = amountItem;
                amountItem.name = "其它";
                amountItem.amount = getCategoryTotalDetailByWeekModel.total();

                BigDecimal itemAmount = BigDecimal.valueOf(amountItem.amount);
                BigDecimal totalAmountBig = BigDecimal.valueOf(totalAmount);
                Double ratio = itemAmount.divide(totalAmountBig, 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                amountItem.ratio = ratio;
                chartData.topItems.add(amountItem);
                continue;
            } else if (chartData.topItems.size() > 5) {
                // Every later entry is added to the bucket, which is the last element, and the
                // ratio is recomputed from the running sum. For example, a total of 1000 with a
                // sixth entry of 50 and a seventh of 30 gives 80 and a ratio of 0.080.
                othersItem = chartData.topItems.get(chartData.topItems.size() - 1);
                othersItem.amount += getCategoryTotalDetailByWeekModel.total();

                BigDecimal itemAmount = BigDecimal.valueOf(othersItem.amount);
                BigDecimal totalAmountBig = BigDecimal.valueOf(totalAmount);
                Double ratio = itemAmount.divide(totalAmountBig, 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                othersItem.ratio = ratio;
                // The bucket needs at least seven entries, so at least one entry always folds into
                // it. A bucket that exists therefore always gets this fixed rank.
                othersItem.rank = 2131231770;
                continue;
            }

            // Entries one to five, or every entry of a list of six or fewer, keep their own name,
            // amount and ratio. The ratio is rounded half up to three places, so 125 of 1000 gives
            // 0.125.
            amountItem.name = getCategoryTotalDetailByWeekModel.category_name();
            amountItem.amount = getCategoryTotalDetailByWeekModel.total();
            BigDecimal itemAmount = BigDecimal.valueOf(amountItem.amount);
            BigDecimal totalAmountBig = BigDecimal.valueOf(totalAmount);
            Double ratio = itemAmount.divide(totalAmountBig, 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            amountItem.ratio = ratio;
            switch (chartData.topItems.size()) {
                case 0:
                    break;
                case 1:
                    break;
                case 2:
                    break;
                case 3:
                    break;
                default:
                    int size = chartData.topItems.size();
                    break;
            }
            chartData.topItems.add(amountItem);
        }

        // Unlike the top items, the category slices cover every entry, with no cap.
        chartData.categoryItems = new ArrayList<>();
        for (CategoryTotalDetail getCategoryTotalsModel : categoryDetails) {
            ChartData2.CategoryItem segmentItem = new ChartData2.CategoryItem();

            segmentItem.id = getCategoryTotalsModel.client_id();// id

            segmentItem.amount = getCategoryTotalsModel.total();// amount
            // percent is the share of totalAmount and ratio is the size against averageAmount,
            // both to three places. For example, an amount of 40 with a total of 200 and an
            // averageAmount of 80 gives 0.200 and 0.500.
            segmentItem.percent = BigDecimal.valueOf(segmentItem.amount).divide(BigDecimal.valueOf(totalAmount), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            segmentItem.ratio = BigDecimal.valueOf(segmentItem.amount).divide(BigDecimal.valueOf(averageAmount), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            String category_type = String.valueOf(getCategoryTotalsModel.category_type());// category_type
            segmentItem.icon = getCategoryTotalsModel.icon_name();// icon_name

            // With showComparison, as in showDateRange, the name goes through getName. Otherwise
            // the raw category_name is kept, and that is what the previous-period match below
            // compares against.
            if (showComparison) {
                segmentItem.name = getCategoryTotalsModel.getName(getCategoryTotalsModel.category_name());// category_name
            } else {
                segmentItem.name = getCategoryTotalsModel.category_name();// category_name
            }

            // The date, week and month fields carry category_id, getDateShow() and uid
            // respectively.
            segmentItem.date = getCategoryTotalsModel.category_id();// category_id

            segmentItem.week = getCategoryTotalsModel.getDateShow();// dateShow
            segmentItem.month = getCategoryTotalsModel.uid();// uid
            chartData.categoryItems.add(segmentItem);
        }

        // One sub-item per memberBreakdown entry, with the entry's uid stored as its icon.
        chartData.incomeSubItems = new ArrayList<>();
        for (CategoryTotalDetail getCategoryTotalsModel : memberBreakdown) {
            ChartData2.SubCategoryItem memberItem = new ChartData2.SubCategoryItem();
            memberItem.icon = getCategoryTotalsModel.uid();

            memberItem.amount = getCategoryTotalsModel.total();
            memberItem.percent = BigDecimal.valueOf(memberItem.amount).divide(BigDecimal.valueOf(totalAmount), 3, BigDecimal.ROUND_HALF_UP).doubleValue();

            // ratio divides by balance, the separate Double from the zip, while percent divides by
            // totalAmount. For example, an amount of 30 with a total of 120 and a balance of 60
            // gives a percent of 0.250 and a ratio of 0.500.
            memberItem.ratio = BigDecimal.valueOf(memberItem.amount).divide(BigDecimal.valueOf(balance), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
            String icon_name = getCategoryTotalsModel.icon_name();
            chartData.incomeSubItems.add(memberItem);
        }

        // Marks a category as selected when its previous-period total, matched by name, is lower
        // than this period's amount. A previous 30 against a current 45 selects it, while an equal
        // or higher previous total leaves it unselected. Only showSingleDay passes a list here.
        if (previousPeriodData != null) {
            for (CategoryTotalDetail getCategoryTotalDetailByDateModel : previousPeriodData) {
                String preCategoryName = getCategoryTotalDetailByDateModel.category_name();
                Double preAmount = getCategoryTotalDetailByDateModel.total();
                // With no category items nothing can match, so the outer loop stops at once.
                if (chartData.categoryItems != null && !chartData.categoryItems.isEmpty() && chartData.categoryItems != null) {
                    for (ChartData2.CategoryItem segmentItem : chartData.categoryItems) {
                        if (preCategoryName.equals(segmentItem.name)) {
                            if (preAmount < segmentItem.amount) {
                                segmentItem.selected = true;
                            }
                        }
                    }
                } else {
                    break;
                }
            }
        }

        chartData.buildListItems(false, true);
        return chartData;
    }

    /**
     * Makes the same three repository calls as queryMemberDetails but for the prior period:
     * prevWeek(), prevMonthYear() together with prevMonth(), or prevYear(). Its list becomes
     * previousPeriodData in showSingleDay.
     */
    private Observable<List<CategoryTotalDetail>> queryPreviousPeriodDetails(WeekMonthYearBean weekMonthYearBean, final String statType, final String groupBy) {
        String uid = TallyDefaults.defaultId();
        // getPeriodRange puts the ids at indexes 0 and 1 and their timestamps at 2 and 3. Every
        // query passes them in the order 0, 2, 1, 3, so each id is followed by its own timestamp.
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeekCategoryTotals(weekMonthYearBean.prevWeek(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("month".equals(groupBy)) {
            return repository.getMonthCategoryTotals(weekMonthYearBean.prevMonthYear(), weekMonthYearBean.prevMonth(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("year".equals(groupBy)) {
            return repository.getYearCategoryTotals(weekMonthYearBean.prevYear(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        }
        return null;
    }

    /**
     * Category totals for the current period. Because of its zip position in showSingleDay, this
     * list reaches buildChartData as memberBreakdown and so fills the sub-items.
     */
    private Observable<List<CategoryTotalDetail>> queryMemberDetails(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeekCategoryTotals(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("month".equals(groupBy)) {
            return repository.getMonthCategoryTotals(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("year".equals(groupBy)) {
            return repository.getYearCategoryTotals(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        }
        return null;
    }

    /**
     * In showSingleDay this list becomes yearlyBreakdown, which is keyed by date and fills the
     * bars. For year grouping its entries are matched through getYearMonth().
     */
    private Observable<List<CategoryTotalDetail>> queryDetailList(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.weekCategoryTotals(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("month".equals(groupBy)) {
            return repository.getDayCategoryTotals(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("year".equals(groupBy)) {
            return repository.getMonthTotalsByYear(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        }
        return null;
    }

    /**
     * In showSingleDay this list becomes buildChartData's categoryDetails, so its entries produce
     * the top items, the 其它 bucket and the category slices. Its names are also what
     * previous-period entries are matched against.
     */
    private Observable<List<CategoryTotalDetail>> queryIncomeDetails(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeeklyCategoryTotals(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("month".equals(groupBy)) {
            return repository.getCategoryTotalsByType(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("year".equals(groupBy)) {
            return repository.listCategoryTotalsByYear(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        }
        return null;
    }

    /**
     * periodType receives primaryCategoryId from showDateRange and is passed before statType. In
     * showDateRange the list becomes yearlyBreakdown and fills the bars.
     */
    private Observable<List<CategoryTotalDetail>> queryCategoryDetails(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String periodType) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeekCategoryNameDetails(weekMonthYearBean.week(), periodType, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("month".equals(groupBy)) {
            return repository.listCategoryTotalsByMonth(weekMonthYearBeanyear, weekMonthYearBeanmonth, periodType, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        } else if ("year".equals(groupBy)) {
            return repository.getYearCategoryNameTotals(weekMonthYearBeanyear, periodType, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);
        }
        return null;
    }

    /**
     * categoryId, which holds primaryCategoryId, goes before statType, and paymentMethod, which
     * holds minorCategoryId, goes last after uid. This is the only query given both ids, and its
     * list becomes categoryDetails in showDateRange.
     */
    private Observable<List<CategoryTotalDetail>> queryCategoryDetailsByType(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String paymentMethod, String categoryId) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();

        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeeklyCategoryDetails(weekMonthYearBean.week(), categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid, paymentMethod); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.listCategoryDetailsByMonthCategory(weekMonthYearBeanyear, weekMonthYearBeanmonth, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid, paymentMethod);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.listCategoryDetailsByYear(weekMonthYearBeanyear, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid, paymentMethod); //指定年统计
        }
        return null;
    }

    /**
     * Its Double is totalAmount in showSingleDay: it gives the period label, it is divided to get
     * the average and it divides every percent. A zero or null value yields the empty chart.
     */
    public Observable<Double> queryPeriodTotal(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeekTotal(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.getTotalByMonth(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.getYearTotal(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * Takes categoryId, which holds primaryCategoryId, before statType. Its Double becomes
     * averageAmount in showDateRange and divides the slice ratios, so a zero result makes the
     * whole chart empty.
     */
    private Observable<Double> queryAverageTotal(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String categoryId) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();

        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.maxWeekTotal(weekMonthYearBean.week(), categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.getMaxCategoryTotalByMonth(weekMonthYearBeanyear, weekMonthYearBeanmonth, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.getMaxTotalByYear(weekMonthYearBean.year(), categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }

        return null;
    }

    /**
     * Its Double becomes averageAmount in showSingleDay and divides every slice ratio. A zero
     * value sends buildChartData to the empty branch.
     */
    private Observable<Double> queryCountTotal(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.observeMaxCategoryWeekTotal(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.getMaxMonthTotal(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.getMaxCategoryTotalByYear(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * 获取分类的总金额
     */
    private Observable<List<CategoryTotalDetail>> queryCategoryTotals(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String categoryId) {//指定时间范围内的分类统计
        // In showDateRange this list lands in buildChartData's memberBreakdown, so each of its
        // entries becomes a sub-item.
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();

        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getWeekCategoryTotals(weekMonthYearBean.week(), categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.listCategoryDayTotalsByMonth(weekMonthYearBeanyear, weekMonthYearBeanmonth, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.getCategoryTotalDetails(weekMonthYearBeanyear, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * paymentMethod here receives primaryCategoryId. The Double is totalAmount in showDateRange,
     * so a zero value yields the empty chart.
     */
    private Observable<Double> queryTotalAmount(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String paymentMethod) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.observeWeekCategoryTotal(weekMonthYearBean.week(), paymentMethod, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.getMonthExpensesTotal(weekMonthYearBeanyear, weekMonthYearBeanmonth, paymentMethod, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.yearTotal(weekMonthYearBeanyear, paymentMethod, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * Its Double is the balance argument in showDateRange, the divisor of each sub-item's ratio.
     */
    private Observable<Double> queryAmountByType(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy, String categoryId) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();

        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getMaxWeeklyAccount(weekMonthYearBean.week(), categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.maxMonthTotal(weekMonthYearBeanyear, weekMonthYearBeanmonth, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.getMaxAccountByCategory(weekMonthYearBeanyear, categoryId, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * Its Double is balance in showSingleDay, the divisor for each sub-item amount in
     * buildChartData.
     */
    public Observable<Double> queryBalance(WeekMonthYearBean weekMonthYearBean, String statType, String groupBy) {
        String uid = TallyDefaults.defaultId();
        String weekMonthYearBeanyear = weekMonthYearBean.year();
        String weekMonthYearBeanmonth = weekMonthYearBean.month();
        String[] familyDates = getPeriodRange();
        DetailRepository repository = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(groupBy)) {
            return repository.getMaxWeekTotalByCategoryType(weekMonthYearBean.week(), statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定周统计
        } else if ("month".equals(groupBy)) {
            return repository.getMaxMonthTotalByUser(weekMonthYearBeanyear, weekMonthYearBeanmonth, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid);  //指定月统计
        } else if ("year".equals(groupBy)) {
            return repository.observeMaxCategoryTypeTotal(weekMonthYearBeanyear, statType,
                    familyDates[0], familyDates[2], familyDates[1], familyDates[3], uid); //指定年统计
        }
        return null;
    }

    /**
     * Reads the inviter and invitee ids and their dates from FamilyManager.INSTANCE on every call,
     * so each query uses the values current when it is created. The dates are parsed to
     * millisecond values and stored as decimal strings.
     */
    private String[] getPeriodRange() {
        String startDate = FamilyManager.INSTANCE.getInviter();
        long startDateTime = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String endDate = FamilyManager.INSTANCE.getInvitee();
        long endDateTime = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());
        return new String[]{startDate, endDate, "" + startDateTime, "" + endDateTime};
    }

}
