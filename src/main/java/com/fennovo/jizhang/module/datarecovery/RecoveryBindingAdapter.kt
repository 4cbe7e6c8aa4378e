/*
 * Binds the list given to the recoveryitems attribute by passing it to the RecyclerView's
 * SkDataRecoveryAdapter through setItems.
 */
package com.fennovo.jizhang.module.datarecovery

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object RecoveryBindingAdapter {

    @BindingAdapter("recoveryitems")
    @JvmStatic
    fun bindRecoveryItems(view: RecyclerView?, array: List<RecoveryItem>?) {
        val adapter = view?.adapter as SkDataRecoveryAdapter
        adapter.setItems(array)
    }
}
