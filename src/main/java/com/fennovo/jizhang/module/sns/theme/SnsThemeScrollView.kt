/*
 * Adds debug logging to NestedScrollView's nested scroll and fling callbacks, and otherwise keeps
 * its behavior by calling super in each override. Its one change comes during pre-scroll: when the
 * nested scrolling target is a SmartRefreshLayout, it asks that layout to disallow touch
 * interception. In onNestedPreScroll the super call runs first, so the consumed array already
 * holds this view's share when it is logged.
 */
package com.fennovo.jizhang.module.sns.theme

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.core.widget.NestedScrollView
import com.scwang.smartrefresh.layout.SmartRefreshLayout

class SnsThemeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : NestedScrollView(context, attrs, defStyleAttr) {

    override fun onNestedFling(
        target: View,
        velocityX: Float,
        velocityY: Float,
        consumed: Boolean
    ): Boolean {
        timber.log.Timber.tag("SnsThemeScrollView").d("onNestedFling")
        return super.onNestedFling(target, velocityX, velocityY, consumed)
    }

    override fun onNestedPreFling(target: View, velocityX: Float, velocityY: Float): Boolean {
        timber.log.Timber.tag("SnsThemeScrollView").d("onNestedPreFling")
        return super.onNestedPreFling(target, velocityX, velocityY)
    }

    override fun onNestedPreScroll(target: View, dx: Int, dy: Int, consumed: IntArray) {
        super.onNestedPreScroll(target, dx, dy, consumed)
        // requestDisallowInterceptTouchEvent is passed on up the parent chain, which includes this
        // view, so ancestors stop intercepting the rest of the gesture.
        if (target is SmartRefreshLayout) {
            target.requestDisallowInterceptTouchEvent(true)
        }
        timber.log.Timber.tag("SnsThemeScrollView").d("onNestedPreScroll dx=$dx dy=$dy consumed$consumed")
    }

    override fun onNestedScroll(
        target: View,
        dxConsumed: Int,
        dyConsumed: Int,
        dxUnconsumed: Int,
        dyUnconsumed: Int
    ) {
        super.onNestedScroll(target, dxConsumed, dyConsumed, dxUnconsumed, dyUnconsumed)
        timber.log.Timber.tag("SnsThemeScrollView")
            .d("onNestedScroll dxConsumed=$dxConsumed dyConsumed=$dyConsumed dxUnconsumed=$dxUnconsumed dyUnconsumed=$dyUnconsumed")
    }

    /**
     * Its return value decides whether this view joins the nested scroll, and that in turn decides
     * whether the scroll and fling callbacks below are called at all.
     */
    override fun onStartNestedScroll(child: View, target: View, nestedScrollAxes: Int): Boolean {
        timber.log.Timber.tag("SnsThemeScrollView").d("onStartNestedScroll nestedScrollAxes=$nestedScrollAxes")
        timber.log.Timber.tag("SnsThemeScrollView").d("onStartNestedScroll target=$target")
        return super.onStartNestedScroll(child, target, nestedScrollAxes)
    }

    override fun onStopNestedScroll(target: View) {
        super.onStopNestedScroll(target)
        timber.log.Timber.tag("SnsThemeScrollView").d("onStopNestedScroll")
    }
}
