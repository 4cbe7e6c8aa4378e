// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.utils;

import android.graphics.Matrix;
import android.graphics.Path;
import android.graphics.RectF;

/** Maps values (x, y) to pixels inside the content rectangle and back. */
public class Transformer {
    protected final Matrix mMatrixValueToPx = new Matrix();
    protected final Matrix mMatrixOffset = new Matrix();
    protected final ViewPortHandler mViewPortHandler;
    private final Matrix mPixelToValue = new Matrix();
    private final Matrix mValueToPixel = new Matrix();

    public Transformer(ViewPortHandler viewPortHandler) {
        this.mViewPortHandler = viewPortHandler;
    }

    /** Scales the value range to the content size. */
    public void prepareMatrixValuePx(float xChartMin, float deltaX, float deltaY, float yChartMin) {
        float scaleX = deltaX == 0 ? 1f : mViewPortHandler.contentWidth() / deltaX;
        float scaleY = deltaY == 0 ? 1f : mViewPortHandler.contentHeight() / deltaY;
        if (Float.isInfinite(scaleX)) scaleX = 0;
        if (Float.isInfinite(scaleY)) scaleY = 0;
        mMatrixValueToPx.reset();
        mMatrixValueToPx.postTranslate(-xChartMin, -yChartMin);
        mMatrixValueToPx.postScale(scaleX, -scaleY);
        update();
    }

    /** Moves the origin to the content bottom-left (top-left when inverted). */
    public void prepareMatrixOffset(boolean inverted) {
        mMatrixOffset.reset();
        if (!inverted) {
            mMatrixOffset.postTranslate(mViewPortHandler.offsetLeft(),
                    mViewPortHandler.getChartHeight() - mViewPortHandler.offsetBottom());
        } else {
            mMatrixOffset.setTranslate(mViewPortHandler.offsetLeft(), -mViewPortHandler.offsetTop());
            mMatrixOffset.postScale(1.0f, -1.0f);
        }
        update();
    }

    private void update() {
        // This stub combines only the value and offset matrices, while the library also applies
        // the viewport's touch matrix between them, so zoom and pan do not move points here.
        mValueToPixel.set(mMatrixValueToPx);
        mValueToPixel.postConcat(mMatrixOffset);
        mValueToPixel.invert(mPixelToValue);
    }

    public void pointValuesToPixel(float[] pts) {
        mValueToPixel.mapPoints(pts);
    }

    public void rectValueToPixel(RectF r) {
        mValueToPixel.mapRect(r);
    }

    public void pathValueToPixel(Path path) {
        path.transform(mValueToPixel);
    }

    public void pixelsToValue(float[] pixels) {
        mPixelToValue.mapPoints(pixels);
    }

    public MPPointF getValuesByTouchPoint(float x, float y) {
        float[] pts = {x, y};
        pixelsToValue(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }

    public MPPointF getPixelForValues(float x, float y) {
        float[] pts = {x, y};
        pointValuesToPixel(pts);
        return MPPointF.getInstance(pts[0], pts[1]);
    }
}
