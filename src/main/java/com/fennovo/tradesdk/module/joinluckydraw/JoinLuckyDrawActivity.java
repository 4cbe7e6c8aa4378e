/*
 * Hosts the daily lottery screen. start() launches it, and onCreate sets a back-enabled title and
 * adds a JoinLuckyDrawFragment under the tag "draw", which handles all loading and interaction.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class JoinLuckyDrawActivity extends TradeSappBaseActivity {

    public static void start(Context context) {
        Intent intent = new Intent(context, JoinLuckyDrawActivity.class);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitleWithBack("天天抽奖", true);
        startFragment(new JoinLuckyDrawFragment(), "draw");
    }
}
