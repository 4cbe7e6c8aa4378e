/*
 * Turns a list of DetailListItem rows into views for the detail RecyclerView. Each row's `type`
 * becomes the view type, and that type picks the holder class: 1 title, 2 history, 3 history
 * header, anything else an empty holder. The rows arrive through setItems, which every change
 * redraws in full. The listener is read only when a title holder is created.
 */
package com.fennovo.assets.manager.app.module.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.base.SharkAssetsItemEmptyViewHolder
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder

class SharkAssetsDetailListAdapter(context: Context?) :
    RecyclerView.Adapter<SharkAssetsListBaseViewHolder<DetailListItem>>() {

    private val layoutInflater = LayoutInflater.from(context)

    /**
     * Null until setItems is first called; getItemCount then reports 0, so the `!!` reads below
     * are not reached.
     */
    private var items: List<DetailListItem>? = null
    /**
     * Passed to title holders only at creation, so setListener must run before the title row is
     * first shown.
     */
    private var listener: DetailActionListener? = null

    override fun getItemViewType(position: Int): Int {
        return items!![position].type
    }

    fun setItems(items: List<DetailListItem>?) {
        this.items = items
        // Rebinds every row, since no diff is computed between the old and new lists.
        notifyDataSetChanged()
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharkAssetsListBaseViewHolder<DetailListItem> {
        // 1: title, 2: history item, 3: history title
        return when (viewType) {
            1 -> {
                // The listener is captured now; a later setListener does not reach this holder.
                SharkAssetsDetailListTitleViewHolder.create(layoutInflater, parent, listener)
            }

            2 -> {
                SharkAssetsDetailListHistoryViewHolder.create(layoutInflater, parent)
            }

            3 -> {
                SharkAssetsDetailListHistoryTitleViewHolder.create(layoutInflater, parent)
            }

            else -> SharkAssetsItemEmptyViewHolder.create(layoutInflater, parent)
        }
    }

    override fun onBindViewHolder(
        holder: SharkAssetsListBaseViewHolder<DetailListItem>,
        position: Int
    ) {
        holder.bind(items!![position])
    }

    fun setListener(listener: DetailActionListener) {
        this.listener = listener
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }
}
