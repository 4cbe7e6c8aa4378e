/*
 * Hosts a web page in a WebView inside a fragment and passes page events to the containing
 * activity through HostListener. onViewCreated sets up the WebView, attaches the progress and
 * navigation clients, and then loads the "url" argument set by newInstance. Titles, progress, page
 * opens and link handling go to the activity only when it implements HostListener; otherwise they
 * are dropped, or links fall back to local handling. Load failures for the current page put a
 * retry overlay on top of the WebView. mHandler acts on request objects by message code: setting
 * the title, opening pages, routing, copying text, launching apps or resizing the WebView.
 */
package com.fennovo.tradesdk.module.gonglv;

import android.annotation.SuppressLint;
import android.app.Activity;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.res.Configuration;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebBackForwardList;
import android.webkit.WebHistoryItem;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;
import android.widget.Toast;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.fragment.app.FragmentActivity;

import com.fennovo.common.utils.AppUtils;
import com.fennovo.jizhang.common.route.RouteBuilder;
import com.fennovo.jizhang.common.route.RoutePaths;
import static com.fennovo.jizhang.common.utils.AppUtils.isFoldableDisplay;
import com.fennovo.jizhang.common.webview.ClipboardRequest;
import com.fennovo.jizhang.common.webview.RouteRequest;
import com.fennovo.jizhang.common.webview.SchemeRequest;
import com.fennovo.jizhang.common.webview.SharkBaseWebViewActivity;
import com.fennovo.jizhang.common.webview.ShareMessage;
import com.fennovo.jizhang.common.webview.TitleRequest;
import com.fennovo.jizhang.common.widget.webview.AFWebView;
import com.fennovo.jizhang.common.widget.webview.ProgressChromeClient;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.base.TradeBaseFragment;
import com.fennovo.tradesdk.utils.WebViewSettings;
import com.fennovo.tradesdk.widget.TradeNetErrorView;

/**
 * A page fragment whose lifecycle drives the WebView. It must be created through newInstance,
 * because onViewCreated reads the "url" argument from getArguments without a null check.
 */
public class TradeGonglvFragment extends TradeBaseFragment {

    /**
     * 宿主接口，由容器 Activity 实现
     */
    public interface HostListener {
        void onTitleChanged(String title);
        void onLoadFinished();
        void onProgressChanged(int progress);
        void openPage(FragmentActivity activity, String url, String params, String title, int displayMode);
        /**
         * The value returned here is returned as is from handleUrlOverride. True means the WebView
         * does not load the URL itself.
         */
        boolean shouldOverrideUrlLoading(WebView view, String url);
    }
    private AFWebView webView;
    private TradeNetErrorView errorView;
    /**
     * Acts on msg.what, and each case casts msg.obj to its own request type. If the code and the
     * object type do not match, the cast throws. Codes not listed here are ignored.
     */
    private Handler mHandler = new Handler(){
        @Override
        public void handleMessage(Message msg) {
            switch (msg.what){
                case 0:
                    TitleRequest title = (TitleRequest)msg.obj;
                    if(!TextUtils.isEmpty(title.title)){
                        // The title string is passed to openInActivity, which only sets the title
                        // text when the activity is a SharkBaseWebViewActivity.
                        openInActivity(title.title);
                    }
                    break;
                case 1:
                    ShareMessage message = (ShareMessage)msg.obj;
                    if(!TextUtils.isEmpty(message.url)){
                        // Goes through openPage, so the host receives empty params. If no
                        // HostListener is attached, nothing happens.
                        openPage(getActivity(), message.url, message.title, message.displayMode);
                    }
                    break;
                case 2:
                    RouteRequest routeRequest = (RouteRequest)msg.obj ;
                    if(!TextUtils.isEmpty(routeRequest.module)){
                        // The module and its parameters are turned into a local route path, and
                        // the parameters are also turned into a string stored under "parameters"
                        // before navigating.
                        String localPath = RoutePaths.resolvePath(routeRequest.module, routeRequest.parameters);
                        String parameters = RoutePaths.toStringValue(routeRequest.parameters);
                        RouteBuilder builder = RouteBuilder.create(localPath);
                        builder.putString("parameters", parameters);
                        builder.navigate(getActivity());
                    }
                    break;
                case 3:
                    ClipboardRequest clipboardRequest = (ClipboardRequest)msg.obj ;
                    if(!TextUtils.isEmpty(clipboardRequest.content)){
                        copyToClipboard(getActivity(), clipboardRequest.content);
                    }
                    break;
                case 4:
                    SchemeRequest schemeRequest = (SchemeRequest)msg.obj;
                    if(!TextUtils.isEmpty(schemeRequest.scheme)){
                        showToast("打开:"+schemeRequest.scheme);
                        RouteBuilder.startUri(getActivity(), schemeRequest.scheme);
                    } else {
                        // With no scheme, the platform value picks a fixed app package to launch.
                        // 0 and 1 each show a toast and launch only if the package is installed.
                        // Any other value does nothing.
                        int actionType = schemeRequest.platform;
                        if(actionType == 0){
                            showToast("打开微信");
                            if(AppUtils.isAppInstalled(getActivity(), "com.tencent.mm")){
                                AppUtils.launchApp(getActivity(), "com.tencent.mm", "com.tencent.mm.ui.LauncherUI");
                            }
                        } else if(actionType == 1){
                            showToast("打开微博");
                            if(AppUtils.isAppInstalled(getActivity(), "com.sina.weibo")){
                                AppUtils.launchApp(getActivity(), "com.sina.weibo", "com.sina.weibo.MainTabActivity");
                            }
                        }
                    }
                    break;
                case 99:
                    // msg.obj must be a boxed Float. The height is scaled by screen density, so
                    // 500 at density 3.0 gives 1500 pixels, and the width is set to the full
                    // screen width in pixels.
                    float totalHeight = (float)msg.obj;
                    ViewGroup.LayoutParams layoutParams = webView.getLayoutParams();
                    layoutParams.width=getResources().getDisplayMetrics().widthPixels;
                    layoutParams.height = (int)(getResources().getDisplayMetrics().density*totalHeight);
                    webView.setLayoutParams(layoutParams);
                    break;
            }
        }
    };
    public TradeGonglvFragment() {

    }

    /**
     * @param to_url 需要打开的URL
     * @param cookie 存入参数 "cookie"
     * @param toolbarColor 存入参数 "toolbarColor"
     * @return Fragment实例
     */
    public static TradeGonglvFragment newInstance(String to_url, String cookie, String toolbarColor) {
        TradeGonglvFragment fragment = new TradeGonglvFragment();
        Bundle args = new Bundle();
        args.putString("url", to_url);
        args.putString("cookie", cookie);
        args.putString("toolbarColor", toolbarColor);
        fragment.setArguments(args);
        return fragment;
    }

    public static void openExternalUrl(Context context, String url) {
        AppUtils.openUrl(context, url);
    }

    /**
     * The clip is stored with the label "url". The toast only shows when the clipboard service is
     * available.
     */
    public static void copyToClipboard(Activity context, String value) {
        ClipboardManager cm = (ClipboardManager) context.getSystemService(Context.CLIPBOARD_SERVICE);
        if (cm != null) {
            cm.setPrimaryClip(ClipData.newPlainText("url", value));
            Toast.makeText(context,
                    context.getString(R.string.copy_to_clipboard),
                    Toast.LENGTH_SHORT).show();
        }
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        // Margins are recalculated so the foldable check sees the new configuration.
        updateWebViewMargins();
    }

    /**
     * 默认的边距为0，保持原有的全屏效果，
     * 若为折叠屏，则左右使用 sk_fold_margin 边距，否则无边距
     */
    private void updateWebViewMargins() {
        // The cast assumes the WebView's parent gives it margin-capable layout params. The margins
        // are changed on the existing params object.
        ViewGroup.MarginLayoutParams params = (ViewGroup.MarginLayoutParams) webView.getLayoutParams();
        if(isFoldableDisplay(requireActivity())) {
            int marginInDp = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            params.setMargins(marginInDp,0, marginInDp, 0);
        } else {
            params.setMargins(0,0,0,0);
        }
    }

    @Override
    public boolean interceptBackPress() {
        // Returns true only after stepping back in WebView history. False lets the caller handle
        // the back press itself.
        boolean handled = webView.canGoBack();
        if (handled) {
            webView.goBack();
        }
        return handled;
    }

    @Override
    @SuppressLint("AddJavascriptInterface")
    public View onCreateView(LayoutInflater inflater,  ViewGroup container,
                             Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_gonglv, container, false);
    }

    @Override
    public void onDestroy() {
        if (webView != null) {
            // The WebView is destroyed and the field is cleared here. Lifecycle callbacks that use
            // webView without a null check must not run after this.
            webView.destroy();
            webView = null;
        }
        super.onDestroy();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
    }

    @Nullable
    public HostListener getHostListener() {
        FragmentActivity activity = getActivity();
        // Returns null while detached or when the activity does not implement HostListener. Every
        // forwarding method checks for null and then does nothing.
        if (activity != null && activity instanceof HostListener) {
            return (HostListener) activity;
        }
        return null;
    }

    protected void onPageLoadError(WebView view, String url, String currentUrl) {
        if (currentUrl != null && !currentUrl.equals(url)
                && !"about:blank".equals(currentUrl)) {
            return;
        }
        showErrorView();
    }

    public void onFullScreenExit() {
        HostListener listener = getHostListener();
        if (listener != null) {
            listener.onLoadFinished();
        }
    }

    public void onProgressChanged(int progress) {
        HostListener listener = getHostListener();
        if(listener != null){
            listener.onProgressChanged(progress);
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        webView.onPause();
    }

    @Override
    public void onResume() {
        webView.onResume();
        super.onResume();
    }

    protected void showErrorView() {
        // Any earlier overlay is removed first, so repeated failures never stack more than one
        // error view.
        if (errorView != null) {
            webView.removeView(errorView);
        }
        errorView = new TradeNetErrorView(getContext());
        errorView.setOnRetryListener(new TradeNetErrorView.OnRetryListener() {
            @Override
            public void onRetry() {
                // The current history index is read from one copy of the back/forward list, and
                // the item at that index from a second copy.
                WebBackForwardList mWebBackForwardList = webView.copyBackForwardList();
                int index = mWebBackForwardList.getCurrentIndex();
                WebHistoryItem item = webView.copyBackForwardList().getItemAtIndex(index);
                // If the current entry is about:blank, jumping by -index lands on entry 0; from
                // index 3 that is goBackOrForward(-3). The error view is removed on both
                // paths.
                if (item != null && "about:blank".equals(item.getUrl())) {
                    webView.goBackOrForward(-index);
                    if (errorView != null) {
                        webView.removeView(errorView);
                    }
                } else {
                    // For any other entry the current page is reloaded in place.
                    webView.reload();
                    if (errorView != null) {
                        webView.removeView(errorView);
                    }
                }
            }
        });
        // The error view covers the whole WebView.
        webView.addView(errorView, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
    }

    @Override
    public void onViewCreated( View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        webView = view.findViewById(R.id.TradeGonglvWebView);
        // Settings and margins are applied before the clients are attached and before loadUrl, so
        // the first load already uses them.
        WebViewSettings.configureWebView(getActivity(), webView);
        updateWebViewMargins();
        webView.setWebChromeClient(new ProgressChromeClient() {
            @Override
            public void onLoadFinished() {
                // Finished loads reach the host as onLoadFinished, through onFullScreenExit.
                onFullScreenExit();
                webView.hideProgressBar();
            }

            @Override
            public void onProgressUpdate(int newProgress) {
                // The progress value goes both to the host and to the WebView's own progress bar.
                TradeGonglvFragment.this.onProgressChanged(newProgress);
                webView.updateProgress(newProgress);
            }

            @Override
            public void onReceivedTitle(WebView webView, String title) {
                super.onReceivedTitle(webView, title);
                onTitleReceived(title);
            }
        });
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                Log.d("WebDebug", "onReceivedError description url="+view.getUrl());
                // Both onReceivedError overloads and onReceivedHttpError pass the failing URL and
                // the WebView's current URL, so onPageLoadError can ignore failures of other
                // resources.
                onPageLoadError(view, failingUrl, view.getUrl());
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                Log.d("WebDebug", "onReceivedError url="+view.getUrl());
                // The request-based overloads use WebResourceRequest.getUrl, which the check
                // limits to LOLLIPOP and later.
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    onPageLoadError(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                Log.d("WebDebug", "onReceivedHttpError url="+view.getUrl());
                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.LOLLIPOP) {
                    onPageLoadError(view, request.getUrl().toString(), view.getUrl());
                }
            }

            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String url) {
                Log.d("WebDebug", "shouldOverrideUrlLoading url="+url);

                return handleUrlOverride(view, url);
            }
        });

        //加载url
        String url = getArguments().getString("url");
        // This triggers the first load, after both clients are in place so its progress, title and
        // error callbacks are delivered.
        webView.loadUrl(url);
    }

    /**
     * 网页标题回调，将标题交给宿主
     */
    public void onTitleReceived(String title) {
        // Avoid using url as title
       if (!TextUtils.isEmpty(title) && title.startsWith("http")) {
            // A title starting with "http" is treated as a URL and replaced with an empty string.
            // The host still gets a title callback.
            title = "";
        }
        HostListener listener = getHostListener();
        if (listener != null) {
            listener.onTitleChanged(title);
        }
    }

    public void openPage(FragmentActivity activity, String url, String title, int displayMode) {
        // Fills in an empty params string so hosts always receive non-null params.
        openPageWithParams(activity, url, "", title, displayMode);
    }

    public void openPageWithParams(FragmentActivity activity, String url, String params, String title, int displayMode){
        HostListener listener = getHostListener();
        if (listener != null) {
            listener.openPage(activity, url, params, title, displayMode);
        }
    }

    /**
     * Despite its parameter name, the string is used as the activity's title text. Other activity
     * types ignore the call.
     */
    public void openInActivity(String url) {
        FragmentActivity activity = getActivity();
        if(activity != null
                && activity instanceof SharkBaseWebViewActivity){
            ((SharkBaseWebViewActivity) activity).setTitleText(url);
        }
    }

    /**
     * 处理 URL 跳转
     * 1. 有宿主时交给宿主处理，并返回其结果
     * 2. 非http,https协议，交给 AppUtils.openUrl 处理
     * 3. http,https协议直接加载
     */
    public boolean handleUrlOverride(WebView view, String url) {
        // A host listener takes full control, so the http check below only runs when no host is
        // attached.
        HostListener listener = getHostListener();
        if (listener != null) {
            return listener.shouldOverrideUrlLoading(view, url);
        }

        if (!url.startsWith("http") && !url.startsWith("https")) {
            openExternalUrl(getContext(), url);
            return true;
        }

        return false;
    }
}
