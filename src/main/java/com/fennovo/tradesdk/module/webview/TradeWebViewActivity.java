/*
 * Shows a URL in TradeWebViewFragment under a title, both taken from Intent extras that launch
 * sets. The content is padded on foldable displays, and the padding is worked out again on
 * configuration changes. The home action goes back to TradeHomeActivity. The top menu is hidden
 * only when the "isSapp" extra is false.
 */
package com.fennovo.tradesdk.module.webview;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.fragment.app.Fragment;

import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeSappBaseActivity;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;

/**
 * 网页展示页面
 */
public class TradeWebViewActivity extends TradeSappBaseActivity {
    /**
     * Assigned in onCreate before the first applyFoldPadding call, which needs it to be non-null.
     */
    View contentContainer;

    private String getShowUrl() {
        return getIntent().getStringExtra("showUrl");
    }
    private String getTopTitle() {
        return getIntent().getStringExtra("topTitle");
    }

    /**
     * Padding is horizontal only; both branches set it, so returning to a non-foldable layout
     * clears the earlier margin.
     */
    private void applyFoldPadding() {
        if (AppUtils.isFoldableDisplay(this)) {
            int margin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            contentContainer.setPadding(margin, 0, margin, 0);
        } else {
            contentContainer.setPadding(0, 0, 0, 0);
        }
    }

    /**
     * 启动本页面
     */
    public static void launch(Context context, String showUrl, String topTitle) {
        Intent intent = new Intent(context, TradeWebViewActivity.class);
        intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        intent.putExtra("showUrl", showUrl);
        intent.putExtra("topTitle", topTitle);
        context.startActivity(intent);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Runs for configuration changes this activity handles itself, so the padding follows
        // changes in the display state.
        applyFoldPadding();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        activity = this;

        setTitleWithBack(getTopTitle(), true);
        contentContainer = findViewById(R.id.fragment_container);
        applyFoldPadding();

        // Defaults to true, and launch never sets this extra, so pages opened through launch keep
        // the menu visible.
        if (!getIntent().getBooleanExtra("isSapp", true)) {
            // 非小程序模式下隐藏顶部导航
            menuLayout.setVisibility(View.GONE);
        }

        // 显示网页fragment，传递[展示链接]
        Fragment sappFragment = TradeWebViewFragment.newInstance(getShowUrl(), "", "");
        // The fragment gets the show URL; its other two arguments are empty strings.
        startFragment(sappFragment);
    }

    // 返回首页
    @Override
    public void onSappHome() {
        Intent intent = new Intent(getApplicationContext(), TradeHomeActivity.class);
        intent.putExtra("startInApp", true);
        // CLEAR_TOP with SINGLE_TOP finishes any activities above an existing TradeHomeActivity
        // and hands it this intent, instead of creating a new instance.
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP | Intent.FLAG_ACTIVITY_SINGLE_TOP);
        startActivity(intent);
    }
}
