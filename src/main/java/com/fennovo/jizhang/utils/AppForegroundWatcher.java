/*
 * Counts the started activities across the whole app. On first use, getInstance creates the single
 * watcher and registers it with the Application. Each start raises the count and each stop lowers
 * it. Going from zero to one calls onForeground on every listener, and going back to zero calls
 * onBackground. Activities that started before registration are not counted.
 */
package com.fennovo.jizhang.utils;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import com.fennovo.common.utils.AppUtils2;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

/**
 * Tells its listeners when the app goes to the background (its last started activity stops) and
 * when it comes back (the first activity starts again).
 */
public class AppForegroundWatcher implements Application.ActivityLifecycleCallbacks {

    public interface ForegroundListener {
        void onBackground();

        void onForeground();
    }

    private static AppForegroundWatcher instance;

    /**
     * A copy-on-write list, so a listener can add or remove listeners during a callback without
     * breaking the loop.
     */
    private final List<ForegroundListener> listeners = new CopyOnWriteArrayList<>();
    private int started;

    public static synchronized AppForegroundWatcher getInstance() {
        if (instance == null) {
            instance = new AppForegroundWatcher();
            AppUtils2.getApp().registerActivityLifecycleCallbacks(instance);
        }
        return instance;
    }

    public void addListener(ForegroundListener listener) {
        listeners.add(listener);
    }

    public void removeListener(ForegroundListener listener) {
        listeners.remove(listener);
    }

    @Override
    public void onActivityStarted(Activity activity) {
        if (started++ == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onForeground();
            }
        }
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // The started > 0 check keeps the count from going below zero when an activity that
        // started before registration stops.
        if (started > 0 && --started == 0) {
            for (ForegroundListener listener : listeners) {
                listener.onBackground();
            }
        }
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
