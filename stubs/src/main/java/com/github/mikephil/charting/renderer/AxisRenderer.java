// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;

import com.github.mikephil.charting.components.AxisBase;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Works out label values of an axis and draws its line, grid and labels. */
public abstract class AxisRenderer extends Renderer {
    protected AxisBase mAxis;
    protected Transformer mTrans;
    protected Paint mGridPaint;
    protected Paint mAxisLabelPaint;
    protected Paint mAxisLinePaint;

    public AxisRenderer(ViewPortHandler viewPortHandler, Transformer trans, AxisBase axis) {
        super(viewPortHandler);
        this.mTrans = trans;
        this.mAxis = axis;
        mAxisLabelPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mGridPaint = new Paint();
        mGridPaint.setColor(Color.GRAY);
        mGridPaint.setStrokeWidth(1f);
        mGridPaint.setStyle(Paint.Style.STROKE);
        mGridPaint.setAlpha(90);
        mAxisLinePaint = new Paint();
        mAxisLinePaint.setColor(Color.BLACK);
        mAxisLinePaint.setStrokeWidth(1f);
        mAxisLinePaint.setStyle(Paint.Style.STROKE);
    }

    public Paint getPaintAxisLabels() {
        return mAxisLabelPaint;
    }

    public Transformer getTransformer() {
        return mTrans;
    }

    /**
     * Min and max pass straight to computeAxisValues and inverted is ignored in this stub, unlike
     * MPAndroidChart, which, when the view is zoomed in on y, first replaces them with the values
     * at the top and bottom content edges, ordered by inverted.
     */
    public void computeAxis(float min, float max, boolean inverted) {
        computeAxisValues(min, max);
    }

    /**
     * Picks label values. Forced labels split the range into equal steps; otherwise the step is
     * rounded to one significant digit (1, 2, 5 style) and labels sit on its multiples.
     */
    protected void computeAxisValues(float min, float max) {
        int labelCount = mAxis.getLabelCount();
        double range = Math.abs(max - min);
        if (labelCount == 0 || range <= 0 || Double.isInfinite(range)) {
            mAxis.mEntries = new float[]{};
            mAxis.mCenteredEntries = new float[]{};
            mAxis.mEntryCount = 0;
            return;
        }
        double interval = Utils.roundToNextSignificant(range / labelCount);
        if (interval < mAxis.getGranularity()) {
            interval = mAxis.getGranularity();
        }
        double magnitude = Utils.roundToNextSignificant(Math.pow(10, (int) Math.log10(interval)));
        if (magnitude != 0 && (int) (interval / magnitude) > 5) {
            interval = Math.floor(10 * magnitude);
        }
        boolean centering = mAxis.isCenterAxisLabelsEnabled();
        int n = centering ? 1 : 0;
        if (mAxis.isForceLabelsEnabled()) {
            interval = (float) range / (float) (labelCount - 1);
            mAxis.mEntryCount = labelCount;
            if (mAxis.mEntries.length < labelCount) {
                mAxis.mEntries = new float[labelCount];
            }
            float v = min;
            for (int i = 0; i < labelCount; i++) {
                mAxis.mEntries[i] = v;
                v += interval;
            }
            n = labelCount;
        } else {
            double first = interval == 0.0 ? 0.0 : Math.ceil(min / interval) * interval;
            if (centering) {
                first -= interval;
            }
            double last = interval == 0.0 ? 0.0 : Math.nextUp(Math.floor(max / interval) * interval);
            if (interval != 0.0) {
                for (double f = first; f <= last; f += interval) {
                    ++n;
                }
            }
            mAxis.mEntryCount = n;
            if (mAxis.mEntries.length < n) {
                mAxis.mEntries = new float[n];
            }
            double f = first;
            for (int i = 0; i < n; f += interval, ++i) {
                if (f == 0.0) f = 0.0; // no "-0.0"
                mAxis.mEntries[i] = (float) f;
            }
        }
        mAxis.mDecimals = interval < 1 ? (int) Math.ceil(-Math.log10(interval)) : 0;
        if (centering) {
            if (mAxis.mCenteredEntries.length < n) {
                mAxis.mCenteredEntries = new float[n];
            }
            float offset = (float) interval / 2f;
            for (int i = 0; i < n; i++) {
                mAxis.mCenteredEntries[i] = mAxis.mEntries[i] + offset;
            }
        }
    }

    public abstract void renderAxisLabels(Canvas c);

    public abstract void renderGridLines(Canvas c);

    public abstract void renderAxisLine(Canvas c);
}
