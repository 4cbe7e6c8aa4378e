/*
 * Hosts a web view as the fragment's whole UI, loads the "url" argument and passes page events to
 * the host activity when that activity implements WebViewCallback. setWebView wires everything: a
 * JavaScript bridge that feeds messageHandler, a chrome client for progress and titles, and a page
 * client for load, error and navigation events. Load errors set hasLoadError and cover the page
 * with a TradeNetErrorView, whose retry either reloads or jumps back through history. onCreateView
 * must create the web view before onActivityCreated loads the URL, and the pause and resume calls
 * use it until onDestroy destroys it and sets it to null.
 */
package com.fennovo.tradesdk.module.webview;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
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
import android.widget.Toast;

import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.common.utils.AppUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.route.RoutePaths;
import com.fennovo.jizhang.common.webview.ClipboardRequest;
import com.fennovo.jizhang.common.webview.JsBridge;
import com.fennovo.jizhang.common.webview.RouteRequest;
import com.fennovo.jizhang.common.webview.SchemeRequest;
import com.fennovo.jizhang.common.webview.SharkBaseWebViewActivity;
import com.fennovo.jizhang.common.webview.ShareMessage;
import com.fennovo.jizhang.common.webview.TitleRequest;
import com.fennovo.jizhang.common.widget.webview.AFWebView;
import com.fennovo.jizhang.common.webview.SharkWebViewActivity;
import com.fennovo.jizhang.common.webview.SharkWebViewFragment;
import com.fennovo.jizhang.common.widget.webview.PageLoadClient;
import com.fennovo.jizhang.common.widget.webview.ProgressChromeClient;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.widget.TradeNetErrorView;

/**
 * description : web界面Fragment公共类
 */
public class TradeWebViewFragment extends TradeBaseFragment {

    /**
     * Created in onCreateView through setWebView and set to null in onDestroy, so code that
     * touches it must run between those two calls.
     */
    private AFWebView webView;
    /**
     * Holds the current error overlay so that showNetErrorView and its retry listener can detach
     * it from the web view.
     */
    private TradeNetErrorView netErrorView;
    /**
     * Cleared in onPageStarted and set in handleLoadError, so onPageFinished keeps the error
     * overlay only when the current navigation reported an error.
     */
    private boolean hasLoadError = false;

    /**
     * The host activity implements this to receive page events. getCallback finds it with
     * instanceof, so a host that does not implement it gets no events, and URL handling falls back
     * to the fragment's own rule.
     */
    public interface WebViewCallback {
        void onPageReady();

        boolean shouldOverrideUrlLoading(WebView view, String url);

        void onLoadStarted();

        void onProgressChanged(int progress);

        void onPageFinished(WebView view, String url);

        void onBackChanged();

        void onOpenPage(FragmentActivity fromActivity, String pageUrl, String postData, String title, int type);

        void onTitleChanged(String title);
    }

    @SuppressLint("HandlerLeak")
    private final Handler messageHandler = new Handler() {
        @Override
        public void handleMessage(Message message) {
            switch (message.what) {
                case 0: {
                    TitleRequest request = (TitleRequest) message.obj;
                    // An empty title is ignored, so the title already shown stays in place.
                    if (!TextUtils.isEmpty(request.title)) {
                        setPageTitle(request.title);
                    }
                    break;
                }

                case 1: {
                    ShareMessage request = (ShareMessage) message.obj;
                    if (!TextUtils.isEmpty(request.url)) {
                        // openPage sends empty postData to the callback, so nothing opens unless
                        // the host implements WebViewCallback.
                        openPage(getActivity(), request.url, request.title, request.type);
                    }
                    break;
                }
                case 99:
                    // obj must be a boxed Float. The value is scaled by screen density, so 300 at
                    // density 2.5 gives a height of 750 px, while the width becomes the full
                    // screen width in pixels.
                    float score = (float) message.obj;
                    ViewGroup.LayoutParams params = webView.getLayoutParams();
                    params.width = getResources().getDisplayMetrics().widthPixels;
                    params.height = (int) (score * getResources().getDisplayMetrics().density);
                    webView.setLayoutParams(params);
                    break;
                case 2: {
                    RouteRequest request = (RouteRequest) message.obj;
                    if (!TextUtils.isEmpty(request.module)) {
                        // The module and its parameters resolve to a route path, and the
                        // parameters are also turned into a single string under "parameters" for
                        // the target.
                        String path = RoutePaths.resolvePath(request.module, request.parameters);
                        String parameters = RoutePaths.toStringValue(request.parameters);
                        RouteBuilder builder = RouteBuilder.create(path);
                        builder.putString("parameters", parameters);
                        builder.navigate(getActivity());
                    }
                    break;
                }
                case 3: {
                    ClipboardRequest request = (ClipboardRequest) message.obj;
                    if (!TextUtils.isEmpty(request.content)) {
                        copyToClipboard(getActivity(), request.content);
                    }
                    break;
                }
                case 4:
                    SchemeRequest request = (SchemeRequest) message.obj;
                    if (!TextUtils.isEmpty(request.scheme)) {
                        // A non-empty scheme opens only when isTrustedPage accepts the current
                        // page and the arguments. Otherwise the message is dropped without a
                        // toast.
                        if (!SharkWebViewFragment.isTrustedPage(webView, getArguments())) {
                            break;
                        }
                        showToast("打开:" + request.scheme);
                        RouteBuilder.startUri(getActivity(), request.scheme);
                    } else {
                        // With no scheme, platform 0 or 1 picks a fixed app package. The toast
                        // appears before the install check, so it shows even when nothing is
                        // launched; other platform values do nothing.
                        if (request.platform == 0) {
                            showToast("打开微信");
                            if (AppUtils.isAppInstalled(getActivity(), "com.tencent.mm")) {
                                AppUtils.startActivity(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            }
                        } else if (1 == request.platform) {
                            showToast("打开微博");
                            if (AppUtils.isAppInstalled(getActivity(), "com.sina.weibo")) {
                                AppUtils.startActivity(getActivity(), "com.sina.weibo", "com.sina.weibo.MainTabActivity");
                            }
                        }
                    }
                    break;

            }
        }
    };

    /**
     * The toast appears only when the clipboard service is available. "url" is just the clip
     * label, whatever the content is.
     */
    public static void copyToClipboard(Activity mActivity, String url) {
        ClipboardManager cm = (ClipboardManager) mActivity.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            ClipData clip = ClipData.newPlainText("url", url);
            cm.setPrimaryClip(clip);
            Toast.makeText(mActivity, mActivity.getString(R.string.copy_to_clipboard), Toast.LENGTH_SHORT)
                    .show();
        }
    }

    /**
     * postData is stored under the "cookie" key. Among these keys, only "url" is read here, in
     * onActivityCreated.
     */
    public static TradeWebViewFragment newInstance(String url, String postData, String toolbarColor) {
        TradeWebViewFragment fragment = new TradeWebViewFragment();
        Bundle args = new Bundle();
        args.putString("url", url);
        args.putString("cookie", postData);
        args.putString("toolbarColor", toolbarColor);
        fragment.setArguments(args);
        return fragment;
    }

    public static void openExternalApp(Context context, String url) {
        AppUtils.openUri(context, url);
    }

    /**
     * Does nothing unless the host is a SharkBaseWebViewActivity. Unlike updateTitle, it skips the
     * callback.
     */
    public void setPageTitle(String title) {
        FragmentActivity activity = getActivity();
        if (activity != null && activity instanceof SharkBaseWebViewActivity) {
            ((SharkBaseWebViewActivity) activity).setTitleText(title);
        }
    }

    /**
     * When a callback exists it decides. Otherwise any URL starting with "http", https included,
     * stays in the web view (false), and another scheme such as "tel:123" goes to openExternalApp
     * and returns true, so the web view does not load it.
     */
    public boolean handleUrlOverride(WebView view, String url) {
        boolean rst ;
        WebViewCallback callback = getCallback();
        if(callback != null) {
            rst = callback.shouldOverrideUrlLoading(view, url);
        } else {
            if (url.startsWith("http") || url.startsWith("https")){
                rst = false;
            } else {
                openExternalApp(getContext(), url);
                rst = true;
            }
        }

        return rst;
    }

    @Override
    public boolean interceptBackPress() {
        boolean rst = webView.canGoBack();
        if(rst) {
            webView.goBack();
        }
        return rst;
    }

    @Nullable
    public SharkBaseWebViewActivity getWebViewActivity() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof SharkBaseWebViewActivity) {
            return (SharkBaseWebViewActivity)activity;
        }
        return null;
    }

    @Nullable
    public WebViewCallback getCallback() {
        FragmentActivity activity = getActivity();
        if(activity != null && activity instanceof WebViewCallback) {
            return (WebViewCallback)activity;
        }
        return null;
    }

    /**
     * The old view is destroyed before the swap. The bridge is exposed to page scripts under the
     * name "shark_android", so pages call it by that global name.
     */
    protected void setWebView(AFWebView webView) {
        if(this.webView != null) {
            this.webView.destroy();
        }

        this.webView = webView;
        this.webView.addJavascriptInterface(new JsBridge(messageHandler), "shark_android");
        this.webView.setWebChromeClient(new ProgressChromeClient() {

            @Override
            public void onLoadFinished() {
                notifyLoadStarted();
                TradeWebViewFragment.this.webView.hideProgressBar();
            }

            @Override
            public void onProgressUpdate(int newProgress) {
                notifyProgressChanged(newProgress);
                TradeWebViewFragment.this.webView.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView view, String title) {
                super.onReceivedTitle(view, title);
                updateTitle(title);
            }
        });

        this.webView.setWebViewClient(new PageLoadClient() {

            @Override
            protected void onRootPageFinished() {
                notifyPageReady();
            }

            @Override
            protected void onSubPageFinished() {
                // The current entry is read from a fresh snapshot of the history. A history of
                // [about:blank] at index 0 or 1 counts as nothing to go back to, while [a, b] at
                // index 1 calls notifyBackNavigation.
                int currIndex = TradeWebViewFragment.this.webView.copyBackForwardList().getCurrentIndex();
                WebHistoryItem historyItem = TradeWebViewFragment.this.webView.copyBackForwardList().getItemAtIndex(currIndex);
                if(historyItem != null && "about:blank".equals(historyItem.getUrl()) && currIndex <= 1) {
                    //不需要回退
                } else {
                    notifyBackNavigation();
                }
            }

            @Override
            public void onLoadResource(WebView view, String url) {
                super.onLoadResource(view, url);
            }

            @Override
            public void onPageFinished(WebView view, String url) {
                // The callback sees onPageFinished before the title update. The error overlay
                // stays if any error was reported since onPageStarted.
                super.onPageFinished(view, url);
                notifyPageFinished(view, url);
                Log.d("trade_webview", "onPageFinished url=" + url);
                String title = view.getTitle();
                updateTitle(title);

                if(!hasLoadError) {
                    TradeWebViewFragment.this.webView.removeNetErrorView();
                }
            }

            @Override
            public void onPageStarted(WebView view, String url, Bitmap favicon) {
                super.onPageStarted(view, url, favicon);
                // Each new navigation starts with no error. Errors reported for it set the flag
                // again before onPageFinished.
                hasLoadError = false;
                Log.d("trade_webview", "onPageStarted url=" + url);
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("trade_webview", "onReceivedError description url=" + view.getUrl());
                // The older overload passes the failing URL directly and has no version guard.
                handleLoadError(view, failingUrl, view.getUrl());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d("trade_webview", "onReceivedError url=" + view.getUrl());
                // The request-based overloads exist only from API 21, hence the guard.
                if(Build.VERSION.SDK_INT >= 21) {
                    handleLoadError(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d("trade_webview", "onReceivedHttpError url=" + view.getUrl());
                if (Build.VERSION.SDK_INT >= 21) {
                    handleLoadError(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("trade_webview", "shouldOverrideUrlLoading url=" + url);
                return handleUrlOverride(view, url);
            }
        });

    }

    /**
     * The overlay appears only when the failing URL matches the page URL, or the page URL is null
     * or about:blank. For example, page a.html with a failing b.png shows nothing, because
     * sub-resource failures are ignored.
     */
    protected void handleLoadError(WebView webView, String failingUrl, String errorUrl) {
        if(errorUrl == null || errorUrl.equals(failingUrl) || "about:blank".equals(errorUrl)) {
            hasLoadError = true;
            showNetErrorView();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);

        // Reads the "url" key stored by newInstance. This runs after onCreateView, so webView
        // already exists.
        String url = (String)getArguments().getString("url");
        webView.loadUrl(url);
    }

    @SuppressLint("AddJavascriptInterface")
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        // Back navigation defaults to enabled, and only a SharkWebViewActivity host can turn it
        // off. The flag goes to the AFWebView constructor.
        boolean rst = true;

        if(getWebViewActivity() instanceof SharkWebViewActivity) {
            rst = ((SharkWebViewActivity) getWebViewActivity()).isBackEnabled();
        }
        setWebView(new AFWebView(getContext(), rst));
        // The web view is the fragment's root view, so the error overlay is added as its child.
        return this.webView;
    }

    @Override
    public void onDestroy() {
        // The view is destroyed in onDestroy, not onDestroyView. Setting the field to null makes a
        // second call do nothing.
        if(webView != null) {
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Override
    public void onPause() {
        super.onPause();
        // The web view pauses after the fragment pauses and resumes before it, mirroring each
        // other.
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    public void notifyLoadStarted() {
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onLoadStarted();
        }
    }

    public void notifyProgressChanged(int progress) {
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onProgressChanged(progress);
        }
    }

    public void notifyPageReady() {
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onPageReady();
        }
    }

    protected void showNetErrorView() {
        // An earlier overlay is detached first, so repeated errors do not stack overlays.
        if (this.netErrorView != null) {
            webView.removeView(this.netErrorView);
        }

        this.netErrorView = new TradeNetErrorView(getContext());
        this.netErrorView.setOnRetryListener(new TradeNetErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // If the current entry is about:blank, goBackOrForward(-currIndex) returns to
                // index 0; at index 2 that is a step of -2. Otherwise the page reloads, and the
                // overlay is removed either way.
                int currIndex = webView.copyBackForwardList().getCurrentIndex();
                WebHistoryItem historyItem = webView.copyBackForwardList().getItemAtIndex(currIndex);
                if(historyItem != null && "about:blank".equals(historyItem.getUrl())) {//如果重载请求是空白的，则回退
                    webView.goBackOrForward(-currIndex);
                } else {
                    webView.reload();
                }
                if (netErrorView != null) {
                    webView.removeView(netErrorView);
                }
            }
        });

        // Both dimensions use MATCH_PARENT, so the overlay covers the whole page area.
        webView.addView(this.netErrorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    public void notifyPageFinished(WebView view, String url) {
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onPageFinished(view, url);
        }
    }

    public void updateTitle(String title) {
        // A title starting with "http" is treated as a raw URL and sent as an empty string. Null
        // or empty titles pass through unchanged.
        if(!TextUtils.isEmpty(title) && title.startsWith("http")) {
            title = "";
        }
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onTitleChanged(title);
        }
    }

    public void notifyBackNavigation() {
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onBackChanged();
        }
    }

    public void openPage(FragmentActivity fromActivity, String pageUrl, String title, int type) {
        // An empty postData marks a plain open. openPageWithParams carries data.
        openPageWithParams(fromActivity, pageUrl, "", title, type);
    }

    public void openPageWithParams(FragmentActivity fromActivity, String pageUrl, String postData, String title, int type) {
        // Without a callback the request is dropped, so the host activity decides how pages open.
        WebViewCallback callback = getCallback();
        if(callback != null) {
            callback.onOpenPage(fromActivity, pageUrl, postData, title, type);
        }
    }
}
