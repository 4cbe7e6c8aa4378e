/*
 * Reads the bottom navigation-bar inset of an activity's decor view on every global layout and
 * reports changes through a listener. The three listener types all pass through observe by method
 * reference, so each receives the same (visible, height) pair. Each observe call adds its own
 * layout listener holding its own last height, and nothing here removes it.
 */
package com.fennovo.jizhang.utils;

import android.app.Activity;
import android.view.View;
import android.view.ViewTreeObserver;

import androidx.core.view.ViewCompat;
import androidx.core.view.WindowInsetsCompat;

/**
 * Tells a screen when the system navigation bar appears, disappears or changes height (gesture
 * bar, hidden bar, foldables). The listener is called once with the current state and again on
 * every change, for as long as the window lives.
 */
public class NavigationBarUtils {

    public interface OnNavigationBarListener {
        void onChange(boolean visible, int height);
    }

    public interface OnHeightChangeListener {
        void onHeightChanged(boolean isKeyboardVisible, int height);
    }

    public interface NavigationListener {
        void onNavigationChanged(boolean isShowing, int navigationHeight);
    }

    public static void observe(Activity activity, OnNavigationBarListener listener) {
        if (activity == null || listener == null) return;
        final View decorView = activity.getWindow().getDecorView();
        decorView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            // Starts below any real inset, so the first layout that has insets always reports,
            // even a height of 0.
            private int lastHeight = -1;

            @Override
            public void onGlobalLayout() {
                WindowInsetsCompat insets = ViewCompat.getRootWindowInsets(decorView);
                // Insets are null until the decor view is attached; that layout is skipped and
                // lastHeight is left alone, so a later layout still reports.
                if (insets == null) return;
                int height = insets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom;
                // Layouts that leave the inset unchanged are dropped. For example, heights 0, 48,
                // 48 fire twice: first (false, 0), then (true, 48).
                if (height != lastHeight) {
                    lastHeight = height;
                    listener.onChange(height > 0, height);
                }
            }
        });
    }

    public static void setOnNavigationBarListener(Activity activity, OnNavigationBarListener listener) {
        observe(activity, listener);
    }

    public static void addHeightChangeListener(Activity activity, OnHeightChangeListener listener) {
        // A null listener must be caught here, because a Java method reference on null throws
        // before observe could check it.
        if (listener != null) observe(activity, listener::onHeightChanged);
    }

    public static void addNavigationListener(Activity activity, NavigationListener listener) {
        if (listener != null) observe(activity, listener::onNavigationChanged);
    }
}
