/*
 * Shows a paged, two-column goods list for one shop tab. It calls HomeListPresenter and receives
 * results back through the TradeGoodsDetailView callbacks. Before the view is created, the host
 * sets the tab type, channel label and value, header view and source name. onViewCreated then
 * builds the presenter, views, list and header, and onActivityCreated starts the first load.
 * Pull-refresh and load-more both advance pageIndex, and nextPageIndex turns it into the page to
 * request, wrapping around once an empty page reveals the cycle length. Item taps go by tabType:
 * some open a screen directly, others ask the presenter for a link, which comes back through
 * showGoodsAction.
 */
package com.fennovo.tradesdk.module.homelist;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.donkingliang.headerviewadapter.adapter.HeaderViewAdapter;
import com.donkingliang.headerviewadapter.layoutmanager.HeaderViewGridLayoutManager;
import com.google.gson.Gson;
import com.orhanobut.hawk.Hawk;
import com.scwang.smartrefresh.layout.SmartRefreshLayout;
import com.scwang.smartrefresh.layout.api.RefreshLayout;
import com.scwang.smartrefresh.layout.listener.OnLoadMoreListener;
import com.scwang.smartrefresh.layout.listener.OnRefreshListener;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.TradeGoodsDetailView;
import com.fennovo.tradesdk.param.EmptyBeanH;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.bean.TabConfigValueBean;
import com.fennovo.tradesdk.bean.TradeGoods;
import com.fennovo.tradesdk.module.details.TradeDetailsActivity;
import com.fennovo.tradesdk.module.home.TradeGoodsAdapter;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.KeplerHelper;
import com.fennovo.tradesdk.utils.PddHelper;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.utils.VipshopHelper;

import java.util.ArrayList;
import java.util.List;

import org.greenrobot.eventbus.EventBus;

public class TradeHomeListFragment extends TradeBaseFragment implements TradeGoodsDetailView, View.OnClickListener {
    private View rootView;
    private SmartRefreshLayout refreshLayout;
    private RecyclerView goodsRecycler;
    private TradeGoodsAdapter goodsAdapter;
    private HeaderViewAdapter headerAdapter;
    private HomeListPresenter presenter;
    private NestedScrollView noNetScroll;
    private RelativeLayout loadingLayout;
    private LinearLayout headerContainer;
    private ImageView goTopButton;
    private String channelValue;
    private String channelLabel;
    /**
     * Stored by showGoodsShare and passed to getPddTransUrl when an item on the "shop_pdd" tab is
     * tapped.
     */
    private String pddSearchSign;
    /**
     * Stored by showGoodsShare and passed to loadPddGoods as the key for every page on the
     * "shop_pdd" tab.
     */
    private String pddSearchKey;
    /**
     * Compared with the "shop_*" strings. initList reads it once to pick the adapter mode, while
     * the click and paging code read it on each event.
     */
    protected String tabType;
    /**
     * Adapter mode: 0 for any type not listed below (including "shop_tb"), jd 1, pdd 3, vop 5,
     * tb_tg 6, suning 7.
     */
    private int tabIndex = 0;
    private String sourceName;
    /**
     * Logical page counter, starting at 1. Refresh, load-more and the wrap step all raise it, and
     * nothing resets it after the first setup.
     */
    private int pageIndex;
    /**
     * Set to -1 until an empty page beyond page 1 arrives. From then on it holds the pageIndex at
     * which that empty page was found.
     */
    private int pageCycle;
    /**
     * Set through showGoodsCount. On the "shop_vop" tab it replaces the computed page number.
     */
    private int vopPage;
    private LinearLayout headerView;
    private boolean hasMore;

    public static TradeHomeListFragment newInstance() {
        return new TradeHomeListFragment();
    }

    public void initViews(View rootView) {
        pddSearchKey = "";
        pddSearchSign = "";
        pageIndex = 1;
        pageCycle = -1;
        // This field holds the inner rootLl, not the fragment's root view; updatePadding pads this
        // inner view.
        this.rootView = rootView.findViewById(R.id.rootLl);
        noNetScroll = rootView.findViewById(R.id.HomeNoNetNsl);
        noNetScroll.setVisibility(View.GONE);
        loadingLayout = rootView.findViewById(R.id.TradeHomeListLoadRl);
        loadingLayout.setVisibility(View.GONE);
        goTopButton = rootView.findViewById(R.id.TradeGoTopIv);
        goTopButton.setOnClickListener(this);
        goTopButton.setVisibility(View.GONE);
        refreshLayout = rootView.findViewById(R.id.TradeGoodListSrl);
        goodsRecycler = rootView.findViewById(R.id.TradeGoodListRlv);
        // initList must run after goTopButton, refreshLayout and goodsRecycler are found, because
        // its listeners use them.
        initList();
        rootView.findViewById(R.id.HomeReloadTv).setOnClickListener(this);
    }

    /**
     * Wraps the optional host header and the tip layout in one vertical container with 6 dp side
     * margins. It needs headerAdapter from initList and the headerView set earlier.
     */
    public void addHeader() {
        headerContainer = new LinearLayout(getContext());
        headerContainer.setOrientation(LinearLayout.VERTICAL);
        int dimen = DensityUtils.dp2px(6);
        LinearLayout.LayoutParams lp = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        lp.setMargins(dimen, 0, dimen, 0);
        headerContainer.setLayoutParams(lp);
        if (headerView != null) {
            headerContainer.addView(headerView);
        }

        // The view is inflated with no parent, so the layout params on its root are not applied;
        // the container's defaults are used instead.
        View tipView = LayoutInflater.from(getContext()).inflate(R.layout.include_trade_tip, null);
        headerContainer.addView(tipView);
        headerAdapter.addHeaderView(headerContainer);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The presenter is created before initViews so that it exists before any listener or load
        // can call it. addHeader runs after initViews because it needs headerAdapter.
        presenter = new HomeListPresenter(getContext(), this);
        vopPage = 0;
        initViews(view);
        addHeader();
        updatePadding();
    }

    private void initList() {
        tabIndex = 0;
        if ("shop_jd".equals(tabType)) {
            tabIndex = 1;
        } else if ("shop_pdd".equals(tabType)) {
            tabIndex = 3;
        } else if ("shop_vop".equals(tabType)) {
            tabIndex = 5;
        } else if ("shop_tb_tg".equals(tabType)) {
            tabIndex = 6;
        } else if ("shop_suning".equals(tabType)) {
            tabIndex = 7;
        }
        goodsAdapter = new TradeGoodsAdapter(getContext2(), new ArrayList<>(), tabIndex);

        headerAdapter = new HeaderViewAdapter(goodsAdapter);
        HeaderViewGridLayoutManager headerViewGridLayoutManager = new HeaderViewGridLayoutManager(getActivity(), 2, headerAdapter);
        goodsRecycler.setLayoutManager(headerViewGridLayoutManager);
        goodsRecycler.setAdapter(headerAdapter);

        goodsAdapter.setOnItemClickListener(new TradeGoodsAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, TradeGoods goods) {
                // The analytics label is the channel label when one is set. Without one, only
                // "shop_tb" logs, using a fixed fallback label.
                if (channelLabel == null) {
                    if ("shop_tb".equals(tabType)) {
                        Analytics.onEventLabel(getContext(), "clickListGoods_SQ", "来源-" + "好物推荐");
                    }
                } else {
                    Analytics.onEventLabel(getContext2(), "clickListGoods_SQ", "来源-" + channelLabel);
                }
                if ("shop_tb".equals(tabType)) {
                    if (channelLabel == null) {
                        TradeDetailsActivity.start(getContext2(), goodsAdapter.getItem(position), "来源-" + "好物推荐");
                    } else {
                        TradeDetailsActivity.start(getContext2(), goodsAdapter.getItem(position), channelLabel);
                    }
                } else if ("shop_jd".equals(tabType)) {
                    // These branches only ask the presenter for a converted link. The app is
                    // opened later, in showGoodsAction.
                    presenter.getJdTransUrl(goods.getItem_url(), goods.getCoupon_share_url(), goods.getTitle(), goods);
                } else if ("shop_pdd".equals(tabType)) {
                    presenter.getPddTransUrl(goods.getGoods_sign(), pddSearchSign, goods.getTitle(), goods);
                } else if ("shop_vop".equals(tabType)) {
                    presenter.getVopTransUrl(goods.getItem_id(), goods.getTitle(), goods);
                } else if ("shop_tb_tg".equals(tabType)) {
                    TradeGoods tbgood = goodsAdapter.getItem(position);
                    Analytics.onEventLabel(getContext(), "skipTB_SQ", tbgood.getTitle());
                    String url = tbgood.getCoupon_share_url();
                    // An empty coupon share URL falls back to the item URL.
                    if (url.equals("")) {
                        TradeManager.openItemWithRebate(tbgood.getItem_url(), getActivity());
                    } else {
                        TradeManager.openItemWithRebate(url, getActivity());
                    }
                    presenter.sendReport("淘宝-" + sourceName, new Gson().toJson(tbgood));
                } else if ("shop_suning".equals(tabType)) {
                    presenter.getJdLinkUrl(goods.getItem_url(), goods.getTitle(), goods);
                }

            }
        });

        goodsRecycler.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(@NonNull RecyclerView recyclerView, int newState) {
                super.onScrollStateChanged(recyclerView, newState);
                int firstPositions = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstVisibleItemPosition();
                // The header container takes adapter position 0, so the go-to-top button appears
                // once anything after it is the first visible item.
                if (firstPositions > 0) {
                    goTopButton.setVisibility(View.VISIBLE);
                } else {
                    goTopButton.setVisibility(View.GONE);
                }
            }
        });
        // Pull-to-refresh also moves to the next page, but passes isAdd false so the new page
        // replaces the list. For example, after page 3 a refresh shows page 4 alone.
        refreshLayout.setOnRefreshListener(new OnRefreshListener() {
            @Override
            public void onRefresh(@NonNull RefreshLayout refreshlayout) {
                Analytics.onEventLabel(getContext2(), "loadingMore", channelLabel);
                pageIndex++;
                if ("shop_pdd".equals(tabType)) {
                    presenter.loadPddGoods(nextPageIndex(), pddSearchKey, false);
                } else {
                    presenter.loadGoods(nextPageIndex(), channelValue, false, tabType);

                }
            }
        });

        // Load-more requests the next page with isAdd true, so its goods are appended.
        refreshLayout.setOnLoadMoreListener(new OnLoadMoreListener() {
            @Override
            public void onLoadMore(@NonNull RefreshLayout refreshlayout) {
                Analytics.onEventLabel(getContext2(), "loadingMore", channelLabel);
                pageIndex++;
                if ("shop_pdd".equals(tabType)) {
                    presenter.loadPddGoods(nextPageIndex(), pddSearchKey, true);
                } else {
                    presenter.loadGoods(nextPageIndex(), channelValue, true, tabType);
                }
            }
        });
    }

    @Override
    public void showGoodsDetailList(List<TradeGoods> list, List<TradeGoods> cacheList, boolean isAdd, int isDefault) {
        if (isInactive()) {
            return;
        }
        if (list != null && list.size() > 0) {
            // Reused to hide the loading view and stop both refresh animations. Its empty check
            // still sees the old item count.
            showGoodsEmpty();
            EventBus.getDefault().post(new EmptyBeanH());
            // An isDefault of 1 turns off further load-more.
            if (isDefault == 1) {
                refreshLayout.setNoMoreData(true);
            } else {
                refreshLayout.setNoMoreData(false);
            }
            noNetScroll.setVisibility(View.GONE);
            if (isAdd) {
                goTopButton.setVisibility(View.VISIBLE);
                goodsAdapter.addGoods(list);
            } else {
                goodsAdapter.setGoods(list);
                scrollToTop();
            }
        } else {
            // An empty page counts as the end only when it is past page 1 and no cycle is known
            // yet. Example: pages 1 to 4 have goods and page 5 is empty, so pageCycle becomes 5.
            // pageIndex then goes to 6, and nextPageIndex gives 6 % 5 = 1, so the same request is
            // retried from page 1. A second empty page, or an empty first page, shows the toast
            // instead.
            if (pageIndex > 1 && pageCycle < 0) {
                // An empty page marks the end: remember it as the cycle length and wrap around
                pageCycle = pageIndex;
                pageIndex++;
                if ("shop_pdd".equals(tabType)) {
                    presenter.loadPddGoods(nextPageIndex(), pddSearchKey, isAdd);
                } else {
                    presenter.loadGoods(nextPageIndex(), channelValue, isAdd, tabType);
                }
            } else {
                showGoodsEmpty();
                showToast("未搜索到相关商品");
            }
            // The no-network view appears only when nothing is listed.
            if (goodsAdapter.getItemCount() == 0) {
                noNetScroll.setVisibility(View.VISIBLE);
            }
        }
    }

    /**
     * Has a side effect: when the remainder is 0 it advances pageIndex, so that slot is skipped.
     * Example with cycle 5: pageIndex 9 gives page 4, and 10 gives page 1 with pageIndex moving to
     * 11. The next raise then makes 12, which gives page 2. So only pages 1 to 4 repeat. On
     * "shop_vop", vopPage is returned instead, though pageIndex may still have moved.
     */
    private int nextPageIndex() {
        int index;
        if (pageCycle > 0) {
            index = pageIndex % pageCycle;
        } else {
            index = pageIndex;
        }
        if (index == 0) {
            index = 1;
            pageIndex++;
        }
        if ("shop_vop".equals(tabType)) {
            index = vopPage;
        }
        return index;
    }

    private void scrollToTop() {
        // The button is hidden after 100 ms, while the jump to position 0 happens at once.
        goTopButton.postDelayed(new Runnable() {
            @Override
            public void run() {
                goTopButton.setVisibility(View.GONE);
            }
        }, 100);
        goodsRecycler.scrollToPosition(0);
    }

    /**
     * Ends any running refresh or load-more and hides the loading view. It shows the no-network
     * view only when the adapter is empty.
     */
    @Override
    public void showGoodsEmpty() {
        loadingLayout.setVisibility(View.GONE);
        refreshLayout.finishRefresh();
        refreshLayout.finishLoadMore();
        if (goodsAdapter.getItemCount() == 0) {
            noNetScroll.setVisibility(View.VISIBLE);
        }
    }

    @Override
    public void showGoodsShare(String goodsSign, String goodsSearchId) {
        pddSearchSign = goodsSign;
        pddSearchKey = goodsSearchId;
    }

    @Override
    protected void loadData2() {
        // Loads only when nothing is listed yet and getUserVisibleHint() returns true, so repeated
        // calls do not reload a filled list.
        if (goodsAdapter.getItemCount() == 0 && getUserVisibleHint()) {
            loadGoods();
        }
    }

    private void loadGoods() {
        // The tab config must already be stored under "TabConfigLocal" plus the user id, because
        // the result is cast and used without a null check. If several labels match channelLabel,
        // the last one wins. A null channelLabel never matches, so the value given to
        // setChannelValue is kept.
        List<TabConfigValueBean> tabBeansCache = ((TabConfigBean) Hawk.get("TabConfigLocal" + UserSession.getUserId())).getCfg_list();
        if (tabBeansCache != null && tabBeansCache.size() > 0) {
            for (TabConfigValueBean tabConfigBean : tabBeansCache) {

                if (tabConfigBean.getLabel().equals(channelLabel)) {
                    channelValue = tabConfigBean.getValue();
                }

            }
        }
        loadingLayout.setVisibility(View.VISIBLE);
        if ("shop_pdd".equals(tabType)) {
            // The reload button also comes here. It uses the current pageIndex, so it does not go
            // back to page 1.
            presenter.loadPddGoods(nextPageIndex(), pddSearchKey, false);
        } else {
            presenter.loadGoods(nextPageIndex(), channelValue, false, tabType);
        }
    }

    @Override
    public void showGoodsAction(String url, String sessionLabel, TradeGoods goodsLocal, int flag, String spu) {
        if (flag == 1) {
            Analytics.onEventLabel(getContext(), "skipJD_SQ", sessionLabel);
            presenter.sendReport("京东-搜索结果列表", new Gson().toJson(goodsLocal));
            KeplerHelper.openKeplerUrl(url);
        } else if (flag == 3) {
            Analytics.onEventLabel(getContext(), "skipPDD_SQ", sessionLabel);
            presenter.sendReport("拼多多-搜索结果列表", new Gson().toJson(goodsLocal));
            PddHelper.openPdd(getContext(), url);
        } else if (flag == 5) {
            Analytics.onEventLabel(getContext(), "skipWPH_SQ", sessionLabel);
            presenter.sendReport("唯品会-搜索结果列表", new Gson().toJson(goodsLocal));
            VipshopHelper.openVipshop(getContext(), url, spu);
        } else if (flag == 7) {
            Analytics.onEventLabel(getContext(), "skipSNYG_SQ", sessionLabel);
            presenter.sendReport("苏宁易购-搜索结果列表", new Gson().toJson(goodsLocal));
            TradeWebViewActivity.launch(getContext(), url, "商品详情");
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Starts the first load, if loadData2's conditions hold, once the host activity exists.
        loadData2();
    }

    @Override
    public void onClick(View v) {
        int viewId = v.getId();
        if (viewId == R.id.TradeGoTopIv) {
            scrollToTop();
        } else if (viewId == R.id.HomeReloadTv) {
            loadGoods();
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    /**
     * On foldable displays, the inner root view gets sk_fold_margin padding on both sides;
     * otherwise the padding is cleared. It runs again on every configuration change.
     */
    private void updatePadding() {
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int padding = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            rootView.setPadding(padding, 0, padding, 0);
        } else {
            rootView.setPadding(0, 0, 0, 0);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_homelist, container, false);
    }

    public void setChannelLabel(String channelLabel) {
        this.channelLabel = channelLabel;
    }

    public void setChannelValue(String channelValue) {
        this.channelValue = channelValue;
    }

    @Override
    public void showGoodsCount(int allCount) {
        vopPage = allCount;
    }

    /**
     * This must be called before onViewCreated, because addHeader reads the field only once.
     */
    public void setHeaderView(LinearLayout headerView) {
        this.headerView = headerView;
    }

    public void setHasMore(boolean hasMore) {
        this.hasMore = hasMore;
    }

    /**
     * This must be called before onViewCreated for the adapter mode to match, because initList
     * reads tabType only once.
     */
    public void setTabType(String type) {
        tabType = type;
    }

    public void setSourceName(String sourceName) {
        this.sourceName = sourceName;
    }
}
