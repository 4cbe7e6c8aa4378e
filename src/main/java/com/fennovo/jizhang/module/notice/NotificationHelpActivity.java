/*
 * A guide screen, started for a result, that explains how to turn on notification permission. It
 * sets dark status-bar text and gives its button a handler that passes this activity to
 * NotificationSettingsNavigator.openSettings.
 */
package com.fennovo.jizhang.module.notice;

import android.app.Activity;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator;

public class NotificationHelpActivity extends BaseSubToolbarActivity {
    public static void start(Activity activity, int requestCode) {
        Intent intent = new Intent(activity, NotificationHelpActivity.class);
        activity.startActivityForResult(intent, requestCode);
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_notifications_guide);
        com.yanzhenjie.sofia.StatusUtils.setStatusBarDarkFont(this, true);
        // Dark status-bar icons need API 23 or later, so on API 22 and below the bar is filled
        // with the skin's primary color instead.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            com.yanzhenjie.sofia.StatusUtils.setStatusBarColor(this, ContextCompat.getColor(this, R.color.skinColorPrimary));
        }

        setToolbarTitle("如何开启通知权限");
        findViewById(R.id.btn_go_settings).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationSettingsNavigator.openSettings(NotificationHelpActivity.this);
            }
        });
    }
}
