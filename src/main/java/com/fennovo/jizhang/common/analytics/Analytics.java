/*
 * Thin static wrapper that forwards events, page start and end marks, and activity pause and
 * resume to MobclickAgent.
 */
package com.fennovo.jizhang.common.analytics;

import android.content.Context;

import com.umeng.analytics.MobclickAgent;

/**
 * analytics
 */
public class Analytics {

    /** Event ids the date picker dialog sends on each button click. */
    public static final String EVENT_CLICK = "click";
    public static final String EVENT_DATE_PICKER = "date_picker";

    public static void onEvent(Context context, String eventId) {
        // The event id doubles as the label.
        onEventLabel(context, eventId, eventId);
    }

    public static void onEventLabel(Context context, String eventId, String label) {
        // A null context drops the event instead of passing it on.
        if(null == context) {
            return;
        }
        MobclickAgent.onEvent(context, eventId, label);
    }

    public static void onPause(Context context) {
        MobclickAgent.onPause(context);
    }

    /**
     * The context argument is ignored; only the page name is sent.
     */
    public static void onPageEnd(Context context, String page) {
        MobclickAgent.onPageEnd(page);
    }

    public static void onResume(Context context) {
        MobclickAgent.onResume(context);
    }

    public static void onPageStart(Context context, String page) {
        MobclickAgent.onPageStart(page);
    }
}
