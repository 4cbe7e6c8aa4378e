/*
 * Lets the user drag its audioLayout child sideways and then settles it at one of two ends,
 * notifying a DragListener. ViewDragHelper takes the touch events from onInterceptTouchEvent and
 * onTouchEvent and drives the callbacks, which record capturedLeft when the child is grabbed and
 * clampLeft on every move. onLayout reuses clampLeft, so the child keeps its dragged offset when
 * the layout is laid out again. After release, the settle animation only advances while
 * viewReleased is true. onFinishInflate must find the child first, or every slide does nothing.
 */
package com.fennovo.starclass.module.audio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.fennovo.starclass.R
import logging.core.Logger

class AudioLockDragLayout @JvmOverloads constructor(
        context: Context?,
        attributeSet: AttributeSet? = null,
        defStyleAttr: Int = 0
) : ViewGroup(context, attributeSet, defStyleAttr) {
    interface DragListener {
        fun onMovedToStart()
        fun onMovedToEnd()
    }

    var onDragListener: DragListener? = null

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            Logger.tag("AudioDragLayout").log("onViewDragStateChanged $state")
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            viewReleased = true
            // A quick rightward fling of more than 300 px/s goes to the end whatever the distance
            // dragged.
            if (xvel > 300) {
                moveToEnd()
                Logger.tag("AudioDragLayout").log("onViewReleased $yvel")
            } else {
                // The clamp keeps left at 0 or more, so this is the distance moved since capture.
                // For example, captured at 0 and released at 120 gives 120; with a dragLength of
                // 100 that goes to the end.
                val dragDistance = Math.abs(releasedChild.left) - Math.abs(capturedLeft)
                Logger.tag("AudioDragLayout").log("onViewReleased $dragDistance")
                if (Math.abs(dragDistance) > dragLength) {
                    moveToEnd()
                } else {
                    moveToStart()
                }
            }
        }

        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            Logger.tag("AudioDragLayout").log("left = $left dx = $dx")
            // Any drag step cancels the released state, so computeScroll stops driving a settle
            // while the finger is moving the child.
            viewReleased = false
            // The child never moves left of 0; a proposed left of -15 returns 0.
            return if (left >= 0) {
                left
            } else {
                0
            }
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            viewReleased = false
            capturedLeft = capturedChild.left
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            // Without this, the next onLayout would put the child back at its earlier offset.
            clampLeft = left
        }

        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            Logger.tag("AudioDragLayout").log("tryCaptureView $child")
            // Only the child with id audioLayout can be dragged; touches on other children are not
            // captured.
            return child.id == R.id.audioLayout
        }
    })

    private fun moveToStart() {
        slideViewTo(audioLayout, 0)
        // The listener fires as soon as the slide starts, not when it finishes.
        onDragListener?.onMovedToStart()
    }

    private fun moveToEnd() {
        // The target is this layout's own right coordinate, which moves the child past its right
        // edge.
        slideViewTo(audioLayout, right)
        onDragListener?.onMovedToEnd()
    }

    var audioLayout: ViewGroup? = null

    private fun slideViewTo(view: View?, toLeft: Int) {
        if (view == null) {
            return
        }
        // smoothSlideViewTo returns true only when there is distance to animate. The invalidate
        // then leads to computeScroll, which continues the slide frame by frame.
        if (dragHelper.smoothSlideViewTo(view, toLeft, view.top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    private var viewReleased = false

    /**
     * Setting this to false from outside stops computeScroll from advancing a running settle.
     */
    fun setViewReleased(viewReleased: Boolean) {
        this.viewReleased = viewReleased
    }

    override fun computeScroll() {
        super.computeScroll()
        Logger.tag("AudioDragLayout").log("isViewReleased=$viewReleased")
        // continueSettling(true) moves the child one step and returns false once it arrives, which
        // ends the chain of re-posts.
        if (viewReleased && dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
            Logger.tag("AudioDragLayout").log("computeScroll postInvalidateOnAnimation")
        } else {
            Logger.tag("AudioDragLayout").log("computeScroll")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        // If no child has this id, audioLayout stays null and the slide calls do nothing.
        audioLayout = findViewById(R.id.audioLayout)
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    var capturedLeft: Int = 0
    var clampLeft: Int = 0
    val dragLength = resources.getDimensionPixelSize(R.dimen.sc_audio_drag_length)
    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Logger.tag("AudioDragLayout").log("onLayout clampLeft=$clampLeft")
        // The child fills this layout's size, shifted right by clampLeft.
        audioLayout?.layout(clampLeft, 0, r - l + clampLeft, b - t)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // The child gets the same measure specs as this layout, so it is sized to match it.
        audioLayout?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the rest of the gesture coming here, so the helper sees every move
        // and the release.
        return true
    }
}
