/*
 * Fingerprint unlock screen. When the view is created it starts listening through the shared
 * FingerPrintUtil instance if fingerprints are enrolled; otherwise it shows a dialog that leads to
 * login unlock in LockForgetActivity. fingerPrintActive tracks listening. startFingerPrintVerify
 * sets it and switches the window to prompt styling, and resetFingerPrintState cancels listening,
 * clears it and restores the window. Success clears LockUtil.lockEnabled, resets the try counter
 * and finishes the host activity.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.graphics.Color;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DensityUtils;

/**
 * 指纹程序锁验证页面
 */

public class LockViewFingerPrintFragment extends BaseAppJizhangFragment implements View.OnClickListener {

    /**
     * True between startListening and a successful reset. It stops a second verification from
     * starting and blocks the forget-password link while listening.
     */
    boolean fingerPrintActive = false;

    TextView hintView;
    SimpleDraweeView avatarView;
    TextView nicknameView;
    TextView forgetPasswordView;
    View hintContainer;
    TextView hintTextView;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
                             @Nullable Bundle savedInstanceState) {
        return inflater.inflate(R.layout.lock_fragment_finger_print, container, false);
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        hintView = view.findViewById(R.id.pattern_hint);
        avatarView = view.findViewById(R.id.userAvatar);
        nicknameView = view.findViewById(R.id.userName);
        forgetPasswordView = view.findViewById(R.id.forgetPassword);
        forgetPasswordView.setOnClickListener(this);
        hintContainer = view.findViewById(R.id.hint_container);
        hintTextView = view.findViewById(R.id.hint_text);

        view.findViewById(R.id.fingerprint_switch).setOnClickListener(this);
        view.findViewById(R.id.other_verify).setOnClickListener(this);

        if (FingerPrintUtil.Companion.getInstance(getContext()).hasEnrolledFingerprints()) {
            startFingerPrintVerify();
        } else {
            showFingerPrintError("无可用指纹");
        }
    }


    private void startFingerPrintVerify() {
        // The callback is set on a shared instance before listening starts. Each call to
        // startFingerPrintVerify replaces the previous callback.
        FingerPrintUtil.Companion.getInstance(getContext()).setCallback(new FingerPrintUtil.Callback() {
            @Override
            public void onSucceeded() {
                onFingerPrintSuccess();
            }

            @Override
            public void onFailed() {
                // getResources throws if the fragment is no longer attached when the callback
                // arrives, so only the colour change is skipped.
                try {
                    hintView.setTextColor(getResources().getColor(R.color.lock_error_msg_color));
                } catch (Exception e) {
                }
                hintView.setText("验证指纹失败，请再次验证");
                hintTextView.setText("验证指纹失败，请再次验证");
            }

            @Override
            public void onError(int errorCode) {
                switch (errorCode) {

                    case 3:
                    case 10:
                    case 5:
                        //超时或已取消
                        break;
                    case 7:
                    case 9:
                        //次数超限
                        FingerPrintTipDialog fingerPrintTipDialog = FingerPrintTipDialog.Companion.newInstance("验证次数超限", "请通过登录解锁", "取消", "登录解锁");
                        fingerPrintTipDialog.setListener(new FingerPrintTipDialog.ConfirmListener() {
                            @Override
                            public void onConfirm() {
                                LockForgetActivity.start(getContext());
                            }
                        });
                        fingerPrintTipDialog.show(getChildFragmentManager(), "");

                        break;
                    case 1:
                        showFingerPrintError("无可用指纹");
                        break;
                    // Code 1 reports no usable fingerprint, and every other unlisted code reports
                    // that the device cannot recognise fingerprints.
                    default:
                        showFingerPrintError("设备无法识别指纹");
                        break;
                }
                // Every error, including the ignored timeout and cancel codes, ends listening. The
                // user must tap the fingerprint switch to start again.
                resetFingerPrintState();
            }
        });
        // Listening starts before the flag and prompt are set, so the prompt styling shows only
        // after startListening returns.
        FingerPrintUtil.Companion.getInstance(getContext()).startListening();
        fingerPrintActive = true;

        hintView.setText("请进行指纹验证解锁");
        hintTextView.setText("请进行指纹验证解锁");
        showFingerPrintPrompt();
    }

    /**
     * If cancel throws, the method returns at once, leaving fingerPrintActive true and the UI
     * unchanged. Each later step is wrapped so that a failure skips the rest; restoreWindowUi runs
     * only if the hint text steps succeed.
     */
    private void resetFingerPrintState() {
        try {
            FingerPrintUtil.Companion.getInstance(getContext()).cancel();
        } catch (Exception e) {
            return;
        }
        fingerPrintActive = false;
        try {
            if (hintView != null) {
                hintView.setTextColor(getResources().getColor(R.color.share_body_start_color));
            }
        } catch (Exception e) {
        }
        try {
            if (hintView != null) {
                hintView.setText("点击进行指纹解锁");
            }
        } catch (Exception e) {
            return;
        }
        try {
            if (hintTextView != null) {
                hintTextView.setText("点击进行指纹解锁");
            }
            restoreWindowUi();
        } catch (Exception e) {
            return;
        }
    }

    /**
     * If the fragment is detached, getActivity returns null and the exception is swallowed. The
     * lock state is still cleared.
     */
    private void onFingerPrintSuccess() {
        LockUtil.lockEnabled = false;
        LockUtil.resetTryTimes();
        try {
            getActivity().finish();
        } catch (Exception e) {
        }
    }

    public static Fragment newInstance() {
        return new LockViewFingerPrintFragment();
    }


    /**
     * 展示验证错误信息
     *
     * @param msg : 错误信息
     */
    private void showFingerPrintError(String msg) {
        FingerPrintTipDialog fingerPrintTipDialog = FingerPrintTipDialog.Companion.newInstance(msg, "请通过登录解锁", "取消", "登录解锁");
        fingerPrintTipDialog.setListener(new FingerPrintTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LockForgetActivity.start(getContext());
            }
        });
        fingerPrintTipDialog.show(getChildFragmentManager(), "");
    }

    /**
     * Draws content under the status bar with light status icons and a fixed navigation bar
     * colour. restoreWindowUi undoes each of these.
     */
    private void showFingerPrintPrompt() {
        hintContainer.setVisibility(View.VISIBLE);
        hintTextView.setVisibility(View.VISIBLE);
        com.yanzhenjie.sofia.StatusUtils.setFullToStatusBar(getSelfActivity());
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(getSelfActivity(), false);
        try {
            getSelfActivity().getWindow().setNavigationBarColor(Color.parseColor("#332B0D"));
        } catch (Exception e) {
        }
    }

    private void restoreWindowUi() {
        hintContainer.setVisibility(View.GONE);
        hintTextView.setVisibility(View.GONE);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(getSelfActivity(), true);
        DensityUtils.restoreNavigationBar(getSelfActivity());
        try {
            getSelfActivity().getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        } catch (Exception e) {
        }
    }

    /**
     * The fingerprint switch starts listening only when it is not already active. "Other verify"
     * just stops listening. Forget-password is ignored while listening.
     */
    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.fingerprint_switch:
                if (FingerPrintUtil.Companion.getInstance(getContext()).hasEnrolledFingerprints()) {
                    if (!fingerPrintActive) {
                        startFingerPrintVerify();
                    }
                } else {
                    showFingerPrintError("无可用指纹");
                }
                break;
            case R.id.other_verify:
                resetFingerPrintState();
                break;
            case R.id.forgetPassword:
                if (!fingerPrintActive) {
                    LockForgetActivity.start(getContext());
                }
                break;
            default:
                break;
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // The reset runs 300 ms after pausing, and only if the activity is not finishing. After a
        // successful unlock, which finishes the activity, no reset is attempted.
        hintView.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    if (getActivity() != null && !getActivity().isFinishing()) {
                        resetFingerPrintState();
                    }
                } catch (Exception e) {
                }
            }
        }, 300);
    }

    @Override
    public void onStart() {
        super.onStart();
        // A null user leaves the default name and avatar, and an empty photo keeps the default
        // avatar.
        JiZhangUserInfo user = UserManager.getUserInfo();
        if (user != null) {
            nicknameView.setText(user.nickname());
            if (!TextUtils.isEmpty(user.photo)) {
                avatarView.setImageURI(user.photo);
            }
        }
    }
}
