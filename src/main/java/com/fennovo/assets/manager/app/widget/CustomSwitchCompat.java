/*
 * A SwitchCompat whose click does not flip its checked state. performClick still notifies click
 * listeners, so the checked state has to be set by code.
 */
package com.fennovo.assets.manager.app.widget;

import android.content.Context;
import android.util.AttributeSet;

import androidx.annotation.Nullable;
import androidx.appcompat.widget.SwitchCompat;

public class CustomSwitchCompat extends SwitchCompat {
    public CustomSwitchCompat(Context context) {
        super(context);
    }

    public CustomSwitchCompat(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
    }

    public CustomSwitchCompat(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    @Override
    public void toggle() {
        // 禁止点击时自动切换状态
    }
}
