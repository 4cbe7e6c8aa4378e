/*
 * Opens the "我的VIP" screen. It sets a back-enabled title, paints both the app bar and the status
 * bar with the same trade_vip_top_bg colour, and hosts a new TradeMyVipFragment.
 */
package com.fennovo.tradesdk.module.myvip;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.core.content.ContextCompat;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeMyVipActivity extends TradeSappBaseActivity {

    /**
     * No flags are added, so the caller should pass an Activity context; Android rejects starting
     * an activity from a non-Activity context without FLAG_ACTIVITY_NEW_TASK.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, TradeMyVipActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("我的VIP",true);
        appBarLayout.setBackgroundColor(ContextCompat.getColor(getBaseContext(), com.fennovo.tradesdk.R.color.trade_vip_top_bg));
        setStatusBarColor(ContextCompat.getColor(this, com.fennovo.tradesdk.R.color.trade_vip_top_bg));
        startFragment(TradeMyVipFragment.newInstance());
    }
}
