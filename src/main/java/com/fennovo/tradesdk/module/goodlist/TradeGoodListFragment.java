/*
 * Shows the goods list with a rule tip header, a back-to-top button and load-more paging, and acts
 * as the TradeGoodsView for a GoodListPresenter. The host calls setData before the view exists,
 * and initViews then counts that list as page 1 and wraps it in the adapter. Pulling up asks the
 * presenter for the next page. The presenter answers through showGoodsList or showGoodsEmpty,
 * which end the load-more state and append any items. Clicking a row opens its coupon or item link
 * and reports the item as JSON through the presenter.
 */
package com.fennovo.tradesdk.module.goodlist;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.TradeGoodsView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.TradeManager;

import java.util.List;

public class TradeGoodListFragment extends TradeBaseFragment implements TradeGoodsView, View.OnClickListener {

    private LinearLayout tipBgLayout;
    private RelativeLayout tipLayout;
    private TextView tipText;
    private FrameLayout bgLayout;
    private RecyclerView recyclerView;
    private TradeSaleGoodsAdapter adapter;
    /**
     * The list from setData. The adapter holds this same list, and appendGoods adds to it.
     */
    private List<TradeGoods> goods;
    private SmartRefreshLayout refreshLayout;
    private ImageView backToTopView;
    /**
     * Number of the last page shown. It starts at 1 for the list passed in.
     */
    private int page;
    private GoodListPresenter presenter;
    private String tipTitle;
    private String tipLink;

    private void scrollToTop() {
        // The jump to the top is immediate, but the button is hidden only after a 100 ms delay.
        backToTopView.postDelayed(new Runnable() {
            @Override
            public void run() {
                backToTopView.setVisibility(View.GONE);
            }
        }, 100);
        recyclerView.scrollToPosition(0);
    }

    private void initList() {
        // A span count of 1 gives a single column. The scroll listener below can cast this manager
        // to LinearLayoutManager because GridLayoutManager extends it.
        GridLayoutManager layoutManager = new GridLayoutManager(getActivity(), 1);
        recyclerView.setLayoutManager(layoutManager);
        adapter = new TradeSaleGoodsAdapter(getHostContext(), goods, 0);
        recyclerView.setAdapter(adapter);
        adapter.setOnItemClickListener(new TradeSaleGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TradeGoods goods) {
                TradeGoods good = adapter.getItem(position);
                String couponShareUrl = good.getCoupon_share_url();
                // Only an empty coupon share URL falls back to the item URL. Any other value, null
                // included, is opened as it is.
                if("".equals(couponShareUrl)) {
                    TradeManager.openItemWithRebate(good.getItem_url(), getActivity());
                } else {
                    TradeManager.openItemWithRebate(couponShareUrl, getActivity());
                }
                // Every click is reported, whichever link was opened.
                presenter.submitRecord("first_order_super", new Gson().toJson(good));
            }
        });

        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);

                int firstVisibleItemPosition = ((LinearLayoutManager)recyclerView.getLayoutManager()).
                        findFirstVisibleItemPosition();
                // Position -1, when no row is visible, also hides the button.
                if (firstVisibleItemPosition <= 0) {
                    backToTopView.setVisibility(View.GONE);
                } else {
                    backToTopView.setVisibility(View.VISIBLE);
                }
            }

        });

        // Only load-more paging is active on this layout; pull-to-refresh and overscroll dragging
        // are turned off.
        refreshLayout.setEnableRefresh(false);
        refreshLayout.setEnableOverScrollDrag(false);
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // page starts at 1 for the list passed in, so the first load-more asks for page 2.
                // page is advanced only once a non-empty page has arrived.
                presenter.loadPage(page + 1, true);
            }
        });
    }

    public static TradeGoodListFragment newInstance() {
        return new TradeGoodListFragment();
    }

    private void initExtras() {
    }

    @Override
    public void showGoodsList(List<TradeGoods> goodsList, boolean isUp, int isDefault) {
        // The reply arrives asynchronously, so this returns before touching any view once the
        // fragment is inactive.
        if (isInactive()) {
            return;
        }
        // Load-more is finished first so the footer stops even when nothing is appended.
        refreshLayout.finishLoadMore();
        if (goodsList == null || goodsList.size() <= 0) {
            // A null or empty page leaves page unchanged, so the next pull asks for the same page
            // again.
            return;
        }
        page += 1;
        // An is_default of 0 keeps paging on. Any other value turns load-more off, so no further
        // pages are requested.
        if(isDefault == 0) {
            refreshLayout.setEnableLoadMore(true);
        } else {
            refreshLayout.setEnableLoadMore(false);
        }
        backToTopView.setVisibility(View.VISIBLE);
        adapter.appendGoods(goodsList);
    }

    @Override
    public void showGoodsEmpty() {
        refreshLayout.finishLoadMore();
    }

    /**
     * Must run before onViewCreated, because initViews reads the list and the tip title.
     */
    public void setData(List<TradeGoods> goods, String tipTitle, String tipLink) {
        this.goods = goods;
        this.tipTitle = tipTitle;
        this.tipLink = tipLink;
    }

    @Override
    public void onClick(View v) {
        // Dispatches by view id between the back-to-top button and the tip header.
        int viewId = v.getId();
        if (viewId == R.id.TradeGoTopIv) {
            scrollToTop();
        } else if (viewId == R.id.TradeListTopTipLl) {
            // The tip header opens tipLink in a web view under the rule title.
            TradeWebViewActivity.launch(getContext(), tipLink, "规则说明");
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_goodlist, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        presenter = new GoodListPresenter(getContext(), this);
        initViews(view);
        initExtras();
    }

    public void initViews(View rootView) {
        page = 1;

        backToTopView = rootView.findViewById(R.id.TradeGoTopIv);
        backToTopView.setOnClickListener(this);
        backToTopView.setVisibility(View.GONE);

        refreshLayout = rootView.findViewById(R.id.TradeGoodListSrl);
        recyclerView = rootView.findViewById(R.id.TradeGoodListRlv);
        initList();

        tipText = rootView.findViewById(R.id.TradeListTopTipTv);
        tipText.setText(tipTitle);
        tipBgLayout = rootView.findViewById(R.id.TradeListTopBgLl);
        bgLayout = rootView.findViewById(R.id.TradeListBgll);
        tipLayout = rootView.findViewById(R.id.TradeListTopTipLl);
        tipLayout.setOnClickListener(this);
        tipBgLayout.setVisibility(View.VISIBLE);
        tipLayout.setVisibility(View.VISIBLE);
        bgLayout.setBackgroundColor(getResources().getColor(R.color.trade_top_bg));
    }
}
