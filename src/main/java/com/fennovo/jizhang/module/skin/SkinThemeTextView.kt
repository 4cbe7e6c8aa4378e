/*
 * A TextView that remembers which theme attribute supplied its text colour and re-reads that
 * attribute from a given theme whenever applyTheme is called.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.TextView

class SkinThemeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextView(context, attrs, defStyleAttr), ThemeApplier {

    var attrTextColor = -1

    init {
        attrTextColor = AttributeResolver.getTextColorThemeAttr(attrs)
    }

    /**
     * If the theme lacks the attribute, getColor falls back to currentTextColor, so the colour
     * stays unchanged. The TypedArray is recycled after the single read.
     */
    override fun applyTheme(theme: Resources.Theme) {
        val styledAttributes = theme.obtainStyledAttributes(intArrayOf(attrTextColor))
        setTextColor(styledAttributes.getColor(0, currentTextColor))
        styledAttributes.recycle()
    }
}
