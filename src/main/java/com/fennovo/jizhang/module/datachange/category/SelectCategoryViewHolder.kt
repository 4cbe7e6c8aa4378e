/*
 * Binds one BookCategoryDetail to a list row: the binding variable, the first icon, the name and a
 * selected flag taken from SelectCategoryAdapter.selectedPosition.
 */
package com.fennovo.jizhang.module.datachange.category

import android.view.LayoutInflater
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkItemDataChangeSelectCategoryBinding
import com.fennovo.jizhang.db.bean.BookCategoryDetail

/**
 * 类别选择列表项
 */
class SelectCategoryViewHolder(private val dataBinding: SkItemDataChangeSelectCategoryBinding) : BaseRecycleViewHolder<BookCategoryDetail>(dataBinding.root) {

    /**
     * The selected flag is rewritten on every bind so recycled rows drop stale selection; with
     * selectedPosition 2, only the row at layout position 2 is marked.
     */
    override fun bind(t: BookCategoryDetail?) {
        dataBinding.setCategoryDetail(t)
        // 图标
        val model = t?.category()
        // A null item or null iconResId leaves the previous icon in place.
        model?.iconResId?.let { dataBinding.iconView.setStrokeImageResource(it[0]) }
        // 名称
        dataBinding.tvName.text = (if (t != null) t.category() else null)?.category_name()
        // 判断是否选中
        itemView.isSelected = layoutPosition == SelectCategoryAdapter.selectedPosition
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?): SelectCategoryViewHolder {
            // The RecyclerView attaches the row itself, so attachToRoot stays false.
            val binding = SkItemDataChangeSelectCategoryBinding.inflate(layoutInflater, parent, false)
            return SelectCategoryViewHolder(binding)
        }
    }
}
