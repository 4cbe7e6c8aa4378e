/*
 * Models chart series: a ChartGroup pairs an id with a list of ChartBean points, each holding one
 * total plus its date parts, category, icon and marker. Beans are filled from a
 * CategoryTotalDetail through fillFrom and can be cloned into average-line or chart-point
 * variants.
 */
package com.fennovo.jizhang.family.views

import com.fennovo.jizhang.db.bean.CategoryTotalDetail

import java.util.ArrayList

class ChartGroup(var id: Long? = 0, var entries: ArrayList<ChartBean>? = null) {
    class ChartBean(
        var date: String? = null,
        var total: Double? = null,
        var name: String? = null,
        var categoryName: String? = null,
        var week: String? = null,
        var month: String? = null,
        var year: String? = null,
        var day: String? = null,
        var weekY: String? = null,
        var monthY: String? = null,
        var yearY: String? = null,
        var isAverageLine: Boolean = false,
        var isChartPoint: Boolean = false,
        var hasData: Boolean = false,
        var iconName: String = "",
        var marker: MarkerView.MarkerData? = null
    ) {

        /**
         * Returns a new bean with the same date, period, name and marker fields and isAverageLine
         * set; hasData, iconName and isChartPoint are not passed, so they take their defaults.
         */
        fun copyAsAverageLine() = ChartBean(
            date = date,
            total = total,
            name = name,
            categoryName = categoryName,
            week = week,
            month = month,
            year = year,
            day = day,
            weekY = weekY,
            monthY = monthY,
            yearY = yearY,
            isAverageLine = true,
            marker = marker
        )

        /**
         * Same copy as copyAsAverageLine but flags isChartPoint; isAverageLine, hasData and
         * iconName revert to defaults.
         */
        fun copyAsChartPoint() = ChartBean(
            date = date,
            total = total,
            name = name,
            categoryName = categoryName,
            week = week,
            month = month,
            year = year,
            day = day,
            weekY = weekY,
            monthY = monthY,
            yearY = yearY,
            isChartPoint = true,
            marker = marker
        )

        /**
         * Float form of total for drawing, reading a null total as 0f.
         */
        val totalValue: Float
            get() = if (total == null) 0f else total!!.toFloat()


        /**
         * A null detail leaves the bean untouched; otherwise hasData becomes true, name and
         * categoryName both get the category name, and a null icon name is stored as an empty
         * string, while date and the Y-suffixed fields keep their values.
         */
        fun fillFrom(detail: CategoryTotalDetail?) {
            if (detail != null) {
                hasData = true
                total = detail.total()
                categoryName = detail.category_name()
                name = detail.category_name()
                week = detail.week()
                month = detail.month()
                year = detail.year()
                day = detail.day()
                iconName = detail.icon_name() ?: ""
            }
        }

        override fun toString(): String {
            return "ChartBean{" + "date='" + date + '\'' + ", account=" + total + ", name='" + name + '\'' + ", categoryName='" + categoryName + '\'' + ", week='" + week + '\'' + ", month='" + month + '\'' + ", year='" + year + '\'' + ", day='" + day + '\'' + ", weekY='" + weekY + '\'' + ", monthY='" + monthY + '\'' + ", yearY='" + yearY + '\'' + ", hasData=" + hasData + ", isAverageLine=" + isAverageLine + ", isChartPoint=" + isChartPoint + '}'
        }
    }
}
