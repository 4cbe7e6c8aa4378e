/*
 * Moves an input view and a keyboard view up when the soft keyboard would cover a target
 * rectangle, and moves them back down when it hides. The IPanelHeightTarget callbacks report the
 * keyboard height through refreshHeight and its visibility through onKeyboardShowing. setTarget
 * must be called with the target bounds beforehand for any lift to happen.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.graphics.Rect;
import android.util.AttributeSet;
import android.view.View;
import android.widget.RelativeLayout;

import cn.dreamtobe.kpswitch.IPanelHeightTarget;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

public class QuickKeyboardLayout extends RelativeLayout implements IPanelHeightTarget {

    View inputView;
    View keyboardView;

    Rect targetRect;
    /**
     * Pixels the views were lifted by. It is kept so that hiding moves them down by exactly that
     * amount, and then it resets to zero.
     */
    int offset;
    int keyboardHeight;
    int padding = 10;

    public QuickKeyboardLayout(Context context) {
        this(context, null);
    }

    public QuickKeyboardLayout(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public QuickKeyboardLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        // Replaces the field default of 10 with the dimension resource, in pixels.
        padding = getResources().getDimensionPixelSize(R.dimen.quick_edit_padding);
    }

    @Override
    public void onKeyboardShowing(boolean shown) {
        // On hide, the keyboard view is set to gone and both views move back down by the stored
        // offset. If nothing was lifted, the offset is 0 and the move changes nothing.
        if (!shown) {
            keyboardView.setVisibility(GONE);
            if (inputView != null) {
                inputView.offsetTopAndBottom(offset);
                keyboardView.offsetTopAndBottom(offset);
                offset = 0;
            }
        } else {
            if (targetRect != null) {
                // Lift both views when the space below the target is smaller than the keyboard
                int space = DensityUtils.getScreenHeight() - targetRect.bottom;
                if (space < keyboardHeight) {
                    // The lift is the shortfall plus padding. For example, screen 2000 and target
                    // bottom 1500 give a space of 500; with a keyboard of 700 the offset is 700 -
                    // 500 + padding.
                    offset = (keyboardHeight - space) + padding;
                    Rect rect = new Rect();
                    inputView.getGlobalVisibleRect(rect);
                    inputView.offsetTopAndBottom(-offset);
                    keyboardView.offsetTopAndBottom(-offset);
                }
            }
        }
    }

    @Override
    public void refreshHeight(int keyboardHeight) {
        // Only stores the height; the next onKeyboardShowing(true) call uses it.
        this.keyboardHeight = keyboardHeight;
    }

    public void setTarget(Rect rect) {
        this.targetRect = rect;
    }
}
