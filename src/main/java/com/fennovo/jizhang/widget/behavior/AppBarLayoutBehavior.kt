/*
 * Runs the stock app-bar handling of each nested pre-scroll first, then hands the step to an
 * optional listener that is set from outside through a public field; with no listener set, the
 * behaviour is exactly the stock one.
 */
package com.fennovo.jizhang.widget.behavior

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.coordinatorlayout.widget.CoordinatorLayout
import com.google.android.material.appbar.AppBarLayout

/**
 * App bar behaviour that passes each nested pre-scroll of its app bar on to scrollCallback.
 */
class AppBarLayoutBehavior @JvmOverloads constructor(context: Context? = null, attrs: AttributeSet? = null) :
    AppBarLayout.Behavior(context, attrs) {

    var scrollCallback: ScrollListener? = null

    override fun onNestedPreScroll(
        coordinatorLayout: CoordinatorLayout, child: AppBarLayout, target: View,
        dx: Int, dy: Int, consumed: IntArray, type: Int
    ) {
        super.onNestedPreScroll(coordinatorLayout, child, target, dx, dy, consumed, type)
        // Reports dx and dy as the scrolling child asked for them, not reduced by what the app bar
        // took into consumed.
        scrollCallback?.onScrolled(dx, dy)
    }

    interface ScrollListener {
        fun onScrolled(dx: Int, dy: Int)
    }
}
