/*
 * An image view that tints itself once, at inflation, with the color at index 0 of its styleable.
 * A resolved color of 0 is treated as no color given, so no filter is set and the image keeps its
 * own colors.
 */
package com.fennovo.jizhang.module.skin.theme

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import com.fennovo.jizhang.R

class SkinThemeImgView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : AppCompatImageView(context, attrs) {

    init {
        context.obtainStyledAttributes(attrs, R.styleable.SkinThemeImgView)
            .apply {

                getColor(0, 0)
                    .let {
                        if (it != 0) {
                            setColorFilter(it)
                        }
                    }

            }
            .also {
                it.recycle()
            }
    }
}
