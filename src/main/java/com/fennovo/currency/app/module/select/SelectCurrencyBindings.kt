/*
 * Data-binding adapters that push entry lists from the layout attributes "items", "favItems" and
 * "searchDatas" into the currency list and the search result view. Both list adapters cast the
 * layout's adapter to SelectCurrencyListAdapter and read its currency. That adapter and its
 * currency must therefore be in place before data arrives.
 */
package com.fennovo.currency.app.module.select

import androidx.databinding.BindingAdapter
import com.fennovo.currency.app.module.select.search.SearchCurrencyResultView
import me.yokeyword.indexablerv.IndexableLayout
import me.yokeyword.indexablerv.SimpleHeaderAdapter

object SelectCurrencyBindings {
    @JvmStatic
    @BindingAdapter(value = *arrayOf("items"))
    fun bindItems(indexableLayout: IndexableLayout, list: List<CurrencyEntry>) {
        // Whatever adapter holds must be a SelectCurrencyListAdapter, or the cast throws.
        val adapter = indexableLayout.adapter as SelectCurrencyListAdapter
        // sorted() builds a new list in CurrencyEntry's natural order. updateSelection then flags
        // entries whose currency equals the adapter's currency and redraws.
        adapter.setDatas(list.sorted())
        adapter.updateSelection()
    }

    @JvmStatic
    @BindingAdapter(value = *arrayOf("favItems"))
    fun bindFavItems(indexableLayout: IndexableLayout, list: List<CurrencyEntry>) {
        val adapter = indexableLayout.adapter as SelectCurrencyListAdapter
        val favItems: MutableList<CurrencyEntry> = mutableListOf()

        // With no adapter currency, favItems stays empty and no entry is flagged here.
        adapter.getCurrency()?.let {
            list.filter { it.currency == adapter.getCurrency() }
                    .mapTo(favItems) { it }
        }

        favItems.forEach { it.isSelected = true }
        // The header section is indexed under "#" and built from the full list passed in, not from
        // favItems.
        indexableLayout.addHeaderAdapter(SimpleHeaderAdapter(indexableLayout.adapter, "#", "常用币种", list))
    }

    @JvmStatic
    @BindingAdapter(value = *arrayOf("searchDatas"))
    fun bindSearchDatas(searchCurrencyResultView: SearchCurrencyResultView, list: List<CurrencyEntry>) {
        searchCurrencyResultView.setDatas(list)
    }

}
