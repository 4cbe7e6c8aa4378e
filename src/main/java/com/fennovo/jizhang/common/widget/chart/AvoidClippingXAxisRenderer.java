/*
 * Draws x-axis labels, moving the first label right and the last label left when first/last
 * clipping avoidance is on, so their text stays inside the chart. Label positions come from the
 * axis entries, or from the centred entries when centring is on. They are converted to pixels in
 * one batch, and labels outside the horizontal content bounds are skipped.
 */
package com.fennovo.jizhang.common.widget.chart;

import android.graphics.Canvas;

import com.github.mikephil.charting.components.XAxis;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class AvoidClippingXAxisRenderer extends XAxisRenderer {

    public AvoidClippingXAxisRenderer(ViewPortHandler viewPortHandler, XAxis xAxis,
            Transformer trans) {
        super(viewPortHandler, xAxis, trans);
    }

    @Override
    protected void drawLabels(Canvas c, float pos, MPPointF anchor) {
        final float labelRotationAngleDegrees = mXAxis.getLabelRotationAngle();
        // Holds interleaved x,y pairs as pointValuesToPixel expects; each y slot stays 0 because
        // only the horizontal pixel is used.
        float[] position = new float[mXAxis.mEntryCount * 2];
        boolean centeringEnabled = mXAxis.isCenterAxisLabelsEnabled();
        for (int i = 0; i < position.length; i += 2) {
            // only fill x values
            if (centeringEnabled) {
                position[i] = mXAxis.mCenteredEntries[i / 2];
            } else {
                position[i] = mXAxis.mEntries[i / 2];
            }
        }
        mTrans.pointValuesToPixel(position);
        for (int i = 0; i < position.length; i += 2) {
            float x = position[i];
            if (mViewPortHandler.isInBoundsX(x)) {
                // The text always comes from mEntries, even when the position came from
                // mCenteredEntries.
                String label = mXAxis.getValueFormatter().getFormattedValue(mXAxis.mEntries[i / 2], mXAxis);
                if (mXAxis.isAvoidFirstLastClippingEnabled()) {
                    // With a single entry this test fails, so that lone label takes the
                    // first-label shift below instead.
                    if (i == (mXAxis.mEntryCount - 1) * 2 && mXAxis.mEntryCount > 1) {
                        // avoid clipping of the last
                        float width = Utils.calcTextWidth(mAxisLabelPaint, label);
                        if (width > mViewPortHandler.offsetRight()) {
                            if (x + width > mViewPortHandler.getChartWidth()) {
                                // Moves the label left by half its width less 6dp. Example: a 40px
                                // label at 2x density moves left by 20 - 12 = 8px.
                                x -= width / 2 - Utils.convertDpToPixel(6);
                            }
                        }
                    } else if (i == 0) { // avoid clipping of the first
                        // Same amount as the last-label shift but to the right, and applied
                        // without the width or edge checks used there.
                        x +=  Utils.calcTextWidth(mAxisLabelPaint, label) / 2 - Utils.convertDpToPixel(6);
                    }
                }
                drawLabel(c, label, x, pos, anchor, labelRotationAngleDegrees);
            }
        }
    }

}
