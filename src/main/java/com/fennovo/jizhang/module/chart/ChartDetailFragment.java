/*
 * Shows one chart page of expenses or income for a week, month or year as a RecyclerView, whose
 * rows are chosen by the view type that the ChartData2 snapshot reports for each position. The
 * rows include a summary chart, a sort header, category or record rows, a tag pie, an expand
 * toggle, a help footer and an ad. Arguments written by newInstance or newSubTypeInstance fix the
 * mode: loadData reads them into subTypeMode and pieMode and calls the presenter created in
 * onAttach, and bindChartData, which this fragment implements, hands a snapshot to the adapter.
 * Holders read the adapter's current snapshot and the fragment's arguments directly; their clicks
 * open the category detail page, the record editor, a tag search or the VIP guide. The line chart
 * pins a popup marker on touch or selection and places it from the chart's content area plus
 * foldMarginPx, while the expanded state of the category list lives in the static
 * ChartFragment.subTypeFlag.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.Animatable;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder;
import com.facebook.drawee.controller.AbstractDraweeController;
import com.facebook.drawee.controller.BaseControllerListener;
import com.facebook.drawee.view.SimpleDraweeView;
import com.facebook.imagepipeline.image.ImageInfo;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fennovo.ad.nativ.SharkNativeAdRef;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseLazyFragment;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer;
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.db.CategoryIconMapper;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.module.detail.DetailModifyActivity;
import com.fennovo.jizhang.module.help.HelpActivity;
import com.fennovo.jizhang.module.search.SkSearchActivity;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.VipHelper;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.route.UriRouter;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;
import com.fennovo.sound.SoundManager;

import io.reactivex.observers.DisposableObserver;
import logging.core.Logger;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class ChartDetailFragment extends BaseLazyFragment implements ChartGroupPresenter {

    /**
     * Date type values compared against the "date_type" argument when the summary chart sets up
     * its axis; getDateRange compares against the same words written as literals. They are public,
     * static and not final, so reassigning them elsewhere would change those comparisons.
     */
    public static String yearType = "year";
    public static String monthType = "month";
    public static String weekType = "week";

    DisposableObserver disposable;

    RecyclerView recyclerView;
    ChartCategoryAdapter adapter;

    /**
     * Cached from the arguments at the start of every loadData call; the sort header and record
     * rows read it to decide whether the sort switch and the record subtitles are shown.
     */
    boolean subTypeMode = false;
    /**
     * Cached alongside subTypeMode; ChartSummaryHolder.createView reads it to build either the pie
     * layout or the line layout, never both.
     */
    boolean pieMode = false;

    /**
     * Horizontal pixel shift added to the line chart's content left and right edges when placing
     * the marker popup; updateFoldMargin sets it on view creation and on each configuration
     * change, and it is 0 on displays that are not foldable.
     */
    int foldMarginPx = 0;

    /**
     * Created in onAttach with this fragment passed in; loadData calls it, and bindChartData is
     * the interface method through which this fragment accepts the data it produces.
     */
    ChartGroupView presenter;

    /**
     * Re-reads every argument on each call, so the sort switch and lazy loading can call it
     * repeatedly and each request carries the current period bean, type and ids; the only branch
     * that differs is the subtype one, which also passes extCid and the category id.
     */
    private void loadData() {
        subTypeMode = isSubType();
        pieMode = isPie();
        WeekMonthYearBean bean = getBean();

        String pieCategoryType = getCategoryType();
        String categoryId = getCategoryId();
        String extCid = getExtCid();
        String dateType = getDateType();

        // Subtype pages ask for the records of their category within its type (expenses or
        // income). Pie and line pages request the same category data and differ only in how the
        // summary row renders it.
        if (subTypeMode) {
            presenter.fetchCategoryData(bean, pieCategoryType, extCid, dateType, categoryId);
        } else if (pieMode) {
            presenter.fetchData(bean, pieCategoryType, dateType);
        } else {
            presenter.fetchData(bean, pieCategoryType, dateType);
        }
    }

    /**
     * Returns the period bean stored by either factory, or null when the fragment has no arguments
     * bundle; getDateRange and the record row click both depend on it.
     */
    private WeekMonthYearBean getBean() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    /**
     * Only newSubTypeInstance stores "categoryId"; for other pages the Bundle lookup of the absent
     * key returns null, and "" comes back only when there is no arguments bundle at all.
     */
    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId");
        }
        return "";
    }

    /**
     * Compared against "income" throughout the holders; any other value, null included, gives the
     * expense titles and labels.
     */
    private String getCategoryType() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("category_type") : "";
    }

    /**
     * Passed on to ChartCategoryDetailActivity.start when a category row is opened, so the detail
     * page receives the same tag this page was created with.
     */
    private String getCurrentFragmentTag() {
        if (getArguments() != null) {
            return getArguments().getString("currentFragmentTag");
        }
        return "";
    }

    private String getDateType() {
        Bundle arguments = getArguments();
        return arguments != null ? arguments.getString("date_type") : "";
    }

    /**
     * Stored only by newSubTypeInstance; other pages get null from the Bundle, which loadData
     * still passes along but only uses in the subtype branch.
     */
    private String getExtCid() {
        if (getArguments() != null) {
            return getArguments().getString("extCid");
        }
        return "";
    }

    /**
     * Bundle.getBoolean yields false when "isPie" is absent, so subtype pages, whose factory never
     * writes it, always get the line summary.
     */
    private boolean isPie() {
        if (getArguments() != null) {
            return getArguments().getBoolean("isPie");
        }
        return false;
    }

    /**
     * True only for pages built by newSubTypeInstance, the single place in this class that writes
     * the "subType" key.
     */
    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    /**
     * The sort choice is kept on the host ChartCategoryDetailActivity rather than here, so
     * fragments under the same host share it; under any other host the result is "account", which
     * the switch listener treats as amount order.
     */
    private String getSortType() {
        if (getActivity() != null && getActivity() instanceof ChartCategoryDetailActivity) {
            return ((ChartCategoryDetailActivity) getActivity()).getAccount();
        }
        return "account";
    }

    private void onSubTypeBound() {
    }

    /**
     * Builds a page listing one category's records: besides the common keys it stores the child
     * category id and extCid and sets "subType", which makes loadData use fetchCategoryData and
     * turns on the sort header and record subtitles. "isPie" is not written, so the summary row
     * draws the line chart.
     */
    public static ChartDetailFragment newSubTypeInstance(
            WeekMonthYearBean bean,
            String childCategoryId,
            String extCid,
            String currentFragmentTag,
            String category_type,
            String date_type
    ) {
        ChartDetailFragment fragment = new ChartDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bean", bean);
        arguments.putString("category_type", category_type);
        arguments.putString("date_type", date_type);
        arguments.putString("categoryId", childCategoryId);
        arguments.putString("extCid", extCid);
        arguments.putString("currentFragmentTag", currentFragmentTag);
        arguments.putBoolean("subType", true);
        fragment.setArguments(arguments);

        return fragment;

    }

    /**
     * Builds a top-level page; isPie picks the pie summary or the line summary. No category id or
     * extCid is stored, so loadData takes one of the fetchData branches.
     */
    public static ChartDetailFragment newInstance(
            WeekMonthYearBean weekMonthYearBean,
            String category_type,
            String date_type,
            String currentFragmentTag,
            boolean isPie
    ) {
        ChartDetailFragment fragment = new ChartDetailFragment();
        Bundle arguments = new Bundle();
        arguments.putParcelable("bean", weekMonthYearBean);
        arguments.putString("category_type", category_type);
        arguments.putString("date_type", date_type);
        arguments.putString("currentFragmentTag", currentFragmentTag);
        arguments.putBoolean("isPie", isPie);
        fragment.setArguments(arguments);
        return fragment;
    }

    /**
     * Example: if sk_fold_margin resolves to 24 px and 10 dp is 30 px on the device, foldMarginPx
     * becomes 54. requireActivity throws when detached, so this is called only from onViewCreated
     * and onConfigurationChanged.
     */
    private void updateFoldMargin() {
        // 折叠屏时弹窗横向位置需要额外偏移，否则为 0
        int margin = DensityUtils.dpToPx(10);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            foldMarginPx = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + margin;
        } else {
            foldMarginPx = 0;
        }
    }

    /**
     * Writes the chosen sort to the host activity so getSortType and the next load see it; under
     * another host the value is dropped and getSortType keeps returning "account".
     */
    private void setSortType(String account) {
        if (getActivity() != null && getActivity() instanceof ChartCategoryDetailActivity) {
            ((ChartCategoryDetailActivity) getActivity()).setAccount(account);
        }
    }

    /**
     * Loads only after the view exists; before that point, onActivityCreated does the first load
     * itself when the page is already visible to the user.
     */
    @Override
    protected void onLazyLoad() {
        if (isViewCreated) {
            loadData();
        }
    }

    /**
     * Disposes the observer if one is set and still live; the same guard in onDestroy turns a
     * second dispose into a skipped step instead of a repeat.
     */
    @Override
    protected void onLazyStop() {
        super.onLazyStop();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Adapter over one ChartData2 snapshot: the snapshot gives the row count and the type of each
     * row, and every holder receives the whole snapshot and selects its own item by layout
     * position. Click listeners inside the holders read the adapter's chartData field directly, so
     * they act on the snapshot set at click time.
     */
    class ChartCategoryAdapter extends RecyclerView.Adapter<BaseViewHolder<ChartData2>> {
        LayoutInflater inflater;
        ChartData2 chartData;

        ChartCategoryAdapter(Context context) {
            this.inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // No rows until setChartData supplies a snapshot, so getItemViewType is not consulted
            // while chartData is still null.
            return chartData == null ? 0 : chartData.getListItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            // The snapshot decides the numeric type of each position; onCreateViewHolder turns
            // those numbers into holders.
            return chartData.getItemType(position);
        }

        @Override
        public BaseViewHolder<ChartData2> onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
            // Types 0 to 8 select holders except 3, which has no case. Example: type 6 gives
            // CategoryPieHolder, while type 3 or any unknown value reaches the default branch and
            // gets EmptyItemHolder.
            switch (viewType) {
                case 0:
                    View summaryView = inflater.inflate(2131494148, parent, false);
                    return new ChartSummaryHolder(summaryView);
                case 1:
                    View recordView = inflater.inflate(2131494144, parent, false);
                    return new RecordItemHolder(recordView);
                case 2:
                    View sortView = inflater.inflate(2131494146, parent, false);
                    return new SortHeaderHolder(sortView);
                case 4:
                    View adView = inflater.inflate(2131494139, parent, false);
                    return new AdItemHolder(adView);
                case 5:
                    View helpView = inflater.inflate(2131494141, parent, false);
                    return new HelpItemHolder(helpView);
                case 6:
                    View pieView = inflater.inflate(2131494142, parent, false);
                    return new CategoryPieHolder(pieView);
                case 7:
                    View categoryItemView = inflater.inflate(2131494140, parent, false);
                    return new CategoryItemHolder(categoryItemView);
                case 8:
                    View expandView = inflater.inflate(2131494145, parent, false);
                    return new ExpandToggleHolder(expandView);
                default:
                    View emptyView = inflater.inflate(2131494150, parent, false);
                    return new EmptyItemHolder(emptyView);
            }
        }

        @Override
        public void onBindViewHolder(@NonNull BaseViewHolder holder, int position) {
            // Each holder gets the full snapshot rather than its own item; holders that show one
            // row look it up in listItems or categoryItems using their layout position.
            holder.bindView(chartData);
        }

        /**
         * Replaces the snapshot and rebinds all rows, since both the number of rows and their
         * types can differ from the previous snapshot.
         */
        public void setChartData(ChartData2 chartData) {
            this.chartData = chartData;
            notifyDataSetChanged();
        }

        /**
         * Row showing the leaderboard title and, on subtype pages with records, a switch between
         * date order (checked) and amount order (unchecked).
         */
        class SortHeaderHolder extends BaseViewHolder<ChartData2> {

            SwitchCompat sortSwitch;
            TextView sortLabel;
            View sortContainer;

            public SortHeaderHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View itemView) {
                sortContainer = itemView.findViewById(R.id.sortContainer);
                sortLabel = (TextView) itemView.findViewById(R.id.sortLabel);
                sortSwitch = (SwitchCompat) itemView.findViewById(R.id.skSearchSwitch);

                // Initial visibility depends only on the mode; bindView hides the container again
                // when the snapshot has no category items.
                if (subTypeMode) {
                    sortContainer.setVisibility(View.VISIBLE);
                } else {
                    sortContainer.setVisibility(View.GONE);
                }

                // Each toggle writes the sort type to the host activity, logs the choice and calls
                // loadData, so the list is fetched again instead of being re-sorted in place.
                sortSwitch.setOnCheckedChangeListener((buttonView, isChecked) -> {
                    if (isChecked) {
                        setSortType("date");
                        EventTracker.logEventValue("sortButton_chartPage", "按时间");
                    } else {
                        setSortType("account");
                        EventTracker.logEventValue("sortButton_chartPage", "按金额");
                    }
                    loadData();
                });
                // The listener is already attached, so when the stored sort is "date" this call
                // fires it once, which stores "date" again, logs the event and reloads.
                sortSwitch.setChecked("date".equals(getSortType()));
            }

            @Override
            public void bindView(ChartData2 chartData) {
                // Title follows the category type: the income string for "income" pages and the
                // expense string for everything else.
                if ("income".equals(getCategoryType())) {
                    sortLabel.setText(ChartDetailFragment.this.getString(R.string.leader_board_title_i));
                } else {
                    sortLabel.setText(ChartDetailFragment.this.getString(R.string.leader_board_title_e));
                }

                // The switch shows only on subtype pages whose snapshot has at least one category
                // item; a null or empty list hides the whole container.
                if (subTypeMode && chartData != null && chartData.categoryItems != null && chartData.categoryItems.size() > 0) {
                    sortContainer.setVisibility(View.VISIBLE);
                    // Re-syncs the switch when it disagrees with the activity's sort type, for
                    // example checked while the activity holds "account"; setChecked then runs the
                    // listener, which stores the value and reloads.
                    if (sortSwitch.isChecked() && "account".equals(getSortType()) || !sortSwitch.isChecked() && "date".equals(ChartDetailFragment.this.getSortType())) {
                        sortSwitch.setChecked("date".equals(getSortType()));
                    }
                } else {
                    sortContainer.setVisibility(View.GONE);
                }
            }
        }


        /**
         * Row for one tag entry taken from dayItems; VIP users open a search filtered by the tag
         * and this page's period, other users get the VIP guide.
         */
        class CategoryItemHolder extends BaseViewHolder<ChartData2> {

            public ProgressBar progressBar;
            public TextView amountText;
            public TextView itemText;
            public SkinThemeCateIconView icon;
            public View contentView;
            public View emptyView;
            public TextView percentText;

            public CategoryItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Converts layout position to a dayItems index by subtracting 5 and the number of
             * category rows shown, which is every category when ChartFragment.subTypeFlag is set
             * or there are at most 3, otherwise 3. Example: 8 categories collapsed and layout
             * position 10 give 10 - 5 - 3 = 2.
             */
            private int computeItemIndex() {
                int categoryCount = chartData.categoryItems.size();
                int visibleCategoryCount = ChartFragment.subTypeFlag || categoryCount <= 3 ? categoryCount : 3;
                return getLayoutPosition() - 5 - visibleCategoryCount;
            }

            /**
             * Produces start and end date strings for the search screen; with no bean, or a date
             * type other than week, month or year, both stay empty strings.
             */
            private String[] getDateRange() {
                WeekMonthYearBean bean = getBean();
                String type = getDateType();
                String startDate = "";
                String endDate = "";
                if (bean != null) {
                    // Week periods run Monday to Sunday: the bean's date is moved back to that
                    // week's Monday, formatted, then moved forward six days for the end.
                    if ("week".equals(type)) {
                        SimpleDateFormat format = new SimpleDateFormat("yyyy-MM-dd");
                        Calendar requestCalendar = Calendar.getInstance();
                        requestCalendar.setTime(bean.getDate());
                        int requestDay = requestCalendar.get(Calendar.DAY_OF_WEEK);
                        // Calendar numbers Sunday as 1, so a Sunday is first stepped back to
                        // Saturday; that keeps it in the week that began the Monday before rather
                        // than the one after.
                        if (Calendar.SUNDAY == requestDay) {
                            requestCalendar.add(Calendar.DAY_OF_MONTH, -1);
                        }
                        requestCalendar.setFirstDayOfWeek(Calendar.MONDAY);
                        requestDay = requestCalendar.get(Calendar.DAY_OF_WEEK);
                        // DAY_OF_WEEK stays Sunday=1 through Saturday=7 regardless of
                        // setFirstDayOfWeek, so the shift is 2 minus the day value. Example:
                        // Wednesday (4) moves by -2 to Monday; a Sunday, already turned into
                        // Saturday (7), moves by -5.
                        requestCalendar.add(Calendar.DAY_OF_MONTH, requestCalendar.getFirstDayOfWeek() - requestDay);
                        startDate = format.format(requestCalendar.getTime());
                        requestCalendar.add(Calendar.DAY_OF_MONTH, 6);
                        endDate = format.format(requestCalendar.getTime());
                    } else if ("month".equals(type)) {
                        String nextYear = bean.year();
                        String nextMonth = bean.month();
                        int monthDay = ReportPeriod.INSTANCE.getStartDay();
                        String periodStart = monthDay < 10 ? "0" + monthDay : String.valueOf(monthDay);
                        // Padded to two digits like periodStart, so start day 10 gives "10" and
                        // "09"; for start day 1 this yields "00", which the else branch below
                        // replaces.
                        String periodEnd = monthDay - 1 < 10 ? "0" + (monthDay - 1) : String.valueOf(monthDay - 1);

                        // Example: start day 15 gives a range from the 15th of the bean's month to
                        // the 14th of the next one, with the next year and month read back from
                        // DateUtils2.firstDayOfNextMonth applied to the first of the bean's month.
                        if (monthDay > 1) {
                            Date nextDate = DateUtils2.firstDayOfNextMonth(DateUtils2.parseDateParts(nextYear, nextMonth, "01"));
                            nextYear = DateUtils2.formatYear(nextDate.getTime());
                            nextMonth = DateUtils2.formatMonth(nextDate.getTime());
                        } else {
                            // With start day 1 the end stays in the bean's month and uses that
                            // month's last day, for example 30 in a 30-day month.
                            periodEnd = "" + DateUtils2.getMaxDayOfMonth(bean.getDate());
                        }
                        startDate = bean.year() + "-" + bean.month() + "-" + periodStart;
                        endDate = nextYear + "-" + nextMonth + "-" + periodEnd;
                    } else if ("year".equals(type)) {
                        startDate = bean.year() + "-01-01";
                        endDate = bean.year() + "-12-31";
                    }
                }
                return new String[]{startDate, endDate};
            }

            @Override
            public void createView(View itemView) {
                this.contentView = itemView.findViewById(R.id.item_layout);
                this.emptyView = itemView.findViewById(R.id.item_empty);
                this.icon = (SkinThemeCateIconView) itemView.findViewById(R.id.icon);
                this.itemText = (TextView) itemView.findViewById(R.id.itemText);
                this.amountText = (TextView) itemView.findViewById(R.id.amountText);
                this.percentText = (TextView) itemView.findViewById(R.id.percentText);
                this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                this.progressBar.setProgress(100);
                // VIP status is checked at click time; VIP users start a search for the clicked
                // tag within this page's period, all others get an event logged and the VIP guide
                // dialog.
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        if (UserManager.isVip()) {
                            if (chartData != null) {
                                ChartData2.DayItem item = chartData.dayItems.get(computeItemIndex());
                                String[] dateRange = getDateRange();
                                // The "#无标签" id goes to the no-label search; any other id is
                                // passed as the tag to search by, together with the item's date
                                // and name.
                                if (item.id.equals("#无标签")) {
                                    SkSearchActivity.Companion.startSearchNoLabel(getHostActivity(),
                                            item.date,
                                            item.name,
                                            getCategoryType(),
                                            dateRange[0],
                                            dateRange[1],
                                            "图标页");
                                } else {
                                    SkSearchActivity.Companion.startWithLabel(getHostActivity(),
                                            item.id,
                                            item.date,
                                            item.name,
                                            getCategoryType(),
                                            dateRange[0],
                                            dateRange[1],
                                            "图标页");
                                }
                            }
                        } else {
                            EventTracker.logEventWithLabel(ChartDetailFragment.this.getActivity(), "chartPage", "点击示例数据");
                            VipHelper.showVipGuide(getHostContext(), getChildFragmentManager(), SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag");
                        }
                    }
                });
            }

            /**
             * Fills the row from the list item at this layout position, cast to DayItem; a null
             * dayItems list shows the empty placeholder and skips the lookup.
             */
            @Override
            public void bindView(ChartData2 chartData) {
                List<ChartData2.DayItem> dayItems = chartData.dayItems;
                if (dayItems == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    return;
                }

                ChartListItem listItem = chartData.listItems.get(getLayoutPosition());
                ChartData2.DayItem item = (ChartData2.DayItem) listItem.getItem();
                if (dayItems != null && !dayItems.isEmpty()) {
                    contentView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    // The icon pair comes from CategoryIconMapper using the item's label; the
                    // first two values of the returned array go to the themed icon view.
                    int[] categoryIcons = CategoryIconMapper.instance.getCategoryIcons(item.label);
                    icon.setImageResources(categoryIcons[0], categoryIcons[1]);
                    itemText.setText(item.id);
                    amountText.setText(item.getAmountText());
                    percentText.setText(item.getPercentText());
                    progressBar.setProgress(item.getProgress());

                    // The last row of the list gets a 40 dp bottom margin and every other row is
                    // reset to 0, because a recycled view keeps whatever margin it had last.
                    if (chartData.listItems.size() - 1 == getLayoutPosition()) {
                        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(40));
                    } else {
                        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }
                } else {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Fallback holder for view type 3 and any unknown type; it binds nothing.
         */
        class EmptyItemHolder extends BaseViewHolder {

            public EmptyItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View itemView) {
            }

            @Override
            public void bindView(Object chartData) {

            }
        }

        /**
         * Pie of up to six top tags with a legend list; users who are not VIP get fixed sample
         * slices under an overlay that opens the VIP guide.
         */
        class CategoryPieHolder extends BaseViewHolder<ChartData2> {

            public CategoryPieHolder(@NonNull View itemView) {
                super(itemView);
            }

            View vipOverlay;

            /**
             * Two-line center text: the type label at 0.9× size in the title color, then the
             * amount at 1.4× in the text color. For "总支出" (3 chars) the label spans 0 to 3, the
             * newline sits at 3 and the amount span runs from 4 to the end.
             */
            private SpannableString buildCenterText(String type, String amount) {
                SpannableString spannable = new SpannableString(type + "\n" + amount);
                spannable.setSpan(new RelativeSizeSpan(0.9f), 0, type.length(), 0);
                spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, type.length(), 0);
                spannable.setSpan(new ForegroundColorSpan(ChartDetailFragment.this.getResources().getColor(R.color.item_title_text_color)), 0, type.length(), 0);
                spannable.setSpan(new RelativeSizeSpan(1.4f), type.length() + 1, spannable.length(), 0);
                spannable.setSpan(new ForegroundColorSpan(ChartDetailFragment.this.getResources().getColor(R.color.item_text_color)), type.length() + 1, spannable.length(), 0);
                return spannable;
            }

            /**
             * Builds the pie and its legend from the adapter's chartData, reading VIP status as it
             * goes; the six theme colors are applied to slices in order and repeat when there are
             * more slices than colors.
             */
            private void setupPieChart() {
                ArrayList<Integer> colorProgress = new ArrayList<>();
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color1));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color2));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color3));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color4));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color5));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color6));
                String totalAmount = chartData.periodLabel;

                // 非 VIP 显示示例数据
                if (!UserManager.isVip()) {
                    totalAmount = "200";
                }

                // Looked up again here; the overlay is hidden for VIP users and shown with a click
                // to the VIP guide for everyone else.
                View vipOverlay = findViewById(R.id.vipOverlay);
                if (UserManager.isVip()) {
                    vipOverlay.setVisibility(View.GONE);
                } else {
                    vipOverlay.setVisibility(View.VISIBLE);
                    vipOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.logEventWithLabel(ChartDetailFragment.this.getActivity(), "chartPage", "点击示例数据");
                            VipHelper.showVipGuide(getHostContext(), getChildFragmentManager(), SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag");
                        }
                    });
                }

                PieChart pieChart = (PieChart) findViewById(R.id.pieChart);
                Legend legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSlicesUnderHole(false);
                Description description = pieChart.getDescription();
                description.setEnabled(false);
                pieChart.setHoleRadius(61f);
                pieChart.setTransparentCircleRadius(61f);
                // The center reads total income on "income" pages and total expenses otherwise,
                // over periodLabel or the sample total of "200".
                pieChart.setCenterText(buildCenterText("income".equals(getCategoryType()) ? "总收入" : "总支出", totalAmount));

                ViewGroup itemsContainer = (ViewGroup) findViewById(R.id.itemsContainer);
                List<PieEntry> pieEntries = new ArrayList<>();
                // Cleared before filling so running setup again does not stack a second set of
                // legend rows.
                itemsContainer.removeAllViews();
                // Sample mode: six fixed tags; slice sizes come from the amounts array, which sums
                // to 100, while the printed percentages come from percentTexts.
                if (!UserManager.isVip()) {
                    String[] itemTexts = {"#标签1", "#标签2", "#标签3", "#标签4", "#标签5", "#其他"};
                    String[] percentTexts = {"40%", "20%", "15%", "10%", "5%", "10%"};
                    float[] amounts = {35f, 17f, 7f, 10f, 6f, 25f};

                    for (int i = 0; i < 6; i++) {
                        View item = LayoutInflater.from(ChartDetailFragment.this.getContext()).inflate(2131494143, itemsContainer, false);
                        View flag = item.findViewById(R.id.flagView);
                        TextView itemText = (TextView) item.findViewById(2131297131);
                        TextView percentText = (TextView) item.findViewById(R.id.categoryPercent);
                        itemText.setText(itemTexts[i]);
                        percentText.setText(percentTexts[i]);
                        flag.setBackgroundResource(ChartData2.AmountItem.getRankIconRes(i));
                        itemsContainer.addView(item);
                        pieEntries.add(new PieEntry(amounts[i]));
                    }
                } else {
                    // VIP mode adds nothing when topItems is null or empty; otherwise up to six
                    // entries from percentItems each add a slice sized by its ratio and a legend
                    // row with its name, percent text and rank icon.
                    if (chartData.topItems != null && !chartData.topItems.isEmpty()) {
                        for (int i = 0; i < 6; i++) {
                            if (chartData.percentItems != null && chartData.percentItems.size() > i) {
                                ChartData2.PercentItem item = chartData.percentItems.get(i);
                                pieEntries.add(new PieEntry(item.ratio.floatValue()));
                                String tagName = item.name;
                                String percentText = item.getPercentText();
                                //构造布局
                                View itemView = LayoutInflater.from(ChartDetailFragment.this.getContext()).inflate(2131494143, itemsContainer, false);
                                View flagView = itemView.findViewById(R.id.flagView);
                                TextView itemTextView = (TextView) itemView.findViewById(2131297131);
                                TextView percentTextView = (TextView) itemView.findViewById(R.id.categoryPercent);
                                itemTextView.setText(tagName);
                                percentTextView.setText(percentText);
                                flagView.setBackgroundResource(ChartData2.AmountItem.getRankIconRes(i));
                                itemsContainer.addView(itemView);
                            }
                        }
                    }
                }

                // Colors are set for the sample data or when percentItems has entries; otherwise
                // the data set keeps the library's default color.
                PieDataSet dataSet = new PieDataSet(pieEntries, "");
                if (!UserManager.isVip()) {
                    dataSet.setColors(colorProgress);
                } else if (chartData.percentItems != null && !chartData.percentItems.isEmpty()) {
                    dataSet.setColors(colorProgress);
                }
                // No gap between slices and no value text drawn on them; names and percentages are
                // shown only in the legend rows.
                dataSet.setSliceSpace(0.0f);
                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                pieChart.setData(data);
            }


            /**
             * For users who are not VIP, the VIP guide click is also attached to the view found by
             * a raw resource id before the chart is built.
             */
            @Override
            public void createView(View itemView) {

                if (!UserManager.isVip()) {//非vip状态
                    vipOverlay = findViewById(2131296269);
                    vipOverlay.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.logEventWithLabel(ChartDetailFragment.this.getActivity(), "chartPage", "点击示例数据");
                            VipHelper.showVipGuide(getHostContext(), getChildFragmentManager(), SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag");
                        }
                    });
                }
                setupPieChart();
            }

            @Override
            public void bindView(ChartData2 chartData) {

            }
        }

        /**
         * Top summary row: either a pie of the six largest category amounts or a line chart across
         * the period, chosen once by pieMode in createView.
         */
        class ChartSummaryHolder extends BaseViewHolder<ChartData2> {

            public ChartSummaryHolder(@NonNull View itemView) {
                super(itemView);
            }

            LineChart lineChart;

            TextView typeLabel, rangeLabel, countLabel, averageLabel;
            TextView totalLabel, extraLabel;

            /**
             * Same spans as CategoryPieHolder.buildCenterText: a smaller label in the title color,
             * then a larger amount after the newline.
             */
            private SpannableString buildCenterText(String type, String amount) {
                SpannableString spannable = new SpannableString(type + "\n" + amount);
                spannable.setSpan(new RelativeSizeSpan(0.9f), 0, type.length(), 0);
                spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, type.length(), 0);
                spannable.setSpan(new ForegroundColorSpan(ChartDetailFragment.this.getResources().getColor(R.color.item_title_text_color)), 0, type.length(), 0);
                spannable.setSpan(new RelativeSizeSpan(1.4f), type.length() + 1, spannable.length(), 0);
                spannable.setSpan(new ForegroundColorSpan(ChartDetailFragment.this.getResources().getColor(R.color.item_text_color)), type.length() + 1, spannable.length(), 0);
                return spannable;
            }

            /**
             * Pie variant of the summary; unlike the tag pie it sizes slices by topItems amounts,
             * adds a period label for months and has no VIP overlay.
             */
            private void setupPieChart() {
                ArrayList<Integer> colorProgress = new ArrayList<>();
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color1));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color2));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color3));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color4));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color5));
                colorProgress.add(ChartDetailFragment.this.getResources().getColor(R.color.sk_pie_color6));

                TextView rangeLabel = (TextView) findViewById(R.id.tvRangeLabel);
                String type = getDateType();
                // Month pages show the custom period subtitle with its prefix; other date types,
                // or an empty subtitle, hide the label.
                if (monthType.equals(type) && !chartData.subtitle.isEmpty()) {
                    rangeLabel.setVisibility(View.VISIBLE);
                    rangeLabel.setText("时间范围：" + chartData.subtitle);
                } else {
                    rangeLabel.setVisibility(View.GONE);
                }

                PieChart pieChart = (PieChart) findViewById(R.id.pieChart);
                Legend legend = pieChart.getLegend();
                legend.setEnabled(false);
                pieChart.setDrawSlicesUnderHole(false);
                Description description = pieChart.getDescription();
                description.setEnabled(false);
                pieChart.setHoleRadius(61f);
                pieChart.setTransparentCircleRadius(61f);
                pieChart.setCenterText(buildCenterText("income".equals(getCategoryType()) ? "总收入" : "总支出", chartData.periodLabel));

                ViewGroup itemsContainer = (ViewGroup) findViewById(R.id.itemsContainer);

                List<PieEntry> pieEntries = new ArrayList<>();
                itemsContainer.removeAllViews();

                // Up to six categories from topItems, each adding a slice from its amount and a
                // legend row with name, percent and rank icon. Example: nine top items produce six
                // slices, four produce four.
                if (chartData.topItems != null && !chartData.topItems.isEmpty()) {
                    for (int i = 0; i < 6; i++) {
                        if (chartData.topItems != null && chartData.topItems.size() > i) {
                            ChartData2.AmountItem amountItem = chartData.topItems.get(i);
                            pieEntries.add(new PieEntry(amountItem.amount.floatValue()));

                            String tagName = amountItem.name;
                            String percentText = amountItem.getPercentText();
                            //构造布局
                            View itemView = LayoutInflater.from(ChartDetailFragment.this.getContext()).inflate(2131494151, itemsContainer, false);
                            View flagView = itemView.findViewById(R.id.flagView);
                            TextView itemTextView = (TextView) itemView.findViewById(2131297131);
                            TextView percentTextView = (TextView) itemView.findViewById(R.id.categoryPercent);
                            itemTextView.setText(tagName);
                            percentTextView.setText(percentText);
                            flagView.setBackgroundResource(ChartData2.AmountItem.getRankIconRes(i));
                            itemsContainer.addView(itemView);
                        }
                    }
                } else {
                    // With no top items, six placeholder legend rows show "-" and "0%" with their
                    // rank icons, and no slices are added in this loop.
                    for (int i = 0; i < 6; i++) {
                        View itemView = LayoutInflater.from(ChartDetailFragment.this.getContext()).inflate(2131494151, itemsContainer, false);
                        View flagView = itemView.findViewById(R.id.flagView);
                        TextView itemTextView = (TextView) itemView.findViewById(2131297131);
                        TextView percentTextView = (TextView) itemView.findViewById(R.id.categoryPercent);
                        itemTextView.setText("-");
                        percentTextView.setText("0%");
                        flagView.setBackgroundResource(ChartData2.AmountItem.getRankIconRes(i));
                        itemsContainer.addView(itemView);
                    }
                }

                PieDataSet dataSet = new PieDataSet(pieEntries, "");

                // Without top items, one entry of 1 is appended to the same list the data set was
                // built on and the set is colored light grey, so the ring shows one neutral slice.
                if (chartData.topItems != null && !chartData.topItems.isEmpty()) {
                    dataSet.setColors(colorProgress);
                } else {
                    pieEntries.add(new PieEntry(1f));
                    dataSet.setColor(Color.parseColor("#e6e9e8"));
                }
                dataSet.setSliceSpace(0.0f);

                PieData data = new PieData(dataSet);
                data.setDrawValues(false);
                pieChart.setData(data);
            }

            /**
             * Shows one of the two layouts and builds only that chart; the other layout stays
             * hidden and unconfigured.
             */
            @Override
            public void createView(View itemView) {
                View pieChartLayout = findViewById(R.id.pieChartLayout);
                View lineChartLayout = findViewById(R.id.lineChartLayout);

                if (pieMode) {
                    pieChartLayout.setVisibility(View.VISIBLE);
                    lineChartLayout.setVisibility(View.GONE);
                    setupPieChart();
                } else {
                    pieChartLayout.setVisibility(View.GONE);
                    lineChartLayout.setVisibility(View.VISIBLE);
                    setupLineChart();
                }
            }

            /**
             * All drawing for this row happens in createView from the adapter's snapshot; bindView
             * leaves the row unchanged.
             */
            @Override
            public void bindView(ChartData2 chartData) {

            }

            /**
             * Builds the line chart: header labels from the snapshot, one point per ChartBean at x
             * = 1, 2, …, an optional flat average line, period-specific x labels, and a popup
             * marker driven by touches and selections.
             */
            public void setupLineChart() {

                rangeLabel = (TextView) findViewById(R.id.tv_range);
                rangeLabel.setText("");
                typeLabel = (TextView) findViewById(R.id.tv_statistics_type);
                countLabel = (TextView) findViewById(R.id.chartCount);
                averageLabel = (TextView) findViewById(R.id.chartPrice);

                if ("income".equals(getCategoryType())) {
                    typeLabel.setText(R.string.total_income);
                } else {
                    typeLabel.setText(R.string.total_expenses);
                }
                totalLabel = (TextView) findViewById(R.id.totalPriceText);
                extraLabel = (TextView) findViewById(R.id.tv_update);
                totalLabel.setText(chartData.periodLabel);
                extraLabel.setText(chartData.balanceText);
                countLabel.setText(chartData.dateText);
                averageLabel.setText(chartData.categoryName);
                lineChart = (LineChart) findViewById(R.id.line_chart);
                lineChart.setNoDataText("没有数据");
                Legend legend = lineChart.getLegend();
                legend.setForm(Legend.LegendForm.NONE);

                // Zoom of every kind is off, but dragging and highlighting by tap or drag stay on,
                // so sliding a finger along the line keeps selecting points for the popup.
                lineChart.setScaleXEnabled(false);
                lineChart.setScaleYEnabled(false);
                lineChart.setPinchZoom(false);
                lineChart.setTouchEnabled(true);
                lineChart.setDragEnabled(true);
                lineChart.setDoubleTapToZoomEnabled(false);
                lineChart.setHighlightPerTapEnabled(true);
                lineChart.setHighlightPerDragEnabled(true);

                Description description = new Description();
                description.setText("");
                lineChart.setDescription(description);

                ViewPortHandler vpHandler = lineChart.getViewPortHandler();
                XAxis xAxis = lineChart.getXAxis();
                Transformer transformer = lineChart.getTransformer(YAxis.AxisDependency.LEFT);
                // Replaces the default x-axis renderer with AvoidClippingXAxisRenderer, built from
                // this chart's viewport handler, x axis and left-axis transformer.
                AvoidClippingXAxisRenderer xAxisRenderer = new AvoidClippingXAxisRenderer(vpHandler, xAxis, transformer);
                lineChart.setXAxisRenderer(xAxisRenderer);

                List<ChartData2.ChartBean> beans = chartData.chartBeans;
                // An empty period stops after the labels and axis renderer are set, so no data is
                // given to the chart and it shows the no-data text set above.
                if (beans.isEmpty()) {
                    return;
                }
                Map<Float, ChartData2.ChartBean> xEntries = new HashMap<>();
                Map<Float, ChartData2.ChartBean> averageEntries = new HashMap<>();

                ArrayList<Entry> values = new ArrayList<Entry>();
                ArrayList<Entry> averages = new ArrayList<Entry>();

                // max tracks the largest amount and later becomes the left axis maximum; it starts
                // at 0, so all-zero or negative data leave it at 0. Each bean is also keyed by its
                // x in xEntries for the label lookups.
                float max = 0;
                int index = 1;
                for (ChartData2.ChartBean bean : beans) {
                    float amount = bean.getAmountValue();
                    if (max < amount) {
                        max = amount;
                    }
                    float recentFloat = index + 0f;
                    Entry entry = new Entry(recentFloat, amount);
                    entry.setData(bean.asChartPoint());
                    values.add(entry);
                    xEntries.put(recentFloat, bean);
                    index++;
                }

                // The snapshot's timestamp value is used as the y of every average point, one per
                // bean at the same x positions as the line; a value of 0 skips the average line.
                long averageTimestamp = chartData.timestamp;
                if (averageTimestamp != 0L) {
                    int averageXIndex = 1;
                    for (ChartData2.ChartBean bean : beans) {
                        float averageX = 0f + averageXIndex;
                        Entry entry = new Entry(averageX, averageTimestamp);
                        entry.setData(bean.asAverageLine());
                        averageEntries.put(averageX, bean);
                        averages.add(entry);
                        averageXIndex++;
                    }
                }

                xAxis.setDrawGridLines(false);
                xAxis.setDrawAxisLine(true);
                xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
                xAxis.setTextColor(Color.parseColor("#6c6c6c"));
                xAxis.setAvoidFirstLastClipping(true);
                String type = getDateType();
                // Week labels look up the exact x value; positions between points or outside the
                // data get an empty label.
                if (weekType.equals(type)) {
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            ChartData2.ChartBean bean = xEntries.get(value);
                            if (bean == null) {
                                return "";
                            }
                            return bean.weekY;
                        }
                    });
                }
                if (monthType.equals(type)) {
                    // Forces 8 evenly spaced labels, which can fall between points, hence the
                    // rounding in the formatter; a non-empty subtitle is shown in full-width
                    // parentheses beside the title.
                    xAxis.setLabelCount(8, true);
                    if (!"".equals(chartData.subtitle)) {
                        rangeLabel.setText("（" + chartData.subtitle + "）");

                    }

                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            // Rounds the label position to the nearest point before the lookup.
                            // Example: 30 points from x=1 to 30 with 8 forced labels step by 29/7
                            // ≈ 4.14, so a label at 5.14 is read as point 5.
                            ChartData2.ChartBean bean = xEntries.get((float) (Math.round(value) / 1.f));
                            if (bean == null) {
                                return "";
                            }
                            return bean.monthY;
                        }
                    });
                } else if (yearType.equals(type)) {
                    // Twelve forced labels over twelve monthly points step by exactly 1, so the
                    // exact-key lookup matches; with a different number of points, positions
                    // between points get empty labels.
                    xAxis.setLabelCount(12, true);
                    xAxis.setValueFormatter(new IAxisValueFormatter() {
                        @Override
                        public String getFormattedValue(float value, AxisBase axis) {
                            ChartData2.ChartBean bean = xEntries.get(value);
                            if (bean == null) {
                                return "";
                            }
                            return bean.yearY;
                        }
                    });
                }

                // The left axis shows nothing but still sets the range from 0 to max, so each
                // point's height is a share of the largest amount; the right axis is off.
                lineChart.getAxisRight().setEnabled(false);
                lineChart.getAxisLeft().setDrawLabels(false);
                lineChart.getAxisLeft().setDrawAxisLine(false);
                lineChart.getAxisLeft().setLabelCount(1, true);
                lineChart.getAxisLeft().setAxisMinimum(0.0f);
                lineChart.getAxisLeft().setAxisMaximum(max);
                // Returns empty text for every value and raises the axis maximum when asked to
                // format a value above it.
                lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {
                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        if (axis.getAxisMaximum() < value) {
                            axis.setAxisMaximum(value);
                        }
                        return "";
                    }
                });

                // Hole color comes from a theme attribute that SkinManager resolves against the
                // current context.
                int circleHoleColor = SkinManager.INSTANCE.resolveContextAttr(requireContext(), 2130969965);

                GradientLineDataSet dataSet = new GradientLineDataSet(values, null);
                dataSet.setLineWidth(0.5f);
                dataSet.setCircleRadius(3f);
                dataSet.setCircleColor(Color.rgb(52, 50, 51));
                dataSet.setCircleColorHole(circleHoleColor);
                dataSet.setCircleHoleRadius(2.5f);
                dataSet.setColor(Color.rgb(70, 68, 69));
                dataSet.setDrawValues(false);
                List<Integer> circleColor = new ArrayList<>(), innerColor = new ArrayList<>();
                // One outline color per point; the inner color is the theme hole color for amounts
                // above 0 and white for 0 or less, so those points look hollow.
                for (int i = 0; i < values.size(); i++) {
                    circleColor.add(Color.rgb(52, 50, 51));
                    // 依次检查是否是零
                    if (values.get(i).getY() > 0f) {
                        innerColor.add(circleHoleColor);
                    } else {
                        innerColor.add(Color.WHITE);
                    }
                }

                dataSet.setCircleColors(circleColor);
                dataSet.setInnerColors(innerColor);
                LineData lineData = new LineData(dataSet);
                // Dashed grey average line with no circles or values, added as a second data set
                // only when average points were built.
                if (!averages.isEmpty()) {
                    LineDataSet average = new LineDataSet(averages, null);
                    average.enableDashedLine(25f, 25f, 0f);
                    average.setLineWidth(0.5f);
                    average.setDrawCircles(false);
                    average.setDrawCircleHole(false);
                    average.setColor(Color.rgb(217, 217, 217));
                    average.setDrawValues(false);
                    lineData.addDataSet(average);
                }

                lineChart.setData(lineData);
                lineChart.setDragDecelerationEnabled(false);

                // One popup and one marker view per chart setup; the gesture and selection
                // listeners below share them with showTop3Marker.
                Top3MarkerView markerView = new Top3MarkerView(ChartDetailFragment.this.getContext());
                ChartMarkerPopupWindow popupWindow = new ChartMarkerPopupWindow(ChartDetailFragment.this.getContext());
                popupWindow.setContentView(markerView);
                popupWindow.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                // While the popup is open, showTop3Marker stops the parent from intercepting the
                // chart's touches; dismissing the popup gives interception back.
                popupWindow.setOnDismissListener(() -> {
                    if (lineChart != null) {
                        lineChart.requestDisallowInterceptTouchEvent(false);
                    }
                });

                lineChart.setOnChartGestureListener(new OnChartGestureListener() {
                    @Override
                    public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                        popupWindow.setPinned(true);
                        Entry entry = lineChart.getEntryByTouchPoint(me.getX(), me.getY());

                        for (Entry value : values) {
                            if (entry != null && value.getX() == entry.getX()) {
                                showTop3Marker(value, popupWindow, markerView);
                                break;
                            }
                        }
                        Logger.tag("SkChartTab").debug("onChartGestureStart: entry " + entry);
                    }

                    @Override
                    public void onChartDoubleTapped(MotionEvent me) {
                    }

                    @Override
                    public void onChartLongPressed(MotionEvent me) {

                    }

                    @Override
                    public void onChartSingleTapped(MotionEvent me) {
                    }

                    @Override
                    public void onChartFling(MotionEvent me1, MotionEvent me2, float velocityX, float velocityY) {

                    }

                    @Override
                    public void onChartScale(MotionEvent me, float scaleX, float scaleY) {

                    }

                    @Override
                    public void onChartTranslate(MotionEvent me, float dX, float dY) {

                    }

                    @Override
                    public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                        // Lifting the finger unpins the popup, clears keepOpen and asks the popup
                        // to dismiss on its own schedule; the entry looked up here is only logged.
                        if (popupWindow.isPinned()) {
                            popupWindow.setPinned(false);
                            popupWindow.keepOpen = false;
                            popupWindow.scheduleDismiss();
                        }
                        Entry entry = lineChart.getEntryByTouchPoint(me.getX(), me.getY());
                        Logger.tag("SkChartTab").debug("onChartGestureEnd: entry " + entry);
                    }
                });

                // A marker that draws nothing, so highlighted points produce no library marker;
                // their details appear in the popup window.
                lineChart.setMarker(new IMarker() {
                    @Override
                    public void refreshContent(Entry e, Highlight highlight) {

                    }

                    @Override
                    public void draw(Canvas canvas, float posX, float posY) {

                    }

                    @Override
                    public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                        return null;
                    }

                    @Override
                    public MPPointF getOffset() {
                        return null;
                    }
                });

                // Selection by tap or drag pins the popup and shows it for the line point with the
                // selected x, even when the highlight came from the average set.
                lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                    @Override
                    public void onValueSelected(Entry e, Highlight h) {
                        popupWindow.setPinned(true);
                        for (Entry value : values) {
                            if (value.getX() == e.getX()) {
                                showTop3Marker(value, popupWindow, markerView);
                                break;
                            }
                        }

                        Logger.tag("SkChartTab").debug("onValueSelected " + ("e" + e.getX() + ":" + e.getY()));
                    }

                    @Override
                    public void onNothingSelected() {
                    }
                });
            }

            /**
             * Places and shows the popup for one point. It returns early when the popup is not
             * pinned, the entry is already shown, the data marks an average point, the axis
             * maximum is 0 or the entry has no data.
             */
            public void showTop3Marker(Entry entry, final ChartMarkerPopupWindow popupWindow,
                                       Top3MarkerView markerView) {
                if (!popupWindow.isPinned()) {
                    Logger.tag("SkChartTab").debug("showTop3 is start false return");
                    return;
                }
                if (entry.equals(popupWindow.getEntry())) {
                    // 当前就是此 entry 不执行后续
                    return;
                }
                // The entry is recorded before the average check, so another call with the same
                // average entry stops at the equality test above.
                popupWindow.setEntry(entry);
                if (entry.getData() instanceof ChartData2.ChartBean) {
                    // 当平均线
                    if (!((ChartData2.ChartBean) entry.getData()).isChartPoint) {
                        Logger.tag("SkChartTab").debug("date is not chartPoint");
                        return;
                    }
                }

                Rect localVisibleRect = new Rect();
                lineChart.getLocalVisibleRect(localVisibleRect);
                Rect globalVisibleRect = new Rect();
                lineChart.getGlobalVisibleRect(globalVisibleRect);

                // Plot-area edges in pixels, with left and right shifted by foldMarginPx on
                // foldables; maxX and maxY are the axis ranges used to turn values into pixels.
                float pxChartLeft = lineChart.getViewPortHandler().contentLeft() + foldMarginPx;
                float pxChartRight = lineChart.getViewPortHandler().contentRight() + foldMarginPx;
                float pxContentTop = lineChart.getViewPortHandler().contentTop();
                float pxContentBottom = lineChart.getViewPortHandler().contentBottom();
                float maxX = lineChart.getXAxis().getAxisMaximum();
                float maxY = lineChart.getAxisLeft().getAxisMaximum();

                // An axis maximum of 0, as when every amount is 0, would make the pixels-per-unit
                // scale undefined, so no popup is shown.
                if (maxY == 0f) return;

                float pxChartHeight = (pxContentBottom - pxContentTop);
                float pxPerUnit = maxY != 0f ? (pxChartHeight) / maxY : 0f;

                // x轴总长度
                float pxXLen = (pxChartRight - pxChartLeft);
                // x轴点距离
                float pxPerXWidth = pxXLen / (maxX - 1);

                // Points sit at x = 1 to maxX, so a point lies x-1 steps of (right-left)/(maxX-1)
                // from the left edge. Example: left 40, right 1040 and maxX 7 give 166.7 px per
                // step, and x=3 lands near 373.
                float pxXStart = pxChartLeft + ((entry.getX() - 1f) * pxPerXWidth);

                float pxYEnd = entry.getY();
                // Screen y of the point: content top plus the chart's top on screen plus the part
                // of the height above the value. Example: height 300, maxY 600 and y 200 give 0.5
                // px per unit, so the point is 300 - 100 = 200 px below the content top.
                float pxYStart = pxContentTop + globalVisibleRect.top + (pxChartHeight) - (pxYEnd * pxPerUnit);
                popupWindow.getContentWidth();
                int popupWidth = ChartDetailFragment.this.getResources().getDimensionPixelSize(R.dimen.top3_width);
                int halfMarkerWidth = popupWidth / 2;

                Object data = entry.getData();
                if (data == null) return;

                // Moves the marker's pointer when the popup would cross an edge. Example with a
                // width of 200 (half 100): 50 px from the right edge gives 200 - 50 = 150; x=60
                // near the left gives 60; otherwise the pointer sits at the center, 100.
                if (globalVisibleRect.right - pxXStart < halfMarkerWidth) {
                    markerView.setXOffSet(popupWidth - (globalVisibleRect.right - pxXStart));
                } else if (halfMarkerWidth > pxXStart) {
                    markerView.setXOffSet(pxXStart);
                } else {
                    markerView.setXOffSet(halfMarkerWidth);
                }
                if (data instanceof ChartData2.ChartBean) {
                    ChartData2.ChartBean bean = (ChartData2.ChartBean) data;
                    // Subtype pages bind the marker with their category id, other pages by
                    // category type and date type only; in both cases the popup is shown from the
                    // callback passed in.
                    if (isSubType()) {
                        markerView.bindSummary(bean, getCategoryId(), getCategoryType(), getDateType(), new Top3MarkerView.ShowCallback() {
                            @Override
                            public void show() {
                                // The callback does nothing on a stopped page, closes any popup
                                // already showing and reopens it at the new point. It plays sound
                                // 0 when keepOpen is already set, otherwise sound 4 and sets
                                // keepOpen; the position centers the popup over the point and
                                // lifts it by its content height.
                                if (isStopped()) {
                                    return;
                                }
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                if (popupWindow.keepOpen) {
                                    SoundManager.playSoundIfEnabled(0, ChartDetailFragment.this.getContext());
                                } else {
                                    SoundManager.playSoundIfEnabled(4, ChartDetailFragment.this.getContext());
                                    popupWindow.keepOpen = true;
                                }
                                popupWindow.showAtLocation(lineChart, Gravity.TOP | Gravity.LEFT,
                                        (int) pxXStart - halfMarkerWidth,
                                        (int) pxYStart - popupWindow.getContentHeight());
                                lineChart.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                    } else {
                        markerView.bindCategory(bean, getCategoryType(), getDateType(), new Top3MarkerView.ShowCallback() {
                            @Override
                            public void show() {
                                if (isStopped()) {
                                    return;
                                }
                                if (popupWindow.isShowing()) {
                                    popupWindow.dismiss();
                                }
                                if (popupWindow.keepOpen) {
                                    SoundManager.playSoundIfEnabled(0, ChartDetailFragment.this.getContext());
                                } else {
                                    SoundManager.playSoundIfEnabled(4, ChartDetailFragment.this.getContext());
                                    popupWindow.keepOpen = true;
                                }
                                popupWindow.showAtLocation(lineChart, Gravity.TOP | Gravity.LEFT,
                                        (int) pxXStart - halfMarkerWidth,
                                        (int) pxYStart - popupWindow.getContentHeight());
                                lineChart.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                    }
                }
            }
        }

        /**
         * Row for a category on top-level pages or a single record on subtype pages, with icon,
         * amount, percent bar, an optional badge and, on subtype pages, a subtitle.
         */
        class RecordItemHolder extends BaseViewHolder<ChartData2> {

            public ProgressBar progressBar;
            public TextView amountText;
            public TextView itemText;
            public SkinThemeCateIconView icon;
            public ImageView badge;
            public TextView subtitleText;
            public TextView percentText;
            public View contentView;
            public View detailView;
            public View emptyView;

            public RecordItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View itemView) {
                this.detailView = itemView.findViewById(R.id.itemLine);
                this.contentView = itemView.findViewById(R.id.item_layout);
                this.emptyView = itemView.findViewById(R.id.item_empty);
                this.icon = (SkinThemeCateIconView) itemView.findViewById(R.id.icon);
                this.badge = (ImageView) itemView.findViewById(R.id.badge_view);
                this.itemText = (TextView) itemView.findViewById(R.id.itemText);
                this.amountText = (TextView) itemView.findViewById(R.id.amountText);
                this.subtitleText = (TextView) itemView.findViewById(R.id.subtitleText);
                this.percentText = (TextView) itemView.findViewById(R.id.percentText);
                this.progressBar = (ProgressBar) itemView.findViewById(R.id.progressBar);
                this.progressBar.setProgress(100);
                itemView.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // Reads the adapter's snapshot at click time; a null snapshot or a null or
                        // empty categoryItems list makes the click do nothing.
                        if (chartData == null) {
                            return;
                        }
                        List<ChartData2.CategoryItem> categoryItems = chartData.categoryItems;
                        if (categoryItems != null && categoryItems.size() > 0) {
                            // Top-level pages log an event labelled with the user's VIP status and
                            // open ChartCategoryDetailActivity for the clicked category, passing
                            // this page's bean, type, date type and tag.
                            if (!isSubType()) {
                                ChartData2.CategoryItem categoryItem = categoryItems.get(getItemIndex());
                                SoundManager.playSoundIfEnabled(0, ChartDetailFragment.this.getContext());
                                SoundManager.playSoundIfEnabled(4, ChartDetailFragment.this.getContext());
                                String vip = UserManager.isVip() ? "VIP" : "非VIP";
                                EventTracker.logEventWithLabel(ChartDetailFragment.this.getActivity(), "chartPage", "曝光_" + vip);
                                ChartCategoryDetailActivity.start(
                                        ChartDetailFragment.this.getActivity(),
                                        getBean(),
                                        categoryItem.date,
                                        getCategoryType(),
                                        getDateType(),
                                        categoryItem.name,
                                        categoryItem.year,
                                        getCurrentFragmentTag()
                                );
                            } else {
                                // Subtype pages open the record editor with the clicked item's id
                                // used as its client id.
                                ChartData2.CategoryItem categoryItem = categoryItems.get(getItemIndex());
                                String clientId = categoryItem.id;
                                SoundManager.playSoundIfEnabled(0, ChartDetailFragment.this.getContext());
                                SoundManager.playSoundIfEnabled(4, ChartDetailFragment.this.getContext());
                                DetailModifyActivity.startWithClientId(ChartDetailFragment.this.getActivity(), clientId);
                            }
                        }
                    }
                });
            }

            /**
             * Category rows come after two rows, so layout position 2 maps to categoryItems index
             * 0, position 3 to index 1, and so on.
             */
            private int getItemIndex() {
                return getLayoutPosition() - 2;
            }

            /**
             * Binding reads the list item at this layout position from listItems, while the click
             * handler indexes categoryItems through getItemIndex.
             */
            @Override
            public void bindView(ChartData2 chartData) {
                List<ChartListItem> chartListItems = chartData.listItems;
                List<ChartData2.CategoryItem> categoryItems = chartData.categoryItems;
                if (categoryItems == null || chartListItems == null) {
                    emptyView.setVisibility(View.VISIBLE);
                    contentView.setVisibility(View.GONE);
                    return;
                }

                ChartListItem listItem = chartListItems.get(getLayoutPosition());
                ChartData2.CategoryItem data = (ChartData2.CategoryItem) listItem.getItem();
                if (categoryItems != null && !categoryItems.isEmpty()) {
                    contentView.setVisibility(View.VISIBLE);
                    emptyView.setVisibility(View.GONE);
                    int[] categoryIcons = CategoryIconMapper.instance.getCategoryIcons(data.icon);
                    icon.setImageResources(categoryIcons[0], categoryIcons[1]);
                    itemText.setText(data.name);
                    amountText.setText(data.getAmountText());
                    percentText.setText(data.getPercentText());
                    progressBar.setProgress(data.getProgress());
                    // Both branches set the badge visibility because a recycled view keeps the
                    // state of the row it last showed.
                    if (data.selected) {
                        badge.setVisibility(View.VISIBLE);
                    } else {
                        badge.setVisibility(View.GONE);
                    }
                    if (subTypeMode) {
                        subtitleText.setVisibility(View.VISIBLE);
                        subtitleText.setText(data.week);
                    } else {
                        subtitleText.setVisibility(View.GONE);
                    }
                    // The divider below the row is hidden on the last row of the list and shown on
                    // every other row.
                    int indexOf = chartListItems.indexOf(listItem);
                    if (chartListItems.size() - 1 == indexOf) {
                        detailView.setVisibility(View.GONE);
                    } else {
                        detailView.setVisibility(View.VISIBLE);
                    }
                    // On the last row the 40 dp bottom margin is added only for top-level pages
                    // without an ad; every other row is reset to 0.
                    if (chartListItems.size() - 1 == indexOf) {
                        if (chartData.adRef == null && !isSubType()) {
                            ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(40));
                        }
                    } else {
                        ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
                    }
                } else {
                    this.emptyView.setVisibility(View.VISIBLE);
                    this.contentView.setVisibility(View.GONE);
                }
            }
        }

        /**
         * Toggle row that expands or collapses the category list past three items; the state is
         * the static ChartFragment.subTypeFlag, so any page reading that flag sees the same value.
         */
        class ExpandToggleHolder extends BaseViewHolder<ChartData2> {

            View toggleButton;
            TextView toggleText;
            ImageView toggleIcon;

            public ExpandToggleHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View itemView) {
                toggleText = (TextView) findViewById(R.id.toggleText);
                toggleIcon = (ImageView) findViewById(R.id.toggleIcon);
                toggleButton = findViewById(R.id.toggleButton);
                // Shown only when the adapter's snapshot has more than 3 categories at creation;
                // otherwise text and icon are hidden and no click listener is set.
                if (chartData != null && chartData.categoryItems != null && chartData.categoryItems.size() > 3) {
                    toggleText.setVisibility(View.VISIBLE);
                    if (ChartFragment.subTypeFlag) {
                        toggleText.setText("收起全部");
                        toggleIcon.setImageResource(2131233161);
                    } else {
                        toggleText.setText("展开全部");
                        toggleIcon.setImageResource(2131233160);
                    }

                    toggleButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            // Flips the shared flag, updates text and icon, rebuilds the
                            // snapshot's row list for the new state and rebinds every row;
                            // CategoryItemHolder.computeItemIndex reads the same flag, so it has
                            // to change before the rebuild.
                            ChartFragment.subTypeFlag = !ChartFragment.subTypeFlag;
                            if (ChartFragment.subTypeFlag) {
                                toggleText.setText("收起全部");
                                toggleIcon.setImageResource(2131233161);
                            } else {
                                toggleText.setText("展开全部");
                                toggleIcon.setImageResource(2131233160);
                            }
                            chartData.buildListItems(true, ChartFragment.subTypeFlag);
                            notifyDataSetChanged();
                        }
                    });
                } else {
                    toggleIcon.setVisibility(View.GONE);
                    toggleText.setVisibility(View.GONE);
                }
            }

            @Override
            public void bindView(ChartData2 chartData) {
            }
        }

        /**
         * Footer with a help link and, for users who are not VIP, a button that opens the VIP
         * guide.
         */
        class HelpItemHolder extends BaseViewHolder<ChartData2> {
            View helpButton, vipButton;

            public HelpItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            @Override
            public void createView(View itemView) {
                vipButton = findViewById(R.id.vipButton);
                helpButton = findViewById(R.id.helpButton);
                // Opens HelpActivity with a fixed title, header color and help page address.
                helpButton.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        HelpActivity.start(getHostContext(), "使用帮助", "#ffffff", "https://help.example/guide/", 1);
                    }
                });

                // VIP status is read once when the holder is created; VIP users never see the
                // button.
                if (UserManager.isVip()) {
                    vipButton.setVisibility(View.GONE);
                } else {
                    vipButton.setVisibility(View.VISIBLE);
                    vipButton.setOnClickListener(new View.OnClickListener() {
                        @Override
                        public void onClick(View v) {
                            EventTracker.logEventWithLabel(ChartDetailFragment.this.getActivity(), "chartPage", "点击示例数据");
                            VipHelper.showVipGuide(getHostContext(), getChildFragmentManager(), SharkVipPrivilegeTypeV2.ACCOUNT_TAG, "VIPdialog_tag");
                        }
                    });
                }

            }

            @Override
            public void bindView(ChartData2 chartData2) {

            }
        }

        /**
         * Row showing an image ad from the snapshot's ad reference, sized to the screen width,
         * with show, click and exposure reporting.
         */
        class AdItemHolder extends BaseViewHolder<ChartData2> {
            SharkNativeAdRef adRef;
            ViewGroup adContainer;
            SimpleDraweeView adImage;
            ImageView adLogo;

            public AdItemHolder(@NonNull View itemView) {
                super(itemView);
            }

            /**
             * Width is the screen width minus two dimension resources, and height keeps the
             * image's aspect ratio. Example: a 1080 px screen with 40 + 40 px gives 1000 px wide,
             * and a 600×200 image becomes 333 px high.
             */
            private void resizeAdImage(int width, int height) {
                ViewGroup.LayoutParams layoutParams = adImage.getLayoutParams();
                int padding = DensityUtils.getScreenWidth() - ChartDetailFragment.this.getResources().getDimensionPixelSize(2131165931) - ChartDetailFragment.this.getResources().getDimensionPixelSize(2131165932);
                layoutParams.width = padding;
                layoutParams.height = (int) (((float) padding * height) / width);
                adImage.setLayoutParams(layoutParams);
            }

            @Override
            public void createView(View itemView) {
                adContainer = (ViewGroup) itemView.findViewById(R.id.adContainer);
                adImage = (SimpleDraweeView) itemView.findViewById(com.fennovo.ad.gdt.R.id.adImg);
                adLogo = (ImageView) itemView.findViewById(R.id.adLogo);
                adImage.setOnClickListener(new View.OnClickListener() {
                    @Override
                    public void onClick(View v) {
                        // If the ad reference does not handle the click itself, an ad that needs
                        // login sends a logged-out user to login; any other case opens the ad's
                        // action through UriRouter.
                        if (adRef != null) {
                            EventTracker.logEvent(ChartDetailFragment.this.getActivity(), "adTallyChart_click");
                            boolean clicked = adRef.onClicked(v);
                            if (!clicked) {
                                if (adRef.isLogin() && !UserManager.isLogin()) {
                                    UserManager.startLogin(ChartDetailFragment.this.getActivity());
                                } else {
                                    UriRouter.openUri(ChartDetailFragment.this.getActivity(), adRef.getAction());
                                }
                            }
                        }
                    }
                });
            }

            /**
             * Takes the ad from the snapshot on every bind and logs a show event; with a null ad
             * the row is left as it was.
             */
            @Override
            public void bindView(ChartData2 chartData) {
                adRef = chartData.adRef;
                if (adRef != null) {
                    EventTracker.logEvent(ChartDetailFragment.this.getActivity(), "adTallyChart_show");
                    PipelineDraweeControllerBuilder builder = Fresco.newDraweeControllerBuilder();
                    // Passing the view's current controller lets Fresco reuse it for the new image
                    // request on the same view.
                    builder.setOldController(adImage.getController());
                    builder.setUri(adRef.getImgUrl());
                    builder.setControllerListener(new BaseControllerListener<ImageInfo>() {
                        @Override
                        public void onFinalImageSet(String id, ImageInfo imageInfo, Animatable anim) {
                            super.onFinalImageSet(id, imageInfo, anim);
                            if (imageInfo != null) {
                                if (adRef.isShowAdLogo()) {
                                    adContainer.setVisibility(View.VISIBLE);
                                    int logo = adRef.getAdLogo();
                                    if (logo != -1) {
                                        adLogo.setVisibility(View.VISIBLE);
                                        adLogo.setImageResource(logo);
                                    }
                                }
                                resizeAdImage(imageInfo.getWidth(), imageInfo.getHeight());

                            }
                        }
                    });
                    AbstractDraweeController controller = builder.build();
                    adImage.setController(controller);
                    // Exposure is reported on every bind that has an ad, right after the image
                    // request starts, whether or not the image later loads.
                    adRef.onExposured(itemView);

                }
            }
        }
    }


    /**
     * Receives a snapshot for this page and rebinds the whole list; on subtype pages it then calls
     * onSubTypeBound.
     */
    @Override
    public void bindChartData(ChartData2 chartData) {
        adapter.setChartData(chartData);
        if (isSubType()) {
            onSubTypeBound();
        }
    }

    /**
     * Creates the adapter after onViewCreated has set up recyclerView, then loads at once only if
     * the page is visible; hidden pages wait for onLazyLoad.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        adapter = new ChartCategoryAdapter(getContext());
        recyclerView.setAdapter(adapter);
        if (getUserVisibleHint()) {
            loadData();
        }
    }

    /**
     * The presenter is created on attach, before any view exists, so loadData can use it from both
     * onActivityCreated and onLazyLoad.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        presenter = new ChartPresenter(this);
    }

    /**
     * Recomputes the marker offset when the display configuration changes, such as a fold or
     * unfold.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFoldMargin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflates the page layout; onViewCreated then finds the list inside it.
        View view = inflater.inflate(2131493762, container, false);
        return view;
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    /**
     * Top-level pages return to the collapsed list on each resume; subtype pages leave the shared
     * flag as it is.
     */
    @Override
    public void onResume() {
        super.onResume();
        //重置展开状态
        if (!isSubType()) {
            ChartFragment.subTypeFlag = false;
        }
    }

    /**
     * Sets up the list and its layout manager before onActivityCreated attaches the adapter, and
     * computes foldMarginPx for the current display.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = (RecyclerView) view.findViewById(R.id.skChartList);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        updateFoldMargin();
    }
}
