/*
 * Chains a tag replacement and is invoked with the result of deleting the old tag. On "ok" it
 * clears alarm_date and adds time as the new tag, and SavePrefsCallback saves it once that
 * succeeds. If the add fails, alarm_date stays empty.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.content.Context;

import com.fennovo.jizhang.utils.UmengHelper;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

final class ScheduleCallback implements Function1<String, Unit> {
    /**
     * Both fields are read by SavePrefsCallback through its outer reference.
     */
    final Context context;
    final String time;

    ScheduleCallback(Context context, String time) {
        this.context = context;
        this.time = time;
    }

    @Override
    public Unit invoke(String s) {
        if (s.equals("ok")) {
            AlarmHelper.saveAlarmDate(context, "");
            UmengHelper.addPushTags(context, time,
                    new SavePrefsCallback(this));
        }
        return null;
    }
}
