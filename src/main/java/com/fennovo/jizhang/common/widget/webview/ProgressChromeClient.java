/*
 * Forwards every WebChromeClient progress report to onProgressUpdate and, when the value is
 * exactly 100, also calls onLoadFinished afterwards; AFWebView installs an equivalent anonymous
 * client.
 */
package com.fennovo.jizhang.common.widget.webview;

import android.webkit.WebChromeClient;
import android.webkit.WebView;

public abstract class ProgressChromeClient extends WebChromeClient {

    public abstract void onLoadFinished();

    public abstract void onProgressUpdate(int newProgress);

    @Override
    public void onProgressChanged(WebView view, int newProgress) {
        onProgressUpdate(newProgress);
        if (100 == newProgress) {
            onLoadFinished();
        }
    }
}
