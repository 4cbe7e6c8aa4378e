/*
 * Shows the family ledger's statistics detail as a RecyclerView whose rows (chart, category
 * ranking, switch header, member ranking title, member rows, empty filler) all bind from one
 * shared ChartData2 object. The lifecycle drives loading: onAttach creates the presenter,
 * onViewCreated finds the list, and onActivityCreated installs DetailAdapter and calls
 * refreshData, which reads the Bundle set by newInstance or newSubTypeInstance and asks the
 * presenter for data. The presenter answers through bindChartData, which replaces the adapter data
 * and rebinds every row. While binding, holders read the argument getters and the fragment's
 * subTypeMode and foldMargin fields, and the chart row reads the static switch state
 * FamilyChartFragment.sInstanceActive. The line chart shows a popup of top entries over a touched
 * point, loaded asynchronously before it is displayed.
 */
package com.fennovo.jizhang.family.chart;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Rect;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.os.Bundle;
import android.text.SpannableString;
import android.text.style.ForegroundColorSpan;
import android.text.style.RelativeSizeSpan;
import android.text.style.StyleSpan;
import android.util.Log;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.ImageView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.github.mikephil.charting.charts.LineChart;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.components.Description;
import com.github.mikephil.charting.components.IMarker;
import com.github.mikephil.charting.components.Legend;
import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.data.LineDataSet;
import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.data.PieDataSet;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IAxisValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.listener.OnChartGestureListener;
import com.github.mikephil.charting.listener.OnChartValueSelectedListener;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.chart.AvoidClippingXAxisRenderer;
import com.fennovo.jizhang.common.widget.chart.GradientLineDataSet;
import com.fennovo.jizhang.db.CategoryIconMapper;
import com.fennovo.jizhang.db.bean.WeekMonthYearBean;
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment;
import com.fennovo.jizhang.family.board.FamilyLeaderBoardActivity;
import com.fennovo.jizhang.family.detailmodify.FamilyDetailsModifyActivity;
import com.fennovo.jizhang.family.cache.FamilyManager;
import com.fennovo.jizhang.module.chart.ChartData2;
import com.fennovo.jizhang.module.chart.ChartGroupPresenter;
import com.fennovo.jizhang.module.chart.ChartGroupView;
import com.fennovo.jizhang.module.chart.ChartListItem;
import com.fennovo.jizhang.module.chart.ChartMarkerPopupWindow;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.skin.theme.SkinThemeCateIconView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.widget.recyclerview.BaseViewHolder;
import com.fennovo.sound.SoundManager;

import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * 家庭版详情页Fragment
 */
public class FamilyChartDetailFragment extends FamilyAppletBaseFragment implements ChartGroupPresenter {


    /**
     * Disposed in onDestroy when it is set and not yet disposed.
     */
    DisposableObserver disposable;
    /**
     * Created in onAttach with this fragment as its callback target; refreshData calls
     * showDateRange or showSingleDay on it, and results come back through bindChartData.
     */
    ChartGroupView presenter;
    RecyclerView recyclerView;
    /**
     * Created in onActivityCreated; holders read adapter.data in bind and click code, so they
     * depend on this having been set first.
     */
    DetailAdapter adapter;
    /**
     * Copied from the "subType" argument on each refreshData; CategoryHolder uses it to show the
     * note line and SwitchHolder uses it to show its toggle container.
     */
    boolean subTypeMode = false;
    /**
     * Copied from the "isPie" argument in refreshData; that branch calls the same presenter method
     * as the default branch.
     */
    boolean pieMode = false;
    /**
     * Extra horizontal pixels added to both chart content edges when placing the popup; 0 on a
     * non-foldable display, recomputed on view creation and on each configuration change.
     */
    int foldMargin = 0;
    /**
     * Compared against the "date_type" argument in bindLineChart to pick the x-axis label
     * formatter; these are public static and not final, so other code can reassign them.
     */
    public static String yearType = "year";
    public static String monthType = "month";
    public static String weekType = "week";

    /**
     * Builds the per-category variant: "subType" is true, so refreshData calls showDateRange,
     * ranking rows open the record edit screen, and the chart hides its pie switch. No "isPie" key
     * is written, so isPie reads false.
     */
    public static FamilyChartDetailFragment newSubTypeInstance(WeekMonthYearBean bean,
                                                               String category_id,
                                                               String currentFragmentTag,
                                                               String category_type,
                                                               String dateType, String categoryName) {
        // Everything is passed through arguments so the values come back after the fragment is
        // recreated; each getter below reads one of these keys.
        FamilyChartDetailFragment fragmentMainCell = new FamilyChartDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putString("category_type", category_type);
        args.putString("date_type", dateType);
        args.putString("categoryId", category_id);
        args.putString("currentFragmentTag", currentFragmentTag);
        args.putBoolean("subType", true);
        args.putString("categoryName", categoryName);
        fragmentMainCell.setArguments(args);
        return fragmentMainCell;
    }

    /**
     * Builds the top-level variant with no "subType", "categoryId" or "categoryName" keys, so
     * isSubType is false and getCategoryId and getCategoryName return "". Note the parameter order
     * differs from newSubTypeInstance: here currentFragmentTag follows dateType.
     */
    public static FamilyChartDetailFragment newInstance(WeekMonthYearBean bean,
                                                        String category_type,
                                                        String dateType,
                                                        String currentFragmentTag, boolean isPie) {
        FamilyChartDetailFragment fragmentMainCell = new FamilyChartDetailFragment();
        Bundle args = new Bundle();
        args.putParcelable("bean", bean);
        args.putString("category_type", category_type);
        args.putString("date_type", dateType);
        args.putString("currentFragmentTag", currentFragmentTag);
        args.putBoolean("isPie", isPie);
        fragmentMainCell.setArguments(args);
        return fragmentMainCell;
    }

    /**
     * Needs an attached activity because of requireActivity. Example: if sk_fold_margin is 20px
     * and 10dp is 30px on a 3x screen, foldMargin becomes 50.
     */
    private void updateFoldMargin() {
        int dp10 = DensityUtils.dpToPx(10);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin) + dp10;
        } else {
            foldMargin = 0;
        }
    }

    /**
     * Title row above the member ranking; any category type other than "income", including null,
     * shows the expense title.
     */
    class MemberRankTitleHolder extends BaseViewHolder<ChartData2> {
        TextView titleView;

        public MemberRankTitleHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View itemView) {
            titleView = (TextView) (itemView.findViewById(R.id.title));
        }

        @Override
        public void bindView(ChartData2 data) {
            String categoryType = getCategoryType();
            if ("income".equals(categoryType)) {
                titleView.setText("成员收入排行");
            } else {
                titleView.setText("成员支出排行");
            }
        }
    }

    /**
     * One row per family member, showing the member's nickname, avatar, amount, percent and a
     * progress bar, and opening the leaderboard on click.
     */
    class MemberHolder extends BaseViewHolder<ChartData2> {
        public TextView titleText;
        public TextView subtitleText;
        public TextView amountText;
        public SimpleDraweeView avatar;
        public View divider;
        public ProgressBar progressBar;

        public MemberHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(ChartData2 data) {
            // The row's payload is picked from listItems by layout position; if either list is
            // null the method returns early and the recycled view keeps whatever it last showed.
            List<ChartListItem> list = data.listItems;
            List<ChartData2.SubCategoryItem> subCategoryItems = data.incomeSubItems;
            if (subCategoryItems == null || list == null) return;
            // The payload is cast to SubCategoryItem, so a row of this view type must carry that
            // item class or the cast throws.
            ChartListItem item = list.get(getLayoutPosition());
            ChartData2.SubCategoryItem cateItem = (ChartData2.SubCategoryItem) item.getItem();
            if (null == subCategoryItems || subCategoryItems.isEmpty()) return;
            subtitleText.setText(cateItem.getAmountText());
            amountText.setText(cateItem.getPercentText());
            progressBar.setProgress(cateItem.getProgress());
            // In member rows the icon field holds a member uid: an inviter uid shows the inviter's
            // nickname and avatar, and any other value shows the invitee's.
            String icon = cateItem.icon;
            boolean uidInviter = FamilyManager.INSTANCE.isUidInviter(icon);
            String nickName = FamilyManager.INSTANCE.getInviteeNick();
            if (uidInviter) {
                nickName = FamilyManager.INSTANCE.getInviterNick();
            }
            String avatarUrl = FamilyManager.INSTANCE.getInviteeHeader();
            if (uidInviter) {
                avatarUrl = FamilyManager.INSTANCE.getInviterHeader();
            }
            titleText.setText(nickName);
            avatar.setImageURI(avatarUrl);
            // 分割线
            int index = list.indexOf(item);
            if (list.size() - 1 == index) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // Only the last row gets a 40dp bottom margin, and only when there is no ad reference
            // and this is the top-level variant; non-last rows are reset to zero because recycled
            // views may carry the last row's margin.
            if (list.size() - 1 == index) {
                if (adapter.data.adRef == null && !isSubType()) {
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(40));
                }
            } else {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }

        /**
         * Converts a layout position into an index in incomeSubItems by skipping the category rows
         * and three more rows placed ahead of the members. Example: 4 category items and layout
         * position 8 give member index 1.
         */
        private int getMemberIndex() {
            return getLayoutPosition() - adapter.data.categoryItems.size() - 3;
        }

        /**
         * Returns {start, end, label}, with start and end as yyyy-MM-dd text; all three stay ""
         * when the bean is null or the date type is none of week, month or year.
         */
        private String[] getDateRange() {
            WeekMonthYearBean weekMonthYearBean = getBean();
            String dateType = getDateType();
            String[] dateRange = new String[]{"", "", ""};
            if (weekMonthYearBean != null) {
                if ("week".equals(dateType)) {
                    SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyy-MM-dd");
                    //获取指定日期转换成星期几
                    Calendar calendar = Calendar.getInstance();
                    calendar.setTime(weekMonthYearBean.getDate());
                    // DAY_OF_WEEK numbers are fixed (Sunday 1, Monday 2), so a Sunday would shift
                    // forward to the next Monday; stepping back to Saturday first keeps Sunday in
                    // the week that started six days earlier.
                    if (Calendar.SUNDAY == calendar.get(Calendar.DAY_OF_WEEK)) {
                        calendar.add(Calendar.DAY_OF_MONTH, -1);
                    }
                    calendar.setFirstDayOfWeek(Calendar.MONDAY);
                    //获得当前日期是一个星期的第几天
                    int day = calendar.get(Calendar.DAY_OF_WEEK);
                    // Moves back to Monday by adding 2 minus the weekday number. Example:
                    // Wednesday is 4, so the date moves back 2 days; adding 6 then gives Sunday as
                    // the end.
                    calendar.add(Calendar.DATE, calendar.getFirstDayOfWeek() - day);
                    String start = simpleDateFormat.format(calendar.getTime());
                    calendar.add(Calendar.DATE, 6);
                    String end = simpleDateFormat.format(calendar.getTime());
                    String label = weekMonthYearBean.weekString();
                    dateRange[0] = start;
                    dateRange[1] = end;
                    dateRange[2] = label;
                } else if ("month".equals(dateType)) {
                    String year = weekMonthYearBean.year();
                    String month = weekMonthYearBean.month();
                    int maxDay = DateUtils2.getMaxDayOfMonth(weekMonthYearBean.getDate());
                    String maxDayStr = maxDay + "";
                    dateRange[0] = weekMonthYearBean.year() + "-" + weekMonthYearBean.month() + "-01";
                    dateRange[1] = year + "-" + month + "-" + maxDayStr;
                    dateRange[2] = weekMonthYearBean.monthString();
                } else if ("year".equals(dateType)) {
                    dateRange[0] = weekMonthYearBean.year() + "-01-01";
                    dateRange[1] = weekMonthYearBean.year() + "-12-31";
                    dateRange[2] = weekMonthYearBean.yearString();
                }
            }
            return dateRange;
        }

        @Override
        public void createView(View itemView) {
            divider = itemView.findViewById(R.id.divider);
            avatar = (SimpleDraweeView) itemView.findViewById(R.id.icon);
            titleText = (TextView) itemView.findViewById(R.id.itemText);
            subtitleText = (TextView) itemView.findViewById(R.id.amount);
            amountText = (TextView) itemView.findViewById(R.id.valueText);
            progressBar = (ProgressBar) itemView.findViewById(R.id.id_pb_item);
            progressBar.setProgress(100);
            // Click picks the member through getMemberIndex, plays sounds 0 and 4, then opens the
            // leaderboard for the row's date range. Role is 1 unless the item's uid equals the
            // invitee uid, which gives 2. The label in slot 2 of the range is not passed on.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChartData2 data = adapter.data;
                    if (data != null) {
                        List<ChartData2.SubCategoryItem> list = data.incomeSubItems;
                        if (list != null && list.size() > 0) {
                            ChartData2.SubCategoryItem item = list.get(getMemberIndex());
                            SoundManager.playSoundIfEnabled(0, getContext());
                            SoundManager.playSoundIfEnabled(4, getContext());
                            int role = 1;
                            String icon = item.icon;
                            if (icon.equals(FamilyManager.INSTANCE.getInvitee())) {
                                role = 2;
                            }
                            String[] dataRange = getDateRange();
                            String startTime = dataRange[0];
                            String endTime = dataRange[1];
                            FamilyLeaderBoardActivity.Companion.start(getActivity(), startTime, endTime,
                                    role, getCategoryType(), getCategoryId(), getCategoryName());
                        }
                    }
                }
            });
        }
    }

    /**
     * Ranking row for one category in the top-level variant, or for one record in the per-category
     * variant, where it also shows a note with the member's nickname.
     */
    class CategoryHolder extends BaseViewHolder<ChartData2> {
        public TextView itemText;
        public TextView amountText;
        public TextView percentText;
        public TextView noteText;
        public ImageView arrow;
        public SkinThemeCateIconView icon;
        public ProgressBar progressBar;
        public View divider;
        public View emptyView;
        public View rankContainer;

        public CategoryHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(ChartData2 data) {
            // A null item list or row list switches the row to its empty view and hides the
            // ranking content.
            List<ChartListItem> list = data.listItems;
            List<ChartData2.CategoryItem> items = data.categoryItems;
            if (items == null || list == null) {
                emptyView.setVisibility(View.VISIBLE);
                rankContainer.setVisibility(View.GONE);
                return;
            }
            ChartListItem item = list.get(getLayoutPosition());
            ChartData2.CategoryItem cateItem = (ChartData2.CategoryItem) item.getItem();
            if (null == items || items.isEmpty()) {
                emptyView.setVisibility(View.VISIBLE);
                rankContainer.setVisibility(View.GONE);
                return;
            } else {
                rankContainer.setVisibility(View.VISIBLE);
                emptyView.setVisibility(View.GONE);
            }
            // The mapper returns a pair of drawable ids for the icon key; both are handed to the
            // skin-aware icon view.
            int[] categoryIcons = CategoryIconMapper.instance.getCategoryIcons(cateItem.icon);
            this.icon.setImageResources(categoryIcons[0], categoryIcons[1]);
            itemText.setText(cateItem.name);
            amountText.setText(cateItem.getAmountText());
            percentText.setText(cateItem.getPercentText());
            progressBar.setProgress(cateItem.getProgress());
            if (cateItem.selected) {
                arrow.setVisibility(View.VISIBLE);
            } else {
                arrow.setVisibility(View.GONE);
            }
            // In the per-category variant the item's week field is the note text and its month
            // field holds a member uid, which chooses the nickname. The first setText is replaced
            // by the "week @nickname" text a few lines below.
            if (subTypeMode) {
                noteText.setVisibility(View.VISIBLE);
                noteText.setText(cateItem.week);
                boolean uidInviter = FamilyManager.INSTANCE.isUidInviter(cateItem.month);
                String nickName = FamilyManager.INSTANCE.getInviteeNick();
                if (uidInviter) {
                    nickName = FamilyManager.INSTANCE.getInviterNick();
                }
                noteText.setText(cateItem.week + " @" + nickName);
            } else {
                noteText.setVisibility(View.GONE);
            }
            // 分割线
            int index = list.indexOf(item);
            if (list.size() - 1 == index) {
                divider.setVisibility(View.GONE);
            } else {
                divider.setVisibility(View.VISIBLE);
            }
            // Same margin rule as MemberHolder: the 40dp bottom gap is added to the last row only
            // at top level with no ad reference, and other rows are reset to zero.
            if (list.size() - 1 == index) {
                if (adapter.data.adRef == null && !isSubType()) {
                    ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, DensityUtils.dpToPx(40));
                }
            } else {
                ((ViewGroup.MarginLayoutParams) itemView.getLayoutParams()).setMargins(0, 0, 0, 0);
            }
        }

        /**
         * Two rows sit before the first category row, so layout position 2 maps to category index
         * 0.
         */
        private int getRankIndex() {
            return getLayoutPosition() - 2;
        }

        @Override
        public void createView(View itemView) {
            divider = itemView.findViewById(R.id.divider);
            rankContainer = itemView.findViewById(R.id.rankContainer);
            emptyView = itemView.findViewById(R.id.empty_view);
            icon = (SkinThemeCateIconView) itemView.findViewById(R.id.icon);
            arrow = (ImageView) itemView.findViewById(R.id.arrow);
            itemText = (TextView) itemView.findViewById(R.id.itemText);
            amountText = (TextView) itemView.findViewById(R.id.amount);
            noteText = (TextView) itemView.findViewById(R.id.date);
            percentText = (TextView) itemView.findViewById(R.id.valueText);
            progressBar = (ProgressBar) itemView.findViewById(R.id.id_pb_item);
            progressBar.setProgress(100);
            // At top level a click opens the category detail screen with the bean, the item's date
            // and name, the types and the fragment tag. In the per-category variant it opens the
            // record edit screen for the item's id. Both paths play sounds 0 and 4 first.
            itemView.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    ChartData2 data = adapter.data;
                    if (data != null) {
                        List<ChartData2.CategoryItem> list = data.categoryItems;
                        if (list != null && list.size() > 0) {
                            if (!isSubType()) {
                                int index = getRankIndex();
                                ChartData2.CategoryItem item = list.get(index);
                                SoundManager.playSoundIfEnabled(0, getContext());
                                SoundManager.playSoundIfEnabled(4, getContext());
                                FamilyChartCategoryDetailActivity.launch(getActivity(),
                                        getBean(), item.date, getCategoryType(),
                                        getDateType(), item.name, getCurrentFragmentTag());
                            } else {
                                int index = getRankIndex();
                                ChartData2.CategoryItem item = list.get(index);
                                String id = item.id;
                                SoundManager.playSoundIfEnabled(0, getContext());
                                SoundManager.playSoundIfEnabled(4, getContext());
                                FamilyDetailsModifyActivity.Launcher.startWithClientId(getActivity(), id);
                            }
                        }
                    }
                }
            });
        }
    }

    /**
     * Fallback row for any view type the adapter does not map; it shows the inflated layout and
     * binds nothing.
     */
    class EmptyHolder extends BaseViewHolder {

        public EmptyHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void bindView(Object data) {
        }

        @Override
        public void createView(View itemView) {
        }
    }

    /**
     * Header for the ranking list whose switch picks between the "date" and "account" tabs stored
     * on FamilyChartCategoryDetailActivity; the switch is shown in the per-category variant only
     * when it has items.
     */
    class SwitchHolder extends BaseViewHolder<ChartData2> {
        View container;
        TextView titleView;
        SwitchCompat toggle;

        public SwitchHolder(View itemView) {
            super(itemView);
        }

        @Override
        public void createView(View itemView) {
            container = itemView.findViewById(R.id.switch_container);
            titleView = (TextView) itemView.findViewById(R.id.title);
            toggle = (SwitchCompat) itemView.findViewById(R.id.id_switch_button);
            // Initial visibility from subTypeMode; bindView re-evaluates it once data is present.
            if (subTypeMode) {
                container.setVisibility(View.VISIBLE);
            } else {
                container.setVisibility(View.GONE);
            }
            // Switch on stores "date" and off stores "account", then reloads data. With any other
            // host activity, setTab does nothing and getTabType keeps returning "account", so the
            // switch has no lasting effect there.
            toggle.setOnCheckedChangeListener((CompoundButton buttonView, boolean isAccount) -> {
                if (isAccount) {
                    setTab("date");
                } else {
                    setTab("account");
                }
                refreshData();
            });
            // The listener is attached first, so if the stored tab is "date" this call flips the
            // switch on, runs the listener, stores "date" again and triggers a reload.
            toggle.setChecked("date".equals(getTabType()));
        }

        @Override
        public void bindView(ChartData2 data) {
            String categoryType = getCategoryType();
            if ("income".equals(categoryType)) {
                titleView.setText(getString(R.string.leader_board_title_i));
            } else {
                titleView.setText(getString(R.string.leader_board_title_e));
            }
            // Hidden at top level or when there are no category items, so an empty per-category
            // list shows no switch.
            if (!subTypeMode || data == null || data.categoryItems == null || data.categoryItems.size() <= 0) {
                container.setVisibility(View.GONE);
                return;
            } else {
                container.setVisibility(View.VISIBLE);
            }


            // Resyncs the switch when it disagrees with the activity's stored tab; the setChecked
            // runs the listener, which reloads the data.
            if ((toggle.isChecked() && "account".equals(getTabType()))
                    || (!toggle.isChecked() && "date".equals(getTabType()))) {
                toggle.setChecked("date".equals(getTabType()));
            }
        }
    }


    /**
     * Header row holding a pie chart and a line chart, one visible at a time. The choice is kept
     * in FamilyChartFragment.sInstanceActive, which is shared static state, so it survives rebinds
     * and affects other screens that read it.
     */
    class ChartHolder extends BaseViewHolder<ChartData2> {
        View pieContainer;
        View lineContainer;
        TextView titleText;
        TextView subtitleText;
        View switchContainer;
        SwitchCompat toggle;
        TextView expenseText;
        TextView incomeText;
        TextView balanceText;
        TextView totalText;
        LineChart lineChart;

        public ChartHolder(View itemView) {
            super(itemView);
        }

        /**
         * true shows the pie and binds it; false shows the line chart and binds it. Each call
         * rebuilds the chart from the given data.
         */
        private void updateChartVisibility(Boolean checked, ChartData2 data) {
            if (checked) {
                // 饼图
                pieContainer.setVisibility(View.VISIBLE);
                lineContainer.setVisibility(View.GONE);
                bindPieChart(data);
            } else {
                // 折线图
                pieContainer.setVisibility(View.GONE);
                lineContainer.setVisibility(View.VISIBLE);
                bindLineChart(data);
            }
        }

        @Override
        public void bindView(ChartData2 data) {
            // The per-category variant hides the switch and uses the line chart in every case.
            if (isSubType()) {
                switchContainer.setVisibility(View.GONE);
                updateChartVisibility(false, data);
            } else {
                switchContainer.setVisibility(View.VISIBLE);
                // The listener is replaced on every bind so it captures the current data.
                // updateChartVisibility draws once from the static state, and setChecked then runs
                // the listener again only when the switch's own state differs.
                toggle.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
                    @Override
                    public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                        FamilyChartFragment.sInstanceActive = isChecked;
                        updateChartVisibility(isChecked, data);
                    }
                });
                updateChartVisibility(FamilyChartFragment.sInstanceActive, data);
                toggle.setChecked(FamilyChartFragment.sInstanceActive);
            }
        }

        /**
         * Styles a two-line label with fixed offsets: characters 0 to 3 are the type label, offset
         * 3 is the newline, and offset 4 onward is the amount line. This lines up with the
         * three-character labels bindPieChart passes. Example: "总收入\n1200" shrinks the first three
         * characters to 0.9x and enlarges "1200" to 1.4x.
         */
        private SpannableString buildCenterText(String typeStr, String dateText) {
            // 设置居中文本（带样式）
            String centerText = typeStr + "\n" + dateText;
            SpannableString spannable = new SpannableString(centerText);
            //类型文本样式
            spannable.setSpan(new RelativeSizeSpan(0.9f), 0, 3, 0);
            spannable.setSpan(new StyleSpan(Typeface.NORMAL), 0, 3, 0);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.item_title_text_color)), 0, 3, 0);
            //金额文本样式
            spannable.setSpan(new RelativeSizeSpan(1.4f), 4, spannable.length(), 0);
            spannable.setSpan(new ForegroundColorSpan(getResources().getColor(R.color.item_text_color)), 4, spannable.length(), 0);
            return spannable;
        }

        /**
         * Builds the pie and its custom legend from data.topItems, using up to six entries. With
         * no top items it shows six placeholder legend rows and a single grey slice, so the ring
         * is still drawn full.
         */
        private void bindPieChart(ChartData2 data) {
            ArrayList<Integer> colors = new ArrayList<>();
            // 初始化颜色列表
            colors.add(getResources().getColor(R.color.sk_pie_color1));
            colors.add(getResources().getColor(R.color.sk_pie_color2));
            colors.add(getResources().getColor(R.color.sk_pie_color3));
            colors.add(getResources().getColor(R.color.sk_pie_color4));
            colors.add(getResources().getColor(R.color.sk_pie_color5));
            colors.add(getResources().getColor(R.color.sk_pie_color6));

            TextView chartEmptyView = (TextView) findViewById(R.id.id_cl_chart_empty);
            // 隐藏无数据提示
            chartEmptyView.setVisibility(View.INVISIBLE);

            // 获取饼图控件
            PieChart pieChart = (PieChart) findViewById(R.id.id_pc_chart);
            Legend legend = pieChart.getLegend();
            legend.setEnabled(false);
            // 扇区不绘制在空心区域下
            pieChart.setDrawSlicesUnderHole(false);
            // 不显示饼图描述
            pieChart.getDescription().setEnabled(false);
            // 设置饼图空心半径
            float holeRadius = 61f;
            // The library takes the hole radius as a percent of the pie radius; giving the
            // translucent circle the same radius leaves no visible translucent ring.
            pieChart.setHoleRadius(holeRadius);
            pieChart.setTransparentCircleRadius(holeRadius);

            String tabTypeText = "income".equals(getCategoryType()) ? "总收入" : "总支出";
            String dateText = data.periodLabel;

            SpannableString spannable = buildCenterText(tabTypeText, dateText);
            // 获取或设置数据
            pieChart.setCenterText(spannable);
            ViewGroup legendItemsContainer = (ViewGroup) findViewById(R.id.id_ll_top_items);

            ArrayList<PieEntry> pieEntries = new ArrayList<>();
            // Legend rows are cleared first so repeated binds do not stack them.
            legendItemsContainer.removeAllViews();
            if (data.topItems == null || data.topItems.isEmpty()) {
                for (int i = 0; i < 6; i++) {
                    View legendView = LayoutInflater.from(getContext()).inflate(2131494151, legendItemsContainer, false);
                    View titleIcon = legendView.findViewById(R.id.id_iv_top);
                    TextView nameText = (TextView) legendView.findViewById(R.id.id_tv_top_name);
                    TextView marketText = (TextView) legendView.findViewById(R.id.id_tv_top_market);
                    nameText.setText("-");
                    marketText.setText("0%");
                    int rankIconRes = ChartData2.AmountItem.getRankIconRes(i);
                    titleIcon.setBackgroundResource(rankIconRes);
                    legendItemsContainer.addView(legendView);
                }
            } else {
                // Indices beyond the list size are skipped, so fewer than six top items give fewer
                // slices and legend rows; slice i gets color i from the six-color list.
                for (int i = 0; i < 6; i++) {
                    if ((data.topItems == null || data.topItems.size() <= i)) {
                        continue;
                    }
                    ChartData2.AmountItem item = data.topItems.get(i);
                    pieEntries.add(new PieEntry(item.amount.floatValue()));
                    String name = item.name;
                    String percent = item.getPercentText();
                    // 创建个性化的图例View
                    View legendView = LayoutInflater.from(getContext()).inflate(2131494151, legendItemsContainer, false);
                    // 找到控件并设置值
                    View titleIcon = legendView.findViewById(R.id.id_iv_top);
                    TextView nameText = (TextView) legendView.findViewById(R.id.id_tv_top_name);
                    TextView marketText = (TextView) legendView.findViewById(R.id.id_tv_top_market);
                    nameText.setText(name);
                    marketText.setText(percent);
                    int rankIconRes = ChartData2.AmountItem.getRankIconRes(i);
                    titleIcon.setBackgroundResource(rankIconRes);
                    // 添加到容器
                    legendItemsContainer.addView(legendView);
                }

            }

            // The data set is built from pieEntries, and the placeholder entry is added to that
            // same list afterward when there are no top items.
            PieDataSet pieDataSet = new PieDataSet(pieEntries, "");
            if (data.topItems == null || data.topItems.isEmpty()) {
                // 添加一个默认值
                pieEntries.add(new PieEntry(1f));
                pieDataSet.setColor(Color.parseColor("#e6e9e8"));
            } else {
                pieDataSet.setColors(colors);
            }
            pieDataSet.setSliceSpace(0f);
            PieData pieData = new PieData(pieDataSet);
            pieData.setDrawValues(false);
            pieChart.setData(pieData);
        }

        /**
         * Finds only the switch and the two chart containers here; the chart and text views are
         * looked up again on each line-chart bind.
         */
        @Override
        public void createView(View itemView) {
            switchContainer = findViewById(R.id.switch_container);
            pieContainer = findViewById(R.id.piechart_container);
            lineContainer = findViewById(R.id.linechart_container);
            toggle = (SwitchCompat) findViewById(2131298616);
        }

        /**
         * Fills the header texts from periodLabel, balanceText, dateText and categoryName, then
         * configures the line chart. With an empty chartBeans list it returns after the axis
         * renderer is set, so no new data is given to the chart.
         */
        public void bindLineChart(ChartData2 data) {
            subtitleText = (TextView) findViewById(R.id.id_tv_subtitle);
            // 清空副标题
            subtitleText.setText("");
            titleText = (TextView) findViewById(R.id.id_type_text);
            incomeText = (TextView) findViewById(R.id.incomeText);
            expenseText = (TextView) findViewById(R.id.expenseText);
            String categoryType = getCategoryType();
            if ("income".equals(categoryType)) {
                titleText.setText(R.string.total_income);
            } else {
                titleText.setText(R.string.total_expenses);
            }
            totalText = (TextView) findViewById(R.id.id_price_text);
            balanceText = (TextView) findViewById(R.id.id_balance_text);
            //设置支出和收入
            totalText.setText(data.periodLabel);
            balanceText.setText(data.balanceText);
            incomeText.setText(data.dateText);
            expenseText.setText(data.categoryName);
            lineChart = (LineChart) findViewById(R.id.id_lc_chart);

            // 无数据提示文本
            lineChart.setNoDataText("没有数据");
            Legend legend = lineChart.getLegend();
            legend.setForm(Legend.LegendForm.NONE);//非表头
            // Scaling and double-tap zoom are off while drag and highlight stay on, so a finger
            // sliding across the chart moves the highlight from point to point.
            lineChart.setScaleXEnabled(false);
            lineChart.setScaleYEnabled(false);
            lineChart.setPinchZoom(false);
            // 触摸
            lineChart.setTouchEnabled(true);
            // dragEnabled：如果启用，触摸屏能够在X轴和Y轴上拖动
            lineChart.setDragEnabled(true);
            // doubleTapToZoomEnabled：如果启用，双击图表，使两个轴放大1.4f(两个轴一起放大)。
            lineChart.setDoubleTapToZoomEnabled(false);
            lineChart.setHighlightPerTapEnabled(true);
            lineChart.setHighlightPerDragEnabled(true);

            Description description = new Description();
            description.setText("");
            lineChart.setDescription(description);
            // 获取视口处理器
            ViewPortHandler viewPortHandler = lineChart.getViewPortHandler();
            // X轴定义
            XAxis xAxis = lineChart.getXAxis();
            // 获取左边Y轴坐标系转换器
            Transformer leftAxisTrans = lineChart.getTransformer(YAxis.AxisDependency.LEFT);
            // 设置自定义X轴渲染器
            lineChart.setXAxisRenderer(new AvoidClippingXAxisRenderer(viewPortHandler, xAxis, leftAxisTrans));
            List<ChartData2.ChartBean> chartBeans = data.chartBeans;
            if (chartBeans.isEmpty()) {
                return;
            }
            Map<Float, ChartData2.ChartBean> beanMap = new HashMap<>();
            Map<Float, ChartData2.ChartBean> avgBeanMap = new HashMap<>();
            // Entry是一个基本的数据对象
            ArrayList<Entry> values = new ArrayList<>();
            ArrayList<Entry> avgValues = new ArrayList<>();
            float maxValue = 0f;
            int pos = 1;
            // Points are placed at x = 1, 2, 3 in bean order, and beanMap keys the same float x so
            // the label formatters can find their bean. maxValue starts at 0, so negative amounts
            // never lower it. Example: amounts 5, 12 and 8 give points (1,5), (2,12), (3,8) and
            // maxValue 12.
            for (ChartData2.ChartBean bean : chartBeans) {
                float keyX = pos + 0f;
                float value = bean.getAmountValue();
                if (maxValue < value) {
                    maxValue = value;
                }
                Entry e = new Entry(keyX, value);
                e.setData(bean.asChartPoint());
                values.add(e);
                beanMap.put(keyX, bean);
                pos++;
            }

            // When data.timestamp is nonzero, a second flat series is built at height
            // data.timestamp with one point per bean on the same x positions; these entries carry
            // asAverageLine data, which showTop3Marker skips.
            if (data.timestamp != 0) {
                int index = 1;
                for (ChartData2.ChartBean bean : chartBeans) {
                    float keyX = index + 0f;
                    Entry entry = new Entry(keyX, data.timestamp);
                    entry.setData(bean.asAverageLine());
                    avgBeanMap.put(keyX, bean);
                    avgValues.add(entry);
                    index++;
                }
            }
            xAxis.setDrawGridLines(false);
            // 显示X轴线
            xAxis.setDrawAxisLine(true);
            xAxis.setPosition(XAxis.XAxisPosition.BOTTOM);
            // 字体颜色
            xAxis.setTextColor(Color.parseColor("#6c6c6c"));
            // 避免首尾标签被裁剪
            xAxis.setAvoidFirstLastClipping(true);
            String dateType = getDateType();
            // Week labels come from an exact x lookup; a label position that is not a whole number
            // finds no bean and prints "".
            if (weekType.equals(dateType)) {
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        ChartData2.ChartBean bean = beanMap.get(value);
                        if (bean == null) {
                            return "";
                        }
                        return bean.weekY;
                    }
                });
            }
            // Month view forces 8 evenly spaced labels, which usually fall between points, so the
            // value is rounded first. Example: 30 points span 1 to 30, giving label positions 1,
            // 5.14, 9.29 and so on, which round to beans 1, 5, 9, 13, 18, 22, 26 and 30.
            if (monthType.equals(dateType)) {
                // 设置数量
                xAxis.setLabelCount(8, true);
                // The subtitle is shown in full-width parentheses unless it is the empty string.
                if (!"".equals(data.subtitle)) {
                    subtitleText.setText("（" + data.subtitle + "）");
                }
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        value = (Math.round(value) * 1f) / 1f;
                        ChartData2.ChartBean bean = beanMap.get(value);
                        if (bean == null) {
                            return "";
                        }
                        return bean.monthY;
                    }
                });
            } else if (yearType.equals(dateType)) {
                // Year view forces 12 labels; with 12 points spanning 1 to 12 the label positions
                // land exactly on whole numbers, so the exact lookup finds each month's bean.
                xAxis.setLabelCount(12, true);
                xAxis.setValueFormatter(new IAxisValueFormatter() {

                    @Override
                    public String getFormattedValue(float value, AxisBase axis) {
                        ChartData2.ChartBean bean = beanMap.get(value);
                        if (bean == null) {
                            return "";
                        }
                        return bean.yearY;
                    }
                });
            }

            YAxis rightAxis = lineChart.getAxisRight();
            //设置图表右边的y轴禁用
            rightAxis.setEnabled(false);
            // The left axis is invisible but still sets the scale: minimum 0 and maximum maxValue,
            // so the highest point touches the top of the content area. showTop3Marker reads this
            // same maximum to turn an amount into a pixel height.
            lineChart.getAxisLeft().setDrawLabels(false);
            lineChart.getAxisLeft().setDrawAxisLine(false);
            lineChart.getAxisLeft().setLabelCount(1, true);
            lineChart.getAxisLeft().setAxisMinimum(0);
            lineChart.getAxisLeft().setAxisMaximum(maxValue);
            // Returns no label text; when asked about a value above the current maximum it raises
            // the axis maximum to that value.
            lineChart.getAxisLeft().setValueFormatter(new IAxisValueFormatter() {

                @Override
                public String getFormattedValue(float value, AxisBase axis) {
                    if (axis.getAxisMaximum() < value) {
                        axis.setAxisMaximum(value);
                    }
                    return "";
                }
            });
            // LineDataSet每一个对象就是一条连接线
            int skinCardContentSurface = SkinManager.INSTANCE.resolveContextAttr(requireContext(), 2130969965);
            GradientLineDataSet set1 = new GradientLineDataSet(values, null);
            set1.setLineWidth(0.5f);
            set1.setCircleRadius(3f);
            int start_color = Color.rgb(52, 50, 51);
            set1.setCircleColor(start_color);
            set1.setCircleColorHole(skinCardContentSurface);
            set1.setCircleHoleRadius(2.5f);
            int dash_color = Color.rgb(70, 68, 69);
            set1.setColor(dash_color);
            set1.setDrawValues(false);
            List<Integer> colorList = new ArrayList<>();
            List<Integer> innerColorList = new ArrayList<>();
            for (int i = 0; i < values.size(); i++) {
                colorList.add(start_color);
                Entry entry = values.get(i);
                if (entry.getY() > 0) {
                    innerColorList.add(skinCardContentSurface);
                } else {
                    innerColorList.add(Color.WHITE);
                }
            }
            set1.setCircleColors(colorList);
            set1.setInnerColors(innerColorList);
            // 创建一个数据集的数据对象
            LineData lineData = new LineData(set1);
            // The second series is drawn as a light grey dashed line (25 on, 25 off) without
            // circles or values.
            if (!avgValues.isEmpty()) {
                LineDataSet avgLine = new LineDataSet(avgValues, null);
                avgLine.enableDashedLine(25, 25, 0f);
                avgLine.setLineWidth(0.5f);
                avgLine.setDrawCircles(false);
                avgLine.setDrawCircleHole(false);
                avgLine.setColor(Color.rgb(217, 217, 217));
                avgLine.setDrawValues(false);
                lineData.addDataSet(avgLine);
            }
            // 设置数据
            lineChart.setData(lineData);
            // 关闭拖拽后的惯性滚动
            lineChart.setDragDecelerationEnabled(false);
            // 创建一个咱们自定义的MarkerView对象
            final FamilyTop3MarkerView markerView = new FamilyTop3MarkerView(getContext());
            final ChartMarkerPopupWindow mPopupWindow = new ChartMarkerPopupWindow(getContext());
            mPopupWindow.setContentView(markerView);
            mPopupWindow.setBackgroundDrawable(new ColorDrawable(android.graphics.Color.TRANSPARENT));

            mPopupWindow.setOnDismissListener(() -> {
                // 在Popup关闭时恢复父容器对触摸事件的拦截
                if (lineChart != null) {
                    lineChart.requestDisallowInterceptTouchEvent(false);
                }
            });

            // A touch pins the popup and shows it for the main-series point at the touched x.
            // Gesture end unpins it, resets keepOpen and calls scheduleDismiss, so the next show
            // plays sound 4 again.
            lineChart.setOnChartGestureListener(new OnChartGestureListener() {
                @Override
                public void onChartGestureStart(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    mPopupWindow.setPinned(true);
                    Entry entryClick = lineChart.getEntryByTouchPoint(me.getX(), me.getY());
                    for (Entry e : values) {
                        if (entryClick != null && e.getX() == entryClick.getX()) {
                            showTop3Marker(e, mPopupWindow, markerView);
                            break;
                        }
                    }
                    Log.d("ChartDebug", "onChartGestureStart: entry " + entryClick);
                }

                @Override
                public void onChartGestureEnd(MotionEvent me, ChartTouchListener.ChartGesture lastPerformedGesture) {
                    // 手势结束后启动延迟关闭
                    if (mPopupWindow.isPinned()) {
                        mPopupWindow.setPinned(false);
                        mPopupWindow.keepOpen = false;
                        mPopupWindow.scheduleDismiss();
                    }
                    Entry entryClick = lineChart.getEntryByTouchPoint(me.getX(), me.getY());
                    Log.d("ChartDebug", "onChartGestureEnd: entry " + entryClick);
                }

                @Override
                public void onChartLongPressed(MotionEvent me) {

                }

                @Override
                public void onChartDoubleTapped(MotionEvent me) {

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

            });
            // 为图表设置Marker
            lineChart.setMarker(new IMarker() {
                @Override
                public MPPointF getOffset() {
                    return null;
                }

                @Override
                public MPPointF getOffsetForDrawingAtPoint(float posX, float posY) {
                    return null;
                }

                @Override
                public void refreshContent(Entry e, Highlight highlight) {
                    Log.d("ChartDebug", "refreshContent:" + e + " isStart:" + mPopupWindow.pinned);
                }

                @Override
                public void draw(Canvas canvas, float posX, float posY) {

                }

            });
            // 设置监听器
            lineChart.setOnChartValueSelectedListener(new OnChartValueSelectedListener() {
                //e:点击的点
                //highlight：点击点的高亮信息
                @Override
                public void onValueSelected(Entry e, Highlight highlight) {
                    mPopupWindow.setPinned(true);
                    for (Entry entry : values) {
                        if (entry.getX() == e.getX()) {
                            showTop3Marker(entry, mPopupWindow, markerView);
                            break;
                        }
                    }
                    Log.d("ChartDebug", "onValueSelected e" + e.getX() + ":" + e.getY());
                }

                public void onNothingSelected() {

                }
            });
        }

        /**
         * Shows the top-entries popup above a point. It needs the popup to be pinned, skips the
         * entry it showed last, and skips entries whose bean is not a chart point.
         */
        public void showTop3Marker(Entry entry, ChartMarkerPopupWindow mPopupWindow, FamilyTop3MarkerView markerView) {
            if (!mPopupWindow.pinned) { // 未处于按压状态时不展示
                Log.d("ChartDebug", "showTop3 is start false return");
                return;
            }
            if (entry.equals(mPopupWindow.getEntry())) { // 与上次选中的点相同
                return;
            }
            mPopupWindow.setEntry(entry);
            if (entry.getData() instanceof ChartData2.ChartBean) {
                ChartData2.ChartBean chartBean = (ChartData2.ChartBean) entry.getData();
                if (!chartBean.isChartPoint) {
                    Log.d("ChartDebug", "date is not chartPoint");
                    return;
                }
            }
            Rect visibleRect = new Rect();
            lineChart.getLocalVisibleRect(visibleRect);
            Rect absoluteRect = new Rect();
            lineChart.getGlobalVisibleRect(absoluteRect);
            float leftMargin = lineChart.getViewPortHandler().contentLeft() + foldMargin;
            float rightMargin = lineChart.getViewPortHandler().contentRight() + foldMargin;
            float top = lineChart.getViewPortHandler().contentTop();
            float bottom = lineChart.getViewPortHandler().contentBottom();
            float xAxisMax = lineChart.getXAxis().getAxisMaximum();
            float yAxisMax = lineChart.getAxisLeft().getAxisMaximum();
            // A zero axis maximum, reached when every amount is zero or below, would divide by
            // zero in the height scale, so no popup is shown.
            if (yAxisMax == 0) {
                return;
            }
            float yRatio = 0;
            if (yAxisMax != 0) {
                yRatio = ((bottom - top) / yAxisMax);
            }
            // Maps data coordinates to pixels, assuming the x axis runs from 1 to xAxisMax.
            // Example: content edges 40 and 1040, foldMargin 0, xAxisMax 31 give 1000/30 ≈ 33.3 px
            // per step, so x 16 lands at 40 + 33.3 × 15 = 540. With top 20, bottom 520, screen top
            // 300, yAxisMax 200 and y 50, the height scale is 2.5 and yPosition is 20 + 300 + 500
            // − 125 = 695.
            float xRatio = (float) (rightMargin - leftMargin) / (xAxisMax - 1);
            float xPosition = leftMargin + xRatio * (entry.getX() - 1);
            float yPosition = top + absoluteRect.top + (bottom - top) - yRatio * entry.getY();
            mPopupWindow.getContentWidth();
            int top3Width = getResources().getDimensionPixelSize(R.dimen.top3_width);
            int halfWidth = top3Width / 2;
            Object data = entry.getData();
            if (data != null) {
                // Chooses the value for setXOffSet: near the right edge it is top3Width minus the
                // distance to that edge, near the left edge it is xPosition, and otherwise it is
                // halfWidth. Example: width 300, right edge 1080, x 1000 gives 80 < 150, so the
                // offset is 220. The popup itself is placed at xPosition − halfWidth in every
                // case.
                if (absoluteRect.right - xPosition < halfWidth) {
                    float right = absoluteRect.right;
                    markerView.setXOffSet(top3Width - (right - xPosition));
                } else if (halfWidth > xPosition) {
                    markerView.setXOffSet(xPosition);
                } else {
                    markerView.setXOffSet(halfWidth);
                }
                if (data instanceof ChartData2.ChartBean) {
                    ChartData2.ChartBean chartBean = (ChartData2.ChartBean) data;
                    if (isSubType()) {
                        // The per-category variant loads top entries by category id and the
                        // top-level variant loads by category type. Both callbacks close any open
                        // popup and play sound 0 if keepOpen is already set; otherwise they play
                        // sound 4 and set keepOpen. They then show the popup above the point and
                        // stop the parent from stealing the drag.
                        markerView.loadTop3ByCategory(chartBean, getCategoryId(), getCategoryType(), getDateType(), new FamilyTop3MarkerView.ShowCallback() {
                            @Override
                            public void show() {
                                if (mPopupWindow.isShowing()) {
                                    mPopupWindow.dismiss();
                                }
                                if (mPopupWindow.keepOpen) {
                                    SoundManager.playSoundIfEnabled(0, getContext());
                                } else {
                                    SoundManager.playSoundIfEnabled(4, getContext());
                                    mPopupWindow.keepOpen = true;
                                }
                                mPopupWindow.showAtLocation(lineChart, Gravity.TOP | Gravity.LEFT, (int) xPosition - halfWidth, (int) yPosition - mPopupWindow.getContentHeight());
                                lineChart.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                    } else {
                        markerView.loadTop3ByType(chartBean, getCategoryType(), getDateType(), new FamilyTop3MarkerView.ShowCallback() {
                            @Override
                            public void show() {
                                if (mPopupWindow.isShowing()) {
                                    mPopupWindow.dismiss();
                                }
                                if (mPopupWindow.keepOpen) {
                                    SoundManager.playSoundIfEnabled(0, getContext());
                                } else {
                                    SoundManager.playSoundIfEnabled(4, getContext());
                                    mPopupWindow.keepOpen = true;
                                }
                                mPopupWindow.showAtLocation(lineChart, Gravity.TOP | Gravity.LEFT, (int) xPosition - halfWidth, (int) yPosition - mPopupWindow.getContentHeight());
                                lineChart.requestDisallowInterceptTouchEvent(true);
                            }
                        });
                    }
                }
            }

        }
    }

    /**
     * Turns ChartData2 into rows: the data decides the item count and each position's view type.
     * Types 0, 1, 2, 9 and 10 map to the chart, category, switch, member title and member holders,
     * and every other type gets EmptyHolder.
     */
    class DetailAdapter extends RecyclerView.Adapter<BaseViewHolder<ChartData2>> {
        LayoutInflater inflater;
        ChartData2 data;

        DetailAdapter(Context context) {
            inflater = LayoutInflater.from(context);
        }

        @Override
        public int getItemCount() {
            // A null data object gives zero rows, so getItemViewType, which calls into data, is
            // reached only after setData has supplied data.
            return data == null ? 0 : data.getListItemCount();
        }

        @Override
        public int getItemViewType(int position) {
            return data.getItemType(position);
        }

        @Override
        public void onBindViewHolder(BaseViewHolder holder, int position) {
            // Each holder receives the whole data object and picks its own item by layout
            // position.
            holder.bindView(data);
        }

        @Override
        public BaseViewHolder<ChartData2> onCreateViewHolder(ViewGroup parent, int viewType) {
            switch (viewType) {
                case 0:
                    return new ChartHolder(inflater.inflate(2131493514, parent, false));
                case 1:
                    return new CategoryHolder(inflater.inflate(2131494144, parent, false));
                case 2:
                    return new SwitchHolder(inflater.inflate(2131494146, parent, false));
                case 9:
                    return new MemberRankTitleHolder(inflater.inflate(2131494147, parent, false));
                case 10:
                    return new MemberHolder(inflater.inflate(2131494149, parent, false));
            }

            return new EmptyHolder(inflater.inflate(2131494150, parent, false));
        }

        /**
         * Replaces the data and rebinds every row, so the chart row rebuilds its chart on each
         * presenter result.
         */
        public void setData(ChartData2 data) {
            this.data = data;
            notifyDataSetChanged();
        }
    }

    /**
     * Folding or unfolding changes the display, so the margin is recomputed; the new value is used
     * the next time a popup is placed.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updateFoldMargin();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        // The inflated layout must contain R.id.id_rv, which onViewCreated looks up.
        View root = inflater.inflate(2131493762, container, false);
        return root;
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Created here so it exists before onActivityCreated calls refreshData.
        presenter = new FamilyChartPresenter(this);
    }


    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        recyclerView = view.findViewById(R.id.id_rv);
        recyclerView.setLayoutManager(new LinearLayoutManager(getContext()));
        // Computed once the view exists, because updateFoldMargin needs the activity and
        // resources.
        updateFoldMargin();
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // The adapter is set up before the first load so bindChartData has a target when the
        // presenter answers.
        adapter = new DetailAdapter(getContext());
        recyclerView.setAdapter(adapter);
        refreshData();
    }

    /**
     * false when arguments are missing or the key was not written, which is the case for instances
     * made by newInstance.
     */
    private boolean isSubType() {
        if (getArguments() != null) {
            return getArguments().getBoolean("subType");
        }
        return false;
    }

    /**
     * 饼图
     */
    private boolean isPie() {
        if (getArguments() != null) {
            return getArguments().getBoolean("isPie");
        }
        return false;

    }

    private WeekMonthYearBean getBean() {
        if (getArguments() != null) {
            return getArguments().getParcelable("bean");
        }
        return null;
    }

    /**
     * Returns "" without arguments and null when the key is absent; holders treat any value other
     * than "income" as the expense side.
     */
    private String getCategoryType() {
        Bundle args = getArguments();
        return args != null ? args.getString("category_type") : "";
    }

    private String getDateType() {
        Bundle args = getArguments();
        return args != null ? args.getString("date_type") : "";
    }

    /**
     * Returns null when arguments exist but the key is absent, and "" only when there are no
     * arguments.
     */
    private String getCurrentFragmentTag() {
        if (getArguments() != null) {
            return getArguments().getString("currentFragmentTag");
        }
        return "";
    }


    private String getCategoryId() {
        if (getArguments() != null) {
            return getArguments().getString("categoryId", "");
        }
        return "";
    }

    private String getCategoryName() {
        Bundle args = getArguments();
        return args != null ? args.getString("categoryName", "") : "";
    }

    /**
     * The tab is stored on the host activity only when it is FamilyChartCategoryDetailActivity;
     * with any other host this call has no effect.
     */
    private void setTab(String tab) {
        if (this.getActivity() != null && this.getActivity() instanceof FamilyChartCategoryDetailActivity) {
            ((FamilyChartCategoryDetailActivity) this.getActivity()).setAccountMode(tab);
        }
    }

    /**
     * Falls back to "account" whenever the host is not FamilyChartCategoryDetailActivity.
     */
    private String getTabType() {
        if (this.getActivity() != null && this.getActivity() instanceof FamilyChartCategoryDetailActivity) {
            return ((FamilyChartCategoryDetailActivity) this.getActivity()).getAccountMode();
        }
        return "account";
    }

    /**
     * Rereads every argument on each call and asks the presenter again. The per-category variant
     * passes the category name and the current tab to showDateRange, and both other branches make
     * the same showSingleDay call.
     */
    private void refreshData() {
        subTypeMode = isSubType();
        pieMode = isPie();
        WeekMonthYearBean bean = getBean();
        String cate_type = getCategoryType();
        String cate_name = getCategoryName();
        String typeDate = getDateType();
        if (subTypeMode) {
            presenter.showDateRange(bean, cate_type, cate_name, typeDate, getTabType());
        } else if (pieMode) {
            presenter.showSingleDay(bean, cate_type, typeDate);
        } else {
            presenter.showSingleDay(bean, cate_type, typeDate);
        }
    }

    /**
     * Only disposes the observer when one was set and is still live.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        if (disposable != null && !disposable.isDisposed()) {
            disposable.dispose();
        }
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    /**
     * Presenter callback; it needs the adapter from onActivityCreated to exist.
     */
    @Override
    public void bindChartData(ChartData2 data) {
        adapter.setData(data);
    }

    @Override
    public void showToast(String msg) {
        ToastHelper.show(msg);
    }

    @Override
    public void onFinish() {
        // Closes the host activity only while the fragment is attached.
        if (this.getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public String getStringOrNull(int id) {
        // Returns null when detached or when the activity is finishing, so callers must handle
        // null.
        if (this.getActivity() == null || this.getActivity().isFinishing()) return null;
        return this.getActivity().getString(id);
    }

    @Override
    public Activity getSelfActivity() {
        return this.getActivity();
    }

    @Override
    public Context getContext2() {
        return this.getContext();
    }
}
