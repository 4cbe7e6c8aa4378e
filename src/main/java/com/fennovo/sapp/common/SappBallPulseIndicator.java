/*
 * Draws three dots in a row that shrink and grow in turn. onCreateAnimators makes one endless
 * animator per dot, which stores that dot's scale in scaleFloats and requests a redraw. draw reads
 * those scales to size each dot.
 */
package com.fennovo.sapp.common;

import android.animation.ValueAnimator;
import android.graphics.Canvas;
import android.graphics.Paint;

import com.wang.avi.Indicator;

import java.util.ArrayList;

public class SappBallPulseIndicator extends com.wang.avi.Indicator {
	public static final float SCALE = 1.0f;

	//scale x ,y
	private float[] scaleFloats = new float[]{SCALE, SCALE, SCALE};

	@Override
	public void draw(Canvas canvas, Paint paint) {
		float circleSpacing = 6;
		// Three diameters and two gaps span the shorter side: at 100x60 the radius is (60 - 12) /
		// 6 = 8.
		float radius = (Math.min(getWidth(), getHeight()) - circleSpacing*2) / 6;
		// This is the first dot's center, which puts the middle dot exactly on centerX.
		float x = centerX() - (radius * 2 + circleSpacing);
		float y = getHeight() / 2;
		for (int i = 0; i < 3; i++) {
			canvas.save();
			float translateX = x + radius * 2 * i + circleSpacing * i;
			canvas.translate(translateX, y);
			canvas.scale(scaleFloats[i], scaleFloats[i]);
			canvas.drawCircle(0, 0, radius, paint);
			canvas.restore();
		}
	}

	@Override
	public ArrayList<ValueAnimator> onCreateAnimators() {
		ArrayList<ValueAnimator> animators = new ArrayList<>();
		int[] delays = new int[]{120, 240, 360};
		for (int i = 0; i < 3; i++) {
			final int index = i;
			// Scale runs from 1 to 0.4 and back over 750 ms and repeats forever. The start delays
			// step by 120 ms, so the pulse ripples from left to right.
			ValueAnimator scaleAnim = ValueAnimator.ofFloat(1, 0.4f, 1);
			scaleAnim.setDuration(750);
			scaleAnim.setRepeatCount(-1);
			scaleAnim.setStartDelay(delays[i]);
			addUpdateListener(scaleAnim, new ValueAnimator.AnimatorUpdateListener() {
				@Override
				public void onAnimationUpdate(ValueAnimator animation) {
					scaleFloats[index] = (float) animation.getAnimatedValue();
					postInvalidate();
				}
			});
			animators.add(scaleAnim);
		}
		return animators;
	}
}
