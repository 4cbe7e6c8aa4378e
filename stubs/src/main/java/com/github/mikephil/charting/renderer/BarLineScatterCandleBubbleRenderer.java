// Stand-in for MPAndroidChart 3.0 (not served): written from the callers in this project.
package com.github.mikephil.charting.renderer;

import com.github.mikephil.charting.animation.ChartAnimator;
import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.interfaces.dataprovider.BarLineScatterCandleBubbleDataProvider;
import com.github.mikephil.charting.interfaces.datasets.IDataSet;
import com.github.mikephil.charting.utils.ViewPortHandler;

public abstract class BarLineScatterCandleBubbleRenderer extends DataRenderer {
    protected XBounds mXBounds = new XBounds();

    public BarLineScatterCandleBubbleRenderer(ChartAnimator animator, ViewPortHandler viewPortHandler) {
        super(animator, viewPortHandler);
    }

    /** Indices of the entries in the visible x range: min .. min + range, both included. */
    protected class XBounds {
        public int min;
        public int max;
        public int range;

        public void set(BarLineScatterCandleBubbleDataProvider chart, IDataSet<? extends Entry> dataSet) {
            float phaseX = Math.max(0.f, Math.min(1.f, mAnimator.getPhaseX()));
            float low = chart.getLowestVisibleX();
            float high = chart.getHighestVisibleX();
            int count = dataSet.getEntryCount();
            min = 0;
            while (min < count - 1 && dataSet.getEntryForIndex(min).getX() < low) {
                min++;
            }
            max = count - 1;
            while (max > min && dataSet.getEntryForIndex(max).getX() > high) {
                max--;
            }
            // Keep one entry beyond each edge so lines run to the content border.
            if (min > 0) min--;
            if (max < count - 1) max++;
            range = (int) ((max - min) * phaseX);
        }
    }
}
