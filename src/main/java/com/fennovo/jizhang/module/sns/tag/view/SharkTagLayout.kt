/*
 * Hosts draggable tag views and places them by percentage within its own bounds. addTagView gives
 * each new tag the accumulated offset and the visibleHeight, and offsetTags moves all existing
 * tags while adding to that running offset. A touch down on the layout itself hides each tag's
 * delete view, and setHandledTouch decides what onTouchEvent reports back.
 */
package com.fennovo.jizhang.module.sns.tag.view

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.widget.FrameLayout

class SharkTagLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) :
    FrameLayout(context, attrs, defStyleAttr) {

    var visibleHeight: Int = 0
    private var offsetX: Float = 0f
    private var offsetY: Float = 0f

    private var handledTouch = false

    fun setHandledTouch(isHandled: Boolean) {
        handledTouch = isHandled
    }

    /**
     * Casts every child, so any child that is not a SharkTagDragView throws ClassCastException
     * here.
     */
    private fun resetDragViews() {
        for (i in 0 until childCount) {
            (getChildAt(i) as SharkTagDragView).hideDeleteView()
        }
        handledTouch = false
    }

    override fun onTouchEvent(event: MotionEvent?): Boolean {
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                // resetDragViews also clears handledTouch, so a down gesture returns false unless
                // setHandledTouch(true) runs afterwards.
                resetDragViews()
            }
            MotionEvent.ACTION_MOVE -> {
            }
            MotionEvent.ACTION_UP -> {

            }
            MotionEvent.ACTION_CANCEL -> {
            }
        }
        return handledTouch
    }

    fun addTagView(view: SharkTagDragView, x: Float, y: Float) {
        val lp = LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT)
        addView(view, lp)
        // Tags added after offsetTags calls start from the same accumulated shift as tags already
        // present.
        view.mXDiff = offsetX
        view.mYDiff = offsetY
        view.setPositionByPercent(x, y)
        view.parentVisibleHeight = visibleHeight
    }

    fun offsetTags(x: Float, y: Float) {
        // The totals build up across calls, e.g. offsetTags(5f, 0f) twice gives offsetX 10f for
        // later tags.
        offsetX += x
        offsetY += y
        for (i in 0 until childCount) {
            val view = getChildAt(i) as SharkTagDragView
            view.offsetBy(y, x)
        }
    }
}
