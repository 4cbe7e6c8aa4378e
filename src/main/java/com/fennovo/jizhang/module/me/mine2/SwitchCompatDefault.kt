/*
 * A SwitchCompat that reads its initial checked state and thumb colors from the
 * SwitchCompatDefault styleable attributes when it is built. When either color attribute is set,
 * setThumbTint installs a ColorStateList for the thumb.
 */
package com.fennovo.jizhang.module.me.mine2

import android.content.Context
import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.AttributeSet
import androidx.annotation.ColorInt
import androidx.appcompat.widget.SwitchCompat
import androidx.appcompat.R
import com.fennovo.jizhang.R.styleable
import com.fennovo.jizhang.module.skin.ThemeApplier

open class SwitchCompatDefault
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.switchStyle
) : SwitchCompat(context, attrs, defStyleAttr), ThemeApplier {

    init {
        val a = context.obtainStyledAttributes(attrs, styleable.SwitchCompatDefault)

        isChecked = a.getBoolean(
            styleable.SwitchCompatDefault_switch_default_selected, false
        )

        // Both colors default to -0x1, which setThumbTint treats as not set.
        val checkColor = a.getColor(
            styleable.SwitchCompatDefault_switch_default_check_color, -0x1
        )
        val unCheckColor = a.getColor(
            styleable.SwitchCompatDefault_switch_default_uncheck_color, -0x1
        )
        setThumbTint(unCheckColor, checkColor)

        a.recycle()
    }

    /**
     * 用来实现滑块自定义颜色
     */
    private fun setThumbTint(@ColorInt unCheckColor: Int, @ColorInt checkedColor: Int) {
        // The theme's thumb tint is kept only when both colors are unset; if just one is set, the
        // other is still used as read.
        if (unCheckColor == -0x1 && checkedColor == -0x1) {
            return
        }
        val colors = intArrayOf(checkedColor, unCheckColor)
        // The first matching state wins, so a checked enabled switch takes checkedColor and an
        // unchecked enabled one takes unCheckColor.
        val states = arrayOf(
            intArrayOf(android.R.attr.state_checked, android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_enabled)
        )
        thumbTintList = ColorStateList(states, colors)
    }

    override fun applyTheme(theme: Resources.Theme) {
    }
}
