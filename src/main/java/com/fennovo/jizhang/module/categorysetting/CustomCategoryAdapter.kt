/*
 * Shows the icon picker grid for the custom-category screen as two kinds of cells: section-title
 * rows and selectable icon cells. The view type chosen per position sets both the holder that is
 * inflated and the number of grid columns the cell spans. Holders take their data from
 * CategoryItem values, a String for titles and a CategoryIcon for icons. Icon cells pass their
 * bound item and position to the optional ItemClickListener.
 */
package com.fennovo.jizhang.module.categorysetting

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkCustomCategoryEditItemLayoutBinding
import com.fennovo.jizhang.databinding.SkCustomCategoryEditTypeLayoutBinding
import com.fennovo.jizhang.db.bean.CategoryIcon
import com.fennovo.jizhang.widget.SpanSizeManager

class CustomCategoryAdapter(context: Context, itemClickListener: ItemClickListener?) : BaseRecycleViewAdapter<CategoryItem>(
        context), SpanSizeManager.SpanSizeProvider  {
    /**
     * Set from the constructor argument in init and handed to every icon holder, so a null
     * listener makes icon taps do nothing.
     */
    private var itemClickListener: ItemClickListener? = null

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<CategoryItem> {
        // view type 2 is an icon cell, everything else is a section title
        return if (viewType == 2) {
            val binding = SkCustomCategoryEditItemLayoutBinding.inflate(inflater, parent, false)
            CateViewHolder(binding, itemClickListener)
        } else {
            val binding = SkCustomCategoryEditTypeLayoutBinding.inflate(inflater, parent, false)
            TypeViewHolder(binding)
        }
    }

    /**
     * Icon cells fill one column and titles fill the whole row; with spanCount 5, an icon returns
     * 1 and a title returns 5, so each section title starts a new row above its icons.
     */
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        return if (getItemViewType(position) == 2) 1 else spanCount
    }

    interface ItemClickListener {
        fun onItemClick(item: CategoryItem?, pos: Int)
    }

    class CateViewHolder(val binding: SkCustomCategoryEditItemLayoutBinding, val itemClickListener: ItemClickListener?) : BaseRecycleViewHolder<CategoryItem>(binding.root) {
        init {
            // Reports the item last bound through the data binding and the holder's current layout
            // position, not the position it was bound at.
            itemView.setOnClickListener { view: View? ->
                if (itemClickListener != null) {
                    itemClickListener.onItemClick(binding.item, layoutPosition)
                }
            }
        }

        override fun bind(item: CategoryItem?) {
            if (item != null) {
                binding.setItem(item)
                if (item.getValue() is CategoryIcon) {
                    val ci = item.getValue() as CategoryIcon
                    val resIds = ci.resIdNew
                    // Only the first resource in resIdNew is drawn, so it must not be empty; the
                    // checked flag drives the selected state, which is how the current pick is
                    // highlighted.
                    binding.categoryIcon.setStrokeImageResource(resIds[0])
                    binding.categoryIcon.setSelected(item.isChecked())
                }
            }
        }

    }

    class TypeViewHolder(private val binding: SkCustomCategoryEditTypeLayoutBinding) : BaseRecycleViewHolder<CategoryItem>(binding.root) {
        override fun bind(item: CategoryItem?) {
            // Any value that is not a String leaves the title text as it was.
            if (item != null && item.getValue() is String) {
                binding.tvTitle.setText(item.getValue() as String)
            }
        }

    }

    init {
        this.itemClickListener = itemClickListener
        // Stable ids let RecyclerView keep holders matched to items across updates; ids come from
        // each item's hashKey.
        setHasStableIds(true)
    }
    override fun getItemId(position: Int): Long {
        val itemCount = itemCount
        // Positions outside the list fall back to the base id instead of indexing items.
        return if (position < 0 || itemCount <= position) {
            super.getItemId(position)
        } else {
            val item = items[position]
            item.hashKey()
        }
    }

    override fun getItemViewType(position: Int): Int {
        val itemCount = itemCount
        return if (position < 0 || itemCount <= position) {
            super.getItemViewType(position)
        } else {
            val item = items[position]
            item.type
        }
    }
}
