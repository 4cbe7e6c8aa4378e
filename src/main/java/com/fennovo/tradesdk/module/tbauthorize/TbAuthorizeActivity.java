/*
 * Hosts TbAuthorizeFragment under a fixed title, with the top menu hidden. launch stores the jump
 * URL as an Intent extra, and onCreate passes it on unchanged as the fragment's "jumpUrl"
 * argument.
 */
package com.fennovo.tradesdk.module.tbauthorize;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;

import androidx.fragment.app.Fragment;

import com.fennovo.tradesdk.base.TradeSappBaseActivity;

public class TbAuthorizeActivity extends TradeSappBaseActivity {

    private String getJumpUrl() {
        return getIntent().getStringExtra("jumpUrl");
    }

    /**
     * 启动本页面
     */
    public static void launch(Context context, String jumpUrl) {
        Intent intent = new Intent(context, TbAuthorizeActivity.class);
        // FLAG_ACTIVITY_NEW_TASK lets launch be called with a non-Activity context, such as an
        // application context.
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("jumpUrl", jumpUrl);
        context.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setTitleWithBack("淘宝授权", true);

        // 顶部导航[显示首页图标]不用显示
        menuLayout.setVisibility(View.GONE);

        // 显示[淘宝授权]fragment，传递[跳转链接]
        Fragment sappFragment = TbAuthorizeFragment.newInstance();
        Bundle arguments = new Bundle();
        // The key must match the one TbAuthorizeFragment.readJumpUrl reads, or the fragment sees
        // an empty link.
        arguments.putString("jumpUrl", getJumpUrl());
        sappFragment.setArguments(arguments);
        startFragment(sappFragment);
    }
}
