// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import android.graphics.Canvas;
import android.graphics.Path;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.interfaces.datasets.ILineScatterCandleRadarDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class LineScatterCandleRadarRenderer extends BarLineScatterCandleBubbleRenderer {
    private final Path mHighlightLinePath = new Path();

    public LineScatterCandleRadarRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Crosshair through the highlighted point (x, y in pixels). */
    protected void drawHighlightLines(Canvas c, float x, float y, ILineScatterCandleRadarDataSet set) {
        mHighlightPaint.setColor(set.getHighLightColor());
        mHighlightPaint.setStrokeWidth(set.getHighlightLineWidth());
        // This stub always draws both lines solid, while the library applies the set's highlight
        // dash effect and draws each line only when its vertical or horizontal indicator flag is
        // enabled.
        mHighlightPaint.setPathEffect(null);
        mHighlightLinePath.reset();
        mHighlightLinePath.moveTo(x, mViewPortHandler.contentTop());
        mHighlightLinePath.lineTo(x, mViewPortHandler.contentBottom());
        c.drawPath(mHighlightLinePath, mHighlightPaint);
        mHighlightLinePath.reset();
        mHighlightLinePath.moveTo(mViewPortHandler.contentLeft(), y);
        mHighlightLinePath.lineTo(mViewPortHandler.contentRight(), y);
        c.drawPath(mHighlightLinePath, mHighlightPaint);
    }
}
