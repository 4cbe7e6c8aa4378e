/*
 * Web view screen for help pages. start puts the url, title, toolbar color and nav-item flag into
 * the intent extras under fixed keys. The only lifecycle work here is applying the default status
 * bar when content is created.
 */
package com.fennovo.jizhang.module.help;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.webkit.WebView;

import androidx.annotation.Nullable;

import com.fennovo.jizhang.common.webview.SharkBaseWebViewActivity;

public class HelpActivity extends SharkBaseWebViewActivity {

    public static void start(Context context, String title, String toolbarColor, String jumpUrl, int hidenNavItem) {
        Intent intent = new Intent(context, HelpActivity.class);
        intent.putExtra("url", jumpUrl);
        intent.putExtra("title", title);
        intent.putExtra("toolbarColor", toolbarColor);
        // Stored as an int extra, so the reading side must fetch it with an int getter under the
        // same key.
        intent.putExtra("hideNavRightItem", hidenNavItem);
        context.startActivity(intent);
    }

    @Override
    public void onProgressChanged(int progressValue) {

    }

    @Override
    public void onLoadStart() {

    }

    @Override
    public void onCreateContent(@Nullable Bundle b) {
        applyDefaultStatusBar();
    }

    @Override
    public void onPageFinished(WebView view, String url) {

    }

}
