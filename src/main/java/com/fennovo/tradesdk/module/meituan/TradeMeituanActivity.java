/*
 * Opens the coupon cashback screen. start stores the given picUrl as the picUrl extra and launches
 * this activity. onCreate sets a back-enabled title and hosts a new TradeMeituanFragment.
 */
package com.fennovo.tradesdk.module.meituan;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TradeMeituanActivity extends TradeSappBaseActivity {

    TradeMeituanFragment fragment;

    public static void start(Context context, String picUrl) {
        Intent intent = new Intent(context, TradeMeituanActivity.class);
        intent.putExtra("picUrl", picUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setTitleWithBack("美团外卖返现", true);

        fragment = TradeMeituanFragment.newInstance();
        startFragment(fragment);
    }
}
