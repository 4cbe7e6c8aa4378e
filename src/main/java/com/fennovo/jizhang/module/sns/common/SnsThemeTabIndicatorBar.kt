/*
 * Supplies the sliding indicator for a tab bar from a scroll-bar library as a plain View with a
 * background drawable. Its height and width come from dimension resources when a context is given,
 * and are fixed for every tab. Gravity is always bottom.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.view.View
import com.shizhefei.view.indicator.slidebar.ScrollBar

class SnsThemeTabIndicatorBar(val context: Context?) : ScrollBar {

    private var gravity = ScrollBar.Gravity.BOTTOM
    private var indicatorView: View? = null

    private var barHeight = 0

    private var barWidth = 0

    init {
        indicatorView = View(context)
        indicatorView?.setBackgroundResource(2131233670)
        val res = context?.resources
        // With a null context, res is null, so the bar falls back to 9 by 66 pixels.
        barHeight = res?.getDimensionPixelSize(2131165924) ?: 9;
        barWidth = res?.getDimensionPixelSize(2131165925) ?: 66;
    }

    /**
     * The library positions and sizes this view; the same view is used for every tab.
     */
    override fun getSlideView(): View? {
        return indicatorView
    }

    /**
     * Every tab gets the same bar height, and getWidth returns the same width for every tab.
     */
    override fun getHeight(tabTitleView: Int): Int {
        return this.barHeight
    }

    override fun getWidth(tabTitleView: Int): Int {
        return this.barWidth
    }

    override fun getGravity(): ScrollBar.Gravity {
        return gravity
    }

    override fun onPageScrolled(position: Int, positionOffset: Float, positionOffsetPixels: Int) {

    }
}
