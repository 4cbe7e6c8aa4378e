package com.fennovo.jizhang.common.user;

import android.app.Activity;

/**
 * Event posted to UserSession's subscriber, which passes the activity to requestLogin.
 */
public class ActivityEvent {
    public Activity activity;
}
