/*
 * Shows ExperienceVIPProduct entries in rows built from a data-binding layout and passes row taps
 * to an optional listener. Each holder sets its click handler once, when it is created, and reads
 * the product from the binding at tap time, so a recycled row reports the item it currently shows.
 */
package com.fennovo.jizhang.module.vipnew.experience

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkEvipExchangeItemLayoutBinding

class EVIPExchangeAdapter(context: Context, private val listener: ItemClickListener?) :
    BaseRecycleViewAdapter<ExperienceVIPProduct>(context) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<ExperienceVIPProduct> {
        val binding = SkEvipExchangeItemLayoutBinding.inflate(inflater, parent, false)
        return ItemViewHolder(binding, listener)
    }

    class ItemViewHolder(
        val binding: SkEvipExchangeItemLayoutBinding,
        val listener: ItemClickListener?
    ) : BaseRecycleViewHolder<ExperienceVIPProduct>(binding.root) {

        init {
            binding.root.setOnClickListener {
                // If bind was given null, binding.item is null and the listener receives null.
                listener?.onItemClick(binding.item)
            }
        }

        override fun bind(item: ExperienceVIPProduct?) {
            binding.item = item
        }
    }

    /**
     * As a fun interface it can be passed as a Kotlin lambda.
     */
    fun interface ItemClickListener{
        fun onItemClick(product: ExperienceVIPProduct?)
    }
}
