/*
 * Supplies the indicator library with one plain View as the slide bar, painted once in the given
 * colour. getHeight returns the fixed height given to the constructor and getWidth returns the
 * full width of the tab. The indicator argument is not kept, and onPageScrolled does nothing.
 */
package com.fennovo.jizhang.module.chart;

import android.content.Context;
import android.view.View;

import com.shizhefei.view.indicator.Indicator;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Line of one colour and height under the selected tab of the chart indicators, as wide as the tab.
 */
public class ChartScrollBar implements ScrollBar {

    private final View barView;
    private final int height;

    public ChartScrollBar(Context context, Indicator indicator, int color, int height) {
        this.barView = new View(context);
        this.barView.setBackgroundColor(color);
        this.height = height;
    }

    @Override
    public View getSlideView() {
        return barView;
    }

    @Override
    public int getHeight(int tabHeight) {
        // The tab's height is ignored; the bar always keeps the constructor's height.
        return height;
    }

    @Override
    public int getWidth(int tabWidth) {
        return tabWidth;
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
    }

    @Override
    public Gravity getGravity() {
        return Gravity.BOTTOM;
    }
}
