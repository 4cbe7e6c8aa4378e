package com.fennovo.jizhang.module.chart.leaderboard

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

/**
 * Binding adapter of the leaderboard lists, called by the leaderboard screens' generated bindings.
 */
object LeaderboardBinder {
    /**
     * The RecyclerView's adapter must already be a LeaderboardAdapter; the cast throws otherwise.
     */
    @BindingAdapter("leaderboardItems")
    @JvmStatic
    fun bind(recyclerView: RecyclerView, items: List<LeaderboardItem>?) {
        (recyclerView.adapter as LeaderboardAdapter).setItems(items)
    }
}
