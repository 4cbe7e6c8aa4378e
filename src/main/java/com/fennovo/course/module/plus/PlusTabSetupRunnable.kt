package com.fennovo.course.module.plus

import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.tabs.TabLayout

/**
 * Runs once the tabs exist: narrows every tab to its title, with a fixed gap between tabs, so the
 * selected-tab line is as wide as the title.
 */
class PlusTabSetupRunnable(private val tabLayout: TabLayout) : Runnable {

    override fun run() {
        val strip = tabLayout.getChildAt(0) as? LinearLayout ?: return
        val gap = (10 * tabLayout.resources.displayMetrics.density).toInt()
        for (i in 0 until strip.childCount) {
            val tabView = strip.getChildAt(i)
            val title = findTitle(tabView) ?: continue
            tabView.setPadding(0, 0, 0, 0)
            val titleWidth = title.paint.measureText(title.text.toString()).toInt()
            val params = tabView.layoutParams as LinearLayout.LayoutParams
            params.width = titleWidth
            params.weight = 0f
            params.leftMargin = gap
            params.rightMargin = gap
            tabView.layoutParams = params
            tabView.invalidate()
        }
    }

    private fun findTitle(view: View): TextView? {
        if (view is TextView) return view
        if (view is android.view.ViewGroup) {
            for (i in 0 until view.childCount) {
                findTitle(view.getChildAt(i))?.let { return it }
            }
        }
        return null
    }
}
