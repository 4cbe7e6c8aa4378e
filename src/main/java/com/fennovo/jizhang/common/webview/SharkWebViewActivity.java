package com.fennovo.jizhang.common.webview;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

/**
 * A web page shown by a SharkWebViewFragment instead of the base class's own WebView. The extras
 * "url", "cookie", "toolbarColor" and "title" fill the fields of the same names. A subclass may
 * name a layout (getLayoutId) that is placed above the page, and may build its own fragment
 * (createWebFragment). The fragment reports the load back through the WebViewCallback methods.
 * As it is, it is the screen of the /webview route.
 */
public class SharkWebViewActivity extends SharkBaseWebViewActivity implements SharkWebViewFragment.WebViewCallback {

    protected String cookie;
    protected String toolbarColor;
    protected String title;
    /** Set by subclasses once their page is set up; nothing here reads it. */
    protected int displayHome;
    private boolean backEnabled = true;
    private SharkWebViewFragment webFragment;
    private int containerId;

    public static void start(Context context, String title, String url, int hideNavRightItem) {
        Intent intent = new Intent(context, SharkWebViewActivity.class);
        intent.putExtra("url", url);
        intent.putExtra("title", title);
        intent.putExtra("hideNavRightItem", hideNavRightItem);
        context.startActivity(intent);
    }

    @Override
    public void onCreateContent(@Nullable Bundle savedInstanceState) {
    }

    /** A layout placed above the web page; 0 for none. */
    protected int getLayoutId() {
        return 0;
    }

    protected SharkWebViewFragment createWebFragment() {
        return SharkWebViewFragment.newInstance(url, cookie, toolbarColor);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        cookie = getIntent().getStringExtra("cookie");
        toolbarColor = getIntent().getStringExtra("toolbarColor");
        title = getIntent().getStringExtra("title");
        if (title == null) {
            title = "";
        }
        if (savedInstanceState != null) {
            containerId = savedInstanceState.getInt("webContainerId");
        }
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putInt("webContainerId", containerId);
    }

    /**
     * The base class passes its own page here. The title bar is kept, the subclass layout goes
     * below it, and the fragment takes the rest of the screen in place of the base WebView.
     */
    @Override
    public void setContentView(View view) {
        LinearLayout root = (LinearLayout) view;
        if (webView != null) {
            root.removeView(webView);
        }
        if (getLayoutId() != 0) {
            root.addView(getLayoutInflater().inflate(getLayoutId(), root, false));
        }
        FrameLayout container = new FrameLayout(this);
        if (containerId == 0) {
            containerId = View.generateViewId();
        }
        container.setId(containerId);
        root.addView(container, new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, 0, 1f));
        super.setContentView(root);
        if (getSupportFragmentManager().findFragmentById(containerId) instanceof SharkWebViewFragment) {
            webFragment = (SharkWebViewFragment) getSupportFragmentManager().findFragmentById(containerId);
        } else {
            webFragment = createWebFragment();
            getSupportFragmentManager().beginTransaction().replace(container.getId(), webFragment).commitNow();
        }
    }

    /** The fragment loads the page itself. */
    @Override
    protected boolean loadsUrlAfterCreate() {
        return false;
    }

    public void setPageTitle(String pageTitle) {
        setTitleText(pageTitle);
    }

    public void setBackEnabled(boolean enabled) {
        backEnabled = enabled;
    }

    public boolean isBackEnabled() {
        return backEnabled;
    }

    @Override
    public void onBackPressed() {
        if (webFragment != null && webFragment.interceptBackPress()) {
            return;
        }
        super.onBackPressed();
    }

    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        return false;
    }

    @Override
    public void onTitleChanged(String pageTitle) {
        setTitleText(pageTitle);
    }

    @Override
    public void onHistoryBack() {
    }

    /** The bridge's share call: the fragment passes the page's title first and its address as menuTitle. */
    @Override
    public void onOpenPage(FragmentActivity activity, String url, String packageName, String menuTitle, int hide) {
        start(activity, url, menuTitle, hide);
    }

    @Override
    public void onPageRestart() {
    }
}
