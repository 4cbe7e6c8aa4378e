/*
 * A FrameLayout that stacks two full-size image layers: a fill icon under a stroke icon. The icons
 * come from styled attributes or are set later by code. The constructor reads both drawables and
 * three colors, and it creates and adds a layer only when its resource id is nonzero. The fill
 * layer is added first, so the stroke is drawn on top. The setters keep that order by rebuilding
 * the children when a fill layer is added after a stroke layer already exists. Selection tints the
 * stroke layer, and applyTheme tints the fill layer from the current theme.
 */
package com.fennovo.jizhang.module.skin.theme

import android.content.Context
import android.content.res.Resources
import android.util.AttributeSet
import android.widget.FrameLayout
import androidx.annotation.ColorInt
import androidx.annotation.DrawableRes
import androidx.core.content.ContextCompat
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.module.skin.ThemeApplier

open class SkinThemeCateIconView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), ThemeApplier {

    /**
     * One params object is shared by both children. Both children match the parent, so the two
     * layers overlap exactly.
     */
    private val layoutParams = LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT)

    private var defaultColor = ContextCompat.getColor(context, R.color.colorTextThird)
    private var primaryColor = ContextCompat.getColor(context, com.fennovo.invoice.helper.R.color.colorPrimary)
    private var normalColor = defaultColor
    private var fillColor = primaryColor
    private var selectedColor = normalColor

    private var strokeResourceId = 0
    private var fillResourceId = 0

    var strokeImageView: SimpleDraweeView? = null
        private set

    var fillImageView: SimpleDraweeView? = null
        private set

    init {

        context.obtainStyledAttributes(attrs, R.styleable.SkinThemeImageView)
            .apply {

                strokeResourceId = getResourceId(3, 0)
                fillResourceId = getResourceId(1, 0)

                normalColor =
                    getColor(2, defaultColor)
                fillColor = getColor(0, primaryColor)
                // The selected color falls back to the normal color already read. When no selected
                // color is given, the two are equal and setSelected leaves the stroke tint alone.
                selectedColor =
                    getColor(4, normalColor)

                // Only a positive id creates a layer. A missing attribute gives 0 and leaves the
                // field null.
                if (fillResourceId > 0) {
                    fillImageView = createImageView(fillResourceId, fillColor)
                    fillImageView?.also {
                        addView(it, layoutParams)
                    }
                }

                if (strokeResourceId > 0) {
                    strokeImageView = createImageView(strokeResourceId, normalColor)
                    strokeImageView?.also {
                        addView(it, layoutParams)
                    }
                }

            }
            .also {
                // The TypedArray is recycled only after the apply block has finished reading from
                // it.
                it.recycle()
            }
    }

    private fun createImageView(@DrawableRes resId: Int, @ColorInt color: Int): SimpleDraweeView {
        return SimpleDraweeView(context).apply {
            // A fade of zero makes a swapped resource appear at once instead of cross-fading.
            hierarchy.setFadeDuration(0)
            setActualImageResource(resId)
            setColorFilter(color)
        }
    }

    fun setImageResources(
        @DrawableRes strokeResId: Int,
        @DrawableRes fillResId: Int
    ) {
        // The fill is set before the stroke. When both layers are new, the stroke is then added
        // last and stays on top.
        setFillImageResource(fillResId)
        setStrokeImageResource(strokeResId)
    }

    fun setIcon(@DrawableRes strokeResId: Int, @DrawableRes fillResId: Int) = setImageResources(strokeResId, fillResId)

    fun setIcons(@DrawableRes strokeResId: Int, @DrawableRes fillResId: Int) = setImageResources(strokeResId, fillResId)

    /**
     * 设置填充图标
     */
    open fun setFillImageResource(@DrawableRes resId: Int) {
        // A zero id, or the id already shown, is ignored, so repeating the same icon does no work.
        if (resId != 0 && fillResourceId != resId) {
            fillResourceId = resId
            if (fillImageView == null) {
                fillImageView = createImageView(resId, fillColor)
                if (strokeImageView != null) {
                    // Removing and re-adding the children puts the new fill below the existing
                    // stroke. Adding it alone would stack it above the stroke.
                    removeAllViews()
                    addView(fillImageView, layoutParams)
                    addView(strokeImageView, layoutParams)
                } else {
                    addView(fillImageView, layoutParams)
                }
            } else {
                fillImageView?.setActualImageResource(resId)
            }
        }
    }

    override fun setSelected(selected: Boolean) {
        super.setSelected(selected)
        // With equal colors the tint cannot change, so the stroke is left as it is.
        if (normalColor == selectedColor) {
            return
        }
        strokeImageView?.setColorFilter(if (selected) selectedColor else normalColor)
    }

    /**
     * 设置描边图标
     */
    fun setStrokeImageResource(@DrawableRes resId: Int) {
        if (resId != 0 && strokeResourceId != resId) {
            strokeResourceId = resId
            if (strokeImageView == null) {
                strokeImageView = createImageView(resId, normalColor)
                addView(strokeImageView, layoutParams)
            } else {
                strokeImageView?.setActualImageResource(resId)
            }
        }
    }


    /**
     * Only the fill layer is re-tinted here. The stroke keeps its normal or selected color.
     */
    override fun applyTheme(theme: Resources.Theme) {
        fillImageView?.setColorFilter(SkinManager.instance.resolveThemeAttr(theme, R.attr.colorTextActionSuccess))
    }
}
