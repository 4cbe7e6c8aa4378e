/*
 * Lets a user who forgot the gesture pattern clear it by signing in again with WeChat, or log out.
 * The WeChat button starts authorisation through WechatLoginHelper; its callback signs the
 * returned ids and posts them to the login API along with the current uid. Every result ends in
 * onLoginSucceeded or onWxLoginFailed, and both close the fragment's own loading dialog. On
 * success the stored session is replaced with the returned user, keeping the previous affix. The
 * lock settings are then cleared, the screen closes and BaseMarker is posted.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.login.WechatLoginHelper;
import com.fennovo.jizhang.common.login.grant.LoginReporter;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.event.BaseMarker;
import com.fennovo.jizhang.event.BaseUnit;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.module.user.UserManager;

import org.greenrobot.eventbus.EventBus;

import java.util.Map;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockForgetWxFragment extends BaseAppJizhangFragment implements View.OnClickListener {
    SimpleDraweeView avatarView;
    TextView nameView;

    TextView wxLoginButton;
    TextView logoutButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater,
                             @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_fragment_forget_wx, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatarView = view.findViewById(R.id.userAvatar);
        nameView = view.findViewById(R.id.userName);
        wxLoginButton = view.findViewById(R.id.wxLogin);
        logoutButton = view.findViewById(R.id.logout);

        view.findViewById(com.fennovo.ad.gm.R.id.closeBtn).setOnClickListener(this);

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onStart() {
        // Refreshes the name and avatar from the cached user on each start; nothing changes when
        // no user info is cached.
        super.onStart();
        JiZhangUserInfo userInfo = UserManager.getCachedUserInfo();
        if (null != userInfo) {
            nameView.setText(userInfo.nickname());
            if (!TextUtils.isEmpty(userInfo.photo)) {
                avatarView.setImageURI(userInfo.photo);
            }
        }
    }

    @Override
    public void onResume() {
        super.onResume();
        WechatLoginHelper.dismissLoading();
    }

    @Override
    public void onPause(){
        super.onPause();
        WechatLoginHelper.showLoading(getContext());
    }

    private void startWxLogin() {
        // 拉起微信授权
        WechatLoginHelper.wechatLogin(getActivity(), new WechatLoginHelper.WechatLoginCallback() {
            @Override
            public void onInfoReceived(Map<String, String> args) {
                // Opens the full-screen dialog, which stays up until one of the result handlers
                // dismisses it.
                showLoading();

                String openid = args.get("wx_openid");
                String unionid = args.get("wx_usid");

                // Seconds, not milliseconds: 12345678 ms gives "12345".
                String timeSign = "" + System.currentTimeMillis() / 1000L;
                // The signature covers unionid + openid + seconds, concatenated in that order. The
                // whole map is then sent with tms and sign added, so the WeChat ids travel
                // alongside the signature.
                StringBuilder key = new StringBuilder(unionid).append(openid).append(timeSign);
                String sign = RequestSigner.signWithKey(key);

                args.put("tms", timeSign);
                args.put("sign", sign);

                JiZhangUserInfo userInfo = UserSession.getUserInfo();
                // Falls back to an empty string when no user is stored or its uid is empty, so
                // loginWxWithLuid always gets a non-null uid.
                String sjuid = "";
                if (null != userInfo && !userInfo.uid.isEmpty()) {
                    sjuid = userInfo.uid;
                }

                LoginApiClient.getInstance().getApi().loginWxWithLuid(args, sjuid).enqueue(new Callback<NetRespLogin>() {
                    @Override
                    public void onFailure(Call<NetRespLogin> call, Throwable t) {
                        EventTracker.logEventWithLabel(getContext(),
                                "解锁",
                                "微信登录失败 net failure " + t.getMessage());
                        onWxLoginFailed(null);
                    }

                    @Override
                    public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                        // On an HTTP error status the failure path runs first so the dialog
                        // closes, then the code is logged and the network-failure toast is shown.
                        if (!response.isSuccessful()) {
                            onWxLoginFailed(null);
                            EventTracker.logEventWithLabel(getContext(),
                                    "解锁",
                                    "微信登录失败resp code is " + response.code());
                            showToast(AppUtils2.getAppContext().getString(R.string.net_request_failed));
                            return;
                        }
                        NetRespLogin netResp = response.body();
                        // A successful HTTP reply with no body is treated as a failure.
                        if (null == netResp) {
                            EventTracker.logEventWithLabel(getContext(),
                                    "解锁",
                                    "微信登录失败 netResp = null");
                            onWxLoginFailed(netResp);
                            return;
                        }
                        if (netResp.isSuccessful()) {
                            onLoginSucceeded(netResp);
                            EventTracker.logEventWithLabel(getContext(),
                                    "解锁",
                                    "微信登录成功");
                        } else {
                            EventTracker.logEventWithLabel(getContext(),
                                    "解锁",
                                    "微信登录失败" + netResp.getMsg());
                            onWxLoginFailed(netResp);
                        }

                    }
                });
            }
        });
    }

    /**
     * Kept so showLoading can tell whether a dialog is already up; it is set back to null once
     * dismissed.
     */
    AlertDialog loadingDialog_forget; // 显示全屏的加载提示

    // 显示全屏的加载提示
    public void showLoading() {
        // Returns early while a dialog is showing, so repeated calls never stack dialogs.
        if (null != loadingDialog_forget && loadingDialog_forget.isShowing()) {
            return;
        }
        Context context = getContext();
        // A null context means the fragment is not attached, so there is nothing to build the
        // dialog from.
        if (null == context) {
            return;
        }
        loadingDialog_forget = new AlertDialog.Builder(context).setView(R.layout.sk_widget_loading).create();
        loadingDialog_forget.show();
    }

    public void dismissLoading() {
        // Skipped when detached or without a context; in that case the field keeps the old dialog
        // reference.
        if (getContext() == null || isDetached()) {
            return;
        }
        if (null != loadingDialog_forget && loadingDialog_forget.isShowing()) {
            loadingDialog_forget.dismiss();
            loadingDialog_forget = null;
        }
    }


    private void onLoginSucceeded(NetRespLogin netResp) {
        dismissLoading();

        // The current user's affix is read before UserSession.clear() and put back on the returned
        // user, so it survives both the clear and the swap.
        JiZhangUserInfo.Affix affix = null;
        if(null != UserSession.getCurrentUser() && null != UserSession.getCurrentUser().affix){
            affix = UserSession.getCurrentUser().affix;
        }
        UserSession.clear();
        // 保存用户信息
        JiZhangUserInfo userInfo = netResp.data;
        // Copies the reply's wx_nick and nick into the wx_nickname and nickname fields before
        // saving.
        userInfo.wx_nickname = userInfo.wx_nick;
        userInfo.nickname = userInfo.nick;

        if (null != affix) {
            userInfo.affix = affix;
        }
        UserSession.saveUser(userInfo);
        UserSession.saveLoginState();
        UserSession.saveLoginPhone(netResp.data.phone);
        LoginReporter.clearAnalytics();

        // 解锁界面 微信登录成功后 清除本地密码锁信息
        LockUtil.clearLockSettings();
        // The lock is cleared first, then the activity finishes only if still attached, because
        // this runs from an asynchronous callback.
        if (null != getActivity()) {
            getActivity().finish();
        }
        EventBus.getDefault().post(new BaseMarker());
    }

    /**
     * Only closes the loading dialog; logging and toasts are done by the callers.
     */
    private void onWxLoginFailed(Object result) {
        dismissLoading();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // 手势密码界面 关闭按钮
            case com.fennovo.ad.gm.R.id.closeBtn:
                getActivity().finish();
                break;
            // 手势密码界面 退出登录 按钮
            case R.id.logout: {
                // 清除登录信息
                UserManager.clearUserInfo();
                // Logout matches the phone screen: lock settings cleared, screen closed,
                // BaseMarker and BaseUnit posted, pendingResult set, and the WeChat login screen
                // opened with request code 110.
                LockUtil.clearLockSettings();
                getActivity().finish();
                EventBus.getDefault().post(new BaseMarker());
                EventBus.getDefault().post(new BaseUnit());
                BaseAppJizhangActivity.pendingResult = true;
                //弹起登录界面
                JiZhangLoginWxActivity.startForResult(getSelfActivity(), 110);
            }
            break;
            // 手势密码界面 微信登录按钮
            case R.id.wxLogin: {
                // 微信登录
                startWxLogin();
            }
            break;
        }
    }
}
