/*
 * Shows a full-size mask view over an activity's content container. createMaskView reuses the
 * given view or builds a new one sized to the container's measured width and height. showMask
 * colors the view with the mask background and adds it only when it has no parent, so repeated
 * calls never add it twice. removeMaskView detaches the view again.
 */
package com.fennovo.jizhang.widget.guideview;

import android.app.Activity;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;

import androidx.annotation.NonNull;

import com.fennovo.invoice.helper.R;

public class GuideMaskHelper {
    @NonNull
    public static View createMaskView(View view, ViewGroup contentView, final Activity activity) {
        // Closes any open panel menus before the mask is shown over the window.
        activity.getWindow().closeAllPanels();

        final View curView;
        if (view != null) {
            curView = view;
        } else {
            curView = new View(activity);
            // Measured sizes are zero until the container has been measured, so a new mask made
            // before layout starts at 0x0.
            ViewGroup.LayoutParams lp = new ViewGroup.LayoutParams(contentView.getMeasuredWidth(),
                    contentView.getMeasuredHeight());
            curView.setLayoutParams(lp);
        }
        return curView;
    }

    public static void removeMaskView(View view, ViewGroup contentView) {
        if (view != null) {
            contentView.removeView(view);
        }
    }

    public static void showMask(View view, ViewGroup contentView, final Activity activity) {
        final View maskView = createMaskView(view, contentView, activity);
        Window window = activity.getWindow();
        if (window.hasFeature(Window.FEATURE_ACTION_BAR)) {
            window.invalidatePanelMenu(Window.FEATURE_ACTION_BAR);
        }
        if (maskView.getParent() == null) {
            maskView.setBackgroundColor(activity.getResources().getColor(R.color.mask_view_bg));
            contentView.addView(maskView);
        }
    }
}
