/*
 * Opens a screen that hosts one shop-goods fragment set up from three intent extras. start() puts
 * shopType, tabId and tabTitle into the Intent. onCreate reads them back through the private
 * getters, passes the title to setTitleWithBack, and hands the values to a new fragment before
 * attaching it.
 */
package com.fennovo.tradesdk.module.shopgoods;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeShopGoodsActivity extends TradeSappBaseActivity {

    //淘宝：shop_tb ;京东：shop_jd;拼多多：shop_pdd ;唯品会：shop_vop;苏宁：shop_suning
    private String getShopType() {
        return getIntent().getStringExtra("shopType");
    }
    private String getTabId() {
        return getIntent().getStringExtra("tabId");
    }
    private String getTabTitle() {
        return getIntent().getStringExtra("tabTitle");
    }
    TradeShopGoodsFragment shopFragment;

    /**
     * The extra keys written here must match the keys the getters read, or onCreate gets null for
     * that value.
     */
    public static void start(Context activity, String shopType, String tabId, String title) {
        Intent intent = new Intent(activity, TradeShopGoodsActivity.class);
        intent.putExtra("shopType", shopType);
        intent.putExtra("tabId", tabId);
        intent.putExtra("tabTitle", title);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        // The shop type extra becomes the fragment's tab type.
        String shopType = getShopType();
        String tabTitle = getTabTitle();
        setTitleWithBack(tabTitle, true);
        // The fragment is set up before startFragment because its header styling reads tabType
        // once its view is created.
        shopFragment = TradeShopGoodsFragment.newInstance();
        shopFragment.setTabType(shopType);
        shopFragment.setChannelValue(getTabId());
        shopFragment.setSourceName(tabTitle);
        startFragment(shopFragment);
    }
}
