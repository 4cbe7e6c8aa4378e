// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): a scrolling row of tabs, each as wide as its view; the selected one is scrolled to the middle.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class RecyclerIndicatorView extends TabIndicatorView {
    public RecyclerIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, false);
    }
}
