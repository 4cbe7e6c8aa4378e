// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): a row of tabs that follows a ViewPager.
package com.shizhefei.view.indicator;

import android.view.View;

import com.shizhefei.view.indicator.slidebar.ScrollBar;

public interface Indicator {
    void setAdapter(IndicatorViewPager.IndicatorPagerAdapter adapter);

    void setOnTransitionListener(OnTransitionListener listener);

    void setScrollBar(ScrollBar scrollBar);

    void setOnItemSelectListener(OnItemSelectedListener listener);

    void setOnIndicatorItemClickListener(OnIndicatorItemClickListener listener);

    void setCurrentItem(int item, boolean anim);

    void onPageScrolled(int position, float positionOffset, int positionOffsetPixels);

    /** Told, for every tab, how selected it is: 1 for the current tab, sliding between 0 and 1 while paging. */
    interface OnTransitionListener {
        void onTransition(View view, int position, float selectPercent);
    }

    interface OnItemSelectedListener {
        void onItemSelected(View selectItemView, int select, int preSelect);
    }

    /** Returning true consumes the click, so the tab is not selected. */
    interface OnIndicatorItemClickListener {
        boolean onItemClick(View clickItemView, int position);
    }
}
