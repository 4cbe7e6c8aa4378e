package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.R

class IndicatorView : indi.liyi.viewer.indicator.IndexIndicator() {
    private var indicatorLayout: LinearLayout? = null

    var context: Context? = null
        private set

    override fun createView(context: Context): View? {
        // Kept because onShow needs a context to create dots later.
        this.context = context
        // 指示器布局
        val indicatorInfo = FrameLayout.LayoutParams(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
        indicatorInfo.bottomMargin = DensityUtils.dp2px(15)
        indicatorInfo.gravity = Gravity.BOTTOM or Gravity.CENTER_HORIZONTAL
        indicatorLayout = LinearLayout(context)
        indicatorLayout!!.setLayoutParams(indicatorInfo)
        indicatorLayout!!.setOrientation(LinearLayout.HORIZONTAL)
        return indicatorLayout
    }

    /**
     * Only flips the selected flag on dots that already exist; total is ignored, so onShow must have
     * built the dots first. With no children nothing happens.
     */
    override fun onItemChanged(selected: Int, total: Int) {
        val pointNum = indicatorLayout?.childCount ?: 0
        for (i in 0 until pointNum) {
            val point = indicatorLayout?.getChildAt(i)
            point?.isSelected = selected == i
        }
    }

    /**
     * Rebuilds the row with one dot per page. Old dots are removed first so repeated calls don't
     * stack. Does nothing when createView has not stored a context yet.
     */
    override fun onShow(selected: Int, total: Int) {
        val c = context ?: return
        indicatorLayout?.removeAllViews()
        for (i in 0 until total) {
            val pointView = FrameLayout(c)
            pointView.setBackgroundResource(R.drawable.selector_dot_point)
            val layoutParam = LinearLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
            )
            layoutParam.leftMargin = DensityUtils.dp2px(5)
            layoutParam.rightMargin = DensityUtils.dp2px(5)
            indicatorLayout?.addView(pointView, layoutParam)
            if (selected == i) {
                pointView.isSelected = true
            }
        }
    }
}
