/*
 * Adapter for the indexed currency list, with title rows and content rows using two holder types.
 * It holds the currency that decides which entries are flagged as selected. Because init registers
 * the adapter as its own item click listener, a tap goes through onItemClick to the
 * SelectListener, and is ignored while no listener is set. The bindings call setDatas and
 * updateSelection, and the fragment sets the listener and currency.
 */
package com.fennovo.currency.app.module.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.data.Currency
import me.yokeyword.indexablerv.IndexableAdapter

class SelectCurrencyListAdapter(private var layoutInflater: LayoutInflater) : IndexableAdapter<CurrencyEntry>(), IndexableAdapter.OnItemContentClickListener<CurrencyEntry> {
    private var listener: SelectListener? = null
    /**
     * This is read by updateSelection and by SelectCurrencyBindings.bindFavItems. A null value
     * means no currency was passed in.
     */
    private var currency: Currency? = null

    init {
        setOnItemContentClickListener(this)
    }

    /**
     * Only the entity is forwarded; both positions are ignored.
     */
    override fun onItemClick(v: View?, originalPosition: Int, currentPosition: Int, entity: CurrencyEntry) {
        listener?.onCurrencySelected(entity)
    }

    override fun onBindTitleViewHolder(holder: RecyclerView.ViewHolder, indexTitle: String) {
        // The holder must be the type onCreateTitleViewHolder creates, and onBindContentViewHolder's
        // holder the type onCreateContentViewHolder creates. Any other
        // holder makes the cast throw.
        val localHolder = holder as SelectCurrencyListIndexViewHolder
        localHolder.indexName.text = indexTitle
    }

    override fun onBindContentViewHolder(holder: RecyclerView.ViewHolder, entity: CurrencyEntry) {
        val localHolder = holder as SelectCurrencyListViewHolder
        localHolder.bind(entity)
    }

    override fun onCreateContentViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectCurrencyListViewHolder.create(layoutInflater, parent)
    }

    override fun onCreateTitleViewHolder(parent: ViewGroup): RecyclerView.ViewHolder {
        return SelectCurrencyListIndexViewHolder.create(layoutInflater, parent)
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
        // The null check skips marking when items is null, but the list is still refreshed.
        if (items != null) {
            // Flags are only ever set to true here, so entries flagged by an earlier call stay
            // flagged.
            items.filter { it.currency == currency }.forEach { it.isSelected = true }
        }
        // All rows are rebound, so visible holders pick up the new flags.
        notifyDataSetChanged()
    }
}
