package com.fennovo.jizhang.module.chart.leaderboard

/**
 * The total row of the leaderboard: its title and the formatted total.
 */
class LeaderboardTotalItem(val title: String, val total: String)
