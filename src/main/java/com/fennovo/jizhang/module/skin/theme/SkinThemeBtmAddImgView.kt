/*
 * A category-icon view whose theme hook sets the background to the ripple_btn_g drawable and tints
 * only the stroke layer with the theme's colorTextNormal.
 */
package com.fennovo.jizhang.module.skin.theme

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.ThemeApplier

class SkinThemeBtmAddImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinThemeCateIconView(context, attrs, defStyleAttr), ThemeApplier {

    override fun applyTheme(theme: Resources.Theme) {
        this.background = theme.resources.getDrawable(R.drawable.ripple_btn_g, theme)
        // The parent's applyTheme is not called, so the fill tint from colorTextActionSuccess is
        // not applied. The stroke tint is skipped while no stroke layer exists.
        strokeImageView?.setColorFilter(SkinManager.instance.resolveThemeAttr(theme, R.attr.colorTextNormal))
    }
}
