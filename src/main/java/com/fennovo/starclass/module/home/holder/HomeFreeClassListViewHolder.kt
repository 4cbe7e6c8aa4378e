package com.fennovo.starclass.module.home.holder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.databinding.ScClassFreeListItemBinding
import com.fennovo.starclass.module.free.FreeClassItemListAdapter
import com.fennovo.starclass.module.home.HomeCallback
import com.fennovo.starclass.module.home.HomeSection

/**
 * The home page's free-class section: its title and the list of free classes.
 */
class HomeFreeClassListViewHolder private constructor(private val mBinding: ScClassFreeListItemBinding) :
    BaseRecycleViewHolder<HomeSection>(mBinding.root) {

    override fun bind(item: HomeSection?) {
        mBinding.setItem(item)
        (mBinding.listView.adapter as FreeClassItemListAdapter).setItems(item?.freeClasses)
    }

    companion object {
        // The list's adapter and listener are set once per holder; bind only swaps the items.
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: HomeCallback?): HomeFreeClassListViewHolder {
            val binding = ScClassFreeListItemBinding.inflate(layoutInflater, parent, false)
            binding.listView.layoutManager = LinearLayoutManager(binding.root.context)
            binding.listView.adapter = FreeClassItemListAdapter(binding.root.context).apply {
                setActionsListener(listener)
            }
            return HomeFreeClassListViewHolder(binding)
        }
    }
}
