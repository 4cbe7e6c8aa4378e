/*
 * Data for the leaderboard's sort row: label, checked state and order type.
 */
package com.fennovo.jizhang.module.chart.leaderboard

class LeaderboardSortOption(
    val title: String?,
    val checked: Boolean?,
    val orderType: String
)
