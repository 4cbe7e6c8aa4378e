// Stand-in for hjq Toast 8.8 (not served): white text on a translucent black rounded box.
package com.hjq.toast.style;

import android.content.Context;

public class ToastBlackStyle extends BaseToastStyle {
    public ToastBlackStyle(Context context) {
        super(context);
    }

    @Override
    public int getBackgroundColor() {
        return 0x88000000;
    }

    @Override
    public int getTextColor() {
        return 0xEEFFFFFF;
    }

    @Override
    public float getTextSize() {
        return sp2px(14);
    }

    @Override
    public int getCornerRadius() {
        return dp2px(8);
    }
}
