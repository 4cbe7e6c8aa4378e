/*
 * Turns a WeChat authorization result into a logged-in session. onOauthSuccess checks for a union
 * id, shows loading and hands the map to doWxLogin. doWxLogin signs the map, throttles repeats and
 * enqueues loginWxWithLuid with the locally stored uid. Both callbacks clear the throttle, drop
 * the result if the view or its context is gone, then route to handleLoginFailure or
 * handleLoginSuccess, which record analytics, hide loading and tell the view. Success stores the
 * returned user in UserSession, and subclasses hook in through onLoginError, onUserUpdated and the
 * analytics suffix.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.NetworkUtils;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.HostContract;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.BaseCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;

import java.net.ConnectException;
import java.util.Map;

import retrofit2.Call;
import retrofit2.Response;

/**
 * 微信登录
 */
public class BaseLoginPresenter implements OAuthCallback {
    /**
     * Receives loading state, toasts and the login result; the callbacks read it as a
     * HostContract.ActivityView to get a Context.
     */
    LoadingView view;
    /**
     * Suffix appended to the WeChat login analytics labels. It is set through setAccount and is
     * empty by default, so labels then carry no suffix.
     */
    protected String source = "";

    public BaseLoginPresenter(LoadingView view) {
        this.view = view;
    }

    /**
     * Wall-clock millis when the last request was sent, or 0 once its callback has run, so a
     * finished request never blocks the next one.
     */
    private long lastRequestTime = 0L;

    /**
     * 微信登录
     *
     * @param paramsMap 微信回调参数
     */
    private void doWxLogin(final Map<String, String> paramsMap) {
        // onOauthSuccess has already rejected a missing wx_usid, which would otherwise fail in the
        // StringBuilder constructor below.
        String openId = paramsMap.get("wx_openid");
        String unionId = paramsMap.get("wx_usid");
        // Whole seconds, e.g. 1,234,567 ms becomes 1234; the same value is signed and sent as tms,
        // so the two agree.
        long timestamp = System.currentTimeMillis() / 1000;
        String timestampSec = String.format("%s", timestamp);
        // The signature covers union id, open id and the seconds string, concatenated in that
        // order.
        String sign = RequestSigner.sign(new StringBuilder(unionId)
                .append(openId)
                .append(timestampSec));

        // These keys are written into the caller's map itself, before the throttle check, so even
        // a dropped call leaves them there.
        paramsMap.put("tms", String.format("%s", timestamp));
        paramsMap.put("sign", sign);
        paramsMap.put("pf", "1");

        // 800ms 内的重复请求直接忽略
        if (System.currentTimeMillis() - lastRequestTime <= 800L) {
            // The caller already showed loading, so it is hidden before returning. A request sent
            // at 10,000 ms blocks a second one at 10,500 ms, since 500 ≤ 800.
            view.hideLoading();
            return;
        }

        // Stamped only for requests that are actually sent.
        lastRequestTime = System.currentTimeMillis();

        // Sends an empty uid when there is no local user or its uid is empty.
        String uid = "";
        JiZhangUserInfo userInfo = UserSession.getLocalUser();
        if (userInfo != null && !userInfo.uid.isEmpty()) {
            uid = userInfo.uid;
        }

        LoginApiClient.getInstance().getApi()
                .loginWxWithLuid(paramsMap, uid)
                .enqueue(new BaseCallback<NetRespLogin>() {
                    @Override
                    public void onFailure(Call<NetRespLogin> call, Throwable t) {
                        // Cleared first so a retry after any outcome is not throttled.
                        lastRequestTime = 0L;

                        HostContract.ActivityView activityView = BaseLoginPresenter.this.view;
                        // Once the view or its context is gone, nothing is reported or shown.
                        if (activityView == null || activityView.getContext2() == null) {
                            return;
                        }

                        // Only connection failures get the network-timeout message. Every failure
                        // still ends in handleLoginFailure's generic toast, because no response
                        // object is passed.
                        if (t instanceof ConnectException) {
                            String message = t.getMessage();
                            showErrorMessage(BaseLoginPresenter.this.view.getContext2(), "网络超时", "登录:" + message);
                        }

                        String log = "net failure " + t.getMessage();
                        Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "微信登录_登录失败" + getSource(), log);
                        // The extra wxLoginFailed event is sent only when the device reports no
                        // network.
                        if (!NetworkUtils.isNetworkAvailable(BaseLoginPresenter.this.view.getContext2())) {
                            Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "wxLoginFailed", t.getMessage());
                        }
                        handleLoginFailure(null, log);
                    }

                    @Override
                    public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                        lastRequestTime = 0L;

                        HostContract.ActivityView activityView = BaseLoginPresenter.this.view;
                        if (activityView == null || activityView.getContext2() == null) {
                            return;
                        }

                        // For a status outside 2xx, handleLoginFailure shows its generic toast,
                        // and then the net_request_failed string is toasted as well.
                        if (!response.isSuccessful()) {
                            String log = "resp code=" + response.code() + " msg=" + response.message();
                            handleLoginFailure(null, log);
                            Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "微信登录_登录失败" + getSource(), log);
                            if (!NetworkUtils.isNetworkAvailable(BaseLoginPresenter.this.view.getContext2())) {
                                Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "wxLoginFailed", response.message());
                            }

                            HostContract.ActivityView errorView = BaseLoginPresenter.this.view;
                            String msg = errorView.getStringOrNull(R.string.net_request_failed);
                            errorView.showToast(msg);
                            return;
                        }

                        NetRespLogin netResp = response.body();
                        // A 2xx with no body is treated as a failure and gets the generic toast.
                        if (netResp == null) {
                            String msg = "微信登录失败 netResp = null";
                            Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "微信登录_登录失败" + getSource(), msg);
                            handleLoginFailure(netResp, msg);
                            return;
                        }

                        // The body's own success flag decides; HTTP success alone is not enough.
                        if (netResp.isSuccessful()) {
                            String arg = "登录成功" + getSource();
                            Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "微信登录", arg);
                            handleLoginSuccess(netResp);
                        } else {
                            Analytics.onEventLabel(BaseLoginPresenter.this.view.getContext2(), "微信登录_登录失败" + getSource(), netResp.getMsg());
                            handleLoginFailure(netResp, netResp.getMsg());
                        }
                    }
                });
    }

    /**
     * 微信授权成功回调。
     *
     * @param paramsMap 微信返回参数
     */
    @Override
    public void onOauthSuccess(Map<String, String> paramsMap) {
        String unionId = paramsMap.get("wx_usid");
        // Without a union id nothing happens: no loading is shown and no request is made.
        if (unionId == null) {
            return;
        }

        view.showLoading();
        doWxLogin(paramsMap);
    }

    @Override
    public void setAccount(String account) {
        // The account string becomes the analytics label suffix.
        this.source = account;
    }

    /**
     * Nothing is held here that needs releasing.
     */
    @Override
    public void release(Context context) {
    }

    protected String getSource() {
        return source;
    }

    /**
     * 登录失败
     *
     * @param msg 错误信息
     */
    protected void onLoginError(String msg) {
    }

    /**
     * Called after the new user has been stored and before the session change is broadcast, so
     * overrides see the new UserSession state.
     */
    protected void onUserUpdated() {
    }

    /**
     * Runs the subclass hook first, then hides loading, then prefers the server's message when
     * there is a response with a non-empty msg.
     */
    private void handleLoginFailure(NetRespLogin netResp, String msg) {
        onLoginError(msg);
        LoadingView loadingView = this.view;
        loadingView.hideLoading();
        if (netResp != null && !TextUtils.isEmpty(netResp.getMsg())) {
            netResp.showMsg(loadingView.getContext2());
        } else {
            loadingView.showToast("微信登录失败，请稍后重试，或更换其它登录方式");
        }
    }

    private void handleLoginSuccess(NetRespLogin netResp) {
        view.hideLoading();
        JiZhangUserInfo.Affix affix = null;

        Analytics.onEventLabel(view.getContext2(), "wxloginSuccess", "微信登录_登录成功");
        // Saved before the user is overwritten below.
        UserSession.savePreviousUser();
        // If the current session user has an affix, it is carried onto the new data so the login
        // response does not drop it.
        if (UserSession.getUserInfo() != null && UserSession.getUserInfo().affix != null) {
            affix = UserSession.getUserInfo().affix;
        }

        // Copies wx_nick into wx_nickname and nick into nickname before storing.
        netResp.data.wx_nickname = netResp.data.wx_nick;
        netResp.data.nickname = netResp.data.nick;
        if (affix != null) {
            netResp.data.affix = affix;
        }
        // The user is stored, marked as a WeChat login and given the response's phone before
        // onUserUpdated runs.
        UserSession.setUserInfo(netResp.data);
        UserSession.markWxLogin();
        UserSession.setPhone(netResp.data.phone);
        onUserUpdated();

        // These steps run only after the new user is in place, and listeners are notified last.
        LoginReporter.clearAnalytics();
        LoginHelper.logout();
        UserSession.notifyUserChanged();

        // The login is reported to the view with the tag "wx".
        view.onLoginSuccess("wx");
    }

    @Override
    public void onOauthCancel() {
        // Cancelling authorization clears the stored user, reports the session as expired and
        // closes the screen.
        UserSession.clearUser();
        view.onSessionExpired();
        view.onFinish();
    }
}
