/*
 * The fragment builds the rate table in code, without a layout file: a ScrollView holds a vertical
 * white LinearLayout with one horizontal row per entry of rows. Each cell is a centred TextView
 * with equal weight, so the three columns share the row width evenly whatever their text.
 */
package com.fennovo.mortgage.calculator.app.module.ratetable

import android.graphics.Color
import android.os.Bundle
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.ScrollView
import android.widget.TextView
import androidx.fragment.app.Fragment

/**
 * The benchmark loan rates the calculator starts from (commercial 4.9%, provident fund 3.25%
 * over five years), by loan term.
 */
class RateTableFragment : Fragment() {

    /**
     * The first array is the header row. Every row has three cells, which matches the three
     * weighted columns.
     */
    private val rows = listOf(
        arrayOf("贷款期限", "商业贷款(%)", "公积金贷款(%)"),
        arrayOf("1年以内(含1年)", "4.35", "2.75"),
        arrayOf("1至5年(含5年)", "4.75", "2.75"),
        arrayOf("5年以上", "4.90", "3.25")
    )

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val context = inflater.context
        // 12 dp is converted to pixels, so a density of 3 gives 36 px of padding on each side of a
        // cell.
        val pad = (12 * context.resources.displayMetrics.density).toInt()
        val table = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            setBackgroundColor(Color.WHITE)
        }
        rows.forEachIndexed { index, cells ->
            val row = LinearLayout(context).apply { orientation = LinearLayout.HORIZONTAL }
            for (cell in cells) {
                row.addView(TextView(context).apply {
                    text = cell
                    gravity = Gravity.CENTER
                    setPadding(pad, pad, pad, pad)
                    // Index 0 is the header row, drawn in grey, while the rate rows are black.
                    setTextColor(if (index == 0) Color.GRAY else Color.BLACK)
                }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
            }
            table.addView(row)
        }
        return ScrollView(context).apply { addView(table) }
    }
}
