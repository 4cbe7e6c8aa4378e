package com.fennovo.currency.app.module.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.data.Currency
import me.yokeyword.indexablerv.c_2

/**
 * Keeps the listener and the currency whose matching entries are marked selected.
 */
class SelectCurrencyListAdapter(private var layoutInflater: LayoutInflater) : c_2<CurrencyEntry>(), c_2.b_2<CurrencyEntry> {
    private var listener: SelectListener? = null
    private var currency: Currency? = null

    init {
        r(this)
    }

    override fun a(v: View?, originalPosition: Int, currentPosition: Int, entity: CurrencyEntry) {
        // Passes the entity to the listener, and does nothing when no listener is set.
        listener?.onCurrencySelected(entity)
    }

    override fun l(holder: RecyclerView.ViewHolder, indexTitle: String) {
        // The holder must be the type n creates, and k's holder the type m creates. Any other
        // holder makes the cast throw.
        val localHolder = holder as SelectCurrencyListIndexViewHolder
        localHolder.indexName.text = indexTitle
    }

    override fun k(holder: RecyclerView.ViewHolder, entity: CurrencyEntry) {
        val localHolder = holder as SelectCurrencyListViewHolder
        localHolder.bind(entity)
    }

    override fun m(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectCurrencyListViewHolder.factory.create(layoutInflater, parent)
    }

    override fun n(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectCurrencyListIndexViewHolder.factory.create(layoutInflater, parent)
    }

    fun setListener(listener: SelectListener?) {
        this.listener = listener
    }

    fun setCurrency(currency: Currency?) {
        this.currency = currency
    }

    fun getCurrency(): Currency? {
        return currency
    }

    // Marks the entries of the current currency as selected and refreshes the list.
    fun updateSelection() {
        // Entries are compared with ==, and a null currency matches entries whose currency is
        // null. This only ever sets isSelected to true and never clears it.
        if (c() != null) {
            c().filter { it.currency == currency }.forEach { it.isSelected = true }
        }
        h()
    }
}
