/*
 * Hosts the search fragment, passing the launch intent's searchKey and platform extras through
 * setSearchArgs before the fragment is shown. The back key and the toolbar home button both ask
 * the fragment canGoBack. In the results state they clear the search instead of leaving the
 * screen. A new intent to a running instance builds a fresh fragment from the new extras and
 * points searchFragment at it.
 */
package com.fennovo.tradesdk.module.search;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.KeyEvent;
import android.view.MenuItem;

import com.facebook.drawee.backends.pipeline.Fresco;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeSrearchActivity extends TradeSappBaseActivity {
    TradeSearchV2Fragment searchFragment;

    /**
     * Returns null when the extra is absent.
     */
    private String getPlatform(){
        return getIntent().getStringExtra("platform");
    }

    private String getSearchKey(){
        return getIntent().getStringExtra("searchKey");
    }


    /**
     * The extras "searchKey" and "platform" are read back by getSearchKey, getPlatform and
     * onNewIntent.
     */
    public static void start(Context c, String keyword, String platform) {
        Intent intent = new Intent(c, TradeSrearchActivity.class);
        intent.putExtra("searchKey", keyword);
        intent.putExtra("platform", platform);
        c.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("省钱优惠券", true);
        // Fresco is initialized on every onCreate, before the fragment is created and started.
        Fresco.initialize(this);
        searchFragment = TradeSearchV2Fragment.newInstance();
        // The arguments must be set before startFragment, so that the fragment's onViewCreated
        // sees them.
        searchFragment.setSearchArgs(getSearchKey(), getPlatform());
        startFragment(searchFragment);
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
       if (keyCode == KeyEvent.KEYCODE_BACK){
           Analytics.onEventLabel(this, "clickBackBtn_SQ", "点击返回按钮-物理返回");

           //搜索标签页的时候 直接返回 否则返回到搜索首页
           if (!searchFragment.canGoBack()){
               // Returning false without calling super keeps this press from reaching the default
               // back handling, so it only resets the search.
               searchFragment.clearSearch();
               return false;
           }
       }

        return super.onKeyDown(keyCode, event);
    }


    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Replacing the field means later back checks ask the new fragment.
        searchFragment = TradeSearchV2Fragment.newInstance();
        searchFragment.setSearchArgs(intent.getStringExtra("searchKey"), intent.getStringExtra("platform"));
        startFragment(searchFragment);
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {

        switch (item.getItemId()) {
            case android.R.id.home:
                Analytics.onEventLabel(this,"clickBackBtn_SQ","点击返回按钮-左上角");

                //搜索标签页的时候 直接返回 否则返回到搜索首页
                if (!searchFragment.canGoBack()){
                    // Returning false without calling super keeps the home press on this screen
                    // after resetting the search.
                    searchFragment.clearSearch();
                    return false;
                }
                break;
        }
        return super.onOptionsItemSelected(item);
    }


}
