/*
 * Hosts one child, with id audioLayout, that the user drags downward; on release it slides back to
 * the top or off the bottom. A ViewDragHelper gets both intercepted and direct touch events. Its
 * callback keeps the child at top ≥ 0, records the offset in clampTop, and on release chooses hide
 * or show from fling speed or drag distance. onLayout reuses clampTop so a relayout keeps the
 * child where it was dragged. computeScroll steps the settle animation only after a release, and
 * onDragListener hears the outcome when the slide starts.
 */
package com.fennovo.course.audio

import android.content.Context
import android.util.AttributeSet
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup

import androidx.core.view.ViewCompat
import androidx.customview.widget.ViewDragHelper

import com.fennovo.starclass.R
import logging.core.Logger
import kotlin.math.abs

class AudioDragLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Set on release and cleared by the next capture or drag step; computeScroll advances settling
     * only while it is true.
     */
    var isViewReleased = false
    private val dragHelper: ViewDragHelper
    var audioLayout: ViewGroup? = null
    val dragLength = resources.getDimensionPixelSize(R.dimen.sc_audio_drag_length)
    /**
     * The child's current top offset in pixels, written on every drag step and read by onLayout.
     */
    var clampTop = 0
    /**
     * The child's top when the drag began, used as the reference for the release distance.
     */
    var capturedTop = 0

    var onDragListener: OnDragListener? = null

    init {
        dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                Logger.tag("AudioDragLayout").log("tryCaptureView $child")
                return child.id == R.id.audioLayout
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
                isViewReleased = false
                capturedTop = capturedChild.top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)
                isViewReleased = true
                // A downward fling faster than 300 px/s hides the child whatever the distance.
                if (yvel > 300) {
                    hideLayout()
                    Logger.tag("AudioDragLayout").log("onViewReleased $yvel")
                    return
                }

                // Example: captured at 0, released at 150 with dragLength 120 gives 150 > 120, so
                // it hides; released at 80, it slides back to 0.
                val dragDistance = abs(releasedChild.top) - abs(capturedTop)
                Logger.tag("AudioDragLayout").log("onViewReleased $dragDistance")
                if (abs(dragDistance) > dragLength) {
                    hideLayout()
                } else {
                    showLayout()
                }
            }

            override fun onViewPositionChanged(
                changedView: View, left: Int, top: Int, dx: Int, dy: Int
            ) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                clampTop = top
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                Logger.tag("AudioDragLayout").log("top = $top dy = $dy bottom=$bottom")
                isViewReleased = false

                //限制上滑
                if (top < 0) {
                    clampTop = 0
                    return 0
                }
                clampTop = top
                return top
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                Logger.tag("AudioDragLayout").log("onViewDragStateChanged $state")
            }
        })
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        audioLayout = findViewById(R.id.audioLayout)
    }

    override fun computeScroll() {
        super.computeScroll()
        Logger.tag("AudioDragLayout").log("isViewReleased=$isViewReleased")

        if (isViewReleased) {
            // Each call moves the child one step; invalidation repeats until the helper reports
            // the slide finished.
            if (dragHelper.continueSettling(true)) {
                ViewCompat.postInvalidateOnAnimation(this)
                Logger.tag("AudioDragLayout").log("computeScroll postInvalidateOnAnimation")
                return
            }
        }
        Logger.tag("AudioDragLayout").log("computeScroll")
    }

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        // Returning true keeps the gesture's later events coming here, so the helper sees the
        // whole drag.
        return true
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        Logger.tag("AudioDragLayout").log("onLayout clampTop=$clampTop")
        // The child is as large as this layout and is shifted down by clampTop.
        audioLayout?.layout(0, clampTop, r - l, b - t + clampTop)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        audioLayout?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    private fun showLayout() {
        slideView(audioLayout, 0)
        // The listener is told as soon as the slide is started, not when it ends.
        onDragListener?.onShown()
    }

    private fun hideLayout() {
        // The target top is this layout's bottom coordinate in its parent, which equals its height
        // only when its own top is 0.
        slideView(audioLayout, bottom)
        onDragListener?.onHidden()
    }

    private fun slideView(view: View?, top: Int) {
        view ?: return
        if (dragHelper.smoothSlideViewTo(view, view.left, top)) {
            ViewCompat.postInvalidateOnAnimation(this@AudioDragLayout)
        }
    }


    interface OnDragListener {

        fun onShown()

        fun onHidden()
    }
}
