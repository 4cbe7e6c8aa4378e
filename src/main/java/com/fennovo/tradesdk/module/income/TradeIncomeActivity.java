/*
 * Opens the cash-withdrawal total screen. start() launches this activity from any context, and
 * onCreate sets a back-enabled title and hosts a new TradeIncomeFragment, which does all the
 * loading and display.
 */
package com.fennovo.tradesdk.module.income;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeIncomeActivity extends TradeSappBaseActivity {
    public static void start(Context context) {
        Intent intent = new Intent(context, TradeIncomeActivity.class);
        // NEW_TASK lets start() be called with a context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setTitleWithBack("累计提现",true);
        startFragment(TradeIncomeFragment.newInstance());
    }
}
