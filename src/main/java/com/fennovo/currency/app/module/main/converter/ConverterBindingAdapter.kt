/*
 * Routes the data-binding attribute "items" to ConverterView.setDatas, so the view's adapter must
 * already exist through initAdapter.
 */
package com.fennovo.currency.app.module.main.converter

import androidx.databinding.BindingAdapter
import com.fennovo.currency.app.data.Currency

/**
 * Process [ConverterView] data-binding attributes.
 */
object ConverterBindingAdapter {

    @BindingAdapter("items")
    @JvmStatic
    fun setItems(converterView: ConverterView, items: List<Currency>) {
        converterView.setDatas(items)
    }

}
