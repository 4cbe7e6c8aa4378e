/*
 * Builds an endless pulse that scales a view's width and height together from 1.0 to 1.1 and back.
 * Each half takes 660 ms with ease-in-out timing, so one full pulse lasts 1320 ms. The animator is
 * returned unstarted, so the caller must start and cancel it.
 */
package com.fennovo.tradesdk.module.joinluckydraw;

import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.animation.ValueAnimator;
import android.view.View;
import android.view.animation.AccelerateDecelerateInterpolator;

public class ScalePulseAnimator {
    public static ValueAnimator createScaleAnimator(View view) {
        PropertyValuesHolder scaleXValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_X, 1.0f, 1.1f);
        PropertyValuesHolder scaleYValuesHolder = PropertyValuesHolder.ofFloat(View.SCALE_Y, 1.0f, 1.1f);
        ValueAnimator scaleAnimator = ObjectAnimator.ofPropertyValuesHolder(view, scaleXValuesHolder, scaleYValuesHolder);
        scaleAnimator.setInterpolator(new AccelerateDecelerateInterpolator());
        scaleAnimator.setDuration(660);
        scaleAnimator.setRepeatCount(ValueAnimator.INFINITE);
        scaleAnimator.setRepeatMode(ValueAnimator.REVERSE);

        return scaleAnimator;
    }
}
