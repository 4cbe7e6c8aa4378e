package com.fennovo.common.utils;

import android.app.Application;
import android.content.Context;

public class AppUtils2 {

    private static Application sApplication;

    /**
     * 当前进程的 Application。不需要初始化：第一次调用时从 ActivityThread 取得。
     */
    public static Application getApplication() {
        if (sApplication == null) {
            try {
                sApplication = (Application) Class.forName("android.app.ActivityThread")
                        .getMethod("currentApplication").invoke(null);
            } catch (ReflectiveOperationException e) {
                throw new IllegalStateException("no application yet", e);
            }
        }
        return sApplication;
    }

    public static Application getApp() {
        return getApplication();
    }

    public static Context getAppContext() {
        return getApplication();
    }

    public static Context getContext() {
        return getApplication();
    }
}
