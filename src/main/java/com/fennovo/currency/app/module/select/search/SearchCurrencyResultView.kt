/*
 * Lists currency search results with picker rows. setup installs a linear layout manager, an
 * adapter over an internal list, and the listener each new row receives. setDatas replaces that
 * list and redraws it.
 */
package com.fennovo.currency.app.module.select.search

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.module.select.CurrencyEntry
import com.fennovo.currency.app.module.select.SelectCurrencyListViewHolder

/**
 * The list of currencies matching the search text; a tap reports the row to the listener.
 */
class SearchCurrencyResultView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyle: Int = 0
) : RecyclerView(context, attrs, defStyle) {

    private val results = ArrayList<CurrencyEntry>()
    private var listener: SearchListener? = null

    /**
     * Call this before setDatas: until then adapter is null and the redraw is skipped, though the
     * results are still stored.
     */
    fun setup(listener: SearchListener) {
        this.listener = listener
        layoutManager = LinearLayoutManager(context)
        adapter = object : Adapter<SelectCurrencyListViewHolder>() {
            override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SelectCurrencyListViewHolder =
                SelectCurrencyListViewHolder.createWithListener(LayoutInflater.from(parent.context), parent, this@SearchCurrencyResultView.listener)

            override fun onBindViewHolder(holder: SelectCurrencyListViewHolder, position: Int) {
                holder.bind(results[position])
            }

            override fun getItemCount(): Int = results.size
        }
    }

    fun setDatas(list: List<CurrencyEntry>) {
        // Copies the items, so later changes to the caller's list do not show until the next
        // setDatas.
        results.clear()
        results.addAll(list)
        adapter?.notifyDataSetChanged()
    }
}
