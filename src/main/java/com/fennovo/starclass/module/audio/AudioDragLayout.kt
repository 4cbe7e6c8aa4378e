/*
 * A container that lets its audioLayout child be dragged vertically with ViewDragHelper, then
 * either slides it back to the top or slides it down to the container's bottom edge and tells a
 * DragListener which one happened. Touch events go straight to the drag helper. The clamp and
 * position callbacks store the child's current top in clampTop, and onLayout reads clampTop, so a
 * relayout keeps the child where it was dragged. The settle animation runs in computeScroll only
 * while viewReleased is true, and a new drag clears it again. onFinishInflate must find
 * audioLayout before any slide or layout can move it.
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
import kotlin.math.abs

class AudioDragLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) : ViewGroup(context, attrs, defStyleAttr) {

    /**
     * Last known top offset of the dragged child, in pixels from this container's top; onLayout
     * places the child with it.
     */
    var clampTop = 0

    var onDragListener: DragListener? = null
    /**
     * Minimum slow-release travel, in pixels, that counts as a dismiss.
     */
    val dragLength = resources.getDimensionPixelSize(R.dimen.sc_audio_drag_length)

    /**
     * The child's top when the drag began; it is the baseline for measuring travel on release.
     */
    var capturedTop = 0
    /**
     * Gates computeScroll so that settling only runs after the finger has let go.
     */
    var viewReleased = false

    var audioLayout: ViewGroup? = null

    private val dragHelper: ViewDragHelper = ViewDragHelper.create(this, object : ViewDragHelper.Callback(){

            override fun tryCaptureView(child: View, pointerId: Int): Boolean {
                timber.log.Timber.tag("AudioDragLayout").d("tryCaptureView $child")
                // Only the child with id audioLayout can be grabbed, so drags that start on other
                // children are ignored.
                return child.id == R.id.audioLayout
            }

            override fun clampViewPositionVertical(child: View, top: Int, dy: Int): Int {
                timber.log.Timber.tag("AudioDragLayout").d("top = $top dy = $dy bottom=${this@AudioDragLayout.bottom}")
                // Any drag movement stops computeScroll from settling while the finger is still
                // down.
                viewReleased = false
                // Upward movement is stopped at 0, and there is no lower bound: top=-15 gives 0,
                // and top=120 stays 120.
                if (top < 0) {
                    clampTop = 0
                    return 0
                }

                clampTop = top
                return top
            }

            override fun onViewCaptured(capturedChild: View, activePointerId: Int) {
                super.onViewCaptured(capturedChild, activePointerId)
                viewReleased = false
                capturedTop = capturedChild.top
            }

            override fun onViewDragStateChanged(state: Int) {
                super.onViewDragStateChanged(state)
                timber.log.Timber.tag("AudioDragLayout").d("onViewDragStateChanged $state")
            }

            override fun onViewPositionChanged(changedView: View, left: Int, top: Int, dx: Int, dy: Int) {
                super.onViewPositionChanged(changedView, left, top, dx, dy)
                // This also runs while the settle animation is moving the child, so clampTop
                // follows the animation too.
                clampTop = top
            }

            override fun onViewReleased(releasedChild: View, xvel: Float, yvel: Float) {
                super.onViewReleased(releasedChild, xvel, yvel)

                viewReleased = true

                // yvel is in pixels per second, and a positive value is downward; a fast downward
                // fling dismisses whatever the distance.
                if (yvel > 300) {
                    // 向下滑动速度大于一定的值，直接滑到底部
                    slideToBottom()

                    timber.log.Timber.tag("AudioDragLayout").d("onViewReleased $yvel")

                    return
                }

                // With capturedTop=0 and dragLength=200, a release at top 250 gives a diff of 250,
                // which is over 200 and slides down; a release at 150 restores.
                val diff = abs(releasedChild.top) - abs(capturedTop)
                timber.log.Timber.tag("AudioDragLayout").d("onViewReleased $diff")
                if (abs(diff) > dragLength) {
                    // 滑到底部
                    slideToBottom()
                } else {
                    // 恢复
                    slideToTop()
                }
            }
        }
        )

    private fun slideToTop() {
        smoothSlideTo(audioLayout, 0)
        // The listener fires as soon as the slide starts, not when it finishes, and it fires even
        // if audioLayout is null.
        onDragListener?.onRestore()
    }

    private fun slideToBottom() {
        // This container's own bottom coordinate is used as the child's target top.
        smoothSlideTo(audioLayout, bottom)

        onDragListener?.onDismiss()
    }

    /**
     * 将 view 平滑滑动到指定的 top 位置
     */
    private fun smoothSlideTo(view: View?, top: Int) {
        if (view == null) {
            return
        }

        // smoothSlideViewTo returns true when movement is needed; the posted frame then makes
        // computeScroll step the animation.
        if (dragHelper.smoothSlideViewTo(view, view.left, top)) {
            ViewCompat.postInvalidateOnAnimation(this)
        }
    }

    override fun computeScroll() {
        super.computeScroll()
        timber.log.Timber.tag("AudioDragLayout").d("isViewReleased=$viewReleased")
        // Each continueSettling call moves the child one step, and frames keep being posted until
        // it returns false.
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

    override fun onInterceptTouchEvent(ev: MotionEvent): Boolean {
        return dragHelper.shouldInterceptTouchEvent(ev)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {

        timber.log.Timber.tag("AudioDragLayout").d("onLayout clampTop=$clampTop")

        // The child is as large as this layout and shifted down by clampTop; with a height of 1000
        // and clampTop=200 it spans 200 to 1200.
        audioLayout?.layout(0, clampTop, right - left, bottom - top + clampTop)
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)

        // The child gets the same measure specs, so it matches this layout's size.
        audioLayout?.measure(widthMeasureSpec, heightMeasureSpec)
    }

    override fun onTouchEvent(event: MotionEvent): Boolean {
        dragHelper.processTouchEvent(event)

        // Returning true keeps the rest of the gesture coming to the drag helper.
        return true
    }

    /**
     * onDismiss is called when the slide to the bottom starts, and onRestore when the slide back
     * to the top starts.
     */
    interface DragListener{
        fun onDismiss()
        fun onRestore()
    }

}
