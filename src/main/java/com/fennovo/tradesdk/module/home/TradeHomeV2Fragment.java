/*
 * Builds the shopping home screen: a tab pager of list fragments, an entrance grid, a search box
 * with rotating hot words, a top area holding either a lottery entry or a banner with a
 * special-sale strip, an image popup and a closable bottom bar. onViewCreated starts
 * HomePresenter's loads, and the presenter answers through showTabConfig, showHotWords,
 * showRebateConfig and showHotWordAction. EventBus events forward work to the presenter or mark
 * the tabs for a rebuild on the next visibility change. The popup and bottom bar cap their
 * appearances with Hawk counters, and their links, like the banners', go through handleBannerLink.
 */
package com.fennovo.tradesdk.module.home;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.graphics.Outline;
import android.graphics.Typeface;
import android.os.Build;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewOutlineProvider;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewpager.widget.ViewPager;

import com.ali.auth.third.ui.context.CallbackContext;
import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.request.RequestOptions;
import com.google.android.material.tabs.TabLayout;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.view.HotWordView;
import com.fennovo.tradesdk.param.BooleanHolder;
import com.fennovo.tradesdk.param.IndexHolder;
import com.fennovo.tradesdk.param.PairHolder;
import com.fennovo.tradesdk.param.StringHolder;
import com.fennovo.tradesdk.param.TextHolder;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.bean.BannerListBean;
import com.fennovo.tradesdk.bean.BottomBarBean;
import com.fennovo.tradesdk.bean.DailyLotteryBean;
import com.fennovo.tradesdk.bean.EntranceConfigBean;
import com.fennovo.tradesdk.bean.HomePopBean;
import com.fennovo.tradesdk.bean.HotWordBean;
import com.fennovo.tradesdk.bean.NetRebateConfigBean;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.bean.TabConfigValueBean;
import com.fennovo.tradesdk.module.eleme.TradeElemeActivity;
import com.fennovo.tradesdk.module.homelist.SpecialSaleView;
import com.fennovo.tradesdk.module.homelist.TradeHomeListFragment;
import com.fennovo.tradesdk.module.joinluckydraw.JoinLuckyDrawActivity;
import com.fennovo.tradesdk.module.meituan.TradeMeituanActivity;
import com.fennovo.tradesdk.module.myorder.TradeMyOrderActivity;
import com.fennovo.tradesdk.module.playerview.TradePlayerViewActivity;
import com.fennovo.tradesdk.module.promotion.TradePromotionActivity;
import com.fennovo.tradesdk.module.search.TradeSrearchActivity;
import com.fennovo.tradesdk.module.shopgoods.TradeShopGoodsActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.KeplerHelper;
import com.fennovo.tradesdk.utils.RoundGlideImageLoader;
import com.fennovo.tradesdk.utils.TradeDateUtils;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.utils.VipshopHelper;
import com.superluo.textbannerlibrary.TextBannerView;
import com.youth.banner.Banner;
import com.youth.banner.listener.OnBannerListener;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.List;

import jp.wasabeef.glide.transformations.RoundedCornersTransformation;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class TradeHomeV2Fragment extends TradeBaseFragment implements HotWordView, View.OnClickListener {

    // ===== 公开域 =====
    public static TradeHomeV2Fragment newInstance() {
        return new TradeHomeV2Fragment();
    }

    // ===== 依赖组件 =====
    private HomePresenter presenter;

    // UI
    private View tipsLayout, configLayout, searchLayout;
    private TextView tipsText;
    private TextView bottomButton, bottomOperateContent, lotteryTv;
    private TextBannerView searchBanner;
    private RecyclerView configRecycler;
    /**
     * Created in setupEntranceGrid; showTabConfig calls setConfigs on it, so the grid must be set
     * up before that callback runs.
     */
    private TradeTabConfigAdapter configAdapter;
    private RelativeLayout bottomOperateLayout;
    private ImageView floatBallImage;
    private TabLayout tabLayout;
    private ViewPager viewPager;
    private LinearLayout topBannerLayout;
    /**
     * Null unless the last rebate config carried banners; showRebateConfig checks it to decide
     * whether to put a banner into the top area.
     */
    private Banner topBanner;
    private View lotteryLayout;
    private SpecialSaleView specialSaleView;
    private LinearLayout headerLayout;

    // tab
    private TabConfigBean tabConfig;
    /**
     * Replaced with a fresh instance on every tab build, always together with tabFragments.
     */
    private MyFragmentPagerAdapter pagerAdapter;
    private ArrayList<Fragment> tabFragments;
    /**
     * Set by the like-preference event and cleared once onVisibleChanged has rebuilt the tabs, so
     * the rebuild waits until the fragment is visible again.
     */
    private boolean needsTabRefresh;
    /**
     * When true, config entry 0 becomes the first tab and carries the header view with paging on;
     * when false, entry 0 is left out of both the tab names and the fragments.
     */
    private boolean isLike;

    // banner
    private List<String> bannerUrls;

    // 抽奖文案
    private String lotteryPrize = "";

    //底部条
    private BottomBarBean bottomBarBean;
    /**
     * Keeps the bar's shown event to one per fragment instance, even though updateBottomBar runs
     * on each rebate config.
     */
    private boolean blackBarShown = false;

    // =========================================================
    // EventBus
    // =========================================================

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(IndexHolder holder) {
        // The event's content is unused; receiving it only reloads the authorize URL.
        presenter.loadAuthorizeUrl();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(PairHolder holder) {
        // Forwards the pair's two values to the presenter's event report unchanged.
        presenter.reportEvent(holder.first, holder.second);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BooleanHolder holder) {
        // Only a real change marks the tabs dirty, so repeating the current value causes no
        // rebuild.
        if (isLike != holder.value) {
            isLike = holder.value;
            needsTabRefresh = true;
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(StringHolder eventHolder) {
        // A posted URL string is handed to the presenter's JD link conversion.
        presenter.transformJdUrl(eventHolder.value);
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(TextHolder textHolder) {
        presenter.reportShare(textHolder.value);
    }

    // =========================================================
    // Fragment lifecycle
    // =========================================================

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        // Registration here pairs with the unregister in onDestroy, so events are delivered for
        // the whole span from attach to destroy.
        EventBus.getDefault().register(this);
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_home, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Read before the views are bound, because the first tab build uses it to decide whether
        // config entry 0 becomes a tab; it defaults to true when nothing is stored.
        isLike = Hawk.get("trade_islike", true);

        // The presenter has to exist before bindViews, which asks it for the tab config
        // synchronously while building the first tabs.
        presenter = new HomePresenter(getHostContext(), this);
        bindViews(view);

        // These loads answer later through the show callbacks below, which update views that
        // bindViews has already looked up.
        presenter.loadAuthorizeUrl();
        presenter.loadTabConfig();
        presenter.loadHotWords();
        presenter.loadRebateConfig();
        // Runs last because it sets padding on layouts that bindViews looks up.
        updatePadding();
    }

    @Override
    protected void onVisibleChanged() {
        super.onVisibleChanged();

        // viewCreated guards against a visibility change that comes before the views and tabConfig
        // exist.
        if (viewCreated && needsTabRefresh) {
            setupTabs();
            needsTabRefresh = false;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Padding is recalculated because the foldable check in updatePadding can give a different
        // result after a configuration change.
        updatePadding();
    }

    // =========================================================
    // Layout helpers
    // =========================================================

    private void updatePadding() {
        // On a foldable display the fold margin goes on both sides of the search and config rows
        // and is added to the tips row's left and right padding. For example, with an extra of
        // 24px and dp(20) giving 60px, the tips row gets left 84 and right 24. Otherwise the
        // padding is reset, so switching back from the foldable layout drops the extra.
        int horizontal = DensityUtils.dp(20);
        int bottom = DensityUtils.dp(30);
        int top = DensityUtils.dp(14);

        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int extra = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            searchLayout.setPadding(extra, 0, extra, 0);
            configLayout.setPadding(extra, 0, extra, 0);
            tipsLayout.setPadding(horizontal + extra, top, extra, bottom);
        } else {
            searchLayout.setPadding(0, 0, 0, 0);
            configLayout.setPadding(0, 0, 0, 0);
            tipsLayout.setPadding(horizontal, top, 0, bottom);
        }
    }

    // =========================================================
    // View init
    // =========================================================

    private void bindViews(View view) {
        searchLayout = view.findViewById(R.id.searchRl);
        configLayout = view.findViewById(R.id.TradeConfigLl);
        tipsLayout = view.findViewById(R.id.HomeTipsLl);
        tipsLayout.setOnClickListener(this);

        view.findViewById(R.id.HomeSreachRl).setOnClickListener(this);
        view.findViewById(R.id.HomeSreachTouchRl).setOnClickListener(this);

        configRecycler = view.findViewById(R.id.TradeConfigRlv);

        tipsText = view.findViewById(R.id.HomeTipsTv);
        // The tips text comes from the static rebate steps held by TradeManager and is read once
        // here.
        tipsText.setText(TradeManager.rebateSteps);

        tabLayout = view.findViewById(R.id.tab_layout);
        viewPager = view.findViewById(R.id.TradeHomeVp);

        // Must run before setupEntranceGrid, because it assigns tabConfig, which the grid reads.
        setupTabsWithListener();

        floatBallImage = view.findViewById(R.id.TradeFloatBallIv);
        floatBallImage.setOnClickListener(this);
        floatBallImage.setVisibility(View.GONE);

        bottomOperateLayout = view.findViewById(R.id.TradeBottomOperateLl);
        bottomOperateLayout.setOnClickListener(this);
        // Hidden until updateBottomBar decides, from the rebate config and the Hawk counters, that
        // it may appear.
        bottomOperateLayout.setVisibility(View.GONE);
        view.findViewById(R.id.TradeBottomOperateCloseIv).setOnClickListener(this);
        view.findViewById(R.id.TradeBottomButtonIv).setOnClickListener(this);

        searchBanner = view.findViewById(R.id.HomeSreachTbv);
        // A placeholder line fills the search box until hot words arrive.
        List<String> initHot = new ArrayList<>();
        initHot.add("搜索商品标题，领取优惠券");
        searchBanner.setDatas(initHot);
        // Stopping the animator shortly after setting the placeholder keeps the single line from
        // rotating; showHotWords restarts it once real words are set.
        searchBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                searchBanner.stopViewAnimator();
            }
        }, 100);

        setupEntranceGrid();

        topBannerLayout = view.findViewById(R.id.TradeTopBannerLl);
        bottomButton = view.findViewById(R.id.TradeBottomButtonIv);

        bottomOperateContent = view.findViewById(R.id.TradeBottomOperateContentIv);
        bottomOperateContent.setSelected(true);

        specialSaleView = view.findViewById(R.id.TradeSaleSsv);

        lotteryTv = view.findViewById(R.id.TradeHomeLotteryTv);

        lotteryLayout = view.findViewById(R.id.TradeHomeLotteryRl);
        lotteryLayout.setOnClickListener(this);
    }

    // =========================================================
    // Tabs
    // =========================================================

    private void setupTabs() {
        // Rebuilds the tabs after the like preference changed: old tabs are removed, and a fresh
        // fragment list and adapter replace the old ones. Unlike the first build it adds no
        // selection listener, since the one added in setupTabsWithListener stays on the TabLayout,
        // and it leaves the offscreen limit as set then.
        tabLayout.removeAllTabs();

        tabFragments = new ArrayList<>();
        // Uses the config last stored by setupTabsWithListener or showTabConfig.
        List<TabConfigValueBean> cfgList = tabConfig.getCfg_list();

        ArrayList<String> tabNames = buildTabNames(cfgList);
        // The tab names use the same start rule, so names and fragments line up. For example, four
        // entries with isLike false give three tabs, for entries 1 to 3.
        int start = isLike ? 0 : 1;

        for (int i = start; i < cfgList.size(); i++) {
            TradeHomeListFragment fragment = TradeHomeListFragment.newInstance();
            fragment.setChannelLabel(cfgList.get(i).getLabel());
            fragment.setChannelValue(cfgList.get(i).getValue());
            fragment.setTabType("shop_tb");

            // Only config entry 0, which is a tab only when isLike is true, gets the header view
            // and has paging turned on.
            if (i == 0 && isLike) {
                fragment.setHeaderView(headerLayout);
                fragment.setHasMore(true);
            } else {
                fragment.setHasMore(false);
            }

            tabFragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab().setText(cfgList.get(i).getLabel()));
        }

        // Built on the child fragment manager, so the tab fragments belong to this fragment.
        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.setData(tabNames, tabFragments);
        pagerAdapter.notifyDataSetChanged();

        viewPager.setAdapter(pagerAdapter);
        // adjustTabWidths posts its work, so it runs after setupWithViewPager below has rebuilt
        // the tab views from the adapter.
        adjustTabWidths(tabLayout);
        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Appends a 6dp strip in the top background color to the top banner area. showRebateConfig
     * uses it when no special-sale strip is shown, including the lottery case.
     */
    private void addTopSpacer() {
        LinearLayout view = new LinearLayout(getContext());
        view.setOrientation(LinearLayout.VERTICAL);
        LinearLayout.LayoutParams params =
                new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(6));
        view.setLayoutParams(params);
        view.setBackgroundColor(getResources().getColor(R.color.trade_top_bg));
        topBannerLayout.addView(view);
    }

    /**
     * First tab build, run from bindViews. It takes the config the presenter returns at this point
     * and builds the same tabs as setupTabs, then also sets the offscreen limit and the tab
     * styling listener.
     */
    private void setupTabsWithListener() {
        tabFragments = new ArrayList<>();

        tabConfig = presenter.getTabConfig();
        List<TabConfigValueBean> cfgList = tabConfig.getCfg_list();

        ArrayList<String> tabNames = buildTabNames(cfgList);
        int start = isLike ? 0 : 1;

        for (int i = start; i < cfgList.size(); i++) {
            TradeHomeListFragment fragment = TradeHomeListFragment.newInstance();

            fragment.setChannelLabel(cfgList.get(i).getLabel());
            fragment.setChannelValue(cfgList.get(i).getValue());
            fragment.setTabType("shop_tb");

            if (i == 0 && isLike) {
                fragment.setHeaderView(headerLayout);
                fragment.setHasMore(true);
            } else {
                fragment.setHasMore(false);
            }

            tabFragments.add(fragment);
            tabLayout.addTab(tabLayout.newTab().setText(cfgList.get(i).getLabel()));
        }

        pagerAdapter = new MyFragmentPagerAdapter(getChildFragmentManager());
        pagerAdapter.setData(tabNames, tabFragments);

        // An offscreen limit equal to the number of config entries keeps every tab page alive on
        // both sides of the current one, so pages are not recreated while swiping.
        viewPager.setOffscreenPageLimit(cfgList.size());
        viewPager.setAdapter(pagerAdapter);

        adjustTabWidths(tabLayout);

        // Selected tabs get 15sp bold text in the main color, and unselected ones get 13sp regular
        // text. The custom layout is set on first use, and its text view must carry the android
        // text1 id or findViewById returns null.
        tabLayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_trade_tab_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.trade_main_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
                textView.setTypeface(Typeface.DEFAULT_BOLD);

                // Each selection logs the tab's text as the category page label.
                Analytics.onEventLabel(
                        getContext(),
                        "showCategoryPage_SQ",
                        String.valueOf(tab.getText())
                );
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
                if (tab.getCustomView() == null) {
                    tab.setCustomView(R.layout.item_trade_tab_text);
                }
                TextView textView = tab.getCustomView().findViewById(android.R.id.text1);
                textView.setTextColor(getResources().getColor(R.color.trade_text_color));
                textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
                textView.setTypeface(Typeface.DEFAULT);
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
            }
        });

        tabLayout.setupWithViewPager(viewPager);
    }

    /**
     * Applies the same start rule as the tab loops, so entry 0's label is left out when isLike is
     * false; for example, labels A, B, C give [A, B, C] or [B, C].
     */
    private ArrayList<String> buildTabNames(List<TabConfigValueBean> cfgList) {
        int valueSize = cfgList.size();
        ArrayList<String> tabNames = new ArrayList<>();
        int start = isLike ? 0 : 1;

        for (int i = start; i < valueSize; i++) {
            tabNames.add(cfgList.get(i).getLabel());
        }

        return tabNames;
    }

    /**
     * Only words with highlight equal to 1 are kept, each with the search prompt prefix. A null or
     * empty input, or no highlighted word, gives an empty list, which showHotWords treats as
     * nothing to show.
     */
    private List<String> buildHotWordTexts(List<HotWordBean> hotWordBeans) {
        List<String> list = new ArrayList<>();
        if (hotWordBeans != null && hotWordBeans.size() > 0) {
            for (HotWordBean hotWordBean : hotWordBeans) {
                if (hotWordBean.getHighlight() == 1) {
                    list.add("大家都在搜：" + hotWordBean.getWord());
                }
            }
        }
        return list;
    }

    // =========================================================
    // Config grid / operation banner
    // =========================================================

    private void scrollToTop() {
    }

    private void setupEntranceGrid() {
        // Relies on tabConfig already being set by setupTabsWithListener.
        List<EntranceConfigBean> newArg = tabConfig.getEntrance_config();
        // At most 5 columns. With 7 entries you get 5 on the first row and 2 on the next. An empty
        // list still gets one column, since GridLayoutManager needs at least one.
        int spanCount = Math.max(1, newArg.size());
        if (spanCount > 5) {
            spanCount = 5;
        }

        GridLayoutManager rlvHomeTabLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        configRecycler.setLayoutManager(rlvHomeTabLayoutManager);

        // The adapter starts with this list; showTabConfig later replaces it through setConfigs.
        configAdapter = new TradeTabConfigAdapter(getHostContext(), newArg);
        configRecycler.setAdapter(configAdapter);

        configAdapter.setOnItemClickListener(new TradeTabConfigAdapter.OnItemClickListener() {
            @Override
            public void onItemClick(int position, EntranceConfigBean bean) {
                // The entry's value code picks the destination, and each branch logs an analytics
                // label first. A code with no branch does nothing. Only the code 11 launch is
                // wrapped, so a failure to open that screen is swallowed while failures in the
                // other branches propagate.
                int value = bean.getValue();

                if (value == 0) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "淘宝");
                    TradeShopGoodsActivity.start(getContext(), "shop_tb", bean.getInner_param(), bean.getName());
                } else if (value == 1) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "京东");
                    TradeShopGoodsActivity.start(getContext(), "shop_jd", bean.getInner_param(), bean.getName());
                } else if (value == 11) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "饿了么");
                    try {
                        TradeElemeActivity.start(getContext());
                    } catch (Exception ignored) {
                    }
                } else if (value == 3) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "拼多多");
                    TradeShopGoodsActivity.start(getContext(), "shop_pdd", bean.getInner_param(), bean.getName());
                } else if (value == 4) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "美团外卖");
                    TradeMeituanActivity.start(getContext(), bean.getIcon());
                } else if (value == 5) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", "唯品会返现");
                    // Code 5 passes an empty inner parameter instead of the entry's own.
                    TradeShopGoodsActivity.start(getContext(), "shop_vop", "", bean.getName());
                } else if (value == 6) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", bean.getName());
                    TradeShopGoodsActivity.start(getContext(), "shop_tb_tg", bean.getInner_param(), bean.getName());
                } else if (value == 7) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", bean.getName());
                    TradeShopGoodsActivity.start(getContext(), "shop_suning", bean.getInner_param(), bean.getName());
                } else if (value == 12) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", bean.getName());
                    // Code 12 ignores the entry's parameters and opens the promotion screen with a
                    // fixed title.
                    TradePromotionActivity.start(getHostContext(), "打车券免费领", 0);
                } else if (value == 100) {
                    Analytics.onEventLabel(getContext(), "shoppingMall_SQ", bean.getName());
                    // Code 100 treats the entry's inner parameter as the page address for the web
                    // view.
                    TradeWebViewActivity.launch(getHostContext(), bean.getInner_param(), bean.getName());
                }
            }
        });
    }

    private void setupTopBanner(NetRebateConfigBean bean) {
        // Cleared first so that, on any early return, showRebateConfig sees null and adds no
        // banner view.
        topBanner = null;

        if (bean == null ||
                bean.getData() == null ||
                bean.getData().getOperation_banner() == null ||
                bean.getData().getOperation_banner().getBanner_list() == null) {
            return;
        }

        List<BannerListBean> banners = bean.getData().getOperation_banner().getBanner_list();
        if (banners == null || banners.size() <= 0) {
            return;
        }

        // Inflated without a parent, so the banner gets its size set explicitly below.
        View view = LayoutInflater.from(getContext()).inflate(R.layout.trade_include_banner, null);
        topBanner = view.findViewById(R.id.TradeTopBanner);
        topBanner.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, DensityUtils.dp(110)));
        topBanner.setPadding(DensityUtils.dp(13), DensityUtils.dp(5), DensityUtils.dp(13), DensityUtils.dp(12));

        bannerUrls = new ArrayList<>();
        for (BannerListBean bannerListBean : banners) {
            bannerUrls.add(bannerListBean.getImage());
        }

        topBanner.setImageLoader(new RoundGlideImageLoader());
        topBanner.setImages(bannerUrls);
        // Auto-scroll delay in milliseconds between banner pages.
        topBanner.setDelayTime(3000);
        topBanner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                // The click position indexes the same list the image URLs were built from, so
                // position n refers to banner n.
                int linkType = banners.get(position).getLink_type();
                String link = banners.get(position).getLink();
                String title = banners.get(position).getTitle();

                Analytics.onEventLabel(
                        getContext(),
                        "firstPageBanner_SQ",
                        "点击" + banners.get(position).getActivity_name()
                );

                handleBannerLink(linkType, link, title);
            }
        });

        // Rounded-corner clipping uses view outlines, which exist from API 21; older devices get
        // square corners.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
            topBanner.setOutlineProvider(new ViewOutlineProvider() {
                @Override
                public void getOutline(View view, Outline outline) {
                    outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), 12);
                }
            });
            topBanner.setClipToOutline(true);
        }
        topBanner.start();
    }

    /**
     * Routes a link by its type code. Banners, the popup, the bottom bar button and the lottery
     * entry all come through here, and the popup click listener calls it from outside this class.
     * A null link becomes empty. Codes 100 and 3 both open the web view, codes 1, 5 and 7 hand the
     * link to the presenter, and unknown codes do nothing. Any exception while starting a screen
     * is swallowed.
     */
    final void handleBannerLink(int linkType, String link, String title) {
        if (link == null) {
            link = "";
        }

        try {
            if (linkType == 100) {
                TradeWebViewActivity.launch(getHostContext(), link, title);
            } else if (linkType == 0) {
                TradeManager.openItemWithRebate(link, getActivity());
            } else if (linkType == 1) {
                presenter.transformJdUrl(link);
            } else if (linkType == 3) {
                TradeWebViewActivity.launch(getHostContext(), link, title);
            } else if (linkType == 5) {
                presenter.transformVopGoods(link);
            } else if (linkType == 4) {
                TradeMeituanActivity.start(getContext(), "");
            } else if (linkType == 7) {
                presenter.transformJdUrlWithPosition(link);
            } else if (linkType == 11) {
                TradeElemeActivity.start(getContext());
            } else if (linkType == 8) {
                TradePlayerViewActivity.start(getContext(), link);
                // Disables the activity transition so the player screen appears without animation.
                getActivity().overridePendingTransition(0, 0);
            } else if (linkType == 10) {
                JoinLuckyDrawActivity.start(getContext());
            }
        } catch (Exception ignored) {
        }
    }

    // =========================================================
    // Popup / bottom bar
    // =========================================================

    private void showHomePopup(final NetRebateConfigBean bean) {
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                // Once a popup bitmap has been shown, this static flag is true, so no further
                // popup is attempted while it stays set.
                if (TradeHomeActivity.isFirstLaunch) {
                    return;
                }

                try {
                    if (bean == null
                            || bean.getData() == null
                            || bean.getData().getHome_pop() == null) {
                        return;
                    }

                    HomePopBean data = bean.getData().getHome_pop();
                    int dayCount = data.getDay_count();
                    int totalCount = data.getTotal_count();
                    String activityName = data.getActivity_name();
                    String today = TradeDateUtils.getToday();

                    String dayKey = "tradeHomeDlg" + today + activityName;
                    // A missing counter reads as 1, meaning the first show. With day_count 2 the
                    // popup may show when the stored day count is 1 or 2, and is skipped once it
                    // reaches 3; the lifetime total works the same way against total_count.
                    int dayNum = Hawk.get(dayKey, 1);

                    String totalKey = "tradeHomeDlg" + activityName;
                    int totalNum = Hawk.get(totalKey, 1);

                    if (dayNum > dayCount || totalNum > totalCount) {
                        return;
                    }

                    // Passes the next counter values; BitmapPopupTarget stores them only when the
                    // image has loaded and the dialog is about to show.
                    showPopupImage(
                            activityName,
                            today,
                            dayNum + 1,
                            totalNum + 1,
                            data.getImage(),
                            data.getLink(),
                            data.getTitle(),
                            data.getLink_type()
                    );
                } catch (Exception ignored) {
                }
            }
        }, 100);
    }

    /**
     * Builds a bitmap request for the popup image and hands the result to a BitmapPopupTarget that
     * carries everything the dialog and its click handler need.
     */
    private void showPopupImage(
            String activityName,
            String today,
            int nextDayNum,
            int nextTotalNum,
            String image,
            String link,
            String title,
            int linkType
    ) {
        // Glide.with(this) ties the request to this fragment's lifecycle, so a load still running
        // when the fragment is destroyed is cleared and never reaches the target.
        RequestBuilder<Bitmap> requestBuilder = Glide.with(this).asBitmap();
        // Rounds all corners with radius 12 and margin 0 before the bitmap reaches the target.
        requestBuilder.apply(RequestOptions.bitmapTransform(
                new RoundedCornersTransformation(12, 0, RoundedCornersTransformation.CornerType.ALL)));
        requestBuilder.load(image);
        requestBuilder.into(new BitmapPopupTarget(this, today, activityName, nextDayNum, nextTotalNum, linkType, link, title));
    }

    private void updateBottomBar() {
        // Hidden first so that every early return leaves the bar hidden.
        bottomOperateLayout.setVisibility(View.GONE);

        if (bottomBarBean == null) {
            return;
        }

        // The caps come from the current bar data: day_count applies per date and total_count
        // across all dates.
        int dayCount = bottomBarBean.getDay_count();
        int totalCount = bottomBarBean.getTotal_count();
        String activityName = bottomBarBean.getActivity_name();
        String today = TradeDateUtils.getToday();

        String dayKey = "BottomOperateBar" + today + activityName;
        // Same counter scheme as the popup but with its own prefix. In this class these counters
        // only grow when the close button is tapped, so the caps count dismissals, not
        // appearances.
        int dayNum = Hawk.get(dayKey, 1);

        String totalKey = "BottomOperateBar" + activityName;
        int totalNum = Hawk.get(totalKey, 1);

        if (dayNum > dayCount || totalNum > totalCount) {
            return;
        }

        if (bottomBarBean == null || bottomBarBean.getIntro().equals("")) {
            return;
        }

        bottomOperateLayout.setVisibility(View.VISIBLE);

        String buttonText = bottomBarBean.getButton_text();
        // An empty button text hides only the button; the bar itself stays.
        if ("".equals(buttonText)) {
            bottomButton.setVisibility(View.GONE);
        } else {
            bottomButton.setVisibility(View.VISIBLE);
            bottomButton.setText(buttonText);
        }

        bottomOperateContent.setText(bottomBarBean.getIntro());

        if (!blackBarShown) {
            blackBarShown = true;
            Analytics.onEventLabel(getContext(), "firstPageBlackBar_SQ", "显示");
        }
    }

    // =========================================================
    // Presenter callbacks
    // =========================================================

    @Override
    public void showTabConfig(TabConfigBean newArg) {
        // Stores the new config, which setupTabs uses on the next rebuild; the current tabs are
        // not rebuilt here.
        tabConfig = newArg;

        // Same 1 to 5 column clamp as setupEntranceGrid; for example, 3 entries give 3 columns and
        // 8 entries give 5.
        int spanCount = Math.max(1, newArg.getEntrance_config().size());
        if (spanCount > 5) {
            spanCount = 5;
        }

        GridLayoutManager rlvHomeTabLayoutManager = new GridLayoutManager(getActivity(), spanCount);
        configRecycler.setLayoutManager(rlvHomeTabLayoutManager);
        configAdapter.setConfigs(newArg.getEntrance_config());
    }

    @Override
    public void showHotWords(List<HotWordBean> newArg) {
        // When no word is highlighted nothing changes, so the placeholder stays in place.
        if (buildHotWordTexts(newArg).size() > 0) {
            searchBanner.setDatas(buildHotWordTexts(newArg));
            searchBanner.postDelayed(new Runnable() {
                @Override
                public void run() {
                    // Restarts the rotation that bindViews stopped for the placeholder.
                    searchBanner.startViewAnimator();
                }
            }, 200);
        }
    }

    @Override
    public void showHotWordAction(String link, String title, int type) {
        // Only types 1, 5 and 7 open anything; other types are ignored.
        if (type == 1) {
            KeplerHelper.openKeplerUrl(link);
        } else if (type == 5) {
            VipshopHelper.openVipshop(getContext(), link, title);
        } else if (type == 7) {
            TradeWebViewActivity.launch(getContext(), link, "商品详情");
        }
    }

    @Override
    public void showRebateConfig(NetRebateConfigBean bean) {
        // isInactive comes from the base class; when it is true the whole config is dropped,
        // including the bottom bar data.
        if (isInactive()) {
            return;
        }

        // The popup is scheduled regardless of which top area is chosen below.
        showHomePopup(bean);

        // A lottery entrance with an activity name takes the top area. The banner and special-sale
        // strip are then not built, and a spacer is added to the banner area.
        if (bean != null
                && bean.getData() != null
                && bean.getData().getDaily_lottery_entrance() != null
                && bean.getData().getDaily_lottery_entrance().getActivity_name() != null) {

            DailyLotteryBean dailyLotteryBean = bean.getData().getDaily_lottery_entrance();

            // The prize line is only replaced when a non-empty prize is given; otherwise the
            // layout's own text stays.
            if (dailyLotteryBean.getToday_prize() != null && !dailyLotteryBean.getToday_prize().isEmpty()) {
                lotteryPrize = dailyLotteryBean.getToday_prize();
                lotteryTv.setText("今日大奖：" + lotteryPrize);
            }

            lotteryLayout.setVisibility(View.VISIBLE);
            addTopSpacer();
        } else {
            setupTopBanner(bean);

            if (topBanner != null) {
                Analytics.onEventLabel(getContext(), "firstPageBanner_SQ", "曝光");
                // Old views are cleared so that a later config replaces the previous banner
                // instead of stacking another one.
                topBannerLayout.removeAllViews();
                topBannerLayout.addView(topBanner);
            }

            // The special-sale strip needs at least three items; with fewer, or with any level
            // missing, a spacer is added instead.
            if (bean != null
                    && bean.getData() != null
                    && bean.getData().getPromotion_entrance() != null
                    && bean.getData().getPromotion_entrance().getParams() != null
                    && bean.getData().getPromotion_entrance().getParams().getGoods_data() != null
                    && bean.getData().getPromotion_entrance().getParams().getGoods_data().getItem_list() != null
                    && bean.getData().getPromotion_entrance().getParams().getGoods_data().getItem_list().size() >= 3) {

                specialSaleView.setVisibility(View.VISIBLE);
                try {
                    specialSaleView.setData(
                            bean.getData().getPromotion_entrance().getParams().getGoods_data().getItem_list(),
                            bean.getData().getPromotion_entrance().getParams().getTop_tip(),
                            bean.getData().getPromotion_entrance().getParams().getTip_link()
                    );
                } catch (Exception ignored) {
                }
            } else {
                addTopSpacer();
            }
        }

        // A config without bottom bar data keeps the bar data from an earlier call; the bar is
        // re-evaluated either way.
        if (bean != null
                && bean.getData() != null
                && bean.getData().getBottom_bar() != null) {
            bottomBarBean = bean.getData().getBottom_bar();
        }

        updateBottomBar();
    }

    @Override
    public void onClick(View view) {
        int id = view.getId();

        if (id == R.id.HomeSreachTouchRl) {
            Analytics.onEventLabel(getContext(), "clickSearchBox_SQ", "点击省钱小程序首页搜索框");
            // The search screen opens with empty initial arguments.
            TradeSrearchActivity.start(getContext(), "", "");
            return;
        }

        if (id == R.id.TradeGoTopIv) {
            scrollToTop();
            return;
        }

        if (id == R.id.HomeReloadTv) {
            // 重新加载点击不做处理
            return;
        }

        if (id == R.id.HomeTipsLl) {
            Analytics.onEventLabel(getContext(), "clickCourse", "点击领券教程模块");
            TradeWebViewActivity.launch(getContext(), TradeManager.strategyUrl, "领券教程");
        } else if (id == R.id.TradeMineOrderRl) {
            Analytics.onEventLabel(getContext(), "clickMyCashBackOrder_SQ", "点击我的返现订单_省钱");
            TradeMyOrderActivity.start(getContext());
        } else if (id == R.id.TradeBottomButtonIv) {
            Analytics.onEventLabel(getContext(), "firstPageBlackBar_SQ", "点击");
            if (bottomBarBean != null) {
                String link = "";
                if (bottomBarBean.getLink() != null) {
                    link = bottomBarBean.getLink();
                }
                handleBannerLink(bottomBarBean.getLink_type(), link, bottomBarBean.getTitle());
            }
        } else if (id == R.id.TradeBottomOperateCloseIv) {
            Analytics.onEventLabel(getContext(), "firstPageBlackBar_SQ", "关闭");
            bottomOperateLayout.setVisibility(View.GONE);

            // Each close adds one to both the lifetime key (prefix plus activity name) and today's
            // key (prefix, date, activity name), each from its own stored value with 1 as default.
            // For example, a first close today moves both from 1 to 2, so with day_count 1 the bar
            // stays hidden for the rest of the day.
            String activityName = bottomBarBean.getActivity_name();

            int dayNum = Hawk.get("BottomOperateBar" + activityName, 1);
            String today = TradeDateUtils.getToday();

            int totalNum = Hawk.get("BottomOperateBar" + today + activityName, 1);

            Hawk.put("BottomOperateBar" + activityName, dayNum + 1);
            Hawk.put("BottomOperateBar" + today + activityName, totalNum + 1);
        } else if (id == R.id.TradeHomeLotteryRl) {
            // 抽奖入口
            handleBannerLink(10, "", "");
        }
    }

    // =========================================================
    // Misc
    // =========================================================

    @Override
    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        // Activity results are forwarded to the auth SDK's CallbackContext.
        CallbackContext.onActivityResult(requestCode, resultCode, data);
    }

    public void adjustTabWidths(TabLayout tabLayout) {
        // Posted so that the tab views exist and have been laid out before their widths are
        // changed.
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    // The first child of the TabLayout is taken as the strip that holds one view
                    // per tab.
                    LinearLayout tabStrip = (LinearLayout) tabLayout.getChildAt(0);
                    int extraDp = DensityUtils.dp(6);
                    int marginPx = DensityUtils.dp(4);

                    for (int i = 0; i < tabStrip.getChildCount(); i++) {
                        View tabView = tabStrip.getChildAt(i);

                        // The text view is read through reflection from the tab view's private
                        // mTextView field. If that field is missing, the exception is printed and
                        // the remaining tabs keep their default width.
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);
                        TextView textView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        // A text view not yet laid out reports width 0, so it is measured with
                        // unspecified specs (a measure spec of 0) to get its natural width.
                        int textWidth = textView.getWidth();
                        if (textWidth == 0) {
                            textView.measure(0, 0);
                            textWidth = textView.getMeasuredWidth();
                        }

                        LinearLayout.LayoutParams layoutParams = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Each tab becomes its text width plus dp(6), with dp(4) margins on both
                        // sides, all used as pixels; for example, 84px of text at density 3 gives
                        // a 102px tab with 12px margins.
                        layoutParams.width = textWidth + extraDp;
                        layoutParams.leftMargin = marginPx;
                        layoutParams.rightMargin = marginPx;

                        tabView.setLayoutParams(layoutParams);
                        tabView.invalidate();
                    }
                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }
}
