/*
 * Shows either a monthly or a yearly bill table, depending on the "showType" argument: "月账单"
 * selects monthly mode and any other value selects yearly mode. onAttach builds the presenter with
 * this fragment as its view. onViewCreated binds the views and sets labels for the mode.
 * onActivityCreated sets currentDate and calls loadData, and the presenter answers through
 * showSummary and showBillList, which fill in the totals and rebuild the table rows. currentDate
 * is shared by loading, row clicks and the year picker, so it must be set before any of them run.
 * onClick handles the toolbar year picker, the annual-bill shortcut and the month start-day
 * setting.
 */
package com.fennovo.jizhang.module.bill;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.config.ReportPeriod;
import com.fennovo.jizhang.config.ValueHolder;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.event.EmptyMarker;
import com.fennovo.jizhang.module.bill.month2.MonthBillActivity;
import com.fennovo.jizhang.module.bill.year.YearBillActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.utils.MonthCycleUtil;
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.EventBus;

import java.util.Date;
import java.util.Map;
import java.util.Set;

/**
 * Serves as the BillView for its presenter and as the click listener for the toolbar year view,
 * the annual-bill shortcut and the setting link.
 */
public class BillFragment2 extends BaseAppJizhangFragment implements BillView, View.OnClickListener {

    /**
     * Created in onAttach; released both in interceptBackPress and in onDestroy.
     */
    BillPresenter presenter;
    TableLayout billTable;
    TextView incomeView;
    TextView expensesView;
    TextView surplusView;
    FrameLayout yearClickArea;
    TextView yearLabel;
    TextView tipView;
    TextView settingView;
    LinearLayout tipLayout;
    private BillToolBarYearView toolBarYearView;

    TextView labelView;
    /**
     * Only the year of this date matters to the loads and row clicks. It stays null until
     * onActivityCreated and is replaced whenever the year picker returns a date.
     */
    Date currentDate;
    View contentLayout;

    /**
     * Starts empty so the equals checks run safely before onViewCreated assigns the argument
     * value; empty means yearly mode.
     */
    String showType = "";

    /**
     * Reads the device clock, not currentDate, and matches "01", so it relies on formatMonth
     * returning a zero-padded month.
     */
    private boolean isJanuary() {
        String month = DateUtils2.formatMonth(System.currentTimeMillis());

        if ("01".equals(month)) {
            return true;
        }
        return false;
    }

    /**
     * Inflates one table row and appends it, followed by a divider. In monthly mode the row shows
     * an arrow and opens the month bill for currentDate's year and this row's key, or the login
     * screen when logged out; yearly rows get no click handler. Null amounts are shown as "0.00".
     */
    private void addRow(final String monthOrYear, String expenses, String income, String surplus) {
        TableRow tableRow = (TableRow) View.inflate(getContext(), R.layout.item_bill_list_table, null);
        TextView dateTextView = (TextView) tableRow.findViewById(R.id.date_label);
        TextView expensesView = (TextView) tableRow.findViewById(R.id.expenses);
        TextView incomeView = (TextView) tableRow.findViewById(R.id.income);
        TextView surplusView = (TextView) tableRow.findViewById(R.id.surplus);
        TextView dateUnitView = (TextView) tableRow.findViewById(R.id.date_unit);
        LinearLayout mBar = (LinearLayout) tableRow.findViewById(R.id.bar);

        // These are the yearly defaults (unit 年, arrow hidden); the bar width is 75dp in both
        // modes.
        String unit = "年";
        int width = DensityUtils.dp(75);
        ImageView arrowView = (ImageView) tableRow.findViewById(R.id.arrow);
        arrowView.setVisibility(View.GONE);
        if (showType.equals("月账单")) {
            width = DensityUtils.dp(75);
            arrowView.setVisibility(View.VISIBLE);
            unit = "月";
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playSoundIfEnabled(0, getContext());
                    SoundManager.playSoundIfEnabled(4, getContext());
                    // The year is read when the row is tapped, so a later year-picker choice
                    // changes which year an existing row opens.
                    String year = DateUtils2.formatYear(currentDate.getTime());
                    if (UserManager.isLoggedIn()) {
                        MonthBillActivity.Companion.start(getActivity(), year, monthOrYear, true);
                    } else {
                        UserManager.goToLogin(getActivity());
                    }

                    EventTracker.logEventWithLabel(getContext(), "monthlyBill", year + "年" + monthOrYear + "月");
                }
            });
        }
        mBar.getLayoutParams().width = width;
        dateUnitView.setText(unit);

        // Only the label goes through removeFirstZero; the click handler and the analytics label
        // keep the raw monthOrYear key.
        dateTextView.setText(DateUtils2.removeFirstZero(monthOrYear));
        expensesView.setText(expenses == null ? "0.00" : expenses);
        incomeView.setText(income == null ? "0.00" : income);
        surplusView.setText(surplus == null ? "0.00" : surplus);

        // Every row is followed by its own divider, so the table children alternate between row
        // and divider.
        billTable.addView(tableRow);
        billTable.addView(createDivider());
        Log.d("zhangsan", "month:" + monthOrYear);
    }

    /**
     * Builds a 1px full-width grey line whose first 15dp are covered by a white strip, which makes
     * the divider appear inset from the left edge.
     */
    private View createDivider() {
        View divider = new View(getContext2());
        divider.setBackgroundColor(Color.parseColor("#ffffff"));
        divider.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp(15), 1));
        LinearLayout linearLayout = new LinearLayout(getContext());
        linearLayout.setOrientation(LinearLayout.HORIZONTAL);
        linearLayout.setBackgroundColor(Color.parseColor("#e1e1e1"));
        linearLayout.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        linearLayout.addView(divider);
        return linearLayout;
    }

    /**
     * The monthly loads receive only currentDate's year, so any date in the same year produces the
     * same request.
     */
    private String getCurrentDateString() {
        return DateUtils2.formatYear(currentDate.getTime());
    }

    /**
     * onViewCreated reads the mode back from the "showType" argument, and falls back to yearly
     * mode when the key is absent.
     */
    public static BillFragment2 newInstance(String showType) {
        BillFragment2 billFragment = new BillFragment2();
        Bundle bundle = new Bundle();
        bundle.putString("showType", showType);
        billFragment.setArguments(bundle);
        return billFragment;
    }

    /**
     * Adds symmetric side padding from sk_fold_margin on foldable displays and none otherwise; the
     * bottom padding is always 0. Called from onViewCreated and again on every configuration
     * change.
     */
    private void updatePadding() {
        int bottomPadding = DensityUtils.dp(0);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentLayout.setPadding(padding, 0, padding, bottomPadding);
        } else {
            contentLayout.setPadding(0, 0, 0, bottomPadding);
        }
    }

    private void hideYearBill() {
        yearClickArea.setVisibility(View.GONE);
    }

    /**
     * In monthly mode, the tip and setting link appear only for VIP users whose start day is after
     * the 1st; for example, start day 5 shows 你设置的月开始日为5日. Otherwise the tip is hidden. Yearly
     * mode always shows the calendar-year notice and hides the setting link.
     */
    private void updateTipView() {
        if (showType.equals("月账单")) {
            int startDay = ReportPeriod.INSTANCE.getStartDay();
            if (UserManager.isVip() && startDay > 1) {
                tipLayout.setVisibility(View.VISIBLE);
                settingView.setVisibility(View.VISIBLE);
                tipView.setText("你设置的月开始日为" + ReportPeriod.INSTANCE.getStartDay() + "日");
            } else {
                tipLayout.setVisibility(View.GONE);
            }
        } else {
            tipLayout.setVisibility(View.VISIBLE);
            settingView.setVisibility(View.GONE);
            tipView.setText("年账单为自然年（1.1-12.31）");
        }
    }

    /**
     * Stores the year in the view tag as well as the label, because the shortcut's click handler
     * reads the tag. Logs an exposure event on every call.
     */
    private void showYearBill(String year) {
        yearClickArea.setVisibility(View.VISIBLE);
        yearLabel.setText(year);
        yearClickArea.setTag(year);

        EventTracker.logEventWithLabel(AccountApp.getInstance(), "AnnualBill_page", "曝光");
    }

    /**
     * Plays the click sounds, passes the back press to the activity, then releases the presenter
     * before returning the base class result.
     */
    @Override
    public boolean interceptBackPress() {
        SoundManager.playSoundIfEnabled(0, getContext());
        SoundManager.playSoundIfEnabled(4, getContext());
        getActivity().onBackPressed();
        presenter.release(getContext());
        return super.interceptBackPress();
    }

    /**
     * Missing or empty totals become "0.00" before the annual-bill shortcut is decided and the
     * three totals are displayed.
     */
    @Override
    public void showSummary(Map<String, String> summary) {
        String expenses = summary.get("expenses");
        String income = summary.get("income");
        String surplus = summary.get("surplus");

        expenses = TextUtils.isEmpty(expenses) ? "0.00" : expenses;
        income = TextUtils.isEmpty(income) ? "0.00" : income;
        surplus = TextUtils.isEmpty(surplus) ? "0.00" : surplus;

        // Example: viewing year N while the clock is in January of N requests the day bill for
        // N-1. Viewing an earlier year whose totals are not both "0.00" shows that year's shortcut
        // in monthly mode. Every other case hides the shortcut.
        int yearNow = DateUtils2.getYearNumber(new Date());
        int yearCurrent = DateUtils2.getYearNumber(currentDate);
        if (yearNow == yearCurrent && isJanuary()) {
            String yearString = DateUtils2.previousYearString(currentDate.getTime());
            presenter.loadDayBill(yearString);
        } else if (yearCurrent < yearNow && !("0.00".equals(expenses) && "0.00".equals(income))) {
            if (showType.equals("月账单")) {
                showYearBill(String.valueOf(yearCurrent));
            } else {
                hideYearBill();
            }
        } else {
            hideYearBill();
        }

        incomeView.setText(income);
        expensesView.setText(expenses);
        surplusView.setText(surplus);
    }

    /**
     * Monthly mode requests the month rows and month detail for currentDate's year, so currentDate
     * must already be set. Yearly mode requests all year rows and the overall total without
     * reading currentDate.
     */
    public void loadData() {
        if (showType.equals("月账单")) {
            presenter.loadMonthBill(getCurrentDateString());
            presenter.loadMonthDetail(getCurrentDateString());
        } else {
            presenter.loadYearBills();
            presenter.loadYearTotal();
        }
    }

    /**
     * When visible in monthly mode, shows the shortcut for the year before currentDate; in every
     * other case it hides the shortcut.
     */
    @Override
    public void onVisibilityChanged(boolean visible) {
        if (visible) {
            if (showType.equals("月账单")) {
                showYearBill(DateUtils2.previousYearString(currentDate.getTime()));
            } else {
                hideYearBill();
            }
        } else {
            hideYearBill();
        }
    }

    /**
     * Returns early once detached from its context. Keeps the table's first child, removes the
     * rest, adds a divider, then adds one row per entry in the map's iteration order.
     */
    @Override
    public void showBillList(Map<String, Map<String, String>> monthlyProfits) {
        if (getContext() == null) return;

        // An empty map yields a single zero row keyed by the current calendar month, in either
        // mode.
        if (monthlyProfits.isEmpty()) {
            String month = DateUtils2.formatMonth(System.currentTimeMillis());
            billTable.removeViews(1, billTable.getChildCount() - 1);
            billTable.addView(createDivider());
            addRow(month, "0.00", "0.00", "0.00");
        } else {
            billTable.removeViews(1, billTable.getChildCount() - 1);
            billTable.addView(createDivider());
            Set<String> keys = monthlyProfits.keySet();
            for (String key : keys) {
                Map<String, String> dateValues = monthlyProfits.get(key);
                addRow(key, dateValues.get("expenses"), dateValues.get("income"), dateValues.get("surplus"));
            }
        }
    }

    /**
     * Runs after onViewCreated, so showType and the toolbar view are already known. currentDate is
     * set here, before loadData, because the monthly loads and row clicks read its year.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        currentDate = MonthCycleUtil.INSTANCE.getCurrentCycleStart(ReportPeriod.INSTANCE.getStartDay());

        if (showType.equals("月账单") && toolBarYearView != null) {
            toolBarYearView.setYear(DateUtils2.getYearNumber(currentDate) + "年");
        }
        loadData();
    }

    /**
     * The presenter exists before any view is bound, built on the app-wide detail repository.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DetailRepository detailSource = AccountApp.getRepositories(AccountApp.getInstance()).getDetailRepository();
        presenter = new BillDetailPresenter(detailSource, this);
    }

    /**
     * Dispatches on three sources: the activity's toolbar year view, the annual-bill shortcut and
     * the setting link.
     */
    @Override
    public void onClick(View v) {
        final int id = v.getId();

        if (toolBarYearView != null && id == toolBarYearView.getId()) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            final DatePickerDialog dialog = new DatePickerDialog();
            dialog.setHideYearAndMonth(true);
            dialog.setTitle("选择年份");
            dialog.setSelectedDate(currentDate);
            dialog.show(getChildFragmentManager(), "dateDialog");
            dialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    // Choosing a date replaces currentDate, hides the shortcut until the next
                    // showSummary decides again, and reloads the data.
                    currentDate = date;

                    if (toolBarYearView != null) {
                        toolBarYearView.setYear(DateUtils2.getYearNumber(currentDate) + "年");
                    }
                    hideYearBill();
                    loadData();
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });
        } else if (R.id.year_click_area == id) {
            if (UserManager.isLoggedIn()) {
                EventTracker.logEventWithLabel(AccountApp.getInstance(), "AnnualBill_page", "点击");
                String year = DateUtils2.formatYear(currentDate.getTime());
                try {
                    year = yearClickArea.getTag().toString();
                } catch (Exception e) {
                    // ignore
                }
                YearBillActivity.Companion.start(getActivity(), year);
            } else {
                UserManager.goToLogin(getActivity());
            }
        } else if (R.id.setting == id) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            if (UserManager.isLoggedIn()) {
                EventTracker.logEventWithLabel(AccountApp.getInstance(), "AccountingCycleBar_zd", "点击设置");
                final MonthlyDatePickerDialog dialog = new MonthlyDatePickerDialog();
                dialog.setTitle("每月开始于");
                dialog.setSelectedDay(ReportPeriod.INSTANCE.getStartDay());
                dialog.show(getChildFragmentManager(), "month_start_day_dialog");
                // Captured before any choice is made, so picking the current start day again only
                // plays the sounds and closes the dialog.
                final String originDay = ReportPeriod.INSTANCE.getStartDay() + "";
                dialog.setDateSelectListener(new MonthlyDatePickerDialog.DateSelectListener() {
                    @Override
                    public void onDateSelected(String date) {
                        // For a new day: persist it, refresh the tip and the data, then post the
                        // new day value and an empty marker for EventBus subscribers.
                        if (!originDay.equals(date)) {
                            EventTracker.logEventWithLabel(AccountApp.getInstance(), "AccountingCycleSuccess", date + "_" + "账单页");
                            ReportPeriod.INSTANCE.setStartDay(Integer.parseInt(date));
                            updateTipView();
                            loadData();
                            EventBus.getDefault().post(new ValueHolder(Integer.parseInt(date)));
                            EventBus.getDefault().post(new EmptyMarker());
                        }
                        SoundManager.playSoundIfEnabled(0, getContext());
                        SoundManager.playSoundIfEnabled(4, getContext());
                        dialog.dismiss();
                    }

                    @Override
                    public void onCancelClick() {
                        SoundManager.playSoundIfEnabled(0, getContext());
                        SoundManager.playSoundIfEnabled(4, getContext());
                        dialog.dismiss();
                    }
                });
            } else {
                UserManager.goToLogin(getActivity());
            }
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_bill2, container, false);
    }

    /**
     * Releases the presenter again on destroy, in addition to the release in interceptBackPress.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release(getContext());
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        final int id = item.getItemId();
        // The home/up button follows the same path as a back press.
        if (id == android.R.id.home) {
            interceptBackPress();
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Binds views, takes the toolbar year view only when hosted by BillActivity, then reads the
     * mode and sets the header and total labels.
     */
    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentLayout = view.findViewById(R.id.root_scroll_view);
        billTable = (TableLayout) view.findViewById(R.id.table);
        labelView = (TextView) view.findViewById(R.id.label);
        incomeView = (TextView) view.findViewById(R.id.income);
        expensesView = (TextView) view.findViewById(R.id.expenses);
        surplusView = (TextView) view.findViewById(R.id.surplus_total);
        yearClickArea = (FrameLayout) view.findViewById(R.id.year_click_area);
        yearLabel = (TextView) view.findViewById(R.id.year_label);
        tipView = (TextView) view.findViewById(R.id.tip);
        settingView = (TextView) view.findViewById(R.id.setting);
        tipLayout = view.findViewById(R.id.tip_layout);

        yearClickArea.setOnClickListener(this);
        settingView.setOnClickListener(this);

        if (getActivity() instanceof BillActivity) {
            BillActivity activity = (BillActivity) getActivity();
            toolBarYearView = activity.getToolBarYearView();
        }

        // Tabs 1 to 3 label the three top totals, and tabs 4 to 6 label the per-row columns; the
        // wording switches between the monthly and yearly sets.
        TextView tab1Label = view.findViewById(R.id.tab_1_label);
        TextView tab2Label = view.findViewById(R.id.tab_2_label);
        TextView tab3Label = view.findViewById(R.id.tab_3_label);

        TextView tab4Label = view.findViewById(R.id.tab_4_label);
        TextView tab5Label = view.findViewById(R.id.tab_5_label);
        TextView tab6Label = view.findViewById(R.id.tab_6_label);


        // showType is first assigned here. The toolbar listener is registered only in monthly
        // mode, so the year picker cannot be reached in yearly mode.
        showType = getArguments().getString("showType", "");
        if (showType.equals("月账单")) {
            if (toolBarYearView != null) {
                toolBarYearView.setOnClickListener(this);
            }
            labelView.setText("月份");
            labelView.getLayoutParams().width = DensityUtils.dp(60);

            tab1Label.setText("年结余");
            tab2Label.setText("年收入");
            tab3Label.setText("年支出");

            tab4Label.setText("月收入");
            tab5Label.setText("月支出");
            tab6Label.setText("月结余");
        } else {
            labelView.setText("年份");
            labelView.getLayoutParams().width = DensityUtils.dp(75);

            tab1Label.setText("总结余");
            tab2Label.setText("总收入");
            tab3Label.setText("总支出");

            tab4Label.setText("年收入");
            tab5Label.setText("年支出");
            tab6Label.setText("年结余");
        }
        // Both calls come after showType is known, because updateTipView branches on it.
        updateTipView();
        updatePadding();
    }
}
