/*
 * Wraps one inflated row binding. The factory sets the click presenter once when the row is
 * created, and bind later swaps only the shown item, so a recycled holder keeps its listener.
 */
package com.fennovo.currency.app.module.more

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.databinding.SkcSubviewMoreListItemBinding

class MoreListViewHolder(private val binding: SkcSubviewMoreListItemBinding)
    : RecyclerView.ViewHolder(binding.root) {

    companion object Factory {
        fun create(inflater: LayoutInflater, parent: ViewGroup, listener: MoreListener): MoreListViewHolder{
            // Passing false leaves attaching the row to the RecyclerView.
            val binding = SkcSubviewMoreListItemBinding.inflate(inflater, parent, false).apply {
                this.presenter = listener
            }
            return MoreListViewHolder(binding)
        }
    }

    fun bind(moreItem: MoreItem){
        binding.item = moreItem
    }

}
