/*
 * Resizes the first row's header in onTouchEvent while the list sits at its top, adding half the
 * finger's downward travel. Move and up/cancel events share state: dragging and startY mark an
 * active pull, currentHeight mirrors the height last set, and animating passes touches straight
 * through until a runnable posted on release runs. Unconsumed events fall through to normal
 * scrolling.
 */
package com.fennovo.starclass.module.detail

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.ViewConfiguration
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.starclass.module.detail.subview.DetailListItemTop
import kotlin.math.abs

/**
 * Stretches the top header while the list is pulled down at its top,
 * and snaps it back on release.
 */
class DetailTopRecyclerView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : RecyclerView(context, attrs, defStyleAttr) {

    /**
     * Resting header height in pixels; a pull never sets the header below it.
     */
    private var collapsedHeight = DensityUtils.dpToPx(205)
    private var currentHeight = DensityUtils.dpToPx(205)
    private var touchSlop = 0
    private var startY = 0
    private var dragging = false
    private var animating = false

    init {
        val config = ViewConfiguration.get(context)
        // Twice the system slop, so small jitters at the top do not start a stretch.
        touchSlop = config.scaledTouchSlop * 2
    }

    override fun onTouchEvent(e: MotionEvent): Boolean {
        when (e.action) {
            // 2 is MotionEvent.ACTION_MOVE.
            2 -> {
                if (animating) return super.onTouchEvent(e)
                if (currentHeight < collapsedHeight) return super.onTouchEvent(e)
                val y = (e.y + 0.5f).toInt()
                // Any room to scroll upward ends the pull; the first move at the top records its
                // start row.
                if (canScrollVertically(-1)) {
                    dragging = false
                } else if (!dragging) {
                    dragging = true
                    startY = y
                }
                if (dragging) {
                    var delta = y - startY
                    if (startY == 0) {
                        delta = startY
                    }
                    // Moves inside the slop are swallowed without scrolling the list.
                    if (abs(delta) < touchSlop) return false
                    // An upward push with the header at rest scrolls the list normally.
                    if (delta < 0 && currentHeight == collapsedHeight) return super.onTouchEvent(e)
                    val viewHolder = findViewHolderForLayoutPosition(0)
                    if (viewHolder is DetailListItemTop) {
                        // Upward travel clamps to zero and downward travel is halved: a 200 px
                        // pull gives rest plus 100 px.
                        currentHeight = collapsedHeight + maxOf(delta, 0) / 2
                        viewHolder.getBinding().detailClassTopLayout.apply {
                            val params = layoutParams
                            params.height = currentHeight
                            layoutParams = params
                        }
                    }
                    return true
                }
            }
            // 1 is MotionEvent.ACTION_UP. On it or a cancel, the header snaps back to its resting height.
            1, MotionEvent.ACTION_CANCEL -> {
                if (animating) return super.onTouchEvent(e)
                startY = 0
                dragging = false
                if (currentHeight == collapsedHeight) return super.onTouchEvent(e)
                val viewHolder = findViewHolderForLayoutPosition(0)
                if (viewHolder is DetailListItemTop) {
                    viewHolder.getBinding().detailClassTopLayout.apply {
                        val params = layoutParams
                        params.height = collapsedHeight
                        // The header returns to rest in one step; animating stays set until the
                        // posted runnable runs, which then syncs currentHeight.
                        animating = true
                        layoutParams = params
                        post(object : Runnable {
                            override fun run() {
                                animating = false
                                currentHeight = collapsedHeight
                            }
                        })
                    }
                }
            }
        }
        return super.onTouchEvent(e)
    }
}
