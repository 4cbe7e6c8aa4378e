/*
 * Shows a ledger's bill table in one of two modes chosen by the "showType" argument: "月账单" lists
 * the months of the selected year, and any other value lists years. onAttach creates the
 * presenter, and onViewCreated binds the views and sets the column headers. onActivityCreated
 * registers for EventBus, sets selectedDate and calls reloadBills, which asks the presenter to
 * load data. The presenter delivers results through the BillView callbacks showSummary and
 * showBillList, which fill the totals and rebuild the table rows. Picking a year from the toolbar,
 * changing the month start day, or a FilterOption event of type 1 each lead to a reload, with
 * showType and selectedDate as the shared state.
 */
package com.fennovo.jizhang.ledger.bill;

import android.app.Activity;
import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.ledger.LedgerAppletBaseFragment;
import com.fennovo.jizhang.ledger.LedgerBookManager;
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity;
import com.fennovo.jizhang.ledger.event.FilterOption;
import com.fennovo.jizhang.module.bill.BillThemeToolBarYearView;
import com.fennovo.jizhang.module.bill.BillPresenter;
import com.fennovo.jizhang.module.bill.BillView;
import com.fennovo.jizhang.module.bill.year.YearBillActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.utils.MonthCycleUtil;
import com.fennovo.jizhang.widget.MonthlyDatePickerDialog;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;

import java.util.Date;
import java.util.Map;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * Implements BillView so the presenter can push loaded data and toasts back, and OnClickListener
 * to handle the year toolbar, the year entry and the month start-day entry.
 */
public class LedgerBillFragment extends LedgerAppletBaseFragment implements BillView, View.OnClickListener {
    /**
     * Created in onAttach and released in onDestroy, so it exists for every lifecycle step between
     * them.
     */
    BillPresenter presenter;

    FrameLayout yearEntry;
    LinearLayout hintLayout;

    BillThemeToolBarYearView yearToolBar;
    TextView startDayHint;
    TextView monthStartDayEntry;
    TextView titleView2;
    TextView expensesView;
    TextView incomeView;
    TextView surplusView;
    TableLayout ledgerTable;
    /**
     * Stays empty until onViewCreated reads the arguments; an empty or unknown value behaves as
     * year mode wherever "月账单" is compared.
     */
    String showType = "";

    View contentView;
    /**
     * Set in onActivityCreated to the start of the current month cycle and replaced by the year
     * picker; only its year is used when loading or opening bills.
     */
    Date selectedDate;

    /**
     * Inflates one table row, fills it and appends it followed by a divider; null amounts are
     * shown as "0.00".
     */
    private void addSummaryRow(String month, String expenses, String income, String surplus) {
        TableRow tableRow = (TableRow) View.inflate(getContext(), R.layout.bill_item_layout, null);
        TextView monthView = tableRow.findViewById(R.id.month);
        TextView expensesView = tableRow.findViewById(R.id.expenses);
        TextView incomeView = tableRow.findViewById(R.id.income);
        TextView surplusView = tableRow.findViewById(R.id.surplus);
        TextView monthTipView = tableRow.findViewById(R.id.month_tip);
        LinearLayout rootContainer = tableRow.findViewById(R.id.root);
        ImageView arrowIcon = (ImageView) tableRow.findViewById(R.id.arrow_icon);

        int textLayoutWidth = DensityUtils.dp2px(75);
        arrowIcon.setVisibility(View.GONE);
        String monthTip;

        // Month mode uses a narrower 60dp label that matches the "月份" header width, shows the
        // arrow, and makes the row open that month's bill for the year of selectedDate.
        if (showType.equals("月账单")) {
            textLayoutWidth = DensityUtils.dp2px(60);
            arrowIcon.setVisibility(View.VISIBLE);
            monthTip = "月";
            tableRow.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    SoundManager.playSoundIfEnabled(0, getContext());
                    SoundManager.playSoundIfEnabled(4, getContext());
                    String year = DateUtils2.formatYear(selectedDate.getTime());
                    LedgerMonthBillActivity.Companion.start(getActivity(), year, month);
                }
            });
        } else {
            monthTip = "年";
        }
        // The width is written into the inflated row's existing layout params before addView, so
        // it takes effect on the first layout pass.
        rootContainer.getLayoutParams().width = textLayoutWidth;
        monthTipView.setText(monthTip);

        // Only the displayed label has its leading zero removed; the click handler still passes
        // the raw month key.
        monthView.setText(DateUtils2.removeFirstZero(month));
        expensesView.setText(expenses == null ? "0.00" : expenses);
        incomeView.setText(income == null ? "0.00" : income);
        surplusView.setText(surplus == null ? "0.00" : surplus);

        ledgerTable.addView(tableRow);
        // Each row is followed by its own divider, so the table alternates row and divider after
        // the first child.
        ledgerTable.addView(createDivider());
        Log.d("dev_user", "month:" + month);
    }

    /**
     * Builds a 1px full-width gray line whose first 15dp is covered by a white view, so the
     * visible line starts indented.
     */
    private View createDivider() {
        View v = new View(getContext2());
        v.setBackgroundColor(Color.parseColor("#ffffff"));
        v.setLayoutParams(new ViewGroup.LayoutParams(DensityUtils.dp2px(15), 1));
        LinearLayout l = new LinearLayout(getContext());
        l.setOrientation(LinearLayout.HORIZONTAL);
        l.setBackgroundColor(Color.parseColor("#e1e1e1"));
        l.setLayoutParams(new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 1));
        l.addView(v);
        return l;
    }

    /**
     * Gives the year of selectedDate as text; month-mode loads request data by this year.
     */
    private String formatSelectedDate() {
        return DateUtils2.formatYear(selectedDate.getTime());
    }


    /**
     * Stores the mode in the arguments bundle so it is available again when the fragment is
     * recreated; onViewCreated reads it back.
     */
    public static LedgerBillFragment newInstance(String showType) {
        LedgerBillFragment fragment = new LedgerBillFragment();
        Bundle bundle = new Bundle();
        bundle.putString("showType", showType);
        fragment.setArguments(bundle);
        return fragment;
    }

    /**
     * Foldable displays get left and right padding from sk_fold_margin, and other displays get
     * none; the bottom padding is 0dp in both cases.
     */
    private void updatePadding() {
        int space = DensityUtils.dp2px(0);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentView.setPadding(padding, 0, padding, space);
        } else {
            contentView.setPadding(0, 0, 0, space);
        }
    }

    private void hideYearEntry() {
        yearEntry.setVisibility(View.GONE);
    }

    /**
     * In month mode the hint appears only when the start day is above 1. For example, a start day
     * of 5 shows "你设置的月开始日为5日", and only owners or admins see the entry to change it. Year mode
     * always shows the natural-year hint and hides that entry.
     */
    private void updateHintVisibility() {
        if (showType.equals("月账单")) {
            if (LedgerBookManager.instance.getStartDay() > 1) {
                hintLayout.setVisibility(View.VISIBLE);
                if (LedgerBookManager.instance.isOwnerOrAdmin()) {
                    monthStartDayEntry.setVisibility(View.VISIBLE);
                } else {
                    monthStartDayEntry.setVisibility(View.GONE);
                }
                startDayHint.setText("你设置的月开始日为" + LedgerBookManager.instance.getStartDay() + "日");
            } else {
                hintLayout.setVisibility(View.GONE);
            }
        } else {
            hintLayout.setVisibility(View.VISIBLE);
            monthStartDayEntry.setVisibility(View.GONE);
            startDayHint.setText("年账单为自然年（1.1-12.31）");
        }
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    @Override
    public void onVisibilityChanged(boolean isVisible) {

    }

    /**
     * Month mode loads both the rows and the detail for the selected year. Year mode ignores
     * selectedDate and loads all years plus their total. Results arrive later through showBillList
     * and showSummary.
     */
    public void reloadBills() {
        if (showType.equals("月账单")) {
            presenter.loadMonthBill(formatSelectedDate());
            presenter.loadMonthDetail(formatSelectedDate());
        } else {
            presenter.loadYearBills();
            presenter.loadYearTotal();
        }
    }

    @Override
    public void showToast(String text) {
        ToastHelper.show(text);
    }

    /**
     * Missing or empty totals fall back to "0.00". Every summary also hides the year entry.
     */
    @Override
    public void showSummary(Map<String, String> data) {
        String expenses = data.get("expenses");
        String income = data.get("income");
        String surplus = data.get("surplus");
        if (TextUtils.isEmpty(expenses)) {
            expenses = "0.00";
        }
        if (TextUtils.isEmpty(income)) {
            income = "0.00";
        }
        if (TextUtils.isEmpty(surplus)) {
            surplus = "0.00";
        }
        hideYearEntry();
        this.incomeView.setText(income);
        this.expensesView.setText(expenses);
        this.surplusView.setText(surplus);


    }

    /**
     * Returns null once the activity is gone or finishing, so callers have to accept a null
     * string.
     */
    @Override
    public String getStringOrNull(int id) {
        if (getActivity() != null && !getActivity().isFinishing()) {
            return getActivity().getString(id);
        }
        return null;
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    /**
     * Returns early when the fragment has no context, because building rows inflates views from
     * it.
     */
    @Override
    public void showBillList(final Map<String, Map<String, String>> data) {
        if (getContext() == null) {
            return;
        }
        if (data.isEmpty()) {
            // With no data, one zero row is shown, labelled with the current month from the clock
            // rather than from selectedDate.
            String month = DateUtils2.formatMonth(System.currentTimeMillis());
            // Keeps the table's first child and removes everything after it; a leading divider is
            // then added before the new rows.
            ledgerTable.removeViews(1, ledgerTable.getChildCount() - 1);//和创建的空table有关系
            ledgerTable.addView(createDivider());
            addSummaryRow(month, "0.00", "0.00", "0.00");
            return;
        }
        ledgerTable.removeViews(1, ledgerTable.getChildCount() - 1);//和创建的空table有关系
        ledgerTable.addView(createDivider());
        // Rows are added in the map's iteration order, so the on-screen order is whatever order
        // the presenter's map provides.
        for (Map.Entry<String, Map<String, String>> entry : data.entrySet()) {
            String month = entry.getKey();
            Map<String, String> value = entry.getValue();
            String expenses = value.get("expenses");
            String income = value.get("income");
            String surplus = value.get("surplus");
            addSummaryRow(month, expenses, income, surplus);
        }
    }

    /**
     * Runs after onViewCreated, so the toolbar and table are bound. selectedDate must be set
     * before reloadBills, because month mode formats it for the request.
     */
    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Registration here is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this);
        selectedDate = MonthCycleUtil.INSTANCE.getCurrentCycleStart(LedgerBookManager.instance.getStartDay());
        yearToolBar.setYear(DateUtils2.getYearNumber(selectedDate) + "年");
        reloadBills();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Creating the presenter at attach time guarantees it exists before onActivityCreated
        // triggers the first load.
        presenter = new BillPresenterImpl(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // On selection, the picked date replaces selectedDate, the toolbar label is updated, the
        // year entry is hidden and the bills are reloaded. The dialog is dismissed only from
        // inside these callbacks.
        if (R.id.yearToolBar == id) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());
            DatePickerDialog dialog = new DatePickerDialog();
            dialog.setHideYearAndMonth(true);
            dialog.setTitle("选择年份");
            dialog.setSelectedDate(this.selectedDate);
            dialog.show(getChildFragmentManager(), "dateDialog");
            dialog.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    selectedDate = date;
                    yearToolBar.setYear(DateUtils2.getYearNumber(selectedDate) + "年");
                    hideYearEntry();
                    reloadBills();
                    dialog.dismiss();
                }

                @Override
                public void onCancelClick() {
                    dialog.dismiss();
                }
            });
        } else if (R.id.year_entry == id) {
            if (UserManager.isLoggedIn()) {
                String defaultYear = DateUtils2.formatYear(selectedDate.getTime());
                try {
                    defaultYear = yearEntry.getTag().toString();
                } catch (Exception e) {

                }
                YearBillActivity.Companion.start(getActivity(), defaultYear);
            } else {
                UserManager.navigateToLogin(getActivity());
            }
        }else if(R.id.month_entry == id){
            if (UserManager.isLoggedIn()) {
                String position = UserManager.isVipExpired() ? "VIPexpired_CooperationSetting" : "VIPdialog_CooperationSetting";
                if (LedgerBookManager.instance.checkVipPrivilege(getChildFragmentManager(), position, SharkVipPrivilegeTypeV2.MULTI_LEDGER)) {
                    MonthlyDatePickerDialog dialog = new MonthlyDatePickerDialog();
                    dialog.setTitle("每月开始于");
                    dialog.setSelectedDay(LedgerBookManager.instance.getStartDay());
                    dialog.show(getChildFragmentManager(),"month_start_day_dialog");
                    // The current start day is captured as text before the listener is set, so
                    // choosing the same day only closes the dialog. A different day is parsed and
                    // sent to updateStartDay, but only when the presenter is a BillPresenterImpl.
                    String originalDay = "" + LedgerBookManager.instance.getStartDay();
                    dialog.setDateSelectListener(new MonthlyDatePickerDialog.DateSelectListener() {
                        @Override
                        public void onDateSelected(String day) {
                            if (!originalDay.equals(day)){
                                BillPresenter billPresenter = presenter;
                                if (billPresenter instanceof BillPresenterImpl){
                                    ((BillPresenterImpl)billPresenter).updateStartDay(Integer.parseInt(day));
                                }
                            }
                            dialog.dismiss();
                        }

                        @Override
                        public void onCancelClick() {
                            dialog.dismiss();
                        }
                    });
                }
            } else {
                UserManager.navigateToLogin(getActivity());
            }
        }
    }

    /**
     * Foldable state can change with the configuration, so the padding is recomputed here.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.frag_ledger_bill_layout, container, false);
    }

    /**
     * Undoes the EventBus registration and lets the presenter release what it holds for this
     * context.
     */
    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
        presenter.release(getContext());
    }


    @Override
    public void onFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    /**
     * Delivered on the main thread because the handler touches views. Only type 1 events are
     * handled: the hint is refreshed first, since the start day may have changed, and then the
     * bills are reloaded.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(FilterOption msg) {
        if (msg.getType() == 1) {
            updateHintVisibility();
            reloadBills();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Binds every view field used later; the click handlers and load callbacks assume these
        // lookups succeeded.
        contentView = view.findViewById(R.id.content);

        yearToolBar = (BillThemeToolBarYearView) view.findViewById(R.id.yearToolBar);
        ledgerTable = (TableLayout) view.findViewById(R.id.ledger_table);
        titleView2 = (TextView) view.findViewById(R.id.title2);
        incomeView = (TextView) view.findViewById(R.id.income);
        expensesView = (TextView) view.findViewById(R.id.expenses);
        surplusView = (TextView) view.findViewById(R.id.surplus_total);
        yearEntry = (FrameLayout) view.findViewById(R.id.year_entry);
        monthStartDayEntry = (TextView) view.findViewById(R.id.month_entry);
        TextView yearTip = (TextView) view.findViewById(R.id.yearTip);
        startDayHint = (TextView) view.findViewById(R.id.hint);
        hintLayout = (LinearLayout) view.findViewById(R.id.hint_layout);
        yearEntry.setOnClickListener(this);
        monthStartDayEntry.setOnClickListener(this);
        yearToolBar.setOnClickListener(this);
        yearToolBar.setVisibility(View.VISIBLE);

        TextView title1 = (TextView) view.findViewById(R.id.title1);
        TextView title3 = (TextView) view.findViewById(R.id.title3);
        TextView title5 = (TextView) view.findViewById(R.id.title5);
        TextView title6 = (TextView) view.findViewById(R.id.title6);
        TextView title7 = (TextView) view.findViewById(R.id.title7);
        TextView title8 = (TextView) view.findViewById(R.id.title8);

        // The empty default selects year mode.
        showType = getArguments().getString("showType", "");
        if (showType.equals("月账单")) {
            if (yearToolBar != null) {
                yearToolBar.setOnClickListener(this);
            }
            // The 60dp header width equals the month-mode row label width in addSummaryRow, which
            // keeps the header aligned with the rows.
            titleView2.setText("月份");
            titleView2.getLayoutParams().width = DensityUtils.dp2px(60);
            title1.setText("年结余");
            title3.setText("年收入");
            title5.setText("年支出");
            title6.setText("月收入");
            title7.setText("月支出");
            title8.setText("月结余");
        } else {
            // Year mode hides the year picker because its loads do not depend on selectedDate; the
            // 75dp width matches the year rows.
            yearToolBar.setVisibility(View.GONE);
            titleView2.setText("年份");
            titleView2.getLayoutParams().width = DensityUtils.dp2px(75);
            title1.setText("总结余");
            title3.setText("总收入");
            title5.setText("总支出");
            title6.setText("年收入");
            title7.setText("年支出");
            title8.setText("年结余");
        }
        // Runs after showType is known, because which hint is shown depends on the mode.
        updateHintVisibility();
        updatePadding();
    }
}
