/*
 * Builds an unstarted horizontal shake animation for any view, and callers call start() on the
 * returned animator.
 */
package com.fennovo.assets.manager.app.util;

import android.animation.Keyframe;
import android.animation.ObjectAnimator;
import android.animation.PropertyValuesHolder;
import android.util.Property;
import android.view.View;


public class ShakeAnimator {
    // Horizontal shake over 800 ms, swinging by spacing_medium either way.
    public static ObjectAnimator shake(View view) {
        // getDimensionPixelOffset truncates the dimension to whole pixels.
        int offset = view.getResources().getDimensionPixelOffset(com.fennovo.assets.manager.app.R.dimen.spacing_medium);
        Property<View, Float> translateX = View.TRANSLATION_X;
        Keyframe[] keyframes = new Keyframe[10];
        // Ten keyframes: zero translation at both ends, with eight swings alternating left and
        // right in between, so the view ends back at zero. Over 800 ms the swings peak at 80, 144,
        // 240, 336, 432, 528, 624 and 720 ms.
        keyframes[0] = Keyframe.ofFloat(0.0F, 0.0F);
        keyframes[1] = Keyframe.ofFloat(0.1F, (float) -offset);
        keyframes[2] = Keyframe.ofFloat(0.18F, (float) offset);
        keyframes[3] = Keyframe.ofFloat(0.3F, (float) -offset);
        keyframes[4] = Keyframe.ofFloat(0.42F, (float) offset);
        keyframes[5] = Keyframe.ofFloat(0.54F, (float) -offset);
        keyframes[6] = Keyframe.ofFloat(0.66F, (float) offset);
        keyframes[7] = Keyframe.ofFloat(0.78F, (float) -offset);
        keyframes[8] = Keyframe.ofFloat(0.9F, (float) offset);
        keyframes[9] = Keyframe.ofFloat(1.0F, 0.0F);
        PropertyValuesHolder holder = PropertyValuesHolder.ofKeyframe(translateX, keyframes);
        return ObjectAnimator.ofPropertyValuesHolder(view, holder).setDuration(800);
    }
}
