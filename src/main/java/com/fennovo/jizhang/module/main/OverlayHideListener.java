/*
 * Completes the shade-mask fade-out started by hideShadeMask: when the alpha animation ends,
 * overlayView goes GONE.
 */
package com.fennovo.jizhang.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OverlayHideListener extends AnimatorListenerAdapter {
    final MainActivity mainActivity;

    OverlayHideListener(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public void onAnimationCancel(Animator animation) {
       // Cancel is handled too, so a fade-out cut short still leaves the mask hidden instead of
       // stuck at partial alpha.
       super.onAnimationCancel(animation);
       this.mainActivity.overlayView.setVisibility(View.GONE);
    }

    @Override
    public void onAnimationEnd(Animator animation) {
       super.onAnimationEnd(animation);
       this.mainActivity.overlayView.setVisibility(View.GONE);
    }
}
