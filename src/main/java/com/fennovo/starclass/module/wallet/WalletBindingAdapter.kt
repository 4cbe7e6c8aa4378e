/*
 * Binding adapter for the "items" attribute; it passes the list to the grid's adapter, which must
 * already be a WalletPriceAdapter or the cast throws.
 */
package com.fennovo.starclass.module.wallet

import androidx.databinding.BindingAdapter
import com.fennovo.jizhang.widget.ATMostGridView

object WalletBindingAdapter {

    @JvmStatic
    @BindingAdapter("items")
    fun setItems(gridView: ATMostGridView, items: List<WalletPrice>) {
        (gridView.adapter as WalletPriceAdapter).setItems(items)
    }
}
