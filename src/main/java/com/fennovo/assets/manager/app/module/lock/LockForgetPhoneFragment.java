/*
 * Recovery screen for a forgotten gesture when the account signs in by phone. It shows the session
 * user's name and avatar, and lets the user either re-enter the account password or log out.
 * unlock encrypts the typed password and sends it, with the session phone number, to the unlock
 * API. When the server accepts it, the stored gesture is cleared through LockStore, onFinish runs
 * and a SharedMarker event is posted. Logging out instead clears both the session and the gesture,
 * then routes to the login screen.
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

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.assets.manager.app.shared.SharedHolder;
import com.fennovo.assets.manager.app.shared.SharedMarker;
import com.fennovo.common.crypto.MainThreadCallback;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseFragment;
import com.fennovo.jizhang.common.login.PasswordCrypto;
import com.fennovo.jizhang.common.login.api.GrantApiClient;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.widget.EditTextPlus;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

public class LockForgetPhoneFragment extends JiZhangBaseFragment implements View.OnClickListener {
    /**
     * View fields are bound in onViewCreated and stay null before it.
     */
    EditTextPlus passwordInput;

    SimpleDraweeView avatar;

    TextView nameText;

    TextView unlockButton;

    TextView logoutButton;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(com.fennovo.assets.manager.app.R.layout.sk_fragment_lock_phone_forget, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        passwordInput = (EditTextPlus) view.findViewById(com.fennovo.assets.manager.app.R.id.phonePassword);
        avatar = (SimpleDraweeView) view.findViewById(com.fennovo.assets.manager.app.R.id.userAvatar);
        nameText = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.userName);
        unlockButton = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.unLock);
        logoutButton = (TextView) view.findViewById(com.fennovo.assets.manager.app.R.id.logout);
        view.findViewById(com.fennovo.assets.manager.app.R.id.closeBtn).setOnClickListener(this);
        avatar.setOnClickListener(this);
        nameText.setOnClickListener(this);
        unlockButton.setOnClickListener(this);
        logoutButton.setOnClickListener(this);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        if (id == com.fennovo.assets.manager.app.R.id.unLock) {
            unlock();
        } else if (id == com.fennovo.assets.manager.app.R.id.logout) {
            // The session and gesture are cleared before the events are posted, so any subscriber
            // that reads them sees the cleared state.
            UserSession.clearSession();
            LockStore.clearPattern();
            getActivity().finish();
            EventBus.getDefault().post(new SharedMarker());
            EventBus.getDefault().post(new SharedHolder());
            // finish() only schedules teardown, so getActivity() still returns the activity here.
            UserSession.navigateToLogin(getActivity());
        } else if (id == com.fennovo.assets.manager.app.R.id.closeBtn) {
            getActivity().finish();
        }
    }

    @Override
    public void onStart() {
        super.onStart();
        // Runs on every start, so the name and avatar follow the current session. An empty photo
        // leaves the avatar unchanged.
        JiZhangUserInfo mUser = UserSession.getUserInfo();

        if (mUser != null) {
            nameText.setText(mUser.nickname());
            if (!TextUtils.isEmpty(mUser.photo)) {
                avatar.setImageURI(mUser.photo);
            }
        }
    }

    private void unlock() {
        // Stays disabled until either callback re-enables it, which blocks a second request while
        // one is pending.
        unlockButton.setEnabled(false);
        UserSession.startLogin();
        String phone = UserSession.getPhone();
        String password = passwordInput.getText().toString();
        // Only the encrypted form of the typed password leaves the device.
        password = PasswordCrypto.encrypt(password);

        GrantApiClient.getInstance().getApi().unlockPwd(phone, password)
                .enqueue(new MainThreadCallback<NetResp>() {
                    @Override
                    public void onFailureInMainThread(Call<NetResp> call, Throwable t) {
                        // A network failure is only logged and re-enables the button; the user
                        // sees no message.
                        Analytics.onEventLabel(getContext(), "解锁", "手机号登录失败 net failure " + t.getMessage());
                        unlockButton.setEnabled(true);
                    }

                    @Override
                    public void onResponseInMainThread(Call<NetResp> call, Response<NetResp> response) {
                        unlockButton.setEnabled(true);
                        // A non-2xx status gets the generic network-failure string. The server's
                        // own message is shown only when the body itself reports failure.
                        if (!response.isSuccessful()) {
                            Analytics.onEventLabel(getContext(), "解锁", "手机号登录失败resp code is " + response.code());
                            showToast(AppUtils2.getAppContext().getString(com.fennovo.assets.manager.app.R.string.net_request_failed));
                            return;
                        }
                        NetResp netResp = response.body();
                        if (netResp.isSuccessful()) {
                            Analytics.onEventLabel(getContext(), "解锁", "手机号登录成功");
                            // Success removes the stored gesture before onFinish runs and the
                            // SharedMarker event is posted.
                            LockStore.clearPattern();
                            onFinish();
                            EventBus.getDefault().post(new SharedMarker());
                        } else {
                            Analytics.onEventLabel(getContext(), "解锁", "手机号登录失败" + netResp.getMsg());
                            netResp.showMsg(getContext());
                        }

                    }
                });
    }

}
