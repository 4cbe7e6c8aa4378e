/*
 * Holds one data-bound currency row. The factory methods inflate the binding, and bind puts a
 * CurrencyEntry into it. The listener variant also reports taps on the row.
 */
package com.fennovo.currency.app.module.select

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.databinding.SkcSubviewSelectCurrencyListItemBinding

class SelectCurrencyListViewHolder(private val binding: SkcSubviewSelectCurrencyListItemBinding) : RecyclerView.ViewHolder(binding.root) {

    /**
     * The click handler reads binding.currencyEntry when the tap happens, so it reports whichever
     * entry was last bound, not the one present at construction.
     */
    constructor(binding: SkcSubviewSelectCurrencyListItemBinding, listener: SelectListener?) : this(binding) {
        binding.root.setOnClickListener {
            listener?.onCurrencySelected(binding.currencyEntry)
        }
    }

    fun bind(currencyEntry: CurrencyEntry) {
        binding.currencyEntry = currencyEntry
    }

    companion object Factory {
        /**
         * Rows made here have no click handler, so taps on them report nothing.
         */
        fun create(layoutInflater: LayoutInflater, parentView: ViewGroup): SelectCurrencyListViewHolder {
            val binding = SkcSubviewSelectCurrencyListItemBinding.inflate(layoutInflater, parentView, false)
            return SelectCurrencyListViewHolder(binding)
        }
        fun createWithListener(layoutInflater: LayoutInflater, parentView: ViewGroup, listener: SelectListener?): SelectCurrencyListViewHolder {
            val binding = SkcSubviewSelectCurrencyListItemBinding.inflate(layoutInflater, parentView, false)
            return SelectCurrencyListViewHolder(binding, listener)
        }
    }

}
