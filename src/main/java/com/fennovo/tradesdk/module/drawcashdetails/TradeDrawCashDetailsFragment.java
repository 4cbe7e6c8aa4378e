/*
 * Shows one withdrawal record taken from the fragment arguments, and offers a retry for an
 * abnormal withdrawal. onViewCreated creates the presenter, binds views, reads the bean, fills the
 * views and applies padding, in that order, because bindDetails needs both the views and the bean.
 * The status value picks the label, its color, and whether the error text or the retry row is
 * visible. Tapping the retry row sends a request through the presenter. On success,
 * showCashDetails posts a ProfitSummaryEvent on EventBus and finishes the host activity.
 */
package com.fennovo.tradesdk.module.drawcashdetails;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.CashDetailsView;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.CashDetailsBean;

import org.greenrobot.eventbus.EventBus;

public class TradeDrawCashDetailsFragment extends TradeBaseFragment implements CashDetailsView, View.OnClickListener {
    private TextView totalMoneyTv;
    private TextView statusTv;
    private TextView numberTv;
    private TextView channelTv;
    private TextView withdrawMoneyTv;
    private TextView procedureMoneyTv;
    private TextView receptWayTv;
    private TextView accountTv;
    private TextView timeTv;
    private TextView errorTv;
    /**
     * Tappable retry row, made visible only by bindDetails for status 2; its click sends the retry
     * request.
     */
    private LinearLayout errorLl;
    private View rootLl;

    private CashDetailsBean cashDetailsBean;
    private TradeDrawCashDetailsPresenter presenter;

    private void loadArguments() {
        // Cleared first so that a missing bundle leaves the bean null, in which case bindDetails
        // leaves every view as inflated.
        cashDetailsBean = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            cashDetailsBean = (CashDetailsBean) bundle.getSerializable("cashDetailsBean");
        }
    }

    public static TradeDrawCashDetailsFragment newInstance() {
        return new TradeDrawCashDetailsFragment();
    }

    @Override
    protected void loadData2() {

    }

    /**
     * Both error views start hidden and bindDetails reveals at most one of them. This must run
     * before bindDetails, which dereferences these fields.
     */
    public void bindViews(View rootView) {
        rootLl = rootView.findViewById(R.id.rootLl);
        totalMoneyTv = rootView.findViewById(R.id.TradeDrawcashDetailsTotalMoneyTv);
        statusTv = rootView.findViewById(R.id.TradeDrawcashDetailsStatusTv);
        numberTv = rootView.findViewById(R.id.TradeDrawcashDetailsNumberTv);
        channelTv = rootView.findViewById(R.id.TradeDrawcashDetailsChannelTv);
        withdrawMoneyTv = rootView.findViewById(R.id.TradeDrawcashDetailsWithdrawMoneyTv);
        procedureMoneyTv = rootView.findViewById(R.id.TradeDrawcashDetailsProdcedureMoneyTv);
        receptWayTv = rootView.findViewById(R.id.TradeDrawcashDetailsReceptWayTv);
        accountTv = rootView.findViewById(R.id.TradeDrawcashDetailsAccountTv);
        timeTv = rootView.findViewById(R.id.TradeDrawcashDetailsTimeTv);
        errorTv = rootView.findViewById(R.id.TradeDrawcashDetailsErrorTv);
        errorTv.setVisibility(View.GONE);
        errorLl = rootView.findViewById(R.id.TradeDrawcashDetailsErrorLl);
        errorLl.setVisibility(View.GONE);
        errorLl.setOnClickListener(this);
    }

    /**
     * On a foldable display, inset left and right by sk_fold_margin; otherwise reset to zero so
     * that leaving the folded state removes the inset. Runs on view creation and on every
     * configuration change.
     */
    private void updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLl.setPadding(padding, 0, padding, 0);
        } else {
            rootLl.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * Status 0 shows success in green with both error views hidden. Status 1 shows failure with
     * the error text visible. Status 2 logs a "show" analytics label and reveals the retry row.
     * Any other status leaves the label as laid out but still fills the amount fields below.
     */
    private void bindDetails() {
        if (cashDetailsBean != null) {
            int status = cashDetailsBean.getStatus();
            if (status == 0) {
                errorLl.setVisibility(View.GONE);
                errorTv.setVisibility(View.GONE);
                statusTv.setText("提现成功");
                statusTv.setTextColor(getResources().getColor(R.color.trade_green_text_color));
            } else if (status == 1) {
                errorLl.setVisibility(View.GONE);
                errorTv.setVisibility(View.VISIBLE);
                statusTv.setText("提现失败");
                statusTv.setTextColor(getResources().getColor(R.color.trade_home_height_color));
            } else if (status == 2) {
                Analytics.onEventLabel(getContext(), "refreshTry_CashoutDetails", "显示");
                errorLl.setVisibility(View.VISIBLE);
                errorTv.setVisibility(View.GONE);
                statusTv.setText("提现异常");
                statusTv.setTextColor(getResources().getColor(R.color.trade_home_height_color));
            }
            totalMoneyTv.setText(cashDetailsBean.getTotal_amount());
            numberTv.setText(cashDetailsBean.getBusiness_number());
            channelTv.setText(cashDetailsBean.getWithdraw_channel());
            // Only these two amounts get the "元" suffix; for example, a withdraw amount of "10.00"
            // displays as "10.00元". The total is shown as received.
            withdrawMoneyTv.setText(cashDetailsBean.getWithdraw_amount() + "元");
            procedureMoneyTv.setText(cashDetailsBean.getProcedure_amount() + "元");
            receptWayTv.setText(cashDetailsBean.getRecept_way());
            accountTv.setText(cashDetailsBean.getRecept_account());
            timeTv.setText(cashDetailsBean.getWithdraw_time());
        }
    }

    /**
     * Called by the presenter after a successful retry. A non-null result publishes its profit
     * totals on the default EventBus so that subscribers elsewhere can refresh. The screen closes
     * whether or not the result is null.
     */
    @Override
    public void showCashDetails(CashDetailsBean cashDetailsBean1) {
        if (cashDetailsBean1 != null) {
            ProfitSummaryEvent event = new ProfitSummaryEvent(cashDetailsBean1.getTotal_profit(), cashDetailsBean1.getWait_settlement(), cashDetailsBean1.getCash_withdrawal());
            EventBus.getDefault().post(event);
        }
        onFinish();

    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void onClick(View view) {
        // Only the retry row is registered with this listener. It sends type 0 and action "retry"
        // with this record's business number. cashDetailsBean is non-null here, because the row
        // only becomes visible for a non-null bean with status 2.
        if (view.getId() == R.id.TradeDrawcashDetailsErrorLl) {
            Analytics.onEventLabel(getContext(), "refreshTry_CashoutDetails","点击");
            presenter.requestRetry(0, "retry", cashDetailsBean.getBusiness_number());
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_drawcash_details, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // Created before bindViews attaches the click listener, so onClick always finds a
        // presenter.
        presenter = new TradeDrawCashDetailsPresenter(getContext(), this);
        bindViews(view);
        loadArguments();
        bindDetails();
        updatePadding();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }
}
