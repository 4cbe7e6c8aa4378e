package com.fennovo.jizhang.module.budget

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.jizhang.module.budget.adapter.CategoryItem
import com.fennovo.jizhang.module.budget.model.BudgetDetailItem

/**
 * Binding adapter of the budget lists, called by the budget screens' generated bindings.
 */
object BudgetBindingAdapters {
    /**
     * The RecyclerView's adapter must already be a BaseRecycleViewAdapter of BudgetDetailItem
     * (BudgetDetailAdapter); the cast throws otherwise.
     */
    @BindingAdapter("setBudgetItems")
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setItems(recyclerView: RecyclerView, items: List<BudgetDetailItem>?) {
        (recyclerView.adapter as BaseRecycleViewAdapter<BudgetDetailItem>).setItems(items)
    }

    /**
     * The category picker's list (BudgetSelectCateAdapter) gets the view model's categories.
     */
    @BindingAdapter("selectCategoryItems")
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    fun setSelectCategoryItems(recyclerView: RecyclerView, items: List<CategoryItem>?) {
        (recyclerView.adapter as BaseRecycleViewAdapter<CategoryItem>).setItems(items)
    }
}
