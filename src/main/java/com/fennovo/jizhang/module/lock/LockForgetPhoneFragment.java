/*
 * Lets a phone-login user who forgot the gesture pattern clear it by entering the account
 * password, or log out instead. onStart fills in the cached nickname and avatar, a text watcher
 * enables the confirm button only for non-empty input, and onClick dispatches to close, logout or
 * submitUnlock. submitUnlock encrypts the password, signs the request and sends it. On a
 * successful reply it clears the lock settings and stores the returned t value in the saved user.
 * Logout and a successful unlock both post BaseMarker, which LockModifyActivity answers by
 * finishing.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.os.Bundle;
import android.text.Editable;
import android.text.TextUtils;
import android.text.TextWatcher;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.login.LoginHelper;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.utils.ModularIdCodec;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.common.widget.EditTextPlus;
import com.fennovo.jizhang.event.BaseMarker;
import com.fennovo.jizhang.event.BaseUnit;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.net.resp.SharkUnLockPwdResp;
import com.fennovo.common.utils.KeyboardUtils;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LockForgetPhoneFragment extends BaseAppJizhangFragment implements View.OnClickListener {
    EditTextPlus passwordInput;

    SimpleDraweeView avatarView;
    TextView nameView;

    TextView confirmButton;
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
        return inflater.inflate(R.layout.lock_fragment_forget_phone, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordInput = view.findViewById(R.id.phonePassword);
        avatarView = view.findViewById(R.id.userAvatar);
        nameView = view.findViewById(R.id.userName);
        confirmButton = view.findViewById(R.id.confirmBtn);
        logoutButton = view.findViewById(R.id.logout);

        view.findViewById(com.fennovo.ad.gm.R.id.closeBtn).setOnClickListener(this);

        avatarView.setOnClickListener(this);
        nameView.setOnClickListener(this);
        confirmButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);

        passwordInput.addTextWatcher(new TextWatcher() {
            @Override
            public void beforeTextChanged(CharSequence s, int start, int count, int after) {
            }

            @Override
            public void onTextChanged(CharSequence s, int start, int before, int count) {
            }

            @Override
            public void afterTextChanged(Editable s) {
                // Checked again on every edit: confirm is enabled exactly when the field holds at
                // least one character.
                confirmButton.setEnabled(s.length() > 0);
            }
        });
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the name and avatar follow the cached user info. The avatar is
        // left unchanged when no photo URL is cached, and both views keep their layout defaults
        // when nothing is cached.
        JiZhangUserInfo userInfo = UserManager.getCachedUserInfo();
        if (null != userInfo) {
            nameView.setText(userInfo.nickname());
            if (!TextUtils.isEmpty(userInfo.photo)) {
                avatarView.setImageURI(userInfo.photo);
            }
        }
    }

    private void submitUnlock() {
        // 提交解锁
        KeyboardUtils.hideKeyboard(passwordInput, getContext2());

        // Stays disabled while the request is in flight, so repeated taps cannot send it twice;
        // both callbacks turn it back on.
        confirmButton.setEnabled(false);

        String sid = UserManager.getSessionToken();
        String userId = UserManager.getUserId();
        String password = passwordInput.getText().toString();
        // The session token and Android ID are not passed to unlockPassword; they only enter the
        // signature, alongside the encrypted password and encoded user id.
        String base64Password = LoginHelper.encrypt(password);
        String sjuid = ModularIdCodec.encodeId(userId);
        String devi = SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
        // This timestamp is in milliseconds, unlike the seconds-based one in the WeChat unlock
        // flow; the same string is both signed and sent.
        String tms = String.valueOf(System.currentTimeMillis());

        //生成签名
        StringBuilder signKey = new StringBuilder(sid)
                .append(sjuid).append(base64Password).append(devi).append(tms);
        // The signed string is the plain concatenation sid + sjuid + base64Password + devi + tms
        // with no separators, so changing the order or any part changes the signature.
        String sign = RequestSigner.signWithKey(signKey);

        ApiServiceManager.getInstance()
                .unlockPassword(sjuid, base64Password, tms, sign, "1")
                .enqueue(new ApiCallback2<SharkUnLockPwdResp>() {
            @Override
            public void onError(Call<SharkUnLockPwdResp> call, Throwable t) {
                EventTracker.logEventWithLabel(getContext(),
                        "解锁",
                        "手机号登录失败 net failure " + t.getMessage());
                confirmButton.setEnabled(true);
            }

            @Override
            public void onSuccess(Call<SharkUnLockPwdResp> call, Response<SharkUnLockPwdResp> response) {
                confirmButton.setEnabled(true);
                // On an HTTP error status the code is logged and the generic network-failure toast
                // is shown; the lock settings stay as they are.
                if (!response.isSuccessful()) {
                    EventTracker.logEventWithLabel(getContext(),
                            "解锁", "手机号登录失败resp code is " + response.code());
                    showToast(AppUtils2.getAppContext().getString(R.string.net_request_failed));
                    return;
                }
                SharkUnLockPwdResp pwdRespNetResp = response.body();
                if (pwdRespNetResp.isSuccessful()) {
                    EventTracker.logEventWithLabel(getContext(), "解锁", "手机号登录成功");
                    // On a successful reply the saved lock is removed first. The returned t is
                    // then written into the user info and persisted before onFinish runs and
                    // BaseMarker is posted.
                    LockUtil.clearLockSettings();

                    JiZhangUserInfo userInfo = UserManager.getUserInfoForUpdate();
                    userInfo.t = pwdRespNetResp.data.t;
                    // 保存最新用户信息
                    UserSession.saveUser(userInfo);
                    onFinish();
                    EventBus.getDefault().post(new BaseMarker());
                } else {
                    // A failed reply keeps the lock, logs the server message and lets the response
                    // object show it.
                    String msg = pwdRespNetResp.getMsg();
                    EventTracker.logEventWithLabel(getContext(),
                            "解锁", "手机号登录失败" + msg);
                    pwdRespNetResp.showMsg(getContext());
                }
            }
        });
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
                // Logging out also removes the lock settings. The screen then closes, both events
                // are posted, pendingResult is set on the base activity class, and the WeChat
                // login screen opens with request code 110.
                LockUtil.clearLockSettings();
                getActivity().finish();
                EventBus.getDefault().post(new BaseMarker());
                EventBus.getDefault().post(new BaseUnit());
                BaseAppJizhangActivity.pendingResult = true;
                //弹起登录界面
                JiZhangLoginWxActivity.startForResult(getSelfActivity(), 110);
            }
            break;
            // 手势密码界面 确定按钮
            case R.id.confirmBtn: {
                submitUnlock();
            }
            break;
        }
    }

}
