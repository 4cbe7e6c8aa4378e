/*
 * Statistics response whose nullable data carries pie, line and leaderboard lists plus asset
 * totals kept as strings, with getters that parse those strings to Double.
 */
package com.fennovo.assets.manager.app.net.data

import com.fennovo.common.net.resp.NetResp

class SharkAssetsStatisResp(
    var data: StatisData?
    ) : NetResp() {

        class StatisData {//数据统计
            var p_list: List<PieChartData>? = null
            var s_list: List<LineChartData>? = null
            var t_list: List<LeaderBoardChartData>? = null
            var assets_sum: String? = "0.0"
            var assets_minus: String? = "0.0"

            val assetsMinusDouble: Double
                get() = assets_minus?.toDoubleOrNull() ?: 0.0

            val assetsSumDouble: Double
                get() = assets_sum?.toDoubleOrNull() ?: 0.0
        }

        class PieChartData(var percent:Double?,var category_name:String?)
        class LineChartData(var amount:String?,var month:String?)
        class LeaderBoardChartData(var amount:String?, var category_name: String?,var remark:String?,var category_flag:String?){
            /**
             * Uses the same fallback: a null or unparsable amount returns 0.0.
             */
            fun getAmountDouble(): Double {
                return amount?.toDoubleOrNull() ?: 0.0
            }
        }
    }
