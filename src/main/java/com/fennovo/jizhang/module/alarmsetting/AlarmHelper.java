/*
 * Keeps one daily bookkeeping reminder as a push tag of the form "Thhmm" and mirrors it in the
 * "alarm_prep" preferences. refreshAlarm is the entry point: when the alarm table still has rows,
 * their earliest time of day becomes the tag and the local alarms and rows are removed. When the
 * table is empty, it either creates an automatic tag near the current time or, for an automatic
 * tag, re-registers it after the device's time zone name changes. Every path shares three keys:
 * alarm_date holds the registered tag (hour in GMT+8), alarm_show_time_zone holds the same time in
 * device-local form, and alarm_last_time_zone holds the zone display name at registration.
 * Preferences are written only after UmengHelper reports "ok".
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.db.bean.AlarmBean;
import com.fennovo.jizhang.db.bean.AlarmModel;
import com.fennovo.jizhang.utils.UmengHelper;

import io.reactivex.observers.DisposableObserver;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.List;
import java.util.Locale;
import java.util.Random;
import java.util.TimeZone;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public class AlarmHelper {
    /**
     * Picks a tag for a user who has none, using the current hour and minute. An hour before 9 or
     * from 21 on is replaced by a random hour from 9 to 20, since nextInt(12) gives 0–11. Both
     * forms are rounded the same way. On success alarm_auto is set, so later refreshes take the
     * time-zone branch instead of creating another default.
     */
    private static void scheduleDefaultAlarm(Context context) {
        Calendar calendar = Calendar.getInstance();
        int hour = calendar.get(Calendar.HOUR_OF_DAY);
        if (hour < 9 || (hour >= 21)) {
            hour = new Random().nextInt(12) + 9;
        }
        int minute = calendar.get(Calendar.MINUTE);
        String time = formatAlarmTime(hour, minute);
        String alarmTime = buildAlarmDate(hour, minute);
        // Preferences are written inside the callback, so nothing is saved if registering the tag
        // fails.
        UmengHelper.addPushTags(context, alarmTime, new Function1<String, Unit>() {
            @Override
            public Unit invoke(String s) {
                if ("ok".equals(s)) {
                    AlarmHelper.saveShowTimeZone(context, time);
                    AlarmHelper.saveAlarmDate(context, alarmTime);
                    AlarmHelper.saveLastTimeZone(context, Calendar.getInstance().getTimeZone().getDisplayName());
                    SharedPreferences.Editor edit = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE)
                            .edit()
                            .putBoolean("alarm_auto", true);
                    SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
                }
                return null;
            }
        });
    }

    /**
     * Counts stored alarms once; the dispose() in each callback ends the subscription after the
     * first value or terminal event.
     */
    public static void refreshAlarm(Context context) {
        AccountApp.getDatabase(AccountApp.getInstance()).alarmDao().countAlarms()
                .subscribe(new DisposableObserver<Integer>() {
                    @Override
                    public void onNext(Integer count) {
                        dispose();
                        SharedPreferences prefs = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE);
                        // whether the current alarm was generated automatically
                        boolean isAuto = prefs.getBoolean("alarm_auto", false);
                        // A null count is handled like a non-zero one. Stored rows take priority:
                        // they are folded into one tag and then deleted, so the next refresh sees
                        // zero.
                        if (count == null || (count != 0)) {
                            rescheduleFromDatabase(context);
                            return;
                        }
                        // With no rows, a default tag is registered as long as alarm_auto has
                        // never been set; once it is set, only the time-zone check runs.
                        if (!isAuto) {
                            scheduleDefaultAlarm(context);
                        } else {
                            updateForTimeZoneChange(context);
                        }
                    }

                    @Override
                    public void onError(Throwable e) {
                        dispose();
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                });
    }

    /**
     * Re-registers the tag when the device's time zone display name differs from the one saved at
     * registration. Display names are compared, so a locale change that renames the zone also
     * counts. If no name was saved yet, or the names match, it only records the current name.
     */
    private static void updateForTimeZoneChange(Context context) {
        String tz = getLastTimeZone(context);
        String currentTimeZone = Calendar.getInstance().getTimeZone().getDisplayName();
        if (!(tz.equals("")) && !currentTimeZone.equals(tz)) {
            String time = getAlarmDate(context);
            // An empty alarm_date means no tag is registered, so nothing is moved and the saved
            // zone name is left unchanged.
            if (!"".equals(time)) {
                // Hour and minute are taken from the saved local form and passed to buildAlarmDate
                // as device-local time.
                String localTime = getShowTimeZone(context);
                // Expects the "Thhmm" shape written by formatAlarmTime: characters 1–2 are the
                // hour and 3–4 the minute, so "T0930" gives 9 and 30.
                String hour = localTime.substring(1, 3);
                String minute = localTime.substring(3, 5);
                String alarmTime = buildAlarmDate(Integer.parseInt(hour), Integer.parseInt(minute));
                String showTime;
                // When the current zone's display name equals this literal, the saved local form
                // is registered unchanged; otherwise the freshly built GMT+8 tag is used.
                if (currentTimeZone.equals("中国标准时间")) {
                    showTime = localTime;
                } else {
                    showTime = alarmTime;
                }
                // The old tag is deleted first. ScheduleCallback then clears alarm_date and adds
                // showTime as the new tag, and SavePrefsCallback saves it with the current zone
                // name. alarm_show_time_zone is not rewritten here.
                UmengHelper.deletePushTags(
                        context,
                        time,
                        new ScheduleCallback(
                                context,
                                showTime
                        )
                );
            }
        } else {
            saveLastTimeZone(context, Calendar.getInstance().getTimeZone().getDisplayName());
        }
    }

    /**
     * Folds all stored alarms into one tag at their earliest time of day; an empty or null list
     * does nothing.
     */
    private static void rescheduleFromDatabase(Context context) {
        AccountApp.getDatabase(AccountApp.getInstance()).alarmDao().loadAlarms().subscribe(
                new DisposableObserver<List<AlarmBean>>() {
                    @Override
                    public void onError(Throwable e) {

                    }

                    @Override
                    public void onNext(List<AlarmBean> beans) {
                        dispose();
                        if (beans != null && beans.size() > 0) {
                            // 0 marks that no candidate has been taken yet.
                            long minToSchedule = 0;
                            Calendar minTimeCal = Calendar.getInstance();
                            Calendar curTimeCal = Calendar.getInstance();
                            // find the earliest time of day among the stored alarms
                            for (AlarmBean bean : beans) {
                                // Each alarm's hour and minute are copied onto today's date in
                                // minTimeCal, so only time of day is compared. Rows at 21:10
                                // yesterday and 08:40 last week compare as today 21:10 and today
                                // 08:40, and 08:40 wins.
                                curTimeCal.setTimeInMillis(bean.date());
                                minTimeCal.set(Calendar.HOUR_OF_DAY, curTimeCal.get(Calendar.HOUR_OF_DAY));
                                minTimeCal.set(Calendar.MINUTE, curTimeCal.get(Calendar.MINUTE));
                                if (minToSchedule == 0) {
                                    minToSchedule = minTimeCal.getTimeInMillis();
                                } else if (minTimeCal.getTimeInMillis() < minToSchedule) {
                                    minToSchedule = minTimeCal.getTimeInMillis();
                                }
                            }
                            minTimeCal.setTimeInMillis(minToSchedule);
                            int hour = minTimeCal.get(Calendar.HOUR_OF_DAY);
                            int minute = minTimeCal.get(Calendar.MINUTE);
                            // Rounding happens here, so the earliest 08:40 becomes 08:30, because
                            // minutes 15–44 map to 30.
                            String time = formatAlarmTime(hour, minute);
                            String alarmTime = buildAlarmDate(hour, minute);
                            UmengHelper.addPushTags(context, alarmTime, new Function1<String, Unit>() {
                                @Override
                                public Unit invoke(String s) {
                                    // Local alarms and rows are removed only after the tag is
                                    // confirmed, so a failed registration leaves them for the next
                                    // refresh.
                                    if ("ok".equals(s)) {
                                        AlarmHelper.saveShowTimeZone(context, time);
                                        AlarmHelper.saveAlarmDate(context, alarmTime);
                                        for (AlarmModel model : beans) {
                                            LocalAlarmHelper.cancelAlarm(context, model.id());
                                        }
                                        AccountApp.getDatabase(AccountApp.getInstance()).alarmDao().deleteAll();
                                    }
                                    return null;
                                }
                            });
                        }
                    }

                    @Override
                    public void onComplete() {
                        dispose();
                    }
                }
        );
    }

    public static String getLastTimeZone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE);
        return prefs.getString("alarm_last_time_zone", "");
    }

    public static String getShowTimeZone(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE);
        return prefs.getString("alarm_show_time_zone", "");
    }

    /**
     * Rounds to the nearest half hour in device-local time and returns "T" plus HHmm. Minutes
     * 45–59 move to the next hour (23 wraps to 0), 15–44 become 30, and 0–14 become 0. For
     * example, (10, 20) gives "T1030" and (23, 50) gives "T0000".
     */
    public static String formatAlarmTime(int hour, int minute) {
        String time = "";
        if (minute > 44) {
            if (hour == 23) {
                hour = 0;
            } else {
                hour += 1;
            }
        }
        try {
            if (minute > 14 && minute < 45) {
                minute = 30;
            } else {
                minute = 0;
            }
            Calendar calendar = Calendar.getInstance();
            calendar.set(Calendar.HOUR_OF_DAY, hour);
            calendar.set(Calendar.MINUTE, minute);
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            time = df.format(calendar.getTime());
            time = "T" + time.replace(":", "");
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    /**
     * Reverses buildAlarmDate: it reads hour and minute from a "Thhmm" tag as GMT+8 time and
     * formats them as "HH:mm" in the device zone. With the device at UTC, "T1700" gives "09:00";
     * in a GMT+8 zone the digits come back unchanged.
     */
    public static String parseAlarmTime(String alarm) {
        String time = "";
        try {
            String hour = alarm.substring(1, 3);
            String minute = alarm.substring(3, 5);
            Calendar calendar = Calendar.getInstance();
            // Setting the zone before the fields makes the hour and minute be read as GMT+8, while
            // df keeps the device zone for output.
            calendar.setTimeZone(TimeZone.getTimeZone("GMT+8"));
            calendar.set(Calendar.HOUR_OF_DAY, Integer.parseInt(hour));
            calendar.set(Calendar.MINUTE, Integer.parseInt(minute));
            SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
            time = df.format(calendar.getTime());
        } catch (NumberFormatException e) {
            e.printStackTrace();
        }
        return time;
    }

    public static String getAlarmDate(Context context) {
        SharedPreferences prefs = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE);
        return prefs.getString("alarm_date", "");
    }

    /**
     * Uses the same rounding as formatAlarmTime, but formats the rounded local time in GMT+8, so
     * the tag names one moment whatever the device zone. With the device at UTC, (9, 10) rounds to
     * 09:00 and yields "T1700"; at GMT+8 the result equals formatAlarmTime.
     */
    public static String buildAlarmDate(int hour, int minute) {
        if (minute > 44) {
            if (hour == 23) {
                hour = 0;
            } else {
                hour += 1;
            }
        }
        if (minute > 14 && minute < 45) {
            minute = 30;
        } else {
            minute = 0;
        }
        SimpleDateFormat df = new SimpleDateFormat("HH:mm", Locale.getDefault());
        df.setTimeZone(TimeZone.getTimeZone("GMT+8"));
        Calendar calendar = Calendar.getInstance();
        calendar.set(Calendar.HOUR_OF_DAY, hour);
        calendar.set(Calendar.MINUTE, minute);
        String time = df.format(calendar.getTime());
        time = "T" + time.replace(":", "");
        return time;
    }

    /**
     * Each setter applies asynchronously through the compat editor. The getters above return an
     * empty string for a key never written.
     */
    public static void saveLastTimeZone(Context context, String timeZone) {
        SharedPreferences.Editor edit = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE).edit()
                .putString("alarm_last_time_zone", timeZone);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static void saveShowTimeZone(Context context, String timeZone) {
        SharedPreferences.Editor edit = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE).edit()
                .putString("alarm_show_time_zone", timeZone);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static void saveAlarmDate(Context context, String time) {
        SharedPreferences.Editor edit = context.getSharedPreferences("alarm_prep", Context.MODE_PRIVATE).edit()
                .putString("alarm_date", time);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public void delete(AlarmBean bean) {
        AccountApp.getDatabase(AccountApp.getInstance()).alarmDao().delete(bean);
    }
}
