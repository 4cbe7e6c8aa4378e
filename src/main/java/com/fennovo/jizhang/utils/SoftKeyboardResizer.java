package com.fennovo.jizhang.utils;

import android.graphics.Rect;
import android.view.View;
import android.view.ViewGroup;

/**
 * Shrinks a screen's content above the soft keyboard where the window does not resize by itself
 * (screens drawn under a translucent status bar). Pass the activity's android.R.id.content view;
 * its first child is given the height left above the keyboard, and MATCH_PARENT again when the
 * keyboard closes.
 */
public class SoftKeyboardResizer {

    public static void attach(View contentView) {
        if (!(contentView instanceof ViewGroup) || ((ViewGroup) contentView).getChildCount() == 0) return;
        final View child = ((ViewGroup) contentView).getChildAt(0);
        final Rect visible = new Rect();
        final int[] location = new int[2];
        final int[] lastBottom = {-1};
        contentView.getViewTreeObserver().addOnGlobalLayoutListener(() -> {
            child.getWindowVisibleDisplayFrame(visible);
            if (visible.bottom == lastBottom[0]) return;
            lastBottom[0] = visible.bottom;
            int screenHeight = contentView.getRootView().getHeight();
            // More than a quarter of the screen hidden at the bottom means the keyboard is open.
            boolean keyboardOpen = screenHeight - visible.bottom > screenHeight / 4;
            ViewGroup.LayoutParams lp = child.getLayoutParams();
            if (keyboardOpen) {
                contentView.getLocationOnScreen(location);
                lp.height = visible.bottom - location[1];
            } else {
                lp.height = ViewGroup.LayoutParams.MATCH_PARENT;
            }
            child.requestLayout();
        });
    }
}
