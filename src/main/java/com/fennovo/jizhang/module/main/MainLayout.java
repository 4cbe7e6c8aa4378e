/*
 * Detects an open soft keyboard while measuring. When keyboardAdjustEnabled is set, it fixes the
 * layout to the screen height below the status bar and lifts it with a bottom margin equal to the
 * hidden height. The status-bar height is read once, at construction. The parent must use
 * FrameLayout parameters because onMeasure casts them.
 */
package com.fennovo.jizhang.module.main;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.RelativeLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import cn.dreamtobe.kpswitch.util.KeyboardUtil;

import com.fennovo.jizhang.utils.DensityUtils;

/**
 * A custom RelativeLayout which contains a little trick to care the soft keyboard status.
 */
public class MainLayout extends RelativeLayout {
    int statusBarHeight;
    /**
     * Off by default; the keyboard branch runs only when this is set.
     */
    public boolean keyboardAdjustEnabled = false;

    public MainLayout(@NonNull Context context) {
        this(context, null);
    }

    public MainLayout(@NonNull Context context, @Nullable AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public MainLayout(@NonNull Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        statusBarHeight = DensityUtils.getStatusBarHeight(getContext());
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        Rect rect = new Rect();
        getWindowVisibleDisplayFrame(rect);
        int contentHeight = getRootView().getHeight();
        contentHeight -= statusBarHeight;
        // Example: a root of 2000 px and a status bar of 80 give a content height of 1920. A
        // visible frame 1100 tall gives a diff of 820, which is above 1920 / 4 = 480, so the
        // margin becomes 820.
        int diffHeight = contentHeight - (rect.bottom - rect.top);
        if (diffHeight > contentHeight / 4 && keyboardAdjustEnabled) {
            KeyboardUtil.getKeyboardHeight(getContext());
            super.onMeasure(widthMeasureSpec, View.MeasureSpec.makeMeasureSpec(contentHeight, View.MeasureSpec.EXACTLY));
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            layoutParams.bottomMargin = diffHeight;
        } else {
            super.onMeasure(widthMeasureSpec, heightMeasureSpec);
            FrameLayout.LayoutParams layoutParams = (FrameLayout.LayoutParams) getLayoutParams();
            // Resetting the margin to 0 undoes an earlier keyboard lift once the visible frame is
            // tall again.
            layoutParams.bottomMargin = 0;
        }
    }
}
