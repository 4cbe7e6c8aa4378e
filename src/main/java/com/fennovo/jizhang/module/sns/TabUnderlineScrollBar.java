/*
 * Supplies the indicator's ScrollBar with one View painted from a background resource, placed at
 * BOTTOM gravity and given a width of 13dp. The same View instance is handed out on every request,
 * and scroll callbacks are accepted but produce no change here.
 */
package com.fennovo.jizhang.module.sns;

import android.content.Context;
import android.view.View;

import com.fennovo.jizhang.utils.DensityUtils;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

public class TabUnderlineScrollBar implements ScrollBar {

    protected View underlineLine;
    protected int itemWidth;
    protected Gravity gravity = Gravity.BOTTOM;

    public TabUnderlineScrollBar(Context context,
                                 com.shizhefei.view.indicator.Indicator indicatorViewPager,
                                 int itemWidth,
                                 int height
    ) {
        // One View is created per bar, and getSlideView() returns that same instance every time.
        this.underlineLine = new View(context);
        underlineLine.setBackgroundResource(2131233407);
        this.itemWidth = height;
        this.gravity = Gravity.BOTTOM;
    }

    @Override
    public View getSlideView() {
        return underlineLine;
    }

    @Override
    public int getHeight(int position) {
        if (itemWidth == 0) {
            return position;
        } else {
            return itemWidth;
        }
    }

    @Override
    public int getWidth(int position) {
        // Gives every tab the same width: 13dp converted to pixels on each call, whatever the
        // position.
        return DensityUtils.dpToPx(13);
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
