/*
 * Slides a side floating view between a shown position (translationX 0, alpha 1) and a half-hidden
 * one (shifted left by half its width, alpha 0.5). show and hide each cancel the opposite
 * AnimatorSet before building a new one, so only one of them drives translationX and alpha at a
 * time. The translation animator's start callback writes animationState, which makes repeated show
 * or hide calls be ignored once that direction has begun. Nothing runs for a finishing activity or
 * a view that is not VISIBLE.
 */
package com.fennovo.jizhang.module.detail

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.app.Activity
import android.view.View

/**
 * 侧边悬浮窗动画帮助类
 */
class FloatViewAnimator(val activity: Activity?, private var floatView: DetailFloatView?) {

    private var showAnimator: AnimatorSet? = null
    private var hideAnimator: AnimatorSet? = null
    /**
     * Set only when an animation starts and never returned to -1 here, so after the first
     * animation it holds the last direction started.
     */
    private var animationState = -1 // -1: idle, 0: hiding, 1: showing
    private var slideDistance: Float = 0f

    /**
     * If the view has not been laid out yet, its width is 0 and slideDistance stays 0;
     * createHideAnimator recomputes it in that case.
     */
    init {
        if (floatView != null) {
            slideDistance = floatView!!.width / 2f
        }
    }

    /**
     * 显示悬浮窗动画
     */
    fun show() {
        if (!canAnimate()) return
        if (showAnimator != null && showAnimator!!.isRunning) return
        if (animationState == 1) return
        hideAnimator?.cancel()
        hideAnimator?.removeAllListeners()
        showAnimator = createShowAnimator()
        showAnimator!!.start()
    }

    /**
     * 隐藏悬浮窗动画
     */
    fun hide() {
        if (!canAnimate()) return
        if (hideAnimator != null && hideAnimator!!.isRunning) return
        if (animationState == 0) return
        showAnimator?.cancel()
        showAnimator?.removeAllListeners()
        hideAnimator = createHideAnimator()
        hideAnimator!!.start()
    }

    private fun createShowAnimator(): AnimatorSet {
        val animatorSet = AnimatorSet()
        val distance = Math.abs(floatView?.translationX ?: 0f)
        // Duration scales with the distance left to travel: with slideDistance 100 and
        // translationX -50, the show lasts 300 * 50 / 100 = 150 ms.
        val duration = (300 * distance / slideDistance).toLong()

        val anim1 = ObjectAnimator.ofFloat(floatView, "translationX", floatView?.translationX ?: 0f, 0f)
        anim1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animationState = 1
            }
            override fun onAnimationEnd(animation: Animator, isReverse: Boolean) {
                super.onAnimationEnd(animation, isReverse)
                floatView?.showCancelView()
            }
        })
        val anim2 = ObjectAnimator.ofFloat(floatView, "alpha", floatView?.alpha ?: 0.5f, 1f)
        animatorSet.duration = duration
        animatorSet.playTogether(anim1, anim2)
        return animatorSet
    }

    private fun createHideAnimator(): AnimatorSet {
        if (slideDistance == 0f) {
            slideDistance = (floatView?.width ?: 0) / 2f
        }
        val animatorSet = AnimatorSet()
        val targetX = -slideDistance
        val distance = Math.abs(targetX - (floatView?.translationX ?: 0f))
        // From translationX -20 with slideDistance 100, the view moves 80 px, which gives 240 ms;
        // starting at 0 gives the full 300 ms.
        val duration = (300 * distance / slideDistance).toLong()

        val anim1 = ObjectAnimator.ofFloat(floatView, "translationX", floatView?.translationX ?: 0f, -slideDistance)
        anim1.addListener(object : AnimatorListenerAdapter() {
            override fun onAnimationStart(animation: Animator) {
                animationState = 0
                floatView?.hideCancelView()
            }
        })
        val anim2 = ObjectAnimator.ofFloat(floatView, "alpha", floatView?.alpha ?: 1f, 0.5f)
        animatorSet.duration = duration
        animatorSet.playTogether(anim1, anim2)
        return animatorSet
    }

    private fun canAnimate(): Boolean {
        return activity != null && !activity.isFinishing && floatView != null && floatView!!.visibility == View.VISIBLE
    }
}
