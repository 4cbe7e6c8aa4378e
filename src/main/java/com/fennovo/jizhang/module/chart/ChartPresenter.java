/*
 * Builds the data for a chart screen by querying a detail repository for one week, month or year
 * of the current user's default book and folding the results into a ChartData2 for the view.
 * fetchData (a whole period) and fetchCategoryData (one subtype) each pick several loader
 * observables and combine them with Observable.zip. The combined values go to buildChartData,
 * which fills date buckets, ranked category items, label shares and a previous-period comparison.
 * The result reaches view.bindChartData, and on error a zero-filled fallback from the same builder
 * is delivered instead. Every observer is held in one CompositeDisposable that releaseObservers
 * empties.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.bean.AccountLabel;
import com.fennovo.jizhang.db.bean.CategoryTotalDetail;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.AppUtils2;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.MonthCycleUtil;
import com.fennovo.jizhang.utils.MoneyFormatter;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.disposables.CompositeDisposable;
import io.reactivex.functions.Function5;
import io.reactivex.observers.DisposableObserver;

import java.math.BigDecimal;
import java.util.ArrayList;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartPresenter implements ChartGroupView {
    /**
     * Collects the observer of every fetch so releaseObservers can cancel pending queries; once
     * this container is disposed, RxJava disposes any observer added afterwards straight away, so
     * fetches made after a release never reach the view.
     */
    CompositeDisposable disposables = new CompositeDisposable();

    /**
     * Receives every built ChartData2 through bindChartData, from successful zips and from the
     * error fallback alike.
     */
    ChartGroupPresenter view;

    public ChartPresenter(ChartGroupPresenter view) {
        this.view = view;
    }

    /**
     * Labels of one account for the current user and default book; fetchCategoryData zips them in
     * so buildChartData can split the subtype's records by label name.
     */
    private Observable<List<AccountLabel>> loadLabels(String accountId) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        return AccountApp.getDataManager(AccountApp.getInstance()).getLabelRepository()
                .observeAccountLabels(userId, bookId, accountId);
    }

    /**
     * Per-date totals for the period: the week query for "week", a day-by-day query across the
     * month cycle for "month", and a month-by-month query for "year".
     */
    private Observable<List<CategoryTotalDetail>> loadCategoryDetails(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.listCategoryTotalsByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            // a month may start on a custom day instead of the 1st
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            // Zero-pads the start day to two digits for the query, e.g. 5 becomes "05" and 15
            // stays "15".
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            // With a custom start day, the cycle year and month come from the cycle that
            // MonthCycleUtil.getCycleStartDate finds for the 1st of the month. With a start day of 1, the
            // calendar month and the cycle are the same.
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            // The query gets both the calendar year and month and the cycle's year and month
            // together with the padded start day, so it can cover a month that begins on a custom
            // day.
            return detailDao.getDailyCategoryTotals(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getMonthlyCategoryTotals(date.year(), label, userId, bookId);
        }
        // Any type other than week, month or year yields null; the fetch methods test for null
        // before zipping.
        return null;
    }

    /**
     * Issues the same DAO calls as loadCategoryDetails; fetchData zips its list in as the details,
     * which buildChartData keys by date, or by year-month for a year.
     */
    private Observable<List<CategoryTotalDetail>> loadCategoryTotals(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.listCategoryTotalsByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            // Same cycle handling as loadCategoryDetails: a start day above 1 moves the year and
            // month to the cycle that contains the 1st of the requested month.
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getDailyCategoryTotals(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getMonthlyCategoryTotals(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Like loadCategoryDetails, but narrowed to one subTypeName: its single records (records) for
     * the list of the category's page, or its per-date totals for the line.
     */
    private Observable<List<CategoryTotalDetail>> loadCategoryDetailsByType(
            WeekMonthYearBean date,
            String label,
            String type,
            String subTypeName,
            boolean records) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        // With records set, the single-record query receives an extra "account" argument;
        // otherwise the per-date totals query for the subtype runs.
        if ("week".equals(type)) {
            return records ? detailDao.observeCategoryTotalsByWeek(date.week(), subTypeName, userId, bookId, "account")
                    : detailDao.getWeekCategoryDetails(date.week(), subTypeName, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return records ? detailDao.observeCategoryDetails(year, month, cycleYear, cycleMonth, startDayText, subTypeName, userId, bookId, "account")
                    : detailDao.observeCategoryTotalsByDay(year, month, cycleYear, cycleMonth, startDayText, subTypeName, userId, bookId);
        } else if ("year".equals(type)) {
            return records ? detailDao.categoryDetailList(date.year(), subTypeName, userId, bookId, "account")
                    : detailDao.getYearCategoryTotals(date.year(), subTypeName, userId, bookId);
        }
        return null;
    }

    /**
     * Per-category totals for the current period; fetchData passes them to buildChartData as
     * categoryTotals, which feed the ranked top items and the category list, each share taken
     * against currentAmount.
     */
    private Observable<List<CategoryTotalDetail>> loadCategoryList(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getWeekCategoryTotalsByCategory(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getRangeCategoryTotals(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.observeCategoryTotalsByType(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * One total for the period, or null for an unknown type; fetchData zips it in as totalAmount,
     * the divisor of every ratio field.
     */
    public Observable<Double> loadSpendingTotal(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getAmountByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getTotal(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getTotalByYear(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Runs the same DAO queries as loadSpendingTotal; fetchCategoryData zips it in, and its value
     * reaches buildChartData as totalAmount.
     */
    private Observable<Double> loadCurrentAmount(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getAmountByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getTotal(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getTotalByYear(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Runs the same DAO queries as loadSpendingTotal; fetchCategoryData zips it in first, but the
     * zip function passes its value on to nothing.
     */
    private Observable<Double> loadSumAmount(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getAmountByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getTotal(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getTotalByYear(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Runs the same DAO queries as loadSpendingTotal; in fetchData its value becomes
     * currentAmount, so there the period total is both the divisor of percent and of ratio.
     */
    private Observable<Double> loadAmount(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getAmountByWeek(date.week(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            String year = date.year();
            String month = date.month();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getTotal(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.getTotalByYear(date.year(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Mirrors loadCategoryList for the period before the requested one (prevWeek, prevMonthYear
     * with prevMonth, prevYear), so the category ids line up for the growth check in
     * buildChartData.
     */
    private Observable<List<CategoryTotalDetail>> loadPreviousCategoryDetails(
            WeekMonthYearBean date,
            String label,
            String type) {
        String bookId = TallyDefaults.defaultId();
        String userId = UserManager.getUserId();
        DetailRepository detailDao = AccountApp.getDataManager(AccountApp.getInstance()).getDetailRepository();
        if ("week".equals(type)) {
            return detailDao.getWeekCategoryTotalsByCategory(date.prevWeek(), label, userId, bookId);
        }
        if ("month".equals(type)) {
            // The previous month's year comes from prevMonthYear, so a January request reads the
            // prior year's last month rather than the same year's.
            String year = date.prevMonthYear();
            String month = date.prevMonth();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            String startDayText = startDay < 10 ? "0" + startDay : String.valueOf(startDay);
            String cycleYear;
            String cycleMonth;
            if (startDay > 1) {
                Date cycleStart = MonthCycleUtil.INSTANCE.getCycleStartDate(DateUtils2.parseDateParts(year, month, "01").getTime(), startDay);
                cycleYear = DateUtils2.formatYear(cycleStart.getTime());
                cycleMonth = DateUtils2.formatMonth(cycleStart.getTime());
            } else {
                cycleYear = year;
                cycleMonth = month;
            }
            return detailDao.getRangeCategoryTotals(year, month, cycleYear, cycleMonth, startDayText, label, userId, bookId);
        } else if ("year".equals(type)) {
            return detailDao.observeCategoryTotalsByType(date.prevYear(), label, userId, bookId);
        }
        return null;
    }

    /**
     * Maps positions 0 to 5 to fixed resource ids and any other position to 0.
     */
    private int getIconResId(int position) {
        switch (position) {
            case 0:
                return 2131231765;
            case 1:
                return 2131231766;
            case 2:
                return 2131231767;
            case 3:
                return 2131231768;
            case 4:
                return 2131231769;
            case 5:
                return 2131231770;
            default:
                return 0;
        }
    }

    /**
     * Produces a full chart when both amounts are non-zero and both lists are present, and a
     * zero-filled chart otherwise. The fill flag (true for a subtype page) turns on the label
     * split and the named category titles.
     */
    private ChartData2 buildChartData(
            Double currentAmount,
            Double totalAmount,
            List<CategoryTotalDetail> previousCategories,
            List<CategoryTotalDetail> categoryTotals,
            List<CategoryTotalDetail> details,
            List<AccountLabel> labels,
            String type,
            WeekMonthYearBean date,
            boolean fill) {
        // Seven sample rows shown to non-VIP users; the values add up to 200 and the largest is
        // 80, the two divisors used for their percent and ratio.
        String[] names = new String[]{"#标签1", "#标签2", "#标签3", "#标签4", "#标签5", "#标签6", "#无标签"};
        double[] data = new double[]{80.0D, 40.0D, 30.0D, 20.0D, 10.0D, 10.0D, 10.0D};
        ChartData2 result = new ChartData2();
        // Zero amounts are refused here because every share below divides by currentAmount or
        // totalAmount, and BigDecimal.divide by zero throws.
        if (currentAmount != null
                && currentAmount.doubleValue() != 0.0D
                && totalAmount != null
                && totalAmount.doubleValue() != 0.0D
                && categoryTotals != null
                && details != null) {
            result.chartBeans = new ArrayList<>();
            result.periodLabel = MoneyFormatter.twoDecimalFormat.format(currentAmount);
            MoneyFormatter.twoDecimalFormat.format(totalAmount);
            // Placeholder values; dateText is overwritten with the largest bucket once the buckets
            // are filled.
            result.dateText = MoneyFormatter.twoDecimalFormat.format(0.0D);
            result.categoryName = "0";
            // Indexes the per-date totals by the same key the date items use; if two details share
            // a key, the later one replaces the earlier.
            Map<String, CategoryTotalDetail> detailMap = new HashMap<>();
            for (CategoryTotalDetail detail : details) {
                if ("year".equals(type)) {
                    detailMap.put(detail.getYearMonth(), detail);
                } else {
                    detailMap.put(detail.getDate(), detail);
                }
            }
            double maxValue = 0.0D;
            if ("week".equals(type)) {
                // A past week averages over 7 days; the current week averages over
                // getDayOfWeek(now) - 1 days, and a result of 0 falls back to 7. If getDayOfWeek
                // returns 4, the average is over 3 days.
                int dayCount = 7;
                if (DateUtils2.isSameWeekAsNow(date.getDate())) {
                    dayCount = DateUtils2.getDayOfWeek(System.currentTimeMillis()) - 1;
                }
                if (dayCount == 0) {
                    dayCount = 7;
                }
                // Average per day, rounded half up to two places: 100 over 3 days gives 33.33.
                result.balanceText = MoneyFormatter.flexDecimalFormat.format(
                        new BigDecimal(currentAmount.doubleValue()).divide(
                                new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
                // The same average as a long drops the fraction, so 33.33 becomes 33.
                result.timestamp = new BigDecimal(currentAmount.doubleValue()).divide(
                        new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).longValue();
                // One bean per date item of the week; a date with no detail still gets a bean, and
                // its null amount counts as 0 when finding the highest bucket.
                List<WeekMonthYearBean.DateItem> weeks = date.weekList();
                for (WeekMonthYearBean.DateItem dateItem : weeks) {
                    ChartData2.ChartBean bean = new ChartData2.ChartBean();
                    bean.weekY = dateItem.showDate;
                    bean.fillFrom(detailMap.get(dateItem.date));
                    bean.day = dateItem.day;
                    bean.month = dateItem.month;
                    bean.year = dateItem.year;
                    result.chartBeans.add(bean);
                    Double amount = bean.amount;
                    if (amount == null) {
                        amount = 0.0D;
                    }
                    if (maxValue < amount) {
                        maxValue = amount;
                    }
                }
            } else if ("month".equals(type)) {
                Date monthDate = date.getDate();
                // The divisor defaults to the calendar month's length. A custom start day switches
                // it to the cycle's length, or to the days elapsed plus one while the cycle is
                // still running; with a start day of 1, the current calendar month uses today's
                // day of month.
                int dayCount = DateUtils2.getMaxDayOfMonth(monthDate);
                int startDay = ReportPeriod.INSTANCE.getStartDay();
                if (startDay > 1) {
                    dayCount = MonthCycleUtil.INSTANCE.getMonthDays(monthDate.getTime(), startDay);
                    if (MonthCycleUtil.INSTANCE.isInCycle(monthDate, startDay)) {
                        dayCount = MonthCycleUtil.INSTANCE.getElapsedDays(System.currentTimeMillis(), startDay) + 1;
                    }
                } else if (DateUtils2.isSameMonthAsNow(monthDate) && DateUtils2.isSameYearAsNow(monthDate)) {
                    dayCount = DateUtils2.getDayOfMonth(System.currentTimeMillis());
                }
                // A cycle that starts on a custom day gets a range subtitle; calendar months get
                // an empty one.
                result.subtitle = startDay > 1
                        ? MonthCycleUtil.INSTANCE.formatCycleRange(monthDate, startDay)
                        : "";
                result.balanceText = MoneyFormatter.flexDecimalFormat.format(
                        new BigDecimal(currentAmount.doubleValue()).divide(
                                new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
                result.timestamp = new BigDecimal(currentAmount.doubleValue()).divide(
                        new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).longValue();
                // The month's date items come from the same start day, so bucket keys match the
                // dates in detailMap.
                List<WeekMonthYearBean.DateItem> months = date.monthList(ReportPeriod.INSTANCE.getStartDay());
                for (WeekMonthYearBean.DateItem dateItem : months) {
                    ChartData2.ChartBean bean = new ChartData2.ChartBean();
                    bean.monthY = dateItem.showDate;
                    CategoryTotalDetail detailItem = detailMap.get(dateItem.date);
                    bean.fillFrom(detailItem);
                    bean.day = dateItem.day;
                    bean.month = dateItem.month;
                    bean.year = dateItem.year;
                    result.chartBeans.add(bean);
                    double amount = bean.amount != null ? bean.amount.doubleValue() : 0.0D;
                    if (maxValue < amount) {
                        maxValue = amount;
                    }
                }
            } else if ("year".equals(type)) {
                // A past year averages over 12 months; the current year averages over
                // getMonthIndex(now) + 1, so an index of 2 divides by 3.
                int dayCount = 12;
                if (DateUtils2.isSameYearAsNow(date.getDate())) {
                    dayCount = DateUtils2.getMonthIndex(System.currentTimeMillis()) + 1;
                }
                result.balanceText = MoneyFormatter.flexDecimalFormat.format(
                        new BigDecimal(currentAmount.doubleValue()).divide(
                                new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).doubleValue());
                result.timestamp = new BigDecimal(currentAmount.doubleValue()).divide(
                        new BigDecimal(dayCount), 2, BigDecimal.ROUND_HALF_UP).longValue();
                List<WeekMonthYearBean.DateItem> years = date.yearList();
                for (WeekMonthYearBean.DateItem dateItem : years) {
                    ChartData2.ChartBean bean = new ChartData2.ChartBean();
                    bean.yearY = dateItem.showDate;
                    CategoryTotalDetail detailItem = detailMap.get(dateItem.date);
                    bean.fillFrom(detailItem);
                    bean.day = dateItem.day;
                    bean.month = dateItem.month;
                    bean.year = dateItem.year;
                    result.chartBeans.add(bean);
                    double amount = bean.amount != null ? bean.amount.doubleValue() : 0.0D;
                    if (maxValue < amount) {
                        maxValue = amount;
                    }
                }
            }
            // Stores the highest bucket amount, formatted to two places, for the chart's scale.
            result.dateText = MoneyFormatter.twoDecimalFormat.format(maxValue);
            result.topItems = new ArrayList<>();
            // With seven or more categories, the first five keep their names and the sixth starts
            // a "其它" item that absorbs all the rest. With exactly six, all six are listed by name,
            // because the merge branch needs more than six. Eight categories give five named items
            // and one item holding the sum of the last three.
            for (CategoryTotalDetail categoryTotal : categoryTotals) {
                ChartData2.AmountItem amountItem = new ChartData2.AmountItem();
                if (result.topItems.size() == 5 && categoryTotals.size() > 6) {
                    amountItem.name = "其它";
                    amountItem.amount = categoryTotal.total();
                    // Shares are rounded half up to three places: 25 of 80 gives 0.3125, stored as
                    // 0.313.
                    amountItem.ratio = BigDecimal.valueOf(amountItem.amount.doubleValue()).divide(
                            BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                } else if (result.topItems.size() > 5) {
                    // everything beyond the first five goes into the trailing "other" item
                    ChartData2.AmountItem topItem = result.topItems.get(result.topItems.size() - 1);
                    topItem.amount = topItem.amount + categoryTotal.total();
                    // The merged item's share is recomputed from its running sum after each
                    // addition, so it is never a sum of rounded shares.
                    topItem.ratio = BigDecimal.valueOf(topItem.amount.doubleValue()).divide(
                            BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    topItem.rank = 2131231770;
                    continue;
                } else {
                    amountItem.name = categoryTotal.category_name();
                    amountItem.amount = categoryTotal.total();
                    amountItem.ratio = BigDecimal.valueOf(amountItem.amount.doubleValue()).divide(
                            BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                }
                result.topItems.add(amountItem);
            }
            result.dayItems = new ArrayList<>();
            result.percentItems = new ArrayList<>();
            if (fill) {
                List<ChartData2.DayItem> items = new ArrayList<>();
                AccountLabel noneLabel = new AccountLabel();
                noneLabel.setName("无标签");
                // Every label row takes its icon, category name and ext id from the first category
                // total.
                String icon = categoryTotals.get(0).icon_name();
                String categoryName = categoryTotals.get(0).category_name();
                String extCid = categoryTotals.get(0).ext_cid();
                for (CategoryTotalDetail detail : categoryTotals) {
                    boolean matched = false;
                    if (labels != null && labels.size() > 0) {
                        // Reads a label name out of each record's remark and adds the record's
                        // total to each label with that exact name; records that match none go to
                        // the "无标签" bucket.
                        String name = AppUtils2.INSTANCE.extractRemarkName(detail.getRemarkName());
                        for (AccountLabel label : labels) {
                            if (label.getName().equals(name)) {
                                // Adds to the label objects the repository returned, in place, so
                                // each sum starts from the account value the label already
                                // carried.
                                label.setAccount(BigDecimal.valueOf(label.getAccount()).add(
                                        BigDecimal.valueOf(detail.getTotal())).doubleValue());
                                matched = true;
                            }
                        }
                    }
                    if (!matched) {
                        noneLabel.setAccount(BigDecimal.valueOf(noneLabel.getAccount()).add(
                                BigDecimal.valueOf(detail.getTotal())).doubleValue());
                    }
                }
                // The no-label bucket joins the list only when it holds money, so a period where
                // every record has a label shows no such row.
                if (noneLabel.getAccount() > 0.0D) {
                    if (labels == null) {
                        labels = new ArrayList<>();
                    }
                    labels.add(noneLabel);
                }
                if (labels != null && labels.size() > 0) {
                    // Sorts by account in descending order, so the largest label comes first in
                    // the day items and in the pie.
                    Collections.sort(labels, new Comparator<AccountLabel>() {
                        @Override
                        public int compare(AccountLabel label1, AccountLabel label2) {
                            return Double.compare(label2.getAccount(), label1.getAccount());
                        }
                    });
                    for (AccountLabel label : labels) {
                        ChartData2.DayItem dayItem = new ChartData2.DayItem();
                        dayItem.label = icon;
                        dayItem.name = categoryName;
                        dayItem.date = extCid;
                        dayItem.id = label.nameStr();
                        dayItem.amount = label.getAccount();
                        // percent is the label's share of currentAmount (the subtype sum on a
                        // category page), and ratio is its share of totalAmount.
                        dayItem.percent = BigDecimal.valueOf(dayItem.amount.doubleValue()).divide(
                                BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                        dayItem.ratio = BigDecimal.valueOf(dayItem.amount.doubleValue()).divide(
                                BigDecimal.valueOf(totalAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                        items.add(dayItem);
                    }
                }
                if (items.size() > 0) {
                    for (ChartData2.DayItem item : items) {
                        // Labels whose sum stayed at zero are dropped here, so they appear neither
                        // in the list nor in the pie.
                        if (item.amount > 0.0D) {
                            result.dayItems.add(item);
                        }
                    }
                }
                // Up to five labels go to the pie as they are; with six or more, the first five
                // stay and the rest merge into "#其他". Seven labels give five slices plus one slice
                // holding the sum of the sixth and seventh.
                int count = result.dayItems.size();
                if (count > 0) {
                    if (count < 6) {
                        for (int index = 0; index < count; index++) {
                            ChartData2.DayItem dayItem = result.dayItems.get(index);
                            ChartData2.PercentItem percentItem = new ChartData2.PercentItem();
                            percentItem.name = dayItem.id;
                            // amount holds the money amount and ratio the share of currentAmount,
                            // as getPercentText and the pie read them.
                            percentItem.amount = dayItem.amount;
                            percentItem.ratio = dayItem.percent;
                            getIconResId(index);
                            result.percentItems.add(percentItem);
                        }
                    } else {
                        for (int index = 0; index < 5; index++) {
                            ChartData2.DayItem dayItem = result.dayItems.get(index);
                            ChartData2.PercentItem percentItem = new ChartData2.PercentItem();
                            percentItem.name = dayItem.id;
                            percentItem.amount = dayItem.amount;
                            percentItem.ratio = dayItem.percent;
                            getIconResId(index);
                            result.percentItems.add(percentItem);
                        }
                        ChartData2.PercentItem percentItem = new ChartData2.PercentItem();
                        percentItem.name = "#其他";
                        percentItem.amount = 0.0D;
                        for (int index = 5; index < count; index++) {
                            percentItem.amount = result.dayItems.get(index).amount + percentItem.amount;
                        }
                        // The merged slice's share comes from its summed amount against
                        // currentAmount, rounded half up to three places.
                        percentItem.ratio = BigDecimal.valueOf(percentItem.amount.doubleValue()).divide(
                                BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                        result.percentItems.add(percentItem);
                    }
                }
            }
            // One list entry per category total, carrying its share of currentAmount (percent) and
            // of totalAmount (ratio). category_id goes into date, which the growth check matches
            // on.
            result.categoryItems = new ArrayList<>();
            for (CategoryTotalDetail categoryTotal : categoryTotals) {
                ChartData2.CategoryItem categoryItem = new ChartData2.CategoryItem();
                categoryItem.id = categoryTotal.client_id();
                categoryItem.amount = categoryTotal.total();
                categoryItem.percent = BigDecimal.valueOf(categoryItem.amount.doubleValue()).divide(
                        BigDecimal.valueOf(currentAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                categoryItem.ratio = BigDecimal.valueOf(categoryItem.amount.doubleValue()).divide(
                        BigDecimal.valueOf(totalAmount.doubleValue()), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                categoryTotal.category_type();
                categoryItem.icon = categoryTotal.icon_name();
                // On a subtype page the entry's name comes from getName applied to the category
                // name; otherwise the plain category name is used.
                if (fill) {
                    categoryItem.name = categoryTotal.getName(categoryTotal.category_name());
                } else {
                    categoryItem.name = categoryTotal.category_name();
                }
                categoryItem.date = categoryTotal.category_id();
                categoryItem.week = categoryTotal.getDateShow();
                categoryItem.year = categoryTotal.ext_cid();
                result.categoryItems.add(categoryItem);
            }
            if (previousCategories != null) {
                // mark categories that grew compared with the previous period
                for (CategoryTotalDetail prevCategory : previousCategories) {
                    String categoryId = prevCategory.category_id();
                    Double previousAmount = prevCategory.total();
                    if (result.categoryItems == null || result.categoryItems.isEmpty()) {
                        break;
                    }
                    for (ChartData2.CategoryItem categoryItem : result.categoryItems) {
                        // An entry is marked only when its category id matches and its current
                        // total is strictly above the previous one; equal totals stay unmarked.
                        if (categoryId.equals(categoryItem.date)
                                && previousAmount < categoryItem.amount) {
                            categoryItem.selected = true;
                        }
                    }
                }
            }
            // Non-VIP users on a subtype page see the sample rows in place of their own label
            // split; the pie items built above are kept.
            if (fill && !UserManager.isVip()) {
                result.dayItems = new ArrayList<>();
                for (int index = 0; index < 7; index++) {
                    ChartData2.DayItem sampleItem = new ChartData2.DayItem();
                    sampleItem.amount = data[index];
                    // percent is the sample's share of 200 and ratio its size against the largest
                    // value 80: the 80 row gives 0.4 and 1.0, and a 10 row gives 0.05 and 0.125.
                    sampleItem.percent = BigDecimal.valueOf(data[index]).divide(
                            BigDecimal.valueOf(200L), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    sampleItem.ratio = BigDecimal.valueOf(data[index]).divide(
                            BigDecimal.valueOf(80L), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                    sampleItem.label = "e_catering";
                    sampleItem.id = names[index];
                    result.dayItems.add(sampleItem);
                }
            }
            // The second argument comes from ChartFragment.subTypeFlag here, whereas the
            // zero-filled path always passes true.
            result.buildListItems(fill, ChartFragment.subTypeFlag);
            return result;
        }
        // Zero-filled path, used when an amount is null or zero, a list is missing, or an error
        // occurred: empty date buckets, "0.00" texts, and no category or pie items.
        result.chartBeans = new ArrayList<>();
        result.periodLabel = "0.00";
        result.balanceText = "0.00";
        result.categoryName = "0";
        if ("week".equals(type)) {
            date.getDate();
            List<WeekMonthYearBean.DateItem> weeks = date.weekList();
            for (WeekMonthYearBean.DateItem dateItem : weeks) {
                ChartData2.ChartBean bean = new ChartData2.ChartBean();
                bean.weekY = dateItem.showDate;
                bean.day = dateItem.day;
                bean.month = dateItem.month;
                bean.year = dateItem.year;
                result.chartBeans.add(bean);
            }
        } else if ("month".equals(type)) {
            Date monthDate = date.getDate();
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            // The cycle subtitle is kept even without data, so a custom month still shows its date
            // range.
            result.subtitle = startDay > 1
                    ? MonthCycleUtil.INSTANCE.formatCycleRange(monthDate, startDay)
                    : "";
            List<WeekMonthYearBean.DateItem> months = date.monthList(ReportPeriod.INSTANCE.getStartDay());
            for (WeekMonthYearBean.DateItem dateItem : months) {
                ChartData2.ChartBean bean = new ChartData2.ChartBean();
                bean.monthY = dateItem.showDate;
                bean.day = dateItem.day;
                bean.month = dateItem.month;
                bean.year = dateItem.year;
                result.chartBeans.add(bean);
            }
        } else if ("year".equals(type)) {
            date.getDate();
            List<WeekMonthYearBean.DateItem> years = date.yearList();
            for (WeekMonthYearBean.DateItem dateItem : years) {
                ChartData2.ChartBean bean = new ChartData2.ChartBean();
                bean.yearY = dateItem.showDate;
                bean.day = dateItem.day;
                bean.month = dateItem.month;
                bean.year = dateItem.year;
                result.chartBeans.add(bean);
            }
        }
        result.dayItems = new ArrayList<>();
        // Non-VIP users get the same seven sample rows here, whatever the fill flag.
        if (!UserManager.isVip()) {
            for (int index = 0; index < 7; index++) {
                ChartData2.DayItem sampleItem = new ChartData2.DayItem();
                sampleItem.amount = data[index];
                sampleItem.percent = BigDecimal.valueOf(data[index]).divide(
                        BigDecimal.valueOf(200L), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                sampleItem.ratio = BigDecimal.valueOf(data[index]).divide(
                        BigDecimal.valueOf(80L), 3, BigDecimal.ROUND_HALF_UP).doubleValue();
                sampleItem.label = "e_catering";
                sampleItem.id = names[index];
                result.dayItems.add(sampleItem);
            }
        }
        result.buildListItems(fill, true);
        return result;
    }

    @Override
    public void fetchData(WeekMonthYearBean date, String label, final String type) {
        // The five loaders are built eagerly; each returns null for an unknown type.
        Observable<Double> totalObservable = loadSpendingTotal(date, label, type);
        Observable<Double> amountObservable = loadAmount(date, label, type);
        Observable<List<CategoryTotalDetail>> categoryObservable = loadCategoryList(date, label, type);
        Observable<List<CategoryTotalDetail>> previousObservable = loadPreviousCategoryDetails(date, label, type);
        Observable<List<CategoryTotalDetail>> totalsObservable = loadCategoryTotals(date, label, type);
        // Every loader returns null for the same unknown types, so testing these three stops the
        // call before zip would be handed a null source.
        if (totalObservable == null || amountObservable == null || categoryObservable == null) {
            return;
        }
        // One observer per call, added to disposables so releaseObservers can cancel it.
        DisposableObserver<ChartData2> observer = new DisposableObserver<ChartData2>() {
            @Override
            public void onNext(@NonNull ChartData2 result) {
                // Disposing on the first result means later emissions from the source observables
                // never reach the view; each call binds one chart.
                dispose();
                ChartPresenter.this.view.bindChartData(result);
            }

            @Override
            public void onComplete() {
                dispose();
            }

            // On an error, the view gets the zero-filled chart of the same type and date, with
            // fill off, in place of stale data.
            @Override
            public void onError(@NonNull Throwable throwable) {
                dispose();
                timber.log.Timber.d("fetchData onError " + throwable.getMessage());
                ChartData2 result = ChartPresenter.this.buildChartData(
                        null, null, null, null, null, null, type, date, false);
                ChartPresenter.this.view.bindChartData(result);
            }
        };
        this.disposables.add(observer);
        // zip emits only after every source has emitted once and pairs the items in order. The
        // argument order decides which value becomes currentAmount (loadAmount) and which becomes
        // totalAmount (loadSpendingTotal).
        Observable.zip(amountObservable, totalObservable, previousObservable, categoryObservable, totalsObservable,
                new Function5<Double, Double, List<CategoryTotalDetail>, List<CategoryTotalDetail>, List<CategoryTotalDetail>, ChartData2>() {
                    @Override
                    public ChartData2 apply(@NonNull Double amount, @NonNull Double total,
                            @NonNull List<CategoryTotalDetail> previous, @NonNull List<CategoryTotalDetail> categories,
                            @NonNull List<CategoryTotalDetail> totals) throws Exception {
                        return ChartPresenter.this.buildChartData(amount, total, previous, categories, totals, null,
                                type, date, false);
                    }
                }).safeSubscribe(observer);
    }

    @Override
    public void releaseObservers(Context context) {
        this.disposables.dispose();
    }

    @Override
    public void fetchCategoryData(WeekMonthYearBean date, String label, String accountId, final String type, String category) {
        // Subtype page: the two amount loaders issue the same period query, and the subtype
        // queries supply the records and the per-date totals.
        Observable<Double> amountObservable = loadCurrentAmount(date, label, type);
        Observable<Double> totalObservable = loadSumAmount(date, label, type);
        Observable<List<CategoryTotalDetail>> categoryObservable = loadCategoryDetailsByType(date, label, type, category, true);
        Observable<List<CategoryTotalDetail>> totalsObservable = loadCategoryDetailsByType(date, label, type, category, false);
        Observable<List<AccountLabel>> labelsObservable = loadLabels(accountId);
        // Only the first three sources are tested; for an unknown type all four period loaders
        // return null together, so these three tests stop the call.
        if (amountObservable == null || totalObservable == null || categoryObservable == null) {
            return;
        }
        DisposableObserver<ChartData2> observer = new DisposableObserver<ChartData2>() {
            @Override
            public void onNext(@NonNull ChartData2 result) {
                dispose();
                ChartPresenter.this.view.bindChartData(result);
            }

            @Override
            public void onComplete() {
                dispose();
            }

            // Falls back to the zero-filled chart with fill on, so non-VIP users still see the
            // sample rows.
            @Override
            public void onError(@NonNull Throwable throwable) {
                dispose();
                timber.log.Timber.d("fetchData onError " + throwable.getMessage());
                ChartData2 result = ChartPresenter.this.buildChartData(
                        null, null, null, null, null, null, type, date, true);
                ChartPresenter.this.view.bindChartData(result);
            }
        };
        this.disposables.add(observer);
        // Here loadCurrentAmount becomes totalAmount; the subtype's records become categoryTotals,
        // its per-date totals the details, and their sum currentAmount. Reordering these arguments
        // changes every share.
        Observable.zip(totalObservable, amountObservable, categoryObservable, totalsObservable, labelsObservable,
                new Function5<Double, Double, List<CategoryTotalDetail>, List<CategoryTotalDetail>, List<AccountLabel>, ChartData2>() {
                    @Override
                    public ChartData2 apply(@NonNull Double sum, @NonNull Double amount,
                            @NonNull List<CategoryTotalDetail> details, @NonNull List<CategoryTotalDetail> totals,
                            @NonNull List<AccountLabel> labels) throws Exception {
                        // The header total, the day average and the line are the category's: its
                        // day totals and their sum (sum is the whole type's); the list its records.
                        double categorySum = 0.0D;
                        // Adds up the subtype's per-date totals; days of 12.5 and 7.5 give 20.0.
                        // An empty list leaves 0, which sends buildChartData to the zero-filled
                        // path.
                        for (CategoryTotalDetail day : totals) {
                            categorySum += day.getTotal();
                        }
                        return ChartPresenter.this.buildChartData(categorySum, amount, null, details, totals, labels,
                                type, date, true);
                    }
                }).safeSubscribe(observer);
    }
}
