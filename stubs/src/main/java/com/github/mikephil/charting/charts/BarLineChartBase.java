// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;

import com.github.mikephil.charting.components.XAxis.XAxisPosition;
import com.github.mikephil.charting.components.YAxis;
import com.github.mikephil.charting.components.YAxis.AxisDependency;
import com.github.mikephil.charting.data.ChartData;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.XAxisRenderer;
import com.github.mikephil.charting.renderer.YAxisRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;

/** Charts with an x axis and a left and a right y axis. */
public abstract class BarLineChartBase<T extends ChartData<? extends IDataSet<? extends Entry>>> extends Chart<T>
        implements BarLineScatterCandleBubbleDataProvider {
    protected boolean mPinchZoomEnabled = false;
    protected boolean mDoubleTapToZoomEnabled = true;
    private boolean mDragEnabled = true;
    private boolean mScaleXEnabled = true;
    private boolean mScaleYEnabled = true;
    protected boolean mHighlightPerDragEnabled = true;
    protected Paint mGridBackgroundPaint;
    protected Paint mBorderPaint;
    protected boolean mDrawGridBackground = false;
    protected boolean mDrawBorders = false;
    /** Smallest offset of the content from the view edges, in dp. */
    protected float mMinOffset = 15.f;
    protected YAxis mAxisLeft;
    protected YAxis mAxisRight;
    protected YAxisRenderer mAxisRendererLeft;
    protected YAxisRenderer mAxisRendererRight;
    protected Transformer mLeftAxisTransformer;
    protected Transformer mRightAxisTransformer;
    protected XAxisRenderer mXAxisRenderer;

    public BarLineChartBase(Context context) {
        super(context);
    }

    public BarLineChartBase(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public BarLineChartBase(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mAxisLeft = new YAxis(AxisDependency.LEFT);
        mAxisRight = new YAxis(AxisDependency.RIGHT);
        mLeftAxisTransformer = new Transformer(mViewPortHandler);
        mRightAxisTransformer = new Transformer(mViewPortHandler);
        mAxisRendererLeft = new YAxisRenderer(mViewPortHandler, mAxisLeft, mLeftAxisTransformer);
        mAxisRendererRight = new YAxisRenderer(mViewPortHandler, mAxisRight, mRightAxisTransformer);
        mXAxisRenderer = new XAxisRenderer(mViewPortHandler, mXAxis, mLeftAxisTransformer);
        mChartTouchListener = new ChartTouchListener(this);
        mGridBackgroundPaint = new Paint();
        mGridBackgroundPaint.setStyle(Paint.Style.FILL);
        mGridBackgroundPaint.setColor(Color.rgb(240, 240, 240));
        mBorderPaint = new Paint();
        mBorderPaint.setStyle(Paint.Style.STROKE);
        mBorderPaint.setColor(Color.BLACK);
        mBorderPaint.setStrokeWidth(Utils.convertDpToPixel(1f));
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        computeAxes();
        if (mDrawGridBackground) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mGridBackgroundPaint);
        }
        if (mDrawBorders) {
            canvas.drawRect(mViewPortHandler.getContentRect(), mBorderPaint);
        }
        mXAxisRenderer.renderAxisLine(canvas);
        mAxisRendererLeft.renderAxisLine(canvas);
        mAxisRendererRight.renderAxisLine(canvas);
        mXAxisRenderer.renderGridLines(canvas);
        mAxisRendererLeft.renderGridLines(canvas);
        mAxisRendererRight.renderGridLines(canvas);

        // No limit lines are drawn here, while MPAndroidChart's onDraw also renders each axis's
        // limit lines and can rescale y to the visible entries when auto scale min/max is on.
        int clipRestoreCount = canvas.save();
        canvas.clipRect(mViewPortHandler.getContentRect());
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        canvas.restoreToCount(clipRestoreCount);

        mRenderer.drawExtras(canvas);
        mXAxisRenderer.renderAxisLabels(canvas);
        mAxisRendererLeft.renderAxisLabels(canvas);
        mAxisRendererRight.renderAxisLabels(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    private void computeAxes() {
        if (mAxisLeft.isEnabled()) {
            mAxisRendererLeft.computeAxis(mAxisLeft.mAxisMinimum, mAxisLeft.mAxisMaximum, mAxisLeft.isInverted());
        }
        if (mAxisRight.isEnabled()) {
            mAxisRendererRight.computeAxis(mAxisRight.mAxisMinimum, mAxisRight.mAxisMaximum, mAxisRight.isInverted());
        }
        if (mXAxis.isEnabled()) {
            mXAxisRenderer.computeAxis(mXAxis.mAxisMinimum, mXAxis.mAxisMaximum, false);
        }
    }

    protected void prepareValuePxMatrix() {
        mRightAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisRight.mAxisRange, mAxisRight.mAxisMinimum);
        mLeftAxisTransformer.prepareMatrixValuePx(mXAxis.mAxisMinimum, mXAxis.mAxisRange,
                mAxisLeft.mAxisRange, mAxisLeft.mAxisMinimum);
    }

    protected void prepareOffsetMatrix() {
        mRightAxisTransformer.prepareMatrixOffset(mAxisRight.isInverted());
        mLeftAxisTransformer.prepareMatrixOffset(mAxisLeft.isInverted());
    }

    @Override
    public void notifyDataSetChanged() {
        if (mData == null) return;
        if (mRenderer != null) mRenderer.initBuffers();
        calcMinMax();
        computeAxes();
        calculateOffsets();
    }

    @Override
    protected void calcMinMax() {
        boolean empty = mData.getEntryCount() == 0;
        mXAxis.calculate(empty ? 0f : mData.getXMin(), empty ? 0f : mData.getXMax());
        mAxisLeft.calculate(empty ? 0f : mData.getYMin(AxisDependency.LEFT), empty ? 0f : mData.getYMax(AxisDependency.LEFT));
        mAxisRight.calculate(empty ? 0f : mData.getYMin(AxisDependency.RIGHT), empty ? 0f : mData.getYMax(AxisDependency.RIGHT));
    }

    @Override
    protected void calculateOffsets() {
        float offsetLeft = 0f, offsetRight = 0f, offsetTop = 0f, offsetBottom = 0f;
        // The legend always takes a row at the bottom here; MPAndroidChart's
        // calculateLegendOffsets places that room by the legend's orientation and alignment.
        offsetBottom += getLegendHeight();
        // The y label width is added whenever labels are enabled, whatever their position; the
        // library adds it only for labels placed outside the chart.
        if (mAxisLeft.isEnabled() && mAxisLeft.isDrawLabelsEnabled()) {
            offsetLeft += mAxisLeft.getRequiredWidthSpace(mAxisRendererLeft.getPaintAxisLabels());
        }
        if (mAxisRight.isEnabled() && mAxisRight.isDrawLabelsEnabled()) {
            offsetRight += mAxisRight.getRequiredWidthSpace(mAxisRendererRight.getPaintAxisLabels());
        }
        if (mXAxis.isEnabled() && mXAxis.isDrawLabelsEnabled()) {
            float xLabelHeight = mXAxis.mLabelHeight + mXAxis.getYOffset();
            if (mXAxis.getPosition() == XAxisPosition.BOTTOM) {
                offsetBottom += xLabelHeight;
            } else if (mXAxis.getPosition() == XAxisPosition.TOP) {
                offsetTop += xLabelHeight;
            } else if (mXAxis.getPosition() == XAxisPosition.BOTH_SIDED) {
                offsetBottom += xLabelHeight;
                offsetTop += xLabelHeight;
            }
        }
        offsetRight += getExtraRightOffset();
        offsetLeft += getExtraLeftOffset();
        float minOffset = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(Math.max(minOffset, offsetLeft), Math.max(minOffset, offsetTop),
                Math.max(minOffset, offsetRight), Math.max(minOffset, offsetBottom));
        prepareOffsetMatrix();
        prepareValuePxMatrix();
        mOffsetsCalculated = true;
    }

    /** In each data set the entry nearest in x; of those the one drawn nearest to the touch. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null) return null;
        // No distance limit applies, so any touch picks a value; MPAndroidChart's ChartHighlighter
        // drops entries farther than the chart's maximum highlight distance from the touch.
        Highlight best = null;
        float bestDistance = Float.MAX_VALUE;
        for (int i = 0; i < mData.getDataSetCount(); i++) {
            IDataSet<? extends Entry> set = mData.getDataSetByIndex(i);
            if (!set.isHighlightEnabled() || !set.isVisible()) continue;
            Transformer trans = getTransformer(set.getAxisDependency());
            MPPointF value = trans.getValuesByTouchPoint(x, y);
            int index = set.getEntryIndex(value.x);
            if (index < 0) continue;
            Entry e = set.getEntryForIndex(index);
            MPPointF px = trans.getPixelForValues(e.getX(), e.getY());
            float distance = (float) Math.hypot(x - px.x, y - px.y);
            if (distance < bestDistance) {
                bestDistance = distance;
                best = new Highlight(e.getX(), e.getY(), i);
            }
        }
        return best;
    }

    /** The entry nearest to the touch point, or null. */
    public Entry getEntryByTouchPoint(float x, float y) {
        Highlight h = getHighlightByTouchPoint(x, y);
        return h == null ? null : mData.getEntryForHighlight(h);
    }

    @Override
    public Transformer getTransformer(AxisDependency which) {
        return which == AxisDependency.LEFT ? mLeftAxisTransformer : mRightAxisTransformer;
    }

    @Override
    public boolean isInverted(AxisDependency axis) {
        return getAxis(axis).isInverted();
    }

    public YAxis getAxis(AxisDependency axis) {
        return axis == AxisDependency.LEFT ? mAxisLeft : mAxisRight;
    }

    @Override
    public float getLowestVisibleX() {
        return Math.max(mXAxis.mAxisMinimum,
                mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentLeft(), mViewPortHandler.contentBottom()).x);
    }

    @Override
    public float getHighestVisibleX() {
        return Math.min(mXAxis.mAxisMaximum,
                mLeftAxisTransformer.getValuesByTouchPoint(mViewPortHandler.contentRight(), mViewPortHandler.contentBottom()).x);
    }

    public YAxis getAxisLeft() {
        return mAxisLeft;
    }

    public YAxis getAxisRight() {
        return mAxisRight;
    }

    public void setXAxisRenderer(XAxisRenderer renderer) {
        mXAxisRenderer = renderer;
    }

    public XAxisRenderer getXAxisRenderer() {
        return mXAxisRenderer;
    }

    public void setRendererLeftYAxis(YAxisRenderer renderer) {
        mAxisRendererLeft = renderer;
    }

    public void setDrawGridBackground(boolean enabled) {
        mDrawGridBackground = enabled;
    }

    public void setDrawBorders(boolean enabled) {
        mDrawBorders = enabled;
    }

    public void setScaleXEnabled(boolean enabled) {
        mScaleXEnabled = enabled;
    }

    public void setScaleYEnabled(boolean enabled) {
        mScaleYEnabled = enabled;
    }

    public boolean isScaleXEnabled() {
        return mScaleXEnabled;
    }

    public boolean isScaleYEnabled() {
        return mScaleYEnabled;
    }

    public void setPinchZoom(boolean enabled) {
        mPinchZoomEnabled = enabled;
    }

    public void setDragEnabled(boolean enabled) {
        mDragEnabled = enabled;
    }

    public boolean isDragEnabled() {
        return mDragEnabled;
    }

    public void setDoubleTapToZoomEnabled(boolean enabled) {
        mDoubleTapToZoomEnabled = enabled;
    }

    public boolean isDoubleTapToZoomEnabled() {
        return mDoubleTapToZoomEnabled;
    }

    public void setHighlightPerDragEnabled(boolean enabled) {
        mHighlightPerDragEnabled = enabled;
    }

    public boolean isHighlightPerDragEnabled() {
        return mHighlightPerDragEnabled;
    }
}
