// Stand-in for ViewPagerIndicator 1.1 (com.shizhefei.view.indicator, not served): tabs that share the view's width equally.
package com.shizhefei.view.indicator;

import android.content.Context;
import android.util.AttributeSet;

public class FixedIndicatorView extends TabIndicatorView {
    public FixedIndicatorView(Context context, AttributeSet attrs) {
        super(context, attrs, true);
    }
}
