package com.fennovo.jizhang.common.webview;

import android.graphics.Bitmap;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebChromeClient;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AppCompatActivity;

/**
 * A page that shows one web address: a title bar with a back arrow, a progress line and the
 * WebView. The extras "url" (or the route's url parameter) and "title" give the page and its heading, "toolbarColor" (e.g.
 * "#FFFFFF") the title bar's colour. The page loads after onCreateContent; subclasses follow the
 * load through the hooks. Back goes back in the page history first.
 */
public abstract class SharkBaseWebViewActivity extends AppCompatActivity {

    protected WebView webView;
    protected String url;
    private LinearLayout titleBar;
    private TextView titleView;
    private ProgressBar progressBar;

    public abstract void onCreateContent(@Nullable Bundle savedInstanceState);

    /** The page began to load. Subclasses may use this name or onLoadStart. */
    public void onPageStarted() {
    }

    public void onLoadStart() {
        onPageStarted();
    }

    public void onProgressChanged(int progress) {
    }

    public void onPageFinished(WebView view, String url) {
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Read first: a subclass may build the page (setContentView) with it.
        url = getIntent().getStringExtra("url");
        if (TextUtils.isEmpty(url) && getIntent().getData() != null && getIntent().getData().isHierarchical()) {
            // shark://jizhang/webview?url=...
            url = getIntent().getData().getQueryParameter("url");
        }
        LinearLayout root = new LinearLayout(this);
        root.setOrientation(LinearLayout.VERTICAL);

        LinearLayout bar = new LinearLayout(this);
        titleBar = bar;
        bar.setGravity(Gravity.CENTER_VERTICAL);
        String toolbarColor = getIntent().getStringExtra("toolbarColor");
        if (!TextUtils.isEmpty(toolbarColor)) {
            bar.setBackgroundColor(Color.parseColor(toolbarColor));
        }
        TextView back = new TextView(this);
        back.setText("←");
        back.setPadding(40, 30, 40, 30);
        back.setOnClickListener(v -> onBackPressed());
        bar.addView(back);
        titleView = new TextView(this);
        titleView.setText(getIntent().getStringExtra("title"));
        bar.addView(titleView, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
        root.addView(bar);

        progressBar = new ProgressBar(this, null, android.R.attr.progressBarStyleHorizontal);
        progressBar.setMax(100);
        root.addView(progressBar, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 6));

        webView = new WebView(this);
        webView.getSettings().setJavaScriptEnabled(true);
        webView.getSettings().setDomStorageEnabled(true);
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                progressBar.setVisibility(View.VISIBLE);
                onLoadStart();
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                progressBar.setVisibility(View.GONE);
                SharkBaseWebViewActivity.this.onPageFinished(view, url);
            }
        });
        webView.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                progressBar.setProgress(newProgress);
                SharkBaseWebViewActivity.this.onProgressChanged(newProgress);
            }
        });
        root.addView(webView, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        setContentView(root);

        onCreateContent(savedInstanceState);
        if (loadsUrlAfterCreate() && !TextUtils.isEmpty(url)) {
            webView.loadUrl(url);
        }
    }

    /** Whether the page at "url" is loaded after onCreateContent; false when subclasses load it. */
    protected boolean loadsUrlAfterCreate() {
        return true;
    }

    /** Adds a text button at the right end of the title bar. */
    protected void addTitleAction(String label, View.OnClickListener listener) {
        TextView action = new TextView(this);
        action.setText(label);
        action.setPadding(40, 30, 40, 30);
        action.setOnClickListener(listener);
        titleBar.addView(action);
    }

    public void setTitleText(String title) {
        titleView.setText(title);
    }

    /** White status bar with dark icons. */
    public void applyDefaultStatusBar() {
        getWindow().setStatusBarColor(Color.WHITE);
        View decor = getWindow().getDecorView();
        decor.setSystemUiVisibility(decor.getSystemUiVisibility() | View.SYSTEM_UI_FLAG_LIGHT_STATUS_BAR);
    }

    @Override
    public void onBackPressed() {
        if (webView != null && webView.canGoBack()) {
            webView.goBack();
        } else {
            super.onBackPressed();
        }
    }

    @Override
    protected void onDestroy() {
        if (webView != null) {
            webView.destroy();
        }
        super.onDestroy();
    }
}
