/*
 * Feeds the converter's RecyclerView: setDatas stores the list and redraws every row, and each row
 * is bound from the stored list by its position.
 */
package com.fennovo.currency.app.module.main.converter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.currency.app.data.Currency

/**
 * The currencies shown in the converter; the list is the view model's, shared, not copied.
 */
class ConverterListAdapter(
    private val inflater: LayoutInflater,
    private val listener: ConverterListener
) : RecyclerView.Adapter<ConverterListViewHolder>() {

    /**
     * Null until the first setDatas; getItemCount is 0 until then, so onBindViewHolder's !! is not
     * reached.
     */
    private var datas: List<Currency>? = null

    fun getDatas(): List<Currency>? = datas

    fun setDatas(items: List<Currency>) {
        datas = items
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ConverterListViewHolder =
        ConverterListViewHolder.create(inflater, parent, listener)

    override fun onBindViewHolder(holder: ConverterListViewHolder, position: Int) {
        holder.bind(datas!![position])
    }

    override fun getItemCount(): Int = datas?.size ?: 0
}
