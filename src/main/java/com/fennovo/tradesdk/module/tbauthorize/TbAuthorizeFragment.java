/*
 * WebView screen that checks authorization and, on success, opens the link it was started with.
 * onViewCreated sets up the WebView, creates an AuthorizeRequester with this fragment as its
 * TradeRefreshView and reads jumpUrl. It then makes sure an Alibc login session exists before
 * calling TradeManager.openTaobaoItem. loadUrlOnce uses loadedUrl to send at most one
 * authorization check until onRefreshEnd clears it. On success, hideRefresh updates the cached tab
 * config, reports and opens jumpUrl, posts IndexHolder(1) and finishes.
 */
package com.fennovo.tradesdk.module.tbauthorize;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebResourceError;
import android.webkit.WebResourceRequest;
import android.webkit.WebResourceResponse;
import android.webkit.WebView;
import android.webkit.WebViewClient;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.alibaba.baichuan.trade.biz.login.AlibcLogin;
import com.alibaba.baichuan.trade.biz.login.AlibcLoginCallback;
import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseLazyFragment;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.tradesdk.R;
import com.fennovo.tradesdk.bean.TabConfigBean;
import com.fennovo.tradesdk.view.TradeRefreshView;
import com.fennovo.tradesdk.dialog.TradeAuthorizeTipDialog;
import com.fennovo.tradesdk.param.IndexHolder;
import com.fennovo.tradesdk.module.home.TradeHomeActivity;
import com.fennovo.jizhang.utils.NetworkUtils;
import com.fennovo.tradesdk.utils.TradeManager;
import com.fennovo.tradesdk.utils.WebViewSettings;

import org.greenrobot.eventbus.EventBus;

public class TbAuthorizeFragment extends JiZhangBaseLazyFragment implements TradeRefreshView {
    /**
     * Static, so every instance shares it; it is passed to openTaobaoItem.
     */
    public static String appKey;
    /**
     * Holds this fragment so the anonymous login callback, where this means the callback, can pass
     * the fragment on.
     */
    private TbAuthorizeFragment fragment;

    // 请求相关
    private AuthorizeRequester requester;

    // 页面相关
    private WebView webView;
    /**
     * Empty means no check has been sent yet; it is null until onViewCreated runs, so loadUrlOnce
     * must not be called before then.
     */
    private String loadedUrl; // 已加载的连接，确保多次刷新不重复访问

    // 连接相关
    private String jumpUrl; // 跳转连接
    /**
     * Defaults to an empty string when the fragment has no arguments.
     */
    private void readJumpUrl() {
        jumpUrl = "";
        // Fragment获取Activity参数
        Bundle arguments = getArguments();
        if (arguments != null) {
            jumpUrl = arguments.getString("jumpUrl");
        }
    }

    // 创建本fragment
    public static TbAuthorizeFragment newInstance() {
        return new TbAuthorizeFragment();
    }

    @Override
    public void hideRefresh() {
        //更新tabbar
        String userId = UserSession.getUserId();
        // The cache key is per user ("TabConfigLocal" plus the user id); if an entry exists,
        // is_special is set to 1 and written back, otherwise nothing changes.
        TabConfigBean rebateTabConfigBean = (TabConfigBean) Hawk.get("TabConfigLocal" + userId);
        if (null != rebateTabConfigBean) {
            rebateTabConfigBean.setIs_special(1);
            Hawk.put("TabConfigLocal" + userId,rebateTabConfigBean);
        }
        // 关闭本连接，跳转原连接
        if (!jumpUrl.equals("")) {
            // Links containing "s.click.ele.me" are reported first; functionType 2 sends vip
            // "waimai_push" and the push label, any other value sends an empty vip.
            if (jumpUrl.contains("s.click.ele.me")) {
                // 饿了么
                if (TradeHomeActivity.functionType == 2) {
                    // push授权-跳转
                    requester.reportWaimaiSkip("self", "", "waimai_push");
                    Analytics.onEventLabel(getContext(), "skipTaobao_elm_SQ", "外卖push_自动_跳转");
                } else {
                    // 普通授权-跳转
                    requester.reportWaimaiSkip("self", "", "");
                    Analytics.onEventLabel(getContext(), "skipTaobao_elm_SQ", "正常流程_自动_跳转");
                }
            }
            // Runs for every non-empty link; the report above is asynchronous, so it does not wait
            // for that report.
            TradeManager.openItemWithRebate(jumpUrl, getActivity());
        }

        EventBus.getDefault().post(new IndexHolder(1));
        onFinish();
    }

    @Override
    public void onRefreshStart() {
        TradeAuthorizeTipDialog.newInstance().showDialog(getFragmentManager());
    }

    /**
     * Called on every failed check; after it runs, the next loadUrlOnce call sends a new request.
     */
    @Override
    public void onRefreshEnd() {
        // 清空加载连接，再次刷新时会重新加载
        loadedUrl = "";
    }

    @Override
    protected void loadData2() {
    }

    // 获取WebView
    public WebView getWebView() {
        return webView;
    }
    // 加载连接(仅一次)
    public void loadUrlOnce(String url) {
        // For example, loadUrlOnce("a") sends a check, and a following loadUrlOnce("b") does
        // nothing, even with a different URL, until onRefreshEnd empties loadedUrl.
        if (loadedUrl.equals("")) {
            // 首次加载
            loadedUrl = url;
            // 检查项目授权状态-check是否已授权
            requester.checkAuthorizeStatus(url);
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        return inflater.inflate(R.layout.fragment_trade_webview, container, false);
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        fragment = this;

        // 1.准备[显示WebView]组件
        webView = view.findViewById(R.id.TradeWebViewWv);
        // Applies the shared settings before the client is set.
        WebViewSettings.configureWebView(getActivity(), webView);
        // All three error callbacks only show the same toast; loading is neither retried nor
        // stopped.
        webView.setWebViewClient(new WebViewClient() {
            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
                showToast("亲，你的网络不太顺畅哦~");
            }

            @Override
            public void onReceivedError(WebView view, WebResourceRequest request, WebResourceError error) {
                showToast("亲，你的网络不太顺畅哦~");
            }

            @Override
            public void onReceivedHttpError(WebView view, WebResourceRequest request, WebResourceResponse errorResponse) {
                showToast("亲，你的网络不太顺畅哦~");
            }
        });

        // 2.创建[自动授权]请求
        requester = new AuthorizeRequester(getContext(), this);
        // Reset on every view creation, so a recreated view can send the check again.
        loadedUrl = ""; // 清理加载的连接历史

        // 3.获取连接数据
        readJumpUrl();

        // 4. 加载连接
        if (NetworkUtils.isNetworkUnavailable(getContext())) {
            showToast("亲，你的网络不太顺畅哦~");
        }
        AlibcLogin alibcLogin = AlibcLogin.getInstance();
        // With no session, or a session without a userid, login comes first and the item opens
        // only if login succeeds; a failed login opens nothing.
        if (alibcLogin.getSession() == null || alibcLogin.getSession().userid == null) {
            // 未登录淘宝时先登录，成功后再打开
            alibcLogin.showLogin(new AlibcLoginCallback() {
                @Override
                public void onSuccess(int loginResult, String openId, String userNick) {
                    TradeManager.openTaobaoItem(appKey, getActivity(), fragment);
                }

                @Override
                public void onFailure(int code, final String msg) {
                }
            });
        } else {
            TradeManager.openTaobaoItem(appKey, getActivity(), fragment);
        }
    }

    @Override
    public String getResourceString(int resourceId) {
        // Delegates to getStringOrNull, so a missing resource can give null.
        return getStringOrNull(resourceId);
    }
}
