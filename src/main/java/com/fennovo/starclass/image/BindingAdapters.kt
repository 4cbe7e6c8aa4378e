/*
 * Supplies data binding adapters for image URLs, list contents and the selected state.
 */
package com.fennovo.starclass.image

import android.view.View
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.starclass.module.home.HomeListAdapter
import com.fennovo.starclass.module.home.HomeSection
import com.fennovo.starclass.module.myclass.MyClassListAdapter
import com.fennovo.starclass.module.myclass.MyClassSection

/**
 * 属性绑定适配器.
 */
object BindingAdapters {

  @JvmStatic
  @BindingAdapter("draweeUrl")
  fun loadDraweeUrl(imageView: SimpleDraweeView, url: String?) {
    imageView.setImageURI(url)
  }

  /**
   * Both list adapters register "classItems"; data binding chooses between them by the item type
   * of the bound list.
   */
  @JvmStatic
  @BindingAdapter("classItems")
  fun setHomeItems(recyclerView: RecyclerView, items: ArrayList<HomeSection>) {
    (recyclerView.adapter as HomeListAdapter).setItems(items)
  }

  /**
   * The cast throws if the RecyclerView has no adapter or one of another type, so the adapter must
   * be attached before binding.
   */
  @JvmStatic
  @BindingAdapter("classItems")
  fun setMyClassItems(recyclerView: RecyclerView, items: ArrayList<MyClassSection>) {
    (recyclerView.adapter as MyClassListAdapter).setItems(items)
  }

  @JvmStatic
  @BindingAdapter("isSelected")
  fun setSelectedState(view: View, selected: Boolean) {
    view.isSelected = selected
  }
}
