package com.fennovo.jizhang.module.vip.guide;

import android.content.Context;
import android.view.View;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.utils.DensityUtils;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Indicator bar for guide tabs. One view is built in the constructor and getSlideView() always returns that
 * same instance.
 */
public class GuideScrollBar implements ScrollBar {
    protected View view;
    protected int height;
    protected Gravity gravity;

    public GuideScrollBar(Context context, int height) {
        view = new View(context);
        view.setBackgroundResource(R.drawable.bg_top_guide_tab);
        this.height = height;
        gravity = Gravity.BOTTOM;
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {

    }

    @Override
    public View getSlideView() {
        return view;
    }

    // A value of 0 means the bar takes the tab's height
    @Override
    public int getHeight(int tabHeight) {
        return height == 0 ? tabHeight : height;
    }

    /**
     * The width is always 20dp, whatever tabWidth is passed.
     */
    @Override
    public int getWidth(int tabWidth) {
        return DensityUtils.dpToPx(20);
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
