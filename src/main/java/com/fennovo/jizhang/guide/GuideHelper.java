package com.fennovo.jizhang.guide;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.graphics.Typeface;
import android.graphics.drawable.ColorDrawable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.fennovo.common.utils.AppUtils2;

/**
 * One-time guide bubbles: a title and a text shown next to a view, each key at most once.
 */
public class GuideHelper {

    private static final String PREFS = "guide_helper";

    public static boolean isShown(String key) {
        return AppUtils2.getApp().getSharedPreferences(PREFS, Context.MODE_PRIVATE).getBoolean(key, false);
    }

    /**
     * Shows the bubble (width x height px) above the anchor when above is true, else below it,
     * offsetDp away from it. A tap closes it and tells the listener. Does nothing when the key was
     * shown before or the screen is gone.
     */
    public static void showGuide(String key, Activity activity, String title, String text, View anchor,
                                 boolean above, int offsetDp, int width, int height,
                                 GuideCompleteListener listener) {
        if (activity == null || activity.isFinishing() || anchor == null || isShown(key)) {
            return;
        }
        SharedPreferences prefs = activity.getSharedPreferences(PREFS, Context.MODE_PRIVATE);
        prefs.edit().putBoolean(key, true).apply();

        float density = activity.getResources().getDisplayMetrics().density;
        int padding = (int) (10 * density);
        LinearLayout content = new LinearLayout(activity);
        content.setOrientation(LinearLayout.VERTICAL);
        content.setPadding(padding, padding, padding, padding);
        content.setBackgroundColor(0xCC000000);
        if (title != null) {
            TextView titleView = new TextView(activity);
            titleView.setTextColor(Color.WHITE);
            titleView.setTypeface(Typeface.DEFAULT_BOLD);
            titleView.setText(title);
            content.addView(titleView);
        }
        if (text != null) {
            TextView textView = new TextView(activity);
            textView.setTextColor(Color.WHITE);
            textView.setText(text);
            content.addView(textView);
        }

        final PopupWindow popup = new PopupWindow(content, width, height, true);
        popup.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        popup.setOutsideTouchable(true);
        popup.setOnDismissListener(() -> {
            if (listener != null) {
                listener.onComplete(key);
            }
        });
        content.setOnClickListener(v -> popup.dismiss());
        int offset = (int) (offsetDp * density);
        anchor.post(() -> {
            if (activity.isFinishing() || anchor.getWindowToken() == null) {
                return;
            }
            int y = above ? -(anchor.getHeight() + height + offset) : offset;
            popup.showAsDropDown(anchor, 0, y);
        });
    }
}
