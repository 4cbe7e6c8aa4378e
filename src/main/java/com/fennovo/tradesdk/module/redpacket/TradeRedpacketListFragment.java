/*
 * Shows the signed-in user's red packets in a paged, pull-to-refresh list and lets the user claim
 * them, acting as the RedPacketView that RedPacketPresenter reports to. The fragment holds the
 * page counter, the cached account summary in userBean and the last open-packet dialog, while the
 * presenter only issues requests and calls back. On creation it fetches the account summary in the
 * background, then loads page 1; refresh and load-more request page 1 or the next page. Tapping an
 * unclaimed packet claims it and opens a dialog, and tapping a claimed one or the dialog's commit
 * button navigates, first fetching the account when none is cached.
 */
package com.fennovo.tradesdk.module.redpacket;

import android.content.DialogInterface;
import android.content.res.Configuration;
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
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.RedPacketBean;
import com.fennovo.tradesdk.bean.TbkUserBean;
import com.fennovo.tradesdk.view.RedPacketView;
import com.fennovo.tradesdk.dialog.TradeOpenRedPacketDialog;
import com.fennovo.tradesdk.event.AlipayAccountEvent;
import com.fennovo.tradesdk.event.ProfitSummaryEvent;
import com.fennovo.tradesdk.module.drawcash.TradeDrawCashActivity;
import com.fennovo.tradesdk.module.myrebate.TradeMyRebateActivity;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradeRedpacketListFragment extends TradeBaseFragment implements RedPacketView, View.OnClickListener {
    private SmartRefreshLayout refreshLayout;
    private LinearLayout noNetLayout;
    private LinearLayout noDataLayout;

    private TradeRedPacketrAdapter adapter;
    private RecyclerView recyclerView;

    private TradeOpenRedPacketDialog dialog;

    private RedPacketPresenter presenter;
    /**
     * Account summary from the last successful loadUserInfo; null means it must be fetched before
     * navigating, and it is cleared after each claim.
     */
    private TbkUserBean userBean;
    private RelativeLayout loadLayout;

    /**
     * Page number of the last list request, starting at 1; refresh and reload set it to 1,
     * load-more increments it before requesting.
     */
    private int page;

    public static TradeRedpacketListFragment newInstance() {
        return new TradeRedpacketListFragment();
    }

    private void initExtras() {

    }

    public void initViews(View view) {
        page = 1;
        noDataLayout = view.findViewById(R.id.TradeNoDataLl);
        noDataLayout.setVisibility(View.GONE);
        noNetLayout = view.findViewById(R.id.HomeNoNetLl);
        view.findViewById(R.id.HomeReloadTv).setOnClickListener(this);
        loadLayout = view.findViewById(R.id.TradeRedPacketLoadRl);

        refreshLayout = view.findViewById(R.id.RedPacketListSrl);
        recyclerView = view.findViewById(R.id.TradeRedPacketListRlv);
        setupList();
    }

    private void setupList() {
        // Load-more starts disabled and is only enabled by showRedPackets when the server reports
        // hasNext 1.
        refreshLayout.setEnableLoadMore(false);
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                page = 1;
                presenter.loadRedPacketList(page, false);
            }
        });
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                page++;
                presenter.loadRedPacketList(page, true);
            }
        });

        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), LinearLayoutManager.VERTICAL, false);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeRedPacketrAdapter(getHostContext(), new ArrayList<>());
        recyclerView.setAdapter(adapter);
        adapter.setItemClickListener(new TradeRedPacketrAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, RedPacketBean bean) {
                Analytics.onEventLabel(getContext(), "clickGetBtn", "点击我的红包页领取按钮");
                // Status 1 is claimable and 2 is already claimed, which navigates instead; other
                // values do nothing.
                int status = bean.getStatus();
                if (status == 1) {
                    presenter.receiveRedPacket(bean);
                } else if (status == 2) {
                    if (userBean == null) {
                        // Without a cached summary this fetches it with useTBKAccount true, so
                        // showRedPacketUser then opens the draw-cash screen rather than the rebate
                        // screen.
                        presenter.loadUserInfo(true);
                    } else {
                        TradeMyRebateActivity.start(getContext(), userBean);
                    }
                }
            }
        });
    }

    /**
     * The loading layout stays visible until showRedPackets hides it. This resets the page number
     * to 1, because the request replaces the adapter contents.
     */
    private void reload() {
        page = 1;
        loadLayout.setVisibility(View.VISIBLE);
        noNetLayout.setVisibility(View.GONE);
        presenter.loadRedPacketList(page, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // The presenter has to exist before reload, which uses it immediately, and before any list
        // listener can fire.
        presenter = new RedPacketPresenter(getContext(), this);
        initViews(view);
        initExtras();
        userBean = null;
        // This background fetch fills userBean without a dialog or toast.
        presenter.loadUserInfo(false);
        reload();
        updatePadding();
    }

    private void updatePadding() {
        // Foldable displays get side padding from sk_fold_margin; others are reset to zero, so a
        // later configuration change also removes padding set earlier.
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            recyclerView.setPadding(padding, 0, padding, 0);
        } else {
            recyclerView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.include_trade_redpacket, container, false);
    }

    @Override
    public void showRedPackets(List<RedPacketBean> list, boolean append, int hasNext) {
        // Callbacks arriving after the fragment is inactive are dropped before any view is
        // touched.
        if (isInactive()) {
            return;
        }
        // Both indicators are finished because the same callback serves refresh and load-more.
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noDataLayout.setVisibility(View.GONE);
        loadLayout.setVisibility(View.GONE);
        noNetLayout.setVisibility(View.GONE);
        // A null list is the presenter's signal for any failure, so the no-network layout is shown
        // and the adapter keeps its rows.
        if (list == null) {
            noNetLayout.setVisibility(View.VISIBLE);
        } else {
            // An empty page ends paging; for a first page it also clears the adapter and shows the
            // empty layout, while an empty appended page keeps the existing rows.
            if (list.size() == 0) {
                refreshLayout.setEnableLoadMore(false);
                if (!append) {
                    adapter.setItems(list);
                    noDataLayout.setVisibility(View.VISIBLE);
                }
            } else {
                // Example: page 2 returning 20 rows with hasNext 1 appends them and keeps
                // load-more on; with hasNext 0 it appends them and turns load-more off.
                if (hasNext == 1) {
                    refreshLayout.setEnableLoadMore(true);
                } else {
                    refreshLayout.setEnableLoadMore(false);
                }
                if (append) {
                    adapter.addItems(list);
                } else {
                    adapter.setItems(list);
                }
            }
        }
    }

    @Override
    public void showRedPacketUser(TbkUserBean user, boolean useTBKAccount) {
        userBean = user;
        // Both events are posted on every successful fetch, even when the fragment is inactive;
        // only the navigation below checks isInactive.
        EventBus.getDefault().post(new ProfitSummaryEvent(user.getTotal_profit(), user.getWait_settlement(), user.getCash_withdrawal()));
        EventBus.getDefault().post(new AlipayAccountEvent(user.getAlp_account(), user.getAlp_username(), "1"));
        if (useTBKAccount && !isInactive()) {
            // Closes the open-packet dialog that was left waiting for this fetch before the
            // draw-cash screen opens.
            if (dialog != null && dialog.getDialog() != null) {
                dialog.getDialog().dismiss();
            }
            TradeDrawCashActivity.start(getContext(), user, 1);
        }
    }

    @Override
    public void showRedPacketDetail(int status, RedPacketBean bean) {
        if (isInactive()) {
            return;
        }
        // status is the server's invalid flag: 0 means the claim succeeded, any other value shows
        // the expired toast.
        if (status == 0) {
            Analytics.onEventLabel(getContext(), "clickGoCashOut", "曝光");
            showOpenDialog(bean.getAmount());
            // The row is switched to status 2 locally, so the next tap navigates instead of
            // claiming again, without reloading the list.
            bean.setStatus(2);
            adapter.markOpened(bean);
            // The claim changes the account totals, so the cached summary is dropped and refetched
            // in the background.
            userBean = null;
            presenter.loadUserInfo(false);
        } else {
            showToast("红包已失效");
        }
    }

    //展开红包
    private void showOpenDialog(String amount) {
        // Stored in the field so showRedPacketUser can dismiss it after a deferred account fetch.
        dialog = TradeOpenRedPacketDialog.newInstance();
        dialog.showRedPacket(getFragmentManager(), amount, new DialogInterface.OnClickListener() {
            @Override
            public void onClick(DialogInterface dialog, int which) {
                if (which == R.id.RedPacketDlgCommitTv) {
                    Analytics.onEventLabel(getContext(), "clickGoCashOut", "点击领取成功弹窗去提现按钮");
                    // If the summary is not cached yet, the dialog stays open until
                    // showRedPacketUser dismisses it.
                    if (userBean == null) {
                        presenter.loadUserInfo(true);
                    } else {
                        dialog.dismiss();
                        TradeMyRebateActivity.start(getContext(), userBean);
                    }
                } else {
                    // Any other button only closes the dialog.
                    dialog.dismiss();
                }
            }
        });
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    @Override
    public void onClick(View view) {
        int vId = view.getId();
        if (vId == R.id.HomeReloadTv) {
            // The reload button retries page 1 behind the loading layout.
            reload();
        }
    }
}
