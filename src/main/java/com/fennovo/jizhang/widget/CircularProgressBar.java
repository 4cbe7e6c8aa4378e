/*
 * Draws only the progress arc, with no background ring. The arc starts at 12 o'clock and sweeps
 * clockwise by 3.6 degrees per unit of progress.
 */
package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring that shows a download progress of 0..100 (the loading view of a community image page).
 */
public class CircularProgressBar extends View {

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private float progress;

    public CircularProgressBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        paint.setStyle(Paint.Style.STROKE);
        paint.setStrokeWidth(4 * getResources().getDisplayMetrics().density);
        paint.setColor(Color.WHITE);
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        // The oval is inset by half the stroke so the 4 dp ring, which is drawn centred on the
        // oval's edge, stays inside the view.
        float half = paint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        // The sweep is 360 × progress / 100 with no clamping: 25 gives 90 degrees, and 150 gives
        // 540 degrees, which drawArc draws as a full ring.
        canvas.drawArc(oval, -90, 360 * progress / 100, false, paint);
    }
}
