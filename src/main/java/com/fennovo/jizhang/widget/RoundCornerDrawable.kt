package com.fennovo.jizhang.widget

import android.graphics.drawable.GradientDrawable

/**
 * A solid rectangle of one colour with all four corners rounded by radius (in pixels).
 */
class RoundCornerDrawable(radius: Int, color: Int) : GradientDrawable() {
    init {
        shape = RECTANGLE
        cornerRadius = radius.toFloat()
        setColor(color)
    }
}
