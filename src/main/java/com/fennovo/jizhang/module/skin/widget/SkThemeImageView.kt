package com.fennovo.jizhang.module.skin.widget

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fennovo.jizhang.module.skin.AttributeResolver
import com.fennovo.jizhang.module.skin.ThemeApplier

/**
 * ImageView whose picture and background, when the layout gives them as theme attributes
 * ("?attr/…"), follow the skin: applyTheme reads them again from the new theme.
 */
class SkThemeImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatImageView(context, attrs, defStyleAttr), ThemeApplier {

    /** -1 when the layout gives no theme attribute. */
    private val attrSrc: Int = if (attrs == null) -1 else AttributeResolver.getSrcThemeAttr(attrs)
    private val attrBackground: Int = if (attrs == null) -1 else AttributeResolver.getBackgroundThemeAttr(attrs)

    override fun applyTheme(theme: Resources.Theme) {
        if (attrSrc != -1) {
            val a = theme.obtainStyledAttributes(intArrayOf(attrSrc))
            a.getDrawable(0)?.let { setImageDrawable(it) }
            a.recycle()
        }
        if (attrBackground != -1) {
            val a = theme.obtainStyledAttributes(intArrayOf(attrBackground))
            a.getDrawable(0)?.let { background = it }
            a.recycle()
        }
    }
}
