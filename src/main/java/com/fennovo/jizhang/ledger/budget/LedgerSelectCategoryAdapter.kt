/*
 * RecyclerView adapter for a grid of ledger categories, each cell showing an icon, a name and a
 * selected state. The adapter hands its listener to every view holder it creates through the
 * holder's factory. Each holder remembers the last category bound to it and reports a click as
 * that category plus the holder's layout position.
 */
package com.fennovo.jizhang.ledger.budget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemBudgetCategoryBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.db.entitiy.LedgerCategory

class LedgerSelectCategoryAdapter(context: Context, private var listener: CategoryClickListener?) : BaseRecycleViewAdapter<LedgerCategory>(context) {
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<LedgerCategory> {
        return SelectCategoryViewHolder.create(inflater, parent, listener)
    }

    class SelectCategoryViewHolder(private var binding: SkItemBudgetCategoryBinding, listener: CategoryClickListener?) : BaseRecycleViewHolder<LedgerCategory>(binding.root) {

        /**
         * Null until bind receives a non-null item, so a click before that reports a null
         * category.
         */
        private var category: LedgerCategory? = null

        var listener: CategoryClickListener? = listener
            private set

        init {
            itemView.setOnClickListener {
                val item = category
                // The position is the one currently laid out, which the fragment uses to refresh
                // this cell.
                this.listener?.onCategoryClick(layoutPosition, item)
            }
        }

        override fun bind(item: LedgerCategory?) {
            // A null item leaves the previous category and all views unchanged, so a recycled
            // holder keeps showing old data.
            item?.let {
                category = it
                // Only the first icon from the mapper's list for this name is used.
                binding.iconView.setStrokeImageResource(
                    CategoryIconMapper.instance.getCategoryIcons(it.icon_name)[0]
                )
                binding.tvName.text = it.category_name
                // 设置选中状态
                itemView.isSelected = it.isSelected == true
            }
        }

        companion object ViewHolderFactory {
            fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: CategoryClickListener?): SelectCategoryViewHolder {
                val binding = SkItemBudgetCategoryBinding.inflate(layoutInflater, parent, false)
                return SelectCategoryViewHolder(binding, listener)
            }
        }

    }

    interface CategoryClickListener{
        fun onCategoryClick(position: Int, category: LedgerCategory?)
    }
}
