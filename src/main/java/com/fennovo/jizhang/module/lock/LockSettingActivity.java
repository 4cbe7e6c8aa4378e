/*
 * Settings screen for gesture and fingerprint unlock. Each switch has both a click handler and a
 * checked-change listener. The gesture listener starts LockCreateActivity or LockWriteOffActivity,
 * and the fingerprint listener saves the fingerprint flag in LockUtil, gated on trial or personal
 * VIP status. onStart re-reads the stored pattern and flag so the switches match saved state after
 * those screens return. Any BaseUnit event posted on the default EventBus closes this screen. It
 * registers in onCreate and unregisters in onDestroy.
 */
package com.fennovo.jizhang.module.lock;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;
import android.widget.CompoundButton;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.common.utils.AppUtils;
import com.fennovo.jizhang.event.BaseUnit;
import com.fennovo.jizhang.module.skin.SkinManager;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.module.vip.guide.SharkVipGuideDialogV2;
import com.fennovo.jizhang.module.vip.guide.SharkVipPrivilegeTypeV2;
import com.fennovo.jizhang.utils.DensityUtils;
import com.fennovo.sound.SoundManager;

import io.reactivex.annotations.NonNull;

import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * 程序锁设置
 */

public class LockSettingActivity extends BaseSubToolbarActivity implements View.OnClickListener {
    SwitchCompat fingerprintSwitch, gestureSwitch;
    View changePasswordView;
    View fingerprintRow;
    View bottomPaddingView;

    /**
     * Turning the switch on starts pattern creation, and turning it off starts pattern removal.
     * Nothing is saved here; onStart syncs the switch with the stored pattern afterwards.
     */
    private CompoundButton.OnCheckedChangeListener gestureSwitchListener = (buttonView, isChecked) -> {
        if (isChecked) {
            EventTracker.logEventWithLabel(this, "启动密码", "开启手势密码");
            LockCreateActivity.start(this);
        } else {
            EventTracker.logEventWithLabel(this, "启动密码", "关闭手势密码");
            LockWriteOffActivity.start(this);
        }
    };

    /**
     * If a user with neither a trial nor personal VIP checks the switch, it is set back to off and
     * the VIP guide is shown. Setting it back runs this listener again with false, which saves
     * "0". Unchecking also clears LockUtil.lockEnabled when no gesture pattern is stored, since no
     * lock would remain.
     */
    private CompoundButton.OnCheckedChangeListener fingerprintSwitchListener = (buttonView, isChecked) -> {
        if (isChecked) {
            if (!UserManager.isTrialActive() && !UserManager.isPersonalVip()) {
                fingerprintSwitch.setChecked(false);
                SharkVipGuideDialogV2.Companion.show(getSupportFragmentManager(),
                        SharkVipPrivilegeTypeV2.GESTURE_PASSWORD, "功能入口",
                        "VIPdialog_setLock", false);
            } else {
                LockUtil.saveFingerprintFlag("1");
            }
        } else {
            LockUtil.saveFingerprintFlag("0");
            if (TextUtils.isEmpty(LockUtil.getPatternString())) {
                LockUtil.lockEnabled = false;
            }
        }

    };

    /**
     * systemInset is dp2px(0), so the bottom padding is zero. On foldable displays both sides get
     * sk_fold_margin, and this is recomputed on every configuration change.
     */
    private void applyBottomPadding() {
        int systemInset = DensityUtils.dp2px(0);
        if (AppUtils.isFoldableDisplay(this)) {
            int foldMargin = getResources().getDimensionPixelSize(R.dimen.sk_fold_margin);
            bottomPaddingView.setPadding(foldMargin, 0, foldMargin, systemInset);
        } else {
            bottomPaddingView.setPadding(0, 0, 0, systemInset);
        }
    }

    public static void start(Context context) {
        Intent intent = new Intent(context, LockSettingActivity.class);
        context.startActivity(intent);
    }

    /**
     * Each handled click plays sounds with ids 0 and 4 after its action. Both switch branches also
     * vibrate first.
     */
    @Override
    public void onClick(View view) {
        switch (view.getId()) {
            case R.id.gesture_switch_button:
                TouchVibrator.INSTANCE.vibrate();
                if (gestureSwitch.isChecked()) {
                    EventTracker.logEventWithLabel(this, "启动密码", "关闭手势密码");
                    LockWriteOffActivity.start(this);
                } else {
                    EventTracker.logEventWithLabel(this, "启动密码", "开启手势密码");
                    LockCreateActivity.start(this);
                }
                SoundManager.playSoundIfEnabled(0, this);
                SoundManager.playSoundIfEnabled(4, this);
                break;
            case R.id.change_password_row:
                LockModifyActivity.start(this);
                SoundManager.playSoundIfEnabled(0, this);
                SoundManager.playSoundIfEnabled(4, this);
                break;
            case R.id.switch_button:
                TouchVibrator.INSTANCE.vibrate();
                // Enabling requires a trial or personal VIP and then at least one enrolled system
                // fingerprint. With none enrolled, a dialog offers to open the system fingerprint
                // settings and the switch is left as it is. Disabling goes through
                // setChecked(false), so fingerprintSwitchListener saves "0".
                if (!fingerprintSwitch.isChecked()) {
                    if (!UserManager.isTrialActive() && !UserManager.isPersonalVip()) {
                        SharkVipGuideDialogV2.Companion.show(getSupportFragmentManager(),
                                SharkVipPrivilegeTypeV2.GESTURE_PASSWORD, "功能入口",
                                "VIPdialog_setLock", false);
                    } else {
                        // 判断系统中是否已录入指纹
                        if (FingerPrintUtil.Companion.getInstance(getContext()).hasEnrolledFingerprints()) {
                            fingerprintSwitch.setChecked(true);
                        } else {
                            // 弹窗提示用户
                            final FingerPrintTipDialog fingerPrintTipDialog = FingerPrintTipDialog.Companion.newInstance("无可用指纹",
                                    "请先在手机系统中添加指纹，再开启指纹解锁", "取消", "去开通");
                            fingerPrintTipDialog.setListener(new FingerPrintTipDialog.ConfirmListener() {
                                @Override
                                public void onConfirm() {
                                    FingerprintSettingsHelper.openFingerprintSettings(LockSettingActivity.this);
                                }
                            });
                            fingerPrintTipDialog.show(getSupportFragmentManager(), "");
                        }
                    }
                } else {
                    fingerprintSwitch.setChecked(false);
                }
                SoundManager.playSoundIfEnabled(0, this);
                SoundManager.playSoundIfEnabled(4, this);
                break;
        }
    }

    @Override
    public void onConfigurationChanged(@NonNull Configuration newConfig) {
        super.onConfigurationChanged(newConfig);
        applyBottomPadding();
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        SkinManager.INSTANCE.applyCurrentSkin(this, null);
        setContentView(R.layout.accounting_activity_lock_setting);
        setToolbarTitle("解锁密码");
        bottomPaddingView = findViewById(R.id.bottom_padding_view);
        fingerprintRow = findViewById(R.id.fingerprint_row);
        fingerprintSwitch = findViewById(R.id.switch_button);
        // Both the click handler and the checked-change listener are attached to each switch, so a
        // tap on either switch reaches both paths.
        fingerprintSwitch.setOnClickListener(this);
        fingerprintSwitch.setOnCheckedChangeListener(fingerprintSwitchListener);
        gestureSwitch = findViewById(R.id.gesture_switch_button);
        changePasswordView = findViewById(R.id.change_password_row);
        gestureSwitch.setOnClickListener(this);
        gestureSwitch.setOnCheckedChangeListener(gestureSwitchListener);
        changePasswordView.setOnClickListener(this);
        org.greenrobot.eventbus.EventBus.getDefault().register(this);
        // The fingerprint row is shown only when fingerprint hardware is detected.
        if (FingerPrintUtil.Companion.getInstance(getContext()).isHardwareDetected()) {
            fingerprintRow.setVisibility(View.VISIBLE);
        } else {
            fingerprintRow.setVisibility(View.GONE);
        }
        applyBottomPadding();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(BaseUnit event){
        this.finish();
    }

    @Override
    protected void onDestroy() {
        org.greenrobot.eventbus.EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Override
    protected void onStart() {
        super.onStart();
        // An empty stored pattern means no gesture lock is set. The change-password row is hidden
        // and the switch is set without its listener, so syncing starts no activity.
        if (TextUtils.isEmpty(LockUtil.getPatternString())) {
            changePasswordView.setVisibility(View.GONE);
            setGestureSwitchChecked(false);
        } else {
            changePasswordView.setVisibility(View.VISIBLE);
            setGestureSwitchChecked(true);
        }

        // A user without a trial or personal VIP has the fingerprint flag reset to "0" each time
        // the screen starts. This turns fingerprint unlock off once membership lapses.
        if (!UserManager.isTrialActive() && !UserManager.isPersonalVip()) {
            LockUtil.saveFingerprintFlag("0");
        }

        // When setChecked changes the switch state, fingerprintSwitchListener runs. Unchecking
        // this way saves "0" again and may clear lockEnabled if no pattern is stored.
        if (LockUtil.getFingerprintFlag().equals("1")) {
            fingerprintSwitch.setChecked(true);
        } else {
            fingerprintSwitch.setChecked(false);
        }
    }

    /**
     * Detaches the listener while setting the state, then reattaches it, so programmatic syncing
     * does not start the create or write-off screens.
     */
    private void setGestureSwitchChecked(boolean checked) {
        gestureSwitch.setOnCheckedChangeListener(null);
        gestureSwitch.setChecked(checked);
        gestureSwitch.setOnCheckedChangeListener(gestureSwitchListener);
    }
}
