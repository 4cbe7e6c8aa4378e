/*
 * Shows a donut chart beside a table of category rows and reports row taps. setPieData rebuilds
 * both from a PieChartBean, turning at most the first six PieItems into slices and table rows that
 * are colored from the bean's palette and tagged with their item id. A tap goes through onClick,
 * which reads that tag and hands it to the registered OnCategoryClickListener. init inflates the
 * layout and configures the chart, so the lateinit views exist before any data call.
 */
package com.fennovo.jizhang.family.views

import android.content.Context
import android.graphics.Color
import android.graphics.drawable.Drawable
import android.graphics.drawable.GradientDrawable
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import android.widget.TableLayout
import android.widget.TableRow
import android.widget.TextView

import androidx.core.content.ContextCompat

import com.github.mikephil.charting.charts.PieChart
import com.github.mikephil.charting.data.PieData
import com.github.mikephil.charting.data.PieDataSet
import com.github.mikephil.charting.data.PieEntry
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.utils.SAUtil

import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.DecimalFormatSymbols
import java.util.ArrayList
import java.util.Locale

class PieChartView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener {

    private lateinit var pieChart: PieChart
    private lateinit var categoryTable: TableLayout

    init {
        initViews()
    }

    /**
     * Hides the legend, description and no-data text, disables tap highlighting and rotation, and
     * gives the hole and the transparent circle the same radius.
     */
    private fun initViews() {
        inflate(context, R.layout.layout_piechart, this)
        categoryTable = findViewById(R.id.billPieChartCategoryTable)
        pieChart = findViewById(R.id.billPieChart)
        pieChart.apply {
            setNoDataText("")
            with(legend) {
                isEnabled = false
            }
            setDrawSlicesUnderHole(false)
            description.isEnabled = false
            holeRadius = 58.2f
            transparentCircleRadius = 58.2f
            isHighlightPerTapEnabled = false
            isRotationEnabled = false
        }
    }

    private fun createTitleRow(titles: Array<String>): View {
        val row: View = inflate(context, R.layout.layout_category_title, null)
        // Titles fill the three columns only when exactly three are given; any other count leaves
        // the layout's own text.
        if (titles.size == 3) {
            row.findViewById<TextView>(R.id.tv_column1).text = titles[0]
            row.findViewById<TextView>(R.id.tv_column2).text = titles[1]
            row.findViewById<TextView>(R.id.tv_column3).text = titles[2]
        }
        return row
    }

    override fun onClick(v: View?) {
        // Rows carry their item id under R.id.category_id; a missing or non-Int tag, or no
        // listener, makes the click do nothing.
        val id = v?.getTag(R.id.category_id)
        if (id != null && id is Int && listener != null) {
            listener!!.onCategoryClick(id)
        }
    }

    class PieItem(
        var amount: Double = 0.0, var name: String = "", var percentage: Double = 0.0, var id: Int = 0
    ) {
        // 1 inviter, 2 invitee on the member pie
        var memberType: Int = 0

        /**
         * percentage is a fraction: 0.256 is multiplied to 25.6, formatted by
         * SAUtil.oneDecimalFormat and given a percent sign.
         */
        fun getPercentageText(): String {
            return SAUtil.oneDecimalFormat.format(percentage * 100) + "%"
        }

        val accountText: String
            get() {
                // Amounts over 9999 are shown in units of ten thousand, rounded half-up to at most
                // two decimals with Chinese locale symbols: 12345 becomes 1.2345 and prints as
                // 1.23 followed by the unit; smaller amounts use SAUtil.TWO_DECIMAL_PLACES_EX.
                if (amount > 9999) {
                    val df = DecimalFormat("#.##", DecimalFormatSymbols(Locale.CHINA))
                    df.maximumFractionDigits = 2
                    df.roundingMode = RoundingMode.HALF_UP
                    return df.format(amount / 10000.0f) + "万" //中国 单位万
                } else {
                    return SAUtil.TWO_DECIMAL_PLACES_EX.format(amount)
                }
            }
    }

    class PieChartBean(itemList: List<PieItem>) {
        val items: List<PieItem> = itemList
        /**
         * Six color resource ids, one per slice in order, matching the six slices setPieData draws
         * at most.
         */
        var colors: Array<Int> = arrayOf(
            R.color.sk_pie_color1,
            R.color.sk_pie_color2,
            R.color.sk_pie_color3,
            R.color.sk_pie_color4,
            R.color.sk_pie_color5,
            R.color.sk_pie_color6
        )
        var titles: Array<String> = arrayOf("类别", "占比", "金额")

        /**
         * Resolves the resource ids to color ints in the same order, as the pie data set needs.
         */
        fun resolveColors(context: Context): MutableList<Int> {
            return colors.map {
                ContextCompat.getColor(context, it)
            }.toMutableList()
        }

        companion object {
            /**
             * 2dp in pixels, computed once and shared by every slice drawable.
             */
            private val cornerRadius: Float = DensityUtils.dp2px(2).toFloat()
        }

        fun createSliceDrawable(context: Context, index: Int): Drawable {
            // An index past the end of colors, or an empty palette, falls back to sk_pie_color6,
            // so every row still gets a swatch.
            val borderColor = if (colors.isNotEmpty()) {
                if (index < colors.size) colors[index] else R.color.sk_pie_color6
            } else {
                R.color.sk_pie_color6
            }

            val drawable = GradientDrawable()
            drawable.shape = GradientDrawable.RECTANGLE
            drawable.cornerRadii = floatArrayOf(
                cornerRadius, cornerRadius,  // top-left
                cornerRadius, cornerRadius,  // top-right
                cornerRadius, cornerRadius,  // bottom-right
                cornerRadius, cornerRadius   // bottom-left
            )
            drawable.setColor(ContextCompat.getColor(context, borderColor))
            return drawable
        }
    }

    interface OnCategoryClickListener {
        fun onCategoryClick(categoryId: Int)
    }

    private var listener: OnCategoryClickListener? = null
    fun setListener(listener: OnCategoryClickListener?) {
        this.listener = listener
    }

    /**
     * Clears the table and re-adds the title row first, so repeated calls replace the rows instead
     * of appending.
     */
    fun setPieData(pieChartBean: PieChartBean) {
        val entries = ArrayList<PieEntry>()
        categoryTable.removeAllViews()
        categoryTable.addView(createTitleRow(pieChartBean.titles))

        // Only indexes 0 to 5 are read, so items past the sixth get neither a slice nor a row;
        // each row is tagged with its id and uses this view as click listener.
        for (i in 0..5) {
            if (pieChartBean.items.size > i) {
                val item = pieChartBean.items[i]
                entries.add(PieEntry(item.amount.toFloat()))
                val table = inflate(context, R.layout.layout_category_item, null) as TableRow
                val iconColor = table.findViewById<View>(R.id.layout_category_color)
                val labelName = table.findViewById<TextView>(R.id.layout_category_name)
                val labelPercentage = table.findViewById<TextView>(R.id.layout_category_percentage)
                val labelAmount = table.findViewById<TextView>(R.id.layout_category_account)
                labelName.text = item.name
                labelPercentage.text = item.getPercentageText()
                labelAmount.text = item.accountText
                iconColor.background = pieChartBean.createSliceDrawable(context, i)
                table.setTag(R.id.category_id, item.id)
                table.setOnClickListener(this)
                categoryTable.addView(table)
            }
        }

        val pieDataSet = PieDataSet(entries, "")

        // 如果没有数据，设置默认颜色
        if (pieChartBean.items.isEmpty()) {
            entries.add(PieEntry(1f))
            pieDataSet.color = Color.parseColor("#e6e9e8")
        } else {
            pieDataSet.setColors(pieChartBean.resolveColors(context))
        }

        pieDataSet.sliceSpace = 0f

        val pieData = PieData(pieDataSet)
        pieData.setDrawValues(false)

        pieChart.apply {
            data = pieData
            // Redraws after a 100 ms delay rather than at once.
            postInvalidateDelayed(100)
        }
    }
}
