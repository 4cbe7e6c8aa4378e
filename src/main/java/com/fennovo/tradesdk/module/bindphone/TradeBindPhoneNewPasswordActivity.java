/*
 * Last step of the trade bind-phone chain, opened by TradeBindPhoneCaptchaActivity with request
 * 113 and the phone and smsCode extras. navigateToMain is replaced by a bare setResult(RESULT_OK),
 * which the captcha and confirm screens relay upward. onCreate restyles the bars and the finish
 * button the same way as the other two screens.
 */
package com.fennovo.tradesdk.module.bindphone;

import android.app.Activity;
import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.util.TypedValue;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.core.content.ContextCompat;

import com.fennovo.jizhang.common.base.JiZhangBaseActivity;
import com.fennovo.jizhang.common.login.BindPhoneNewPasswordActivity;
import com.yanzhenjie.sofia.StatusUtils;
/**
 * Reuses the BindPhoneNewPasswordActivity flow. This class restyles the screen, whose button is
 * finish rather than nextStep, and closes with RESULT_OK once the phone is bound.
 */
public class TradeBindPhoneNewPasswordActivity extends BindPhoneNewPasswordActivity {
    public static void start(Activity from, String phone, String smsCode, int requestCode) {
        Intent intent = new Intent(from, TradeBindPhoneNewPasswordActivity.class);
        intent.putExtra("phone", phone);
        intent.putExtra("smsCode", smsCode);
        from.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onPasswordSubmit(String oldTel, String password, String smsCode) {
        // Submission stays entirely with the base class; the override adds nothing after it.
        super.onPasswordSubmit(oldTel,password,smsCode);

    }

    /** The phone is bound (this screen then finishes): the caller gets RESULT_OK. */
    @Override
    public void navigateToMain() {
        setResult(RESULT_OK);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        StatusUtils.setStatusBarDarkFont(this,true);
        StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, com.fennovo.tradesdk.R.color.trade_top_bg));
        toolbar = (Toolbar)findViewById(com.fennovo.jizhang.common.R.id.toolbar);
        toolbar.setBackgroundColor(ContextCompat.getColor(this, com.fennovo.tradesdk.R.color.trade_top_bg));

        TextView tv = (TextView)findViewById(com.fennovo.jizhang.common.R.id.finish);
        tv.setBackgroundResource(com.fennovo.tradesdk.R.drawable.bg_item_drawcash_commit_sel);
        tv.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
        tv.setTextColor(Color.WHITE);
        // Params are fetched before onViewsReady and resized after it; the first layout pass
        // applies the in-place edit.
        ViewGroup.LayoutParams layout = tv.getLayoutParams();
        onViewsReady();
        // 43dp to pixels with truncation: at density 2.0 the button is 86 px tall.
        layout.height = (int) JiZhangBaseActivity.dpToPx(this,43);
    }
}
