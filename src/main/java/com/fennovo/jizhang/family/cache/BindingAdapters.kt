/*
 * Data-binding adapters that pass the lists from the "items" and "detailItems" layout attributes
 * to the adapter already set on the RecyclerView.
 */
package com.fennovo.jizhang.family.cache

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.db.bean.FamilyCategory
import com.fennovo.jizhang.family.budget.FamilySelectCategoryAdapter
import com.fennovo.jizhang.family.detail.DetailItem
import com.fennovo.jizhang.family.detail.FamilyBillDetailAdapter

object BindingAdapters {

    @BindingAdapter("items")
    @JvmStatic
    fun bindItems(recyclerView: RecyclerView, items: List<FamilyCategory.Simple>) {
        // The adapter must be set before binding runs. A null adapter or one of a different type
        // makes this cast throw.
        val adapter = recyclerView.adapter as FamilySelectCategoryAdapter
        adapter.setItems(items)
    }

    @BindingAdapter("detailItems")
    @JvmStatic
    fun bindDetailItems(recyclerView: RecyclerView, items: List<DetailItem>?) {
        val adapter = recyclerView.adapter as FamilyBillDetailAdapter
        adapter.setItems(items)
    }

}
