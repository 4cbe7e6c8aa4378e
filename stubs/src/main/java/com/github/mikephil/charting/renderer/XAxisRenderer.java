// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Paint;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class XAxisRenderer extends AxisRenderer {
    protected XAxis mXAxis;

    public XAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis, Transformer trans) {
        super(viewPortHandler, trans, xAxis);
        this.mXAxis = xAxis;
        mAxisLabelPaint.setColor(0xff000000);
        mAxisLabelPaint.setTextAlign(Paint.Align.CENTER);
        mAxisLabelPaint.setTextSize(Utils.convertDpToPixel(10f));
    }

    protected void setupLabelPaint() {
        mAxisLabelPaint.setTypeface(mXAxis.getTypeface());
        mAxisLabelPaint.setTextSize(mXAxis.getTextSize());
        mAxisLabelPaint.setColor(mXAxis.getTextColor());
    }

    @Override
    public void computeAxis(float min, float max, boolean inverted) {
        super.computeAxis(min, max, inverted);
        computeSize();
    }

    /** Measures the longest label for the space below (or above) the content. */
    protected void computeSize() {
        setupLabelPaint();
        String longest = mXAxis.getLongestLabel();
        // This stub measures the label unrotated and sets only its width and height, while the
        // library also computes the rotated label size from the label rotation angle.
        mXAxis.mLabelWidth = Math.round(Utils.calcTextWidth(mAxisLabelPaint, longest));
        mXAxis.mLabelHeight = Math.round(Utils.getLineHeight(mAxisLabelPaint));
    }

    @Override
    public void renderAxisLabels(Canvas c) {
        if (!mXAxis.isEnabled() || !mXAxis.isDrawLabelsEnabled()) return;
        float yOffset = mXAxis.getYOffset();
        setupLabelPaint();
        MPPointF anchor = MPPointF.getInstance(0, 0);
        XAxisPosition position = mXAxis.getPosition();
        if (position == XAxisPosition.TOP) {
            anchor.x = 0.5f;
            anchor.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, anchor);
        } else if (position == XAxisPosition.TOP_INSIDE) {
            anchor.x = 0.5f;
            anchor.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() + yOffset + mXAxis.mLabelHeight, anchor);
        } else if (position == XAxisPosition.BOTTOM) {
            anchor.x = 0.5f;
            anchor.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, anchor);
        } else if (position == XAxisPosition.BOTTOM_INSIDE) {
            anchor.x = 0.5f;
            anchor.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() - yOffset - mXAxis.mLabelHeight, anchor);
        } else {
            anchor.x = 0.5f;
            anchor.y = 1.0f;
            drawLabels(c, mViewPortHandler.contentTop() - yOffset, anchor);
            anchor.y = 0.0f;
            drawLabels(c, mViewPortHandler.contentBottom() + yOffset, anchor);
        }
    }

    @Override
    public void renderAxisLine(Canvas c) {
        if (!mXAxis.isDrawAxisLineEnabled() || !mXAxis.isEnabled()) return;
        mAxisLinePaint.setColor(mXAxis.getAxisLineColor());
        mAxisLinePaint.setStrokeWidth(mXAxis.getAxisLineWidth());
        mAxisLinePaint.setPathEffect(mXAxis.getAxisLineDashPathEffect());
        XAxisPosition position = mXAxis.getPosition();
        if (position == XAxisPosition.TOP || position == XAxisPosition.TOP_INSIDE
                || position == XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentTop(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentTop(), mAxisLinePaint);
        }
        if (position == XAxisPosition.BOTTOM || position == XAxisPosition.BOTTOM_INSIDE
                || position == XAxisPosition.BOTH_SIDED) {
            c.drawLine(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom(),
                    mViewPortHandler.contentRight(), mViewPortHandler.contentBottom(), mAxisLinePaint);
        }
    }

    /** Draws every label whose x is inside the content; pos is the y of the label row. */
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        float angle = mXAxis.getLabelRotationAngle();
        boolean centering = mXAxis.isCenterAxisLabelsEnabled();
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = centering ? mXAxis.mCenteredEntries[i / 2] : mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
            if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                    float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                    if (width > mViewPortHandler.offsetRight() * 2 && x + width > mViewPortHandler.getChartWidth()) {
                        x -= width / 2;
                    }
                } else if (i == 0) {
                    x += Utils.calcTextWidth(mAxisLabelPaint, label) / 2;
                }
            }
            drawLabel(c, label, x, pos, anchor, angle);
        }
    }

    /** Draws text so that the anchor point of its box (0..1 each way) lands on (x, y). */
    protected void drawLabel(Canvas c, String formattedLabel, float x, float y, MPPointF anchor, float angleDegrees) {
        if (formattedLabel == null || formattedLabel.isEmpty()) return;
        Paint.Align saved = mAxisLabelPaint.getTextAlign();
        mAxisLabelPaint.setTextAlign(Paint.Align.LEFT);
        Paint.FontMetrics fm = mAxisLabelPaint.getFontMetrics();
        float lineHeight = fm.descent - fm.ascent;
        float width = mAxisLabelPaint.measureText(formattedLabel);
        float drawX = x - width * anchor.x;
        float drawY = y - fm.ascent - lineHeight * anchor.y;
        if (angleDegrees != 0f) {
            c.save();
            c.rotate(angleDegrees, x, y);
            c.drawText(formattedLabel, drawX, drawY, mAxisLabelPaint);
            c.restore();
        } else {
            c.drawText(formattedLabel, drawX, drawY, mAxisLabelPaint);
        }
        mAxisLabelPaint.setTextAlign(saved);
    }

    @Override
    public void renderGridLines(Canvas c) {
        if (!mXAxis.isDrawGridLinesEnabled() || !mXAxis.isEnabled()) return;
        float[] positions = new float[mXAxis.mEntryCount * 2];
        for (int i = 0; i < positions.length; i += 2) {
            positions[i] = mXAxis.mEntries[i / 2];
        }
        mTrans.pointValuesToPixel(positions);
        mGridPaint.setColor(mXAxis.getGridColor());
        // This stub sets no path effect on the grid paint, while the library applies the axis's
        // grid dash effect here.
        mGridPaint.setStrokeWidth(mXAxis.getGridLineWidth());
        for (int i = 0; i < positions.length; i += 2) {
            float x = positions[i];
            if (!mViewPortHandler.isInBoundsX(x)) continue;
            c.drawLine(x, mViewPortHandler.contentBottom(), x, mViewPortHandler.contentTop(), mGridPaint);
        }
    }
}
