/*
 * Shows one paged, sortable list of search results for a single source type inside
 * TradeSearchV2Fragment, which supplies the keyword and receives loading, tab and state callbacks.
 * Requests flow from the refresh layout's refresh and load-more listeners through loadGoods into
 * SearchPresenter. The presenter answers through the TradeSearchView methods, chiefly
 * showSearchGoods, which fills or extends TradeSearchGoodsAdapter. A tapped row is either opened
 * directly or sent to the presenter for link conversion, and the converted link comes back through
 * showSearchAction to be opened. pageIndex, sortIndex and priceAsc are shared state read by every
 * query, and a ResetSearchEvent from the event bus restores the default sort and empties the list.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.ali.auth.third.ui.context.CallbackContext;
import com.google.gson.Gson;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.scwang.smartrefresh.layout.constant.RefreshState;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.TradeSearchView;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.dialog.TradePddBijiaDialog;
import com.fennovo.tradesdk.event.ResetSearchEvent;
import com.fennovo.tradesdk.module.details.TradeDetailsActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.KeplerHelper;
import com.fennovo.tradesdk.utils.PddHelper;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.utils.VipshopHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeSearchListFragment extends TradeBaseFragment implements TradeSearchView, View.OnClickListener {

    private LinearLayout noDataLayout, goTopLayout;
    /**
     * keyword is set only by setKeyword. pid is reset to an empty string in initViews and passed
     * to the source type 3 queries and link conversions.
     */
    private String keyword, pid;
    /**
     * One-based page requested by the next query. A refresh sets it back to 1 and load-more
     * advances it.
     */
    private int pageIndex = 1;
    /**
     * Set by newInstance before the view exists. It selects the third tab's label, the adapter's
     * branch, the query method and the click action.
     */
    private int sourceType;
    private TradeSearchV2Fragment parentFragment;
    private TradeSearchGoodsAdapter goodsAdapter;
    private RecyclerView goodsRecycler;
    private SmartRefreshLayout refreshLayout;
    private SearchPresenter goodsPresenter;
    /**
     * Index into sortTabs, from 0 to 3 in the order the tabs are added, where 3 is the price sort.
     * It is sent with every query except none.
     */
    private int sortIndex;
    private List<TextView> sortTabs;
    private ImageView priceSortIcon;
    /**
     * Direction of the price sort, flipped on each accepted price tab tap. It starts false, so the
     * first tap sends ascending.
     */
    private boolean priceAsc;
    /**
     * Passed through to the queries. Source type 3 queries reset it to empty first.
     */
    private String extraParam = "";

    /**
     * Sets the source type and parent on the new instance; both must be in place before
     * onViewCreated, because initViews and setupRecycler read sourceType.
     */
    public static TradeSearchListFragment newInstance(int sourceType, TradeSearchV2Fragment parentFragment) {
        TradeSearchListFragment fragment = new TradeSearchListFragment();
        fragment.setSourceAndParent(sourceType, parentFragment);
        return fragment;
    }

    @Override
    protected void loadData2() {

    }

    /**
     * Highlights the chosen tab and greys the others. It sets the price icon from priceAsc as it
     * stands at the call, or the default icon for any other tab, and loads nothing.
     */
    private void selectSortTab(int index) {
        sortIndex = index;
        for (int i = 0; i < sortTabs.size(); i++) {
            if (index == i) {
                sortTabs.get(i).setTextColor(getResources().getColor(R.color.trade_height_color));
            } else {
                sortTabs.get(i).setTextColor(getResources().getColor(R.color.trade_tab_text_color));
            }
        }
        if (index == 3) {
            if (priceAsc) {
                priceSortIcon.setImageResource(R.drawable.trade_ic_price_asc);
            } else {
                priceSortIcon.setImageResource(R.drawable.trade_ic_price_des);
            }
        } else {
            priceSortIcon.setImageResource(R.drawable.trade_ic_price_default);
        }
    }

    private void initViews(View rootView) {
        // Paging and query extras are reset each time the view is built, so a recreated view
        // starts again from page one.
        pageIndex = 1;
        extraParam = "";
        pid = "";
        noDataLayout = rootView.findViewById(R.id.NoDataLl);
        noDataLayout.setVisibility(View.GONE);
        rootView.findViewById(R.id.TradeGoTopIv).setOnClickListener(this);
        sortIndex = 0;
        sortTabs = new ArrayList<>();
        sortTabs.add((TextView) rootView.findViewById(R.id.sort1Tv));
        sortTabs.add((TextView) rootView.findViewById(R.id.sort2Tv));
        sortTabs.add((TextView) rootView.findViewById(R.id.sort3Tv));
        sortTabs.add((TextView) rootView.findViewById(R.id.sort4Tv));
        priceSortIcon = rootView.findViewById(R.id.sort4TipIv);
        for (TextView sortTab : sortTabs) {
            sortTab.setOnClickListener(this);
        }

        // Only the third tab's label depends on the source type; its sort index 2 is sent
        // unchanged.
        if (sourceType == 5) {
            sortTabs.get(2).setText("折扣");
        } else if (sourceType == 7) {
            sortTabs.get(2).setText("返现");
        } else {
            sortTabs.get(2).setText("优惠券");
        }


        // The price tab's container and its text view both lead to the same price-sort handling in
        // onClick.
        rootView.findViewById(R.id.sort4Ll).setOnClickListener(this);
        goTopLayout = rootView.findViewById(R.id.TradeGoTopLl);

        LinearLayout goodsContainerLayout = rootView.findViewById(R.id.TradeGoodsLl);

        goodsRecycler = rootView.findViewById(R.id.TradeGoodsRlv);
        refreshLayout = rootView.findViewById(R.id.GoodSrl);
        setupRecycler();
    }

    private void setupRecycler() {
        LinearLayoutManager layoutManager = new LinearLayoutManager(getActivity(), RecyclerView.VERTICAL, false);
        goodsRecycler.setLayoutManager(layoutManager);
        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                // Shows the go-to-top button whenever the first visible row is past position 0,
                // checked each time the scroll state changes.
                int firstVisibleItemPosition = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                if (firstVisibleItemPosition > 0) {
                    goTopLayout.setVisibility(View.VISIBLE);
                } else {
                    goTopLayout.setVisibility(View.GONE);
                }
            }
        });

        // Starts with an empty mutable list. setGoods later replaces it with the list received
        // from the presenter.
        goodsAdapter = new TradeSearchGoodsAdapter(getContext2(), new ArrayList<>(), sourceType);
        goodsRecycler.setAdapter(goodsAdapter);

        goodsAdapter.setItemClickListener(new TradeSearchGoodsAdapter.ItemClickListener() {
            @Override
            public void onItemClick(int position, TradeGoods goods) {
                // The goods is read again from the adapter by position, and a null entry does
                // nothing.
                TradeGoods goodsInfo = goodsAdapter.getGoods(position);
                if (goodsInfo != null) {
                    // Source type 0 opens the detail screen directly. The other types ask the
                    // presenter for a converted link, which returns through showSearchAction.
                    if (sourceType == 0) {
                        Analytics.onEventLabel(getContext(), "clickListGoods_SQ", "来源-搜索结果列表");
                        TradeDetailsActivity.launch(getContext2(), goodsAdapter.getGoods(position), "搜索结果列表");
                    } else if (sourceType == 1) {
                        goodsPresenter.convertJdUrl(goodsInfo.getItem_url(), goodsInfo.getCoupon_share_url(),
                                goodsInfo.getTitle(), goodsInfo);
                    } else if (sourceType == 3) {
                        // Source type 3 goods with a nonzero compare flag first show the
                        // comparison dialog, whose button ids arrive as which. One button opens
                        // the explanation page, one converts the link and closes the dialog, and
                        // cancel only closes it.
                        if (goodsInfo.getIs_compare() == 0) {
                            goodsPresenter.convertPddUrl(goodsInfo.getGoods_sign(), pid, goodsInfo.getTitle(),
                                    goodsInfo);
                        } else {//展示比价提示
                            Analytics.onEventLabel(getContext(), "pddPriceRemindPopup_SQ", "曝光");
                            TradePddBijiaDialog.newInstance()
                                    .show(getFragmentManager(),
                                            "", new DialogInterface.OnClickListener() {
                                                @Override
                                                public void onClick(DialogInterface dialog, int which) {
                                                    if (which == R.id.TradePddBijiaH5Tv) {
                                                        Analytics.onEventLabel(getContext(), "pddPriceRemindPopup_SQ", "点击链接");
                                                        TradeWebViewActivity.launch(getContext(),
                                                                TradeManager.pddUrl,
                                                                "拼多多返现说明");
                                                    } else if (which == R.id.TradePddBijiaDlgTv) {
                                                        Analytics.onEventLabel(getContext(), "pddPriceRemindPopup_SQ", "点击按钮");
                                                        goodsPresenter.convertPddUrl(goodsInfo.getGoods_sign(), pid, goodsInfo.getTitle(), goodsInfo);
                                                        dialog.dismiss();
                                                    } else if (which == R.id.cancelBtn) {
                                                        Analytics.onEventLabel(getContext(), "pddPriceRemindPopup_SQ", "关闭");
                                                        dialog.dismiss();
                                                    }
                                                }
                                            });
                        }
                    } else if (sourceType == 5) {
                        goodsPresenter.convertVopUrl(goodsInfo.getItem_id(), goodsInfo.getTitle(), goodsInfo);
                    } else if (sourceType == 7) {
                        goodsPresenter.convertJdSkuUrl(goodsInfo.getItem_url(), goodsInfo.getTitle(), goodsInfo);
                    }
                }
            }
        });

        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshLayout) {
                // Pull-to-refresh and autoRefresh both land here and restart from page 1.
                pageIndex = 1;
                loadGoods(false);
            }
        });

        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshLayout) {
                // For source type 7 the first load-more goes from page 1 straight to page 3; later
                // ones step by one.
                pageIndex++;
                if (sourceType == 7 && pageIndex == 2) {
                    pageIndex = 3;
                }
                loadGoods(false);
            }
        });
    }

    private boolean isRefreshing() {
        // True while a refresh or load-more is in progress. onClick uses it to ignore sort tab
        // taps during that time.
        return refreshLayout.getState() == RefreshState.Loading || refreshLayout.getState() == RefreshState.Refreshing;
    }

    /**
     * Passing true sends no query itself and only calls refreshLayout.autoRefresh(). Passing false asks the
     * presenter for pageIndex of the current source type, with sortIndex and priceAsc.
     */
    private void loadGoods(boolean refresh) {
        // autoRefresh triggers the refresh listener set in setupRecycler, which resets pageIndex
        // to 1 and calls back here with false. As a result, a sort change always reloads from the
        // first page.
        if (refresh) {
            refreshLayout.autoRefresh();
        } else {
            if (sourceType == 0) {
                goodsPresenter.searchTradeGoodsPaged(keyword, pageIndex, sortIndex, priceAsc, extraParam);
            } else if (sourceType == 1) {
                goodsPresenter.searchGoods(keyword, pageIndex, sortIndex, priceAsc, extraParam);
            } else if (sourceType == 3) {
                // Cleared before every source type 3 query, so a value stored earlier in
                // extraParam is never sent for that source.
                extraParam = "";
                goodsPresenter.searchPddGoods(keyword, pageIndex, sortIndex, priceAsc, extraParam, pid);
            } else if (sourceType == 5) {
                goodsPresenter.searchPddGoodsSorted(keyword, pageIndex, sortIndex, priceAsc, extraParam);
            } else if (sourceType == 7) {
                goodsPresenter.loadPddGoodsByType(keyword, pageIndex, sortIndex);
            }
        }
    }

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Forwards activity results to the auth library's CallbackContext, and does no other
        // handling here.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void onSearchStart() {
        // Despite its name, this only closes the loading dialog and stops both refresh indicators.
        dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
    }


    @Override
    public void showSearchHotWords(List<HotWordBean> words) {

    }

    @Override
    public void showSearchKeywords(List<String> words) {

    }

    @Override
    public void showSearchAction(String url, String source, TradeGoods tradeGoods, int type, String pid) {
        // The type picks the analytics event, the exposure label and how the link opens. Each type
        // reports the goods serialized to JSON by Gson before opening it, and type 7 opens in the
        // in-app web view. Types other than 1, 3, 5 and 7 do nothing.
        if (type == 1) {
            Analytics.onEventLabel(getContext(), "skipJD_SQ", source);
            goodsPresenter.reportExposure("京东-搜索结果列表", new Gson().toJson(tradeGoods));
            KeplerHelper.openKeplerUrl(url);
        } else if (type == 3) {
            Analytics.onEventLabel(getContext(), "skipPDD_SQ", source);
            goodsPresenter.reportExposure("拼多多-搜索结果列表", new Gson().toJson(tradeGoods));
            PddHelper.openPdd(getContext(), url);
        } else if (type == 5) {
            Analytics.onEventLabel(getContext(), "skipWPH_SQ", source);
            goodsPresenter.reportExposure("唯品会-搜索结果列表", new Gson().toJson(tradeGoods));
            VipshopHelper.openVipshop(getContext(), url, pid);
        } else if (type == 7) {
            Analytics.onEventLabel(getContext(), "skipSNYG_SQ", source);
            goodsPresenter.reportExposure("苏宁易购-搜索结果列表", new Gson().toJson(tradeGoods));
            TradeWebViewActivity.launch(getContext(), url, "商品详情");
        }
    }

    @Override
    public void showSearchGoods(List<TradeGoods> goods, boolean isLoadMore, String listId, String searchId, int isDefault, String pddBindUrl) {
        // Results that arrive after the fragment has become inactive are dropped.
        if (isInactive()) {
            return;
        }

        parentFragment.dismissLoadingDialog();
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        noDataLayout.setVisibility(View.GONE);

        // With an empty keyword, the indicators are cleared but the results are ignored and the
        // tabs are not shown.
        if (keyword.equals("")) {
            return;
        }
        parentFragment.showTabs();
        if (goods != null && goods.size() > 0) {
            // isDefault 1 marks the list as complete, so load-more stops; any other value allows
            // more pages.
            if (isDefault == 1) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            // Load-more appends rows and shows the go-to-top button, while a first page replaces
            // the list and scrolls to the top.
            if (isLoadMore) {
                goTopLayout.setVisibility(View.VISIBLE);
                goodsAdapter.addGoods(goods);
            } else {
                goodsAdapter.setGoods(goods);
                scrollToTop();
            }
        } else {
            // An empty load-more page only shows a toast and keeps the current rows. An empty
            // first page shows the no-data view and hides the go-to-top button.
            if (isLoadMore) {
                showToast("未搜索到相关商品");
            } else {
                noDataLayout.setVisibility(View.VISIBLE);
                goTopLayout.setVisibility(View.GONE);
            }
        }

        //需要显示拼多多授权提示
        if (sourceType == 3 && !TextUtils.isEmpty(pddBindUrl)) {
            PddHelper.showPddAuthorizeDialog(getActivity(), pddBindUrl);
        }
    }

    @Override
    public void showSearchState(int stateCode) {
        if (isInactive()) {
            return;
        }

        // The state code is handled by the parent; without a parent, nothing happens.
        if (parentFragment != null) {
            parentFragment.dismissLoadingDialog();
            goTopLayout.setVisibility(View.GONE);
            parentFragment.showSearchState(stateCode);
        }
    }

    @Override
    public void showNoData() {
        noDataLayout.setVisibility(View.VISIBLE);
        goTopLayout.setVisibility(View.GONE);
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_search_list, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before initViews, so the listeners set up there can call it.
        goodsPresenter = new SearchPresenter(getContext2(), this);
        initViews(view);
    }

    private void scrollToTop() {
        // The button is hidden 100 ms later, while the jump to row 0 happens at once.
        goTopLayout.postDelayed(new Runnable() {
            @Override
            public void run() {
                goTopLayout.setVisibility(View.GONE);
            }
        }, 100);
        goodsRecycler.scrollToPosition(0);
    }

    public void clearGoodsList() {
        if (goodsAdapter != null) {
            goodsAdapter.clearGoods();
        }
    }

    /**
     * Stores the keyword for the next query. It starts a refresh only when the views are built and
     * the list is empty; otherwise the new keyword is used by the next refresh or load-more.
     */
    public void setKeyword(String keyword) {
        this.keyword = keyword;
        if (refreshLayout != null && goodsAdapter != null && goodsAdapter.getItemCount() == 0) {
            noDataLayout.setVisibility(View.GONE);
            refreshLayout.autoRefresh();
        }
    }

    public void setSourceAndParent(int sourceType, TradeSearchV2Fragment parentFragment) {
        this.sourceType = sourceType;
        this.parentFragment = parentFragment;
    }

    /**
     * Each sort tab logs its label and then, unless a query is running, selects the tab, scrolls
     * up and reloads from page 1. The price tab flips priceAsc after selecting the tab and logs
     * only when the tap is accepted.
     */
    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.sort1Tv) {
            Analytics.onEventLabel(getContext(), "clickLabel_SQ", "综合");
            if (!isRefreshing()) {
                selectSortTab(0);
                scrollToTop();
                loadGoods(true);
            }
        } else if (v.getId() == R.id.sort2Tv) {
            Analytics.onEventLabel(getContext(), "clickLabel_SQ", "销量");
            if (!isRefreshing()) {
                selectSortTab(1);
                scrollToTop();
                loadGoods(true);
            }
        } else if (v.getId() == R.id.sort3Tv) {
            Analytics.onEventLabel(getContext(), "clickLabel_SQ", "优惠券");
            if (!isRefreshing()) {
                selectSortTab(2);
                scrollToTop();
                loadGoods(true);
            }
        } else if (v.getId() == R.id.sort4Ll || v.getId() == R.id.sort4Tv) {
            if (!isRefreshing()) {
                selectSortTab(3);
                scrollToTop();
                priceAsc = !priceAsc;
                String temp;
                if (priceAsc) {
                    temp = "升序";
                } else {
                    temp = "降序";
                }
                Analytics.onEventLabel(getContext(), "clickLabel_SQ", "价格" + temp);
                loadGoods(true);
            }
        } else if (v.getId() == R.id.TradeGoTopIv) {
            scrollToTop();
        }
    }

    @Override
    public void onAttach(@NonNull Context context) {
        super.onAttach(context);
        // Registered on attach and unregistered in onDestroy, so reset events reach the fragment
        // for the whole time between the two.
        EventBus.getDefault().register(this);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(ResetSearchEvent event) {
        // Restores the first tab and empties the list without loading anything. The next
        // setKeyword, which then sees an empty list, triggers a fresh refresh.
        sortIndex = 0;
        selectSortTab(sortIndex);
        clearGoodsList();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

}
