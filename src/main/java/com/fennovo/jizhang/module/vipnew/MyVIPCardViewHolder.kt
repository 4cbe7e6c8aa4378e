/*
 * Binds the VIP card row. The listener is set as the binding's actions once, at creation. Each
 * bind of a VipBadge sets the card data and the top image, then posts TabStyleRunnable to style
 * the tabs.
 */
package com.fennovo.jizhang.module.vipnew

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMyVipItemCardLayoutBinding

class MyVIPCardViewHolder(
    val binding: SkMyVipItemCardLayoutBinding,
    listener: VipNewView?
) : BaseRecycleViewHolder<VipItem>(
    binding.root
) {

    companion object {

        fun create(parent: ViewGroup?, inflater: LayoutInflater, listener: VipNewView?): MyVIPCardViewHolder {
            val binding = SkMyVipItemCardLayoutBinding.inflate(inflater, parent, false)
            return MyVIPCardViewHolder(binding, listener)
        }

    }

    init {
        listener?.let {
            binding.actions = it
        }
    }

    override fun bind(item: VipItem?) {
        // This runs before the null check, so even a null item gets the side padding.
        val padding = MyVIPFragment.sidePadding
        binding.layoutRoot.setPadding(padding, 0, padding, 0)
        item?.let {
            val data = it.data

            if (data is VipItem.VipBadge) {

                binding.cardItem = data

                binding.sdvTopBg.setImageResource(data.getIconRes())
                // Posted so it runs after layout, when sdvTopBg has a height to measure. Each bind
                // posts a new runnable.
                binding.sdvTopBg.post(TabStyleRunnable(data, this))

            }

        }
    }

}
