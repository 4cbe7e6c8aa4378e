/*
 * Opens a promotion screen whose title and content type travel as intent extras: start packs them,
 * and onCreate reads them back, sets a back-enabled title and hosts a TradePromotionFragment built
 * for that type.
 */
package com.fennovo.tradesdk.module.promotion;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradePromotionActivity extends TradeSappBaseActivity {

    public static void start(Context context, String showTitle, int type) {
        Intent intent = new Intent(context, TradePromotionActivity.class);
        intent.putExtra("showTitle", showTitle);
        intent.putExtra("type", type);
        context.startActivity(intent);
    }

    String getShowTitle() {
        return getIntent().getStringExtra("showTitle");
    }

    Integer getType() {
        // Returns -1 when no type extra was passed, which the fragment styles and loads as neither
        // of its two types.
        return getIntent().getIntExtra("type", -1);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack(getShowTitle(), true);
        startFragment(TradePromotionFragment.newInstance(getType()));
    }
}
