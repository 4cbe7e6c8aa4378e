/*
 * Completes the fade-in started by showShadeMask: overlayView becomes VISIBLE only when the alpha
 * animation ends. Until then, hideShadeMask and onBackPressed treat the mask as hidden.
 */
package com.fennovo.jizhang.module.main;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;
import android.view.View;

class OverlayShowListener extends AnimatorListenerAdapter {
    final MainActivity mainActivity;

    OverlayShowListener(MainActivity mainActivity) {
       super();
       this.mainActivity = mainActivity;
    }

    @Override
    public void onAnimationEnd(Animator animation) {
       super.onAnimationEnd(animation);
       this.mainActivity.overlayView.setVisibility(View.VISIBLE);
    }
}
