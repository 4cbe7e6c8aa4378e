/*
 * Data-binding adapters for the mine page. They load the user avatar into a Fresco view, push item
 * lists into the RecyclerView's existing adapter, and set a switch's checked state.
 */
package com.fennovo.jizhang.module.me.mine2

import android.text.TextUtils
import androidx.appcompat.widget.SwitchCompat
import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.facebook.drawee.backends.pipeline.Fresco
import com.facebook.drawee.backends.pipeline.PipelineDraweeControllerBuilder
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R

object MineBindingAdapters {


    @BindingAdapter("loginAvatar")
    @JvmStatic
    fun loadLoginAvatar(imageView: SimpleDraweeView, photo: String?) {
        // The value "notLogin" is what MineUserState.markNotLoggedIn stores as the avatar, so a
        // logged-out header shows the not-logged-in avatar and no URL load is tried.
        if ("notLogin" == photo) {
            imageView.setActualImageResource(R.drawable.def_not_login_avatar)
        } else {
            // A null or empty photo falls back to the default avatar, which also keeps the
            // non-null assertion below from failing.
            if (TextUtils.isEmpty(photo)) {
                imageView.setActualImageResource(R.drawable.def_avatar)
            } else {
                // Passing the view's current controller as the old one lets Fresco reuse it. The
                // cast is needed because setOldController returns the generic builder type.
                val controller =
                    Fresco.newDraweeControllerBuilder()
                        .setUri(photo!!)
                        .setOldController(imageView.controller) as PipelineDraweeControllerBuilder
                controller.setAutoPlayAnimations(true)
                imageView.controller = controller.build()
            }
        }
    }

    @BindingAdapter("mineItems")
    @JvmStatic
    fun setMineItems(recyclerView: RecyclerView, items: List<MineItem>) {
        // The RecyclerView must already hold a MineListViewAdapter, or this cast throws.
        val adapter = recyclerView.adapter as MineListViewAdapter
        adapter.setItems(items)
    }


    @BindingAdapter("android:checked")
    @JvmStatic
    fun setChecked(switchCompat: SwitchCompat, checked: Boolean) {
        switchCompat.isChecked = checked
    }
}
