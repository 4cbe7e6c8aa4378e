/*
 * Draws a circular progress indicator: a full circle serves as the track and an arc over it shows
 * progress. Colors, widths, max, start angle and style come from XML attributes at construction.
 * setMax and setProgress change the values, and setProgress requests a redraw through
 * postInvalidate, which works from any thread. onDraw recomputes the arc from progress and max on
 * every draw.
 */
package com.fennovo.course.widgets;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import com.fennovo.starclass.R;

public class SimpleRoundProgress extends View {
    private int roundColor;
    private float roundWidth;

    private int progressColor;
    private float progressWidth;

    /**
     * Upper bound for progress; setMax accepts 0, and onDraw then draws no arc.
     */
    private int max;
    private int progress = 0;
    private int startAngle;
    /**
     * Style 0 draws an outlined track and an open arc, and style 1 fills both, drawing a wedge
     * from the centre. Any other value keeps whatever style the paint last had.
     */
    private int style;

    private Paint paint = new Paint();

    public SimpleRoundProgress(Context context) {
        this(context, null);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public SimpleRoundProgress(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        TypedArray typedArray = context.obtainStyledAttributes(attrs, R.styleable.SimpleRoundProgress);
        roundColor = typedArray.getColor(R.styleable.SimpleRoundProgress_srp_roundColor, Color.GRAY);
        // Default widths are raw pixels: 5 for the ring, and progressWidth falls back to
        // roundWidth.
        roundWidth = typedArray.getDimension(R.styleable.SimpleRoundProgress_srp_roundWidth, 5);
        progressColor = typedArray.getColor(R.styleable.SimpleRoundProgress_srp_progressColor, Color.WHITE);
        progressWidth = typedArray.getDimension(R.styleable.SimpleRoundProgress_srp_progressWidth, roundWidth);
        max = typedArray.getInteger(R.styleable.SimpleRoundProgress_srp_max, 100);
        style = typedArray.getInt(R.styleable.SimpleRoundProgress_srp_style, 0);
        // The default of -90 starts the arc at the top, because drawArc measures angles clockwise
        // from the three o'clock position.
        startAngle = typedArray.getInt(R.styleable.SimpleRoundProgress_srp_startAngle, -90);
        typedArray.recycle();
    }

    public synchronized int getProgress() {
        return progress;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);

        // Centre and radius derive from the width alone, and the radius is inset by half the ring
        // stroke so the stroke stays inside the view. A 200 px wide view with roundWidth 10 gives
        // centre 100 and radius 95.
        final int centerX = getWidth() / 2;
        final int centerY = centerX;
        final int radius = (int) (centerX - roundWidth / 2);

        paint.setStrokeWidth(roundWidth);
        paint.setColor(roundColor);
        paint.setAntiAlias(true);
        switch (style) {
            case 0:
                paint.setStyle(Paint.Style.STROKE);
                break;
            case 1:
                paint.setStyle(Paint.Style.FILL_AND_STROKE);
                break;
        }
        canvas.drawCircle(centerX, centerY, radius, paint);

        paint.setStrokeWidth(progressWidth);
        paint.setColor(progressColor);
        RectF rectF = new RectF(centerX - radius, centerX - radius, centerX + radius, centerX + radius);
        // Integer sweep: progress 25 of max 100 gives 25*360/100 = 90 degrees, and the guard
        // avoids dividing by zero when max is 0.
        final int sweepAngle = max > 0 ? (progress * 360 / max) : 0;
        switch (style) {
            case 0:
                canvas.drawArc(rectF, startAngle, sweepAngle, false, paint);
                break;
            case 1:
                canvas.drawArc(rectF, startAngle, sweepAngle, true, paint);
                break;
        }
    }

    /**
     * Only stores the value: progress already above the new max is left unchanged, and no redraw
     * is requested.
     */
    public synchronized void setMax(int max) {
        if (max < 0) {
            throw new IllegalArgumentException("max not less than 0");
        }
        this.max = max;
    }

    public synchronized void setProgress(int progress) {
        if (progress < 0) {
            throw new IllegalArgumentException("progress not less than 0");
        }
        // Values above max are clamped, so with max 100 a call with 150 stores 100.
        if (progress > max) {
            progress = max;
        }
        this.progress = progress;
        postInvalidate();
    }
}
