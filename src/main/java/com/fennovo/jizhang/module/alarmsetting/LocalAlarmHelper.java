package com.fennovo.jizhang.module.alarmsetting;

import android.app.AlarmManager;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

/**
 * Cancels a reminder set on the device's AlarmManager. A reminder is the AlarmNoticeReceiver
 * broadcast whose request code is the alarm row's id, as NotificationHelper builds it.
 */
public class LocalAlarmHelper {

    public static void cancelAlarm(Context context, Integer id) {
        if (id == null) {
            return;
        }
        PendingIntent intent = PendingIntent.getBroadcast(context, id,
                new Intent(context, AlarmNoticeReceiver.class), PendingIntent.FLAG_NO_CREATE);
        AlarmManager alarmManager = (AlarmManager) context.getSystemService(Context.ALARM_SERVICE);
        if (intent != null && alarmManager != null) {
            alarmManager.cancel(intent);
            intent.cancel();
        }
    }
}
