package com.fennovo.jizhang.module.chart.leaderboard

/**
 * One row of the leaderboard list: its data and its view type (1 total, 2 sort option, 3 entry,
 * 4 empty).
 */
class LeaderboardItem(val data: Any?, private val viewType: Int) {

    fun getValue(): Any? = data

    fun getViewType(): Int = viewType
}
