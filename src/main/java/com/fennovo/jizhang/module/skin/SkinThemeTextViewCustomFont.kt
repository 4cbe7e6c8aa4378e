/*
 * Recolours a TextViewCustomFont from its theme attribute the same way SkinThemeTextView does,
 * then also rebuilds its text with the resolved colour.
 */
package com.fennovo.jizhang.module.skin

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.fennovo.jizhang.utils.SpanUtils
import com.fennovo.jizhang.widget.TextViewCustomFont

class SkinThemeTextViewCustomFont @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : TextViewCustomFont(context, attrs, defStyleAttr), ThemeApplier {

    var attr_textColor = -1

    init {
        attr_textColor = AttributeResolver.getTextColorThemeAttr(attrs)
    }

    /**
     * The text is rebuilt from its plain string through SpanUtils.formatDecimalWithColor with 19,
     * 13 and the new colour, so any spans it had before are replaced. A missing attribute keeps
     * currentTextColor as the colour.
     */
    override fun applyTheme(theme: Resources.Theme) {
        val styledAttributes = theme.obtainStyledAttributes(intArrayOf(attr_textColor))
        val textColor = styledAttributes.getColor(0, currentTextColor)
        setTextColor(textColor)
        text = SpanUtils.formatDecimalWithColor(this.text.toString(), 19, 13, textColor)
        styledAttributes.recycle()
    }
}
