package com.fennovo.jizhang.common.webview;

import android.app.Activity;
import android.os.Bundle;

import androidx.annotation.Nullable;

/**
 * A web page whose subclass loads the content itself in onCreateContent, with a "分享" button in
 * the title bar unless the extra "hideNavRightItem" is 1. The button hands the page to
 * shareContent.
 */
public abstract class BaseWebViewActivity extends SharkBaseWebViewActivity {

    protected abstract void shareContent(Activity activity, String url, String title, int hideNavRightItem);

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        int hideNavRightItem = getIntent().getIntExtra("hideNavRightItem", 0);
        if (hideNavRightItem != 1) {
            addTitleAction("分享", v -> shareContent(this, webView.getUrl(), webView.getTitle(), hideNavRightItem));
        }
    }

    @Override
    protected boolean loadsUrlAfterCreate() {
        return false;
    }
}
