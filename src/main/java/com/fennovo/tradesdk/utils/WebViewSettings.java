package com.fennovo.tradesdk.utils;

import android.app.Activity;
import android.webkit.WebSettings;
import android.webkit.WebView;

/**
 * Settings the module's shop and guide pages need: scripts, DOM storage, wide viewport and mixed
 * content (the shop pages load http pictures).
 */
public class WebViewSettings {

    public static void configureWebView(Activity activity, WebView webView) {
        if (webView == null) {
            return;
        }
        WebSettings settings = webView.getSettings();
        settings.setJavaScriptEnabled(true);
        settings.setDomStorageEnabled(true);
        settings.setUseWideViewPort(true);
        settings.setLoadWithOverviewMode(true);
        settings.setJavaScriptCanOpenWindowsAutomatically(true);
        settings.setMixedContentMode(WebSettings.MIXED_CONTENT_COMPATIBILITY_MODE);
        if (activity != null) {
            settings.setDatabasePath(activity.getDir("webview_db", Activity.MODE_PRIVATE).getPath());
        }
    }
}
