/*
 * Passes window insets to every child, not just the first child that would consume them. Each
 * newly added child asks for insets again. On dispatch, if the incoming insets are unconsumed, the
 * original insets go to each child in turn and the last child's result is returned.
 */
package com.fennovo.course.widgets

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.view.WindowInsets
import android.widget.FrameLayout

import androidx.core.view.ViewCompat

class FitSystemWindowFrameLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyle: Int = 0)
    : FrameLayout(context, attrs, defStyle) {

    override fun addView(child: View, params: ViewGroup.LayoutParams?) {
        super.addView(child, params)
        // A child added after the first insets pass would otherwise never receive them.
        ViewCompat.requestApplyInsets(child)
    }

    override fun dispatchApplyWindowInsets(insets: WindowInsets): WindowInsets {
        var result = super.dispatchApplyWindowInsets(insets)
        // This tests the incoming insets, not the result of the frame's own pass.
        if (!insets.isConsumed) {
            val count = childCount
            for (i in 0 until count) {
                result = getChildAt(i).dispatchApplyWindowInsets(insets)
            }
        }
        return result
    }
}
