/*
 * Line data set that adds what GradientLineRenderer reads: inner colours for each circle colour,
 * an optional dash effect, an entry filter, and a shader factory. The filter chooses which points
 * get a vertical gradient line, and the factory builds that line's gradient. The default gradient
 * fades from black at the point to transparent at the content bottom.
 */
package com.fennovo.jizhang.common.widget.chart;

import android.graphics.Color;
import android.graphics.DashPathEffect;
import android.graphics.LinearGradient;
import android.graphics.Shader;

import com.github.mikephil.charting.data.Entry;
import com.github.mikephil.charting.data.LineDataSet;

import java.util.List;

public class GradientLineDataSet extends LineDataSet {
    /**
     * filter reference
     */
    private EntryFilter filter;
    private List<Integer> innerColors = null;
    private DashPathEffect dashEffect = null;

    public interface ShaderFactory {
        Shader createShader(float x0, float y0, float x1, float y1);
    }

    /**
     * Gradient with two evenly spaced stops, black at (x0,y0) and transparent at (x1,y1); MIRROR
     * reflects it past either end.
     */
    class MirrorShaderFactory implements ShaderFactory {
        @Override
        public Shader createShader(float x0, float y0, float x1, float y1) {
            return new LinearGradient(x0, y0, x1, y1,
                    new int[] { Color.BLACK, Color.TRANSPARENT },
                    null, Shader.TileMode.MIRROR);
        }
    }

    /**
     * interface for filtering values
     */
    public interface EntryFilter {
        /**
         * returns true if the entry passes the filter
         * 
         * @param e the entry to check
         */
        boolean accept(Entry e);
    }

    private ShaderFactory shaderFactory = new MirrorShaderFactory();

    /**
     * With no filter set, no entry passes, so no gradient lines are drawn for this set.
     */
    public boolean passesFilter(Entry e) {
        if (this.filter != null)
            return this.filter.accept(e);
        return false;
    }

    public GradientLineDataSet(List<Entry> yVals, String label) {
        super(yVals, label);
    }

    /**
     * innerColors starts null, so setInnerColors must be called first, with at least one colour
     * per circle colour, before GradientLineRenderer builds circle bitmaps for this set.
     */
    public int getInnerColor(int index) {
        Integer value = innerColors.get(index);
        return value.intValue();
    }

    public DashPathEffect getDashPathEffect() {
        return dashEffect;
    }

    public Shader createShader(float x0, float y0, float x1, float y1) {
        return shaderFactory.createShader(x0, y0, x1, y1);
    }

    public void setFilter(EntryFilter value) {
        this.filter = value;
    }

    public void setInnerColors(List<Integer> colors) {
        innerColors = colors;
    }
}
