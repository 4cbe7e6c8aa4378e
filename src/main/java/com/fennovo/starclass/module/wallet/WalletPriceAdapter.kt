/*
 * List adapter for the price grid that shows each WalletPrice title in a recycled row and tracks a
 * single selected position. A row click sets that position and redraws, and the position drives
 * the row text's selected state. setItems swaps the list and redraws, while selectedItem maps the
 * position back to an item.
 */
package com.fennovo.starclass.module.wallet

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import com.fennovo.starclass.R

class WalletPriceAdapter(context: Context) : BaseAdapter() {

    private var items: List<WalletPrice>? = null

    /**
     * -1 means no selection. setItems does not reset it, so it can point past a shorter new list,
     * which selectedItem guards against.
     */
    private var selectedPosition: Int = -1

    private val inflater: LayoutInflater

    val selectedItem: WalletPrice?
        get() = if (selectedPosition == -1 || items == null || items!!.isEmpty() || selectedPosition >= items!!.size) {
            null
        } else items!![selectedPosition]

    init {
        inflater = LayoutInflater.from(context)
    }

    fun setItems(items: List<WalletPrice>?) {
        this.items = items
        notifyDataSetChanged()
    }

    /**
     * Changes the selection without notifyDataSetChanged, so visible rows keep their old selected
     * state until the next redraw.
     */
    fun setSelectedPosition(position: Int) {
        selectedPosition = position
    }

    override fun getCount(): Int {
        return if (items == null) {
            0
        } else items!!.size
    }

    /**
     * Throws before setItems is called, but getCount returns 0 then, so the grid asks for no
     * items.
     */
    override fun getItem(position: Int): Any {
        return items!![position]
    }

    override fun getItemId(position: Int): Long {
        return position.toLong()
    }

    override fun getView(position: Int, convertView: View?, parent: ViewGroup?): View {
        val holder: PriceItemViewHolder
        var view: View
        // Rows are inflated once and their holder is kept in the view tag; recycled rows reuse
        // that holder instead of looking the view up again.
        if (convertView == null) {
            view = inflater.inflate(R.layout.sc_wallet_grid_item, parent, false)
            holder = PriceItemViewHolder(view)
            view.tag = holder
        } else {
            view = convertView
            holder = view.tag as PriceItemViewHolder
        }
        // The listener is replaced on every bind, so a recycled row captures its current position
        // and not the one it was created for.
        view.setOnClickListener {
            selectedPosition = position
            notifyDataSetChanged()
        }
        val price = items!![position]
        holder.priceText.text = price.getTitle()
        holder.priceText.isSelected = selectedPosition == position
        return view
    }

    /**
     * Caches the row's price text view so getView does not search for it on every bind.
     */
    class PriceItemViewHolder(viewItem: View) {

        val priceText: TextView

        init {
            priceText = viewItem.findViewById(R.id.priceItemView)
        }
    }
}
