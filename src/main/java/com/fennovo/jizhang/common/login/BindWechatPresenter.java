/*
 * Submits the binding of a phone and WeChat account to the stored user and, on success, replaces
 * the saved user info with the server's copy. bindWechat signs the request and enqueues it. Its
 * callback merges the current session's affix into the returned data before saving, then navigates
 * to the main screen and finishes. Failures are recorded as analytics events labelled with
 * getModuleName(); only transport failures and server-rejected bodies reach the user as messages.
 */
package com.fennovo.jizhang.common.login;

import android.content.Context;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.model.ApiCallback;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserPrefs;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;

import retrofit2.Call;
import retrofit2.Response;

public abstract class BindWechatPresenter implements BindAccountAction {
    LoginNavigator view;

    public BindWechatPresenter(LoginNavigator view) {
        this.view = view;
    }

    @Override
    public void release(Context context) {

    }

    @Override
    public void bindWechat(final String phone, final String wxPwd, final String platform) {
        final String uid = UserPrefs.getUid(view.getContext2());
        final String uidPhone = ModularIdCodec.encodeId(phone);
        String imei = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        final String timestamp = "" + System.currentTimeMillis();
        // platform is sent but is not part of the signed text; wxPwd is both signed and sent.
        String signatureRaw = uid + uidPhone + wxPwd + imei + timestamp;
        String signature = RequestSigner.signWithKey(signatureRaw);
        LoginApiClient.getInstance().getApi().bindPhoneSubmit(
                uid,
                uidPhone,
                platform,
                wxPwd,
                timestamp,
                signature,
                "1"
        ).enqueue(new ApiCallback<NetRespLogin>() {
            @Override
            public void onError(Call<NetRespLogin> call, Throwable throwable) {
                Analytics.onEventLabel(view.getContext2(), getModuleName(), "net failure " + throwable.getMessage());
                view.showToast(view.getStringOrNull(R.string.net_request_failed));
            }

            @Override
            public void onSuccess(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                if (response.isSuccessful()) {
                    NetRespLogin netResp = response.body();
                    if (netResp == null) {
                        Analytics.onEventLabel(view.getContext2(), getModuleName(), "netResp is null");
                    } else {
                        if (netResp.isSuccessful()) {
                            // keep the affix of the current user across the update
                            JiZhangUserInfo.Affix affix = null;
                            // Both the session info and its affix must be non-null; otherwise
                            // affix stays null and the server's own affix field is kept.
                            if (UserSession.getUserInfo() != null&&UserSession.getUserInfo().affix!=null) {
                                affix = UserSession.getUserInfo().affix;
                            }
                            // The response carries the names as wx_nick and nick; copying them
                            // into wx_nickname and nickname before saving gives the saved info
                            // both spellings.
                            netResp.data.wx_nickname = netResp.data.wx_nick;
                            netResp.data.nickname = netResp.data.nick;
                            if (affix != null){
                                netResp.data.affix = affix;
                            }
                            // Saving comes before navigateToMain and onFinish, so the session
                            // already holds the new info when navigation starts.
                            UserSession.saveUserInfo(netResp.data);
                            view.showToast("绑定成功");
                            Analytics.onEventLabel(view.getContext2(), getModuleName(), "绑定成功");
                            view.navigateToMain();
                            view.onFinish();
                        } else {
                            netResp.showMsg(view.getContext2());
                            Analytics.onEventLabel(view.getContext2(), getModuleName(), netResp.getMsg());
                        }
                    }
                } else {
                    // A non-2xx status and a null body are only recorded in analytics; the user
                    // sees no message for them.
                    Analytics.onEventLabel(view.getContext2(), getModuleName(), "response code is " + response.code());
                }
            }
        });
    }

    protected abstract String getModuleName();
}
