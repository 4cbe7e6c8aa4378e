package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Color;
import android.graphics.drawable.GradientDrawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

/**
 * A tab or row with a red badge in its top right corner: a dot, or a dot with a short text.
 */
public class BadgeLayout extends FrameLayout {
    private final TextView badge;

    public BadgeLayout(Context context) {
        this(context, null);
    }

    public BadgeLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        badge = new TextView(context);
        badge.setTextColor(Color.WHITE);
        badge.setTextSize(TypedValue.COMPLEX_UNIT_SP, 9);
        badge.setGravity(Gravity.CENTER);
        GradientDrawable bg = new GradientDrawable();
        bg.setColor(Color.RED);
        bg.setCornerRadius(dp(8));
        badge.setBackground(bg);
        badge.setMinWidth(dp(8));
        badge.setMinHeight(dp(8));
        badge.setVisibility(View.GONE);
        addView(badge, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.TOP | Gravity.END));
    }

    private int dp(float dp) {
        return (int) (dp * getResources().getDisplayMetrics().density + 0.5f);
    }

    /** Text in the badge; null or empty shows a plain dot. */
    public void setBadgeText(String text) {
        badge.setText(text);
        int pad = TextUtils.isEmpty(text) ? 0 : dp(3);
        badge.setPadding(pad, 0, pad, 0);
    }

    /** Same as setBadgeVisible; the settings rows call it by this name. */
    public void showBadge(boolean show) {
        setBadgeVisible(show);
    }

    public void setBadgeVisible(boolean visible) {
        badge.setVisibility(visible ? View.VISIBLE : View.GONE);
        badge.bringToFront();
    }

    public boolean getBadgeVisible() {
        return badge.getVisibility() == View.VISIBLE;
    }
}
