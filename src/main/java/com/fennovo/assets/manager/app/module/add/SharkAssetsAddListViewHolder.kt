/*
 * Wraps an inflated category sub-item layout as a list row holder for AddItem values. The factory
 * inflates the layout without attaching it and installs one click listener on the root. That
 * listener reads whatever item the binding holds at click time, so bind only swaps the binding's
 * item and never re-registers listeners.
 */
package com.fennovo.assets.manager.app.module.add

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.AddItem
import com.fennovo.assets.manager.app.databinding.SharkAssetsCategorySubItemBinding

class SharkAssetsAddListViewHolder(private val binding: SharkAssetsCategorySubItemBinding) :
    SharkAssetsListBaseViewHolder<AddItem>(binding.root) {

    private class ClickListener(
        private val binding: SharkAssetsCategorySubItemBinding,
        private val listener: AddItemListener?
    ) : View.OnClickListener {
        override fun onClick(view: View) {
            // A recycled row therefore reports the item last passed to bind; with a null listener,
            // clicks do nothing.
            listener?.onItemAdded(binding.addItem)
        }
    }

    companion object {
        fun create(
            layoutInflater: LayoutInflater, group: ViewGroup?,
            listener: AddItemListener?
        ): SharkAssetsAddListViewHolder {
            val binding = SharkAssetsCategorySubItemBinding
                .inflate(
                    layoutInflater, group, false
                )
            binding.root.setOnClickListener(
                ClickListener(
                    binding,
                    listener
                )
            )
            return SharkAssetsAddListViewHolder(binding)
        }
    }

    override fun bind(t: AddItem) {
        binding.root.apply {
            val margin = resources.getDimensionPixelSize(R.dimen.shark_assets_item_divider_size)
            setTopMargin(margin)
        }
        binding.addItem = t
    }
}
