/*
 * Hosts an AFWebView in a fragment, loads the url from its arguments and forwards page events to
 * the hosting activity when it implements WebViewCallback. setupWebView, called from onCreateView,
 * registers a JsBridge as shark_android plus chrome and page-load clients; the bridge posts
 * Messages to messageHandler, which sets titles, opens pages, navigates routes, copies text,
 * launches schemes or apps, reloads and resizes. A load error on the current page shows a
 * network-error view, and hasError keeps it through onPageFinished until the next onPageStarted.
 * The view is created in onCreateView, loaded in onActivityCreated and destroyed in onDestroy.
 */
package com.fennovo.jizhang.common.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.hjq.toast.ToastUtils;
import com.fennovo.common.utils.AppUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.common.widget.webview.AFWebView;
import com.fennovo.jizhang.common.widget.webview.PageLoadClient;
import com.fennovo.jizhang.common.widget.webview.ProgressChromeClient;

/**
 * 通用WebView封装的基类
 */
public class SharkWebViewFragment extends JiZhangBaseFragment {


    /**
     * Set by showErrorPage, cleared by onPageStarted, read by onPageFinished to decide whether to
     * remove the network-error view.
     */
    private boolean hasError = false;

    public interface WebViewCallback {

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onLoadStart();

        void onProgressChanged(int progress);

        void onPageFinished(WebView view, String url);

        void onTitleChanged(String title);

        void onHistoryBack();

        void onOpenPage(FragmentActivity activity, String url, String packageName, String menuTitle, int hide);

        void onPageRestart();
    }

    private AFWebView webView;
    /**
     * True from setupWebView until onDestroyView; getWebView returns null outside that window even
     * though webView lives until onDestroy.
     */
    private boolean loaded;

    //用于加载通过js处理交互的Message
    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        // The no-argument Handler binds to the thread that constructed the fragment, so bridge
        // calls arriving on the JavaScript thread are acted on there. Each case casts msg.obj to
        // the request type JsBridge pairs with that code; a code with no case is ignored.
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what) {
                case JsBridge.TYPE_TITLE: {
                    TitleRequest req =  (TitleRequest) msg.obj;
                    // Empty or null titles leave the title unchanged; setActivityTitle also does
                    // nothing unless the host is a SharkBaseWebViewActivity.
                    if (!TextUtils.isEmpty(req.title)) {
                        setActivityTitle(req.title);
                    }
                    break;
                }
                case JsBridge.TYPE_SHARE: {
                    ShareMessage message = (ShareMessage) msg.obj;
                    // A share with an empty title is dropped even when it has a url.
                    if (!TextUtils.isEmpty(message.title)) {
                        openWebPage(getActivity(), message.title, message.url, message.hideNavRightItem);
                    }
                    break;
                }
                case JsBridge.TYPE_ROUTE: {
                    RouteRequest routeRequest = (RouteRequest) msg.obj;
                    if (!TextUtils.isEmpty(routeRequest.module)) {
                        // The module and raw parameters pick the route path, and the same
                        // parameters are also stringified and attached under the key parameters,
                        // so the target screen gets them as text.
                        String path = RoutePaths.resolvePath(routeRequest.module, routeRequest.parameters);
                        String parameters = RoutePaths.toStringValue(routeRequest.parameters);
                        RouteBuilder builder = RouteBuilder.create(path);
                        builder.putString("parameters", parameters);
                        builder.navigate(getActivity());
                    }
                    break;
                }
                case JsBridge.TYPE_CLIPBOARD: {
                    ClipboardRequest clipboardRequest = (ClipboardRequest) msg.obj;
                    if (!TextUtils.isEmpty(clipboardRequest.content)) {
                        copyToClipboard(getActivity(), clipboardRequest.content);
                    }
                    break;
                }
                case JsBridge.TYPE_SCHEME: {
                    SchemeRequest schemeRequest = (SchemeRequest) msg.obj;
                    if (!TextUtils.isEmpty(schemeRequest.scheme)) {
                        // A non-empty scheme is launched only when the current page's host matches
                        // the host of the url the fragment was created with.
                        if (!isTrustedPage(webView, getArguments())) {
                            break;
                        }
                        //如果直接就是 schemeString，那么直接打开scheme
                        showToast("打开:" + schemeRequest.scheme);
                        RouteBuilder.startUri(getActivity(), schemeRequest.scheme);
                    } else {
                        // 如果不是 schemeString,  那么是分享平台，打开对应分享的App
                        if (schemeRequest.platform == 0) {
                            //微信
                            showToast("打开微信");
                            // Platform 0 and 1 each start a fixed package's component only if that
                            // package is installed; the toast shows either way, and any other
                            // platform, including the default -1, does nothing.
                            if (AppUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
                                //直接打开微信主页面
                                AppUtils.startComponent(getActivity(),
                                        "com.tencent.mm",
                                        "com.tencent.mm.ui.LauncherUI");
                            }
                        } else if (1 == schemeRequest.platform) {
                            // 微博
                            showToast("打开微博");
                            if (AppUtils.isAppInstalled(getActivity(), "com.sina.weibo")) {
                                AppUtils.startComponent(getActivity(), "com.sina.weibo",
                                        "com.sina.weibo.MainTabActivity");
                            }
                        }
                    }
                    break;
                }
                case JsBridge.TYPE_RELOAD:
                    webView.reload();
                    break;
                case JsBridge.TYPE_RESIZE:
                    // The width is forced to the full screen width in pixels and the dp height
                    // scaled by density, e.g. 300 at density 3.0 gives 900 px; setLayoutParams
                    // applies the params changed in place.
                    float newHeight = (Float) msg.obj;
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.width = getResources()
                            .getDisplayMetrics()
                            .widthPixels;
                    params.height = (int) (newHeight * getResources()
                            .getDisplayMetrics()
                            .density); // dp 转换为像素
                    webView.setLayoutParams(params);
                    break;
            }

        }
    };

    /**
     * Writes plain text with the clip label url, then toasts; a null activity or missing clipboard
     * service returns without copying or toasting.
     */
    public static void copyToClipboard(Activity activity, String url) {
        if (activity == null) return;
        ClipboardManager cm = (ClipboardManager) activity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm == null) return;
        cm.setPrimaryClip(ClipData.newPlainText("url", url));
        ToastUtils.show(activity.getString(R.string.copy_to_clipboard));
    }

    /**
     * @param url      网页地址
     * @param cookie   cookies
     * @param barColor 标题栏颜色
     * @return SharkWebViewFragment
     */
    public static SharkWebViewFragment newInstance(String url, String cookie, String barColor) {
        // Arguments carry url, cookie and toolbarColor; this class reads url back in
        // onActivityCreated and isTrustedPage.
        SharkWebViewFragment webContainerFragment = new SharkWebViewFragment();
        Bundle bundle = new Bundle();
        bundle.putString("url", url);
        bundle.putString("cookie", cookie);
        bundle.putString("toolbarColor", barColor);
        webContainerFragment.setArguments(bundle);
        return webContainerFragment;
    }

    public static void openExternalUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    // 仅当当前页面与初始加载地址（arguments 的 url）同一主机时才处理 scheme 请求
    public static boolean isTrustedPage(WebView webView, Bundle arguments) {
        if (webView == null || arguments == null) return false;
        String current = webView.getUrl();
        String origin = arguments.getString("url");
        if (current == null || origin == null) return false;
        String currentHost = Uri.parse(current).getHost();
        String originHost = Uri.parse(origin).getHost();
        return currentHost == null ? originHost == null : currentHost.equalsIgnoreCase(originHost);
    }

    @Override
    public boolean interceptBackPress() {
        // Consumes back by stepping through web history; returns false on the first page so the
        // caller handles it.
        if (webView.canGoBack()) {
            webView.goBack();
            return true;
        }
        return false;
    }

    @Nullable
    public SharkBaseWebViewActivity getWebViewActivity() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SharkBaseWebViewActivity) {
            return (SharkBaseWebViewActivity) activity;
        }
        return null;
    }


    @Nullable
    public WebViewCallback getWebViewCallback() {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof WebViewCallback) {
            return (WebViewCallback) activity;
        }
        return null;
    }

    @Nullable
    public WebView getWebView() {
        return loaded ? webView : null;
    }

    protected void setupWebView(AFWebView webView) {
        // Destroys any earlier view first so a second call does not leave the old WebView alive
        // with its bridge attached.
        if (this.webView != null) {
            this.webView.destroy();
        }
        this.webView = webView;
        // Exposed to the page as window.shark_android; each new view gets its own JsBridge posting
        // to the shared messageHandler.
        this.webView.addJavascriptInterface(new JsBridge(messageHandler), "shark_android");
        this.webView.setWebChromeClient(new ProgressChromeClient() {
            @Override
            public void onLoadFinished() {
                // When the chrome client reports loading finished, the callback's onLoadStart
                // fires and the progress bar is hidden.
                notifyLoadStart();
                SharkWebViewFragment.this.webView.hideProgressBar();
            }

            @Override
            public void onProgressUpdate(int newProgress) {
                notifyProgress(newProgress);
                SharkWebViewFragment.this.webView.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);

                notifyTitle(title);
            }
        });
        this.webView.setWebViewClient(new PageLoadClient() {
            @Override
            protected void onRootPageFinished() {
                notifyLoadFinishedStart();
            }

            @Override
            protected void onSubPageFinished() {
                // 当前为 about:blank 且 index <= 1 时不做处理

                int index = webView.copyBackForwardList().getCurrentIndex();
                // Skips the history notification only while the current entry is about:blank at
                // index 0 or 1, e.g. about:blank at index 1 is skipped, at index 2 reported.
                WebHistoryItem historyItem = webView.copyBackForwardList().getItemAtIndex(index);
                if (historyItem != null && "about:blank".equals(historyItem.getUrl()) && index <= 1) {
                    return;
                }

                notifyHistoryChanged();
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                super.onPageFinished(view, url);
                notifyPageFinished(view, url);
                Log.d("webtrace", "onPageFinished url=" + url);

                String title = view.getTitle();
                // The title is re-read from the view after each finish and passed through
                // notifyTitle, which blanks titles starting with http.
                notifyTitle(title);

                // Keeps the error view when an error was recorded since the last onPageStarted.
                if (!hasError) {
                    SharkWebViewFragment.this.webView.removeNetErrorView();
                }

            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Clearing per load lets a successful retry remove the error view at
                // onPageFinished.
                hasError = false;
                Log.d("webtrace", "onPageStarted url=" + url);

            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("webtrace", "onReceivedError description url=" + view.getUrl());
                // showErrorPage compares the failing url with the view's current url, so failures
                // of subresources are ignored.
                showErrorPage(view, failingUrl, view.getUrl());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d("webtrace", "onReceivedError url=" + view.getUrl());
                // The check guards the WebResourceRequest call; on older releases the legacy
                // overload above reports load errors.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showErrorPage(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d("webtrace", "onReceivedHttpError url=" + view.getUrl());

                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    showErrorPage(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("webtrace", "shouldOverrideUrlLoading url=" + url);

                // Returning true stops the WebView from loading the url itself.
                return handleUrlOverride(view, url);
            }
        });
        loaded = true;
    }

    protected void showErrorPage(WebView view, String failingUrl, String url) {
        // 仅当失败的是当前页面本身（或当前为空白页）时显示错误页
        if (url == null || url.equals(failingUrl) || "about:blank".equals(url)) {
            // Reached when the failed url is the current page, the current url is unknown or the
            // view is on about:blank; e.g. a failed script on a loaded page leaves it shown.
            hasError = true;
            webView.showNetError(failingUrl);

            onErrorReset();
        }
    }

    /**
     * Every notify method looks up the callback per call, so each does nothing while detached or
     * when the host does not implement WebViewCallback.
     */
    public void notifyLoadStart() {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onLoadStart();
        }
    }

    public void notifyProgress(int progress) {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onProgressChanged(progress);
        }
    }

    public void notifyLoadFinishedStart() {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onPageRestart();
        }
    }

    /**
     * Empty by default; called only from showErrorPage after the error view is shown.
     */
    protected void onErrorReset() {

    }

    public void notifyPageFinished(WebView view, String url) {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onPageFinished(view, url);
        }
    }

    // 以 http 开头的标题视为空标题
    public void notifyTitle(String title) {
        if (!TextUtils.isEmpty(title) && title.startsWith("http")) {
            title = "";
        }
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onTitleChanged(title);
        }
    }

    public void notifyHistoryChanged() {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onHistoryBack();
        }
    }

    public void openWebPage(FragmentActivity activity, String title, String url, int hideNavRightItem) {
        // The callback receives an empty string as packageName and the url as menuTitle.
        notifyOpenPage(activity, title, "", url, hideNavRightItem);
    }

    public void notifyOpenPage(FragmentActivity activity, String title, String packageName, String menuTitle, int hideNavRightItem) {
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            callback.onOpenPage(activity, title, packageName, menuTitle, hideNavRightItem);
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Reads the url saved by newInstance; onCreateView has already run, so webView exists to
        // load it.
        String url = getArguments().getString("url");
        this.webView.loadUrl(url);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        boolean backEnabled = true;
        // Back navigation stays enabled unless the host is a SharkWebViewActivity reporting
        // otherwise.
        if (getWebViewActivity() instanceof SharkWebViewActivity) {
            backEnabled = ((SharkWebViewActivity) getWebViewActivity()).isBackEnabled();
        }
        AFWebView webView = new AFWebView(getContext(), backEnabled);
        setupWebView(webView);
        return this.webView;
    }

    @Override
    public void onDestroy() {
        // The WebView is destroyed only here; if the view is recreated first, setupWebView
        // destroys the old one when swapping in the new.
        if (webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        // Only hides the view from getWebView; the WebView itself is kept until onDestroy or the
        // next setupWebView.
        loaded = false;
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        // The WebView resumes before the fragment's own onResume and pauses after its onPause.
        webView.onResume();
        super.onResume();
    }

    public void setLoadingAnim(boolean enable) {
        webView.setEnableLoadingAnim(enable);
    }

    public void setActivityTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SharkBaseWebViewActivity) {
            SharkBaseWebViewActivity webViewActivity = (SharkBaseWebViewActivity) activity;
            webViewActivity.setTitleText(title);
        }
    }

    public boolean handleUrlOverride(WebView view, String url) {
        // A host callback decides every override when present; otherwise urls starting with http,
        // which covers https, load in place, and anything else, e.g. tel:123, goes to
        // openExternalUrl and is claimed.
        WebViewCallback callback = getWebViewCallback();
        if (callback != null) {
            return callback.shouldOverrideUrlLoading(view, url);
        }
        if (url.startsWith("http") || url.startsWith("https")) {
            return false;
        }
        openExternalUrl(getContext(), url);
        return true;
    }


}
