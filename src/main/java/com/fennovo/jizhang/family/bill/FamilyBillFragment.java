/*
 * Shows family bill totals as a table. When the "showType" argument is "月账单" it lists months
 * within a chosen year; otherwise it lists years. It is the view side of a BillPresenter, created
 * in onAttach. refreshBillData asks the presenter to load data, and the presenter calls back
 * showBillList to fill the rows and showSummary to fill the totals. showType is read in
 * onViewCreated, which the framework runs before onActivityCreated, so the first refresh already
 * uses the right mode. In month mode, each row opens FamilyBillDetailActivity for its month.
 */
package com.fennovo.jizhang.family.bill;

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
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TableLayout;
import android.widget.TableRow;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.common.widget.DatePickerDialog;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.family.base.FamilyAppletBaseFragment;
import com.fennovo.jizhang.family.detail.FamilyBillDetailActivity;
import com.fennovo.jizhang.module.bill.BillPresenter;
import com.fennovo.jizhang.module.bill.BillThemeToolBarYearView;
import com.fennovo.jizhang.module.bill.BillView;
import com.fennovo.jizhang.utils.DateUtils2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;

import java.util.Date;
import java.util.Map;

public class FamilyBillFragment extends FamilyAppletBaseFragment implements BillView, View.OnClickListener {

    /**
     * Created in onAttach; onDestroy calls release on it.
     */
    BillPresenter presenter;

    /**
     * The chosen year. It is null until onActivityCreated, then replaced by each date picked in
     * the year dialog; only its year text reaches the presenter.
     */
    Date selectedDate;

    /**
     * Its first child is kept as the header, and showBillList removes every later child before
     * adding rows.
     */
    TableLayout billTable;

    TextView periodLabel;

    TextView incomeView;

    TextView expensesView;

    TextView surplusView;

    /**
     * Visible only in year mode and hidden in month mode.
     */
    TextView yearTotalView;

    private BillThemeToolBarYearView yearToolBar;

    View contentView;

    //账单或月账单
    String showType = "";


    /**
     * Inflates one table row and appends it to billTable, followed by a divider. In month mode the
     * label column is 60dp wide, with a "月" suffix and a visible arrow, matching the 60dp header
     * set in onViewCreated. Otherwise it is 75dp wide, with a "年" suffix and no click handler.
     * Null amounts are shown as "0.00".
     */
    private void addMonthRow(String month, String expenses, String income, String surplus) {
        final TableRow row = (TableRow) View.inflate(getContext(), com.fennovo.invoice.helper.R.layout.table_row_month_bill, null);
        TextView monthTextView = (TextView) row.findViewById(com.fennovo.invoice.helper.R.id.month);
        TextView expensesTextView = (TextView) row.findViewById(com.fennovo.invoice.helper.R.id.expenses);
        TextView incomeTextView = (TextView) row.findViewById(com.fennovo.invoice.helper.R.id.income);
        TextView surplusTextView = (TextView) row.findViewById(com.fennovo.invoice.helper.R.id.surplus);
        TextView monthSuffixTextView = (TextView) row.findViewById(com.fennovo.invoice.helper.R.id.month_suffix);
        LinearLayout linearLayout = (LinearLayout) row.findViewById(com.fennovo.invoice.helper.R.id.monthLinear);
        ImageView rightArrow = (ImageView) row.findViewById(com.fennovo.invoice.helper.R.id.rightArrow);
        String date = "";
        int mWidth = DensityUtils.dp2px(75);
        rightArrow.setVisibility(View.GONE);
        if (showType.equals("月账单")) {
            mWidth = DensityUtils.dp2px(60);
            rightArrow.setVisibility(View.VISIBLE);
            date = "月";
            row.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View view) {
                    SoundManager.playSoundIfEnabled(0, getContext());
                    SoundManager.playSoundIfEnabled(4, getContext());
                    // Reads selectedDate at click time, so the detail screen opens for the year
                    // selected at that moment, together with this row's month key.
                    String nowDate = DateUtils2.formatYear(selectedDate.getTime());
                    FamilyBillDetailActivity.Companion.start(getActivity(), nowDate, month);
                }
            });
        } else {
            date = "年";
        }

        linearLayout.getLayoutParams().width = mWidth;
        monthSuffixTextView.setText(date);
        // The key is displayed after DateUtils2.removeFirstZero, not exactly as given.
        monthTextView.setText(DateUtils2.removeFirstZero(month));
        expensesTextView.setText(expenses == null ? "0.00" : expenses);
        incomeTextView.setText(income == null ? "0.00" : income);
        surplusTextView.setText(surplus == null ? "0.00" : surplus);
        billTable.addView(row);
        View dividerView = createDividerView();
        billTable.addView(dividerView);
        Log.d("FamilyBill", "month:" + month);
    }

    /**
     * Builds a 1px-high, full-width line with a #e1e1e1 background. Its 15dp-wide white child sits
     * at the start of the horizontal layout and covers the first 15dp, so the grey line looks
     * indented.
     */
    private View createDividerView() {

        View dividerView = new View(getContext2());
        dividerView.setBackgroundColor(Color.parseColor("#ffffff"));
        ViewGroup.LayoutParams dividerLayoutParams = new ViewGroup.LayoutParams(
                DensityUtils.dp2px(15),
                1);
        dividerView.setLayoutParams(dividerLayoutParams);

        LinearLayout dividerLineLayout = new LinearLayout(getContext());
        dividerLineLayout.setOrientation(LinearLayout.HORIZONTAL);

        dividerLineLayout.setBackgroundColor(Color.parseColor("#e1e1e1"));
        LinearLayout.LayoutParams dividerLineLayoutParams = new LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                1);
        dividerLineLayout.setLayoutParams(dividerLineLayoutParams);

        dividerLineLayout.addView(dividerView);

        return dividerLineLayout;
    }

    /**
     * Year of selectedDate as formatted by DateUtils2; this is the only date input that month mode
     * passes to the presenter.
     */
    private String getSelectedDateText() {
        return DateUtils2.formatYear(selectedDate.getTime());
    }

    /**
     * The showType argument picks the mode; onViewCreated reads it with "" as the default, and ""
     * gives year mode.
     */
    public static FamilyBillFragment newInstance(String showType) {
        Bundle args = new Bundle();
        args.putString("showType", showType);
        FamilyBillFragment fragment = new FamilyBillFragment();
        fragment.setArguments(args);
        return fragment;
    }

    /**
     * Fold screens get the sk_fold_margin dimension as left and right padding, other devices get
     * none; bottom padding is 0dp in both cases.
     */
    private void applyContentPadding() {
        int bottomPaddingPx = DensityUtils.dp2px(0);
        if (AppUtils.isFoldScreen(requireActivity())) {
            int horizontalPaddingPx = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentView.setPadding(horizontalPaddingPx, 0, horizontalPaddingPx, bottomPaddingPx);
        } else {
            contentView.setPadding(0, 0, 0, bottomPaddingPx);
        }
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    /**
     * 刷新账单数据
     */
    public void refreshBillData() {
        // Month mode passes the selected year text to both loads; year mode calls loads that take
        // no date, so selectedDate does not affect it.
        if (showType.equals("月账单")) {
            presenter.loadMonthDetail(getSelectedDateText());
            presenter.loadMonthBill(getSelectedDateText());

        } else {
            presenter.loadYearBills();
            presenter.loadYearTotal();
        }
    }

    /**
     * 显示Toast
     */
    @Override
    public void showToast(String message) {
        ToastHelper.show(message);
    }

    /**
     * 显示汇总信息
     */
    @Override
    public void showSummary(Map<String, String> allSummary) {
        // A missing or empty key falls back to "0.00"; TextUtils.isEmpty treats null as empty.
        String expensesAll = allSummary.get("expenses");
        String incomeAll = allSummary.get("income");
        String surplusAll = allSummary.get("surplus");

        if (TextUtils.isEmpty(expensesAll)) {
            expensesAll = "0.00";
        }

        if (TextUtils.isEmpty(incomeAll)) {
            incomeAll = "0.00";
        }

        if (TextUtils.isEmpty(surplusAll)) {
            surplusAll = "0.00";
        }

        incomeView.setText(incomeAll);
        expensesView.setText(expensesAll);
        surplusView.setText(surplusAll);
    }

    @Override
    public String getStringOrNull(int resId) {
        // Returns null instead of reading resources when the fragment has no activity or its
        // activity is finishing.
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        return getActivity().getString(resId);
    }

    @Override
    public void onVisibilityChanged(boolean isVisibleToUser) {

    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    /**
     * 展示各月份的数据
     *
     * @param billMapByMonth 月份  （月数据或年单据）
     */
    @Override
    public void showBillList(Map<String, Map<String, String>> billMapByMonth) {
        // Without a context no rows can be inflated, so a callback arriving after detachment is
        // dropped.
        if (getContext() == null) {
            return;
        }
        // With no data, one zero row is shown instead of an empty table. Its key is the current
        // month or year, by showType, taken from the current time rather than selectedDate.
        if (billMapByMonth.isEmpty()) {
            long timeMillis = System.currentTimeMillis();
            String month = showType.equals("月账单") ? DateUtils2.formatMonth(timeMillis)
                    : DateUtils2.formatYear(timeMillis);
            // Keeps index 0, the header, and removes every row and divider after it; one divider
            // is then placed before the first row.
            billTable.removeViews(1, billTable.getChildCount() - 1);
            View dividerView = createDividerView();
            billTable.addView(dividerView);
            addMonthRow(month, "0.00", "0.00", "0.00");
        } else {

            billTable.removeViews(1, billTable.getChildCount() - 1);
            View dividerView = createDividerView();
            billTable.addView(dividerView);
            // Rows appear in the iteration order of the map the presenter supplies.
            for (Map.Entry<String, Map<String, String>> month : billMapByMonth.entrySet()) {
                String yearMonth = month.getKey();
                Map<String, String> summary = month.getValue();
                String expenses = summary.get("expenses");
                String income = summary.get("income");
                String surplus = summary.get("surplus");
                addMonthRow(yearMonth, expenses, income, surplus);
            }
        }

    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        setToolbarTitle("账单",true);

        // Must be set before refreshBillData, because the month-mode loads read selectedDate.
        selectedDate = new Date();

        // yearToolBar was looked up in onViewCreated, which runs before this callback.
        if (yearToolBar != null) {
            yearToolBar.setYear(DateUtils2.getYearNumber(selectedDate) + "年");
        }

        refreshBillData();


    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        DetailRepository detailRepository = AccountApp.from(AccountApp.getContext()).getDetailRepository();
        // Created on attach, so it exists by the time onActivityCreated first calls
        // refreshBillData.
        presenter = new BillDetailPresenter(detailRepository, this);
    }


    @Override
    public void onClick(View view) {
        int id = view.getId();
        // Only clicks on the year toolbar are handled; every other click is ignored.
        if (yearToolBar != null && id == yearToolBar.getId()) {
            SoundManager.playSoundIfEnabled(0, getContext());
            SoundManager.playSoundIfEnabled(4, getContext());

            DatePickerDialog datePicker = new DatePickerDialog();
            // Set up as a year-only picker, preset to the current selection.
            datePicker.setHideYearAndMonth(true);
            datePicker.setTitle("选择年份");
            datePicker.setSelectedDate(selectedDate);
            datePicker.show(getChildFragmentManager(), "dateDialog");
            //选择器选择回调
            datePicker.setOnDateSelectListener(new DatePickerDialog.OnDateSelectListener() {
                @Override
                public void onDateSelected(Date date) {
                    selectedDate = date;
                    if (yearToolBar != null) {
                        yearToolBar.setYear(DateUtils2.getYearNumber(selectedDate) + "年");
                    }
                    refreshBillData();
                    datePicker.dismiss();
                }

                @Override
                public void onCancelClick() {
                    datePicker.dismiss();
                }
            });
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Reapplies the fold-screen padding, because the screen shape can change with the
        // configuration.
        applyContentPadding();
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.invoice.helper.R.layout.fragment_bill, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        presenter.release(getContext());
    }

    /**
     * 关闭自己所在的activity
     */
    @Override
    public void onFinish() {
        // getActivity() is null after detachment, so finish is called only while attached.
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        contentView = view.findViewById(R.id.container);
        yearToolBar = view.findViewById(com.fennovo.invoice.helper.R.id.year_bar);
        billTable = view.findViewById(com.fennovo.invoice.helper.R.id.month_bill);
        periodLabel = (TextView) view.findViewById(com.fennovo.invoice.helper.R.id.bill_period_label);
        incomeView = (TextView) view.findViewById(com.fennovo.invoice.helper.R.id.income_sum);
        expensesView = (TextView) view.findViewById(com.fennovo.invoice.helper.R.id.expenses_sum);
        surplusView = (TextView) view.findViewById(com.fennovo.invoice.helper.R.id.surplus_sum);
        TextView yearBillSummary =(TextView) view.findViewById(com.fennovo.invoice.helper.R.id.year_bill_summary);
        yearTotalView = (TextView) view.findViewById(com.fennovo.invoice.helper.R.id.total_income_expense_summary);

        yearToolBar.setOnClickListener(this);

        TextView summaryRemainingLabel = view.findViewById(com.fennovo.invoice.helper.R.id.summary_remaining_label);
        TextView summaryIncomeLabel = view.findViewById(com.fennovo.invoice.helper.R.id.summary_income_label);
        TextView summaryExpenseLabel = view.findViewById(com.fennovo.invoice.helper.R.id.summary_expense_label);
        TextView periodDetailRemainingLabel = view.findViewById(com.fennovo.invoice.helper.R.id.period_detail_remaining_label);
        TextView periodDetailIncomeLabel = view.findViewById(com.fennovo.invoice.helper.R.id.period_detail_income_label);
        TextView periodDetailExpenseLabel = view.findViewById(com.fennovo.invoice.helper.R.id.period_detail_expense_label);

        Bundle arguments = getArguments();
        // Defaults to an empty string, which selects year mode everywhere in this fragment.
        showType = arguments.getString("showType", "");

        // Month mode relabels the header and summary for a year split into months and keeps the
        // year picker. The 60dp period column width matches the rows built in addMonthRow.
        if (showType.equals("月账单")) {
            if (yearToolBar != null) {
                yearToolBar.setOnClickListener(this);
            }
            periodLabel.setText("月份");
            periodLabel.getLayoutParams().width = DensityUtils.dp2px(60);
            summaryRemainingLabel.setText("年结余");
            summaryIncomeLabel.setText("年收入");
            summaryExpenseLabel.setText("年支出");
            periodDetailRemainingLabel.setText("月收入");
            periodDetailIncomeLabel.setText("月支出");
            periodDetailExpenseLabel.setText("月结余");

            yearTotalView.setVisibility(View.GONE);
        } else {
            // Year mode hides the year picker, because its loads take no date, and widens the
            // period column to 75dp to match addMonthRow.
            yearToolBar.setVisibility(View.GONE);
            periodLabel.setText("年份");
            periodLabel.getLayoutParams().width = DensityUtils.dp2px(75);
            summaryRemainingLabel.setText("总结余");
            summaryIncomeLabel.setText("总收入");
            summaryExpenseLabel.setText("总支出");
            periodDetailRemainingLabel.setText("年收入");
            periodDetailIncomeLabel.setText("年支出");
            periodDetailExpenseLabel.setText("年结余");

            yearTotalView.setVisibility(View.VISIBLE);
        }

        // Padding is applied once here and again from onConfigurationChanged.
        applyContentPadding();
    }

}
