/*
 * Supplies the grid cells for choosing a family category. The adapter creates one holder type for
 * every item and passes its listener on to each holder. A holder shows the category's first icon,
 * its name and its selected flag. On a tap it reports its current layout position and the category
 * it last bound.
 */
package com.fennovo.jizhang.family.budget

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemBudgetCategoryBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.db.bean.FamilyCategory

class FamilySelectCategoryAdapter(
    context: Context,
    private val listener: CategorySelectListener?,
) : BaseRecycleViewAdapter<FamilyCategory.Simple>(context) {
    /**
     * viewType is ignored, so every row uses the same holder and gets the adapter's listener.
     */
    override fun createHolder(
        parent: ViewGroup?,
        viewType: Int,
    ): BaseRecycleViewHolder<FamilyCategory.Simple> = SelectCategoryViewHolder.create(inflater, parent, listener)

    interface CategorySelectListener {
        fun onCategorySelected(
            position: Int,
            category: FamilyCategory.Simple?,
        )
    }

    class SelectCategoryViewHolder(
        private val binding: SkItemBudgetCategoryBinding,
        val listener: CategorySelectListener?,
    ) : BaseRecycleViewHolder<FamilyCategory.Simple>(
            binding.root,
        ) {
        /**
         * Holds the last non-null item bound here. The click handler reads it, so a tap before any
         * bind reports null.
         */
        private var category: FamilyCategory.Simple? = null

        init {
            itemView.setOnClickListener {
                // layoutPosition is read when the tap happens, not when the holder is built, so it
                // matches where the row currently sits.
                listener?.onCategorySelected(layoutPosition, this.category)
            }
        }

        override fun bind(data: FamilyCategory.Simple?) {
            // Null data returns early, and the view keeps whatever it showed from an earlier bind.
            if (data == null) {
                return
            }
            this.category = data
            // Only element 0 of the mapper's icon list for iconName is used. An empty list would
            // throw here.
            binding.iconView.setStrokeImageResource(CategoryIconMapper.instance.getCategoryIcons(data.iconName)[0])
            binding.tvName.text = data.name
            // The selected flag comes from the data item, so the highlight follows the model
            // rather than past taps on this view.
            itemView.isSelected = data.isSelected
        }

        companion object {
            fun create(
                layoutInflater: LayoutInflater,
                parent: ViewGroup?,
                listener: CategorySelectListener?,
            ): SelectCategoryViewHolder {
                // attachToParent is false because RecyclerView attaches item views itself.
                val binding = SkItemBudgetCategoryBinding.inflate(layoutInflater, parent, false)
                val itemHolder = SelectCategoryViewHolder(binding, listener)
                return itemHolder
            }
        }
    }
}
