// Stand-in for hjq Toast 8.8 (not served): the look of the toast; subclasses give colours and sizes.
package com.hjq.toast.style;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;

public abstract class BaseToastStyle {
    private final Context mContext;

    public BaseToastStyle(Context context) {
        mContext = context;
    }

    public abstract int getBackgroundColor();

    public abstract int getTextColor();

    /** In pixels. */
    public abstract float getTextSize();

    public abstract int getCornerRadius();

    public int getGravity() {
        return Gravity.CENTER;
    }

    public int getYOffset() {
        return 0;
    }

    public int getPaddingStart() {
        return dp2px(24);
    }

    public int getPaddingTop() {
        return dp2px(16);
    }

    protected int dp2px(float dp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, dp, mContext.getResources().getDisplayMetrics());
    }

    protected int sp2px(float sp) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_SP, sp, mContext.getResources().getDisplayMetrics());
    }
}
