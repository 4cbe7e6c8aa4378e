/*
 * Starts from any Context with a bare intent that carries no extras and expects no result. It sets
 * the back-enabled title and shows a fresh TradeElemeFragment, which does all of the loading and
 * display itself.
 */
package com.fennovo.tradesdk.module.eleme;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeElemeActivity extends TradeSappBaseActivity {
    TradeElemeFragment fragment;

    public static void start(Context context) {
        Intent intent = new Intent(context, TradeElemeActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;
        setTitleWithBack("饿了么红包", true);
        fragment = TradeElemeFragment.newInstance();
        startFragment(fragment);

    }
}
