// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.buffer.BarBuffer;
import com.github.mikephil.charting.data.BarData;
import com.github.mikephil.charting.data.BarEntry;
import com.github.mikephil.charting.formatter.IValueFormatter;
import com.github.mikephil.charting.highlight.Highlight;
import com.github.mikephil.charting.interfaces.dataprovider.BarDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IBarDataSet;
import com.github.mikephil.charting.utils.Transformer;
import com.github.mikephil.charting.utils.Utils;
import com.github.mikephil.charting.utils.ViewPortHandler;

public class BarChartRenderer extends BarLineScatterCandleBubbleRenderer {
    protected BarDataProvider mChart;
    protected RectF mBarRect = new RectF();
    protected BarBuffer[] mBarBuffers;
    protected Paint mShadowPaint;
    protected Paint mBarBorderPaint;
    private final RectF mShadowRect = new RectF();

    public BarChartRenderer(BarDataProvider chart, ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
        this.mChart = chart;
        mHighlightPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mHighlightPaint.setStyle(Paint.Style.FILL);
        mHighlightPaint.setColor(Color.rgb(0, 0, 0));
        mHighlightPaint.setAlpha(120);
        mShadowPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mShadowPaint.setStyle(Paint.Style.FILL);
        mBarBorderPaint = new Paint(Paint.ANTI_ALIAS_FLAG);
        mBarBorderPaint.setStyle(Paint.Style.STROKE);
    }

    @Override
    public void initBuffers() {
        BarData barData = mChart.getBarData();
        mBarBuffers = new BarBuffer[barData.getDataSetCount()];
        for (int i = 0; i < mBarBuffers.length; i++) {
            // Each buffer holds four floats per entry whatever the set's stacking, unlike
            // MPAndroidChart, which multiplies by the stack size for stacked sets so each segment
            // gets its own rectangle.
            mBarBuffers[i] = new BarBuffer(barData.getDataSetByIndex(i).getEntryCount() * 4);
        }
    }

    private boolean buffersFit(BarData barData) {
        if (mBarBuffers == null || mBarBuffers.length != barData.getDataSetCount()) return false;
        for (int i = 0; i < mBarBuffers.length; i++) {
            if (mBarBuffers[i].buffer.length < barData.getDataSetByIndex(i).getEntryCount() * 4) return false;
        }
        return true;
    }

    @Override
    public void drawData(Canvas c) {
        BarData barData = mChart.getBarData();
        if (!buffersFit(barData)) {
            initBuffers();
        }
        for (int i = 0; i < barData.getDataSetCount(); i++) {
            IBarDataSet set = barData.getDataSetByIndex(i);
            if (set.isVisible()) {
                drawDataSet(c, set, i);
            }
        }
    }

    protected void drawDataSet(Canvas c, IBarDataSet dataSet, int index) {
        Transformer trans = mChart.getTransformer(dataSet.getAxisDependency());
        mBarBorderPaint.setColor(dataSet.getBarBorderColor());
        mBarBorderPaint.setStrokeWidth(Utils.convertDpToPixel(dataSet.getBarBorderWidth()));
        boolean drawBorder = dataSet.getBarBorderWidth() > 0.f;
        float phaseX = mAnimator.getPhaseX();
        float phaseY = mAnimator.getPhaseY();
        float barWidth = mChart.getBarData().getBarWidth();

        if (mChart.isDrawBarShadowEnabled()) {
            mShadowPaint.setColor(dataSet.getBarShadowColor());
            int count = Math.min((int) Math.ceil(dataSet.getEntryCount() * phaseX), dataSet.getEntryCount());
            for (int i = 0; i < count; i++) {
                BarEntry e = dataSet.getEntryForIndex(i);
                mShadowRect.left = e.getX() - barWidth / 2f;
                mShadowRect.right = e.getX() + barWidth / 2f;
                trans.rectValueToPixel(mShadowRect);
                if (!mViewPortHandler.isInBoundsLeft(mShadowRect.right)) continue;
                if (!mViewPortHandler.isInBoundsRight(mShadowRect.left)) break;
                mShadowRect.top = mViewPortHandler.contentTop();
                mShadowRect.bottom = mViewPortHandler.contentBottom();
                c.drawRect(mShadowRect, mShadowPaint);
            }
        }

        BarBuffer buffer = mBarBuffers[index];
        buffer.setPhases(phaseX, phaseY);
        buffer.setDataSet(index);
        buffer.setInverted(mChart.isInverted(dataSet.getAxisDependency()));
        buffer.setBarWidth(barWidth);
        buffer.feed(dataSet);
        trans.pointValuesToPixel(buffer.buffer);

        boolean singleColor = dataSet.getColors().size() == 1;
        if (singleColor) {
            mRenderPaint.setColor(dataSet.getColor());
        }
        for (int j = 0; j < buffer.size(); j += 4) {
            if (!mViewPortHandler.isInBoundsLeft(buffer.buffer[j + 2])) continue;
            if (!mViewPortHandler.isInBoundsRight(buffer.buffer[j])) break;
            if (!singleColor) {
                mRenderPaint.setColor(dataSet.getColor(j / 4));
            }
            c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mRenderPaint);
            if (drawBorder) {
                c.drawRect(buffer.buffer[j], buffer.buffer[j + 1], buffer.buffer[j + 2], buffer.buffer[j + 3], mBarBorderPaint);
            }
        }
    }

    /** Labels sit just above positive bars and just below negative ones. */
    @Override
    public void drawValues(Canvas c) {
        BarData barData = mChart.getBarData();
        // No check against the chart's maximum visible count is made here, unlike MPAndroidChart,
        // which draws no value labels while the data holds at least that count times the x scale
        // entries.
        if (mBarBuffers == null) return;
        float valueOffsetPlus = Utils.convertDpToPixel(4.5f);
        for (int i = 0; i < barData.getDataSetCount() && i < mBarBuffers.length; i++) {
            IBarDataSet dataSet = barData.getDataSetByIndex(i);
            if (!dataSet.isVisible() || !dataSet.isDrawValuesEnabled() || dataSet.getEntryCount() == 0) continue;
            applyValueTextStyle(dataSet);
            boolean inverted = mChart.isInverted(dataSet.getAxisDependency());
            float valueTextHeight = Utils.calcTextHeight(mValuePaint, "8");
            // Labels always go outside the bar end in this stub, unlike MPAndroidChart, where
            // turning off drawing values above the bar flips these offsets so labels sit inside
            // it.
            float posOffset = -valueOffsetPlus;
            float negOffset = valueTextHeight + valueOffsetPlus;
            if (inverted) {
                posOffset = -posOffset - valueTextHeight;
                negOffset = -negOffset - valueTextHeight;
            }
            IValueFormatter formatter = dataSet.getValueFormatter() != null
                    ? dataSet.getValueFormatter() : mChart.getDefaultValueFormatter();
            BarBuffer buffer = mBarBuffers[i];
            for (int j = 0; j < buffer.size() && j / 4 < dataSet.getEntryCount(); j += 4) {
                float x = (buffer.buffer[j] + buffer.buffer[j + 2]) / 2f;
                if (!mViewPortHandler.isInBoundsRight(x)) break;
                // Only x is bounds-checked here, unlike MPAndroidChart, which also skips a bar
                // whose top lies outside the content height.
                if (!mViewPortHandler.isInBoundsLeft(x)) continue;
                BarEntry e = dataSet.getEntryForIndex(j / 4);
                float val = e.getY();
                float y = val >= 0 ? buffer.buffer[j + 1] + posOffset : buffer.buffer[j + 3] + negOffset;
                drawValue(c, formatter, val, e, i, x, y, dataSet.getValueTextColor(j / 4));
            }
        }
    }

    @Override
    public void drawExtras(Canvas c) {
    }

    @Override
    public void drawHighlighted(Canvas c, Highlight[] indices) {
        BarData barData = mChart.getBarData();
        for (Highlight high : indices) {
            IBarDataSet set = barData.getDataSetByIndex(high.getDataSetIndex());
            if (set == null || !set.isHighlightEnabled()) continue;
            // The whole bar is highlighted even for stacked entries and off-screen x values are
            // not skipped, unlike MPAndroidChart, which highlights only the chosen segment when
            // the highlight has a stack index and skips entries outside the visible x range.
            int index = set.getEntryIndex(high.getX());
            BarEntry e = index < 0 ? null : set.getEntryForIndex(index);
            if (e == null) continue;
            Transformer trans = mChart.getTransformer(set.getAxisDependency());
            mHighlightPaint.setColor(set.getHighLightColor());
            mHighlightPaint.setAlpha(set.getHighLightAlpha());
            float barWidthHalf = barData.getBarWidth() / 2f;
            float y = e.getY() * mAnimator.getPhaseY();
            mBarRect.set(e.getX() - barWidthHalf, Math.max(y, 0f), e.getX() + barWidthHalf, Math.min(y, 0f));
            trans.rectValueToPixel(mBarRect);
            high.setDraw(mBarRect.centerX(), mBarRect.top);
            c.drawRect(mBarRect, mHighlightPaint);
        }
    }
}
