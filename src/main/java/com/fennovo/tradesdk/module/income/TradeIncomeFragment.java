/*
 * Shows a paged list of cash records under a total-profit header, backed by a TradeIncomePresenter
 * that calls back into showIncome or showIncomeLoading. onViewCreated has to create the presenter,
 * bind the views and wire the listeners before the first request goes out. The offset field
 * carries the server-returned paging cursor between requests. Pull-to-refresh and the reload
 * button restart from offset 0 and replace the rows, while load-more sends the stored offset and
 * appends. A ProfitSummaryEvent posted on the EventBus starts an automatic refresh, and foldable
 * displays get side padding on the list.
 */
package com.fennovo.tradesdk.module.income;

import android.content.Context;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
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
import com.fennovo.tradesdk.view.IncomeView;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.CashDetailsBean;
import com.fennovo.tradesdk.bean.IncomeBean;
import com.fennovo.tradesdk.module.drawcashdetails.TradeDrawCashDetailsActivity;
import com.fennovo.tradesdk.module.myrebate.TradeRebateOrderAdapter;

import java.util.ArrayList;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeIncomeFragment extends TradeBaseFragment implements IncomeView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private TradeRebateOrderAdapter adapter;
    private TextView totalMoneyView;
    private LinearLayout noDataLayout;
    private LinearLayout noNetLayout;
    private RelativeLayout loadingLayout;

    private TradeIncomePresenter presenter;

    /**
     * Cursor sent with the next load-more. It is reset to 0 for a first page and otherwise copied
     * from the last response's getOffset(), not counted locally.
     */
    private int offset;

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_trade_rebate_income, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter must exist before loadFirstPage() runs and before any listener set in
        // setupList() can fire.
        presenter = new TradeIncomePresenter(getContext(), this);
        bindViews(view);
        setupViews();
        loadFirstPage();
        // Runs after bindViews so recyclerView is set; onConfigurationChanged repeats it when the
        // display changes.
        updatePadding();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration lasts from onAttach to onDestroy, with one register paired with one
        // unregister.
        EventBus.getDefault().register(this);
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ProfitSummaryEvent event) {
        // autoRefresh shows the refresh header and fires the OnRefreshListener set in setupList,
        // which reloads from offset 0.
        refreshLayout.autoRefresh();
    }

    private void loadFirstPage() {
        // Only this path shows the full-screen loading layout; pull-to-refresh uses the refresh
        // header instead.
        loadingLayout.setVisibility(View.VISIBLE);
        this.offset = 0;
        // Offset 0 with isLoadMore false makes showIncome replace the adapter's rows rather than
        // append to them.
        presenter.loadIncomeList(0, false);
    }

    private void setupViews() {
        setupList();
    }

    private void setupList() {
        final LinearLayoutManager linearLayoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(linearLayoutManager);
        // The adapter starts empty; rows arrive later through setData or addData in showIncome.
        ArrayList<CashDetailsBean> infoList = new ArrayList<>();
        adapter = new TradeRebateOrderAdapter(getContext(), infoList);
        recyclerView.setAdapter(adapter);

        adapter.setOnItemClickListener(new TradeRebateOrderAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int index, CashDetailsBean itemBean) {
                // Records an analytics event naming this page as the source before opening the
                // tapped record's detail screen.
                Analytics.onEvent(getContext(), "来源-累计收益页");
                TradeDrawCashDetailsActivity.launch(getActivity(), itemBean, -1);
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                offset = 0;
                presenter.loadIncomeList(offset, false);
            }

        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Sends the offset from the last successful response, so the next page continues
                // where the previous one ended.
                presenter.loadIncomeList(offset, true);
            }
        });

        // Load-more stays off until a response reports has_more equal to 1.
        refreshLayout.setEnableLoadMore(false);
    }

    public void bindViews(final View rootView) {
        refreshLayout = rootView.findViewById(R.id.TradeRebateIncomeSrl);
        recyclerView = rootView.findViewById(R.id.TradeRebateIncomeListRlv);
        totalMoneyView = rootView.findViewById(R.id.TradeIncomeShowMoneyTv);
        noDataLayout = rootView.findViewById(R.id.TradeNoDataLl);
        // The no-data and loading overlays both start hidden; loadFirstPage shows the loading one
        // right after binding.
        noDataLayout.setVisibility(View.GONE);
        noNetLayout = (LinearLayout) rootView.findViewById(R.id.HomeNoNetLl);
        rootView.findViewById(R.id.HomeReloadTv).setOnClickListener(this);
        loadingLayout = rootView.findViewById(R.id.TradeRebateIncomeLoadRl);
        loadingLayout.setVisibility(View.GONE);
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.HomeReloadTv) {
            loadFirstPage();
            // Hides the no-network layout only after the new request has been sent; a new failure
            // shows it again.
            noNetLayout.setVisibility(View.GONE);
        }
    }

    @Override
    public void showIncomeLoading(boolean isLoadMore) {

        loadingLayout.setVisibility(View.GONE);

        if (isLoadMore) {
            refreshLayout.finishLoadMore();
            showToast("加载失败");
        } else {
            refreshLayout.finishRefresh();
            noNetLayout.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showIncome(IncomeBean incomeBean, boolean isLoadMore) {
        // Skips all UI work once isInactive() reports true, because the network callback can
        // arrive after the fragment leaves.
        if(isInactive())
            return;

        // Both finish calls run every time because this one handler serves both refresh and
        // load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);

        // A null bean or a null cash list is handled like a failed request for the same page type.
        if (incomeBean == null || incomeBean.getCash_list() == null) {
            showIncomeLoading(isLoadMore);
        } else {
            noNetLayout.setVisibility(View.GONE);
            totalMoneyView.setText(incomeBean.getTotal_profit());
            // Example: has_more 1 turns the load-more footer on; any other value, including 0,
            // turns it off so paging stops.
            if (incomeBean.getHas_more() == 1) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }

            this.offset = incomeBean.getOffset();

            // A load-more appends without touching the no-data layout, so an empty extra page
            // leaves the current rows in place.
            if (isLoadMore) {
                adapter.addData(incomeBean.getCash_list());
            } else {
                // An empty first page shows the no-data layout and clears the rows already listed.
                if (incomeBean.getCash_list().size() == 0) {
                    noDataLayout.setVisibility(View.VISIBLE);
                    adapter.setData(incomeBean.getCash_list());
                }  else {
                    noDataLayout.setVisibility(View.GONE);
                    adapter.setData(incomeBean.getCash_list());
                }
            }
        }
    }

    @Override
    protected void loadData2() {

    }

    public static TradeIncomeFragment newInstance() {
        return new TradeIncomeFragment();
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    private void updatePadding() {
        // On a foldable display the list gets the sk_fold_margin dimension as left and right
        // padding; otherwise the padding is cleared to zero.
        boolean isFoldable = AppUtils.isFoldableDisplay(requireActivity());
        if (isFoldable) {
            int dim = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            recyclerView.setPadding(dim, 0, dim, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }
}
