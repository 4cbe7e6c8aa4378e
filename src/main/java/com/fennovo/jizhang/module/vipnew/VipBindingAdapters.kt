/*
 * Lets layouts hand a list straight to a RecyclerView through the items, experienceItems and
 * specialOfferItems attributes. Each function casts the view's current adapter to the expected
 * adapter class and passes the list to it.
 */
package com.fennovo.jizhang.module.vipnew

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.module.vipnew.activities.VIPSpecialOfferAdapter
import com.fennovo.jizhang.module.vipnew.experience.ExperienceItem
import com.fennovo.jizhang.module.vipnew.experience.ExperienceVIPAdapter

/**
 * DataBinding 的 RecyclerView 列表绑定。
 */
object VipBindingAdapters {
    @JvmStatic
    @BindingAdapter("items")
    fun bindItems(recyclerView: RecyclerView, items: List<VipItem>) {
        // This cast throws if no adapter is set yet or if it is another class, so the adapter must
        // be attached before binding runs.
        val adapter = recyclerView.adapter as MyVIPAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @BindingAdapter("experienceItems")
    fun bindExperienceItems(recyclerView: RecyclerView, items: List<ExperienceItem>) {
        val adapter = recyclerView.adapter as ExperienceVIPAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @BindingAdapter("specialOfferItems")
    fun bindSpecialOfferItems(recyclerView: RecyclerView, items: List<VipItem>) {
        val adapter = recyclerView.adapter as VIPSpecialOfferAdapter
        adapter.setItems(items)
    }
}
