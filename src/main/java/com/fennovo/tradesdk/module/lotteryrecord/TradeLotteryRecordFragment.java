/*
 * Shows paged lottery records with pull-to-refresh and load-more, and serves as the
 * LotteryRecordView that LotteryRecordLoader reports to. onViewCreated creates the loader, binds
 * the views and then requests the first page. A refresh resets page to 1 and replaces the list,
 * while load-more advances page and appends. showLotteryRecords first clears the loading, empty
 * and no-network overlays, then picks one of them or updates the list. Taps on a row's action text
 * are routed by status and item_type to the red-packet list or to one of two draw-result screens.
 */
package com.fennovo.tradesdk.module.lotteryrecord;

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
import com.fennovo.tradesdk.module.lotteryrecordago.TradeLotteryRecordAgoActivity;
import com.fennovo.tradesdk.module.redpacket.TradeRedPacketListActivity;

import java.util.ArrayList;
import java.util.List;

public class TradeLotteryRecordFragment extends TradeBaseFragment implements LotteryRecordView, View.OnClickListener {

    private SmartRefreshLayout refreshLayout;
    private RecyclerView recyclerView;
    private LinearLayout noDataLayout, noNetLayout;
    private RelativeLayout loadingLayout;
    private TradeLotteryRecordAdapter adapter;
    private LotteryRecordLoader presenter;
    /**
     * This is the 1-based number of the last requested page, and load-more increments it before
     * sending.
     */
    private int page;

    /**
     * Serves both the first load and the reload button. It requests whatever page currently holds
     * with isDown false, so the result replaces the list.
     */
    private void showLoading() {
        loadingLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        presenter.loadPage("current", page, false);
    }

    private void initView() {
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Starting over from page 1 without appending makes the response replace all rows.
                page = 1;
                presenter.loadPage("current", page, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // If page was 1, this asks for page 2, and its rows are appended after the
                // existing ones.
                page++;
                presenter.loadPage("current", page, true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        // The adapter starts with a real empty ArrayList, so addData always has a list to append
        // into.
        adapter = new TradeLotteryRecordAdapter(getHostContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setListener(new TradeLotteryRecordAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int pos, LotteryRecordBean item) {
                // Status 2 with item_type 2 opens the red-packet list. Status 1 opens the draw
                // result by activity and period. Every other combination opens the record view
                // with name, release time and status.
                if (item.getStatus() == 2 && item.getItem_type() == 2) {
                    TradeRedPacketListActivity.startNewTask(getContext());
                } else if (item.getStatus() == 1) {
                    LotteryDrawResultActivity.launch(getActivity(), item.getActivity_id(), item.getPeriod_id());
                } else {
                    LotteryDrawResultActivity.launchRecord(getActivity(), item.getName(), item.getRelease_time(), item.getActivity_id(), item.getPeriod_id(), item.getStatus());
                }
            }
        });
    }

    public static TradeLotteryRecordFragment newInstance() {
        return new TradeLotteryRecordFragment();
    }

    /**
     * page is reset here before any request. The listeners that initView installs only read
     * presenter when they fire.
     */
    public void bindViews(@NonNull View view) {
        page = 1;
        noDataLayout = (LinearLayout) view.findViewById(R.id.TradeNoDataLl);
        noDataLayout.setVisibility(View.GONE);
        noNetLayout = (LinearLayout) view.findViewById(R.id.HomeNoNetLl);
        view.findViewById(R.id.HomeReloadTv).setOnClickListener(this);
        loadingLayout = (RelativeLayout) view.findViewById(R.id.TradeLoadRl);
        refreshLayout = (SmartRefreshLayout) view.findViewById(R.id.TradeLotteryRecordSrl);
        recyclerView = (RecyclerView) view.findViewById(R.id.TradeLotteryRecordRlv);
        initView();
        view.findViewById(R.id.LotteryBottomBtnTv).setOnClickListener(this);
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();
        if (id == R.id.HomeReloadTv) {
            // The reload button reuses showLoading, so the spinner replaces the no-network view
            // while the request runs.
            showLoading();
        } else if (id == R.id.LotteryBottomBtnTv) {
            TradeLotteryRecordAgoActivity.start(getContext());
        }
    }

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_trade_lottery_record, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The loader must exist before showLoading runs, and showLoading in turn needs the layouts
        // that bindViews assigns.
        presenter = new LotteryRecordLoader(getContext(), this);
        bindViews(view);
        showLoading();
    }

    @Override
    public void showLotteryRecords(List<LotteryRecordBean> list, boolean isDown, int hasNext) {
        // The callback can arrive after the fragment has left the screen; when isInactive reports
        // true, no view is touched.
        if (isInactive()) {
            return;
        }
        // Both finish calls are made because either gesture may have started this load, and
        // finishing one that is not running has no visible effect.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noDataLayout.setVisibility(View.GONE);
        loadingLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
        // The loader reports every failure as a null list, so null shows the no-network view and
        // leaves the current rows in place.
        if (list == null) {
            noNetLayout.setVisibility(View.VISIBLE);
        } else if (list.size() == 0) {
            noDataLayout.setVisibility(View.VISIBLE);
            // An empty refresh clears the list. An empty load-more keeps the rows already shown
            // and leaves the load-more setting as it was.
            if (!isDown) {
                adapter.setData(list);
            }
        } else {
            // load-more stays enabled only while the server reports a further page
            if (hasNext == 1) {
                refreshLayout.setEnableLoadMore(true);
            } else {
                refreshLayout.setEnableLoadMore(false);
            }
            // Load-more results extend the list; refresh and first-load results replace it.
            if (isDown) {
                adapter.addData(list);
            } else {
                adapter.setData(list);
            }
        }
    }
}
