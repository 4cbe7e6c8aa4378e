/*
 * A text view that applies a custom font from YearBillResources.Helper when constructed and
 * records in fontLoaded whether that worked. applyCustomTypeface returns false for a null context
 * or a null typeface. In that case the init block falls back to the platform bold face.
 */
package com.fennovo.jizhang.module.bill.year.view

import android.content.Context
import android.graphics.Typeface
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.fennovo.jizhang.module.bill.year.YearBillResources

/**
 * 账单专用TextView，适配Google-Sans-Bold字体
 */
class YearBillTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : AppCompatTextView(context, attrs, defStyleAttr) {

    private var fontLoaded = false

    init {
        fontLoaded = applyCustomTypeface(context)
        if (!fontLoaded) {
            // 字体加载失败时使用粗体样式作为备选
            setTypeface(Typeface.defaultFromStyle(Typeface.BOLD), Typeface.BOLD)
        }
    }

    private fun applyCustomTypeface(context: Context?): Boolean {
        if (context == null) return false

        val typeface = YearBillResources.Helper.loadCustomFont(context)
        if (typeface != null) {
            this.typeface = typeface

            // 为特定字体添加字间距调整
            if ("Google-Sans-Bold.otf" == "Google-Sans-Bold.otf") {
                // Letter spacing is measured in ems, so -0.06f narrows each gap by six hundredths
                // of the text size.
                letterSpacing = -0.06f
            }
            return true
        }
        return false
    }
}
