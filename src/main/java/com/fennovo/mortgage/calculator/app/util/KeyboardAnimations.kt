/*
 * Both animations move the keyboard by its own full height over 200 ms. Each call returns a new
 * TranslateAnimation, so two views never share one.
 */
package com.fennovo.mortgage.calculator.app.util

import android.view.animation.Animation
import android.view.animation.TranslateAnimation

/**
 * Slide-in and slide-out of the calculator keyboard from the bottom edge.
 */
object KeyboardAnimations {
    private const val DURATION_MS = 200L

    @JvmStatic
    fun showAnimation(): Animation = slide(1f, 0f)

    @JvmStatic
    fun hideAnimation(): Animation = slide(0f, 1f)

    /**
     * The Y values are fractions of the view's height: 1f puts it just below its place, and 0f is
     * its laid-out position.
     */
    private fun slide(fromY: Float, toY: Float): Animation =
        TranslateAnimation(
            Animation.RELATIVE_TO_SELF, 0f, Animation.RELATIVE_TO_SELF, 0f,
            Animation.RELATIVE_TO_SELF, fromY, Animation.RELATIVE_TO_SELF, toY
        ).apply { duration = DURATION_MS }
}
