package com.fennovo.tradesdk.utils;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.Context;

import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

/**
 * Opens Pinduoduo goods links in the Pinduoduo app, or in the module's web page when it is not
 * installed.
 */
public class PddHelper {

    public static void openPdd(Context context, String url) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        if (!TradeManager.openInApp(context, url, "com.xunmeng.pinduoduo")) {
            TradeWebViewActivity.launch(context, url, "商品详情");
        }
    }

    /**
     * Asks the user to authorize Pinduoduo rebates; confirming opens the authorize page.
     */
    public static void showPddAuthorizeDialog(final Activity activity, final String bindUrl) {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        new AlertDialog.Builder(activity)
                .setTitle("提示")
                .setMessage("拼多多商品需授权后才能获得返现")
                .setNegativeButton("取消", null)
                .setPositiveButton("去授权", (dialog, which) -> TradeWebViewActivity.launch(activity, bindUrl, "拼多多授权"))
                .show();
    }
}
