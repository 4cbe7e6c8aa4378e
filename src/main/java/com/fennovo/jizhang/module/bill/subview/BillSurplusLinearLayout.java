/*
 * A LinearLayout that can draw one thin divider line across itself. The line is drawn only when
 * drawEnabled is set, using the start and stop coordinates held in package-visible fields, which
 * must be set before the next redraw.
 */
package com.fennovo.jizhang.module.bill.subview;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.widget.LinearLayout;

import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

public class BillSurplusLinearLayout extends LinearLayout {

    /**
     * Light grey, 0.3dp stroke, set once in initPaint by every constructor.
     */
    Paint linePaint;

    boolean drawEnabled = false;
    int startX;
    int startY;
    int stopX;
    int stopY;

    public BillSurplusLinearLayout(Context context) {
        super(context);
        // Without this call a LinearLayout with no background skips onDraw, and the line would
        // never be drawn.
        setWillNotDraw(false);
        initPaint();
    }

    public BillSurplusLinearLayout(Context context, @Nullable AttributeSet attrs) {
        super(context, attrs);
        setWillNotDraw(false);
        initPaint();
    }

    public BillSurplusLinearLayout(Context context, @Nullable AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
        setWillNotDraw(false);
        initPaint();
    }

    private void initPaint() {
        linePaint = new Paint();
        linePaint.setColor(Color.parseColor("#ffefefef"));
        linePaint.setStrokeWidth(DensityUtils.dipToPx(getContext(), 0.3f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        // The line is drawn after the children's background pass, from (startX, startY) to (stopX,
        // stopY) in this view's pixel coordinates.
        if (drawEnabled) {

            canvas.drawLine(startX, startY, stopX, stopY, linePaint);
        }
    }

    @Override
    protected void onFinishInflate() {
        super.onFinishInflate();
        BillHorizontalBarItem i1 = (BillHorizontalBarItem) findViewById(R.id.i1);
        BillHorizontalBarItem i2 = (BillHorizontalBarItem) findViewById(R.id.i2);
    }

    @Override
    protected void onLayout(boolean changed, int l, int t, int r, int b) {
        super.onLayout(changed, l, t, r, b);
    }
}
