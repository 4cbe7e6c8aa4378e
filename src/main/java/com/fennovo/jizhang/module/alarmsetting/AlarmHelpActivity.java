/*
 * Shows a help screen on turning on notification permission, with a toolbar title and a button
 * that passes control to NotificationSettingsNavigator to open the system notification settings.
 * start() is how callers launch it.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.base.BaseSubToolbarActivity;
import com.fennovo.jizhang.module.notification.NotificationSettingsNavigator;
import com.yanzhenjie.sofia.StatusUtils;
public class AlarmHelpActivity extends BaseSubToolbarActivity {
    /**
     * Builds an explicit intent with no extras, so the screen needs nothing from the caller.
     */
    public static void start(Context context) {
        Intent intent = new Intent(context, AlarmHelpActivity.class);
        context.startActivity(intent);
    }


    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(2131492900);
        setupToolbar();
        // The status bar is tinted by hand only on API 22 and below; on newer versions this call
        // is skipped.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this,
                    ContextCompat.getColor(this, 2131100128));
        }
        setToolbarTitle("如何开启通知权限");
        findViewById(R.id.btn_open_alarm).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                NotificationSettingsNavigator.openNotificationSettings(AlarmHelpActivity.this);
            }
        });
    }

}
