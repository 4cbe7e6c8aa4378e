/*
 * Renders a line chart with several changes to the stock renderer. Circles come from bitmaps
 * cached per data set and chosen by entry index, and the cubic line uses its own control-point
 * formula. Each filtered point of a GradientLineDataSet gets a vertical gradient line down to the
 * content bottom, highlight lines are suppressed, and value labels near either side edge are
 * pulled inward. drawExtras paints the gradient lines before the base extras, so circles land on
 * top of them.
 */
package com.fennovo.jizhang.common.widget.chart;

import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.Paint;
import android.graphics.Path;
import android.util.Log;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.interfaces.dataprovider.LineDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineDataSet;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.renderer.LineChartRenderer;
import com.github.mikephil.charting.utils.ColorTemplate;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.ViewPortHandler;

import java.util.HashMap;
import java.util.List;

public class GradientLineRenderer extends LineChartRenderer {
    /**
     * Paint for the gradient lines; its shader is replaced for every line, its dash effect only
     * when a data set supplies one.
     */
    protected Paint fillPaint;
    /**
     * One cache per data set, looked up with the data set as map key and kept for the renderer's
     * life.
     */
    private HashMap<IDataSet, CircleBitmapCache> bitmapCaches = new HashMap<IDataSet, CircleBitmapCache>();

    /**
     * Prebuilt circle images, one per circle colour of a data set, so drawing a point is a single
     * bitmap copy.
     */
    private class CircleBitmapCache {
        private Bitmap[] bitmaps;
        private Path circleHolePath = new Path();

        protected void buildBitmaps(ILineDataSet dataSet, boolean drawHole, boolean drawCustomHole) {
            int colorCount = dataSet.getCircleColorCount();
            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            for (int i = 0; i < colorCount; i++) {
                // Side is 2.1 times the radius, truncated: radius 10 gives a 21px square, leaving
                // a margin around the 20px circle centred at (radius, radius).
                Bitmap mBitmap = Bitmap.createBitmap((int) (circleRadius * 2.1), (int) (circleRadius * 2.1),
                        Bitmap.Config.ARGB_4444);
                Canvas mBitmapCanvas = new Canvas(mBitmap);
                bitmaps[i] = mBitmap;
                // Uses the renderer's shared paints and leaves their colours changed afterwards.
                mRenderPaint.setColor(dataSet.getCircleColor(i));
                if (dataSet instanceof GradientLineDataSet) {
                    mCirclePaintInner.setColor(((GradientLineDataSet) dataSet).getInnerColor(i));
                } else {
                    mCirclePaintInner.setColor(dataSet.getCircleHoleColor());
                }

                if (drawCustomHole) {
                    // Outer circle clockwise and inner counter-clockwise: under the default
                    // non-zero winding fill the inner area sums to 0 and stays unpainted, leaving
                    // a see-through hole.
                    circleHolePath.reset();
                    circleHolePath.addCircle(circleRadius, circleRadius, circleRadius, Path.Direction.CW);
                    circleHolePath.addCircle(circleRadius, circleRadius, circleHoleRadius, Path.Direction.CCW);
                    mBitmapCanvas.drawPath(circleHolePath, mRenderPaint);
                } else {
                    mBitmapCanvas.drawCircle(circleRadius, circleRadius, circleRadius, mRenderPaint);
                    // Otherwise the hole is painted over the filled circle in the inner colour.
                    if (drawHole) {
                        mBitmapCanvas.drawCircle(circleRadius, circleRadius, circleHoleRadius, mCirclePaintInner);
                    }
                }

            }
        }

        protected Bitmap getBitmap(int index) {
            // Colours cycle by entry index: with 3 colours, entry 4 gets bitmap 1.
            return bitmaps[index % bitmaps.length];
        }

        /**
         * Returns true only when the array was just created or resized to the current colour
         * count; that is the only trigger for rebuilding, so a set whose colours or radius change
         * at the same count reuses its old images.
         */
        protected boolean ensureBitmapCapacity(ILineDataSet dataSet) {
            int colorCount = dataSet.getCircleColorCount();
            boolean shouldRecycle = true;
            if (bitmaps == null) {
                bitmaps = new Bitmap[colorCount];
            } else if (bitmaps.length != colorCount) {
                bitmaps = new Bitmap[colorCount];
            } else {
                shouldRecycle = false;
            }
            return shouldRecycle;
        }

    }

    public GradientLineRenderer(LineDataProvider chart, ChartAnimator animator,
            ViewPortHandler viewPortHandler) {
        super(chart, animator, viewPortHandler);
        fillPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        fillPaint.setStyle(Paint.Style.FILL);
        fillPaint.setStrokeWidth(3f);
        fillPaint.setColor(Color.BLACK);
        // Dash of 20px drawn and 12px gap; once a shader is set, the black colour contributes only
        // its alpha.
        fillPaint.setPathEffect(new DashPathEffect(new float[] { 20, 12 }, 0f));
    }

    @Override
    protected void drawCircles(Canvas c) {

        mRenderPaint.setStyle(Paint.Style.FILL);

        float phaseY = mAnimator.getPhaseY();

        // Scratch pair reused for every point, so no array is allocated per entry.
        float[] mCirclesBuffer = pointBuffer;
        mCirclesBuffer[0] = 0;
        mCirclesBuffer[1] = 0;

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);

            if (!dataSet.isVisible() || !dataSet.isDrawCirclesEnabled() ||
                    dataSet.getEntryCount() == 0) {
                continue;
            }

            Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

            mXBounds.set(mChart, dataSet);

            float circleRadius = dataSet.getCircleRadius();
            float circleHoleRadius = dataSet.getCircleHoleRadius();
            // A hole needs the option enabled and a hole radius strictly between 0 and the circle
            // radius.
            boolean drawCircleHole = dataSet.isDrawCircleHoleEnabled() &&
                    circleHoleRadius < circleRadius &&
                    circleHoleRadius > 0.f;
            // COLOR_NONE as the hole colour selects the cut-out path, so the hole shows what lies
            // beneath.
            boolean drawTransparentCircleHole = drawCircleHole &&
                    dataSet.getCircleHoleColor() == ColorTemplate.COLOR_NONE;
            CircleBitmapCache cache = null;
            if (bitmapCaches.containsKey(dataSet)) {
                cache = bitmapCaches.get(dataSet);
            } else {
                cache = new CircleBitmapCache();
                bitmapCaches.put(dataSet, cache);
            }

            // The hole flags are baked into the images only at this build step.
            if (cache.ensureBitmapCapacity(dataSet)) {
                cache.buildBitmaps(dataSet, drawCircleHole, drawTransparentCircleHole);
            }

            final int start = mXBounds.min;
            // Inclusive upper index: min 2 with range 5 visits entries 2 through 7.
            final int end = mXBounds.range + mXBounds.min;

            for (int j = start; j <= end; j++) {

                final Entry e = dataSet.getEntryForIndex(j);
                Log.d("chartdev", "e " + e + "j=" + j);
                if (e == null)
                    break;
                mCirclesBuffer[0] = e.getX();
                mCirclesBuffer[1] = e.getY() * phaseY;

                trans.pointValuesToPixel(mCirclesBuffer);

                // Entries are visited in x order, so the first point past the right edge ends this
                // set.
                if (!mViewPortHandler.isInBoundsRight(mCirclesBuffer[0]))
                    break;

                Bitmap circleBitmap = cache.getBitmap(j);
                if (circleBitmap != null) {
                    Log.d("chartdev", "circleBitmap " + circleBitmap + "j=" + j);
                    // Offsetting by the radius puts the bitmap's circle centre, at (radius,
                    // radius), on the point.
                    c.drawBitmap(circleBitmap, mCirclesBuffer[0] - circleRadius, mCirclesBuffer[1] - circleRadius, null);
                }

            }
        }
    }

    @Override
    protected void drawCubicBezier(ILineDataSet dataSet) {

        float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
        float phaseY = mAnimator.getPhaseY();

        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());

        mXBounds.set(mChart, dataSet);

        final float intensity = dataSet.getCubicIntensity();

        cubicPath.reset();

        // Needs at least two visible entries; otherwise the path stays empty.
        if (mXBounds.range >= 1) {
            int firstIndex = mXBounds.min + 1;
            int nextDx = -1;

            Entry prevPrev;
            // Seeds prev with the entry before the visible range (or index 0) and cur with the
            // first visible entry, where the spline starts.
            Entry prev = dataSet.getEntryForIndex(Math.max(firstIndex - 2, 0));
            Entry cur = dataSet.getEntryForIndex(Math.max(firstIndex - 1, 0));
            Entry next = cur;

            if (cur == null) return;

            // let the spline start
            cubicPath.moveTo(cur.getX(), cur.getY() * phaseY);

            for (int j = mXBounds.min + 1; j <= mXBounds.range + mXBounds.min; j++) {

                prevPrev = prev;
                prev = cur;
                // Reuses the entry fetched as next on the previous pass instead of looking it up
                // again.
                cur = nextDx == j ? next : dataSet.getEntryForIndex(j);

                // At the last entry, next repeats the current one, so the end tangent uses cur
                // itself.
                nextDx = ((j + 1) < dataSet.getEntryCount()) ? j + 1 : j;
                next = dataSet.getEntryForIndex(nextDx);

                float prevDx2X = prevPrev.getX();
                float prevDxX = prev.getX();
                float curDxX = cur.getX();
                float nextDxX = next.getX();

                float prevDxY = prevPrev.getY();
                float dsVal = prev.getY();
                float curDxY = cur.getY();
                float nextDxY = next.getY();

                float firstDiffX = (curDxX - prevDx2X);
                float firstDiffY = (curDxY - prevDxY);

                float secondDiffX = (nextDxX - prevDxX);
                float secondDiffY = (nextDxY - dsVal);

                // Control points are prev + intensity*(cur - prevPrev) and cur - intensity*(next -
                // prev). With intensity 0.2 and x values 0, 1, 2, 3, the x controls are 1.4 and
                // 1.6.
                prevDxX = prevDxX + (firstDiffX * intensity);
                dsVal = dsVal + (firstDiffY * intensity);

                curDxX = curDxX - (secondDiffX * intensity);
                curDxY = curDxY - (secondDiffY * intensity);

                // The path stays in value space, with y scaled by the animation phase, until the
                // pixel transform below.
                cubicPath.cubicTo(prevDxX, dsVal * phaseY, curDxX, curDxY * phaseY, cur.getX(), cur.getY() * phaseY);
            }
        }

        if (dataSet.isDrawFilledEnabled()) {
            // The fill copy is taken before the transform, still in value coordinates, and
            // drawCubicFill receives the transformer along with it.
            cubicFillPath.reset();
            cubicFillPath.addPath(cubicPath);
            drawCubicFill(mBitmapCanvas, dataSet, cubicFillPath, trans, mXBounds);
        }

        mRenderPaint.setColor(dataSet.getColor());
        mRenderPaint.setStyle(Paint.Style.STROKE);
        trans.pathValueToPixel(cubicPath);
        // Drawn to the base renderer's off-screen bitmap canvas, not to a passed canvas.
        mBitmapCanvas.drawPath(cubicPath, mRenderPaint);
        mRenderPaint.setPathEffect(null);
    }

    @Override
    public void drawExtras(Canvas c) {
        // Gradient lines go first, so the base extras, including the circles, draw over them.
        drawGradientFills(c);
        super.drawExtras(c);
    }

    @Override
    protected void drawFilledPath(Canvas c, Path filledPath, int fillColor, int fillAlpha) {
        super.drawFilledPath(c, filledPath, fillColor, fillAlpha);
    }

    @Override
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
        // highlight lines are intentionally not drawn
    }

    @Override
    public void drawValue(Canvas c, IValueFormatter formatter, float value, Entry entry, int dataSetIndex,
            float x, float y,
            int color) {
        // Fetched only for its circle radius, which sets the size of the inward shift.
        ILineDataSet dataSet = mChart.getLineData().getDataSetByIndex(dataSetIndex);
        mValuePaint.setColor(color);
        String text = formatter.getFormattedValue(value, entry, dataSetIndex, mViewPortHandler);
        // Half the text width, treated as the text's extent on each side of x.
        float tvsize = mValuePaint.measureText(text) / 2;
        float xoffset = 0;
        // When the left edge passes the content, xoffset goes negative, so x - xoffset moves
        // right. Example: 40px text and radius 8 give xoffset -16, drawn 16px right. The
        // right-edge case mirrors this.
        if (x - tvsize < mViewPortHandler.offsetLeft()) {
            xoffset = -tvsize  + dataSet.getCircleRadius() / 2;
        } else if (x + tvsize > mViewPortHandler.contentRight()) {
            xoffset = tvsize - dataSet.getCircleRadius() / 2;
        }
        c.drawText(text, x - xoffset, y, mValuePaint);
    }

    /**
     * Scratch buffers, pointBuffer for drawCircles and fillPoint for drawGradientFills.
     */
    private float[] pointBuffer = new float[2];
    private float[] fillPoint = new float[2];

    protected void drawGradientFills(Canvas c) {

        List<ILineDataSet> dataSets = mChart.getLineData().getDataSets();

        float contentBottom = mViewPortHandler.contentBottom();
        for (int i = 0; i < dataSets.size(); i++) {

            ILineDataSet dataSet = dataSets.get(i);
            if (!dataSet.isVisible() || !(dataSet instanceof GradientLineDataSet))
                continue;

            GradientLineDataSet ds = (GradientLineDataSet) dataSet;
            // Gradient lines follow the data set's draw-values switch rather than a flag of their
            // own.
            if (!ds.isDrawValuesEnabled() || ds.getEntryCount() == 0)
                continue;

            DashPathEffect dashPath = ds.getDashPathEffect();
            // A set without its own effect keeps whatever dash fillPaint last held, starting with
            // the constructor's default.
            if (dashPath != null)
                fillPaint.setPathEffect(dashPath);

            Transformer trans = mChart.getTransformer(ds.getAxisDependency());

            mXBounds.set(mChart, ds);

            final int start = mXBounds.min;
            final int end = mXBounds.range + mXBounds.min;

            for (int j = start; j <= end; j++) {

                final Entry e = ds.getEntryForIndex(j);
                boolean passes = ds.passesFilter(e);
                if (!passes)
                    continue;
                fillPoint[0] = e.getX();
                // Unlike the circles and the cubic line, y is not scaled by the animation phase
                // here.
                fillPoint[1] = e.getY();

                trans.pointValuesToPixel(fillPoint);

                if (!mViewPortHandler.isInBoundsRight(fillPoint[0]))
                    break;

                // A new shader per line, so the gradient spans exactly from this point to the
                // content bottom.
                fillPaint.setShader(
                        ds.createShader(fillPoint[0], fillPoint[1], fillPoint[0], contentBottom));
                c.drawLine(fillPoint[0], fillPoint[1], fillPoint[0], contentBottom, fillPaint);
            }

        }
    }
}
