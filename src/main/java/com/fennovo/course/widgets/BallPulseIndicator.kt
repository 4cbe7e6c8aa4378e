/*
 * Draws three dots in a row and pulses each one by scaling it between full size and 40%, with
 * staggered starts so the dots ripple. onCreateAnimators builds one endlessly repeating animator
 * per dot. Each animator's updates write into the shared scaleFloats array and request a redraw.
 * draw then reads that array to scale each circle around its own center.
 */
package com.fennovo.course.widgets

import android.animation.ValueAnimator
import android.graphics.Canvas
import android.graphics.Paint

import com.wang.avi.Indicator

import java.util.ArrayList

/**
 * ball-pulse-indicator.
 */
class BallPulseIndicator : Indicator() {

    private val scaleFloats = floatArrayOf(SCALE, SCALE, SCALE)

    override fun draw(canvas: Canvas?, paint: Paint) {
        // gap between two circles
        val spacing = 6f
        // Three diameters plus two gaps fill the smaller side: for 60x60, (60 - 12) / 6 = 8, so
        // the row spans 3*16 + 2*6 = 60.
        val radius = (Math.min(width, height) - 2 * spacing) / 6
        // Center of the first dot sits one diameter plus one gap left of centerX, which puts the
        // middle dot at centerX.
        val x = centerX() - (radius * 2 + spacing)
        val y = (height / 2).toFloat()

        for (i in 0..2) {
            canvas?.save()
            val translateX = radius * 2 * i + x + i * spacing
            canvas?.translate(translateX, y)
            // Scaling after the translate shrinks the circle around its own center instead of the
            // canvas origin.
            canvas?.scale(scaleFloats[i], scaleFloats[i])
            canvas?.drawCircle(0F, 0F, radius, paint)
            canvas?.restore()
        }
    }

    override fun onCreateAnimators(): ArrayList<ValueAnimator> {
        val animators = ArrayList<ValueAnimator>()
        val delays = intArrayOf(120, 240, 360)

        for (i in 0..2) {
            // Each cycle goes 1.0 to 0.4 and back to 1.0 in 750 ms; repeatCount -1 repeats it
            // forever.
            val scaleAnim = ValueAnimator.ofFloat(SCALE, SCALE * 0.4f, SCALE)
            scaleAnim.duration = 750
            scaleAnim.repeatCount = -1
            scaleAnim.startDelay = delays[i].toLong()
            addUpdateListener(scaleAnim, object : ValueAnimator.AnimatorUpdateListener {
                override fun onAnimationUpdate(animation: ValueAnimator) {
                    scaleFloats[i] = animation.animatedValue as Float
                    postInvalidate()
                }
            })
            animators.add(scaleAnim)
        }
        return animators
    }

    companion object {

        const val SCALE = 1.0f
    }
}
