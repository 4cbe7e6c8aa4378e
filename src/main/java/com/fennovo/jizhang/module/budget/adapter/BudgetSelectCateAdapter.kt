/*
 * Shows a list of budget categories to pick from. Each row displays the category's first icon
 * resource and its name, and is marked selected from the item's flag. A row click goes straight to
 * OnCategorySelectedListener with the row position and the bound item. The adapter never changes
 * selection itself, so the listener has to update the CategoryItem flags and refresh the list.
 */
package com.fennovo.jizhang.module.budget.adapter

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemBudgetCategoryBinding
import android.view.LayoutInflater

/**
 * 预算类别选择的adapter
 */
class BudgetSelectCateAdapter(
    context: Context,
    private var listener: OnCategorySelectedListener?
) : BaseRecycleViewAdapter<CategoryItem>(context) {

    override fun createHolder(
        group: ViewGroup,
        i: Int
    ): BaseRecycleViewHolder<CategoryItem> {
        return SelectCategoryViewHolder.create(
            inflater,
            group,
            listener
        )
    }

    /**
     * Holders that already exist keep the listener they were built with.
     */
    fun setListener(listener: OnCategorySelectedListener?) {
        this.listener = listener
    }

    class SelectCategoryViewHolder(
        dataBinding: SkItemBudgetCategoryBinding,
        val listener: OnCategorySelectedListener?
    ) : BaseRecycleViewHolder<CategoryItem>(dataBinding.root) {
        companion object {
            fun create(
                layoutInflater: LayoutInflater,
                group: ViewGroup,
                listener: OnCategorySelectedListener?
            ): SelectCategoryViewHolder {
                val binding: SkItemBudgetCategoryBinding = SkItemBudgetCategoryBinding.inflate(layoutInflater, group, false)
                return SelectCategoryViewHolder(binding, listener)
            }
        }

        val binding: SkItemBudgetCategoryBinding = dataBinding

        init {
            itemView.setOnClickListener {
                // binding.category holds the item last bound to this holder, so the click reports
                // whatever the row shows now.
                listener?.onItemClick(layoutPosition, binding.category)
            }
        }

        override fun bind(item: CategoryItem?) {
            binding.category = item
            // Only the first resource in the icon array is used. If any link in the chain is null,
            // the icon is not touched.
            item?.category?.category()?.getIconResId()?.let {
                binding.iconView.setStrokeImageResource(it[0])
            }
            binding.tvName.text = item?.category?.category()?.category_name()
            // A null item is always shown as not selected.
            itemView.isSelected = item != null && item.getIsSelected()
        }
    }

    interface OnCategorySelectedListener {
        fun onItemClick(position: Int, item: CategoryItem?)
    }
}
