// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.data;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.drawable.Drawable;

import com.github.mikephil.charting.formatter.IFillFormatter;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.utils.Utils;

import java.util.ArrayList;
import java.util.List;

public class LineDataSet extends DataSet<Entry> implements ILineDataSet {
    public enum Mode {
        LINEAR, STEPPED, CUBIC_BEZIER, HORIZONTAL_BEZIER
    }

    private Mode mMode = Mode.LINEAR;
    private List<Integer> mCircleColors = new ArrayList<>();
    private int mCircleHoleColor = Color.WHITE;
    private float mCircleRadius = Utils.convertDpToPixel(4f);
    private float mCircleHoleRadius = Utils.convertDpToPixel(2f);
    private float mCubicIntensity = 0.2f;
    private DashPathEffect mDashPathEffect = null;
    private boolean mDrawCircles = true;
    private boolean mDrawCircleHole = true;
    private float mLineWidth = Utils.convertDpToPixel(2.5f);
    private boolean mDrawFilled = false;
    /**
     * No setters exist here for fill color, fill alpha, highlight color or highlight line width,
     * so they keep these defaults; MPAndroidChart offers setFillColor, setFillAlpha,
     * setHighLightColor and setHighlightLineWidth.
     */
    private int mFillColor = Color.rgb(140, 234, 255);
    private int mFillAlpha = 85;
    private Drawable mFillDrawable;
    private IFillFormatter mFillFormatter;
    private int mHighLightColor = Color.rgb(255, 187, 115);
    private float mHighlightLineWidth = Utils.convertDpToPixel(0.5f);

    public LineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
        mCircleColors.add(Color.rgb(140, 234, 255));
    }

    @Override
    public Mode getMode() {
        return mMode;
    }

    public void setMode(Mode mode) {
        mMode = mode;
    }

    /** Kept between 0.05 and 1. */
    public void setCubicIntensity(float intensity) {
        if (intensity > 1f) intensity = 1f;
        if (intensity < 0.05f) intensity = 0.05f;
        mCubicIntensity = intensity;
    }

    @Override
    public float getCubicIntensity() {
        return mCubicIntensity;
    }

    /** In dp. */
    public void setCircleRadius(float radius) {
        if (radius >= 1f) {
            mCircleRadius = Utils.convertDpToPixel(radius);
        }
    }

    @Override
    public float getCircleRadius() {
        return mCircleRadius;
    }

    /** In dp. */
    public void setCircleHoleRadius(float holeRadius) {
        if (holeRadius >= 0.5f) {
            mCircleHoleRadius = Utils.convertDpToPixel(holeRadius);
        }
    }

    @Override
    public float getCircleHoleRadius() {
        return mCircleHoleRadius;
    }

    /** In dp. */
    public void setLineWidth(float width) {
        if (width < 0.0f) width = 0.0f;
        if (width > 10.0f) width = 10.0f;
        mLineWidth = Utils.convertDpToPixel(width);
    }

    @Override
    public float getLineWidth() {
        return mLineWidth;
    }

    public void enableDashedLine(float lineLength, float spaceLength, float phase) {
        mDashPathEffect = new DashPathEffect(new float[]{lineLength, spaceLength}, phase);
    }

    @Override
    public DashPathEffect getDashPathEffect() {
        return mDashPathEffect;
    }

    public void setCircleColors(List<Integer> colors) {
        mCircleColors = colors;
    }

    public List<Integer> getCircleColors() {
        return mCircleColors;
    }

    public void setCircleColor(int color) {
        mCircleColors = new ArrayList<>();
        mCircleColors.add(color);
    }

    @Override
    public int getCircleColor(int index) {
        return mCircleColors.get(index % mCircleColors.size());
    }

    @Override
    public int getCircleColorCount() {
        return mCircleColors.size();
    }

    public void setCircleColorHole(int color) {
        mCircleHoleColor = color;
    }

    @Override
    public int getCircleHoleColor() {
        return mCircleHoleColor;
    }

    public void setDrawCircles(boolean enabled) {
        mDrawCircles = enabled;
    }

    @Override
    public boolean isDrawCirclesEnabled() {
        return mDrawCircles;
    }

    public void setDrawCircleHole(boolean enabled) {
        mDrawCircleHole = enabled;
    }

    @Override
    public boolean isDrawCircleHoleEnabled() {
        return mDrawCircleHole;
    }

    public void setDrawFilled(boolean filled) {
        mDrawFilled = filled;
    }

    @Override
    public boolean isDrawFilledEnabled() {
        return mDrawFilled;
    }

    @Override
    public int getFillColor() {
        return mFillColor;
    }

    @Override
    public int getFillAlpha() {
        return mFillAlpha;
    }

    public void setFillDrawable(Drawable drawable) {
        mFillDrawable = drawable;
    }

    @Override
    public Drawable getFillDrawable() {
        return mFillDrawable;
    }

    /**
     * Stores null as given and starts unset, whereas MPAndroidChart begins with a
     * DefaultFillFormatter and puts one in place of null, so its getter never gives null.
     */
    public void setFillFormatter(IFillFormatter formatter) {
        mFillFormatter = formatter;
    }

    /** Null means the fill reaches the chart's y = 0 line (or the axis edge nearest to it). */
    @Override
    public IFillFormatter getFillFormatter() {
        return mFillFormatter;
    }

    @Override
    public int getHighLightColor() {
        return mHighLightColor;
    }

    @Override
    public float getHighlightLineWidth() {
        return mHighlightLineWidth;
    }
}
