/*
 * Builds a swipeable strip of chart pages, one per week, month or year period, and rebuilds it
 * whenever data or the selected transaction type changes. onActivityCreated calls reload, which
 * picks the expense or category query from the arguments, expands the repository's date list into
 * a continuous run of periods, and subscribes. The first list delivered goes to updateData, which
 * creates a ChartDetailFragment per period, installs a ChartPagerAdapter and selects a page by
 * title. The pages list, beans and selectedTitle are shared between these steps, and the observer
 * field keeps at most one query subscription live. EventBus events and visibility changes trigger
 * the same rebuild.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.viewpager.widget.ViewPager;

import com.google.android.material.tabs.TabLayout;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.base.adapter.SimpleFragmentPagerAdapter;
import com.fennovo.jizhang.common.user.UserStub;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.config.ValueHolder;
import com.fennovo.jizhang.db.bean.FirstOrLastDate;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.sound.SoundManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.BiFunction;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class ChartGroupFragment extends BaseAppJizhangFragment {

    /**
     * Date-type keys compared with equals against the "date_type" argument; formatTitle and both
     * loaders branch on them.
     */
    public static String WEEK_TYPE = "week";
    public static String MONTH_TYPE = "month";
    public static String YEAR_TYPE = "year";
    RecyclerIndicatorView indicatorView;
    ViewPager viewPager;
    IndicatorViewPager indicatorHelper;
    /**
     * Periods behind the current pages, in page order, so getCurrentBean can index them by pager
     * position; set in updateData.
     */
    List<WeekMonthYearBean> beans;
    /**
     * Shared page list: updateData clears and refills it in place, the ChartPagerAdapter holds
     * this same list object, and onPageSelected reads titles from it.
     */
    List<SimpleFragmentPagerAdapter.PageEntry> pages = new ArrayList<>();
    /**
     * Period to select after the next rebuild; selectPage prefers its title over selectedTitle,
     * and selectExpenses and selectIncome clear it.
     */
    WeekMonthYearBean currentBean;


    /**
     * The one live query subscription; both subscribe methods dispose the previous one before
     * replacing it, and onDestroy disposes what remains.
     */
    DisposableObserver observer;
    /**
     * Title of the page to reopen after a rebuild, seeded with the current period by
     * initSelectedTitle and updated on every page swipe.
     */
    String selectedTitle = "";
    /**
     * Read when results are delivered, so a change through selectExpenses or selectIncome affects
     * the next rebuild; overwritten from the "category_type" argument in onActivityCreated.
     */
    String transactionType = "expenses";

    /**
     * Returns the period passed by newDetailInstance, or null for instances made by newInstance or
     * with no arguments.
     */
    private WeekMonthYearBean getBean() {
        WeekMonthYearBean bean = null;
        if (getArguments() != null)
            bean = getArguments().getParcelable("bean");
        return bean;
    }

    /**
     * Bundle.getString yields null for an absent key, so for newInstance arguments this returns
     * null; the empty default applies only when there are no arguments at all.
     */
    private String getCategoryId() {
        String categoryId = "";
        if (getArguments() != null) {
            categoryId = getArguments().getString("categoryId");
        }
        return categoryId;
    }

    private String getCategoryType() {
        String categoryType = "";
        Bundle arguments = getArguments();

        if (arguments != null)
            categoryType = arguments.getString("category_type");
        return categoryType;
    }

    private String getCurrentFragmentTag() {
        String tag = "";
        if (getArguments() != null) {
            tag = getArguments().getString("currentFragmentTag");
        }
        return tag;
    }

    private String getDateType() {
        String dateType = "";
        Bundle arguments = getArguments();

        if (arguments != null)
            dateType = arguments.getString("date_type");
        return dateType;
    }

    /**
     * Like getCategoryId, this is null rather than empty for a fragment from newInstance, since
     * only newDetailInstance stores this key.
     */
    private String getExtCid() {
        String extCid = "";
        if (getArguments() != null) {
            extCid = getArguments().getString("extCid");
        }
        return extCid;
    }

    /**
     * False when the key is absent, so newInstance fragments always take the expense-chart path in
     * reload.
     */
    private boolean isSubType() {
        boolean result = false;
        if (getArguments() != null) {
            result = getArguments().getBoolean("subType");
        }
        return result;
    }

    /**
     * Turns a period into the tab title used both as the label and as the key for page lookup in
     * selectPage. Month titles depend on the configured start day, so changing that setting
     * changes which titles match. Returns "" for a null bean or an unrecognised type.
     */
    private String formatTitle(WeekMonthYearBean bean, String dateType) {
        if (bean == null)
            return "";

        if (WEEK_TYPE.equals(dateType)) {

            return bean.weekString();
        } else if (MONTH_TYPE.equals(dateType)) {
            return bean.monthString(ReportPeriod.INSTANCE.getStartDay());
        } else if (YEAR_TYPE.equals(dateType)) {
            return bean.yearString();
        }
        return "";
    }

    /**
     * Arguments for a drill-down view: the period to open first, plus the category and sub-type
     * flag that route reload to loadCategoryChart, and the ids passed on to each sub-type page.
     * The transaction type is stored under the "category_type" key.
     */
    public static ChartGroupFragment newDetailInstance(WeekMonthYearBean bean, String transactionType, String dateType, String categoryId, String extCid, String currentFragmentTag, boolean isSubType) {
        ChartGroupFragment fragment = new ChartGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_type", transactionType);
        bundle.putString("date_type", dateType);
        bundle.putParcelable("bean", bean);
        bundle.putString("categoryId", categoryId);
        bundle.putString("extCid", extCid);
        bundle.putString("currentFragmentTag", currentFragmentTag);
        bundle.putBoolean("subType", isSubType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Arguments for the top-level view: no bean, category or sub-type flag, so reload takes the
     * expense path and the initial page comes from initSelectedTitle.
     */
    public static ChartGroupFragment newInstance(String currentFragmentTag, String transactionType, String dateType) {
        ChartGroupFragment fragment = new ChartGroupFragment();
        Bundle bundle = new Bundle();
        bundle.putString("category_type", transactionType);
        bundle.putString("date_type", dateType);
        bundle.putString("currentFragmentTag", currentFragmentTag);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * A non-empty title from currentBean overrides selectedTitle, then the page with that title is
     * chosen without animation. If no page matches, the last page, the latest period, is shown.
     * updateData always supplies at least one page, so the fallback index is never negative when
     * called from there.
     */
    private void selectPage(ViewPager viewPager, List<SimpleFragmentPagerAdapter.PageEntry> pageEntries) {
        String title = formatTitle(currentBean, getDateType());
        if (!TextUtils.isEmpty(title)) {
            selectedTitle = title;
        }
        // The probe entry carries no fragment, so the lookup finds a page only if PageEntry
        // equality compares titles.
        int index = pageEntries.indexOf(new SimpleFragmentPagerAdapter.PageEntry(selectedTitle, null));
        if (index != -1)
            indicatorHelper.setCurrentItem(index, false);
        else {

            int i = pageEntries.size() - 1;
            indicatorHelper.setCurrentItem(i, false);
        }

    }

    /**
     * Computes the title of the period containing today, so the first rebuild opens on the current
     * week, month or year when no bean was passed.
     */
    private void initSelectedTitle() {
        Calendar instance = Calendar.getInstance();

        String week = DateUtils2.formatWeekOfYearCn(instance.getTimeInMillis());
        String year = DateUtils2.formatYear(instance);

        // days before the configured month start still belong to the previous month
        if (Integer.parseInt(DateUtils2.formatDay(System.currentTimeMillis()))
                < ReportPeriod.INSTANCE.getStartDay())
            instance.add(Calendar.MONTH, -1);

        // Example: with a start day of 10 and today the 5th, the calendar has already moved back
        // one month, so the title is that of the previous month's period. The week and year
        // strings were taken before the shift.
        String month = DateUtils2.formatMonth(instance);
        String day = DateUtils2.formatDay(instance.getTimeInMillis());
        selectedTitle = formatTitle(WeekMonthYearBean.WEEKS_CREATOR.create(instance.getTimeInMillis(), day, month, year, week), getDateType());
    }

    /**
     * The tag and pie flag are captured now; the category id, sub-type flag and transactionType
     * are read when the result arrives.
     */
    private void subscribeExpenseChart(Observable<List<WeekMonthYearBean>> dataSource, final String dateType) {
        final String currentFragmentTag = getCurrentFragmentTag();
        final boolean isPie = isPie();
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
        dataSource.subscribe(observer = new DisposableObserver<List<WeekMonthYearBean>>() {
            @Override
            public void onNext(@NonNull List<WeekMonthYearBean> weekMonthYearBeans) {
                // Disposing on the first list cancels the upstream, so later emissions are ignored
                // until reload subscribes again.
                dispose();
                updateData(weekMonthYearBeans, getCategoryId(), transactionType, dateType, currentFragmentTag, isSubType(), isPie);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                // A failed query still rebuilds the strip; updateData turns the null list into a
                // single page for today.
                updateData(null, getCategoryId(), transactionType, dateType, currentFragmentTag, isSubType(), isPie);

            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }

    /**
     * Queries are limited to the current user and the default book. The date_type argument must be
     * one of the three constants, as only those branches assign the stream.
     */
    private void loadExpenseChart() {

        String userId = UserManager.getUserId();
        String bookKey = TallyDefaults.defaultId();
        String dateType = getDateType();

        DetailRepository repo = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();

        Observable<List<WeekMonthYearBean>> monthsStream = null;


        if (WEEK_TYPE.equals(dateType)) {

            // Expands the weeks holding records into every week from the first to the last, so
            // empty weeks still get a page. Assumes the list is in ascending order, since the loop
            // only steps forward.
            monthsStream = repo
                    .listWeeksFromFirstToNow(userId, bookKey)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> dates) throws Exception {
                            if (dates == null || dates.isEmpty())
                                return dates;

                            Date startDateDB = dates.get(0).getDate();
                            Date endDateDB = dates.get(dates.size() - 1).getDate();


                            // setTime replaces the Monday set just before it, so generated entries
                            // keep the first record's weekday and advance in seven-day steps. Only
                            // hour, minute and second are zeroed.
                            Calendar startDate = Calendar.getInstance();
                            startDate.setFirstDayOfWeek(Calendar.MONDAY);
                            startDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            startDate.setMinimalDaysInFirstWeek(7);
                            startDate.setTime(startDateDB);
                            startDate.set(Calendar.HOUR_OF_DAY, 0);
                            startDate.set(Calendar.MINUTE, 0);
                            startDate.set(Calendar.SECOND, 0);

                            Calendar endDate = Calendar.getInstance();
                            endDate.setFirstDayOfWeek(Calendar.MONDAY);
                            endDate.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            endDate.setMinimalDaysInFirstWeek(7);
                            endDate.setTime(endDateDB);
                            endDate.set(Calendar.HOUR_OF_DAY, 0);
                            endDate.set(Calendar.MINUTE, 0);
                            endDate.set(Calendar.SECOND, 0);

                            List<WeekMonthYearBean> result = new ArrayList<>();

                            // Example: with records on a Wednesday and on the Friday two weeks
                            // later, and distinct week strings, the loop emits the first two
                            // Wednesdays, then stops on the third without adding it.
                            while (!DateUtils2.formatWeekOfYearCn(startDate.getTimeInMillis())
                                    .equals(
                                    DateUtils2.formatWeekOfYearCn(endDate.getTimeInMillis()))) {

                                Long time = startDate.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                startDate.add(Calendar.WEEK_OF_YEAR, 1);

                            }

                            // The loop stops on the last week without adding it, so this adds that
                            // final week.
                            Long time = startDate.getTimeInMillis();
                            String year = DateUtils2.formatYear(time);
                            String month = DateUtils2.formatMonth(time);
                            String day = DateUtils2.formatDay(time);
                            String date = DateUtils2.formatWeekOfYearCn(time);

                            result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                            return result;
                        }
                    });

        } else if (MONTH_TYPE.equals(dateType)) {

            // Zip pairs the first emission of each source: the date from getLastDate, used as the
            // range end, and the month list, of which only the first entry sets the start.
            monthsStream = Observable.zip(
                    repo.getLastDate(userId, bookKey),
                    repo
                            .listMonthsFromFirstToNow(userId, bookKey),

                    new BiFunction<FirstOrLastDate, List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(FirstOrLastDate lastDate, List<WeekMonthYearBean> dates) throws Exception {

                            if (dates == null || dates.isEmpty())
                                return dates;

                            // The configured first day of a reporting month; the start and end
                            // checks below both compare against it.
                            int endLimit = ReportPeriod.INSTANCE.getStartDay();

                            Date firstDate = dates.get(0).getDate();

                            Calendar startDate = Calendar.getInstance();
                            startDate.setTime(firstDate);

                            // A first record dated before the start day belongs to the period that
                            // began in the previous month. Example: with a start day of 10, a
                            // first record on 5 March moves the start to 5 February, inside the
                            // period opened on 10 February.
                            if (Integer.parseInt(DateUtils2.formatDay(startDate.getTimeInMillis())) < endLimit)
                                startDate.add(Calendar.MONTH, -1);

                            startDate.set(Calendar.HOUR_OF_DAY, 0);
                            startDate.set(Calendar.MINUTE, 0);
                            startDate.set(Calendar.SECOND, 0);


                            Calendar endDate = Calendar.getInstance();
                            endDate.setTimeInMillis(lastDate.getDate());
                            // The end date's day of month, saved before the time is zeroed,
                            // decides below whether its calendar month gets a page.
                            int lastDay = Integer.parseInt(DateUtils2.formatDay(endDate.getTimeInMillis()));

                            endDate.set(Calendar.HOUR_OF_DAY, 0);
                            endDate.set(Calendar.MINUTE, 0);
                            endDate.set(Calendar.SECOND, 0);


                            List<WeekMonthYearBean> result = new ArrayList<>();


                            // Emits one entry per calendar month until both the year and month
                            // strings match the end date; that month itself is left to the check
                            // below.
                            while (!DateUtils2.formatYear(startDate.getTimeInMillis()).equals(
                                    DateUtils2.formatYear(endDate.getTimeInMillis())) ||
                                    !DateUtils2.formatMonth(startDate.getTimeInMillis()).equals(
                                    DateUtils2.formatMonth(endDate.getTimeInMillis()))) {

                                Long time = startDate.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = "" + DateUtils2.getDayOfMonth(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                startDate.add(Calendar.MONTH, 1);
                            }

                            // The end month gets a page only when its day has reached the start
                            // day. Example: with a start day of 10, an end date of 7 June is still
                            // in the period opened on 10 May, so June is skipped; an end date of
                            // 15 June adds June.
                            if (lastDay >= endLimit) {

                                Long time = startDate.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = "" + DateUtils2.getDayOfMonth(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));
                            }

                            return result;
                        }
                    });


        } else if (YEAR_TYPE.equals(dateType)) {

            // Builds year entries from the repository's dates: each listed date whose year differs
            // from that of the last one becomes an entry, then one more entry is built from the
            // last date.
            monthsStream = repo
                    .getYearsList(userId, bookKey)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> dates) throws Exception {

                            if (dates == null || dates.isEmpty())
                                return dates;

                            // Start and end come from the first and last listed dates; of the end,
                            // only its day of month is used in a check below.
                            Date firstDate = dates.get(0).getDate();
                            Date endDate = dates.get(dates.size() - 1).getDate();


                            Calendar startCal = Calendar.getInstance();
                            startCal.setTime(firstDate);
                            startCal.set(Calendar.HOUR_OF_DAY, 0);
                            startCal.set(Calendar.MINUTE, 0);
                            startCal.set(Calendar.SECOND, 0);

                            Calendar endCal = Calendar.getInstance();
                            endCal.setTime(endDate);
                            int lastDay = Integer.parseInt(DateUtils2.formatDay(endCal.getTimeInMillis()));
                            endCal.set(Calendar.HOUR_OF_DAY, 0);
                            endCal.set(Calendar.MINUTE, 0);
                            endCal.set(Calendar.SECOND, 0);

                            List<WeekMonthYearBean> result = new ArrayList<>();
                            int i = 0;
                            int size = dates.size();

                            // Walks the list by index instead of adding calendar years: realStart
                            // moves to the next listed date after each entry and keeps its value
                            // once the index passes the end of the list.
                            long realStart = startCal.getTimeInMillis();
                            long realEnd = endCal.getTimeInMillis();
                            while (!DateUtils2.formatYear(realStart).equals(
                                    DateUtils2.formatYear(realEnd))) {

                                Long time = realStart;
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                realStart = ++i < size ? dates.get(i).getDate().getTime() : realStart;
                            }

                            {
                                // The year, month and day strings are taken from the last date
                                // before the shift below, so only the timestamp and the week
                                // string reflect the moved date.
                                Long time = endCal.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);


                                // Example: with a start day of 10 and a last date of 3 January,
                                // the timestamp moves to 3 February.
                                if (lastDay < ReportPeriod.INSTANCE.getStartDay()) {

                                    endCal.add(Calendar.MONTH, 1);
                                    time = endCal.getTimeInMillis();

                                }
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));
                            }

                            return result;
                        }
                    });
        }

        subscribeExpenseChart(monthsStream, dateType);
    }

    /**
     * Category variant: the category id and tag are captured at subscribe time, the pie flag is
     * always false, and an error only disposes, leaving the pages already shown in place.
     */
    private void subscribeCategoryChart(Observable<List<WeekMonthYearBean>> dataSource, final String dateType) {
        final String categoryId = getCategoryId();
        final String currentFragmentTag = getCurrentFragmentTag();

        if (observer != null) {
            observer.dispose();
            observer = null;
        }

        dataSource.subscribe(observer = new DisposableObserver<List<WeekMonthYearBean>>() {
            @Override
            public void onNext(@NonNull List<WeekMonthYearBean> list) {
                dispose();
                updateData(list, categoryId, transactionType, dateType, currentFragmentTag, isSubType(), false);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        });
    }

    /**
     * Same three date types as loadExpenseChart, with the queries filtered by the category id from
     * the arguments.
     */
    private void loadCategoryChart() {

        String userId = UserManager.getUserId();
        String bookKey = TallyDefaults.defaultId();
        String categoryId = getCategoryId();
        String dateType = getDateType();

        DetailRepository repo = AccountApp.getDatabase(AccountApp.getInstance()).getDetailRepository();
        Observable<List<WeekMonthYearBean>> monthsStream = null;


        if (WEEK_TYPE.equals(dateType)) {

            // Same weekly expansion as the expense chart, starting from the first week with
            // records in this category.
            monthsStream = repo
                    .getAllWeeksByCategoryId(categoryId, userId, bookKey)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> dates) throws Exception {
                            if (dates == null || dates.isEmpty())
                                return dates;

                            Date firstDate = dates.get(0).getDate();
                            Date endDate = dates.get(dates.size() - 1).getDate();


                            Calendar startCal = Calendar.getInstance();
                            startCal.setFirstDayOfWeek(Calendar.MONDAY);
                            startCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            startCal.setMinimalDaysInFirstWeek(7);
                            startCal.setTime(firstDate);
                            startCal.set(Calendar.HOUR_OF_DAY, 0);
                            startCal.set(Calendar.MINUTE, 0);
                            startCal.set(Calendar.SECOND, 0);

                            Calendar endCal = Calendar.getInstance();
                            endCal.setFirstDayOfWeek(Calendar.MONDAY);
                            endCal.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                            endCal.setMinimalDaysInFirstWeek(7);
                            endCal.setTime(endDate);
                            endCal.set(Calendar.HOUR_OF_DAY, 0);
                            endCal.set(Calendar.MINUTE, 0);
                            endCal.set(Calendar.SECOND, 0);

                            List<WeekMonthYearBean> result = new ArrayList<>();

                            while (!DateUtils2.formatWeekOfYearCn(startCal.getTimeInMillis())
                                    .equals(
                                            DateUtils2.formatWeekOfYearCn(endCal.getTimeInMillis())
                                    )
                                    ) {

                                Long time = startCal.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                startCal.add(Calendar.WEEK_OF_YEAR, 1);

                            }

                            Long time = startCal.getTimeInMillis();
                            String year = DateUtils2.formatYear(time);
                            String month = DateUtils2.formatMonth(time);
                            String day = DateUtils2.formatDay(time);
                            String date = DateUtils2.formatWeekOfYearCn(time);

                            result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                            return result;
                        }
                    });
        } else if (MONTH_TYPE.equals(dateType)) {

            // The range end comes from getLastDate, which takes no category id, while the start is
            // the first month listed for this category.
            monthsStream = Observable.zip(
                    repo.getLastDate(userId, bookKey),
                    repo
                            .listMonthsFromFirstToNowByCategory(userId, bookKey, categoryId),

                    new BiFunction<FirstOrLastDate, List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(FirstOrLastDate lastDate, List<WeekMonthYearBean> dates) throws Exception {
                            if (dates == null || dates.isEmpty())
                                return dates;

                            int endLimit = ReportPeriod.INSTANCE.getStartDay();

                            Date firstDate = dates.get(0).getDate();

                            Calendar startDate = Calendar.getInstance();
                            startDate.setTime(firstDate);

                            // Same start-day rule as the expense month branch: an earlier day
                            // moves the start back into the previous month's period.
                            if (Integer.parseInt(DateUtils2.formatDay(startDate.getTimeInMillis())) < endLimit)
                                startDate.add(Calendar.MONTH, -1);

                            startDate.set(Calendar.HOUR_OF_DAY, 0);
                            startDate.set(Calendar.MINUTE, 0);
                            startDate.set(Calendar.SECOND, 0);


                            Calendar endDate = Calendar.getInstance();
                            endDate.setTimeInMillis(lastDate.getDate());
                            int lastDay = Integer.parseInt(DateUtils2.formatDay(endDate.getTimeInMillis()));

                            endDate.set(Calendar.HOUR_OF_DAY, 0);
                            endDate.set(Calendar.MINUTE, 0);
                            endDate.set(Calendar.SECOND, 0);

                            List<WeekMonthYearBean> result = new ArrayList<>();

                            while (!DateUtils2.formatYear(startDate.getTimeInMillis()).equals(
                                    DateUtils2.formatYear(endDate.getTimeInMillis()))
                                    || !DateUtils2.formatMonth(startDate.getTimeInMillis()).equals(
                                    DateUtils2.formatMonth(endDate.getTimeInMillis()))) {

                                Long time = startDate.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                startDate.add(Calendar.MONTH, 1);
                            }

                            // The end month is included only when its day has reached the start
                            // day, as in the expense chart.
                            if (lastDay >= endLimit) {

                                Long time = startDate.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));
                            }


                            return result;
                        }
                    });


        } else if (YEAR_TYPE.equals(dateType)) {

            // Steps one calendar year at a time from the first to the last listed date, so years
            // without records still get a page.
            monthsStream = repo
                    .observeYearsFromFirstToNow(userId, categoryId, bookKey)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> dates) throws Exception {
                            if (dates == null || dates.isEmpty())
                                return dates;

                            Date firstDate = dates.get(0).getDate();
                            Date endDate = dates.get(dates.size() - 1).getDate();

                            Calendar startCal = Calendar.getInstance();
                            startCal.setTime(firstDate);
                            startCal.set(Calendar.HOUR_OF_DAY, 0);
                            startCal.set(Calendar.MINUTE, 0);
                            startCal.set(Calendar.SECOND, 0);

                            Calendar endCal = Calendar.getInstance();
                            endCal.setTime(endDate);
                            endCal.set(Calendar.HOUR_OF_DAY, 0);
                            endCal.set(Calendar.MINUTE, 0);
                            endCal.set(Calendar.SECOND, 0);

                            List<WeekMonthYearBean> result = new ArrayList<>();

                            while (!DateUtils2.formatYear(startCal.getTimeInMillis()).equals(
                                    DateUtils2.formatYear(endCal.getTimeInMillis()))) {

                                Long time = startCal.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                // Example: first and last dates in 2021 and 2023 give entries for
                                // 2021 and 2022 here, then the block below adds 2023.
                                startCal.add(Calendar.YEAR, 1);
                            }

                            {
                                Long time = startCal.getTimeInMillis();
                                String year = DateUtils2.formatYear(time);
                                String month = DateUtils2.formatMonth(time);
                                String day = DateUtils2.formatDay(time);
                                String date = DateUtils2.formatWeekOfYearCn(time);

                                result.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));

                                startCal.add(Calendar.YEAR, 1);
                            }

                            return result;
                        }
                    });
        }
        subscribeCategoryChart(monthsStream, dateType);
    }

    /**
     * Sub-type fragments chart a single category; all others chart every record of the current
     * type.
     */
    public void reload() {
        if (isSubType()) {
            loadCategoryChart();
        } else {
            loadExpenseChart();
        }
    }

    /**
     * Precondition: updateData must have run, since beans is null until then. The index matches
     * because pages and beans are built in the same order.
     */
    public WeekMonthYearBean getCurrentBean() {
        int currentItem = viewPager.getCurrentItem();
        return beans.get(currentItem);
    }

    /**
     * Stored in the arguments and set only through asPie.
     */
    public boolean isPie() {
        boolean result = false;
        if (getArguments() != null) {
            result = getArguments().getBoolean("isPie");
        }
        return result;
    }

    /**
     * Must be chained onto a factory method, because it writes into the arguments bundle those
     * create.
     */
    public ChartGroupFragment asPie() {
        getArguments().putBoolean("isPie", true);
        return this;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSelectedTitle();
        transactionType = getCategoryType();
        reload();
        currentBean = getBean();
    }

    @Override
    public void onAttach(Context context) {
        // Registered here and unregistered in onDestroy; each of the four event handlers below
        // rebuilds through reload.
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.exp_ftm_layout, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        // Disposes any query still pending so its result cannot rebuild pages after destruction.
        if (observer != null && !observer.isDisposed())
            observer.dispose();
    }

    /**
     * Each of these subscriber methods reruns the query on the main thread when an event of its
     * type is posted.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserStub event) {

        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueHolder event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleMarker event) {
        reload();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoolPair event) {
        reload();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onStop() {
        super.onStop();
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        // Wires the indicator to the pager. No adapter is set here; updateData installs a new one
        // on every rebuild.
        super.onViewCreated(view, savedInstanceState);

        indicatorView = view.findViewById(R.id.indicator);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);

        viewPager = view.findViewById(R.id.viewPager);

        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager());

        indicatorHelper = new IndicatorViewPager(indicatorView, viewPager);

        int colorItemTextNormal = ContextCompat.getColor(getContext(), com.fennovo.invoice.helper.R.color.item_text_color);
        int colorSelected = ContextCompat.getColor(getContext(), R.color.blue);


        // setColors receives the normal item text colour and blue for the selected tab.
        ChartTransitionListener transitionListener = new ChartTransitionListener();
        transitionListener.setColors(colorItemTextNormal, colorSelected);
        indicatorView.setOnTransitionListener(transitionListener);


        // Scroll bar drawn in black, one dp high.
        indicatorView.setScrollBar(new ChartScrollBar(getContext(), indicatorView, Color.BLACK, getResources().getDimensionPixelOffset(R.dimen.height_1dp)));


        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
                                              @Override
                                              public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
                                              }

                                              @Override
                                              public void onPageSelected(int position) {
                                                  // Remembers the swiped-to title so the next rebuild
                                                  // reopens the same period.
                                                  selectedTitle = pages.get(position).title;
                                              }

                                              @Override
                                              public void onPageScrollStateChanged(int state) {
                                              }
                                          }
        );

        indicatorHelper.setOnIndicatorItemClickListener((v, position) -> {
            // Plays the click sound on each tab tap; the listener returns false.
            SoundManager.playSoundIfEnabled(0, getContext());
            return false;
        });
    }

    /**
     * Rebuilds pages for expenses from the periods already loaded, without querying again.
     * Clearing currentBean makes selectPage fall back to the last viewed title.
     */
    public void selectExpenses() {
        currentBean = null;
        transactionType = "expenses";
        updateData(beans, getCategoryId(), "expenses", getDateType(), getCurrentFragmentTag(), isSubType(), isPie());
    }

    /**
     * Income counterpart of selectExpenses.
     */
    public void selectIncome() {
        currentBean = null;
        transactionType = "income";
        updateData(beans, getCategoryId(), "income", getDateType(), getCurrentFragmentTag(), isSubType(), isPie());
    }

    public void updateData(@NonNull List<WeekMonthYearBean> dates
            , String categoryId, String transactionType, String dateType
            , String currentFragmentTag, boolean isSubType, boolean isPie) {

        // Null arrives from onError, or from selectExpenses and selectIncome before any data has
        // loaded.
        if (dates == null || dates.isEmpty()) {
            dates = new ArrayList<>();
            // no records: show a single page for the current date

            Long time = System.currentTimeMillis();
            String year = DateUtils2.formatYear(time);
            String month = DateUtils2.formatMonth(time);
            String day = DateUtils2.formatDay(time);
            String date = DateUtils2.formatWeekOfYearCn(time);

            dates.add(WeekMonthYearBean.WEEKS_CREATOR.create(time, day, month, year, date));
        }


        // Cleared in place while the previous adapter still holds this same list, so a new adapter
        // is always set below.
        pages.clear();
        String extCid = getExtCid();
        // beans becomes the same list the pages come from, keeping pager positions and
        // getCurrentBean aligned.
        beans = dates;
        for (WeekMonthYearBean bean : dates) {

            // Sub-type pages receive the category id and extCid; top-level pages receive the pie
            // flag instead.
            ChartDetailFragment fragment = isSubType ?
                    ChartDetailFragment.newSubTypeInstance(bean, categoryId, extCid, currentFragmentTag, transactionType, dateType) :
                    ChartDetailFragment.newInstance(bean, transactionType, dateType, currentFragmentTag, isPie);


            String title = formatTitle(bean, dateType);

            SimpleFragmentPagerAdapter.PageEntry pageEntry = new SimpleFragmentPagerAdapter.PageEntry(title, fragment);
            pages.add(pageEntry);
        }

//setupTabs
        SimpleFragmentPagerAdapter pagerAdapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), pages);
        // A fresh adapter over the rebuilt list replaces the previous one on every rebuild.
        indicatorHelper.setAdapter(
                new ChartPagerAdapter(getChildFragmentManager(), pages)
        );


        // Selection runs after the adapter is set, so the chosen index refers to the new pages.
        selectPage(viewPager, pages);

    }

    /**
     * activityCreated, from the base fragment, keeps this from rebuilding before onActivityCreated
     * has run. Becoming visible rebuilds pages for the current transaction type from the loaded
     * periods.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && activityCreated) {
            if (transactionType.equals("income"))
                selectIncome();
            else
                selectExpenses();
        }
    }

    /**
     * Feeds the indicator pager from the shared page list: tab views show each entry's title and
     * pages return the fragment built in updateData.
     */
    private class ChartPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {


        List<SimpleFragmentPagerAdapter.PageEntry> entries;

        public ChartPagerAdapter(FragmentManager fragmentManager, List<SimpleFragmentPagerAdapter.PageEntry> entries) {
            super(fragmentManager);
            this.entries = entries;
        }

        @Override
        public int getCount() {
            // Yields zero pages when no list was given.
            return entries == null ? 0 : entries.size();
        }

        @Override
        public View getViewForTab(int position, View convertView, ViewGroup viewGroup) {
            // Inflates a tab view only when none is recycled; the title is reset on every call, so
            // a reused view shows the right period.
            if (convertView == null) {
                convertView = LayoutInflater.from(ChartGroupFragment.this.getContext()).inflate(R.layout.exp_ftm_layout_tab_item, viewGroup, false);
            }
            ((TextView)convertView.findViewById(R.id.title)).setText(entries.get(position).title);
            return convertView;
        }

        @Override
        public Fragment getFragmentForPage(int position) {
            return entries.get(position).fragment;
        }
    }
}
