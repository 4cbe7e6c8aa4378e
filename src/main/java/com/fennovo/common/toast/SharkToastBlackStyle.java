/*
 * Toast style based on the library's black style, but shown at the top of the screen, 75 dp down.
 */
package com.fennovo.common.toast;

import android.content.Context;
import android.view.Gravity;

import com.hjq.toast.style.ToastBlackStyle;

/**
 * 一个黑色吐司风格
 */
public class SharkToastBlackStyle extends ToastBlackStyle {

    public SharkToastBlackStyle(Context context) {
        super(context);
    }

    @Override
    public int getGravity() {
        return Gravity.TOP;
    }

    @Override
    public int getYOffset() {
        return dp2px(75);
    }
}
