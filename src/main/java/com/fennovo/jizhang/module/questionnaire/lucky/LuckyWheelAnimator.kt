/*
 * Rotates a view to act as a lucky wheel. startSpin loops a linear 0–360° rotation every 500 ms
 * until spinTo ends it. spinTo then runs one 2500 ms decelerating turn to the centre of the target
 * sector and calls onEndListener unless that turn is cancelled. The class keeps a single current
 * animator, which each new start replaces. The expected order is startSpin, then spinTo once the
 * result is known, with cancel to stop either one.
 */
package com.fennovo.jizhang.module.questionnaire.lucky

import android.animation.Animator
import android.animation.AnimatorListenerAdapter
import android.animation.ObjectAnimator
import android.animation.ValueAnimator
import android.view.View
import android.view.animation.DecelerateInterpolator
import android.view.animation.LinearInterpolator

class LuckyWheelAnimator {
    private var targetAngle = 0F
    private val duration: Long = 500
    private var currentAnimator: ValueAnimator? = null
    var onEndListener: OnEndListener? = null

    /**
     * 返回角度，position 从 1 开始
     */
    private fun calcAngle(position: Int, size: Int): Float {
        if (-1 == position || 0 == position || 0 == size) {
            return 0F
        }
        val degree = 360 / size
        return (degree * position - degree / 2).toFloat()
    }

    /**
     * Cancelling a spinTo animation suppresses its onEnd callback.
     */
    fun cancel() {
        currentAnimator?.cancel()
        currentAnimator = null
    }

    fun startSpin(targetView: View) {
        // cancel rather than end, so a previous spinTo listener records the cancellation and does
        // not fire onEnd.
        if (currentAnimator != null) {
            currentAnimator?.cancel()
        }

        val valueAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, 360f)

        // Configure duration, repeat count, and repeat mode for constant spinning
        valueAnimator.repeatCount = ObjectAnimator.INFINITE
        valueAnimator.repeatMode = ObjectAnimator.RESTART
        valueAnimator.duration = duration
        valueAnimator.interpolator = LinearInterpolator()

        // Add no-op update listener
        valueAnimator.addUpdateListener(NoOpUpdateListener)

        // Start the animation
        valueAnimator.start()
        currentAnimator = valueAnimator
    }

    /**
     * Null when nothing has been started, or after cancel.
     */
    fun currentPlayTime(): Long? {
        return currentAnimator?.currentPlayTime
    }

    fun spinTo(position: Int, size: Int, targetView: View): Boolean {
        // Calculate rotation angle based on position
        targetAngle = calcAngle(position, size)
        if (targetAngle == 0F) {
            // Stops the looping spin even when no target is found. The false return tells the
            // caller that no end callback will follow.
            currentAnimator?.end()
            return false
        }
        // Stop any ongoing spin and set up new rotation to the target position
        currentAnimator?.end()
        // Always starts from 0° and makes two full turns before stopping at the sector centre,
        // whatever angle the spin had reached.
        val valueAnimator = ObjectAnimator.ofFloat(targetView, "rotation", 0f, 720f + targetAngle)
        valueAnimator.duration = 2500
        valueAnimator.interpolator = DecelerateInterpolator()

        // Set a new OnEnd listener
        valueAnimator.addListener(object : AnimatorListenerAdapter() {
            // Android calls onAnimationEnd after onAnimationCancel, so this per-animation flag
            // keeps a cancelled turn from reporting an end.
            private var canceled = false

            override fun onAnimationCancel(animation: Animator) {
                super.onAnimationCancel(animation)
                canceled = true
            }

            override fun onAnimationEnd(animation: Animator) {
                super.onAnimationEnd(animation)
                if (!canceled) {
                    onEndListener?.onEnd()
                }
            }
        })

        // Start the new animation
        valueAnimator.start()
        currentAnimator = valueAnimator
        return true
    }

    private object NoOpUpdateListener : ValueAnimator.AnimatorUpdateListener {
        override fun onAnimationUpdate(animation: ValueAnimator?) {
            // No operation
        }
    }

    interface OnEndListener {
        fun onEnd()
    }
}
