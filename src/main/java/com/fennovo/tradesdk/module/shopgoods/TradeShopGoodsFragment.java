/*
 * Shows a goods list for one shop type, reusing the inherited home-list fragment and restyling its
 * header by tabType. onViewCreated binds views in initViews, then builds the header through
 * addHeader, which calls applyShopStyle after the superclass header, and then sets padding. That
 * order matters because the styling code uses the fields bound in initViews. Clicks on the search
 * area and the rule label log an analytics event chosen by tabType, then open a search screen or a
 * rules web page, and padding is recomputed on each configuration change.
 */
package com.fennovo.tradesdk.module.shopgoods;

import android.content.res.Configuration;
import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.google.android.material.appbar.AppBarLayout;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.module.homelist.TradeHomeListFragment;
import com.fennovo.tradesdk.module.search.TradeSrearchActivity;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;
import com.fennovo.tradesdk.utils.TradeManager;
import com.superluo.textbannerlibrary.TextBannerView;

import java.util.ArrayList;
import java.util.List;

public class TradeShopGoodsFragment extends TradeHomeListFragment {

    private RelativeLayout shopGoodsLayout, listTipLayout;
    private TextBannerView tipBanner;
    private TextView tip1Text, tip2Text, searchBtnText, bottomTipText, ruleText;
    private LinearLayout topLayout;
    private ImageView jdIcon;
    private AppBarLayout appBar;

    /**
     * Reads the per-user TabConfigBean that Hawk stores under "TabConfigLocal" followed by the
     * user id, and returns true at the first platform_config entry equal to 1. A missing bean, a
     * null list or an empty list all give false; for example [0, 1] gives true and [0, 2] gives
     * false.
     */
    private boolean isPlatformConfigEnabled() {
        TabConfigBean localConfig = (TabConfigBean) Hawk.get("TabConfigLocal" + UserSession.getUserId());
        if (localConfig != null) {
            List<Integer> platformConfig = localConfig.getPlatform_config();
            if (platformConfig != null && platformConfig.size() > 0) {
                for (Integer config : platformConfig) {
                    if (config == 1) {
                        return true;
                    }
                }
            }
        }
        return false;
    }

    public static TradeShopGoodsFragment newInstance() {
        return new TradeShopGoodsFragment();
    }

    /**
     * Styles the header for the current tabType, and each branch sets its own colour, texts and
     * drawables. A type that matches no branch keeps the layout's defaults and gets an empty tip
     * list. "shop_tb_tg" only hides the app bar and the list tip row. Every branch that sets a
     * bottom tip reads Hawk's "trade_islike" flag, which counts as true when unset, and shows
     * "精选商品" when the flag is false.
     */
    private void applyShopStyle() {
        List<String> tipDatas = new ArrayList<>();
        if ("shop_tb".equals(tabType)) {
            tipDatas.add("搜索淘宝商品标题，查看返现");
            topLayout.setBackgroundColor(getResources().getColor(R.color.trade_tb_bg_color));
            tip1Text.setText("先领券 再下单");
            tip2Text.setText("最高返50%");
            searchBtnText.setBackgroundResource(R.drawable.bg_tb_btn);
            ruleText.setBackgroundResource(R.drawable.shop_good_rule_tb_bg_sel);
            jdIcon.setVisibility(View.GONE);
            if ((boolean) Hawk.get("trade_islike", true)) {
                bottomTipText.setText("好物推荐");
            } else {
                bottomTipText.setText("精选商品");
            }
        } else if ("shop_jd".equals(tabType)) {
            tipDatas.add("搜索京东商品标题，查看返现");
            topLayout.setBackgroundColor(getResources().getColor(R.color.trade_jd_bg_color));
            jdIcon.setVisibility(View.VISIBLE);
            tip1Text.setText("下单立享高额返现");
            tip2Text.setText("最高返40%");
            searchBtnText.setBackgroundResource(R.drawable.bg_jd_btn);
            ruleText.setBackgroundResource(R.drawable.shop_good_rule_jd_bg_sel);
            if ((boolean) Hawk.get("trade_islike", true)) {
                bottomTipText.setText("精品推荐");
            } else {
                bottomTipText.setText("精选商品");
            }
            // Only the shop_jd branch toggles shopGoodsLayout; every other type keeps the
            // visibility set in the layout.
            if (isPlatformConfigEnabled()) {
                shopGoodsLayout.setVisibility(View.VISIBLE);
            } else {
                shopGoodsLayout.setVisibility(View.GONE);
            }
        } else if ("shop_pdd".equals(tabType)) {
            tipDatas.add("搜索拼多多商品标题，查看返现");
            jdIcon.setVisibility(View.GONE);
            topLayout.setBackgroundColor(getResources().getColor(R.color.trade_pdd_bg_color));
            tip1Text.setText("拼多多返利专区");
            tip2Text.setText("最高返50%");
            searchBtnText.setBackgroundResource(R.drawable.bg_pdd_btn);
            ruleText.setBackgroundResource(R.drawable.shop_good_rule_pdd_bg_sel);
            if ((boolean) Hawk.get("trade_islike", true)) {
                bottomTipText.setText("为你推荐");
            } else {
                bottomTipText.setText("精选商品");
            }
        } else if ("shop_vop".equals(tabType)) {
            tipDatas.add("搜索唯品会商品标题，查看返现");
            jdIcon.setVisibility(View.GONE);
            topLayout.setBackgroundColor(getResources().getColor(R.color.trade_vop_bg_color));
            tip1Text.setText("享VIP折扣还能拿返现");
            tip2Text.setText("最高返30%");
            searchBtnText.setBackgroundResource(R.drawable.bg_pdd_btn);
            ruleText.setBackgroundResource(R.drawable.shop_good_rule_vop_bg_sel);
            if ((boolean) Hawk.get("trade_islike", true)) {
                bottomTipText.setText("爆款推荐");
            } else {
                bottomTipText.setText("精选商品");
            }
        }else if("shop_tb_tg".equals(tabType)){
            appBar.setVisibility(View.GONE);
            listTipLayout.setVisibility(View.GONE);
        }else if("shop_suning".equals(tabType)){
            tipDatas.add("搜索苏宁易购商品链接，查看返现");
            jdIcon.setVisibility(View.GONE);
            topLayout.setBackgroundColor(getResources().getColor(R.color.trade_suning_bg_color));
            tip1Text.setText("苏宁返利专区");
            tip2Text.setText("最高返50%");
            ruleText.setBackgroundResource(R.drawable.shop_good_rule_suning_bg_sel);
            if ((boolean) Hawk.get("trade_islike", true)) {
                bottomTipText.setText("为你推荐");
            } else {
                bottomTipText.setText("精选商品");
            }
        }
        // This runs after the branch for every tab type, unmatched ones included, so the search
        // button ends up hidden whatever background was set above.
        searchBtnText.setVisibility(View.GONE);
        // The list holds at most one tip: each branch adds one except shop_tb_tg, which adds none,
        // as does an unmatched type.
        tipBanner.setDatas(tipDatas);
        // The animator is stopped from a Runnable posted on the banner with a 100 ms delay, after
        // the data has been set, rather than right after setDatas.
        tipBanner.postDelayed(new Runnable() {
            @Override
            public void run() {
                tipBanner.stopViewAnimator();
            }
        }, 100);
    }

    /**
     * Gives the top layout a bottom padding of 13 dp, converted through DensityUtils.dp. On a
     * foldable display the left and right padding equal the sk_fold_margin dimension, and
     * otherwise they are 0. Top padding is always 0, and requireActivity means this must run while
     * the fragment is attached.
     */
    private void updatePadding() {
        int padding = DensityUtils.dp(13);
        if (AppUtils.isFoldableDisplay(requireActivity())) {
            int foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            topLayout.setPadding(foldMargin, 0, foldMargin, padding);
        } else {
            topLayout.setPadding(0, 0, 0, padding);
        }
    }

    /**
     * Calls the superclass first so the inherited views are bound, then binds this layout's views.
     * The fragment itself listens for clicks on the search touch area and the rule label, and
     * onClick tells them apart by id.
     */
    @Override
    public void initViews(View view) {
        super.initViews(view);
        appBar = view.findViewById(R.id.appbar);
        listTipLayout = view.findViewById(R.id.ListTipRl);
        topLayout = view.findViewById(R.id.ShopGoodTopLl);
        jdIcon = view.findViewById(R.id.ShopGoodIconJdIv);
        tip1Text = view.findViewById(R.id.ShopGoodTip1Tv);
        tip2Text = view.findViewById(R.id.ShopGoodTip2Tv);
        searchBtnText = view.findViewById(R.id.ShopGoodSearchBtnTv);
        shopGoodsLayout = view.findViewById(R.id.ShopGoodsRl);
        bottomTipText = view.findViewById(R.id.ShopGoodsBottomTipTv);
        ruleText = view.findViewById(R.id.ShopGoodRuleTv);
        tipBanner = view.findViewById(R.id.ShopGoodsTbv);
        view.findViewById(R.id.ShopGoodsTouchRl).setOnClickListener(this);
        ruleText.setOnClickListener(this);
    }

    /**
     * The inherited header is built first, and the shop styling is then applied on top of it.
     */
    @Override
    public void addHeader() {
        super.addHeader();
        applyShopStyle();
    }

    /**
     * Passes every click to the superclass first, then handles the two ids registered in
     * initViews. A search-area click logs an event only for the five named shop types, so
     * shop_tb_tg and unknown types log nothing, yet every type opens the search screen with
     * tabType. A rule-label click logs by type in the same way and always opens
     * TradeManager.returnUrl titled "返现规则".
     */
    @Override
    public void onClick(View v) {
        super.onClick(v);
        int viewId = v.getId();
        if (viewId == R.id.ShopGoodsTouchRl) {
            if ("shop_tb".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickTBSearchBox_SQ", "点击淘宝省钱页搜索框_省钱");
            } else if ("shop_jd".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickJDSearchBox_SQ", "点击京东省钱页搜索框_省钱");
            } else if ("shop_pdd".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickPDDSearchBox_SQ", "点击拼多多省钱页搜索框_省钱");
            } else if ("shop_vop".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickWPHSearchBox_SQ", "点击唯品会返现页搜索框_省钱");
            }else if("shop_suning".equals(tabType)){
                Analytics.onEventLabel(getContext(), "clickSNYGSearchBox_SQ", "点击苏宁易购省钱页搜索框_省钱");
            }
            TradeSrearchActivity.start(getContext(), "", tabType);
        } else if (viewId == R.id.ShopGoodRuleTv) {
            if ("shop_tb".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickTBRuleCenter_SQ", "点击淘宝省钱页规则中心");
            } else if ("shop_jd".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickJDRuleCenter_SQ", "点击京东省钱页规则中心");
            } else if ("shop_pdd".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickPDDRuleCenter_SQ", "点击拼多多省钱页规则中心");
            } else if ("shop_vop".equals(tabType)) {
                Analytics.onEventLabel(getContext(), "clickWPHRuleCenter_SQ", "点击唯品会返现页规则中心");
            }else if("shop_suning".equals(tabType)){
                Analytics.onEventLabel(getContext(), "clickSNYGRuleCenter_SQ", "点击苏宁易购省钱页规则中心");
            }
            TradeWebViewActivity.launch(getContext(), TradeManager.returnUrl, "返现规则");
        }
    }

    /**
     * Side padding depends on whether the display is foldable, so it is recomputed whenever the
     * configuration changes.
     */
    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        updatePadding();
    }

    /**
     * Inflates without attaching to the container, because the fragment framework adds the
     * returned view itself.
     */
    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_shopgoods, container, false);
    }

    /**
     * initViews must come first because it binds the fields that applyShopStyle (through
     * addHeader) and updatePadding use. Calling either before it would throw a
     * NullPointerException.
     */
    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        initViews(view);
        addHeader();
        updatePadding();
    }
}
