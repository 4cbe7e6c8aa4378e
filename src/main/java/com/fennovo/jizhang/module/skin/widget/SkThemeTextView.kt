/*
 * Keeps the text colour's theme attribute id from inflation and resolves it again on every
 * applyTheme, so a skin switch recolours the text without re-inflating the layout.
 */
package com.fennovo.jizhang.module.skin.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fennovo.jizhang.module.skin.AttributeResolver
import com.fennovo.jizhang.module.skin.ThemeApplier

/**
 * TextView whose text colour, when the layout gives it as a theme attribute ("?attr/…"), follows
 * the skin.
 */
class SkThemeTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle
) : AppCompatTextView(context, attrs, defStyleAttr), ThemeApplier {

    private val attrTextColor: Int = if (attrs == null) -1 else AttributeResolver.getTextColorThemeAttr(attrs)

    override fun applyTheme(theme: Resources.Theme) {
        if (attrTextColor != -1) {
            val a = theme.obtainStyledAttributes(intArrayOf(attrTextColor))
            // The fallback is the colour shown now, so a theme that lacks the attribute leaves the
            // text colour unchanged.
            setTextColor(a.getColor(0, currentTextColor))
            a.recycle()
        }
    }
}
