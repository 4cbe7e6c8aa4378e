/*
 * Lets the child with id audioLayout be dragged horizontally, then on release settles it either
 * back to the left edge or toward the right. It tells an OnDragListener which way it went.
 * ViewDragHelper drives the drag: onInterceptTouchEvent and onTouchEvent feed it touches, the
 * callback clamps and records positions, and computeScroll moves the settle animation on each
 * frame. The shared clampLeft holds the child's latest left, so onLayout keeps the child where the
 * drag put it. viewReleased gates computeScroll so settling only moves after a release.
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

class AudioLockDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Gets onSlideToEnd or onSlideToStart once per release, when the settle animation starts
     * rather than when it ends.
     */
    var onDragListener: OnDragListener? = null

    /**
     * Set in onFinishInflate; while it is null, layout, measure and slides leave the child alone.
     */
    var audioLayout: ViewGroup? = null

    /**
     * True only from a release until the next capture or drag move; computeScroll checks it before
     * moving the settle on.
     */
    var viewReleased: Boolean = false

    /**
     * Subtracted from the child's left at release to get how far it was dragged.
     */
    var capturedLeft: Int = 0

    /**
     * Last left the drag helper reported; onLayout uses it as the child's offset.
     */
    var clampLeft: Int = 0

    /**
     * Distance in pixels that a slow release must pass for the child to go to the end.
     */
    val dragLength = resources.getDimensionPixelSize(R.dimen.sc_audio_drag_length)

    private val dragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback() {
        // Stops the child at the left edge but allows any position to the right: left -12 becomes
        // 0, and 40 stays 40. Clearing viewReleased here keeps computeScroll idle while the finger
        // drives the drag.
        override fun clampViewPositionHorizontal(child: View, left: Int, dx: Int): Int {
            timber.log.Timber.tag("AudioDragLayout").d("left = $left dx = $dx")
            viewReleased = false
            return left.run {
                if (left < 0) {
                    0
                } else {
                    left
                }
            }
        }

        override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
            super.onViewCaptured(capturedChild, activePointerId)
            viewReleased = false
            // The child's left at capture, the start point of the drag.
            capturedLeft = capturedChild.left
        }

        override fun onViewDragStateChanged(state: Int) {
            super.onViewDragStateChanged(state)
            timber.log.Timber.tag("AudioDragLayout").d("onViewDragStateChanged $state")
        }

        override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
            super.onViewPositionChanged(changedView, left, top, dx, dy)
            clampLeft = left
        }

        override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
            super.onViewReleased(releasedChild, xvel, yvel)
            viewReleased = true

           // A fast fling to the right slides to the end regardless of distance
           if (xvel > 300) {
               slideToEnd()
               timber.log.Timber.tag("AudioDragLayout").d("onViewReleased $yvel")
               return
           }

            // Example: with capturedLeft 0 and a child left of 180 at release, dragLen is 180, so
            // with a dragLength of 150 it goes to the end, and with 200 it goes back.
            val dragLen = Math.abs(releasedChild.left) - Math.abs(capturedLeft)

            timber.log.Timber.tag("AudioDragLayout").d("onViewReleased $dragLen")

            if (Math.abs(dragLen) > dragLength) {
                slideToEnd()
            } else {
                slideToStart()
            }
        }

        // Only the view with id audioLayout can be captured; any other child stays put.
        override fun tryCaptureView(child: View, pointerId: Int): Boolean {
            timber.log.Timber.tag("AudioDragLayout").d("tryCaptureView $child")
            return child.id == R.id.audioLayout
        }
    })

    interface OnDragListener {
        fun onSlideToEnd()
        fun onSlideToStart()
    }

    private fun slideToStart() {
        smoothSlideTo(audioLayout, 0)
        onDragListener?.onSlideToStart()
    }

    private fun slideToEnd() {
        // The target left is this layout's own right coordinate, used as it is.
        smoothSlideTo(audioLayout, right)
        onDragListener?.onSlideToEnd()
    }

    /**
     * smoothSlideViewTo returns true while the child still has to move; the invalidate triggers
     * computeScroll, which carries on the slide.
     */
    private fun smoothSlideTo(view: View?, left: Int) {
        if (view == null) return
        val finalLeft = left

        if (dragHelper.smoothSlideViewTo(view, finalLeft, view.top))
            ViewCompat.postInvalidateOnAnimation(this)
    }

    /**
     * Each frame, continueSettling(true) moves the child one step and returns true until it stops,
     * so the invalidate chain ends by itself.
     */
    override fun computeScroll() {
        super.computeScroll()
        timber.log.Timber.tag("AudioDragLayout").d("isViewReleased=$viewReleased")
        if (viewReleased && dragHelper.continueSettling(true)) {
            ViewCompat.postInvalidateOnAnimation(this)
            timber.log.Timber.tag("AudioDragLayout").d("computeScroll postInvalidateOnAnimation")
        } else {
            timber.log.Timber.tag("AudioDragLayout").d("computeScroll")
        }
    }

    override fun onFinishInflate() {
        super.onFinishInflate()
        audioLayout = findViewById(R.id.audioLayout)
    }

    /**
     * The helper takes the gesture from the children once it sees a drag begin.
     */
    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean = dragHelper.shouldInterceptTouchEvent(ev)

    /**
     * Only audioLayout is placed: it gets this layout's full width and height, moved right by
     * clampLeft.
     */
    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        timber.log.Timber.tag("AudioDragLayout").d("onLayout clampLeft=$clampLeft")
        audioLayout?.layout(clampLeft, 0, right - left + clampLeft, bottom - top)
    }

    /**
     * Only audioLayout is measured, with the same specs this layout got.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        audioLayout?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Returning true keeps the rest of the gesture coming, so the helper sees the move and up
     * events.
     */
    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)
        return true
    }
}
