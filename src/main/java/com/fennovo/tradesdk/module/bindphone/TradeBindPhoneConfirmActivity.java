/*
 * First step of the trade bind-phone chain, started through start for a result. The overridden
 * showPhoneError opens TradeBindPhoneCaptchaActivity with request 113, and a RESULT_OK from that
 * chain is passed on to this screen's caller before it finishes. onCreate keeps the inherited
 * setup, then applies the trade_top_bg status bar and toolbar colors and restyles the nextStep
 * button.
 */
package com.fennovo.tradesdk.module.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;
import com.fennovo.jizhang.common.login.BindPhoneConfirmActivity;
import com.yanzhenjie.sofia.StatusUtils;
/**
 * Reuses the BindPhoneConfirmActivity flow. This class restyles the screen, reroutes the phone
 * error and hands a bound phone's RESULT_OK back.
 */
public class TradeBindPhoneConfirmActivity extends BindPhoneConfirmActivity {
    /**
     * No extras are passed; the outcome reaches the onActivityResult of from under requestCode.
     */
    public static void start(Activity from, int requestCode) {
        Intent intent = new Intent(from, TradeBindPhoneConfirmActivity.class);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    public void showPhoneError(String errorMessage) {
        // errorMessage is passed as the phone extra of the captcha screen.
        TradeBindPhoneCaptchaActivity.start(this, errorMessage, 113);
    }

    /** The next bind screen (request 113) ended with the phone bound: this one closes with RESULT_OK too. */
    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        if (requestCode == 113 && resultCode == RESULT_OK) {
            setResult(RESULT_OK);
            finish();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusUtils.setStatusBarDarkFont(this,true);
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, com.fennovo.tradesdk.R.color.trade_top_bg));
        toolbar = (Toolbar)findViewById(com.fennovo.jizhang.common.R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, com.fennovo.tradesdk.R.color.trade_top_bg));

        TextView tv = (TextView)findViewById(com.fennovo.jizhang.common.R.id.nextStep);
        tv.setBackgroundResource(com.fennovo.tradesdk.R.drawable.bg_item_drawcash_commit_sel);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.WHITE);
        // Params are read before onViewsReady and their height is set afterwards; because onCreate
        // precedes the first layout pass, that pass uses the in-place change.
        ViewGroup.LayoutParams layout = tv.getLayoutParams();
        onViewsReady();
        // The height is 43dp in pixels, truncated: at density 3.0 that is 129 px.
        layout.height = (int) JiZhangBaseActivity.dpToPx(this,43);
    }

    @Override
    public void onClick(View v) {
        super.onClick(v);
    }
}
