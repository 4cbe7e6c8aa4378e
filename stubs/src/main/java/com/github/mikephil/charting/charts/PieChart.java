// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.charts;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.RectF;
import android.util.AttributeSet;

import com.github.mikephil.charting.data.PieData;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.listener.ChartTouchListener;
import com.github.mikephil.charting.renderer.PieChartRenderer;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;

/** Pie or ring chart; slices start at the top and go clockwise. */
public class PieChart extends Chart<PieData> {
    /**
     * Keeps each slice's sweep and running end angle along with the circle bounds.
     * notifyDataSetChanged refreshes them through calcMinMax and then calculateOffsets. The
     * renderer and the touch hit test read them afterwards.
     */
    private final RectF mCircleBox = new RectF();
    private float[] mDrawAngles = new float[1];
    private float[] mAbsoluteAngles = new float[1];
    /**
     * Always true here, as nothing can change it; the library lets callers turn the hole off with
     * setDrawHoleEnabled.
     */
    private final boolean mDrawHole = true;
    private boolean mDrawSlicesUnderHole = false;
    private CharSequence mCenterText = "";
    /** Percent of the radius. */
    protected float mHoleRadiusPercent = 50f;
    /** Percent of the radius. */
    protected float mTransparentCircleRadiusPercent = 55f;
    /**
     * Fixed at 270 degrees (the top) here; the library lets callers set this angle and turns it
     * while the chart is dragged.
     */
    private final float mRotationAngle = 270f;
    private boolean mRotateEnabled = true;
    /** Minimum offset of the circle from the view edges, in dp. */
    protected float mMinOffset = 0f;

    public PieChart(Context context) {
        super(context);
    }

    public PieChart(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public PieChart(Context context, AttributeSet attrs, int defStyle) {
        super(context, attrs, defStyle);
    }

    @Override
    protected void init() {
        super.init();
        mRenderer = new PieChartRenderer(this, mAnimator, mViewPortHandler);
        mChartTouchListener = new ChartTouchListener(this);
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (mData == null) return;
        mRenderer.drawData(canvas);
        if (valuesToHighlight()) {
            mRenderer.drawHighlighted(canvas, mIndicesToHighlight);
        }
        mRenderer.drawExtras(canvas);
        mRenderer.drawValues(canvas);
        drawLegend(canvas);
        drawDescription(canvas);
        drawMarkers(canvas);
    }

    @Override
    public void notifyDataSetChanged() {
        // Unlike the library, this does not rebuild the legend entries from the data before the
        // offsets are computed.
        if (mData == null) return;
        calcMinMax();
        calculateOffsets();
    }

    /** Sweep of each slice and the running end angle, both from the slice values. */
    @Override
    protected void calcMinMax() {
        IPieDataSet set = mData.getDataSet();
        int count = set == null ? 0 : set.getEntryCount();
        if (mDrawAngles.length != count) {
            mDrawAngles = new float[count];
            mAbsoluteAngles = new float[count];
        }
        float sum = mData.getYValueSum();
        float total = 0f;
        for (int j = 0; j < count; j++) {
            float value = Math.abs(set.getEntryForIndex(j).getY());
            mDrawAngles[j] = sum == 0f ? 0f : value / Math.abs(sum) * 360f;
            total += mDrawAngles[j];
            mAbsoluteAngles[j] = total;
        }
    }

    @Override
    protected void calculateOffsets() {
        float legend = getLegendHeight();
        float min = Utils.convertDpToPixel(mMinOffset);
        mViewPortHandler.restrainViewPort(min + getExtraLeftOffset(), min,
                min + getExtraRightOffset(), min + legend);
        if (mData == null) return;
        IPieDataSet set = mData.getDataSet();
        float shift = set == null ? 0f : set.getSelectionShift();
        MPPointF c = mViewPortHandler.getContentCenter();
        float diameter = Math.min(mViewPortHandler.contentWidth(), mViewPortHandler.contentHeight());
        float radius = diameter / 2f - shift;
        mCircleBox.set(c.x - radius, c.y - radius, c.x + radius, c.y + radius);
        mOffsetsCalculated = true;
    }

    /** The slice under the touch point (x holds its index), or null outside the circle. */
    @Override
    public Highlight getHighlightByTouchPoint(float x, float y) {
        if (mData == null || mData.getDataSet() == null) return null;
        MPPointF c = getCenterCircleBox();
        float distance = (float) Math.hypot(x - c.x, y - c.y);
        if (distance > getRadius()) return null;
        float angle = (float) Math.toDegrees(Math.atan2(y - c.y, x - c.x));
        angle = ((angle - mRotationAngle) % 360f + 720f) % 360f;
        for (int i = 0; i < mAbsoluteAngles.length; i++) {
            if (mAbsoluteAngles[i] > angle) {
                IPieDataSet set = mData.getDataSet();
                return new Highlight(i, set.getEntryForIndex(i).getY(), 0);
            }
        }
        return null;
    }

    public boolean needsHighlight(int index) {
        if (!valuesToHighlight()) return false;
        for (Highlight h : mIndicesToHighlight) {
            if ((int) h.getX() == index) return true;
        }
        return false;
    }

    public float[] getDrawAngles() {
        return mDrawAngles;
    }

    public float[] getAbsoluteAngles() {
        return mAbsoluteAngles;
    }

    public RectF getCircleBox() {
        return mCircleBox;
    }

    public MPPointF getCenterCircleBox() {
        return MPPointF.getInstance(mCircleBox.centerX(), mCircleBox.centerY());
    }

    public float getRadius() {
        return mCircleBox.width() / 2f;
    }

    public boolean isDrawHoleEnabled() {
        return mDrawHole;
    }

    public void setDrawSlicesUnderHole(boolean enable) {
        mDrawSlicesUnderHole = enable;
    }

    public boolean isDrawSlicesUnderHoleEnabled() {
        return mDrawSlicesUnderHole;
    }

    public void setCenterText(CharSequence text) {
        mCenterText = text == null ? "" : text;
    }

    public CharSequence getCenterText() {
        return mCenterText;
    }

    public void setHoleRadius(float percent) {
        mHoleRadiusPercent = percent;
    }

    public float getHoleRadius() {
        return mHoleRadiusPercent;
    }

    public void setTransparentCircleRadius(float percent) {
        mTransparentCircleRadiusPercent = percent;
    }

    public float getTransparentCircleRadius() {
        return mTransparentCircleRadiusPercent;
    }

    public float getRotationAngle() {
        return mRotationAngle;
    }

    /** Drag rotation is not done here; the flag is kept for callers. */
    public void setRotationEnabled(boolean enabled) {
        mRotateEnabled = enabled;
    }

    public boolean isRotationEnabled() {
        return mRotateEnabled;
    }
}
