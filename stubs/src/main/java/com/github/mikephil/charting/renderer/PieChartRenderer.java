// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.text.Layout;
import android.text.StaticLayout;
import android.text.TextPaint;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.charts.PieChart;
import com.github.mikephil.charting.data.PieEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.datasets.IPieDataSet;
import com.github.mikephil.charting.utils.MPPointF;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

/** Slices as wedges from the chart's circle box, then the hole and the center text. */
public class PieChartRenderer extends DataRenderer {
    protected PieChart mChart;
    protected Paint mHolePaint;
    protected Paint mTransparentCirclePaint;
    protected TextPaint mCenterTextPaint;
    private final Path mSlicePath = new Path();
    private final Path mHolePath = new Path();
    private final RectF mShiftedBox = new RectF();

    public PieChartRenderer(PieChart chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        mChart = chart;
        mHolePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHolePaint.setColor(Color.WHITE);
        mHolePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mTransparentCirclePaint.setColor(Color.WHITE);
        mTransparentCirclePaint.setStyle(Paint.Style.FILL);
        mTransparentCirclePaint.setAlpha(105);
        mCenterTextPaint = new TextPaint(Paint.ANTI_ALIAS_FLAG);
        mCenterTextPaint.setColor(Color.BLACK);
        mCenterTextPaint.setTextSize(Utils.convertDpToPixel(12f));
        mValuePaint.setTextSize(Utils.convertDpToPixel(13f));
        mValuePaint.setColor(Color.WHITE);
    }

    @Override
    public void initBuffers() {
    }

    @Override
    public void drawData(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        if (set == null || !set.isVisible() || set.getEntryCount() == 0) return;
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        boolean cutHole = mChart.isDrawHoleEnabled() && !mChart.isDrawSlicesUnderHoleEnabled();
        float angle = mChart.getRotationAngle();
        float phaseX = mAnimator.getPhaseX();
        mRenderPaint.setStyle(Paint.Style.FILL);
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            float sweep = drawAngles[j] * phaseX;
            if (Math.abs(set.getEntryForIndex(j).getY()) <= 1e-6f || sweep <= 0f) {
                angle += sweep;
                continue;
            }
            float shift = mChart.needsHighlight(j) ? set.getSelectionShift() : 0f;
            double mid = Math.toRadians(angle + sweep / 2f);
            float dx = (float) Math.cos(mid) * shift;
            float dy = (float) Math.sin(mid) * shift;
            mShiftedBox.set(center.x - radius + dx, center.y - radius + dy, center.x + radius + dx, center.y + radius + dy);
            mSlicePath.reset();
            if (sweep >= 360f) {
                mSlicePath.addCircle(center.x + dx, center.y + dy, radius, Path.Direction.CW);
            } else {
                mSlicePath.moveTo(center.x + dx, center.y + dy);
                mSlicePath.arcTo(mShiftedBox, angle + set.getSliceSpace() / 2f, Math.max(0f, sweep - set.getSliceSpace()));
                mSlicePath.close();
            }
            if (cutHole) {
                mHolePath.reset();
                mHolePath.addCircle(center.x + dx, center.y + dy, holeRadius, Path.Direction.CW);
                mSlicePath.op(mHolePath, Path.Op.DIFFERENCE);
            }
            mRenderPaint.setColor(set.getColor(j));
            c.drawPath(mSlicePath, mRenderPaint);
            angle += sweep;
        }
    }

    @Override
    public void drawValues(Canvas c) {
        IPieDataSet set = mChart.getData().getDataSet();
        if (set == null || !set.isDrawValuesEnabled() || set.getEntryCount() == 0) return;
        applyValueTextStyle(set);
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float inner = mChart.isDrawHoleEnabled() ? radius * mChart.getHoleRadius() / 100f : 0f;
        float labelRadius = (radius + inner) / 2f;
        float angle = mChart.getRotationAngle();
        float lineHeight = Utils.calcTextHeight(mValuePaint, "Q");
        IValueFormatter formatter = set.getValueFormatter() != null ? set.getValueFormatter() : mChart.getDefaultValueFormatter();
        // This stub draws only each value, at the middle of its slice's ring, while the library
        // also draws entry labels and can place values outside the slice with connecting lines.
        for (int j = 0; j < set.getEntryCount() && j < drawAngles.length; j++) {
            PieEntry e = set.getEntryForIndex(j);
            float sweep = drawAngles[j] * mAnimator.getPhaseX();
            double mid = Math.toRadians(angle + sweep / 2f);
            angle += sweep;
            if (e.getY() == 0f) continue;
            float x = center.x + (float) Math.cos(mid) * labelRadius;
            float y = center.y + (float) Math.sin(mid) * labelRadius;
            drawValue(c, formatter, e.getY(), e, 0, x, y + lineHeight / 2f, set.getValueTextColor(j));
        }
    }

    @Override
    public void drawExtras(Canvas c) {
        drawHole(c);
        drawCenterText(c);
    }

    protected void drawHole(Canvas c) {
        if (!mChart.isDrawHoleEnabled()) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.getRadius();
        float holeRadius = radius * mChart.getHoleRadius() / 100f;
        float transparentRadius = radius * mChart.getTransparentCircleRadius() / 100f;
        if (transparentRadius > holeRadius) {
            mHolePath.reset();
            mHolePath.addCircle(center.x, center.y, transparentRadius, Path.Direction.CW);
            mHolePath.addCircle(center.x, center.y, holeRadius, Path.Direction.CCW);
            c.drawPath(mHolePath, mTransparentCirclePaint);
        }
        if (Color.alpha(mHolePaint.getColor()) > 0) {
            c.drawCircle(center.x, center.y, holeRadius, mHolePaint);
        }
    }

    protected void drawCenterText(Canvas c) {
        CharSequence text = mChart.getCenterText();
        if (text == null || text.length() == 0) return;
        MPPointF center = mChart.getCenterCircleBox();
        float radius = mChart.isDrawHoleEnabled() ? mChart.getRadius() * mChart.getHoleRadius() / 100f : mChart.getRadius();
        int width = Math.max(1, (int) (radius * 2f * 0.8f));
        StaticLayout layout = StaticLayout.Builder.obtain(text, 0, text.length(), mCenterTextPaint, width)
                .setAlignment(Layout.Alignment.ALIGN_CENTER).build();
        c.save();
        c.translate(center.x - width / 2f, center.y - layout.getHeight() / 2f);
        layout.draw(c);
        c.restore();
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        IPieDataSet set = mChart.getData().getDataSet();
        if (set == null) return;
        float[] absolute = mChart.getAbsoluteAngles();
        float[] drawAngles = mChart.getDrawAngles();
        MPPointF center = mChart.getCenterCircleBox();
        // This stub draws nothing here and only stores a draw point on the outer edge at each
        // slice's middle angle, while the library draws the highlighted slices in this method.
        for (Highlight h : indices) {
            int index = (int) h.getX();
            if (index < 0 || index >= drawAngles.length) continue;
            double mid = Math.toRadians(mChart.getRotationAngle() + absolute[index] - drawAngles[index] / 2f);
            float r = mChart.getRadius();
            h.setDraw(center.x + (float) Math.cos(mid) * r, center.y + (float) Math.sin(mid) * r);
        }
    }
}
