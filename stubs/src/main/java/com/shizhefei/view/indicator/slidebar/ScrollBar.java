// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): the bar an indicator view draws under its selected tab.
package com.shizhefei.view.indicator.slidebar;

import android.view.View;

public interface ScrollBar {
    enum Gravity { BOTTOM }

    /** The view drawn as the bar (its background shows). */
    View getSlideView();

    int getHeight(int tabHeight);

    int getWidth(int tabWidth);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    Gravity getGravity();
}
