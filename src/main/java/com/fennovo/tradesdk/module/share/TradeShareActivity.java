/*
 * Opens a screen that hosts one share fragment and passes it the share text from the launching
 * intent's "ShareCodeTips" extra. The text is set on the fragment before the fragment is shown, so
 * it is already in place when the fragment builds its views.
 */
package com.fennovo.tradesdk.module.share;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeShareActivity extends TradeSappBaseActivity {

    private String getShareCodeTips() {
        return getIntent().getStringExtra("ShareCodeTips");
    }

    public static void start(Context context, String shareCodeTips) {
        Intent intent = new Intent(context, TradeShareActivity.class);
        intent.putExtra("ShareCodeTips", shareCodeTips);
        context.startActivity(intent);
    }

    TradeShareFragment fragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        this.activity = this;
        setTitleWithBack("分享宝贝", true);

        fragment = TradeShareFragment.newInstance();
        fragment.setShareTips(getShareCodeTips());
        startFragment(fragment);
    }
}
