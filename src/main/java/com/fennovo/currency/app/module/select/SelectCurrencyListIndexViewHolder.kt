/*
 * Holds the TextView for a section index row in the currency list, inflated from its own item
 * layout.
 */
package com.fennovo.currency.app.module.select

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.R

class SelectCurrencyListIndexViewHolder(itemView: View) : RecyclerView.ViewHolder(itemView) {

    val indexName: TextView = itemView.findViewById(R.id.indexName)

    companion object Factory{
        // Inflates with attachToRoot false so that the RecyclerView, not the inflater, attaches
        // the row to parentView.
        fun create(layoutInflater: LayoutInflater, parentView: ViewGroup): SelectCurrencyListIndexViewHolder {
            return SelectCurrencyListIndexViewHolder(
                layoutInflater.inflate(R.layout.skc_subview_select_currency_list_item_index, parentView, false)
            )
        }
    }

}
