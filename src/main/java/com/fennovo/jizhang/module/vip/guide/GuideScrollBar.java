package com.fennovo.jizhang.module.vip.guide;

import android.content.Context;
import android.view.View;

import com.fennovo.jizhang.R;
import com.fennovo.jizhang.utils.DensityUtils;
import com.shizhefei.view.indicator.slidebar.ScrollBar;

/**
 * Indicator bar for guide tabs. One view is built in the constructor and a() always returns that
 * same instance.
 */
public class GuideScrollBar implements ScrollBar {
    protected View view;
    protected int width;
    protected Gravity gravity;

    public GuideScrollBar(Context context, int width) {
        view = new View(context);
        view.setBackgroundResource(R.drawable.bg_top_guide_tab);
        this.width = width;
        gravity = Gravity.BOTTOM;
    }

    @Override
    public void onPageScrolled(int position, float offset, int positionOffsetPixels) {

    }

    @Override
    public View a() {
        return view;
    }

    // A width of 0 means the bar takes the tab's width
    @Override
    public int b(int tabWidth) {
        return width == 0 ? tabWidth : width;
    }

    /**
     * The height is always 20dp, whatever tabHeight is passed.
     */
    @Override
    public int c(int tabHeight) {
        return DensityUtils.dpToPx(20);
    }

    @Override
    public Gravity getGravity() {
        return gravity;
    }
}
