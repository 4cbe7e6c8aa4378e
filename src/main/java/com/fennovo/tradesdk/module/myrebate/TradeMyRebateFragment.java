/*
 * Shows the user's rebate amounts (withdrawable, pending and total) and two tabbed, paged order
 * lists, with a withdraw button and links to income and order details. onViewCreated finds the
 * views, reads the TbkUserBean argument, builds both lists and auto-refreshes them. Each refresh
 * or load-more calls RebateOrderLoader.loadOrders with tab index 0 or 1, and the loader reports
 * back through showOrderPage or showOrderTabState. Each non-null page also posts a
 * ProfitSummaryEvent that this fragment receives itself on the main thread, which updates tbkUser
 * and the three amount views.
 */
package com.fennovo.tradesdk.module.myrebate;

import android.app.Activity;
import android.content.Context;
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
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.OrderPageView;
import com.fennovo.tradesdk.event.AlipayAccountEvent;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.event.RebateNoticeEvent;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.fennovo.tradesdk.bean.UserOrderListBean;
import com.fennovo.tradesdk.bean.UserOrderListDataBean;
import com.fennovo.tradesdk.module.bindzfb.TradeBindZfbActivity;
import com.fennovo.tradesdk.module.drawcash.TradeDrawCashActivity;
import com.fennovo.tradesdk.module.income.TradeIncomeActivity;
import com.fennovo.tradesdk.module.orderdetails.TradeOrderDetailsActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;

/**
 *    desc   : 我的返现
 */
public class TradeMyRebateFragment extends TradeBaseFragment implements OrderPageView, View.OnClickListener {
    private LinearLayout noNetLl;
    private LinearLayout contentLl;
    private TextView cashWithdrawalTv;
    private TextView waitSettlementTv;
    private TextView totalProfitTv;
    private View dataLl;
    /**
     * Indexed by tab: 0 is the draw-cash list and 1 the result list. switchTab walks indices 0 and
     * 1, so each of these lists must hold two views in that order, as initViews adds them.
     */
    private List<TextView> tabTitleTvs;
    private List<View> tabIndicatorViews;
    private List<LinearLayout> tabContentLls;
    private SmartRefreshLayout drawCashRefresh;
    private RecyclerView drawCashList;
    private LinearLayout drawCashNoDataLl;
    /**
     * Offset passed to loadOrders for the next draw-cash page. It is reset to 0 on pull-to-refresh
     * and replaced by the offset each returned page carries.
     */
    private int drawCashOffset;
    private SmartRefreshLayout resultRefresh;
    private RecyclerView resultList;
    private LinearLayout resultNoDataLl;
    /**
     * Offset for the result tab, kept the same way as drawCashOffset.
     */
    private int resultOffset;
    private TextView resultTipTv;
    private TextView withdrawBtnTv;



    /**
     * Account summary from the arguments, or null when none was passed. Null makes initData show
     * the no-network layout, and ProfitSummaryEvent is then ignored.
     */
    private TbkUserBean tbkUser;
    private TradeRebateGoodAdapter drawCashAdapter;
    private TradeRebateGoodAdapter resultAdapter;
    /**
     * Created in onViewCreated before the lists are built, because the refresh listeners and the
     * first autoRefresh calls go through it.
     */
    private RebateOrderLoader orderLoader;


    /**
     * Shown when a first page comes back with zero orders. This differs from the no-data layouts,
     * which showOrderTabState shows when no list arrives and whose retry text restarts the
     * refresh.
     */
    private LinearLayout drawCashEmptyLl;
    private LinearLayout resultEmptyLl;

    /**
     * Clears tbkUser before reading, so a fragment with no arguments or no such key ends up with
     * null.
     */
    private void readArguments() {
        tbkUser = null;
        Bundle bundle = getArguments();
        if (bundle != null) {
            tbkUser = (TbkUserBean) bundle.getSerializable("tbkUserBean");
        }
    }

    /**
     * Starts the draw-cash tab with an empty adapter and load-more turned off; showOrderPage turns
     * load-more on only when has_more is 1. Pull-to-refresh resets the offset and requests tab 0
     * with the last flag false. Load-more keeps the stored offset and passes true, which makes
     * showOrderPage append instead of replace.
     */
    private void initDrawCashList(){
        drawCashNoDataLl.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        drawCashList.setLayoutManager(layoutManager);
        List<UserOrderListBean> orders = new ArrayList<UserOrderListBean>();
        drawCashAdapter = new TradeRebateGoodAdapter(getContext(), orders);
        drawCashList.setAdapter(drawCashAdapter);
        drawCashRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                drawCashOffset = 0;
                orderLoader.loadOrders(0, drawCashOffset, false);
            }
        });
        drawCashRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderLoader.loadOrders(0, drawCashOffset, true);
            }
        });
        drawCashRefresh.setEnableLoadMore(false);

        // A tap logs an analytics label and opens the order details page for the tapped order.
        drawCashAdapter.setOnItemClickListener(new TradeRebateGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrderListBean order) {
                Analytics.onEventLabel(getContext(),"enterOrderDetail_SQ","我的返现页");
                TradeOrderDetailsActivity.start(getContext(),order);
            }
        });
    }

    /**
     * Same setup as initDrawCashList for tab 1, with its own offset, adapter and refresh layout.
     */
    private void initResultList(){
        resultNoDataLl.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        resultList.setLayoutManager(layoutManager);
        List<UserOrderListBean> orders = new ArrayList<UserOrderListBean>();

        resultAdapter = new TradeRebateGoodAdapter(getContext(), orders);
        resultList.setAdapter(resultAdapter);
        resultRefresh.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                resultOffset = 0;
                orderLoader.loadOrders(1, resultOffset, false);
            }
        });
        resultRefresh.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                orderLoader.loadOrders(1, resultOffset, true);
            }
        });
        resultRefresh.setEnableLoadMore(false);

        resultAdapter.setOnItemClickListener(new TradeRebateGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrderListBean order) {
                Analytics.onEventLabel(getContext(),"enterOrderDetail_SQ","我的返现页");
                TradeOrderDetailsActivity.start(getContext(),order);
            }
        });
    }

    public static TradeMyRebateFragment newInstance() {
        return new TradeMyRebateFragment();
    }


    /**
     * On a foldable display, adds the fold margin on both sides of the header, money, middle, tip
     * and data views; otherwise it clears that padding. It needs initViews to have run first. It
     * runs again on each configuration change, so the padding follows the display.
     */
    private void updatePadding() {

        if(AppUtils.isFoldableDisplay(requireActivity())){
            int padding = (int) getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            topLl.setPadding(padding,0,padding,0);
            moneyLl.setPadding(padding,0,padding,0);
            middleLl.setPadding(padding,0,padding,0);
            resultTipTv.setPadding(padding,0,padding,0);
            dataLl.setPadding(padding,0,padding,0);
        }else {
            topLl.setPadding(0,0,0,0);
            moneyLl.setPadding(0,0,0,0);
            middleLl.setPadding(0,0,0,0);
            resultTipTv.setPadding(0,0,0,0);
            dataLl.setPadding(0,0,0,0);
        }
    }

    /**
     * Only indices 0 and 1 are handled; any other index hides both tabs and leaves the tip text
     * unchanged. Example: switchTab(1) greys title 0 and hides its indicator and content,
     * highlights tab 1 and sets the settlement-timing tip.
     */
    private void switchTab(int showTabIndex) {
        for (int i = 0; i < 2; i++) {
            if (i == showTabIndex) {
                tabTitleTvs.get(i).setTextColor(getResources().getColor(R.color.trade_height_color));
                tabIndicatorViews.get(i).setVisibility(View.VISIBLE);
                tabContentLls.get(i).setVisibility(View.VISIBLE);
            } else {
                tabTitleTvs.get(i).setTextColor(getResources().getColor(R.color.trade_home_gray_color));
                tabIndicatorViews.get(i).setVisibility(View.GONE);
                tabContentLls.get(i).setVisibility(View.GONE);
            }
        }
        if (showTabIndex == 0) {
            resultTipTv.setText("下单后，订单信息将在半小时左右更新");
        } else if (showTabIndex == 1) {
            resultTipTv.setText("订单将在确认收货后次月21日左右进行结算");
        }
    }

    /**
     * Needs a non-null tbkUser. The amounts are shown exactly as the strings held in the bean.
     */
    private void showProfitSummary(){
        cashWithdrawalTv.setText(tbkUser.getCash_withdrawal());
        waitSettlementTv.setText(tbkUser.getWait_settlement());
        totalProfitTv.setText(tbkUser.getTotal_profit());
    }

    /**
     * Both lists are built even when tbkUser is null, so their adapters and refresh listeners
     * exist before onViewCreated calls autoRefresh.
     */
    private void initData() {
        if (tbkUser != null) {
            contentLl.setVisibility(View.VISIBLE);
            noNetLl.setVisibility(View.GONE);
            showProfitSummary();
        } else {
            contentLl.setVisibility(View.GONE);
            noNetLl.setVisibility(View.VISIBLE);
        }
        initDrawCashList();
        initResultList();
        switchTab(0);
    }

    @Override
    protected void loadData2() {

    }


    /**
     * Called when a page carries no order list. With hasError true, it closes the load-more
     * spinner and shows a failure toast. With false, it closes the refresh spinner and shows the
     * no-data layout with its retry text.
     */
    @Override
    public void showOrderTabState(int tabIndex, boolean hasError) {
        if(tabIndex==0){

            if(hasError){
                drawCashRefresh.finishLoadMore();
                showToast("加载失败");
            }else {
                drawCashRefresh.finishRefresh();
                drawCashNoDataLl.setVisibility(View.VISIBLE);
            }
        }else if(tabIndex==1){
            if(hasError){
                resultRefresh.finishLoadMore();
                showToast("加载失败");
            }else {
                resultRefresh.finishRefresh();
                resultNoDataLl.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Request 113 with RESULT_OK logs a successful phone binding. If has_bind_alp is "0", it then
     * opens the Alipay binding screen. Any request that returns result code 10001 opens the
     * draw-cash page with the current account.
     */
    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // 113：绑定手机号返回；未绑定支付宝时继续去绑定
        if (requestCode == 113 && resultCode == Activity.RESULT_OK) {
            Analytics.onEventLabel(getContext(), "bindNumberSuccess_SQ", "绑定手机号成功_省钱");
            if(tbkUser.getHas_bind_alp().equals("0")) {
                TradeBindZfbActivity.launchForResult(getActivity(), 0);
            }
        }else if(resultCode == 10001){
            TradeDrawCashActivity.start(getContext(), tbkUser, 0);
        }
    }

    /**
     * Registration here pairs with the unregister in onDestroy.
     */
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        EventBus.getDefault().register(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == R.id.TradeRebateBtnTv) {

            // An amount that fails to parse stays 0 and is handled like an empty balance. For
            // example, "0.00" or an unparseable string shows the toast, while "12.5" logs the
            // click and opens the draw-cash page.
            float cash = 0;
            try {
                cash = Float.parseFloat(tbkUser.getCash_withdrawal());
            } catch (NumberFormatException ignored) {
            }
            if (cash == 0) {
                showToast("暂无可提现金额哦~");
            } else {
                Analytics.onEventLabel(getContext(), "clickCashout_SQ", "点击提现按钮_省钱");
                TradeDrawCashActivity.start(getContext(), tbkUser, 0);
            }
        } else if (id == R.id.TradeRebateDrawCashRl) {
            switchTab(0);
        } else if (id == R.id.TradeRebateResultRl) {
            switchTab(1);
        } else if (id == R.id.TradeMyrebateIncomeLl) {
            Analytics.onEventLabel(getContext(), "clickAccIncome_SQ", "点击我的返现页累计收益_省钱");
            TradeIncomeActivity.start(getContext());
        } else if(id==R.id.TradeRebateDrawCashNoDataTv){
            // Hides the retry layout at once and starts the refresh 401 ms later. The refresh then
            // runs through that tab's refresh listener and loadOrders.
            drawCashRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    drawCashRefresh.autoRefresh();
                }
            },401);
            drawCashNoDataLl.setVisibility(View.GONE);
        }else if(id==R.id.TradeRebateCompleteNoDataTv){
            resultRefresh.postDelayed(new Runnable() {
                @Override
                public void run() {
                    resultRefresh.autoRefresh();
                }
            },401);
            resultNoDataLl.setVisibility(View.GONE);

        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_myrebate, container, false);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Part of the OrderPageView callbacks: it finishes the host activity.
     */
    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(RebateNoticeEvent event) {
    }

    /**
     * Receives the summary that showOrderPage posts, so each loaded page refreshes the three
     * amounts. The bean is updated first, so the withdraw check and the draw-cash page see the new
     * balance.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfitSummaryEvent event) {
        if (tbkUser == null) {
            return;
        }
        tbkUser.setTotal_profit(event.totalProfit);
        tbkUser.setWait_settlement(event.waitSettlement);
        tbkUser.setCash_withdrawal(event.cashWithdrawal);
        showProfitSummary();
    }

    /**
     * Copies the new Alipay account fields into tbkUser. onActivityResult checks has_bind_alp, and
     * the draw-cash page receives this bean.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(AlipayAccountEvent event) {
        tbkUser.setAlp_account(event.alpAccount);
        tbkUser.setAlp_username(event.alpUsername);
        tbkUser.setHas_bind_alp(event.hasBindAlp);
    }


    /**
     * Order matters here. The loader must exist before initData installs listeners that use it.
     * initViews must run before readArguments, initData and updatePadding touch the views. Both
     * lists need their listeners before autoRefresh fires their refresh callbacks.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        orderLoader= new RebateOrderLoader(getContext(),this);
        initViews(view);
        readArguments();
        initData();
        drawCashOffset=0;
        resultOffset=0;
        drawCashRefresh.autoRefresh();
        resultRefresh.autoRefresh();
        updatePadding();

    }

    /**
     * Drops the result once the fragment is inactive; a non-null page first publishes its summary.
     * For the page's tab, both spinners stop and load-more follows has_more. A refresh flag of
     * true means load-more, so orders are appended; false means a first page, so the list is
     * replaced. Example: has_more 1, offset 20 and refresh false replace the list, turn load-more
     * on and store 20 for the next call. A null page or list goes to showOrderTabState, with the
     * refresh flag passed as hasError.
     */
    @Override
    public void showOrderPage(int tabIndex, UserOrderListDataBean orderPage, boolean refresh) {
        if(isInactive()){
            return;
        }
        if(orderPage!=null){
            EventBus.getDefault().post(new ProfitSummaryEvent(orderPage.getTotal_profit(),orderPage.getWait_settlement(),orderPage.getCash_withdrawal()));
        }
        if(tabIndex==0){
            drawCashRefresh.finishRefresh();
            drawCashRefresh.finishLoadMore();
            drawCashEmptyLl.setVisibility(View.GONE);
            if(orderPage!=null&&orderPage.getOrder_list()!=null){
                if(orderPage.getHas_more()==1){
                    drawCashRefresh.setEnableLoadMore(true);
                }else {
                    drawCashRefresh.setEnableLoadMore(false);
                }
                // The next load-more resumes from the offset the page reported, not from a local
                // count of rows.
                drawCashOffset=orderPage.getOffset();
                if(refresh){
                    drawCashAdapter.addOrders(orderPage.getOrder_list());
                }else {
                    // An empty first page clears the list and shows the empty layout.
                    if(orderPage.getOrder_list().size()==0){
                        drawCashAdapter.setOrders(orderPage.getOrder_list());
                        drawCashEmptyLl.setVisibility(View.VISIBLE);
                    }else {
                        drawCashEmptyLl.setVisibility(View.GONE);
                        drawCashAdapter.setOrders(orderPage.getOrder_list());
                    }

                }
            }else {
                showOrderTabState(tabIndex,refresh);

            }
        }else if(tabIndex==1){
            // Same handling for tab 1, using its own adapter, offset and layouts.
            resultRefresh.finishRefresh();
            resultRefresh.finishLoadMore();
            resultEmptyLl.setVisibility(View.GONE);
            if(orderPage!=null&&orderPage.getOrder_list()!=null){
                if(orderPage.getHas_more()==1){
                    resultRefresh.setEnableLoadMore(true);
                }else {
                    resultRefresh.setEnableLoadMore(false);
                }
                resultOffset=orderPage.getOffset();
                if(refresh){
                    resultAdapter.addOrders(orderPage.getOrder_list());
                }else {
                    if(orderPage.getOrder_list().size()==0){
                        resultAdapter.setOrders(orderPage.getOrder_list());
                        resultEmptyLl.setVisibility(View.VISIBLE);
                    }else {
                        resultEmptyLl.setVisibility(View.GONE);
                        resultAdapter.setOrders(orderPage.getOrder_list());
                    }

                }
            }else {
                showOrderTabState(tabIndex,refresh);

            }

        }

    }
    private View topLl;
    private View moneyLl;
    private View middleLl;

    /**
     * Looks up every view the fragment uses. It routes the withdraw button, the income entry, both
     * tab headers and both no-data retry texts to onClick. The reload text of the no-network
     * layout is hidden, so that layout offers no retry. The tab lists are filled in index order,
     * draw cash first, which switchTab relies on.
     */
    public void initViews(View view) {
        topLl = view.findViewById(R.id.topLl);
        moneyLl = view.findViewById(R.id.moneyLl);
        middleLl = view.findViewById(R.id.middleLl);
        dataLl = view.findViewById(R.id.dataLl);
        contentLl = (LinearLayout) view.findViewById(R.id.TradeMyRebateAllLl);
        noNetLl = (LinearLayout) view.findViewById(R.id.HomeNoNetLl);
        view.findViewById(R.id.HomeReloadTv).setVisibility(View.GONE);
        tabTitleTvs = new ArrayList<>();
        tabTitleTvs.add((TextView) view.findViewById(R.id.TradeRebateDrawCashTv));
        tabTitleTvs.add((TextView) view.findViewById(R.id.TradeRebateResultTv));

        tabIndicatorViews = new ArrayList<>();
        tabIndicatorViews.add(view.findViewById(R.id.TradeRebateDrawCashView));
        tabIndicatorViews.add(view.findViewById(R.id.TradeRebateResultView));
        tabContentLls = new ArrayList<>();
        tabContentLls.add((LinearLayout) view.findViewById(R.id.TradeMyRebateDrawCashLl));
        tabContentLls.add((LinearLayout) view.findViewById(R.id.TradeMyRebateResultLl));


        drawCashRefresh = (SmartRefreshLayout)view.findViewById(R.id.TradeRebateDrawCashSrl);
        drawCashList = (RecyclerView)view.findViewById(R.id.TradeRebateDrawCashListRlv);
        drawCashEmptyLl=(LinearLayout)view.findViewById(R.id.TradeRebateDrawCashEmptyLl);
        drawCashEmptyLl.setVisibility(View.GONE);
        drawCashNoDataLl=(LinearLayout)view.findViewById(R.id.TradeRebateDrawCashNoDataLl);
        view.findViewById(R.id.TradeRebateDrawCashNoDataTv).setOnClickListener(this);

        resultRefresh = (SmartRefreshLayout)view.findViewById(R.id.TradeRebateResultSrl);
        resultList = (RecyclerView)view.findViewById(R.id.TradeRebateResultListRlv);

        resultEmptyLl=(LinearLayout)view.findViewById(R.id.TradeRebateCompleteEmptyLl);
        resultEmptyLl.setVisibility(View.GONE);
        resultNoDataLl=(LinearLayout)view.findViewById(R.id.TradeRebateCompleteNoDataLl);
        view.findViewById(R.id.TradeRebateCompleteNoDataTv).setOnClickListener(this);

        cashWithdrawalTv = (TextView) view.findViewById(R.id.TradeMyRebateMoneyTv);
        waitSettlementTv = (TextView) view.findViewById(R.id.TradeMyRebateWaitMoneyTv);
        totalProfitTv = (TextView) view.findViewById(R.id.TradeMyRebateTotalMoneyTv);
        resultTipTv = (TextView) view.findViewById(R.id.TradeRebateResultTipTv);
        withdrawBtnTv = (TextView) view.findViewById(R.id.TradeRebateBtnTv);
        withdrawBtnTv.setOnClickListener(this);

        view.findViewById(R.id.TradeMyrebateIncomeLl).setOnClickListener(this);

        view.findViewById(R.id.TradeRebateDrawCashRl).setOnClickListener(this);
        view.findViewById(R.id.TradeRebateResultRl).setOnClickListener(this);
    }

}
