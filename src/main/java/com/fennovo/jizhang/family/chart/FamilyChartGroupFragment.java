/*
 * Shows a swipeable strip of week, month or year tabs for the family ledger chart, with one child
 * chart page per period. After the activity is created, refreshChart uses the subType argument to
 * choose the overall query or the per-category query. The query is bounded by the inviter and
 * invitee names and join times from FamilyManager, and each result is widened into an unbroken run
 * of periods from its first date to its last. A single shared observer hands the list to
 * populatePages, which builds one FamilyChartDetailFragment per period, installs a fresh adapter
 * and selects a tab by label. EventBus events, visibility changes and the expense/income toggles
 * rebuild the pages, and selectedLabel carries the chosen period across rebuilds.
 */
package com.fennovo.jizhang.family.chart;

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
import com.fennovo.jizhang.base.adapter.SimpleFragmentPagerAdapter;
import com.fennovo.jizhang.common.user.UserStub;
import com.fennovo.jizhang.config.ValueHolder;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.BoolPair;
import com.fennovo.jizhang.event.SimpleMarker;
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment;
import com.fennovo.jizhang.family.main.MainPageStub;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.chart.ChartScrollBar;
import com.fennovo.jizhang.module.chart.ChartTransitionListener;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.sound.SoundManager;
import com.shizhefei.view.indicator.IndicatorViewPager;
import com.shizhefei.view.indicator.RecyclerIndicatorView;

import io.reactivex.Observable;
import io.reactivex.annotations.NonNull;
import io.reactivex.functions.Function;
import io.reactivex.observers.DisposableObserver;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class FamilyChartGroupFragment extends FamilyAppletBaseFragment {

    /**
     * Date-type keys compared with the "date_type" argument by formatLabel and by both loaders;
     * formatLabel returns an empty label for any other value.
     */
    public static String weekType = "week";
    public static String monthType = "month";
    public static String yearType = "year";

    /**
     * Set in onViewCreated, along with indicatorViewPager and viewPager below; populatePages uses
     * them, so pages can only be built once the view exists.
     */
    RecyclerIndicatorView indicatorView;

    IndicatorViewPager indicatorViewPager;

    ViewPager viewPager;

    /**
     * This list is shared by reference with each ChartPagerAdapter; populatePages clears and
     * refills this same list instead of replacing it.
     */
    List<SimpleFragmentPagerAdapter.PageEntry> pages = new ArrayList<>();

    /**
     * Label of the period to show after a rebuild. It is seeded with the current period, then
     * updated by page swipes and by selectCurrentPage.
     */
    String selectedLabel = "";

    /**
     * Holds "expenses" or "income" after either toggle and is first taken from the category_type
     * argument. The observers read this field when a result arrives, not when they subscribe.
     */
    String chartType = "expenses";

    /**
     * Period taken from the "bean" argument; while set, selectCurrentPage prefers its label over
     * selectedLabel, and the expense/income toggles clear it.
     */
    WeekMonthYearBean selectedBean;

    /**
     * Last list given to populatePages, kept so the toggles and visibility changes can rebuild the
     * pages without querying again.
     */
    List<WeekMonthYearBean> beans;

    /**
     * The one in-flight subscription; both subscribe methods dispose it before creating a new one,
     * so an older load cannot overwrite newer pages.
     */
    DisposableObserver observer;


    /**
     * Supplies the indicator library with a tab view and a prebuilt fragment for each PageEntry of
     * the list passed at construction.
     */
    private class ChartPagerAdapter extends IndicatorViewPager.IndicatorFragmentPagerAdapter {

        List<SimpleFragmentPagerAdapter.PageEntry> pages;

        public ChartPagerAdapter(FragmentManager fm, List<SimpleFragmentPagerAdapter.PageEntry> pages) {
            super(fm);
            this.pages = pages;
        }

        // Page count
        @Override
        public int getCount() {
            // A null list counts as zero pages rather than failing.
            return pages == null ? 0 : pages.size();
        }


        // Tab view for the given position
        @Override
        public View getViewForTab(int position, View convertView, ViewGroup container) {
            // Inflates a tab view only when the indicator has none to recycle. The title is set on
            // every call because a reused view still shows another page's text.
            if (convertView == null) {
                convertView = LayoutInflater.from(FamilyChartGroupFragment.this.getContext()).
                        inflate(R.layout.tab_date_chart, container, false);
            }
            TextView text = convertView.findViewById(R.id.text);
            text.setText(pages.get(position).title);
            return convertView;
        }



        // Fragment for the given page
        @Override
        public Fragment getFragmentForPage(int position) {
            // Returns the fragment created in populatePages rather than building a new one, so
            // each page keeps the arguments chosen there.
            return pages.get(position).fragment;
        }
    }

    /**
     * Null when there are no arguments or no "bean" entry, which leaves selectCurrentPage to rely
     * on selectedLabel.
     */
    private WeekMonthYearBean getBeanArgument() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    /**
     * Gives "" only when the fragment has no arguments at all. With arguments but no "categoryId"
     * key, Bundle.getString returns null, as it does for fragments made by newTagInstance.
     */
    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId");
        }
        return "";
    }


    private String getCategoryName() {
        Bundle args = getArguments();
        return args != null ? args.getString("categoryName") : "";
    }


    /**
     * Read into chartType in onActivityCreated, so it sets whether expenses or income are shown
     * first.
     */
    private String getCategoryType() {
        Bundle args = getArguments();
        return args != null ? args.getString("category_type") : "";
    }

    private String getCurrentFragmentTag() {
        if (getArguments() != null) {
            return getArguments().getString("currentFragmentTag");
        }
        return "";
    }

    /**
     * Chooses the week, month or year branch in both loaders and in formatLabel.
     */
    private String getDateType() {
        Bundle args = getArguments();
        return args != null ? args.getString("date_type") : "";
    }

    /**
     * Chooses the category-filtered loader in refreshChart and the sub-type page factory in
     * populatePages; false when unset.
     */
    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    /**
     * Maps a period to its tab text for the given date type. A null bean or an unrecognized type
     * gives "", which selectCurrentPage treats as having no preference. Tabs and lookup targets
     * are labelled by this same method, so their strings can be compared directly.
     */
    private String formatLabel(WeekMonthYearBean bean, String dateType) {
        String select = "";
        if (bean == null) return select;
        if (weekType.equals(dateType)) {
            select = bean.weekString();
        } else if (monthType.equals(dateType)) {
            select = bean.monthString();
        } else if (yearType.equals(dateType)) {
            select = bean.yearString();
        }
        return select;
    }


    /**
     * Returns {inviter, invitee, inviterDate, inviteeDate}, with both dates as epoch milliseconds
     * in string form. Callers reorder the entries as inviter, inviter date, invitee, invitee date
     * when they pass them to the repository.
     */
    private String[] getTimeRange(){
        String inviter = FamilyManager.INSTANCE.getInviter();
        long inviterDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviterDate());
        String invitee = FamilyManager.INSTANCE.getInvitee();
        long inviteeDate = DateUtils2.parseDateTimeToMillis(FamilyManager.INSTANCE.getInviteeDate());
        return new String[]{inviter, invitee, inviterDate + "", inviteeDate + ""};
    }

    /**
     * Builds the full argument bundle: category_type becomes the initial chartType, and subType
     * switches to the per-category queries and pages. No "isPie" key is stored, so isPie() returns
     * false for fragments made here.
     */
    public static FamilyChartGroupFragment newInstance(WeekMonthYearBean bean,
                                                       String category_type,
                                                       String date_type,
                                                       String categoryId,
                                                       String currentFragmentTag,
                                                       boolean subType,
                                                       String categoryName) {
        FamilyChartGroupFragment fragment = new FamilyChartGroupFragment();
        Bundle args = new Bundle();
        args.putString("category_type", category_type);
        args.putString("date_type", date_type);
        args.putParcelable("bean", bean);
        args.putString("categoryId", categoryId);
        args.putString("currentFragmentTag", currentFragmentTag);
        args.putBoolean("subType", subType);
        args.putString("categoryName", categoryName);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * A lighter factory that stores no bean, category or subType, so those getters fall back to
     * null or false. Note that the filterTimeConfig value is stored under category_type and
     * therefore becomes the initial chartType.
     */
    public static FamilyChartGroupFragment newTagInstance(String currentFragmentTag,
                                                          String filterTimeConfig,
                                                          String date_type) {
        FamilyChartGroupFragment fragment = new FamilyChartGroupFragment();
        Bundle args = new Bundle();
        args.putString("category_type", filterTimeConfig);
        args.putString("date_type", date_type);
        args.putString("currentFragmentTag", currentFragmentTag);
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Chooses the tab after the pages change. The label of selectedBean wins when it formats to
     * something non-empty; otherwise the remembered selectedLabel is used.
     */
    private void selectCurrentPage(ViewPager viewPager, List<SimpleFragmentPagerAdapter.PageEntry> pages) {
        String targetLabel = formatLabel(selectedBean, getDateType());
        if (!TextUtils.isEmpty(targetLabel)) {
            selectedLabel = targetLabel;
        }
        // The probe entry carries only the label and a null fragment, so finding a match depends
        // on how PageEntry compares entries.
        int index = pages.indexOf(new SimpleFragmentPagerAdapter.PageEntry(selectedLabel, null));
        if (index != -1) {
            // Passing false switches straight to the tab with no scroll animation.
            indicatorViewPager.setCurrentItem(index, false);
        } else {
            // With no match, the last page is shown, which after the loaders' expansion is the
            // latest period. For example, tabs for weeks 10 to 12 and a label for week 9 select
            // week 12.
            index = pages.size() - 1;
            indicatorViewPager.setCurrentItem(index, false);
        }
    }

    /**
     * Seeds selectedLabel with the period containing the current moment, so the first load opens
     * on the current week, month or year when that period is among the pages.
     */
    private void initSelectedLabel() {
        Calendar calendar = Calendar.getInstance();
        String year = DateUtils2.formatYear(calendar);
        String month = DateUtils2.formatMonth(calendar);
        String week = DateUtils2.formatWeekOfYearCn(calendar.getTimeInMillis());
        String day = DateUtils2.formatDay(calendar.getTimeInMillis());
        WeekMonthYearBean currentWeekMonthYear = WeekMonthYearBean.WEEKS_CREATOR.create(
                calendar.getTimeInMillis(),
                day, month, year, week);
        selectedLabel = formatLabel(currentWeekMonthYear, getDateType());
    }


    /**
     * Queries period summaries for the ledger named by TallyDefaults.defaultId() within the
     * inviter and invitee bounds. It then fills any gaps so that every period from the first
     * result to the last gets a tab. Each branch treats element 0 as the earliest period and the
     * last element as the latest.
     */
    private void loadChartData() {

        String[] range = getTimeRange();
        Observable<List<WeekMonthYearBean>> observable = null;
        String dateType = getDateType();
        DetailRepository repo = AccountApp.accountComponent(AccountApp.getInstance()).getDetailRepository();
        String ledgerId = TallyDefaults.defaultId();
        // Each query result is expanded into one entry per period between its first and last date
        if (weekType.equals(dateType)) {
            observable = repo.getWeekSummaries(range[0], range[2], range[1], range[3], ledgerId).map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                @Override
                public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {
                    // A null or empty result passes through unchanged; populatePages turns it into
                    // a single page for the current moment.
                    List<WeekMonthYearBean> resultBeans = bean;
                    if (bean != null && !bean.isEmpty()) {
                        Date minDate = bean.get(0).getDate();
                        Date maxDate = bean.get(bean.size() - 1).getDate();
                        Calendar min = Calendar.getInstance();
                        // The week-start and minimal-days settings persist across setTime, but the
                        // DAY_OF_WEEK value set here is replaced once setTime loads the first
                        // result's instant.
                        min.setFirstDayOfWeek(Calendar.MONDAY);
                        min.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        min.setMinimalDaysInFirstWeek(Calendar.SATURDAY);
                        min.setTime(minDate);
                        // Clearing hour, minute and second puts every generated timestamp at the
                        // start of its day; milliseconds are left as they were.
                        min.set(Calendar.HOUR_OF_DAY, 0);
                        min.set(Calendar.MINUTE, 0);
                        min.set(Calendar.SECOND, 0);

                        Calendar max = Calendar.getInstance();
                        max.setFirstDayOfWeek(Calendar.MONDAY);
                        max.set(Calendar.DAY_OF_WEEK, Calendar.MONDAY);
                        max.setMinimalDaysInFirstWeek(Calendar.SATURDAY);
                        max.setTime(maxDate);
                        max.set(Calendar.HOUR_OF_DAY, 0);
                        max.set(Calendar.MINUTE, 0);
                        max.set(Calendar.SECOND, 0);
                        List<WeekMonthYearBean> list = new ArrayList<>();
                        // Steps one week at a time until the cursor's week string equals the last
                        // result's. For example, a first result in week 10 and a last in week 12
                        // give weeks 10 and 11 here and week 12 after the loop, three entries. The
                        // stop test compares text, so it relies on formatWeekOfYearCn giving equal
                        // strings for the same week.
                        while (!DateUtils2.formatWeekOfYearCn(min.getTimeInMillis()).equals(
                                DateUtils2.formatWeekOfYearCn(max.getTimeInMillis())
                        )) {
                            long timeMills = min.getTimeInMillis();
                            String year = DateUtils2.formatYear(timeMills);
                            String month = DateUtils2.formatMonth(timeMills);
                            String day = DateUtils2.formatDay(timeMills);
                            String week = DateUtils2.formatWeekOfYearCn(timeMills);
                            WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                    timeMills,
                                    day, month, year, week);
                            list.add(wmy);
                            // Adding one WEEK_OF_YEAR moves the instant forward seven days and
                            // keeps the day of the week.
                            min.add(Calendar.WEEK_OF_YEAR, 1);
                        }
                        // The loop stops before emitting the final period, so it is added here.
                        // This also means a result covering a single period still yields exactly
                        // one entry.
                        long timeMills = min.getTimeInMillis();
                        String year = DateUtils2.formatYear(timeMills);
                        String month = DateUtils2.formatMonth(timeMills);
                        String day = DateUtils2.formatDay(timeMills);
                        String week = DateUtils2.formatWeekOfYearCn(timeMills);
                        WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                timeMills,
                                day, month, year, week);
                        list.add(wmy);
                        resultBeans = list;
                    }
                    return resultBeans;
                }
            });
        } else if (monthType.equals(dateType)) {
            observable = repo.getMonthSummaries(range[0], range[2], range[1], range[3], ledgerId)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {
                            if (bean != null && !bean.isEmpty()) {
                                Date minDate = bean.get(0).getDate();
                                Date maxDate = bean.get(bean.size() - 1).getDate();
                                Calendar min = Calendar.getInstance();
                                min.setTime(minDate);
                                min.set(Calendar.HOUR_OF_DAY, 0);
                                min.set(Calendar.MINUTE, 0);
                                min.set(Calendar.SECOND, 0);

                                Calendar max = Calendar.getInstance();
                                max.setTime(maxDate);
                                max.set(Calendar.HOUR_OF_DAY, 0);
                                max.set(Calendar.MINUTE, 0);
                                max.set(Calendar.SECOND, 0);
                                List<WeekMonthYearBean> list = new ArrayList<>();
                                // Continues until both the year and the month strings match the
                                // last result; checking the year keeps the same month of different
                                // years apart. For example, a first result in November and a last
                                // in the following February yield November, December and January
                                // here, then February after the loop.
                                while (!(DateUtils2.formatYear(min.getTimeInMillis()).equals(
                                        DateUtils2.formatYear(max.getTimeInMillis())) &&
                                        DateUtils2.formatMonth(min.getTimeInMillis()).equals(
                                                DateUtils2.formatMonth(max.getTimeInMillis())))) {
                                    long timeMills = min.getTimeInMillis();
                                    String year = DateUtils2.formatYear(timeMills);
                                    String month = DateUtils2.formatMonth(timeMills);
                                    String day = DateUtils2.formatDay(timeMills);
                                    String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                    WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                            timeMills,
                                            day, month, year, week);
                                    list.add(wmy);
                                    // Calendar.add clamps the day: from the 31st, the next step
                                    // lands on the last day of a shorter month, and later steps
                                    // keep that smaller day. Every month is still visited once.
                                    min.add(Calendar.MONTH, 1);
                                }
                                long timeMills = min.getTimeInMillis();
                                String year = DateUtils2.formatYear(timeMills);
                                String month = DateUtils2.formatMonth(timeMills);
                                String day = DateUtils2.formatDay(timeMills);
                                String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                        timeMills,
                                        day, month, year, week);
                                list.add(wmy);
                                min.add(Calendar.MONTH, 1);
                                return list;
                            }
                            // A null or empty result is returned as it came, leaving populatePages
                            // to supply the current-period page.
                            return bean;
                        }
                    });
        } else if (yearType.equals(dateType)) {
            observable = repo.getYearsList(range[0], range[2], range[1], range[3], ledgerId)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {

                            List<WeekMonthYearBean> resultBeans = bean;
                            if (bean != null && !bean.isEmpty()) {
                                Date minDate = bean.get(0).getDate();
                                Date maxDate = bean.get(bean.size() - 1).getDate();
                                Calendar min = Calendar.getInstance();
                                min.setTime(minDate);
                                min.set(Calendar.HOUR_OF_DAY, 0);
                                min.set(Calendar.MINUTE, 0);
                                min.set(Calendar.SECOND, 0);

                                Calendar max = Calendar.getInstance();
                                max.setTime(maxDate);
                                max.set(Calendar.HOUR_OF_DAY, 0);
                                max.set(Calendar.MINUTE, 0);
                                max.set(Calendar.SECOND, 0);
                                List<WeekMonthYearBean> list = new ArrayList<>();
                                // Only the year strings are compared. A first result in year N and
                                // a last in year N+2 give N and N+1 in the loop and N+2
                                // afterwards.
                                while (!(DateUtils2.formatYear(min.getTimeInMillis()).equals(
                                        DateUtils2.formatYear(max.getTimeInMillis())))) {
                                    long timeMills = min.getTimeInMillis();
                                    String year = DateUtils2.formatYear(timeMills);
                                    String month = DateUtils2.formatMonth(timeMills);
                                    String day = DateUtils2.formatDay(timeMills);
                                    String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                    WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                            timeMills,
                                            day, month, year, week);
                                    list.add(wmy);
                                    // Adding a year from February 29 lands on February 28, but the
                                    // year still advances by exactly one.
                                    min.add(Calendar.YEAR, 1);
                                }
                                long timeMills = min.getTimeInMillis();
                                String year = DateUtils2.formatYear(timeMills);
                                String month = DateUtils2.formatMonth(timeMills);
                                String day = DateUtils2.formatDay(timeMills);
                                String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                        timeMills,
                                        day, month, year, week);
                                list.add(wmy);
                                min.add(Calendar.YEAR, 1);
                                resultBeans = list;
                            }
                            return resultBeans;
                        }
                    });
        }
        subscribeChartData(observable, dateType);
    }


    /**
     * Performs the same gap-filling expansion as loadChartData, with each query also filtered by
     * the categoryId argument. The results go to subscribeCategoryChartData, which passes the
     * category on to the sub-type pages.
     */
    private void loadCategoryChartData() {

        String[] range = getTimeRange();
        Observable<List<WeekMonthYearBean>> observable = null;
        String queryCategoryId = getCategoryId();
        String dateType = getDateType();

        DetailRepository repo = AccountApp.accountComponent(AccountApp.getInstance()).getDetailRepository();
        String ledgerId = TallyDefaults.defaultId();
        if (weekType.equals(dateType)) {
            observable = repo.listWeeksByMonth(queryCategoryId, range[0], range[2], range[1], range[3], ledgerId)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {

                            List<WeekMonthYearBean> resultBeans = bean;
                            if (bean != null && !bean.isEmpty()) {
                                Date minDate = bean.get(0).getDate();
                                Date maxDate = bean.get(bean.size() - 1).getDate();
                                // Unlike the week branch of loadChartData, this cursor keeps the
                                // calendar's default week settings. Stepping still advances seven
                                // days at a time, and labels come from formatWeekOfYearCn on the
                                // raw milliseconds.
                                Calendar min = Calendar.getInstance();
                                min.setTime(minDate);
                                min.set(Calendar.HOUR_OF_DAY, 0);
                                min.set(Calendar.MINUTE, 0);
                                min.set(Calendar.SECOND, 0);

                                Calendar max = Calendar.getInstance();
                                max.setTime(maxDate);
                                max.set(Calendar.HOUR_OF_DAY, 0);
                                max.set(Calendar.MINUTE, 0);
                                max.set(Calendar.SECOND, 0);
                                List<WeekMonthYearBean> list = new ArrayList<>();
                                // Stops once the cursor's week string matches the last result's;
                                // the final week is then added after the loop, so a single-week
                                // result gives one entry.
                                while (!DateUtils2.formatWeekOfYearCn(min.getTimeInMillis()).equals(
                                        DateUtils2.formatWeekOfYearCn(max.getTimeInMillis()))) {
                                    long timeMills = min.getTimeInMillis();
                                    String year = DateUtils2.formatYear(timeMills);
                                    String month = DateUtils2.formatMonth(timeMills);
                                    String day = DateUtils2.formatDay(timeMills);
                                    String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                    WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                            timeMills,
                                            day, month, year, week);
                                    list.add(wmy);
                                    min.add(Calendar.WEEK_OF_YEAR, 1);
                                }
                                long timeMills = min.getTimeInMillis();
                                String year = DateUtils2.formatYear(timeMills);
                                String month = DateUtils2.formatMonth(timeMills);
                                String day = DateUtils2.formatDay(timeMills);
                                String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                        timeMills,
                                        day, month, year, week);
                                list.add(wmy);
                                min.add(Calendar.YEAR, 1);
                                resultBeans = list;
                            }
                            return resultBeans;
                        }
                    });
        } else if (monthType.equals(dateType)) {
            observable = repo.observeMonthsList(queryCategoryId, range[0], range[2], range[1], range[3], ledgerId)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {
                            if (bean != null && !bean.isEmpty()) {
                                Date minDate = bean.get(0).getDate();
                                Date maxDate = bean.get(bean.size() - 1).getDate();
                                Calendar min = Calendar.getInstance();
                                min.setTime(minDate);
                                min.set(Calendar.HOUR_OF_DAY, 0);
                                min.set(Calendar.MINUTE, 0);
                                min.set(Calendar.SECOND, 0);

                                Calendar max = Calendar.getInstance();
                                max.setTime(maxDate);
                                max.set(Calendar.HOUR_OF_DAY, 0);
                                max.set(Calendar.MINUTE, 0);
                                max.set(Calendar.SECOND, 0);
                                List<WeekMonthYearBean> list = new ArrayList<>();
                                // Both year and month must match to stop, so results spanning a
                                // year boundary still produce every month in between.
                                while (!(DateUtils2.formatYear(min.getTimeInMillis()).equals(
                                        DateUtils2.formatYear(max.getTimeInMillis())) &&
                                        DateUtils2.formatMonth(min.getTimeInMillis()).equals(
                                                DateUtils2.formatMonth(max.getTimeInMillis())))) {
                                    long timeMills = min.getTimeInMillis();
                                    String year = DateUtils2.formatYear(timeMills);
                                    String month = DateUtils2.formatMonth(timeMills);
                                    String day = DateUtils2.formatDay(timeMills);
                                    String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                    WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                            timeMills,
                                            day, month, year, week);
                                    list.add(wmy);
                                    min.add(Calendar.MONTH, 1);
                                }
                                long timeMills = min.getTimeInMillis();
                                String year = DateUtils2.formatYear(timeMills);
                                String month = DateUtils2.formatMonth(timeMills);
                                String day = DateUtils2.formatDay(timeMills);
                                String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                        timeMills,
                                        day, month, year, week);
                                list.add(wmy);
                                min.add(Calendar.MONTH, 1);
                                return list;
                            }
                            return bean;
                        }
                    });
        } else if (yearType.equals(dateType)) {
            observable = repo.getYearsByCid(queryCategoryId, range[0], range[2], range[1], range[3], ledgerId)
                    .map(new Function<List<WeekMonthYearBean>, List<WeekMonthYearBean>>() {
                        @Override
                        public List<WeekMonthYearBean> apply(@NonNull List<WeekMonthYearBean> bean) throws Exception {
                            List<WeekMonthYearBean> resultBeans = bean;
                            if (bean != null && !bean.isEmpty()) {
                                Date minDate = bean.get(0).getDate();
                                Date maxDate = bean.get(bean.size() - 1).getDate();
                                Calendar min = Calendar.getInstance();
                                min.setTime(minDate);
                                min.set(Calendar.HOUR_OF_DAY, 0);
                                min.set(Calendar.MINUTE, 0);
                                min.set(Calendar.SECOND, 0);

                                Calendar max = Calendar.getInstance();
                                max.setTime(maxDate);
                                max.set(Calendar.HOUR_OF_DAY, 0);
                                max.set(Calendar.MINUTE, 0);
                                max.set(Calendar.SECOND, 0);
                                List<WeekMonthYearBean> list = new ArrayList<>();
                                // Year-only comparison: one entry per calendar year from the first
                                // result's year through the last result's.
                                while (!DateUtils2.formatYear(min.getTimeInMillis()).equals(
                                        DateUtils2.formatYear(max.getTimeInMillis()))) {
                                    long timeMills = min.getTimeInMillis();
                                    String year = DateUtils2.formatYear(timeMills);
                                    String month = DateUtils2.formatMonth(timeMills);
                                    String day = DateUtils2.formatDay(timeMills);
                                    String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                    WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                            timeMills,
                                            day, month, year, week);
                                    list.add(wmy);
                                    min.add(Calendar.YEAR, 1);
                                }
                                long timeMills = min.getTimeInMillis();
                                String year = DateUtils2.formatYear(timeMills);
                                String month = DateUtils2.formatMonth(timeMills);
                                String day = DateUtils2.formatDay(timeMills);
                                String week = DateUtils2.formatWeekOfYearCn(timeMills);
                                WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                                        timeMills,
                                        day, month, year, week);
                                list.add(wmy);
                                min.add(Calendar.YEAR, 1);
                                resultBeans = list;
                            }
                            return resultBeans;
                        }
                    });
        }
        subscribeCategoryChartData(observable, dateType);
    }


    /**
     * Subscribes to an overall query. Tag, isPie and categoryName are captured now, while
     * chartType, the category id and the subType flag are read when the result arrives.
     */
    private void subscribeChartData(Observable<List<WeekMonthYearBean>> observable, String dateType) {
        String tag = getCurrentFragmentTag();
        boolean isPie = isPie();
        String categoryName = getCategoryName();
        // Disposing the earlier observer drops any load still running from a previous refresh, so
        // only the latest request can rebuild the pages.
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
        observer = new DisposableObserver<List<WeekMonthYearBean>>() {
            @Override
            public void onNext(@NonNull List<WeekMonthYearBean> bean) {
                // Disposing on the first emission means each subscription uses only one list, even
                // if the source emits repeatedly.
                dispose();
                populatePages(bean, getCategoryId(), chartType, dateType, tag, isSubType(), isPie, categoryName);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                dispose();
                // On error the pages are still rebuilt with null, which populatePages turns into a
                // single page for the current period.
                populatePages(null, getCategoryId(), chartType, dateType, tag, isSubType(), isPie, categoryName);
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        observable.subscribe(observer);
    }


    /**
     * Category variant: the category id, category name and tag are captured at subscribe time, and
     * the pages are always built with the pie flag set to false.
     */
    private void subscribeCategoryChartData(Observable<List<WeekMonthYearBean>> observable, String dateType) {
        String categoryId = getCategoryId();
        String categoryName = getCategoryName();
        String tag = getCurrentFragmentTag();
        if (observer != null) {
            observer.dispose();
            observer = null;
        }
        observer = new DisposableObserver<List<WeekMonthYearBean>>() {
            @Override
            public void onNext(@NonNull List<WeekMonthYearBean> bean) {
                dispose();
                populatePages(bean, categoryId, chartType, dateType, tag, isSubType(), false, categoryName);
            }

            @Override
            public void onError(@NonNull Throwable e) {
                // On error only the subscription ends; the existing pages stay as they were.
                dispose();
            }

            @Override
            public void onComplete() {
                dispose();
            }
        };
        observable.subscribe(observer);
    }

    /**
     * Entry point for every reload, called from onActivityCreated and from each EventBus handler.
     * It chooses the category-filtered or the overall loader by the subType argument.
     */
    public void refreshChart() {
        if (isSubType()) {
            loadCategoryChartData();
        } else {
            loadChartData();
        }
    }

    /**
     * Reads "isPie". Neither factory in this class stores it, so the value is false unless the
     * arguments are set elsewhere.
     */
    public boolean isPie() {
        if (getArguments() != null) {
            return getArguments().getBoolean("isPie");
        }
        return false;
    }

    /**
     * Switches to expenses and rebuilds from the cached beans without querying. Clearing
     * selectedBean lets the tab the user last chose, kept in selectedLabel, decide the selection.
     */
    public void showExpenses() {
        selectedBean = null;
        chartType = "expenses";
        populatePages(beans, getCategoryId(), chartType, getDateType(), getCurrentFragmentTag(),
                isSubType(), isPie(), getCategoryName());
    }

    /**
     * Same as showExpenses but for income. If no load has finished yet, beans is null and a single
     * current-period page is shown.
     */
    public void showIncome() {
        selectedBean = null;
        chartType = "income";
        populatePages(beans, getCategoryId(), chartType, getDateType(), getCurrentFragmentTag(),
                isSubType(), isPie(), getCategoryName());
    }


    /**
     * Order matters: selectedLabel is seeded and chartType is read from the arguments before
     * refreshChart starts the load, because the observers use both when building pages.
     * selectedBean is assigned afterwards, so it guides only results delivered after this
     * assignment.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        initSelectedLabel();

        this.chartType = getCategoryType();
        refreshChart();
        selectedBean = getBeanArgument();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup vgContainer,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_daily_chart_group, vgContainer, false);
    }

    /**
     * Set in onViewCreated. setUserVisibleHint checks it so pages are never rebuilt before
     * indicatorViewPager exists.
     */
    boolean viewCreated = false;

    /**
     * Besides unregistering from EventBus, this ends any outstanding load so its result cannot
     * rebuild the pages after destruction.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        if (null != observer && !observer.isDisposed()) {
            observer.dispose();
        }
    }

    /**
     * Each of these handlers ignores its payload and reloads the chart; ThreadMode.MAIN delivers
     * them on the main thread.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(UserStub stub) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(MainPageStub stub) {
        refreshChart();
    }


    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ValueHolder stub) {
        refreshChart();
    }

    /**
     * A marker event reloads the same way as the handlers above, keeping the current date type and
     * chart type.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SimpleMarker marker) {
        refreshChart();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BoolPair updateSuccess) {
        refreshChart();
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

    /**
     * Builds the tab indicator and the pager; populatePages depends on the viewPager and
     * indicatorViewPager set here.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        viewCreated = true;
        indicatorView = view.findViewById(R.id.scrollIndicatorView);
        TabLayout tabLayout = view.findViewById(R.id.tabLayout);
        viewPager = view.findViewById(R.id.viewPager);
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager());
        indicatorViewPager = new IndicatorViewPager(indicatorView, viewPager);

        // Selected tabs use item_text_color and unselected ones use colorPrimary, both passed to
        // ChartTransitionListener.
        int selectTextColor = ContextCompat.getColor(getContext(), com.fennovo.invoice.helper.R.color.item_text_color);
        int unSelectTextColor = ContextCompat.getColor(getContext(), R.color.colorPrimary);
        ChartTransitionListener transitionListener = new ChartTransitionListener();
        transitionListener.setColors(selectTextColor, unSelectTextColor);
        indicatorView.setOnTransitionListener(transitionListener);
        // The bar under the active tab is drawn in black, with its height taken from
        // report_chart_view_tab_indicator_height.
        indicatorView.setScrollBar(new ChartScrollBar(getContext(), indicatorView,
                Color.BLACK,
                getResources().getDimensionPixelOffset(R.dimen.report_chart_view_tab_indicator_height)));
        // ViewPager raises any limit below 1 to 1, so neighbouring pages are still kept alive.
        viewPager.setOffscreenPageLimit(0);
        viewPager.addOnPageChangeListener(new ViewPager.OnPageChangeListener() {
            @Override
            public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            }

            @Override
            public void onPageSelected(int position) {
                // Remembering the title lets the next rebuild, whether from an event, a toggle or
                // a visibility change, return to the same period.
                selectedLabel = pages.get(position).title;
            }

            @Override
            public void onPageScrollStateChanged(int state) {
            }
        });

        // Play a click sound when a tab is tapped
        indicatorViewPager.setOnIndicatorItemClickListener((v, which) -> {
            SoundManager.playSoundIfEnabled(0, getContext());
            return false;
        });
    }


    /**
     * Replaces every page: each period becomes a FamilyChartDetailFragment. Sub-type pages get the
     * category id and name, and the other pages get the pie flag. A null or empty list becomes one
     * page for the current moment, so the pager is never empty.
     */
    public void populatePages(@NonNull List<WeekMonthYearBean> beans, String categoryId,
                              String categoryType, String dateType, String tag,
                              boolean subType, boolean isPie, String categoryName) {
        List<WeekMonthYearBean> wmys;
        if (beans == null || beans.isEmpty()) {
            wmys = new ArrayList<>();
            long timeMills = System.currentTimeMillis();
            String year = DateUtils2.formatYear(timeMills);
            String month = DateUtils2.formatMonth(timeMills);
            String day = DateUtils2.formatDay(timeMills);
            String week = DateUtils2.formatWeekOfYearCn(timeMills);
            WeekMonthYearBean wmy = WeekMonthYearBean.WEEKS_CREATOR.create(
                    timeMills,
                    day, month, year, week);
            wmys.add(wmy);
        } else {
            wmys = beans;
        }
        // Clearing the shared list before refilling it means the previous adapter, which holds the
        // same list, sees the new contents until setAdapter replaces it.
        this.pages.clear();
        // The list is cached so the toggles can rebuild the pages without another query.
        this.beans = wmys;
        for (WeekMonthYearBean bean : wmys) {
            FamilyChartDetailFragment fragment;
            if (subType) {
                fragment = FamilyChartDetailFragment.newSubTypeInstance(bean, categoryId, tag,
                        categoryType, dateType, categoryName);
            } else {
                fragment = FamilyChartDetailFragment.newInstance(bean,
                        categoryType, dateType, tag, isPie);
            }
            // Tab titles use the same formatter as selectCurrentPage, so the stored selectedLabel
            // can be matched against them.
            String label = formatLabel(bean, dateType);
            SimpleFragmentPagerAdapter.PageEntry entry =
                    new SimpleFragmentPagerAdapter.PageEntry(label, fragment);
            pages.add(entry);
        }
        SimpleFragmentPagerAdapter adapter = new SimpleFragmentPagerAdapter(getChildFragmentManager(), pages);

        // A new adapter is installed each time so the indicator redraws its tabs for the new list.
        this.indicatorViewPager.setAdapter(new ChartPagerAdapter(getChildFragmentManager(), pages));
        // Selection runs after setAdapter so the chosen index refers to the new pages.
        selectCurrentPage(viewPager, pages);
    }


    /**
     * When the fragment becomes visible after its view exists, this rebuilds the pages for the
     * current chartType from the cached beans. Any value other than "income" shows expenses, and
     * both paths clear selectedBean.
     */
    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        if (isVisibleToUser && viewCreated) {
            if (chartType.equals("income")) {
                showIncome();
            } else {
                showExpenses();
            }
        }
    }
}
