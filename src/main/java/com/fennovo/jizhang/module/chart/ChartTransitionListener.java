package com.fennovo.jizhang.module.chart;

import android.animation.ArgbEvaluator;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.shizhefei.view.indicator.Indicator;

/**
 * Tab text of the chart / topic indicators: blends the text colour (and, if a size range is set,
 * the text size in sp) from the normal to the selected value as a tab becomes selected.
 */
public class ChartTransitionListener implements Indicator.OnTransitionListener {

    private final ArgbEvaluator evaluator = new ArgbEvaluator();
    private int normalColor;
    private int selectedColor;
    private float normalSize;
    private float selectedSize;
    private boolean hasColors;
    private boolean hasSizes;

    public ChartTransitionListener setColors(int normalColor, int selectedColor) {
        this.normalColor = normalColor;
        this.selectedColor = selectedColor;
        this.hasColors = true;
        return this;
    }

    public ChartTransitionListener c(int normalColor, int selectedColor) {
        return setColors(normalColor, selectedColor);
    }

    /** Selected colour first, then the normal one. */
    public ChartTransitionListener setColorRange(int selectedColor, int normalColor) {
        return setColors(normalColor, selectedColor);
    }

    /** Selected size first, then the normal one (sp). */
    public ChartTransitionListener setSizeRange(float selectedSize, float normalSize) {
        this.selectedSize = selectedSize;
        this.normalSize = normalSize;
        this.hasSizes = true;
        return this;
    }

    @Override
    public void onTransition(View view, int position, float selectPercent) {
        TextView textView = findTextView(view);
        if (textView == null) return;
        if (hasColors) {
            textView.setTextColor((Integer) evaluator.evaluate(selectPercent, normalColor, selectedColor));
        }
        if (hasSizes) {
            textView.setTextSize(TypedValue.COMPLEX_UNIT_SP, normalSize + (selectedSize - normalSize) * selectPercent);
        }
    }

    private static TextView findTextView(View view) {
        if (view instanceof TextView) return (TextView) view;
        if (view instanceof ViewGroup) {
            ViewGroup group = (ViewGroup) view;
            for (int i = 0; i < group.getChildCount(); i++) {
                TextView found = findTextView(group.getChildAt(i));
                if (found != null) return found;
            }
        }
        return null;
    }
}
