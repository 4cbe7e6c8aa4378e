/*
 * A smooth scroller that aligns the target item's top with the list's top when scrolling
 * vertically.
 */
package com.fennovo.jizhang.module.me.mine2

import android.content.Context
import androidx.recyclerview.widget.LinearSmoothScroller

/**
 * 会使item顶部置顶的LinearSmoothScroller
 */
class TopLinearSmoothScroller(context: Context) :
    LinearSmoothScroller(context) {
    override fun getVerticalSnapPreference(): Int {
        return SNAP_TO_START
    }
}
