/*
 * Turns SharkAssetsStatisResp chart records into display models for the assets statistics screens,
 * filling in defaults when fields are missing or can't be parsed. A ChartItem carries a type code,
 * text fields and a free-form extra payload. The nested classes handle the range comparison,
 * leaderboard rows, pie slices and line points. The leaderboard factory wraps a LeaderBoardItem in
 * a type4 ChartItem, and createEmpty gives a type5 item with no payload.
 */
package com.fennovo.assets.manager.app.module.chart

import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.net.data.SharkAssetsStatisResp
import com.fennovo.jizhang.utils.DateUtils2
import java.math.BigDecimal
import java.math.RoundingMode
import java.text.DecimalFormat
import java.util.Date

class ChartItem {

    var title :String? = null

    var percent :String? = null

    /**
     * The leaderboard factory stores its LeaderBoardItem here; other item types may leave it null.
     */
    var extra :Any? = null

    var amountText :String = "0.00"


    /**
     * The doubles default to the parsed strings, so text that can't be parsed, such as "abc",
     * becomes 0.0; passing sumValue or minValue directly skips the strings.
     */
    class RangeStats(text1 :String = "0.0",
                     text2 :String = "0.0",
                     sumValue :Double = text1.toDoubleOrNull() ?: 0.0,minValue:Double = text2.toDoubleOrNull() ?: 0.0){
        val sum :Double = sumValue
        val min :Double = minValue

        private val amountFormat = DecimalFormat("##0.00")
        private val ratioFormat = DecimalFormat("##0.0%")

        private fun getDifference(): Double {
            // Going through BigDecimal keeps a plain subtraction, so sum 10.0 and min 3.5 give
            // 6.5, which prints as "6.50".
            return BigDecimal(sum).subtract(BigDecimal(min)).toDouble()
        }

        fun getMinText():String{
            return amountFormat.format(min)
        }

        fun getSumText():String{
            return amountFormat.format(sum)
        }

        fun getRatioText() : String{
            if(sum > 0 && min > 0){
                // The quotient is rounded to three places before formatting, so min 30 and sum 120
                // give 0.250, shown as "25.0%".
                return ratioFormat.format(BigDecimal(min).divide(BigDecimal(sum),3,RoundingMode.HALF_UP))
            }else if(sum < 0.0 && min < 0.0){
                // With both values negative the division is inverted, |sum| / |min|, so sum -50
                // and min -200 give "25.0%".
                return ratioFormat.format(BigDecimal(Math.abs(sum)).divide(BigDecimal(Math.abs(min)),3,RoundingMode.HALF_UP))
            }else if(sum == 0.0 && min == 0.0){
                return "0.0%"
            }else if( sum == 0.0 && min > 0.0){
                return ">100.0%"
            }else if(sum < 0.0 && min >= 0.0){
                return ">100.0%"
            } else if(sum >= 0.0 && min < 0.0){
                return "0.0%"
            } else{
                return "0.0%"
            }
        }

        /**
         * 返回 sum 占 (sum+min) 的比例，限制在 0.2 ~ 0.8 之间；两者都为 0 时返回 0.5
         */
        fun getRatio(): Double {
            var ratio :Double
            if(sum > 0 && min > 0){
                // Rounded to two places, so sum 200 and min 50 give 0.80, which the clamp below
                // keeps at 0.8.
                ratio = BigDecimal(sum).divide(BigDecimal(sum+min),2,RoundingMode.HALF_UP).toDouble()
            }else if(sum < 0.0 && min < 0.0){
                // The negative case divides by min instead, so sum -30 and min -10 give -10 / -40
                // = 0.25.
                ratio = BigDecimal(min).divide(BigDecimal(sum+min),2,RoundingMode.HALF_UP).toDouble()
            }else if(min <= 0.0 && sum >= 0.0){
                // This branch also catches both values being zero; the check in the return line
                // then turns that into 0.5.
                ratio = 1.0
            }else if( sum <= 0.0 && min >= 0.0){
                // Here sum is zero or negative while min is positive, so the 0.0 is raised to the
                // 0.2 floor.
                ratio = 0.0
            } else{
                ratio = 1.0
            }

            if(ratio >= 0.8){
                 ratio = 0.8//最大占比80%
            }
            else if(ratio <= 0.2){
                ratio = 0.2 //最小占比20%
            }

            // The zero case is checked after clamping because the mixed-sign branch already set it
            // to 1.0.
            return if(sum == min && min == 0.0) 0.5 else ratio
        }

        fun getDifferenceText():String{
            return amountFormat.format(getDifference())
        }
    }

    /**
     * progress is a whole-number percentage meant for a progress bar. The factory always passes
     * rank -1 and leaves tag null.
     */
    class LeaderBoardItem(
        val rank :Int,
        val text :String,
        var percentage :String,
        val amountText :String,
        var progress :Int,
        val remark: String?,
        val extraValue: Double = 0.0,
        val tag: Any? = null
    ){
        companion object Factory{
            private val PERCENT_FORMAT = DecimalFormat("##0.0%")

            fun createEmpty() : ChartItem{
                val item = ChartItem()
                item.type = type5
                return item
            }

            /**
             * per is the category's share of amount and becomes the percentage text; progress is
             * its share of incomeAmount. For data amount 250, amount 1000 and income 500, that
             * gives "25.0%" and progress 50. If amount is 0, both stay 0 even when income is
             * nonzero.
             */
            fun fromLeaderBoardData(amount :Double, incomeAmount :Double,data :SharkAssetsStatisResp.LeaderBoardChartData) : ChartItem{
                val item = ChartItem()
                item.type = type4
                data.category_flag

                // 占收入的比例，用作进度
                var jishenping = 0.0
                var per = 0.0;
                 if(amount != 0.0){
                     per = data.getAmountDouble()/amount
                     jishenping = if(incomeAmount != 0.0) data.getAmountDouble()/incomeAmount else 0.0
                }else{
                    per = 0.0
                }
                val perText = percentFormat.format(per)
                val extra = LeaderBoardItem(
                    -1,
                    data.category_name  ?: "",
                    perText,
                    data.amount ?: "0.0",
                    (jishenping*100).toInt(),
                    data.remark,
                    0.0)
                item.extra = extra
                return item
            }

            val percentFormat: DecimalFormat
                get() {
                    return PERCENT_FORMAT
                }
        }
    }

    class PieChartItem(
        private val index :Int,
        var category :String,
        var amount :Double,
        var percentText :String){

        companion object Factory{
            private val PERCENT_FORMAT = DecimalFormat("##0.0%")

            fun fromPieChartData(index :Int,data: SharkAssetsStatisResp.PieChartData) : PieChartItem{
                // Both the text and the amount field come from data.percent, and a missing percent
                // gives 0.0 and "0.0%".
                val perText = (percentFormat.format(data.percent ?: 0.0))
                val amount = data.percent ?: 0.0
                val category = data.category_name ?: "其它"

                return PieChartItem(
                    index + 1,
                    category,
                    amount,
                    perText
                )
            }

            /**
             * Six placeholder slices, one per colour slot, all labelled "-" with "0%".
             */
            fun createDefaults() : ArrayList<PieChartItem>{
                val arr = ArrayList<PieChartItem>()
                arr.add(PieChartItem(1,"-",0.0,"0%"))
                arr.add(PieChartItem(2,"-",0.0,"0%"))
                arr.add(PieChartItem(3,"-",0.0,"0%"))
                arr.add(PieChartItem(4,"-",0.0,"0%"))
                arr.add(PieChartItem(5,"-",0.0,"0%"))
                arr.add(PieChartItem(6,"-",0.0,"0%"))
                return arr
            }

            val percentFormat: DecimalFormat
                get() {
                    return PERCENT_FORMAT
                }
        }

        fun getColor() : Int{
            return getColorRes(index)
        }

        /**
         * Any index outside 1..6 falls back to colour 1, so a seventh slice repeats the first
         * colour.
         */
        fun getColorRes(index :Int) :Int{
            return when(index){
                1 -> R.drawable.shark_assets_pie_color1
                2 -> R.drawable.shark_assets_pie_color2
                3 -> R.drawable.shark_assets_pie_color3
                4 -> R.drawable.shark_assets_pie_color4
                5 -> R.drawable.shark_assets_pie_color5
                6 -> R.drawable.shark_assets_pie_color6
                else -> R.drawable.shark_assets_pie_color1
            }
        }

    }

    class LineChartPoint(
        val month :Int,
        val amount :Double){

        companion object Factory{
            fun fromChartData(
                index :Int,
                chartData: SharkAssetsStatisResp.LineChartData) : LineChartPoint{
                var month :Int? = null
                try{
                    // A month that isn't numeric throws NumberFormatException, which is caught so
                    // the index fallback below applies. For example, "abc" at index 2 becomes
                    // month 3.
                    month = chartData.month?.toInt()
                }catch (e :Exception){
                    e.printStackTrace();
                }

                if(month == null){
                    month = index + 1
                }

                var amount :Double? = null
                try{
                    amount = chartData.amount?.toDouble()
                }catch (e :Exception){
                    e.printStackTrace();
                }

                // An amount that is missing or can't be parsed is plotted as 0.0.
                return LineChartPoint(month, amount ?: 0.0)
            }

            /**
             * Gives twelve zero-amount points, one for each month from 1 to 12.
             */
            fun createEmptyYear(): List<LineChartPoint>? {
                val data = ArrayList<LineChartPoint>()
                for(month in 1..12){
                    data.add(LineChartPoint(month,0.0))
                }
                return data
            }
        }
    }

    /**
     * Starts as TYPE_0. The factories here set only type4 and type5.
     */
    var type :Int = TYPE_0
    /**
     * The raw constants are private and read through getters. TYPE_0 has no getter, so it appears
     * only as the default.
     */
    companion object TYPES{
        private val TYPE_0 = 0;
        private val TYPE_1 = 1;
        private val TYPE_2 = 2;
        private val TYPE_3 = 3;
        private val TYPE_4 = 4;
        private val TYPE_5 = 5;
        private val TYPE_6 = 6;
        private val TYPE_7 = 7;
        private val TYPE_8 = 8;

        val type4: Int
            get() = TYPE_4
        val type5: Int
            get() = TYPE_5
        val type3: Int
            get() = TYPE_3
        val type1: Int
            get() = TYPE_1
        val type7: Int
            get() = TYPE_7
        val type8: Int
            get() = TYPE_8
        val type6: Int
            get() = TYPE_6
        val type2: Int
            get() = TYPE_2
    }
    /**
     * Worked out once, when the item is built, from the current time, with the 年 suffix added.
     */
    var yearText :String? = "${DateUtils2.formatYear(Date().time)}年"



    fun setSelected(isSelected: Boolean) {
    }

}
