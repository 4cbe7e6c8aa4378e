/*
 * Shows a url in a web page activity built on BaseWebViewActivity; start packs url, title and
 * hideNavRightItem as extras, and onCreateContent loads the inherited url field.
 */
package com.fennovo.jizhang.common.webview;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.annotation.Nullable;

public class WebViewActivity extends BaseWebViewActivity {

    public static void start(Context context,  String title,String url, int hideShareLayout) {
        Intent intent = new Intent(context, WebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hideNavRightItem", hideShareLayout);
        context.startActivity(intent);
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
        webView.loadUrl(url);
    }

    @Override
    protected void shareContent(Activity activity, String url, String title, int hideNavRightItem) {
        // Sharing opens another instance of this activity with the same url, title and flag.
        WebViewActivity.start(activity, title, url, hideNavRightItem);
    }
}
