/*
 * Maps a ledger's color string, either one hex color or two comma-separated hex colors, to a theme
 * id and to a position in colorIds, and builds rounded solid or top-to-bottom gradient drawables
 * from it. getThemeId matches the string exactly against the preset gradients, and getThemeIndex
 * and indexOfColorId look ids up in colorIds, while toColorId maps a position back to an id. The
 * only state is two fixed arrays, so calls need no order.
 */
package com.fennovo.jizhang.ledger.theme

import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable

object LedgerThemeColors {

    /**
     * Preset gradients as "start,end" strings; getThemeId compares against these exact texts, so
     * any difference in case or spacing falls through to the default id 1.
     */
    private val gradientColors = arrayOf(
        "#05A9FB,#0066FE",
        "#04D76B,#02C160",
        "#FF784C,#FE6634",
        "#FE6E9F,#FC2F70",
        "#0ADBC8,#03CCBA",
        "#8476E7,#767FE7",
        "#D84356,#C03143",
        "#8649DB,#713BCD",
        "#13D6FF,#00B6FC",
        "#FFB720,#FF8916",
    )

    /**
     * Theme ids in display order: an id's position here is the index returned by getThemeIndex and
     * indexOfColorId.
     */
    private val colorIds = arrayOf(
        0,
        5,
        3,
        4,
        6,
        1,
        9,
        8,
        10,
        7,
        12,
        11,
        2,
        19,
        18,
        15,
        13,
        14,
        17,
        16,
        21,
        20,
        22,
        23,
        24,
        25,
        26,
        27,
        28,
        29,
        30,
        31,
    )

    fun getThemeId(colors: String?): Int = when (colors) {
        gradientColors[0] -> 1
        gradientColors[1] -> 3
        gradientColors[2] -> 5
        gradientColors[3] -> 6
        gradientColors[4] -> 21
        gradientColors[5] -> 4
        gradientColors[6] -> 18
        gradientColors[7] -> 14
        gradientColors[8] -> 7
        gradientColors[9] -> 20
        else -> 1
    }

    fun getThemeIndex(colors: String?): Int {
        // Example: gradientColors[0] maps to id 1, which sits at position 5 in colorIds, so the
        // result is 5.
        val index = colorIds.indexOf(getThemeId(colors))
        return if (index < 0) {
            1
        } else index
    }


    fun parseColors(colors: String): IntArray {
        return try {
            // A string with more than two parts keeps only its first two colors, and any parse
            // failure falls back to the first preset pair.
            val gradientColors = colors.split(",")
            if (gradientColors.size == 1) {// 纯色
                intArrayOf(Color.parseColor(gradientColors[0]))
            } else {
                intArrayOf(Color.parseColor(gradientColors[0]), Color.parseColor(gradientColors[1]))
            }
        } catch (e: Exception) {
            intArrayOf(Color.parseColor("#05A9FB"), Color.parseColor("#0066FE"))
        }
    }

    fun getGradientColors(): Array<String> = gradientColors

    fun createGradientDrawable(
        colors: String?,
        topLeft: Float,
        topRight: Float,
        bottomRight: Float,
        bottomLeft: Float,
        shape: Int = 0
    ): Drawable? {
        // 防护空值和空字符串
        if (colors.isNullOrEmpty()) return null
        val gradientColors = parseColors(colors)
        return if (gradientColors.size == 1) {
            // 纯色
            GradientDrawable().apply {
                this.shape = GradientDrawable.RECTANGLE
                // Eight values, an x and y radius per corner in the order top-left, top-right,
                // bottom-right, bottom-left; the solid branch always uses RECTANGLE, and only the
                // gradient branch applies the shape argument.
                cornerRadii = floatArrayOf(
                    topLeft, topLeft, topRight, topRight,
                    bottomRight, bottomRight, bottomLeft, bottomLeft
                )
                setColor(gradientColors[0])
            }
        } else {
            // 渐变
            val drawable = GradientDrawable(GradientDrawable.Orientation.TOP_BOTTOM, gradientColors)
            drawable.shape = shape
            drawable.cornerRadii = floatArrayOf(
                topLeft, topLeft, topRight, topRight,
                bottomRight, bottomRight, bottomLeft, bottomLeft
            )
            drawable
        }
    }

    fun createUniformDrawable(colors: String?, radius: Float, shape: Int = 1): Drawable? {
        // The default shape 1 is GradientDrawable.OVAL, unlike the default 0 (RECTANGLE) of
        // createGradientDrawable.
        return createGradientDrawable(colors, radius, radius, radius, radius, shape)
    }

    fun getEndColor(colors: String?): Int {
        if (colors.isNullOrEmpty()) return Color.parseColor("#05A9FB")
        val colorArray = parseColors(colors)
        return if (colorArray.size > 1) colorArray[1] else colorArray[0]
    }

    /**
     * 解析主题 ID（支持 colorId 优先，回退到颜色值匹配）
     */
    fun resolveThemeId(colorId: Int?, colors: String?): Int {
        // A null or out-of-range colorId makes toColorId return null, which hands the lookup to
        // the string match.
        return toColorId(colorId) ?: getThemeId(colors)
    }

    fun toColorId(colorId: Int?): Int? {
        if (colorId == null) return null
        // Accepted positions run from 1 to colorIds.size - 1; for example 2 gives id 3.
        return if (colorId > 0 && colorId < colorIds.size) colorIds[colorId] else null
    }

    fun indexOfColorId(colorId: Int): Int {
        return colorIds.indexOf(colorId).let { if (it < 0) 1 else it } // 默认 index=1
    }

}
