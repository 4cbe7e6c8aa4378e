/*
 * Full-screen host for TradePlayerViewFragment. start puts the video URL in the "showUrl" extra,
 * and onCreate passes it to the fragment after making the status bar black with light icons and
 * hiding the app bar. finish turns off the exit animation, and onSappHome goes back to
 * TradeHomeActivity.
 */
package com.fennovo.tradesdk.module.playerview;

import android.content.Context;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;

import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.yanzhenjie.sofia.StatusUtils;
public class TradePlayerViewActivity extends TradeSappBaseActivity {

    /**
     * Returns null when the activity was started without the "showUrl" extra.
     */
    private String getShowUrl(){
        return getIntent().getStringExtra("showUrl");
    }

    public static void start(Context context,String showUrl) {
        Intent intent = new Intent(context, TradePlayerViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showUrl",showUrl);
        context.startActivity(intent);
    }

    @Override
    public void finish() {
        super.finish();
        // Passing 0,0 right after finish removes the exit transition, so the screen closes without
        // animation.
        overridePendingTransition(0,0);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setStatusBarColor(Color.BLACK);
        StatusUtils.setStatusBarDarkFont(this,false);

        // Hiding the base activity's app bar leaves the whole screen to the video.
        findViewById(R.id.appBarLayout).setVisibility(View.GONE);

        startFragment(TradePlayerViewFragment.newInstance(getShowUrl()));
    }

    /**
     * CLEAR_TOP with SINGLE_TOP reuses a running TradeHomeActivity and removes the activities
     * above it instead of stacking a new home screen; the startInApp extra is sent with it.
     */
    @Override
    public void onSappHome() {
        final Intent intent = new Intent(getApplicationContext(), TradeHomeActivity.class);
        intent.putExtra("startInApp", true);
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
