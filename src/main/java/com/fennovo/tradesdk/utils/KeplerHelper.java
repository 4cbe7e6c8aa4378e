package com.fennovo.tradesdk.utils;

import com.fennovo.common.utils.AppUtils2;
import com.fennovo.tradesdk.module.webview.TradeWebViewActivity;

/**
 * Opens JD goods links. JD's Kepler SDK is not part of this build, so a link opens in the JD app
 * when it is installed and in the module's web page otherwise.
 */
public class KeplerHelper {

    // Nothing to start without the Kepler SDK; kept for the home screen's delayed call.
    public static void initSdk(int mode) {
    }

    public static void openKeplerUrl(String url) {
        if (url == null || url.isEmpty()) {
            return;
        }
        if (!TradeManager.openInApp(AppUtils2.getAppContext(), url, "com.jingdong.app.mall")) {
            TradeWebViewActivity.launch(AppUtils2.getAppContext(), url, "商品详情");
        }
    }
}
