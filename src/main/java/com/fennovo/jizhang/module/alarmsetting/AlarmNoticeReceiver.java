/*
 * Handles the daily bookkeeping reminder broadcast by recording two analytics events for the tap
 * and then opening MainActivity.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.module.main.MainActivity;

public class AlarmNoticeReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        EventTracker.logEventWithLabel(context, "定时提醒", "点击每日定时提醒");
        EventTracker.logEventWithLabel(context, "notice_enter", "记账提醒跳转app");
        // NEW_TASK is required because a receiver's context is not an Activity.
        Intent i = new Intent(context, MainActivity.class).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        context.startActivity(i);
    }
}
