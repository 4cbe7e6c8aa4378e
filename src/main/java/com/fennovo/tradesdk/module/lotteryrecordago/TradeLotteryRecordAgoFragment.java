/*
 * Shows a paged, pull-to-refresh list of lottery records that LotteryRecordLoader fetches with the
 * query "history". onViewCreated first builds the loader, then bindViews finds the views and wires
 * the list, then loadData requests the first page. The loader answers through showLotteryRecords,
 * which stops the refresh widget, sets the loading, empty and no-network panels, and either
 * replaces or appends the adapter rows. pageNum is the shared cursor: refresh sets it to 1 and
 * load-more advances it. Tapping a row opens a different screen depending on the row's status and
 * item type.
 */
package com.fennovo.tradesdk.module.lotteryrecordago;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.LotteryRecordView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.LotteryRecordBean;
import com.fennovo.tradesdk.module.lotterydraw.LotteryDrawResultActivity;
import com.fennovo.tradesdk.module.lotteryrecord.TradeLotteryRecordAdapter;
import com.fennovo.tradesdk.module.lotteryrecord.LotteryRecordLoader;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;

import java.util.ArrayList;
import java.util.List;

public class TradeLotteryRecordAgoFragment extends TradeBaseFragment implements LotteryRecordView, View.OnClickListener {

    private RecyclerView recyclerView;
    private TradeLotteryRecordAdapter adapter;
    private LinearLayout noNetLayout, noDataLayout;
    private SmartRefreshLayout refreshLayout;
    private LotteryRecordLoader presenter;

    private RelativeLayout loadingLayout;

    /**
     * Page most recently requested. bindViews and refresh set it to 1, each load-more adds one,
     * and the reload button reuses its current value.
     */
    private int pageNum;

    /**
     * Shows the loading panel and hides the no-network panel, then requests pageNum with the
     * append flag off, so the reply replaces the rows.
     */
    private void loadData() {
        loadingLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        presenter.loadPage("history", pageNum, false);
    }

    private void initList() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                pageNum = 1;
                presenter.loadPage("history", pageNum, false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // Advanced before the request: with page 1 shown, the next call asks for page 2
                // with the append flag set.
                pageNum++;
                presenter.loadPage("history", pageNum, true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeLotteryRecordAdapter(getContext2(), new ArrayList<LotteryRecordBean>());
        recyclerView.setAdapter(adapter);

        adapter.setListener(new TradeLotteryRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, LotteryRecordBean data) {
                // Status 2 with item type 2 opens TradeRedPacketListActivity. Status 1 opens the
                // result screen by activity and period id. Any other status opens the record view
                // and also passes the name, release time and status.
                if (data.getStatus() == 2 && data.getItem_type() == 2) {
                    TradeRedPacketListActivity.startNewTask(getContext());
                } else if (data.getStatus() == 1) {
                    LotteryDrawResultActivity.launch(getActivity(), data.getActivity_id(), data.getPeriod_id());
                } else {
                    LotteryDrawResultActivity.launchRecord(getActivity(),
                            data.getName(), data.getRelease_time(),
                            data.getActivity_id(), data.getPeriod_id(), data.getStatus());
                }
            }
        });
    }

    public static TradeLotteryRecordAgoFragment newInstance() {
        return new TradeLotteryRecordAgoFragment();
    }

    public void bindViews(View view) {
        pageNum = 1;

        noDataLayout = (LinearLayout) view.findViewById(R.id.TradeNoDataLl);
        noDataLayout.setVisibility(View.GONE);

        noNetLayout = (LinearLayout) view.findViewById(R.id.HomeNoNetLl);
        view.findViewById(R.id.HomeReloadTv).setOnClickListener(this);

        loadingLayout = (RelativeLayout) view.findViewById(R.id.TradeLoadRl);

        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.TradeLotteryRecordAgoSrl);
        recyclerView = (RecyclerView) view.findViewById(R.id.TradeLotteryRecordAgoRlv);

        initList();
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.HomeReloadTv) {
            loadData();
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_trade_lottery_record_ago, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader must exist before bindViews wires listeners that call it and before loadData
        // runs.
        presenter = new LotteryRecordLoader(getContext(), this);
        bindViews(view);
        loadData();
    }

    @Override
    public void showLotteryRecords(List<LotteryRecordBean> data, boolean isLoadMore, int hasNext) {
        // When isInactive reports true, the reply is dropped and no view is touched.
        if (isInactive()) {
            return;
        }

        // Both finish calls run on every reply, so the spinner stops whichever gesture started the
        // request.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();

        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);

        // A null list is treated as a failed request: the no-network panel shows and the rows stay
        // as they were.
        if (data == null) {
            noNetLayout.setVisibility(View.VISIBLE);
        } else if (data.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            // An empty first page clears the rows. An empty appended page keeps them, but the
            // empty panel still shows.
            if (!isLoadMore) {
                adapter.setData(data);
            }
        } else {
            // Load-more stays enabled only when hasNext is 1. Any other value, such as 0, stops
            // paging until a non-empty reply with 1 arrives.
            if (hasNext == 1) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }

            if (isLoadMore) {
                adapter.addData(data);
            } else {
                adapter.setData(data);
            }
        }
    }
}
