/*
 * Runs a 24-hour countdown whose start time is saved in SharedPreferences, so a later call resumes
 * from that saved moment. startCountDown reads or records the start time and builds a timer for
 * the time that is left, but the timer only runs once resumeCountDown starts it. While running, it
 * posts message 120 with the remaining millis to the caller's Handler every 100 ms, and message
 * 130 when it ends. cancelCountDown stops the shared static timer and clears it.
 */
package com.fennovo.jizhang.module.invite;

import android.content.Context;
import android.content.SharedPreferences;
import android.os.CountDownTimer;
import android.os.Handler;
import android.os.Message;
import android.text.TextUtils;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;

import org.joda.time.DateTime;
import org.joda.time.format.DateTimeFormat;

public class CountDownHelper {

    public static CountDownTimer countDownTimer;

    /**
     * 把毫秒数格式化为 [N天]HH:mm:ss.十分之一秒
     */
    public static String formatTime(Long millis) {
        Integer ss = 1000;
        Integer mi = ss * 60;
        Integer hh = mi * 60;
        Integer dd = hh * 24;

        // Takes off days, hours, minutes, seconds and tenths in turn. For example, 90061500 ms
        // gives 1 day, 1 hour, 1 minute, 1 second and 500/100 = 5 tenths, which prints as
        // "1天01:01:01.5".
        Long day = millis / dd;
        Long hour = (millis - day * dd) / hh;
        Long minute = (millis - day * dd - hour * hh) / mi;
        Long seconds = (millis - day * dd - hour * hh - minute * mi) / ss;
        Long ms = (millis - day * dd - hour * hh - minute * mi - seconds * ss) / 100;

        StringBuffer sb = new StringBuffer();
        // The day prefix appears only when at least one whole day is left; hours, minutes and
        // seconds are zero-padded to two digits.
        if (day > 0) {
            sb.append(day + "天");
        }
        if(hour >= 0 && hour < 10) {
            sb.append("0" + hour + ":");
        } else if (hour >= 10) {
            sb.append(hour + ":");
        }

        if(minute >= 0 && minute < 10) {
            sb.append("0" + minute + ":");
        } else if (minute >= 10) {
            sb.append(minute + ":");
        }

        if (seconds >= 0 && seconds < 10) {
            sb.append("0" + seconds + ".");
        } else if (seconds >= 10) {
            sb.append(seconds + ".");
        }
        if (ms >= 0) {
            sb.append(""+ ms);
        }
        return sb.toString();
    }

    public static void startCountDown(final Handler handler) {
        //开始计时
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("invite_count_down_prep", Context.MODE_PRIVATE);
        String calendarPref = sp.getString("", "");
        DateTime dateTime = new DateTime();
        String time = dateTime.toString("YYYY-MM-dd HH:mm:ss.S");

        if (TextUtils.isEmpty(calendarPref)) {
            //未曾开始计时
            SharedPreferences.Editor editor = sp.edit().putString("", time);
            SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);

            countDownTimer = createTimer(24 * 3600 * 1000, handler);
        } else {
            DateTime dt1 =DateTime.parse(calendarPref, DateTimeFormat.forPattern("YYYY-MM-dd HH:mm:ss.S"));
            // Example: a start time 2 hours ago gives 7200000 ms elapsed and a new timer for the
            // remaining 79200000 ms.
            long millisecond = dateTime.getMillis() - dt1.getMillis();
            if (millisecond > 0 && millisecond < 24 * 3600 * 1000) {
                //已经开始计时的定时器
                countDownTimer = createTimer(24 * 3600 * 1000 - millisecond, handler);
            } else {
                // If a full day or more has passed, or the elapsed time is not positive,
                // completion is reported at once and countDownTimer is left unchanged.
                handler.sendEmptyMessage(130);
            }
        }
    }

    private static CountDownTimer createTimer(long total, final Handler handler) {
        // The 100 ms tick matches the tenths field that formatTime shows.
        return new CountDownTimer(total, 100) {
            @Override
            public void onTick(long millisUntilFinished) {

                Message msg = handler.obtainMessage(120);
                msg.obj = millisUntilFinished;
                handler.sendMessage(msg);
            }

            @Override
            public void onFinish() {

                handler.sendEmptyMessage(130);
            }
        };
    }

    public static void resumeCountDown() {
        if (countDownTimer != null) {
            countDownTimer.start();
        }
    }

    public static void cancelCountDown() {
        if (countDownTimer != null) {
            countDownTimer.cancel();
        }
        countDownTimer = null;
    }
}
