/*
 * Draws each bar as a vertical gradient with a rounded cap on top, and raises value labels so they
 * clear that cap. drawDataSet first paints optional full-height shadows. It then fills the data
 * set's bar buffer with pixel rectangles and draws each visible bar. It stores half the last bar's
 * pixel width in a field that drawValue reads later, so labels are only offset correctly after the
 * bars have been drawn.
 */
package com.fennovo.jizhang.widget.chart;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.renderer.BarChartRenderer;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;
import com.github.mikephil.charting.utils.Fill;

/**
 * Bar renderer that draws gradient-filled bars with rounded tops.
 */
public class RoundedBarChartRenderer extends BarChartRenderer {

    private RectF tempRect = new RectF();
    /**
     * Half the pixel width of the bar drawn last. drawDataSet writes it, and it serves both as the
     * cap radius and as the label lift in drawValue.
     */
    private float halfBarWidth = 0;
    Fill fillGradient;

    public RoundedBarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        fillGradient = new Fill(Color.parseColor("#FFBA32"), Color.parseColor("#FF7632"));
    }

    @Override
    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));

        final boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;

        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();

        // draw the bar shadow before the values
        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());

            BarData barData = mChart.getBarData();

            final float barWidth = barData.getBarWidth();
            final float barWidthHalf = barWidth / 2.0f;
            float x;

            // Only entries revealed by the X animation get a shadow. With 10 entries and phaseX
            // 0.35, ceil(3.5) gives 4 shadows, and the min keeps the count no higher than the
            // entry count.
            for (int i = 0, count = Math.min((int) (Math.ceil((float) (dataSet.getEntryCount()) * phaseX)), dataSet.getEntryCount());
                 i < count;
                 i++) {

                BarEntry e = dataSet.getEntryForIndex(i);

                x = e.getX();

                tempRect.left = x - barWidthHalf;
                tempRect.right = x + barWidthHalf;

                trans.rectValueToPixel(tempRect);

                // A bar whose right edge lies left of the content area is skipped. The first bar
                // whose left edge is past the right side ends the loop.
                if (!mViewPortHandler.isInBoundsLeft(tempRect.right)) {
                    continue;
                }

                if (!mViewPortHandler.isInBoundsRight(tempRect.left)) {
                    break;
                }

                tempRect.top = mViewPortHandler.contentTop();
                tempRect.bottom = mViewPortHandler.contentBottom();

                c.drawRect(tempRect, mShadowPaint);
            }
        }

        // initialize the buffer
        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(mChart.getBarData().getBarWidth());

        // After feeding, the buffer holds four floats per bar (left, top, right, bottom) in value
        // units, and the next call converts them to pixels in place.
        buffer.feed(dataSet);

        trans.pointValuesToPixel(buffer.buffer);

        final boolean isSingleColor = dataSet.getColors().size() == 1;

        if (isSingleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }

        // j advances one bar at a time, so j / 4 is the bar's position in the data set and picks
        // its color.
        for (int j = 0; j < buffer.size(); j += 4) {

            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) {
                continue;
            }

            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) {
                break;
            }

            if (!isSingleColor) {
                // Set the color for the currently drawn value. If the index
                // is out of bounds, reuse colors.
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }

            // A bar from x 100 to 140 pixels gives 20, which becomes both the corner radius and
            // the cap height.
            halfBarWidth = (buffer.buffer[j + 2] - buffer.buffer[j])/2;
            // Rect drawing
            c.save();
            // This paints the plain bar rectangle with the gradient, bottom-up. The save above and
            // the restore below keep the following clip from reaching later bars or borders.
            fillGradient.fillRect(c, mRenderPaint, buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], Fill.Direction.UP);
            c.clipRect(buffer.buffer[j], buffer.buffer[j + 1]-halfBarWidth, buffer.buffer[j + 2], buffer.buffer[j + 3]);
            // The rounded rectangle reaches half a width above the top and below the bottom.
            // Clipping at the real bottom cuts off its lower rounding, so only a cap shows above
            // the bar. With top 200, bottom 400 and half width 20, it covers 180–420 and is
            // clipped to 180–400.
            c.drawRoundRect(buffer.buffer[j], buffer.buffer[j + 1]-halfBarWidth, buffer.buffer[j + 2], buffer.buffer[j + 3]+halfBarWidth,halfBarWidth,halfBarWidth, mRenderPaint);
            c.restore();

            if (drawBorder) {
                // The border follows the plain rectangle, not the rounded cap.
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1],  buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint);
            }
        }
    }

    @Override
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex, float x,
                          float y, int color) {
        // The label moves up by the half width so it sits above the cap instead of over it.
        super.drawValue(c, formatter, value, entry, dataSetIndex, x, y-halfBarWidth, color);
    }


}
