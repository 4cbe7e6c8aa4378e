/*
 * A progress bar whose track and progress fill are built at inflation from styled colors and
 * corner radii, each as a rounded rectangle. White is the default and counts as not set, so for a
 * color left as white the inherited drawable is kept. The fill is wrapped in a scale drawable so
 * that its width follows the progress level. applyTheme is empty, so these colors do not follow
 * theme changes.
 */
package com.fennovo.jizhang.module.skin.theme

import android.content.Context
import android.content.res.Resources
import android.graphics.Color
import android.graphics.drawable.GradientDrawable
import android.graphics.drawable.ScaleDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.widget.ProgressBar
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.skin.ThemeApplier

class SkinThemeProgressBar @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ProgressBar(context, attrs, defStyleAttr), ThemeApplier {

    private var cornerRadii = FloatArray(8) { 0f }

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SkinThemeProgressBar)
            .apply {

                val bgColor = this.getColor(0, Color.WHITE)
                val fgColor = this.getColor(4, Color.WHITE)
                val radius = this.getDimension(3, 0f)

                // A positive uniform radius overrides the four per-corner values.
                cornerRadii = if (radius > 0) {
                    floatArrayOf(
                        radius, radius,
                        radius, radius,
                        radius, radius,
                        radius, radius
                    )
                } else {
                    val topLeftRadius = this.getDimension(5, 0f)
                    val topRightRadius = this.getDimension(6, 0f)
                    val bottomLeftRadius = this.getDimension(1, 0f)
                    val bottomRightRadius = this.getDimension(2, 0f)
                    // GradientDrawable takes x/y radius pairs clockwise from the top left, so
                    // bottom-right comes before bottom-left.
                    floatArrayOf(
                        topLeftRadius, topLeftRadius,
                        topRightRadius, topRightRadius,
                        bottomRightRadius, bottomRightRadius,
                        bottomLeftRadius, bottomLeftRadius
                    )
                }

                if (bgColor != Color.WHITE) {
                    val bgDrawable = GradientDrawable()
                    bgDrawable.shape = GradientDrawable.RECTANGLE
                    // Both drawables share the same radii array, so the track and the fill have
                    // matching corners.
                    bgDrawable.cornerRadii = cornerRadii
                    bgDrawable.setColor(bgColor)
                    background = bgDrawable
                }

                if (fgColor != Color.WHITE) {
                    val progressDrawable = GradientDrawable()
                    progressDrawable.shape = GradientDrawable.RECTANGLE
                    progressDrawable.cornerRadii = cornerRadii
                    progressDrawable.setColor(fgColor)
                    // Gravity START with a width scale of 1 clips the width from the start edge by
                    // level. A negative height scale leaves the height unscaled. For example,
                    // progress 30 of 100 gives level 3000, which draws 30% of the width.
                    val scaleDrawable = ScaleDrawable(
                        progressDrawable,
                        Gravity.START,
                        1f,
                        -1f
                    )
                    this@SkinThemeProgressBar.progressDrawable = scaleDrawable
                }

            }
            .also {
                it.recycle()
            }
    }

    override fun applyTheme(theme: Resources.Theme) {

    }
}
