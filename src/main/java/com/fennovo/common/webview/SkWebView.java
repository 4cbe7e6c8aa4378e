/*
 * Passes each scroll of the WebView's content on to at most one listener, after the WebView's own
 * handling. Setting a listener replaces the one before, and setting null stops the forwarding.
 */
package com.fennovo.common.webview;

import android.content.Context;
import android.util.AttributeSet;
import android.webkit.WebView;

/**
 * A WebView that tells a listener when its content scrolls.
 */
public class SkWebView extends WebView {

    public interface OnScrollChangedListener {
        void onScrollChanged(int l, int t, int oldl, int oldt);
    }

    private OnScrollChangedListener scrollListener;

    public SkWebView(Context context) {
        super(context);
    }

    public SkWebView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SkWebView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    public void setOnWebViewScrollChangedListener(OnScrollChangedListener listener) {
        scrollListener = listener;
    }

    @Override
    protected void onScrollChanged(int l, int t, int oldl, int oldt) {
        // The base handling runs first, and then the listener is told.
        super.onScrollChanged(l, t, oldl, oldt);
        if (scrollListener != null) {
            scrollListener.onScrollChanged(l, t, oldl, oldt);
        }
    }
}
