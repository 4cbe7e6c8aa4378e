package com.fennovo.jizhang.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/**
 * Ring chart of progress out of max (the month budget used). The used part is drawn in the
 * finished colour from the top, clockwise, over a light grey full ring. "progress" can be
 * animated with an ObjectAnimator.
 */
public class DonutProgress extends View {

    private final Paint unfinishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final Paint finishedPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF oval = new RectF();
    private int max = 100;
    private float progress;

    public DonutProgress(Context context, AttributeSet attrs) {
        super(context, attrs);
        float stroke = 6 * getResources().getDisplayMetrics().density;
        unfinishedPaint.setStyle(Paint.Style.STROKE);
        unfinishedPaint.setStrokeWidth(stroke);
        unfinishedPaint.setColor(Color.parseColor("#EEEEEE"));
        finishedPaint.setStyle(Paint.Style.STROKE);
        finishedPaint.setStrokeWidth(stroke);
        finishedPaint.setColor(Color.parseColor("#41CB55"));
    }

    public void setMax(int max) {
        this.max = max;
        invalidate();
    }

    public void setFinishedStrokeColor(int color) {
        finishedPaint.setColor(color);
        invalidate();
    }

    public float getProgress() {
        return progress;
    }

    public void setProgress(float progress) {
        this.progress = progress;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float half = finishedPaint.getStrokeWidth() / 2;
        oval.set(half, half, getWidth() - half, getHeight() - half);
        canvas.drawArc(oval, 0, 360, false, unfinishedPaint);
        if (max > 0) {
            canvas.drawArc(oval, -90, 360 * Math.min(progress, max) / max, false, finishedPaint);
        }
    }
}
