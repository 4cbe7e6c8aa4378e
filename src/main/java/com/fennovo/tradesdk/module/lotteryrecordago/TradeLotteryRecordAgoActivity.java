/*
 * Opens the past lottery records screen. start launches this activity in a new task. onCreate sets
 * a back-enabled title and hosts a new TradeLotteryRecordAgoFragment, which does all the loading
 * and display.
 */
package com.fennovo.tradesdk.module.lotteryrecordago;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeLotteryRecordAgoActivity extends TradeSappBaseActivity {

    TradeLotteryRecordAgoFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeLotteryRecordAgoActivity.class);
        // NEW_TASK lets start be called with a Context that is not an activity.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setTitleWithBack("往期抽奖", true);

        fragment = TradeLotteryRecordAgoFragment.newInstance();
        startFragment(fragment);
    }
}
