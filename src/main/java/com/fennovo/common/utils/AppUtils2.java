/*
 * Finds the running Application without any setup: each call asks the platform's ActivityThread
 * through reflection and caches the last non-null answer in sApplication. Every getter returns
 * that same object.
 */
package com.fennovo.common.utils;

import android.app.Application;
import android.content.Context;

public class AppUtils2 {

    private static Application sApplication;

    /**
     * 当前进程的 Application。不需要初始化：每次调用时从 ActivityThread 取得（没有时用上次取得的）。
     */
    public static Application getApplication() {
        try {
            Application current = (Application) Class.forName("android.app.ActivityThread")
                    .getMethod("currentApplication").invoke(null);
            // A null answer keeps the cached Application.
            if (current != null) {
                sApplication = current;
            }
        } catch (ReflectiveOperationException e) {
            // If reflection fails with nothing cached, this throws; if a cached Application
            // exists, that one is returned.
            if (sApplication == null) {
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
