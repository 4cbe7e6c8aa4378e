/*
 * Recovery screen for a forgotten gesture when the account uses WeChat sign-in. It shows the
 * session user and lets the user log out or sign in again through WeChat. startWxLogin passes the
 * data from WechatLoginHelper to the login API. A successful response clears the stored gesture,
 * runs onFinish and posts a SharedMarker event. Failures close the loading dialog, and a non-2xx
 * status also shows a toast. WechatLoginHelper's indicator is shown while the fragment is paused,
 * and the fragment's own dialog while the API request runs.
 */
package com.fennovo.assets.manager.app.module.lock;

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
import com.fennovo.assets.manager.app.shared.SharedHolder;
import com.fennovo.assets.manager.app.shared.SharedMarker;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.login.WechatLoginHelper;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.login.net.data.NetRespLogin;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;

import java.util.Map;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Callback;
import retrofit2.Response;

public class LockForgetWxFragment extends JiZhangBaseFragment implements View.OnClickListener {
    SimpleDraweeView avatar;

    TextView nameText;

    TextView wxLoginButton;

    TextView logoutButton;
    /**
     * Dialog created by showLoading. It is null when none has been made or after dismissLoading
     * has released it.
     */
    AlertDialog loadingDialog2;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.assets.manager.app.R.layout.sk_fragment_lock_wx_forget, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        avatar = (SimpleDraweeView) view.findViewById(com.fennovo.assets.manager.app.R.id.userAvatar);
        nameText = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.userName);
        wxLoginButton = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.wxLogin);
        logoutButton = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.logout);
        view.findViewById(com.fennovo.assets.manager.app.R.id.closeBtn).setOnClickListener(this);
        avatar.setOnClickListener(this);
        nameText.setOnClickListener(this);
        wxLoginButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.fennovo.assets.manager.app.R.id.wxLogin) {
            startWxLogin();
        } else if (id == com.fennovo.assets.manager.app.R.id.logout) {
            // The session and gesture are cleared before the events are posted. finish() only
            // schedules teardown, so getActivity() still returns the activity for the login
            // navigation.
            UserSession.clearSession();
            LockStore.clearPattern();
            getActivity().finish();
            EventBus.getDefault().post(new SharedMarker());
            EventBus.getDefault().post(new SharedHolder());
            UserSession.navigateToLogin(getActivity());
        } else if (id == com.fennovo.assets.manager.app.R.id.closeBtn) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Refreshed on every start from the current session. An empty photo leaves the avatar
        // unchanged.
        JiZhangUserInfo mUser = UserSession.getUserInfo();

        if (mUser != null) {
            nameText.setText(mUser.nickname());
            if (!TextUtils.isEmpty(mUser.photo)) {
                avatar.setImageURI(mUser.photo);
            }
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Shown on every pause and dismissed in onResume, so the helper's indicator is visible
        // only while the fragment is out of the foreground.
        WechatLoginHelper.showLoading(getContext());
    }

    @Override
    public void onResume() {
        super.onResume();
        WechatLoginHelper.dismissLoading();
    }

    private void startWxLogin() {
        WechatLoginHelper.wechatLogin(getActivity(), new WechatLoginHelper.WechatLoginCallback() {
            @Override
            public void onInfoReceived(Map<String, String> params) {
                // The fragment's own dialog covers the API call. Each path below dismisses it,
                // through onLoginFailed or onLoginSuccess.
                showLoading();
                LoginApiClient.getInstance().getApi().loginWxByMap(params)
                        .enqueue(new Callback<NetRespLogin>() {
                            @Override
                            public void onFailure(Call<NetRespLogin> call, Throwable t) {
                                Analytics.onEventLabel(getContext(), "解锁", "微信登录失败 net failure " + t.getMessage());
                                onLoginFailed(null);
                            }

                            @Override
                            public void onResponse(Call<NetRespLogin> call, Response<NetRespLogin> response) {
                                // A non-2xx status closes the dialog and shows the generic
                                // network-failure string. A failure reported inside the body is
                                // only logged, with no toast.
                                if (!response.isSuccessful()) {
                                    onLoginFailed(null);
                                    Analytics.onEventLabel(getContext(), "解锁",
                                            "微信登录失败resp code is " + response.code());
                                    showToast(AppUtils2.getAppContext().getString(com.fennovo.assets.manager.app.R.string.net_request_failed));
                                    return;
                                }
                                NetRespLogin netResp = response.body();
                                // A 2xx response can still have no body, so null is checked before
                                // isSuccessful is read.
                                if (netResp == null) {
                                    Analytics.onEventLabel(getContext(), "解锁", "微信登录失败 netResp = null");
                                    onLoginFailed(netResp);
                                } else if (netResp.isSuccessful()) {
                                    onLoginSuccess(netResp);
                                    Analytics.onEventLabel(getContext(), "解锁", "微信登录成功");
                                } else {
                                    Analytics.onEventLabel(getContext(), "解锁", "微信登录失败" + netResp.getMsg());
                                    onLoginFailed(netResp);
                                }
                            }
                        });
            }
        });
    }

    /**
     * Every failure path calls this. It only closes the loading dialog and leaves the gesture and
     * the session as they were.
     */
    private void onLoginFailed(Object object) {
        dismissLoading();
    }

    /**
     * Success removes the stored gesture through LockStore, then runs onFinish and posts a
     * SharedMarker event.
     */
    private void onLoginSuccess(NetRespLogin netResp) {
        dismissLoading();
        LockStore.clearPattern();
        onFinish();
        EventBus.getDefault().post(new SharedMarker());
    }

    public void dismissLoading() {
        // Without a context, or once detached, nothing is touched and loadingDialog2 keeps its
        // reference.
        if (getContext() == null || this.isDetached()) {
            return;
        }
        // Only a dialog that is showing is dismissed and released. One that is no longer showing
        // stays referenced until the next showLoading replaces it.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            loadingDialog2.dismiss();
            loadingDialog2 = null;
        }
    }

    public void showLoading() {
        // A dialog already on screen is kept, so repeated calls never stack dialogs.
        if (loadingDialog2 != null && loadingDialog2.isShowing()) {
            return;
        }
        // No dialog can be built without a context, so the call does nothing.
        if (getContext() == null) {return;}
        loadingDialog2 = new AlertDialog.Builder(getContext())
                .setView(com.fennovo.assets.manager.app.R.layout.sk_widget_loading).create();
        loadingDialog2.show();
    }

}
