/*
 * Reads the background's theme attribute id once, from the inflation attributes, and keeps it.
 * Each applyTheme call resolves that id against the theme it is given, so the view can be
 * re-skinned any number of times without being inflated again.
 */
package com.fennovo.jizhang.module.skin.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.airbnb.lottie.LottieAnimationView
import com.fennovo.jizhang.module.skin.AttributeResolver
import com.fennovo.jizhang.module.skin.ThemeApplier

/**
 * Lottie animation whose background, when the layout gives it as a theme attribute ("?attr/…"),
 * follows the skin.
 */
class SkThemeLottieAnimationView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LottieAnimationView(context, attrs, defStyleAttr), ThemeApplier {

    /**
     * Resolved only at construction: a view built in code with no AttributeSet keeps -1 and never
     * changes its background on a skin switch.
     */
    private val attrBackground: Int = if (attrs == null) -1 else AttributeResolver.getBackgroundThemeAttr(attrs)

    override fun applyTheme(theme: Resources.Theme) {
        if (attrBackground != -1) {
            val a = theme.obtainStyledAttributes(intArrayOf(attrBackground))
            // If the theme has no drawable for the attribute, the current background is left as it
            // is.
            a.getDrawable(0)?.let { background = it }
            a.recycle()
        }
    }
}
