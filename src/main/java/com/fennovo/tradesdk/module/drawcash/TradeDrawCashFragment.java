/*
 * Drives the withdrawal form. It reads the user bean and source from its arguments and shows the
 * balance and bound account. It then asks the presenter for the withdrawal tiers and maps up to
 * six tier buttons to those configs by index. A tap on commit walks a chain of checks before
 * asking the presenter to submit the selected tier's config id. Presenter callbacks update the
 * views, and EventBus events refresh the balance and account fields on the shared userBean, so the
 * fragment stays registered from onAttach until onDestroy.
 */
package com.fennovo.tradesdk.module.drawcash;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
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
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.CashWithdrawView;
import com.fennovo.tradesdk.event.AlipayAccountEvent;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.CashConfigBean;
import com.fennovo.tradesdk.bean.CashDetailsBean;
import com.fennovo.tradesdk.bean.NetCashConfigBean;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.fennovo.tradesdk.dialog.TradeBindPhoneTipDialog;
import com.fennovo.tradesdk.dialog.TradeNoCashTipDialog;
import com.fennovo.tradesdk.module.bindphone.TradeBindPhoneConfirmActivity;
import com.fennovo.tradesdk.module.bindzfb.TradeBindZfbActivity;
import com.fennovo.tradesdk.module.drawcashdetails.TradeDrawCashDetailsActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.TradeManager;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeDrawCashFragment extends TradeBaseFragment implements CashWithdrawView, View.OnClickListener {
    private TbkUserBean userBean;
    /**
     * 0 shows a plain toast when the balance is too low; any other value shows the dialog with the
     * tutorial link instead.
     */
    private int source = 0;
    private TradeDrawCashPresenter presenter;

    /**
     * Filled in bindViews in layout order, so position i is both the button for cashConfigs.get(i)
     * and the index passed to selectMoney.
     */
    private List<TextView> moneyViews;
    private TextView zfbAccountTv;
    private TextView moneyTv;
    private TextView commitTv;
    private TextView tipTv;

    private LinearLayout noNetLl;
    private LinearLayout selectMoneyLl;

    /**
     * -1 means nothing is chosen; otherwise it indexes both moneyViews and cashConfigs.
     */
    private int selectedIndex;
    /**
     * Null until the first successful config load, then kept so balance updates can re-bind
     * enabled states without a new request.
     */
    private List<CashConfigBean> cashConfigs;

    private View rootLayout;

    /**
     * Drops the fraction only for whole amounts: 5.0f gives "5" plus the currency suffix, while
     * 0.5f gives "0.5" plus the suffix.
     */
    private String formatMoney(float money) {
        String total;
        if((money%1)>0) {
            total = money + "元";
        } else {
            total = (int)money + "元";
        }
        return total;
    }

    private void readArguments() {
        // Reset first so a fragment without arguments ends with userBean null rather than a stale
        // value; source keeps its previous value in that case.
        userBean = null;
        Bundle data = this.getArguments();
        if(data != null) {
            userBean = (TbkUserBean) data.getSerializable("tbkUserBean");
            source = data.getInt("source");
        }
    }

    /**
     * Expects a non-null userBean and at least as many moneyViews as configs. Each button shows
     * its tier's formatted price and is enabled only when the balance covers that price.
     */
    private void bindCashConfigs(List<CashConfigBean> cashConfigs) {
        this.cashConfigs = cashConfigs;

        selectMoneyLl.setVisibility(View.VISIBLE);

        float money = 0.0f;
        // An unparsable balance counts as 0. Example: balance "12.5" with prices 10 and 20 enables
        // the first button and disables the second.
        try {
            money = Float.parseFloat(userBean.getCash_withdrawal());
        } catch (NumberFormatException ex) {
            money = 0.0f;
        }
        for(int i=0; i<this.cashConfigs.size(); i++) {
            if(money<this.cashConfigs.get(i).getPrice()) {
                moneyViews.get(i).setEnabled(false);
            } else {
                moneyViews.get(i).setEnabled(true);
            }
            moneyViews.get(i).setText(formatMoney(this.cashConfigs.get(i).getPrice()));
        }
    }

    public static TradeDrawCashFragment newInstance() {
        return new TradeDrawCashFragment();
    }

    private void showNoCashTip() {
        Analytics.onEventLabel(getContext(), "click5YuanPop", "曝光");
        TradeNoCashTipDialog.newInstance().showNoCashTip(getFragmentManager(), new DialogInterface.OnClickListener() {

            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == R.id.TradeNoCashOkTv) {
                    Analytics.onEventLabel(getContext(), "click5YuanPop", "点击去看看");

                    TradeWebViewActivity.launch(getContext(), TradeManager.strategyUrl, "领券教程");
                } else {
                    Analytics.onEventLabel(getContext(), "click5YuanPop", "点击取消");
                }
                dialog.dismiss();
            }
        });
    }

    private void adjustPadding() {
        if(AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(padding, 0, padding, 0);
        } else {
            rootLayout.setPadding(0, 0, 0, 0);
        }
    }

    private void selectMoney(int index) {
        selectedIndex = index;
        // Walks all six buttons so exactly one stays selected, or none when index is -1.
        for (int i = 0; i < 6; i++) {
            if (i == index) {
                moneyViews.get(i).setSelected(true);
            } else {
                moneyViews.get(i).setSelected(false);
            }
        }

        // Commit is enabled even for -1; onClick then catches the -1 with a toast instead of
        // submitting.
        commitTv.setEnabled(true);
    }

    private void showBindPhoneTip() {
        TradeBindPhoneTipDialog dlg = TradeBindPhoneTipDialog.newInstance();
        dlg.showBindPhoneTip(getFragmentManager(), new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if(which == R.id.TradeBindPhoneDlgOkTv) {
                    // Request code 113 is matched in onActivityResult, which continues to account
                    // binding once the phone is confirmed.
                    TradeBindPhoneConfirmActivity.start(getActivity(), 113);
                }

                dialog.dismiss();
            }
        });
    }

    private void refreshCashConfigs() {
        // Re-binds only once configs have loaded and are non-empty; the balance text is updated
        // either way.
        if(cashConfigs != null) {
            if(cashConfigs.size()>0) {
                bindCashConfigs(cashConfigs);
            }
        }
        moneyTv.setText(userBean.getCash_withdrawal());
    }

    private void refreshUserInfo() {
        readArguments();
        if(userBean!=null) {
            // An empty account string shows a gray placeholder; any other value is shown in the
            // normal text color.
            if("".equals(userBean.getAlp_account())) {
                zfbAccountTv.setText("未绑定支付宝账号");
                zfbAccountTv.setTextColor(getResources().getColor(R.color.trade_drawcash_gray_text_color));
            } else {
                zfbAccountTv.setText(userBean.getAlp_account());
                zfbAccountTv.setTextColor(getResources().getColor(R.color.trade_home_text_color));
            }

            moneyTv.setText(userBean.getCash_withdrawal());
        }

        // Clears every selection and resets selectedIndex to -1, so an earlier choice can't be
        // submitted.
        selectMoney(-1);
    }

    /**
     * The posted ProfitSummaryEvent also reaches this fragment's own subscriber. That subscriber
     * updates userBean and re-binds which prices are enabled.
     */
    @Override
    public void showCashDetails(CashDetailsBean details) {
        if(details != null) {
            // 刷新主页面数据
            EventBus.getDefault().post(new ProfitSummaryEvent(details.getTotal_profit(), details.getWait_settlement(), details.getCash_withdrawal()));
            // Statuses 0, 1 and 2 each get their own analytics label; any other status logs
            // nothing here.
            if(details.getStatus() == 0) {
                Analytics.onEventLabel(getContext(), "clickSubmitBtn_CashoutPage", "提现成功");
            } else if(details.getStatus() == 1) {
                Analytics.onEventLabel(getContext(), "clickSubmitBtn_CashoutPage", "提现失败");
            } else if(details.getStatus() == 2) {
                Analytics.onEventLabel(getContext(), "clickSubmitBtn_CashoutPage", "提现异常");
            }
        }

        Analytics.onEventLabel(getContext(), "enterCashoutDetails_SQ", "来源-点击提现页提交按钮");

        // The details screen opens even when details is null. Request code 1000 makes the host
        // activity finish when that screen returns.
        TradeDrawCashDetailsActivity.launch(getActivity(), details, 1000);
    }

    @Override
    protected void loadData2() {

    }

    @Override
    public void onCashSubmitted() {
        // The presenter calls this when loading configs fails; it shows the layout whose
        // HomeReloadTv button retries the load.
        noNetLl.setVisibility(View.VISIBLE);
    }

    public void bindViews(View view) {
        rootLayout = view.findViewById(R.id.rootLl);
        moneyViews = new ArrayList<>();

        TextView tv = view.findViewById(R.id.TradeSelectMoney1Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        tv = view.findViewById(R.id.TradeSelectMoney2Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        tv = view.findViewById(R.id.TradeSelectMoney3Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        tv = view.findViewById(R.id.TradeSelectMoney4Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        tv = view.findViewById(R.id.TradeSelectMoney5Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        tv = view.findViewById(R.id.TradeSelectMoney6Tv);
        tv.setOnClickListener(this);
        moneyViews.add(tv);

        commitTv = view.findViewById(R.id.TradeDrawCashCommitTv);
        commitTv.setOnClickListener(this);

        view.findViewById(R.id.TradeDrawCashBindZfbRl).setOnClickListener(this);

        view.findViewById(R.id.TradeDrawCashQuestionTv).setOnClickListener(this);

        zfbAccountTv = view.findViewById(R.id.TradeDrawCashZfbAccountTv);
        moneyTv = view.findViewById(R.id.TradeDrawCashMoneyTv);

        selectMoneyLl = view.findViewById(R.id.TradeDrawCashSelectMoneyLl);
        // The tier picker stays hidden until bindCashConfigs shows it, and the no-network layout
        // stays hidden until a load fails.
        selectMoneyLl.setVisibility(View.GONE);

        tipTv = view.findViewById(R.id.TradeDrawcashTipTv);

        noNetLl = view.findViewById(R.id.HomeNoNetLl);
        noNetLl.setVisibility(View.GONE);

        view.findViewById(R.id.HomeReloadTv).setOnClickListener(this);

    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // The host activity forwards this result. Only a successful return from the phone-binding
        // screen started with 113 moves on to account binding.
        if (requestCode == 113) {
            if (resultCode == Activity.RESULT_OK) {
                Analytics.onEventLabel(getContext(), "bindNumberSuccess_SQ", "绑定手机号成功_省钱");

                TradeBindZfbActivity.launch(getContext(), userBean);
            }
        }
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Paired with the unregister in onDestroy. Both subscribers below assume the views and
        // userBean already exist when an event arrives.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.TradeDrawCashCommitTv) {// 立即提现
            // Checks run in order: configs loaded, balance reaching the first tier's price, a tier
            // selected, phone bound, then account bound. The first failing check returns or shows
            // a toast.
            float money = 0.0f;
            try {
                money = Float.parseFloat(userBean.getCash_withdrawal());
            } catch (NumberFormatException ex) {
                money = 0.0f;
            }
            if(cashConfigs == null || cashConfigs.isEmpty()) {
                return;
            }
            // Only the first config's price is compared, so that tier acts as the minimum
            // withdrawal.
            if(money < cashConfigs.get(0).getPrice()) {
                if(source == 0) {
                    showToast("可提现金额不足~");
                } else {
                    showNoCashTip();
                }
                return;
            }

            if(selectedIndex == -1) {
                showToast("请选择提现金额~");
            }else if (!UserManager.getUser().isPhoneBind()) {// 没有绑定手机号
                showToast("请先绑定支付宝账号~");
            } else if (userBean == null || userBean.getHas_bind_alp().equals("0")) {
                showToast("请先绑定支付宝账号~");
            } else {
                Analytics.onEventLabel(getContext(), "recordCashoutMoney_SQ", cashConfigs.get(selectedIndex).getPrice() + "元");
                // The account argument is the fixed value "new" with an empty username, and both
                // also go into the request signature.
                presenter.submitCashOut(cashConfigs.get(selectedIndex).getConfig_id(), "new", "");
            }

        } else if (id == R.id.TradeDrawCashBindZfbRl) { // 绑定支付宝
            Analytics.onEventLabel(getContext(), "clickModifyAlipay_SQ", "点击提现页修改支付宝按钮_省钱");
            if (!UserManager.getUser().isPhoneBind()) {
                showBindPhoneTip();
            } else {
                TradeBindZfbActivity.launch(getContext(), userBean);
            }

        } else if (id == R.id.TradeSelectMoney1Tv) {
            selectMoney(0);
        } else if (id == R.id.TradeSelectMoney2Tv) {
            selectMoney(1);
        } else if (id == R.id.TradeSelectMoney3Tv) {
            selectMoney(2);
        } else if (id == R.id.TradeSelectMoney4Tv) {
            selectMoney(3);
        } else if (id == R.id.TradeSelectMoney5Tv) {
            selectMoney(4);
        } else if (id == R.id.TradeSelectMoney6Tv) {
            selectMoney(5);
        } else if (id == R.id.TradeDrawCashQuestionTv) { // 提现规则
            Analytics.onEventLabel(getContext(), "clickCashRule_CashoutPage", "点击提现页提现规则_省钱");

            TradeWebViewActivity.launch(getContext(), TradeManager.extractUrl, "提现规则");
        } else if (id == R.id.HomeReloadTv) {// 重新加载
            // Hides both panels so the picker reappears only after a fresh successful load.
            noNetLl.setVisibility(View.GONE);
            selectMoneyLl.setVisibility(View.GONE);
            presenter.loadCashConfig();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Recomputes the side padding on every configuration change, since folding or unfolding
        // the display can change it.
        adjustPadding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_drawcash, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        this.getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfitSummaryEvent event) {
        // Delivered on the main thread so it may touch views. It writes into the same userBean
        // read from the arguments, then re-checks which tiers the new balance covers.
        userBean.setTotal_profit(event.totalProfit);
        userBean.setWait_settlement(event.waitSettlement);
        userBean.setCash_withdrawal(event.cashWithdrawal);
        refreshCashConfigs();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipayAccountEvent event) {
        // 刷新支付宝界面
        userBean.setAlp_account(event.alpAccount);
        userBean.setAlp_username(event.alpUsername);
        userBean.setHas_bind_alp(event.hasBindAlp);
        // Once this event arrives the account counts as bound, so the normal text color replaces
        // the gray placeholder color.
        zfbAccountTv.setText(userBean.getAlp_account());
        zfbAccountTv.setTextColor(getResources().getColor(R.color.trade_home_text_color));
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before any click reaches onClick. bindViews must run before
        // refreshUserInfo and adjustPadding, which use the views it finds.
        presenter = new TradeDrawCashPresenter(getContext(), this);

        bindViews(view);
        refreshUserInfo();

        // The presenter shows the loading dialog; the result arrives later through showCashConfig
        // or onCashSubmitted.
        presenter.loadCashConfig();
        adjustPadding();
    }

    @Override
    public void showCashConfig(NetCashConfigBean cashConfigBean) {
        if(cashConfigBean != null) {
            // A null bean or an empty list hides the picker; the tip text changes only when tiers
            // are present.
            if(cashConfigBean.getData().getConfig_list().size()>0) {
                bindCashConfigs(cashConfigBean.getData().getConfig_list());
                tipTv.setText(cashConfigBean.getData().getTip());
            } else {
                selectMoneyLl.setVisibility(View.GONE);
            }
        } else {
            selectMoneyLl.setVisibility(View.GONE);
        }

    }
}
