/*
 * Draggable tag chip inside a SharkTagLayout that shows a pulsing dot, an icon, text and a delete
 * button, and keeps its place as fractions of the parent size. Moves run through dragBy, which
 * narrows the chip against the right edge and widens it back toward maxWidth when it is dragged
 * left. A short tap toggles the delete button and hides it on sibling tags. Translation changes
 * pass through the setTranslationX/Y overrides, which subtract the offsetBy shifts, write the
 * percentages into item and notify the listener. The chip starts invisible until
 * setPositionByPercent shows it.
 */
package com.fennovo.jizhang.module.sns.tag.view

import android.animation.ValueAnimator
import android.annotation.SuppressLint
import android.content.Context
import android.util.AttributeSet
import android.util.Log
import android.view.MotionEvent
import android.view.View
import android.view.ViewConfiguration
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.dbsub.SnsImageTagItem
import kotlin.math.abs

/**
 * 可拖动的标签
 */
class SharkTagDragView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr),
    View.OnClickListener {

    /**
     * 设置文字后的标签宽度，向左拖动扩展时不超过它
     */
    private var maxWidth = 0
    private var lastX = 0f
    private var lastY = 0f
    private var touchSlop: Int = ViewConfiguration.getTouchSlop()
    private var downY = 0f
    private var downX = 0f
    /**
     * When false, touches fall through to FrameLayout and translation changes stop writing
     * percentages into item.
     */
    private var canDrag = true
    private var dotView: View? = null
    private var tagIconView: ImageView? = null
    private var tagTextView: TextView? = null
    private var deleteView: View? = null
    /**
     * Margin kept from each parent edge, in raw pixels with no density conversion.
     */
    private var edgeMargin = 15f.toFloat()
    private var minWidth = DensityUtils.dp2px(200)
    private var dotSize = DensityUtils.dp2px(17)
    private var deleteButtonWidth = DensityUtils.dp2px(23)
    private var pulseAnimator: ValueAnimator? = null
    /**
     * Called from both translation setters with the offset-free relativeX/relativeY, not the
     * percentages.
     */
    var onTagLocationPercentChangeListener: OnTagLocationPercentChangeListener? = null

    /**
     * Sum of the shifts applied by offsetBy; it is subtracted from the translation so those shifts
     * do not count as moving the tag.
     */
    var mXDiff: Float = 0f

    var mYDiff: Float = 0f

    private var relativeX: Float = 0f
    private var relativeY: Float = 0f

    /**
     * Horizontal position of the dot's centre as a fraction of the parent width. For example,
     * relativeX 500, dotSize 50 and parent width 1050 give 525 / 1050 = 0.5.
     */
    val xpercent: Float
        get() {
            return (relativeX + dotSize / 2) / parentWidth
        }

    /**
     * Uses the chip's vertical centre, unlike xpercent, which uses the dot's centre.
     */
    val ypercent: Float
        get() {
            return (relativeY + height / 2) / parentHeight
        }
    var onTagRemoveListener: OnTagRemoveListener? = null
    /**
     * Zero means unset; clampTranslationY then bounds against the full parent height.
     */
    var parentVisibleHeight: Int = 0

    /**
     * 在集合中的下标
     */
    var position: Int = 0

    var item: SnsImageTagItem? = null
    /**
     * Extra width added when the delete button is shown; it is taken off again only while the
     * width still equals maxWidth plus this offset.
     */
    var tagDelOffset: Int = 0

    init {
        inflate(context, R.layout.share_in_tag_dragview, this)
        dotView = findViewById(R.id.view_dot)
        tagIconView = findViewById(R.id.view_tagic)
        tagTextView = findViewById(R.id.view_tagtext)
        deleteView = findViewById(R.id.view_del)
        deleteView?.setOnClickListener(this)
        startPulse()
        canDrag = true
        val configuration = ViewConfiguration.get(context)
        touchSlop = configuration.scaledTouchSlop
        visibility = View.INVISIBLE
        dotSize = resources.getDimensionPixelSize(R.dimen.chip_shark_tag_dot_size)

    }

    private fun startPulse() {
        // Cancel first so that a restart does not leave an earlier animator also scaling the dot.
        cancelPulse()
        pulseAnimator = ValueAnimator.ofFloat(1.0f, 0.6f)
        pulseAnimator?.repeatMode = ValueAnimator.REVERSE
        pulseAnimator?.duration = 800L
        pulseAnimator?.startDelay = 200L
        pulseAnimator?.repeatCount = ValueAnimator.INFINITE
        pulseAnimator?.interpolator = AccelerateDecelerateInterpolator()
        pulseAnimator?.addUpdateListener { animation ->
            val value = animation.animatedValue as Float
            dotView?.scaleX = value
            dotView?.scaleY = value
        }
        pulseAnimator?.start()
    }

    override fun dispatchTouchEvent(ev: MotionEvent?): Boolean {

        return super.dispatchTouchEvent(ev)
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onTouchEvent(event: MotionEvent?): Boolean {
        if (!canDrag) return super.onTouchEvent(event)
        when (event?.action) {
            MotionEvent.ACTION_DOWN -> {
                val rawX = event.rawX
                val rawY = event.rawY
                // Keeps a scrolling parent from intercepting the drag; it is released on
                // ACTION_UP.
                parent.requestDisallowInterceptTouchEvent(true)
                downX = rawX
                downY = rawY
                lastX = rawX
                lastY = rawY
                translationX
                translationY

                bringToFrontView()
            }
            MotionEvent.ACTION_MOVE -> {
                val rawX0 = event.rawX
                val rawY0 = event.rawY
                val dy = rawY0 - lastY
                val dx = rawX0 - lastX
                // Compares the step since the previous move event, not the total since the down
                // event.
                if (abs(dy) > touchSlop || abs(dx) > touchSlop) {
                    deleteView?.visibility = View.GONE
                }
                dragBy(dy, dx)
                lastX = rawX0
                lastY = rawY0
            }
            MotionEvent.ACTION_UP -> {
                parent.requestDisallowInterceptTouchEvent(false)

                val dY = event.rawY - downY
                val dX = event.rawX - downX
                // A release within touchSlop of the down point counts as a tap.
                if (Math.abs(dY) < touchSlop && Math.abs(dX) < touchSlop) {
                    toggleDeleteView()
                }
                onDragEnd()
            }
        }
        return true
    }

    override fun onAttachedToWindow() {
        super.onAttachedToWindow()
        // cancelPulse clears the animator on detach, so reattaching builds a new one.
        if (pulseAnimator == null) startPulse()
    }

    override fun onDetachedFromWindow() {
        cancelPulse()
        super.onDetachedFromWindow()
    }

    private fun cancelPulse() {
        pulseAnimator?.let {
            if (it.isStarted) {
                it.cancel()
                pulseAnimator = null
            }
        }
    }

    override fun onClick(v: View?) {
        // The view is removed before the listener runs, so the callback receives a detached view.
        removeFromParent()
        onTagRemoveListener?.onTagRemoved(this)
    }

    /**
     * Both getters need a parent; without one, the cast throws.
     */
    private val parentHeight: Int
        get() = (parent as View).height
    private val parentWidth: Int
        get() = (parent as View).width

    fun setCanDrag(canDrag: Boolean) {
        this.canDrag = canDrag
    }

    fun setTagIc(id: Int) {
        tagIconView?.setImageResource(id)
    }

    fun setText(text: CharSequence) {
        tagTextView?.text = text
        post {
            // Posted so that the width is measured with the new text; this width becomes the
            // ceiling maxWidth and is pinned in layoutParams.
            maxWidth = width
            layoutParams.width = maxWidth
        }
    }

    fun hideDeleteView() {
        if (tagDelOffset != 0 && maxWidth + tagDelOffset == width) {
            layoutParams.width = width - tagDelOffset
        }
        deleteView?.visibility = View.GONE
    }

    private fun toggleDeleteView() {
        val deleteView1 = deleteView ?: return
        Log.e("devuser", "SharkTagDragView $this")
        if (deleteView1.visibility == View.VISIBLE) {
            if (tagDelOffset != 0 && maxWidth + tagDelOffset == width) {
                layoutParams.width = width - tagDelOffset
            }
            deleteView1.visibility = View.GONE
            (parent as SharkTagLayout).setHandledTouch(false)
        } else {
            // Widens the chip for the button only when it is not already at the right edge. For
            // example, max translation 465, translationX 450 and deleteButtonWidth 69 give 450 +
            // 69 > 465, so tagDelOffset becomes 15.
            if (translationX < computeMaxTranslationX()) {
                if (width < maxWidth) {
                    // 当前view的宽度还未到初始化宽度（超出屏幕）
                } else {
                    if (translationX + deleteButtonWidth > computeMaxTranslationX()) {
                        tagDelOffset = (computeMaxTranslationX() - translationX).toInt()
                    } else {
                        tagDelOffset = deleteButtonWidth
                    }
                    layoutParams.width = width + tagDelOffset
                }
            }
            deleteView1.visibility = View.VISIBLE
            (parent as SharkTagLayout).setHandledTouch(true)
            hideOtherDeleteViews()
        }
    }

    private fun hideOtherDeleteViews() {
        val parentViewGroup = parent as ViewGroup
        val count = parentViewGroup.childCount
        for (i in 0 until count) {
            // Expects every child of the parent to be a SharkTagDragView; a child of another type
            // makes this cast throw.
            val tagDragView = parentViewGroup.getChildAt(i) as SharkTagDragView?
            if (tagDragView != this && tagDragView != null && tagDragView.visibility == View.VISIBLE) {
                tagDragView.hideDeleteView()
            }
        }
    }

    fun setPositionByPercent(xpercent: Float, ypercent: Float) {
        // The parent size is read now, but the placement is posted so that this chip's own width
        // and height are measured.
        val pw = parentWidth
        val ph = parentHeight
        post {
            val proposedX = pw * xpercent - this.dotSize / 2
            val proposedY = ph * ypercent - this.height / 2

            val maxTranslationX = computeMaxTranslationX()
            val proposedDW = width - (proposedX - maxTranslationX)
            // Example: parent 1080, width 600 and edgeMargin 15 give a max of 465. With dotSize 50
            // and xpercent 0.6, proposedX is 623 and proposedDW is 442. If minWidth is at most
            // 442, the chip narrows to 442 and is clamped at 1080 - 442 - 15 = 623.
            if (proposedX > maxTranslationX && minWidth <= proposedDW) {
                // 说明拖的太远了，需要设置width，proposedDW是这个width应该是多少才位移是maxTranslationX
                layoutParams.width = proposedDW.toInt()
                // 要重新计算最终的view的x，y
                requestLayout()
                translationX =
                    clampValue(proposedX, parentWidth - layoutParams.width - edgeMargin)
            } else {
                translationX = clampTranslationX(proposedX)
            }
            translationY = clampTranslationY(proposedY)
            visibility = View.VISIBLE
            Log.e("devuser", this@SharkTagDragView.toString())
        }
    }

    /**
     * 追加平移
     *
     * @param dy y轴
     * @param dx x轴
     */
    fun offsetBy(dy: Float, dx: Float) {
        // The diffs grow before the translation is set, so the setters compute unchanged
        // relativeX/relativeY and percentages. The shift is not clamped.
        mXDiff += dx
        mYDiff += dy
        translationX = translationX + dx
        translationY = translationY + dy
    }

    private fun computeMaxTranslationX(): Float {
        // Rightmost translation that keeps the whole current width inside the right margin.
        return parentWidth - width - edgeMargin
    }

    /**
     * 拖拽位移
     *
     * @param dy y轴
     * @param dx x轴
     */
    fun dragBy(dy: Float, dx: Float) {
        // x轴可能要扩大dx
        // 在边缘，还可以像左，缩小dx
        val proposedX = translationX + dx
        val proposedY = translationY + dy
        // At the right edge, a rightward move narrows the chip by dx, floored at minWidth. For
        // example, width 420, minWidth 400 and dx 30 give 400 rather than 390.
        if (dx > 0 && proposedX >= computeMaxTranslationX()) {
            // 要考虑最小值
            if (width > minWidth) {
                // 可以缩减
                val dd = if (width - dx.toInt() > minWidth) {
                    width - dx.toInt()
                } else {
                    minWidth
                }
                layoutParams.width = dd
                requestLayout()
            }
        } else if (dx < 0 && maxWidth > width) {
            // 向左。这个时候要增开view往左扩散，不能大于maxwidth
            val newWidth = if (width - dx.toInt() < maxWidth) {
                width - dx.toInt()
            } else {
                // 此时的新宽度会大于maxWidth
                maxWidth
            }
            // Dragging left regrows a narrowed chip by -dx, up to maxWidth. For example, width
            // 400, maxWidth 500 and dx -30 give 430.
            layoutParams.width = newWidth
            requestLayout()
        }
        translationX = clampTranslationX(proposedX)
        translationY = clampTranslationY(proposedY)
    }

    private fun onDragEnd() {
    }

    private fun clampTranslationX(f: Float): Float {
        return clampValue(f, computeMaxTranslationX())
    }

    private fun clampValue(f: Float, edge: Float): Float {
        // Exactly 0 passes unclamped. Otherwise, edgeMargin 15 and edge 465 map -10 to 15 and 500
        // to 465. If edge is below edgeMargin, the lower bound wins.
        if (f == 0f) return f
        return if (f <= edgeMargin) {
            // 小于一个边缘
            edgeMargin
        } else if (f >= edge) {
            // 超出最大的移动范围
            edge
        } else {
            f
        }
    }

    private fun clampTranslationY(f: Float): Float {
        if (f == 0f) return f
        val left = edgeMargin
        // Uses the visible height only when the parent is taller than it and mYDiff covers the
        // hidden part. For example, parent 2000, visible 1200 and mYDiff -900 meet 900 + 1200 >=
        // 2000, so a 100-high chip is capped at 1085.
        val parentHeight = if (parentVisibleHeight == 0 || this.parentHeight <= parentVisibleHeight) {
            this.parentHeight
        } else if (abs(-mYDiff) + parentVisibleHeight >= this.parentHeight) {
            parentVisibleHeight
        } else {
            this.parentHeight
        }
        val top = parentHeight - height - edgeMargin
        val pn = mYDiff
        // The lower bound applies to relativeY: with mYDiff -200 and edgeMargin 15, translationY
        // cannot go below -185.
        return if (f - pn <= left) {
            left + pn
        } else if (f >= top) {
            top
        } else {
            f
        }
    }

    private fun removeFromParent() {
        (parent as ViewGroup).removeView(this)
    }

    private fun bringToFrontView() {
        bringToFront()
    }

    override fun setTranslationX(translationX: Float) {
        Log.e("devuser", "setTranslationX x=$translationX")
        super.setTranslationX(translationX)
        // relativeX excludes the offsetBy shifts, so xpercent and the listener see the tag's own
        // position.
        relativeX = translationX - mXDiff
        if (canDrag) item?.xPercent = xpercent
        onTagLocationPercentChangeListener?.onLocationPercentChanged(
            relativeX,
            relativeY,
            this
        )
    }

    override fun setTranslationY(translationY: Float) {
        Log.e("devuser", "setTranslationY y=$translationY")
        super.setTranslationY(translationY)
        relativeY = translationY - mYDiff
        if (canDrag) item?.yPercent = ypercent
        onTagLocationPercentChangeListener?.onLocationPercentChanged(
            relativeX,
            relativeY,
            this
        )
    }

    override fun toString(): String {
        return "x,y percent [width=$parentWidth height=$parentHeight ] [$xpercent,$ypercent] [translationX=$translationX translationY=$translationY]"
    }

    interface OnTagRemoveListener {
        fun onTagRemoved(view: SharkTagDragView)
    }

    interface OnTagLocationPercentChangeListener {
        fun onLocationPercentChanged(x: Float, y: Float, view: SharkTagDragView)
    }
}
