/*
 * Replaces the MPAndroidChart X-axis label pass. It positions labels like the base renderer,
 * including the first/last clipping shifts, then draws the last label in one fixed color with fake
 * bold and every other label in another color at normal weight. When there is a single entry, it
 * is drawn in the plain style.
 */
package com.fennovo.jizhang.module.bill.month2;

import android.graphics.Canvas;
import android.graphics.Color;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class MonthAxisRenderer extends XAxisRenderer {


    public MonthAxisRenderer(ViewPortHandler viewPortHandler,  XAxis xAxis, Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {

        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();

        // Holds x,y pairs. Only the x slots are filled, and the y slots stay 0 before the pixel
        // transform.
        float[] positions = new float[mXAxis.mEntryCount * 2];

        for (int i = 0; i < positions.length; i += 2) {

            // only fill x values
            if (centeringEnabled) {
                // The position may come from the centered entries, but the label text on the next
                // pass is always formatted from mEntries.
                positions[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                positions[i] = mXAxis.mEntries[i / 2];
            }
        }

        // Converts chart values to pixel coordinates in place.
        mTrans.pointValuesToPixel(positions);

        for (int i = 0; i < positions.length; i += 2) {

            float x = positions[i];

            if (mViewPortHandler.isInBoundsX(x)) {

                // Only labels whose pixel x lies inside the viewport are formatted and drawn.
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);

                if (mXAxis.isAvoidFirstLastClippingEnabled()) {

                    // avoid clipping of the last
                    if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);

                        // The last label is shifted left by half its width only when it is wider
                        // than twice the right offset and would run past the chart width.
                        if (width > mViewPortHandler.offsetRight() * 2
                                && x + width > mViewPortHandler.getChartWidth())
                            x -= width / 2;

                        // avoid clipping of the first
                    } else if (i == 0) {

                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        // The first label is moved right by half its width so it starts at its
                        // tick.
                        x += width / 2;
                    }
                }
                // highlight the last label
                if (i / 2 == mXAxis.mEntryCount - 1 && mXAxis.mEntryCount > 1) {
                    // The paint is shared across all labels, so the else branch resets color and
                    // bold for each of the others. After the loop, the paint keeps the style of
                    // the last label drawn.
                    mAxisLabelPaint.setColor(Color.parseColor("#1C1D20"));
                    mAxisLabelPaint.setFakeBoldText(true);
                } else {
                    mAxisLabelPaint.setColor(Color.parseColor("#8E99A1"));
                    mAxisLabelPaint.setFakeBoldText(false);
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

}
