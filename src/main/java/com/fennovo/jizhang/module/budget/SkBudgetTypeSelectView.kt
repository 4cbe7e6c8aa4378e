/*
 * A drop-down row offering a month or a year budget. setTypeAndShow marks the current type, then
 * slides the row down into view. Any tap, on either option or on the indicator, plays feedback
 * sounds and slides it back out. The listener is called only when the tapped type differs from the
 * marked one. Each show or hide builds a fresh animator set and cancels the other one. animState,
 * set when an animation starts, makes repeated show or hide calls no-ops.
 */
package com.fennovo.jizhang.module.budget

import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import com.fennovo.jizhang.databinding.SkBudgetTypeSelectViewBinding
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 预算类型选择视图（月/年切换）
 *
 * 通过 [BudgetTypeListener] 回调通知选中结果
 */
class SkBudgetTypeSelectView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null
) : FrameLayout(context, attrs) {

    /**
     * Each callback fires after the selection marks are updated and just before the hide animation
     * starts.
     */
    interface BudgetTypeListener {
        fun onBudgetSelected()
        fun onYearBudgetSelected()
    }

    /**
     * May stay unset; taps then still update the selection and hide.
     */
    var listener: BudgetTypeListener? = null

    private lateinit var binding: SkBudgetTypeSelectViewBinding
    private var selectedType: Int = 0 // 0=月预算, 1=年预算
    /**
     * Pixel height the row moves and also its laid-out height. For example, 80dp at density 3
     * gives 240f.
     */
    private var slideDistance = 0f
    private var inAnimator: AnimatorSet? = null
    private var outAnimator: AnimatorSet? = null
    /**
     * Assigned only in the animators' start callbacks, so after the first animation it never
     * returns to -1.
     */
    private var animState = -1 // -1=初始, 1=正在显示, 0=正在隐藏

    private fun initViews() {
        // Starts hidden; only the in animator's start callback makes it visible.
        visibility = GONE
        slideDistance = DensityUtils.dp2px(80).toFloat()

        binding = SkBudgetTypeSelectViewBinding.inflate(LayoutInflater.from(context), this, true)

        binding.frameStart.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            // Tapping the option that is already marked sends no callback but still hides.
            if (selectedType != 0) {
                applyBudgetSelection()
                listener?.onBudgetSelected()
            }
            hide()
        }

        binding.frameEnd.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            if (selectedType != 1) {
                applyYearBudgetSelection()
                listener?.onYearBudgetSelected()
            }
            hide()
        }

        // The indicator acts as a dismiss area: tapping it hides the row without changing the
        // selection.
        binding.indicator.setOnClickListener {
            BudgetUtil.playFeedbackSounds(context)
            hide()
        }
    }

    private fun getInAnimator(): AnimatorSet {
        // The row moves from above the top edge down by slideDistance in 150ms while the indicator
        // fades in over 200ms, so the set ends at 200ms.
        val translateAnimator = ObjectAnimator.ofFloat(binding.row, "translationY", 0f, slideDistance).setDuration(150)
        val alphaAnimator = ObjectAnimator.ofFloat(binding.indicator, "alpha", 0f, 1f).setDuration(200)
        return AnimatorSet().apply {
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                override fun onAnimationEnd(animation: android.animation.Animator) {}
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                // Visibility and state are set on start, so isShowing is already true when the
                // show begins.
                override fun onAnimationStart(animation: android.animation.Animator) {
                    visibility = VISIBLE
                    animState = 1
                }
            })
            playTogether(translateAnimator, alphaAnimator)
        }
    }

    private fun getOutAnimator(): AnimatorSet {
        val translateAnimator = ObjectAnimator.ofFloat(binding.row, "translationY", slideDistance, 0f).setDuration(150)
        val alphaAnimator = ObjectAnimator.ofFloat(binding.indicator, "alpha", 1f, 0f).setDuration(200)
        return AnimatorSet().apply {
            addListener(object : android.animation.Animator.AnimatorListener {
                override fun onAnimationRepeat(animation: android.animation.Animator) {}
                // Only the out set makes the view GONE, and only once its animation ends.
                override fun onAnimationEnd(animation: android.animation.Animator) {
                    visibility = GONE
                }
                override fun onAnimationCancel(animation: android.animation.Animator) {}
                override fun onAnimationStart(animation: android.animation.Animator) {
                    animState = 0
                }
            })
            playTogether(translateAnimator, alphaAnimator)
        }
    }

    /**
     * isSelected drives each frame's selected state, and only the selected side shows its check
     * icon.
     */
    private fun applyBudgetSelection() {
        selectedType = 0
        binding.frameStart.isSelected = true
        binding.iconStart.visibility = VISIBLE
        binding.frameEnd.isSelected = false
        binding.iconEnd.visibility = GONE
    }

    private fun applyYearBudgetSelection() {
        selectedType = 1
        binding.frameEnd.isSelected = true
        binding.iconEnd.visibility = VISIBLE
        binding.frameStart.isSelected = false
        binding.iconStart.visibility = GONE
    }

    private fun showWithAnimation() {
        // Showing again while shown is ignored, because animState stays 1 from the in start until
        // a hide starts.
        if ((inAnimator?.isRunning == true) || animState == 1) return
        // cancel runs before removeAllListeners, so the cancelled out set's end callback can still
        // fire and set GONE. The new in set's start callback then sets VISIBLE again.
        outAnimator?.cancel()
        outAnimator?.removeAllListeners()
        // A new set is built each time, since the old one has lost its listeners.
        inAnimator = getInAnimator()
        inAnimator?.start()
    }

    private fun hideWithAnimation() {
        // Mirrors showWithAnimation: a hide while already hiding is ignored.
        if ((outAnimator?.isRunning == true) || animState == 0) return
        inAnimator?.cancel()
        inAnimator?.removeAllListeners()
        outAnimator = getOutAnimator()
        outAnimator?.start()
    }

    /**
     * Before any show, animState is -1, so the out animation still runs, but the view stays GONE
     * throughout.
     */
    fun hide() = hideWithAnimation()

    /**
     * Also true during the out animation, since the view stays VISIBLE until that animation ends.
     */
    fun isShowing(): Boolean = visibility == VISIBLE || animState == 1

    /** 显示选择视图，传入当前预算类型 */
    fun setTypeAndShow(isMonthBudget: Boolean) {
        // Updates selectedType before showing, so the tap handlers compare against the type passed
        // in.
        if (isMonthBudget) applyBudgetSelection() else applyYearBudgetSelection()
        showWithAnimation()
    }

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // Overrides the row's position set by super. With slideDistance 240 the row spans -240..0,
        // and translationY 240 brings it to 0..240.
        binding.row.layout(0, -slideDistance.toInt(), r - l, 0)
    }

    init {
        // This block comes after the property initializers, so the values initViews sets are not
        // overwritten; placed above them, slideDistance would be reset to 0f.
        initViews()
    }
}
