/*
 * A LinearLayout that shows a number with two decimals in its chartFloatText child. It also moves
 * its triangle child sideways so the triangle is centred at xOffset. Both children are looked up
 * only in onFinishInflate. If the view is not inflated from XML with those ids, both stay null and
 * the let blocks do nothing.
 */
package com.fennovo.assets.manager.app.module.chart

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.fennovo.assets.manager.app.R
import java.text.DecimalFormat

class SharkAssetsChartLineFloatView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    var chartFloatText : TextView?= null
    var triangle : View?= null
    /**
     * For example, 3.14159 formats as "3.14" and 0.5 formats as "0.50".
     */
    val df = DecimalFormat("##0.00")

    override fun onFinishInflate() {
        super.onFinishInflate()
        chartFloatText = findViewById(R.id.chartFloatText)
        triangle = findViewById(R.id.triangle)
    }

    /**
     * Only onLayout reads this value, so a new value takes effect at the next layout pass.
     */
    var xOffset: Int = 0

    override fun onLayout(changed: Boolean, l: Int, t: Int, r: Int, b: Int) {
        super.onLayout(changed, l, t, r, b)
        // 将三角形水平居中到 xOffset 处
        triangle?.let {
            // The vertical bounds stay as they are. With measuredWidth 20 and xOffset 100, the
            // triangle spans 90 to 110. An odd width loses one pixel to integer division.
            it.layout(xOffset - it.measuredWidth / 2, it.top, xOffset + it.measuredWidth / 2, it.bottom)
        }
    }

    fun setChartFloatText(value: Double) {
       chartFloatText ?.let {
           it.text = df.format(value)
       }
    }
}
