/*
 * Binds layout attributes to news views: cached news items go to the list's adapter, and an image
 * URL is loaded into a Fresco view.
 */
package com.fennovo.jizhang.module.news

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.jizhang.dbsub.NewsCacheItem

object NewsBindingAdapters {

    @BindingAdapter("newsItems")
    @JvmStatic
    fun setNewsItems(recyclerView: RecyclerView, items: List<NewsCacheItem>) {
        (recyclerView.getAdapter() as NewsListAdapter).setItems(items)
    }

    @BindingAdapter("newsItemImgUrl")
    @JvmStatic
    fun setNewsImage(imageView: SimpleDraweeView, url: String?) {
        imageView.setImageURI(url)
    }
}
