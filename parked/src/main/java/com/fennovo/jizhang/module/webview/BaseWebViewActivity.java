/*
 * Hosts a page in an AFWebView and turns calls from that page into native actions. onCreate
 * inflates getLayoutId(), registers a JsBridge under the name "shark_android" and hands it
 * messageHandler, then installs a PageLoadClient that toggles the close menu item and sends
 * non-http links elsewhere. It then copies the API client's cookies for url into the WebView's
 * CookieManager, and only after that hands over to the subclass through onInitView. messageHandler
 * dispatches on msg.what: 0 sets the title, 1 calls openPage, 2 routes, 3 copies text, and 4 opens
 * a URL or an app. The back key, menu selection and the pause, resume and destroy callbacks use
 * webView without a null check, so it must be set before any of them run.
 */
package com.fennovo.jizhang.module.webview;

import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.net.http.SslError;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import androidx.annotation.Nullable;
import android.text.TextUtils;
import android.view.Menu;
import android.view.MenuItem;
import android.webkit.CookieManager;
import android.webkit.CookieSyncManager;
import android.webkit.SslErrorHandler;
import android.webkit.WebView;
import android.widget.Toast;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.h.AppLauncher;
import com.fennovo.jizhang.net.ApiClient;
import com.fennovo.jizhang.route.RouteUrlBuilder;
import com.fennovo.jizhang.route.Router;
import com.fennovo.jizhang.widget.webview.AFWebView;
import com.fennovo.jizhang.widget.webview.PageLoadClient;

import java.util.List;

import okhttp3.Cookie;
import okhttp3.HttpUrl;

/**
 * Activity Plus<br>
 * 功能：<br>
 * 1.内嵌WebView，初始化{@link JsBridge}与{@link PageLoadClient}
 * 2.对WebView进行代理。
 * 3.定义基类生命周期方法。
 */
public abstract class BaseWebViewActivity extends BaseSubToolbarActivity {

    /**
     * Puts url on the clipboard as plain text labelled "url" and confirms with a short toast; both
     * the copy_link item and message code 3 come through here.
     */
    public static void copyToClipboard(Activity activity, String url) {
        ClipboardManager clipboardManager = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        ClipData clip = ClipData.newPlainText("url", url);
        clipboardManager.setPrimaryClip(clip);
        Toast.makeText(activity, activity.getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT).show();
    }

    /**
     * Null until onCreateOptionsMenu inflates the menu, which is why the page client's show and
     * hide callbacks check it first.
     */
    protected MenuItem closeMenuItem;

    /**
     * Called by message code 1 on the handler's thread, with the title, url and hideNavRightItem
     * that the message carries; the subclass decides how the page is opened.
     */
    protected abstract void openPage(Activity activity, String title, String url, int hideNavRightItem);

    /**
     * Set in onCreate from R.id.webView; every method from onBackPressed to onDestroy dereferences
     * it directly.
     */
    protected AFWebView webView;
    /**
     * Filled by getBaseIntentData and read by the syncCookies call in onCreate, so it has to be
     * set before onCreate reaches that call; when it is empty, no cookies are copied.
     */
    protected String url;
    protected String cookie;
    /**
     * new Handler() with no Looper binds to the looper of the thread that builds the activity, so
     * every case runs there. Each what value expects its own message class in obj, and a
     * mismatched pair throws ClassCastException.
     */
    Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case 0:
                    TitleMessage titleMessage = (TitleMessage) msg.obj;
                    if (!TextUtils.isEmpty(titleMessage.title)) {
                        setToolBarTitle(titleMessage.title);
                    }
                    break;
                case 1:
                    OpenAppMessage openAppMessage = (OpenAppMessage) msg.obj;
                    // The check is on the title, not the url: a message with a url but an empty
                    // title opens nothing.
                    if (!TextUtils.isEmpty(openAppMessage.title)) {
                        openPage(mActivity, openAppMessage.title, openAppMessage.url, openAppMessage.hideNavRightItem);
                    }
                    break;
                case 2:
                    RouteMessage routeMessage = (RouteMessage) msg.obj;
                    if (!TextUtils.isEmpty(routeMessage.path)) {
                        // The route URL and the separate "parameters" string extra are both built
                        // from the same params.
                        String routerUrl = RouteUrlBuilder.buildUrl(routeMessage.path, routeMessage.params);
                        String parameters = RouteUrlBuilder.buildParameters(routeMessage.params);
                        Router.build(routerUrl)
                                .withString("parameters", parameters)
                                .navigate(BaseWebViewActivity.this.mActivity);
                    }
                    break;
                case 3:
                    CopyMessage copyMessage = (CopyMessage) msg.obj;
                    if (!TextUtils.isEmpty(copyMessage.text)) {
                        copyToClipboard(mActivity, copyMessage.text);
                    }
                    break;
                case 4:
                    OpenPageMessage openPageMessage = (OpenPageMessage) msg.obj;
                    // A non-empty url wins, and app is read only when url is empty. An app value
                    // of 0 or 1 picks one of the two packages below, and any other value does
                    // nothing. The toast shows even when the target app is not installed and
                    // nothing is launched.
                    if (!TextUtils.isEmpty(openPageMessage.url)) {
                        showToast("打开:" + openPageMessage.url);
                        Router.open(mActivity, openPageMessage.url);
                    } else if (openPageMessage.app == 0) {
                        showToast("打开微信");
                        if (AppLauncher.isInstalled(mActivity, "com.tencent.mm")) {
                            AppLauncher.launch(mActivity, "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                        }
                    } else if (1 == openPageMessage.app) {
                        showToast("打开微博");
                        if (AppLauncher.isInstalled(mActivity, "com.sina.weibo")) {
                            AppLauncher.launch(mActivity, "com.sina.weibo", "com.sina.weibo.MainTabActivity");
                        }
                    }
                    break;
            }
        }
    };

    //同步Cookies
    protected void syncCookies(String url) {
        // Copies into the WebView's store the cookies that the shared ApiClient cookie jar would
        // send to url, so requests from the WebView carry the same cookies. It returns early when
        // url is empty or no cookies match.
        if (!TextUtils.isEmpty(url)) {
            CookieManager cookieManager = CookieManager.getInstance();
            List<Cookie> cookies = ApiClient.getInstance().getCookieJar().loadForRequest(HttpUrl.parse(url));
            if (cookies == null || cookies.isEmpty()) {
                return;
            }
            cookieManager.getCookie(url);
            cookieManager.setAcceptCookie(true);
            for (Cookie c : cookies) {
                // Cookie.toString() gives the Set-Cookie form, so each cookie's domain, path and
                // expiry go along with its value.
                cookieManager.setCookie(url, c.toString());
            }
            // From API 21, flush() writes the store to disk; older versions need
            // CookieSyncManager, which must be created before getInstance() is called.
            if (Build.VERSION.SDK_INT >= 21) {
                cookieManager.flush();
            } else {
                CookieSyncManager.createInstance(getApplicationContext());
                CookieSyncManager.getInstance().sync();
            }
        }
    }

    /**
     * A subclass may return another layout, but it must still contain an AFWebView with the id
     * webView, or onCreate throws.
     */
    public int getLayoutId() {
        return R.layout.sk_activity_webview;
    }

    @Override
    protected void getBaseIntentData() {
        Intent intent = getIntent();
        // An extra "url" overrides the url query parameter of the data URI: with data ...?url=a
        // and extra url=b, url ends up as b. If neither is present, url keeps its previous value.
        if (intent.getData() != null) {
            url = intent.getData().getQueryParameter("url");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("url"))) {
            url = intent.getStringExtra("url");
        }
        if (!TextUtils.isEmpty(intent.getStringExtra("cookie"))) {
            cookie = intent.getStringExtra("cookie");
        }
    }


    /**
     * Reached for every link whose scheme is not http and for the open_browser item.
     */
    protected void openExternal(String url) {
        AppLauncher.openUri(this, url);
    }

    @Override
    public void onBackPressed() {
        // Back walks the WebView history first; only when no history is left does the page go
        // blank and the activity finish.
        if (webView.canGoBack()) {
            webView.goBack();
        } else {
            webView.loadUrl("about:blank");//停止并清空当前页面
            super.onBackPressed();
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(getLayoutId());
        webView = (AFWebView) findViewById(R.id.webView);
        if (webView == null) {
            throw new RuntimeException("layout中没有 +id/openWebView");
        }
        // The page sees the bridge as window.shark_android, and the bridge is given
        // messageHandler.
        webView.addJavascriptInterface(new JsBridge(messageHandler), "shark_android");
        webView.setWebViewClient(new PageLoadClient() {
            @Override
            protected void showCloseMenuItem() {
                if (closeMenuItem != null) {
                    closeMenuItem.setVisible(true);
                }
            }

            @Override
            protected void hideCloseMenuItem() {
                if (closeMenuItem != null) {
                    closeMenuItem.setVisible(false);
                }
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                onPageLoaded(view, url);
            }

            @Override
            public void onReceivedSslError(WebView view, SslErrorHandler handler, SslError error) {
                // Any certificate error cancels the load, so no page is shown over an invalid
                // certificate.
                handler.cancel();
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                // startsWith("http") already covers https. Any other scheme, such as mailto:, goes
                // to openExternal, and the WebView does not load it.
                if (!url.startsWith("http") && !url.startsWith("https")) {
                    openExternal(url);
                    return true;
                } else {
                    return super.shouldOverrideUrlLoading(view, url);
                }
            }
        });
        // Runs after the client is set and before onInitView, so the cookies are in place before
        // any load that a subclass starts there.
        syncCookies(url);
        onInitView(savedInstanceState);
    }

    public abstract void onInitView(@Nullable Bundle savedInstanceState);

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(R.menu.weiview_menu, menu);
        closeMenuItem = menu.findItem(R.id.action_close);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    protected void onDestroy() {
        // The WebView is torn down after super. clearCache(true) also removes its disk cache, and
        // after destroy() the view must not be used.
        super.onDestroy();

        webView.clearCache(true);
        webView.clearHistory();
        webView.destroy();
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem menuItem) {
        // true means the item was handled; only ids not listed below are passed on to the
        // superclass.
        boolean flag = true;
        switch (menuItem.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
            // Unlike home, close skips the WebView history and finishes the activity at once.
            case R.id.action_close:
                webView.loadUrl("about:blank");//停止并清空当前页面

                super.onBackPressed();
                break;
            case R.id.open_browser:
                openExternal(webView.getUrl());
                break;
            case R.id.reload:
                webView.reload();
                break;
            case R.id.copy_link:
                copyToClipboard(this, webView.getUrl());
                break;
            default:
                flag = super.onOptionsItemSelected(menuItem);
                break;
        }
        return flag;
    }

    /**
     * An empty hook, called from onPageFinished after PageLoadClient's own handling.
     */
    public void onPageLoaded(WebView webView, String url) {
    }

    @Override
    protected void onPause() {
        super.onPause();
        // Pauses the WebView's processing while the activity is in the background; onResume
        // restarts it.
        if (Build.VERSION.SDK_INT >= 11) {
            webView.onPause();
        }
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (Build.VERSION.SDK_INT >= 11) {
            webView.onResume();
        }
    }
}
