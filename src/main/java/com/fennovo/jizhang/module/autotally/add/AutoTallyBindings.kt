/*
 * Data-binding adapter that maps the autoTallyItemSelected attribute to a TextView's selected
 * state.
 */
package com.fennovo.jizhang.module.autotally.add

import android.widget.TextView
import androidx.databinding.BindingAdapter

object AutoTallyBindings {

    @BindingAdapter("autoTallyItemSelected")
    @JvmStatic fun bindItemSelected(textView: TextView, selected: Boolean) {
        textView.isSelected = selected
    }
}
