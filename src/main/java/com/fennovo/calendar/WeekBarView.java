/*
 * Draws one row of weekday labels from the calendar_week array, each centered in an equal column.
 * Text color and size come from styleable attributes. Measurement falls back to fixed dp sizes for
 * wrap_content.
 */
package com.fennovo.calendar;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.util.DisplayMetrics;
import android.view.View;

public class WeekBarView extends View {
    private String[] weekNames;

    private int textColor;
    private int textSize;
    private Paint paint;

    private DisplayMetrics metrics;

    public WeekBarView(Context context) {
        this(context, null);
    }

    public WeekBarView(Context context, AttributeSet attrs) {
        this(context, attrs, 0);
    }

    public WeekBarView(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        readAttributes(context, attrs);
        initPaint();
    }

    private void readAttributes(Context context, AttributeSet attrs) {
        TypedArray a = context.obtainStyledAttributes(attrs, R.styleable.WeekBarView);
        textColor = a.getColor(R.styleable.WeekBarView_week_text_color, Color.parseColor("#4588E3"));
        // Read as a plain integer and scaled by scaledDensity in initPaint, so the default 13
        // becomes 13 × scaledDensity pixels and follows the user's font scale.
        textSize = a.getInteger(R.styleable.WeekBarView_week_text_size, 13);

        weekNames = context.getResources().getStringArray(R.array.calendar_week);

        a.recycle();
    }

    private void initPaint() {
        metrics = getResources().getDisplayMetrics();

        paint = new Paint();
        paint.setColor(textColor);
        paint.setAntiAlias(true);
        paint.setTextSize(textSize * metrics.scaledDensity);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int measureWidth = MeasureSpec.getSize(widthMeasureSpec);
        int widthMode = MeasureSpec.getMode(widthMeasureSpec);
        int measureHeight = MeasureSpec.getSize(heightMeasureSpec);
        int heightMode = MeasureSpec.getMode(heightMeasureSpec);
        float density = metrics.density;
        // AT_MOST, as from wrap_content, gives a height of 30dp and a width of 300dp. EXACTLY and
        // UNSPECIFIED keep the size from the spec.
        if (heightMode == MeasureSpec.AT_MOST) {
            measureHeight = (int) (30 * density);
        }
        if (widthMode == MeasureSpec.AT_MOST) {
            measureWidth = (int) (300 * density);
        }
        setMeasuredDimension(measureWidth, measureHeight);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        int width = getWidth();
        int height = getHeight();

        // Always seven columns. Integer division leaves any remainder pixels unused at the right
        // edge.
        int itemWidth = width / 7;

        for (int i = 0; i < weekNames.length; i++) {
            String week = weekNames[i];
            // Example: a width of 700 gives 100-pixel columns. A label 40 wide gets padding 30, so
            // in column 2 its text starts at x 230.
            int textPadding = (itemWidth - (int) paint.measureText(week)) / 2;
            int x = itemWidth * i + textPadding;
            // Centers the text vertically around its baseline. Example: with ascent −30 and
            // descent 8, y = height/2 + 11.
            int y = (int) (height / 2 - (paint.ascent() + paint.descent()) / 2);
            canvas.drawText(week, x, y, paint);
        }
    }
}
