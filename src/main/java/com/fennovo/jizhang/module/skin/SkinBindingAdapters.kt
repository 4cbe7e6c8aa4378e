/*
 * Binding adapters that pass DataBinding attribute values to views: skin and theme lists go to
 * their RecyclerView adapters, and a skin item picks the background for a preview cell.
 */
package com.fennovo.jizhang.module.skin

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.net.resp.NetRespSkin

/**
 * 皮肤模块 DataBinding 自定义属性扩展
 * 提供 BindingAdapter 给予 DataBinding 使用
 */
object SkinBindingAdapters {

    @BindingAdapter("skinItems")
    @JvmStatic
    fun bindSkinItems(recyclerView: RecyclerView, items: List<NetRespSkin.SkinItem>) {
        // The cast expects the matching adapter to be set on the RecyclerView before binding runs;
        // any other adapter, or none, makes this throw.
        val adapter = recyclerView.adapter as SkinListAdapter
        adapter.setItems(items)
    }

    @BindingAdapter("themeItems")
    @JvmStatic
    fun bindThemeItems(recyclerView: RecyclerView, items: List<ThemeBean>) {
        val adapter = recyclerView.adapter as ThemeAdapter
        adapter.setItems(items)
    }

    @BindingAdapter("previewItemBg")
    @JvmStatic
    fun bindPreviewItemBg(itemView: SkinPreviewItemView, item: NetRespSkin.SkinItem) {
        // Default items use the bundled shape drawable, and other items load their img_new with
        // the isDark flag.
        if (item.isDefault) {
            itemView.setPreviewBgResource(R.drawable.shape_normal_skin_bg)
        } else {
            itemView.loadPreview(item.img_new, item.isDark)
        }
    }
}
