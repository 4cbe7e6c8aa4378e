/*
 * Binds a boolean layout attribute to a LinearLayout's selected state, so selector drawables can
 * show it.
 */
package com.fennovo.course.module.orderconfirm

import android.widget.LinearLayout
import androidx.databinding.BindingAdapter

object PayBindingAdapter {

    @BindingAdapter("setPaySelected")
    @JvmStatic
    fun applyPaySelected(view: LinearLayout, selected: Boolean) {
        view.isSelected=selected
    }

}
