/*
 * Screen that hosts the personalized recommendation switch: launch() starts it in a new task, and
 * onCreate sets a back-enabled title and hands the content to TradeLikeManagerFragment.
 */
package com.fennovo.tradesdk.module.likemanager;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

/**
 * 个性化推荐管理
 */

public class TradeLikeManagerActivity extends TradeSappBaseActivity {

    public static void launch(Context context) {
        Intent intent = new Intent(context, TradeLikeManagerActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets callers pass a non-activity Context, such as an application
        // context, without startActivity failing.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setTitleWithBack("个性化推荐管理", true);
        startFragment(TradeLikeManagerFragment.newInstance());
    }

}
