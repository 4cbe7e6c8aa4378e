/*
 * Final step after ScheduleCallback has added the new tag. On "ok" it saves that tag as alarm_date
 * and records the current time zone display name, which the next time-zone check compares against.
 */
package com.fennovo.jizhang.module.alarmsetting;

import java.util.Calendar;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

class SavePrefsCallback implements Function1<String, Unit> {

    final ScheduleCallback outer;

    SavePrefsCallback(ScheduleCallback outer) {
        this.outer = outer;
    }

    @Override
    public Unit invoke(String t) {
        if (t.equals("ok")) {
            AlarmHelper.saveAlarmDate(outer.context, outer.time);
            AlarmHelper.saveLastTimeZone(outer.context, Calendar.getInstance().getTimeZone().getDisplayName());
        }
        return null;
    }
}
