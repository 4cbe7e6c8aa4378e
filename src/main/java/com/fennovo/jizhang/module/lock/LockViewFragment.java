/*
 * Shows the unlock screen, where the user draws the stored gesture pattern or, when the
 * fingerprint flag is "1", uses a fingerprint through the shared FingerPrintUtil instance.
 * onViewCreated binds views, registers the fingerprint callback and starts verification before it
 * wires the pattern listener. Each pattern attempt is compared with LockUtil's stored bytes and
 * spends one of the attempts kept in preferences. Both success paths end in onUnlockSuccess, which
 * clears LockUtil.lockEnabled, refills the attempts and finishes the host activity. While
 * fingerprint verification runs, a mask covers the screen and the system bars are recolored until
 * cancelFingerprint restores them.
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

import androidx.annotation.ColorRes;
import androidx.annotation.Nullable;
import androidx.annotation.StringRes;
import androidx.fragment.app.Fragment;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.BaseAppJizhangFragment;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.assets.manager.app.util.ShakeAnimator;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;
import com.yanzhenjie.sofia.StatusUtils;
import java.util.List;

/**
 * 解锁页面
 */
public class LockViewFragment extends BaseAppJizhangFragment implements View.OnClickListener {

    SimpleDraweeView avatarView;
    TextView tipView;
    TextView forgetView;
    TextView nameView;
    LockPatternView patternView;
    TextView fingerprintView;
    View fingerprintDivider;
    TextView fingerprintHint;
    View maskView;

    /**
     * True between startFingerprintVerify and cancelFingerprint. It blocks the forget-password
     * link and tells onDestroyView whether there is an authentication to cancel.
     */
    boolean fingerprintActive;

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container,
            @Nullable Bundle savedInstanceState) {
        return inflater.inflate(2131493772, container, false);
    }

    @Override
    public void onStart() {
        super.onStart();

        // Runs after onViewCreated, so nameView and avatarView are already bound. With no user
        // info, the layout's own name and avatar stay.
        JiZhangUserInfo userInfo = UserManager.getUserInfo();
        if (userInfo != null) {
            nameView.setText(userInfo.nickname());

            if (!TextUtils.isEmpty(userInfo.photo)) {
                avatarView.setImageURI(userInfo.photo);
            }
        }
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // maskView and fingerprintHint are bound here, ahead of the fingerprint setup below,
        // because startFingerprintVerify uses both at once.
        fingerprintView = view.findViewById(R.id.openFingerView);
        fingerprintDivider = view.findViewById(R.id.divide_fingerprint);
        maskView = view.findViewById(2131298784);
        fingerprintHint = view.findViewById(R.id.fingerprintHint);

        view.findViewById(R.id.backView).setOnClickListener(this);

        if (LockUtil.getFingerprintFlag().equals("1")) {
            // 支持指纹
            fingerprintView.setVisibility(View.VISIBLE);
            fingerprintDivider.setVisibility(View.VISIBLE);

            fingerprintView.setOnClickListener(this);
            // The callback is registered before startAuthenticate, so results are delivered to
            // this fragment.
            registerFingerprintCallback();
            if (FingerPrintUtil.Companion.getInstance(getContext()).isFingerprintAvailable()) {
                startFingerprintVerify();
            } else {
                showFingerprintError("无可用指纹");
            }
        } else {
            // 不支持指纹
            fingerprintView.setVisibility(View.GONE);
            fingerprintDivider.setVisibility(View.GONE);
            fingerprintActive = false;
        }

        tipView = view.findViewById(R.id.tipText);
        avatarView = view.findViewById(R.id.userAvatar);
        nameView = view.findViewById(R.id.userName);
        forgetView = view.findViewById(R.id.forgetText);
        forgetView.setOnClickListener(this);
        patternView = view.findViewById(R.id.patternView);

        // setup events
        patternView.setOnPatternListener(new LockPatternView.OnPatternListener() {
            @Override
            public void onPatternStart() {
                // A new stroke cancels any pending delayed clear left by a wrong attempt, so it is
                // not wiped while being drawn. Once the attempts are used up, touching the pattern
                // sends the user to the forget-password screen instead.
                patternView.cancelClearPattern();

                if (LockUtil.isTryLimitReached()) {
                    LockForgetActivity.start(getContext());
                }
            }

            @Override
            public void onPatternComplete(List<LockPatternView.Cell> pattern) {
                // Once the attempts are at zero, a finished pattern is ignored. Otherwise a wrong
                // pattern spends one try: with 1 left, the decrement gives 0 and ERROR_LIMIT; with
                // 5 left, it gives 4 and ERROR.
                if (pattern != null && !LockUtil.isTryLimitReached()) {
                    if (PatternUtil.checkPattern(pattern, LockUtil.getPatternBytes())) {
                        updateLockState(LockState.CORRECT);
                    } else {
                        LockUtil.decrementTryTimes();
                        if (LockUtil.isTryLimitReached()) {
                            updateLockState(LockState.ERROR_LIMIT);
                        } else {
                            updateLockState(LockState.ERROR);
                        }
                    }
                }
            }
        });
        updateLockState(LockState.DEFAULT);
    }

    @Override
    public void onDestroyView() {
        // Cancelling applies only while verification runs; the callback is cleared either way.
        if (fingerprintActive) {
            FingerPrintUtil.Companion.getInstance(getContext()).cancelAuthenticate();
            fingerprintActive = false;
        }
        // The shared fingerprint helper then holds no fragment.
        FingerPrintUtil.Companion.getInstance(getContext()).setCallback(null);
        super.onDestroyView();
    }

    public static Fragment newInstance() {
        return new LockViewFragment();
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            // Tapping the fingerprint entry starts verification again if a fingerprint is
            // available; otherwise it shows the no-fingerprint dialog.
            case R.id.openFingerView:
                // 验证指纹
                if (FingerPrintUtil.Companion.getInstance(getContext()).isFingerprintAvailable()) {
                    startFingerprintVerify();
                } else {
                    showFingerprintError("无可用指纹");
                }
                break;
            case R.id.forgetText:
                // 忘记密码，指纹验证中不响应
                if (!fingerprintActive) {
                    LockForgetActivity.start(getContext());
                }
                break;
            // Back only stops fingerprint verification and restores the bars; it does not leave
            // the lock screen.
            case R.id.backView:
                cancelFingerprint();
                break;
        }
    }

    // 开始指纹验证
    private void startFingerprintVerify() {
        // Starts verification and shows the dark mask; results arrive through the callback set in
        // registerFingerprintCallback.
        FingerPrintUtil.Companion.getInstance(getContext()).startAuthenticate();
        fingerprintActive = true;
        // 设置状态
        if (fingerprintHint != null) {
            fingerprintHint.setText("请进行指纹验证解锁");
        }
        showMask();
    }

    // 取消指纹验证
    private void cancelFingerprint() {
        // Undoes startFingerprintVerify: stops the helper, frees the forget link through
        // fingerprintActive, and puts back the tap hint and the bar colors.
        FingerPrintUtil.Companion.getInstance(getContext()).cancelAuthenticate();
        fingerprintActive = false;
        // 设置状态
        if (fingerprintHint != null) {
            fingerprintHint.setText("点击进行指纹解锁");
        }
        restoreBarColors();
    }

    private void showMask() {
        maskView.setVisibility(View.VISIBLE);

        // The status bar goes full screen with light icons to sit on the mask. requireActivity
        // throws when the fragment is detached, and the catch around the navigation bar color
        // ignores that.
        StatusUtils.setFullToStatusBar(getSelfActivity());
        StatusUtils.setStatusBarDarkFont(getSelfActivity(), false);

        try {
            requireActivity().getWindow().setNavigationBarColor(Color.parseColor("#332B0D"));
        } catch (Exception ignore) {
        }
    }

    private void restoreBarColors() {
        maskView.setVisibility(View.GONE);

        // Reverses showMask: dark status icons, a status bar reset and the primary color on the
        // navigation bar.
        StatusUtils.setStatusBarDarkFont(getSelfActivity(), true);
        DensityUtils.resetStatusBar(getSelfActivity());
        try {
            requireActivity().getWindow().setNavigationBarColor(
                    getResources().getColor(R.color.colorPrimary)
            );
        } catch (Exception ignore) {
        }
    }

    // 显示指纹问题
    private void showFingerprintError(String title) {
        // Only the confirm button has an action set here: it opens LockForgetActivity.
        FingerPrintTipDialog dialog = FingerPrintTipDialog.Companion.newInstance(title, "请更换解锁方式或直接通过登录解锁", "取消", "登录解锁");
        dialog.setListener(new FingerPrintTipDialog.ConfirmListener() {
            @Override
            public void onConfirm() {
                LockForgetActivity.start(getContext());
            }
        });
        dialog.show(getChildFragmentManager(), "");
    }

    // 添加指纹的验证回调
    private void registerFingerprintCallback() {
        FingerPrintUtil.Companion.getInstance(getContext()).setCallback(new FingerPrintUtil.AuthCallback() {
            @Override
            public void onSucceeded() {
                onUnlockSuccess();
            }

            @Override
            public void onFailed() {
                // A single mismatch only updates the hint; the mask and fingerprintActive stay as
                // they are.
                fingerprintHint.setText("验证指纹失败，请再次验证");
            }

            @Override
            public void onError(int code) {
                // Codes 7 and 9 show the too-many-attempts dialog, and codes 3, 10 and 5 show
                // nothing. Code 1 shows the no-fingerprint dialog, and any other code shows the
                // unrecognized-device one. Every branch then reaches cancelFingerprint, so the
                // mask comes down after each error.
                if (code == 7 || code == 9) {
                    FingerPrintTipDialog dialog = FingerPrintTipDialog.Companion.newInstance(
                            "验证次数超限",
                            "请更换解锁方式或直接通过登录解锁", "取消", "登录解锁"
                    );
                    dialog.setListener(new FingerPrintTipDialog.ConfirmListener() {
                        @Override
                        public void onConfirm() {
                            LockForgetActivity.start(getContext());
                        }
                    });
                    dialog.show(getChildFragmentManager(), "");
                } else if (code == 3 || code == 10 || code == 5) {
                } else if (code == 1) {
                    showFingerprintError("无可用指纹");
                } else {
                    showFingerprintError("设备无法识别指纹");
                }

                cancelFingerprint();
            }
        });
    }

    // 解锁状态
    private void updateLockState(LockState lockState) {
        String tips;
        switch (lockState) {
            case CORRECT:
                // CORRECT empties the tip text instead of showing its string, then finishes
                // through onUnlockSuccess.
                tips = getString(lockState.strId);
                tipView.setText("");
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                onUnlockSuccess();
                break;
            case DEFAULT:
                tips = getString(lockState.strId);
                tipView.setText(tips);
                patternView.setPattern(LockPatternView.DisplayMode.DEFAULT);
                break;
            case ERROR:
                // The error string takes the remaining count as a format argument, read after
                // decrementTryTimes: the first wrong attempt from 5 shows 4.
                tips = getString(lockState.strId, LockUtil.getTryTimes());
                EventTracker.logEventWithLabel(getContext(), "解锁", tips);
                tipView.setText(tips);
                ShakeAnimator.shake(tipView).start();
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                // The red pattern is shown for 600 ms and then cleared, unless a new stroke
                // cancels the clear first.
                patternView.clearPatternDelayed(600L);
                break;
            case ERROR_LIMIT:
                tips = getString(lockState.strId);
                EventTracker.logEventWithLabel(getContext(), "解锁", tips);
                patternView.setPattern(LockPatternView.DisplayMode.ERROR);
                patternView.clearPatternDelayed(600L);
                tipView.setText(tips);
                onTryLimitReached();
                break;
        }
    }

    // 到达重试次数上限
    private void onTryLimitReached() {
    }

    // 解锁成功
    private void onUnlockSuccess() {
        // With the flag cleared, LockUtil checks stop opening the lock until the foreground
        // listener or initLockState sets it again; attempts go back to 5.
        LockUtil.lockEnabled = false;
        LockUtil.resetTryTimes();
        try {
            // requireActivity throws if the fragment is no longer attached; that exception is
            // ignored.
            requireActivity().finish();
        } catch (Exception ignore) {
        }
    }

    /**
     * Pairs each pattern state with its tip string and a color resource; only ERROR's string is
     * formatted, with the remaining tries.
     */
    private enum LockState {
        DEFAULT(R.string.gesture_default, R.color.item_text_color),
        ERROR(R.string.gesture_error_times, R.color.lock_error_msg_color),
        ERROR_LIMIT(R.string.gesture_error_limit, R.color.lock_error_msg_color),
        CORRECT(R.string.gesture_correct, R.color.item_text_color);
        private int strId;
        private int colorId;

        LockState(@StringRes int strId, @ColorRes int colorId) {
            this.strId = strId;
            this.colorId = colorId;
        }
    }
}
