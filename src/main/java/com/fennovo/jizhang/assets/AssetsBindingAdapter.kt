/*
 * Data binding adapters that take lists from custom layout attributes and pass them to the adapter
 * already attached to the target view. Each method casts recyclerView.adapter to one concrete
 * adapter class. The layout's RecyclerView must therefore have an adapter of exactly that class
 * before the binding runs. If the adapter is missing or of another class, the cast throws.
 */
package com.fennovo.jizhang.assets

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.assets.add.AssetsAddDetailAdapter
import com.fennovo.jizhang.assets.add.AssetsAddField
import com.fennovo.jizhang.assets.add.AssetsCate
import com.fennovo.jizhang.assets.add.AssetsCateListAdapter
import com.fennovo.jizhang.assets.detail.AssetsAppletDetailAdapter
import com.fennovo.jizhang.assets.detail.DetailEntry
import com.fennovo.jizhang.assets.home.AssetsAppletHomeAdapter
import com.fennovo.jizhang.assets.home.AssetsHomeItem

object AssetsBindingAdapter {
    /**
     * 数据绑定库自定义属性函数
     */
    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("imgResId")
    fun setImageResId(imageView: SimpleDraweeView, resId: Int) {
        // Loads a local resource id into the Fresco image view named by the imgResId attribute.
        imageView.setActualImageResource(resId)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("detailItems")
    fun setDetailItems(recyclerView: RecyclerView, items: List<AssetsAddField>) {
        // Only the list is replaced. The adapter instance is reused, so any listeners set on it
        // stay in place.
        val adapter: AssetsAddDetailAdapter = recyclerView.adapter as AssetsAddDetailAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("cateItems")
    fun setCateItems(recyclerView: RecyclerView, items: List<AssetsCate>) {
        val adapter: AssetsCateListAdapter = recyclerView.adapter as AssetsCateListAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("items")
    fun setItems2(recyclerView: RecyclerView, items: List<DetailEntry>) {
        val adapter: AssetsAppletDetailAdapter = recyclerView.adapter as AssetsAppletDetailAdapter
        adapter.setItems(items)
    }

    @JvmStatic
    @Suppress("UNCHECKED_CAST")
    @BindingAdapter("homeItems")
    fun setHomeItems(recyclerView: RecyclerView, items: List<AssetsHomeItem>) {
        val adapter: AssetsAppletHomeAdapter = recyclerView.adapter as AssetsAppletHomeAdapter
        adapter.setItems(items)
    }
}
