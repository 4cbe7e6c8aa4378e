/*
 * Shows one tab of the user's orders in a pull-to-refresh list backed by OrderListLoader.
 * onViewCreated creates the loader, binds the views, wires the refresh and load-more listeners and
 * then triggers an automatic refresh. A refresh requests offset 0 and replaces the list, while a
 * load-more requests the offset from the last reply and appends to it. The loader answers through
 * the OrderListView methods: showOrderList updates paging state, the adapter and the empty view,
 * and showOrderLoading stops the spinner and shows either a retry layout or a toast. The parent
 * sets the order type before the view is created, and every request sends it.
 */
package com.fennovo.tradesdk.module.myorder;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.UserOrderListBean;
import com.fennovo.tradesdk.bean.UserOrderListDataBean;
import com.fennovo.tradesdk.view.OrderListView;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.module.myrebate.TradeRebateGoodAdapter;
import com.fennovo.tradesdk.module.orderdetails.TradeOrderDetailsActivity;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;

public class TradeMyOrderFragment extends TradeBaseFragment implements OrderListView, View.OnClickListener {
    private OrderListLoader loader;
    private TradeRebateGoodAdapter adapter;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    /**
     * Sent with each request; it stays 0 unless setOrderType is called before loading starts.
     */
    private int orderType;
    /**
     * Retry layout shown after a failed refresh; tapping its text view hides it and schedules a
     * new refresh.
     */
    private LinearLayout noDataLayout;
    /**
     * Paging cursor: reset to 0 on refresh and otherwise taken from the server's last reply, so a
     * reply carrying offset 20 makes the next load-more request start from 20.
     */
    private int offset;
    /**
     * Shown only when a refresh succeeds with an empty order list; it is separate from the retry
     * layout.
     */
    private LinearLayout emptyLayout;

    /**
     * 设置列表
     */
    private void setupList() {
        noDataLayout.setVisibility(View.GONE);
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);

        ArrayList<UserOrderListBean> items = new ArrayList<>();
        adapter = new TradeRebateGoodAdapter(getContext(), items);
        recyclerView.setAdapter(adapter);

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                loader.loadOrderList(offset, orderType, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                loader.loadOrderList(offset, orderType, true);
            }
        });
        // Load-more starts disabled and is enabled only once a reply reports has_more == 1, so no
        // load-more can run before an offset has arrived from the server.
        refreshLayout.setEnableLoadMore(false);
        adapter.setOnItemClickListener(new TradeRebateGoodAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, UserOrderListBean bean) {
                // Logs the click before opening the detail screen for the tapped order.
                Analytics.onEventLabel(getContext(), "enterOrderDetail_SQ", "我的返现订单页");
                TradeOrderDetailsActivity.start(getContext(),  bean);
            }
        });
    }

    @Override
    protected void loadData2() {
    }

    public static TradeMyOrderFragment newInstance() {
        return new TradeMyOrderFragment();
    }

    private void setupViews() {
        setupList();

    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_myorder, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader must exist before autoRefresh below, because the refresh listener calls it;
        // bindViews must run before setupViews, which uses the bound views.
        loader = new OrderListLoader(getContext(), this);
        bindViews(view);
        setupViews();
        refreshLayout.autoRefresh();
    }

    @Override
    public void onFinish() {
        getActivity().finish();
    }

    @Override
    public void showOrderLoading(boolean isLoadMore) {
        // Failure handling depends on the mode: a failed load-more keeps the rows already shown
        // and only shows a toast, while a failed refresh shows the retry layout.
        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            showToast("加载失败");
        } else {
            refreshLayout.finishRefresh();
            noDataLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showOrderList(UserOrderListDataBean data, boolean isLoadMore) {
        // Returns early when isInactive() reports true, leaving the views untouched for a reply
        // that arrives at that point.
        if (isInactive()) {
            return;
        }
        // Both spinners are stopped because this one method serves both refresh and load-more
        // replies.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        emptyLayout.setVisibility(View.GONE);
        if (data != null) {
            // The profit totals are broadcast whenever data is present, even when its order list
            // is missing.
            EventBus.getDefault().post(new ProfitSummaryEvent(data.getTotal_profit(), data.getWait_settlement(), data.getCash_withdrawal()));
        }
        // A reply without data, or without an order list, is treated as a failed load in the
        // current mode.
        if (data == null || data.getOrder_list() == null) {
            showOrderLoading(isLoadMore);
        } else {
            noDataLayout.setVisibility(View.GONE);
            // Any has_more value other than 1 turns load-more off.
            if (data.getHas_more() == 1) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            offset = data.getOffset();
            if (isLoadMore) {
                adapter.addOrders(data.getOrder_list());
            } else {
                // An empty first page shows the empty layout. The adapter is replaced with the
                // returned list in both cases.
                if (data.getOrder_list().size() == 0) {
                    adapter.setOrders(data.getOrder_list());
                    emptyLayout.setVisibility(View.VISIBLE);
                }else {
                    adapter.setOrders(data.getOrder_list());
                    emptyLayout.setVisibility(View.GONE);
                }
            }
        }
    }

    public void setOrderType(int orderType) {
        this.orderType = orderType;
    }

    /**
     * 绑定控件
     */
    public void bindViews(View view) {
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.TradeMyOrderSrl);
        recyclerView = (RecyclerView) view.findViewById(R.id.TradeMyOrderListRlv);
        noDataLayout = (LinearLayout) view.findViewById(R.id.TradeMyOrderNoDataLl);
        view.findViewById(R.id.TradeMyOrderNoDataTv).setOnClickListener(this);
        emptyLayout = (LinearLayout) view.findViewById(R.id.TradeNoDataLl);
        emptyLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.TradeMyOrderNoDataTv) {
            // The refresh is posted to run 401 ms later, while the retry layout is hidden at once.
            refreshLayout.postDelayed(new Runnable() {
                @Override
                public void run() {
                    refreshLayout.autoRefresh();
                }
            }, 401L);
            noDataLayout.setVisibility(View.GONE);
        }
    }
}
