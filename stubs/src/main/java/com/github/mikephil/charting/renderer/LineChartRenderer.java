// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineData;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.List;

public class LineChartRenderer extends LineRadarRenderer {
    protected LineDataProvider mChart;
    protected Paint mCirclePaintInner;
    /** The canvas lines are drawn on; set to the chart canvas at each drawData. */
    protected Canvas mBitmapCanvas;
    protected Path cubicPath = new Path();
    protected Path cubicFillPath = new Path();
    private final Path linePath = new Path();
    private final Path mCirclePath = new Path();
    private final float[] mPoint = new float[2];

    public LineChartRenderer(LineDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mCirclePaintInner = new Paint(Paint.ANTI_ALIAS_FLAG);
        mCirclePaintInner.setStyle(Paint.Style.FILL);
        mCirclePaintInner.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        // Sets are drawn straight onto the chart canvas, unlike MPAndroidChart, which draws them
        // into an offscreen bitmap the size of the view and then copies that bitmap onto the
        // canvas once.
        mBitmapCanvas = c;
        LineData lineData = mChart.getLineData();
        for (ILineDataSet set : lineData.getDataSets()) {
            if (set.isVisible()) {
                drawDataSet(c, set);
            }
        }
    }

    protected void drawDataSet(Canvas c, ILineDataSet dataSet) {
        if (dataSet.getEntryCount() < 1) return;
        mRenderPaint.setStrokeWidth(dataSet.getLineWidth());
        mRenderPaint.setPathEffect(dataSet.getDashPathEffect());
        switch (dataSet.getMode()) {
            case CUBIC_BEZIER:
                drawCubicBezier(dataSet);
                break;
            case HORIZONTAL_BEZIER:
                drawHorizontalBezier(dataSet);
                break;
            default:
                // STEPPED mode lands here too and comes out as straight diagonal segments, unlike
                // MPAndroidChart, which draws it as horizontal and vertical steps.
                drawLinear(c, dataSet);
                break;
        }
        mRenderPaint.setPathEffect(null);
    }

    /** Curve whose control points lie halfway between neighbours at their own heights. */
    protected void drawHorizontalBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry prev = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(prev.getX(), prev.getY() * phaseY);
            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {
                Entry cur = dataSet.getEntryForIndex(j);
                float cpx = prev.getX() + (cur.getX() - prev.getX()) / 2.0f;
                cubicPath.cubicTo(cpx, prev.getY() * phaseY, cpx, cur.getY() * phaseY, cur.getX(), cur.getY() * phaseY);
                prev = cur;
            }
        }
        strokeCurve(dataSet, trans);
    }

    /** Curve through the points; intensity sets how far control points reach toward neighbours. */
    protected void drawCubicBezier(ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        float intensity = dataSet.getCubicIntensity();
        cubicPath.reset();
        if (mXBounds.range >= 1) {
            Entry start = dataSet.getEntryForIndex(mXBounds.min);
            cubicPath.moveTo(start.getX(), start.getY() * phaseY);
            int last = mXBounds.range + mXBounds.min;
            for (int j = mXBounds.min + 1; j <= last; j++) {
                Entry before = dataSet.getEntryForIndex(Math.max(j - 2, 0));
                Entry prev = dataSet.getEntryForIndex(j - 1);
                Entry cur = dataSet.getEntryForIndex(j);
                Entry next = dataSet.getEntryForIndex(Math.min(j + 1, dataSet.getEntryCount() - 1));
                float c1x = prev.getX() + (cur.getX() - before.getX()) * intensity;
                float c1y = prev.getY() + (cur.getY() - before.getY()) * intensity;
                float c2x = cur.getX() - (next.getX() - prev.getX()) * intensity;
                float c2y = cur.getY() - (next.getY() - prev.getY()) * intensity;
                cubicPath.cubicTo(c1x, c1y * phaseY, c2x, c2y * phaseY, cur.getX(), cur.getY() * phaseY);
            }
        }
        strokeCurve(dataSet, trans);
    }

    private void strokeCurve(ILineDataSet dataSet, Transformer trans) {
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    /** Closes the (value) curve down to the fill line and fills it. */
    protected void drawCubicFill(Canvas c, ILineDataSet dataSet, Path spline, Transformer trans, XBounds bounds) {
        if (bounds.range < 1) return;
        float fillMin = getFillLinePosition(dataSet);
        Entry first = dataSet.getEntryForIndex(bounds.min);
        Entry last = dataSet.getEntryForIndex(bounds.min + bounds.range);
        spline.lineTo(last.getX(), fillMin);
        spline.lineTo(first.getX(), fillMin);
        spline.close();
        trans.pathValueToPixel(spline);
        Drawable drawable = dataSet.getFillDrawable();
        if (drawable != null) {
            drawFilledPath(c, spline, drawable);
        } else {
            drawFilledPath(c, spline, dataSet.getFillColor(), dataSet.getFillAlpha());
        }
    }

    /** The fill formatter's line, else 0 for mixed signs, else the axis edge nearest the data. */
    protected float getFillLinePosition(ILineDataSet dataSet) {
        if (dataSet.getFillFormatter() != null) {
            return dataSet.getFillFormatter().getFillLinePosition(dataSet, mChart);
        }
        LineData data = mChart.getLineData();
        if (dataSet.getYMax() > 0 && dataSet.getYMin() < 0) {
            return 0f;
        }
        YAxis axis = mChart.getAxis(dataSet.getAxisDependency());
        float chartMax = data.getYMax() > 0 ? 0f : axis.getAxisMaximum();
        float chartMin = data.getYMin() < 0 ? 0f : axis.getAxisMinimum();
        return dataSet.getYMin() >= 0 ? chartMin : chartMax;
    }

    protected void drawLinear(Canvas c, ILineDataSet dataSet) {
        float phaseY = mAnimator.getPhaseY();
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mXBounds.set(mChart, dataSet);
        if (mXBounds.range < 1) return;
        linePath.reset();
        for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
            Entry e = dataSet.getEntryForIndex(j);
            if (j == mXBounds.min) {
                linePath.moveTo(e.getX(), e.getY() * phaseY);
            } else {
                linePath.lineTo(e.getX(), e.getY() * phaseY);
            }
        }
        if (dataSet.isDrawFilledEnabled()) {
            cubicFillPath.reset();
            cubicFillPath.addPath(linePath);
            drawCubicFill(c, dataSet, cubicFillPath, trans, mXBounds);
        }
        // The whole line takes the set's first color, unlike MPAndroidChart, which colors each
        // segment by its starting entry when the set has more than one color.
        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(linePath);
        c.drawPath(linePath, mRenderPaint);
    }

    @Override
    public void drawValues(Canvas c) {
        // Labels are drawn at any zoom, unlike MPAndroidChart, which draws none while the data
        // holds at least the chart's maximum visible count times the x scale entries.
        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();
        for (int i = 0; i < dataSets.size(); i++) {
            ILineDataSet dataSet = dataSets.get(i);
            if (!dataSet.isVisible() || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            applyValueTextStyle(dataSet);
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            float valOffset = dataSet.getCircleRadius() * 1.75f;
            if (!dataSet.isDrawCirclesEnabled()) valOffset = valOffset / 2;
            IValueFormatter formatter = dataSet.getValueFormatter() != null
                    ? dataSet.getValueFormatter() : mChart.getDefaultValueFormatter();
            mXBounds.set(mChart, dataSet);
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null) break;
                mPoint[0] = e.getX();
                mPoint[1] = e.getY() * mAnimator.getPhaseY();
                trans.pointValuesToPixel(mPoint);
                float x = mPoint[0];
                float y = mPoint[1];
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                if (!mViewPortHandler.isInBoundsLeft(x) || !mViewPortHandler.isInBoundsY(y)) continue;
                drawValue(c, formatter, e.getY(), e, i, x, y - valOffset, dataSet.getValueTextColor(j));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawCircles(c);
    }

    protected void drawCircles(Canvas c) {
        mRenderPaint.setStyle(Paint.Style.FILL);
        float phaseY = mAnimator.getPhaseY();
        for (ILineDataSet dataSet : mChart.getLineData().getDataSets()) {
            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() || dataSet.getEntryCount() == 0) {
                continue;
            }
            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
            mXBounds.set(mChart, dataSet);
            float radius = dataSet.getCircleRadius();
            float holeRadius = dataSet.getCircleHoleRadius();
            boolean drawHole = dataSet.isDrawCircleHoleEnabled() && holeRadius < radius && holeRadius > 0f;
            boolean cutHole = drawHole && dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;
            for (int j = mXBounds.min; j <= mXBounds.range + mXBounds.min; j++) {
                Entry e = dataSet.getEntryForIndex(j);
                if (e == null) break;
                mPoint[0] = e.getX();
                mPoint[1] = e.getY() * phaseY;
                trans.pointValuesToPixel(mPoint);
                if (!mViewPortHandler.isInBoundsRight(mPoint[0])) break;
                if (!mViewPortHandler.isInBoundsLeft(mPoint[0]) || !mViewPortHandler.isInBoundsY(mPoint[1])) continue;
                mRenderPaint.setColor(dataSet.getCircleColor(j));
                if (cutHole) {
                    mCirclePath.reset();
                    mCirclePath.addCircle(mPoint[0], mPoint[1], radius, Path.Direction.CW);
                    mCirclePath.addCircle(mPoint[0], mPoint[1], holeRadius, Path.Direction.CCW);
                    c.drawPath(mCirclePath, mRenderPaint);
                } else {
                    c.drawCircle(mPoint[0], mPoint[1], radius, mRenderPaint);
                    if (drawHole) {
                        mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                        c.drawCircle(mPoint[0], mPoint[1], holeRadius, mCirclePaintInner);
                    }
                }
            }
        }
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        LineData lineData = mChart.getLineData();
        for (Highlight high : indices) {
            ILineDataSet set = lineData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // Entries outside the visible x range still get highlight lines here, unlike
            // MPAndroidChart, which skips them.
            int index = set.getEntryIndex(high.getX());
            Entry e = index < 0 ? null : set.getEntryForIndex(index);
            if (e == null) continue;
            MPPointF pix = mChart.getTransformer(set.getAxisDependency())
                    .getPixelForValues(e.getX(), e.getY() * mAnimator.getPhaseY());
            high.setDraw(pix.x, pix.y);
            drawHighlightLines(c, pix.x, pix.y, set);
        }
    }
}
