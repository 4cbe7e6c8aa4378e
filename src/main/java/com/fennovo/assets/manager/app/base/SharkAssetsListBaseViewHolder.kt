/*
 * Generic RecyclerView holder base whose subclasses implement bind for one item type.
 */
package com.fennovo.assets.manager.app.base

import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView

abstract class SharkAssetsListBaseViewHolder<T> (itemView: View) : RecyclerView.ViewHolder(itemView) {

    abstract fun bind(item: T)

    fun setTopMargin(padding: Int) {
        // Only the row at layout position 0 gets the given top margin. Every other row is reset to
        // 0 because a recycled holder may still carry the first row's margin, and layout params
        // without margins are left alone.
        if (layoutPosition == 0) {
            val layoutParams = itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = padding
            }
        } else {
            val layoutParams = itemView.layoutParams
            if (layoutParams is ViewGroup.MarginLayoutParams) {
                layoutParams.topMargin = 0
            }
        }
    }
}
