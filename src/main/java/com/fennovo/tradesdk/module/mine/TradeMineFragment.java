/*
 * Hosts the user's "mine" screen in the trade module: three profit figures, an authorization row,
 * a VIP block, a clipboard switch and rows that open other activities. onViewCreated creates a
 * MineDataLoader with this fragment as its view, binds the views, and reads a TabConfigBean cached
 * in Hawk under "TabConfigLocal" plus the user id. Pull-to-refresh and several EventBus events
 * call loadUserData, whose result comes back through showTbkUser. showTbkUser updates the figures,
 * writes the relation id and special flag back into the cached bean, and redraws the VIP and
 * authorization state. userBean holds the latest account data, and profit and account events also
 * patch it in place.
 */
package com.fennovo.tradesdk.module.mine;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.facebook.drawee.view.SimpleDraweeView;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.TbkUserView;
import com.fennovo.tradesdk.event.AlipayAccountEvent;
import com.fennovo.tradesdk.param.EmptyBeanI;
import com.fennovo.tradesdk.param.IndexHolder;
import com.fennovo.tradesdk.param.IntHolder;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.fennovo.tradesdk.module.likemanager.TradeLikeManagerActivity;
import com.fennovo.tradesdk.module.myorder.TradeMyOrderActivity;
import com.fennovo.tradesdk.module.myrebate.TradeMyRebateActivity;
import com.fennovo.tradesdk.module.myvip.TradeMyVipActivity;
import com.fennovo.tradesdk.module.orderremind.TradeOrderRemindActivity;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;
import com.fennovo.tradesdk.module.tbauthorize.TbAuthorizeActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.jizhang.common.analytics.Analytics;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeMineFragment extends TradeBaseFragment implements TbkUserView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private TextView cashWithdrawalTv;
    private TextView waitSettlementTv;
    private TextView totalProfitTv;

    private MineDataLoader dataLoader;

    private TextView authorizeTipTv;
    private RelativeLayout authorizeLayout;

    /**
     * Latest account data; null after bindViews until a successful load or one of the profit or
     * account events fills it.
     */
    private TbkUserBean userBean;

    private RelativeLayout vipLayout;
    private View vipGapView;
    private RelativeLayout likeManagerLayout;

    /**
     * Makes the IntHolder auto-refresh fire only once per view binding; bindViews resets it.
     */
    private boolean hasRefreshed;
    private SimpleDraweeView avatarView;
    private TextView nameTv;

    private View rootLayout;

    private SwitchCompat clipSwitch;

    /**
     * The listener reads dataLoader only when a refresh starts, and onViewCreated sets dataLoader
     * before bindViews installs this listener.
     */
    private void initRefreshLayout() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                dataLoader.loadUserData();
            }
        });
    }

    public static TradeMineFragment newInstance() {
        return new TradeMineFragment();
    }

    /**
     * On a foldable display both side paddings use the sk_fold_margin dimension; otherwise both
     * use 10dp. onConfigurationChanged calls this again so the choice is re-checked.
     */
    private void updatePadding() {
        int margin = DensityUtils.dpToPx(10);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int sk_fold_margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootLayout.setPadding(sk_fold_margin, 0, sk_fold_margin, 0);
        } else {
            rootLayout.setPadding(margin, 0, margin, 0);
        }
    }

    /**
     * Shows the row as authorized only when relation id > 0 and is_special == 1. For example,
     * relation id 5 with is_special 0 leaves it tappable as unauthorized. With no cached bean, the
     * row is left as it is.
     */
    private void refreshAuthorizeState() {
        TabConfigBean bean = Hawk.get("TabConfigLocal" + UserSession.getUserId());
        if (bean != null) {
            if (bean.getRelation_id() > 0 && bean.getIs_special() == 1) {
                authorizeTipTv.setText("已授权");
                authorizeLayout.setEnabled(false);
                authorizeTipTv.setTextColor(getResources().getColor(R.color.trade_text_light_gray_color));

            } else {
                authorizeTipTv.setText("未授权");
                authorizeLayout.setEnabled(true);
                authorizeTipTv.setTextColor(getResources().getColor(R.color.trade_home_height_color));
            }
        }
    }

    /**
     * Assumes userBean is non-null; the only caller sets it first.
     */
    private void showProfit() {
        cashWithdrawalTv.setText(userBean.getCash_withdrawal());
        waitSettlementTv.setText(userBean.getWait_settlement());
        totalProfitTv.setText(userBean.getTotal_profit());
    }

    @Override
    protected void loadData2() {
    }

    @Override
    public void showTbkUser(TbkUserBean tbkUserBean) {
        // Skips all view work when isInactive() is true, because the network callback can arrive
        // at any time.
        if (isInactive()) return;
        // The refresh is finished before the null check, so a failed load still stops the refresh
        // indicator.
        refreshLayout.finishRefresh();
        if (tbkUserBean == null) return;
        userBean = tbkUserBean;
        cashWithdrawalTv.setText(userBean.getCash_withdrawal());
        waitSettlementTv.setText(userBean.getWait_settlement());
        totalProfitTv.setText(userBean.getTotal_profit());
        // Copies the server's relation id and special flag into the cached config, which
        // refreshAuthorizeState and onClick read. VIP visibility is updated only when that cache
        // exists.
        TabConfigBean bean = Hawk.get("TabConfigLocal" + UserSession.getUserId());
        if (bean != null) {
            bean.setRelation_id(userBean.getRelation_id());
            bean.setIs_special(userBean.getIs_special());
            Hawk.put("TabConfigLocal" + UserSession.getUserId(), bean);
            updateVipVisibility(userBean.getIs_vip());
        }
        refreshAuthorizeState();
    }

    /**
     * Clears hasRefreshed and userBean, so a recreated view starts without stale data.
     */
    public void bindViews(View v) {
        hasRefreshed = false;
        userBean = null;

        rootLayout = v.findViewById(R.id.rootLl);

        refreshLayout = v.findViewById(R.id.TradeHomeMineSrl);
        initRefreshLayout();
        cashWithdrawalTv = v.findViewById(R.id.TradeMineCashWithdrawalTv);
        waitSettlementTv = v.findViewById(R.id.TradeMineWaitSettlementTv);
        totalProfitTv = v.findViewById(R.id.TradeMineTotalProfitTv);

        v.findViewById(R.id.TradeMineOrderRl).setOnClickListener(this);
        v.findViewById(R.id.TradeMineQuestionRl).setOnClickListener(this);
        v.findViewById(R.id.TradeMineTopLl).setOnClickListener(this);
        v.findViewById(R.id.TradeMineRedPackRl).setOnClickListener(this);
        v.findViewById(R.id.TradeMineReturnMethodRl).setOnClickListener(this);
        authorizeTipTv = v.findViewById(R.id.TradeMineAuthorizeTipTv);
        authorizeLayout = v.findViewById(R.id.TradeMineAuthorizeRl);
        authorizeLayout.setOnClickListener(this);
        v.findViewById(R.id.TradeMineOrderRemindRl).setOnClickListener(this);
        refreshAuthorizeState();

        vipLayout = v.findViewById(R.id.TradeMineVipRl);
        avatarView = v.findViewById(R.id.TradeMineUserAvatarIv);
        nameTv = v.findViewById(R.id.TradeMineNameTv);
        vipGapView = v.findViewById(R.id.TradeMineVipGapView);
        v.findViewById(R.id.TradeMineVipTipTv).setOnClickListener(this);

        likeManagerLayout = v.findViewById(R.id.TradeMineLikeManagerRl);
        likeManagerLayout.setOnClickListener(this);

        clipSwitch = v.findViewById(R.id.tradeClipSwitch);
        // The switch state is stored under "trade_clip_state", defaulting to false. The listener
        // is attached after setChecked, so restoring the saved value does not write it back.
        boolean key = Hawk.get("trade_clip_state", false);
        clipSwitch.setChecked(key);
        clipSwitch.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                Hawk.put("trade_clip_state",isChecked);
            }
        });
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Subscription lasts from onAttach until onDestroy, so the handlers below can run whenever
        // the fragment is attached.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        // Each branch picks a row by view id, logs an analytics event where one is defined, then
        // opens the matching screen.
        int id = v.getId();
        if (id == R.id.TradeMineOrderRl) {
            Analytics.onEventLabel(getContext(), "clickMyCashBackOrder_SQ", "点击我的返现订单_省钱");
            TradeMyOrderActivity.start(getContext());
        } else if (id == R.id.TradeMineQuestionRl) {
            Analytics.onEventLabel(getContext(), "clickFAQ_SQ", "点击常见问题_省钱");
            TradeWebViewActivity.launch(getContext(), TradeManager.questionUrl, "常见问题");
        } else if (id == R.id.TradeMineTopLl) {
            Analytics.onEventLabel(getContext(), "clickMyAccount_SQ", "点击我的页金额区域_省钱");
            // The rebate screen needs account data. When userBean is still null, only a toast is
            // shown.
            if (userBean != null) {
                TradeMyRebateActivity.start(getContext(), userBean);
            } else {
                this.showToast("当前网络不可用，请检查网络后刷新页面");
            }
        } else if (id == R.id.TradeMineReturnMethodRl) {
            Analytics.onEventLabel(getContext(), "clickActBit_SQ", "点击我的页活动位_省钱");
            TradeWebViewActivity.launch(getContext(), TradeManager.returnUrl, "返现规则");
        } else if (id == R.id.TradeMineRedPackRl) {
            Analytics.onEventLabel(getContext(), "clickMyRedPacket", "点击我的红包");
            TradeRedPacketListActivity.startNewTask(getContext());
        } else if (id == R.id.TradeMineAuthorizeRl) {
            Analytics.onEventLabel(getContext(), "clickTBAuthorization_SQ", "点击我的页淘宝授权");
            TabConfigBean bean = Hawk.get("TabConfigLocal" + UserSession.getUserId());
            // Opens authorization only when a cached config exists and relation id is 0 or
            // is_special is 0. Without a cache, the tap does nothing.
            if (bean != null && (bean.getRelation_id() == 0 || bean.getIs_special() == 0)) {
                TbAuthorizeActivity.launch(getContext(), "");
            }
        } else if (id == R.id.TradeMineOrderRemindRl) {
            Analytics.onEventLabel(getContext(), "clickCashbackRemind_SQ", "点击我的页返现到账提醒");
            TradeOrderRemindActivity.start(getContext());
        } else if (id == R.id.TradeMineVipTipTv) {
            TradeMyVipActivity.start(getContext());
        } else if (id == R.id.TradeMineLikeManagerRl) {
            TradeLikeManagerActivity.launch(getContext());
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_mine, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onFinish() {
        // Finishes the host activity.
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IntHolder intHolder) {
        // Value 1 starts an auto-refresh at most once per binding because of hasRefreshed. Other
        // values are ignored.
        switch (intHolder.value) {
            case 1:
                if (!hasRefreshed) {
                    hasRefreshed = true;
                    refreshLayout.autoRefresh();
                }
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(EmptyBeanI emptyBeanI) {
        // Any EmptyBeanI event always forces an auto-refresh.
        refreshLayout.autoRefresh();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfitSummaryEvent profitSummaryEvent) {
        // Creates an empty bean when none exists, so the figures can show before any load.
        // Afterwards userBean is non-null, so a tap on the top area opens the rebate screen with
        // whatever fields the events have filled.
        if (userBean == null) {
            userBean = new TbkUserBean();
        }
        userBean.setTotal_profit(profitSummaryEvent.totalProfit);
        userBean.setWait_settlement(profitSummaryEvent.waitSettlement);
        userBean.setCash_withdrawal(profitSummaryEvent.cashWithdrawal);
        showProfit();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexHolder indexHolder) {
        // Value 0 reloads from the server. Value 1 marks the row authorized directly, without
        // reading or updating the cached config, using the same styling as refreshAuthorizeState.
        switch (indexHolder.value) {
            case 0:
                refreshLayout.autoRefresh();
                break;
            case 1:
                authorizeTipTv.setText("已授权");
                authorizeLayout.setEnabled(false);
                authorizeTipTv.setTextColor(getResources().getColor(R.color.trade_text_light_gray_color));
                break;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipayAccountEvent event) {
        // Only the model is updated here, with no view change. The values reach
        // TradeMyRebateActivity through userBean on the next top-area tap.
        if (userBean == null) {
            userBean = new TbkUserBean();
        }
        userBean.setAlp_account(event.alpAccount);
        userBean.setAlp_username(event.alpUsername);
        userBean.setHas_bind_alp(event.hasBindAlp);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Created before bindViews, so the refresh listener installed there always finds a loader.
        dataLoader = new MineDataLoader(getContext(), this);
        bindViews(view);

        loadVipState();

        updatePadding();
    }

    /**
     * Sets the VIP block from the cached config at startup. With no cache, the VIP views keep
     * their layout defaults until showTbkUser runs.
     */
    private void loadVipState() {
        TabConfigBean config = Hawk.get("TabConfigLocal" + UserSession.getUserId());
        if (config == null) {
            return;
        }
        int is_vip = config.getIs_vip();
        updateVipVisibility(is_vip);
    }

    /**
     * Only is_vip == 1 shows the block and its gap view; any other value hides both.
     */
    private void updateVipVisibility(int is_vip) {
        if (is_vip == 1) {
            vipLayout.setVisibility(View.VISIBLE);
            vipGapView.setVisibility(View.VISIBLE);
            JiZhangUserInfo userInfo = UserSession.getUserInfo();
            if (userInfo != null) {
                // The avatar is set only for a non-empty photo, while the name is set whenever
                // user info exists.
                if (!TextUtils.isEmpty(userInfo.photo))
                    avatarView.setImageURI(userInfo.photo);
                nameTv.setText(userInfo.nickname());
            }
        } else {
            vipLayout.setVisibility(View.GONE);
            vipGapView.setVisibility(View.GONE);
        }

    }
}
