/*
 * A category-icon view that shows its fill layer only while the view is selected, so the stroke
 * layer alone marks the unselected state. The visibility rule is set again at construction, when
 * the fill image changes and when the selection changes.
 */
package com.fennovo.jizhang.module.skin.theme

import android.content.Context
import android.util.AttributeSet
import android.view.View
import com.fennovo.jizhang.module.skin.ThemeApplier

class SkinThemeBtmImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : SkinThemeCateIconView(context, attrs, defStyleAttr), ThemeApplier {

    init {
        fillImageView?.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun setFillImageResource(resId: Int) {
        super.setFillImageResource(resId)
        // The parent may have just created the fill view, which starts out visible, so its
        // visibility has to be set after the parent call.
        fillImageView?.visibility = if (isSelected) View.VISIBLE else View.GONE
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        fillImageView?.visibility = if (selected) View.VISIBLE else View.GONE
    }
}
