// Stand-in for AVLoadingIndicatorView 2.1 (not served): a view that plays an Indicator while it is shown.
package com.wang.avi;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;
import android.view.animation.AnimationUtils;

import java.util.ArrayList;

public class AVLoadingIndicatorView extends View {
    private Indicator mIndicator;
    private int mIndicatorColor = Color.GRAY;

    public AVLoadingIndicatorView(Context context) {
        this(context, null);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr) {
        this(context, attrs, defStyleAttr, 0);
    }

    /**
     * Reads only indicatorColor, while the library also reads indicatorName and the minWidth,
     * maxWidth, minHeight and maxHeight attributes.
     */
    public AVLoadingIndicatorView(Context context, AttributeSet attrs, int defStyleAttr, int defStyleRes) {
        super(context, attrs, defStyleAttr, defStyleRes);
        // The layout's app:indicatorColor, found by name.
        for (int i = 0; attrs != null && i < attrs.getAttributeCount(); i++) {
            if ("indicatorColor".equals(attrs.getAttributeName(i))) {
                int res = attrs.getAttributeResourceValue(i, 0);
                mIndicatorColor = res != 0 ? context.getColor(res) : attrs.getAttributeIntValue(i, mIndicatorColor);
            }
        }
        // A single pulsing dot, while the library's default is BallPulseIndicator, a row of three
        // dots.
        setIndicator(new PulseIndicator());
    }

    public void setIndicator(Indicator indicator) {
        if (mIndicator != null) {
            mIndicator.stop();
            mIndicator.setCallback(null);
        }
        mIndicator = indicator;
        indicator.setColor(mIndicatorColor);
        indicator.setCallback(this);
        indicator.setBounds(getPaddingLeft(), getPaddingTop(), getWidth() - getPaddingRight(), getHeight() - getPaddingBottom());
        if (isShown()) {
            indicator.start();
        }
        invalidate();
    }

    /**
     * Shows the view at once, while the library's show() and hide() wait briefly before showing
     * and keep the view up for a minimum time.
     */
    public void show() {
        setVisibility(VISIBLE);
    }

    public void hide() {
        setVisibility(GONE);
    }

    public void smoothToShow() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_in));
        setVisibility(VISIBLE);
    }

    public void smoothToHide() {
        startAnimation(AnimationUtils.loadAnimation(getContext(), android.R.anim.fade_out));
        setVisibility(GONE);
    }

    @Override
    protected boolean verifyDrawable(Drawable who) {
        return who == mIndicator || super.verifyDrawable(who);
    }

    @Override
    public void invalidateDrawable(Drawable drawable) {
        invalidate();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Always 48dp plus padding, while the library sizes the view from the indicator within its
        // min and max width and height.
        int size = (int) (48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size + getPaddingLeft() + getPaddingRight(), widthMeasureSpec),
                resolveSize(size + getPaddingTop() + getPaddingBottom(), heightMeasureSpec));
    }

    @Override
    protected void onSizeChanged(int w, int h, int oldw, int oldh) {
        mIndicator.setBounds(getPaddingLeft(), getPaddingTop(), w - getPaddingRight(), h - getPaddingBottom());
    }

    @Override
    protected void onDraw(Canvas canvas) {
        mIndicator.draw(canvas);
    }

    @Override
    protected void onVisibilityChanged(View changedView, int visibility) {
        super.onVisibilityChanged(changedView, visibility);
        if (mIndicator == null) {
            return; // still in the View constructor
        }
        if (isShown()) {
            mIndicator.start();
        } else {
            mIndicator.stop();
        }
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        if (isShown()) {
            mIndicator.start();
        }
    }

    @Override
    protected void onDetachedFromWindow() {
        mIndicator.stop();
        super.onDetachedFromWindow();
    }

    /** Shown until setIndicator is called: one dot that pulses. */
    private static class PulseIndicator extends Indicator {
        private float scale = 1f;

        @Override
        public void draw(Canvas canvas, Paint paint) {
            canvas.drawCircle(centerX(), getBounds().exactCenterY(), Math.min(getWidth(), getHeight()) / 2f * scale, paint);
        }

        @Override
        public ArrayList<ValueAnimator> onCreateAnimators() {
            ValueAnimator animator = ValueAnimator.ofFloat(1f, 0.3f, 1f);
            animator.setDuration(1000);
            animator.setRepeatCount(ValueAnimator.INFINITE);
            addUpdateListener(animator, animation -> {
                scale = (float) animation.getAnimatedValue();
                postInvalidate();
            });
            ArrayList<ValueAnimator> animators = new ArrayList<>();
            animators.add(animator);
            return animators;
        }
    }
}
