/*
 * Bottom bar of the post detail screen. It slides out of view and back with a 150 ms decelerating
 * animation and keeps a flag saying whether it is meant to be shown.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.Context
import android.util.AttributeSet
import android.view.animation.DecelerateInterpolator
import android.widget.FrameLayout

class SnsPostDetailBottomLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {
    private var isShow = true

    fun hide() {
        isShow = false
        // The bar moves down by its own measured height. Before it has been measured that height
        // is 0, so it does not move.
        animate()
            .translationY(measuredHeight.toFloat())
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator(2f)).start()
    }

    fun show() {
        isShow = true
        animate()
            .translationY(0f)
            .setDuration(150)
            .setInterpolator(DecelerateInterpolator(2f)).start()
    }

    fun setShow(isShow: Boolean) {
        // Only the flag changes here; the bar's position stays where it is.
        this.isShow = isShow
    }

    fun isShow(): Boolean {
        return isShow
    }
}
