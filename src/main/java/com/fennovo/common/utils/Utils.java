package com.fennovo.common.utils;

import android.app.Application;

public class Utils {

    /** The process's Application, as AppUtils2 finds it. */
    public static Application getApp() {
        return AppUtils2.getApplication();
    }
}
