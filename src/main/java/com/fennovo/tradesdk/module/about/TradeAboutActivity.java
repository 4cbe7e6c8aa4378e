/*
 * Hosts the trade about screen. launch can start it from any Context because it adds
 * FLAG_ACTIVITY_NEW_TASK. onCreate adds TradeAboutFragment and picks a white or default style from
 * TradeManager.isAccompany. The overridden about callbacks either log a share event or return to
 * TradeHomeActivity.
 */
package com.fennovo.tradesdk.module.about;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;

import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.tradesdk.param.IntHolder;
import com.fennovo.tradesdk.utils.TradeManager;

import org.greenrobot.eventbus.EventBus;

public class TradeAboutActivity extends TradeSappBaseActivity {
    public static void launch(Context context) {
        Intent intent = new Intent(context, TradeAboutActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        activity = this;
        setTitleWithBack("",true);
        startFragment(TradeAboutFragment.newInstance());

        if (TradeManager.isAccompany) {
            setStatusBarColor(Color.WHITE);
            applyWhiteBackground();
        } else {
            applyDefaultStyle();
        }
    }

    @Override
    public void onAboutClick() {

    }

    @Override
    public void onAboutShare() {
        super.onAboutShare();

        Analytics.onEventLabel(this,"clickAboutTransmit","省钱优惠券");
    }

    @Override
    public void onSappHome() {
        // EventBus subscribers receive IntHolder(0) before the home screen is started.
        EventBus.getDefault().post(new IntHolder(0));
        Intent i = new Intent(getApplicationContext(), TradeHomeActivity.class);
        i.putExtra("startInApp", true);
        // CLEAR_TOP with SINGLE_TOP reuses a running TradeHomeActivity and drops the activities
        // above it, instead of stacking a new copy.
        i.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(i);
    }

}
