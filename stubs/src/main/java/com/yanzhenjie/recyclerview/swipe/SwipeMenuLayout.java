// Stand-in for SwipeRecyclerView (com.yanzhenjie:recyclerview-swipe 1.1.4, not served): the list
// row that can slide aside to show a menu. Only the open state and closing it are used here.
package com.yanzhenjie.recyclerview.swipe;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.FrameLayout;

public class SwipeMenuLayout extends FrameLayout {

    public SwipeMenuLayout(Context context) {
        super(context);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public SwipeMenuLayout(Context context, AttributeSet attrs, int defStyleAttr) {
        super(context, attrs, defStyleAttr);
    }

    /** Whether the row is slid aside with its menu showing. */
    public boolean isMenuOpen() {
        return getScrollX() != 0;
    }

    /** Slides the row back over its menu. */
    public void smoothCloseMenu() {
        scrollTo(0, 0);
    }
}
