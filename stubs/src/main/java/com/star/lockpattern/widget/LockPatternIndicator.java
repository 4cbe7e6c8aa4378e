// Stand-in for the LockPattern library (com.star.lockpattern, not served): a small 3 x 3 preview that fills the dots of a pattern.
package com.star.lockpattern.widget;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.View;

import java.util.ArrayList;
import java.util.List;

public class LockPatternIndicator extends View {
    private final List<LockPatternView.Cell> mCells = new ArrayList<>();
    private final Paint mPaint = new Paint(Paint.ANTI_ALIAS_FLAG);

    public LockPatternIndicator(Context context, AttributeSet attrs) {
        super(context, attrs);
        mPaint.setStrokeWidth(2 * getResources().getDisplayMetrics().density);
    }

    public void setIndicator(List<LockPatternView.Cell> pattern) {
        mCells.clear();
        mCells.addAll(pattern);
        invalidate();
    }

    /** A small preview: 48dp square where the layout leaves its size open. */
    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        int size = Math.round(48 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(resolveSize(size, widthMeasureSpec), resolveSize(size, heightMeasureSpec));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float size = Math.min(getWidth(), getHeight()) / 3f;
        for (int i = 0; i < 9; i++) {
            boolean on = mCells.contains(LockPatternView.Cell.of(i / 3, i % 3));
            mPaint.setStyle(on ? Paint.Style.FILL : Paint.Style.STROKE);
            mPaint.setColor(on ? Color.parseColor("#3F7CF0") : Color.LTGRAY);
            canvas.drawCircle((i % 3 + 0.5f) * size, (i / 3 + 0.5f) * size, size / 4, mPaint);
        }
    }
}
