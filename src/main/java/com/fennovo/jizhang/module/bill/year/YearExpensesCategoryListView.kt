/*
 * Renders expense categories as table rows. Each item gets one inflated legend row showing a rank
 * swatch, its name, its percentage text and its amount text.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.TableLayout
import android.widget.TextView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.chart.ChartData2.AmountItem

class YearExpensesCategoryListView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : TableLayout(context, attrs) {

    fun setItems(items: List<AmountItem>) {
        // Clearing first lets setItems run again without rows piling up; an empty list leaves the
        // table blank.
        removeAllViews()

        items.forEachIndexed { index, item ->
            val inflate = View.inflate(
                context,
                R.layout.sk_chart_legend_item, null
            )
            val colorView = inflate.findViewById<View>(R.id.view_color)
            val label = inflate.findViewById<TextView>(R.id.label)
            val value = inflate.findViewById<TextView>(R.id.value)
            val amount = inflate.findViewById<TextView>(R.id.amount)
            // The swatch comes from the item's position, not its data, so list order decides the
            // rank. Index 0 gets the first rank's icon, index 1 the second, and so on.
            colorView.setBackgroundResource(AmountItem.getRankIconRes(index))
            label.text = item.name
            value.text = item.percentText
            amount.text = item.amountText
            addView(inflate)
        }

    }
}
