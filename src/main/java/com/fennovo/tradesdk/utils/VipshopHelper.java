package com.fennovo.tradesdk.utils;

import android.content.Context;

import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

/**
 * Opens Vipshop goods links in the Vipshop app, or in the module's web page under the given title.
 */
public class VipshopHelper {

    public static void openVipshop(Context context, String url, String title) {
        if (context == null || url == null || url.isEmpty()) {
            return;
        }
        if (!TradeManager.openInApp(context, url, "com.achievo.vipshop")) {
            TradeWebViewActivity.launch(context, url, title);
        }
    }
}
