/*
 * Renders one section row that contains its own vertical list of sub items. create inflates the
 * row and gives the inner RecyclerView a LinearLayoutManager, a MyClassSubListAdapter carrying the
 * callback, and a horizontal divider. bind then sets the section on the data binding and pushes
 * its items into that adapter. Holders should come from create rather than the constructor, since
 * bind expects the inner adapter that create installs.
 */
package com.fennovo.starclass.module.myclass

import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.core.content.ContextCompat
import androidx.recyclerview.widget.LinearLayoutManager

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.ScMyClassListItemBinding
import com.fennovo.starclass.module.myclass.subview.MyClassSubListAdapter
import com.yqritc.recyclerviewflexibledivider.HorizontalDividerItemDecoration

class MyClassListViewHolder constructor(private val mBinding: ScMyClassListItemBinding) :
    BaseRecycleViewHolder<MyClassSection>(mBinding.root) {

    override fun bind(item: MyClassSection?) {
        mBinding.item = item
        // The cast only holds because create installed a MyClassSubListAdapter. items is stored
        // untyped in MyClassSection and is cast back to a list of sub items here, so a null
        // section hands null to setItems.
        mBinding.myClassSubListView.adapter.run {
            this as MyClassSubListAdapter
            this.setItems(item?.items as MutableList<MyClassSubItem?>?)
        }
    }

    companion object {
        /**
         * 构造 MyClassListViewHolder
         * @param parent ViewGroup
         * @return MyClassListViewHolder
         */
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, actionsListener: MyClassCallback?): MyClassListViewHolder {
            val binding: ScMyClassListItemBinding =
                ScMyClassListItemBinding.inflate(layoutInflater, parent, false)
            binding.myClassSubListView.layoutManager = LinearLayoutManager(binding.root.context)
            // One adapter is built per holder, so a recycled row keeps its listener and divider
            // and bind only swaps the data.
            val adapter = MyClassSubListAdapter(binding.root.context)
            adapter.apply {
                setActionsListener(actionsListener)
            }
            binding.myClassSubListView.adapter = adapter
            // The divider is inset by this many pixels on the left and 0 on the right. Its color
            // and thickness come from resources.
            val margin = binding.root.context.resources.getDimensionPixelSize(R.dimen.sc_sub_item_divider_margin)
            val builder = HorizontalDividerItemDecoration.Builder(binding.root.context)
                .color(
                    ContextCompat.getColor(
                        binding.root.context,
                        R.color.sc_sub_item_divider_color
                    )
                )
                .sizeResId(R.dimen.sc_sub_item_divider_size)
                .margin(margin, 0)
                .build()
            // This is done once in create rather than in bind, because every addItemDecoration
            // call stacks another divider.
            binding.myClassSubListView.addItemDecoration(builder)
            return MyClassListViewHolder(binding)
        }
    }
}
