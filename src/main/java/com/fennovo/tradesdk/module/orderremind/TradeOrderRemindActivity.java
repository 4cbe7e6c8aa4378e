/*
 * Opens a titled screen that hosts TradeOrderRemindFragment, with a static start helper for
 * callers.
 */
package com.fennovo.tradesdk.module.orderremind;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeOrderRemindActivity extends TradeSappBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeOrderRemindActivity.class);
        // NEW_TASK allows start to be called with a non-Activity context such as the application
        // context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("返现到账提醒", true);

        startFragment(TradeOrderRemindFragment.newInstance());
    }
}
