/*
 * Hosts the order list screen. start() launches it with FLAG_ACTIVITY_NEW_TASK so that a
 * non-activity Context can open it, and onCreate sets a title with a back button and shows the
 * tabbed TradeMyOrderGroupFragment.
 */
package com.fennovo.tradesdk.module.myorder;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeMyOrderActivity extends TradeSappBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeMyOrderActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("我的订单", true);
        startFragment(TradeMyOrderGroupFragment.newInstance());
    }
}
