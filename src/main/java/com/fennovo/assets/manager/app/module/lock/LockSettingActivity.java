/*
 * Settings screen with a switch that turns the gesture lock on or off and an entry for changing
 * the gesture. Each time the screen starts, whether LockStore holds a pattern decides the switch
 * state and whether the change entry is shown. Clicks route to LockWriteOffActivity,
 * LockCreateActivity or LockModifyActivity. A SharedHolder event on the EventBus closes the
 * screen.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

import com.fennovo.assets.manager.app.R;
import com.fennovo.assets.manager.app.shared.SharedHolder;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.JiZhangBaseSubToolbarActivity;
import com.fennovo.sound.SoundManager;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class LockSettingActivity extends JiZhangBaseSubToolbarActivity implements View.OnClickListener {

    SwitchCompat gestureToggle;
    View passwordModifyView;

    public static void start(Context context) {
        Intent intent = new Intent(context, LockSettingActivity.class);
        context.startActivity(intent);
    }

    @Override
    public void onFirstResume()
    {
        // Asks for the unlock screen only if verification is armed and a pattern exists.
        LockStore.requireVerification(this);
    }

    @Override
    public void onClick(View v)
    {
        int vid = v.getId();
        if (vid == R.id.gesture_toggle)
        {
            // isChecked is read after the switch has already toggled from this click. Checked
            // starts LockWriteOffActivity and unchecked starts LockCreateActivity. Either way,
            // onStart sets the switch again from the stored pattern when this screen comes back.
            if (gestureToggle.isChecked())
            {
                Analytics.onEventLabel(this, "启动密码", "关闭手势密码");
                LockWriteOffActivity.start(this);
            }
            else
            {
                Analytics.onEventLabel(this, "启动密码", "开启手势密码");
                LockCreateActivity.start(this);
            }
            // The same two sound ids play after either switch branch and after the modify entry.
            SoundManager.playSoundIfEnabled(0, this);
            SoundManager.playSoundIfEnabled(4, this);
        }
        else if (vid == R.id.passwordModify)
        {
            LockModifyActivity.start(this);
            SoundManager.playSoundIfEnabled(0, this);
            SoundManager.playSoundIfEnabled(4, this);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.sk_activity_lock_setting);
        setToolbarTitle("密码");
        gestureToggle = (SwitchCompat) findViewById(R.id.gesture_toggle);
        passwordModifyView = findViewById(R.id.passwordModify);

        gestureToggle.setOnClickListener(this);
        passwordModifyView.setOnClickListener(this);

        EventBus.getDefault().register(this);
    }

    @Override
    protected void onDestroy() {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onMessageEvent(SharedHolder marker) {
        finish();
    }

    @Override
    protected void onStart() {
        super.onStart();
        if (TextUtils.isEmpty((LockStore.getPatternString())))
        {
            passwordModifyView.setVisibility(View.GONE);
            gestureToggle.setChecked(false);

        }
        else
        {
            passwordModifyView.setVisibility(View.VISIBLE);
            gestureToggle.setChecked(true);
        }
    }
}
