/*
 * Adapter for the detail rows. It holds a list that setItems replaces as a whole, creates the same
 * holder type for every row with the shared completion listener, and chooses at most one row to
 * open the keyboard on its own.
 */
package com.fennovo.assets.manager.app.module.add

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.AddDetailItemInterface

class SharkAssetsAddDetailListAdapter(context: Context?): RecyclerView.Adapter<SharkAssetsListBaseViewHolder<AddDetailItemInterface>>() {
    private var items: List<AddDetailItemInterface>? = null
    private val layoutInflater = LayoutInflater.from(context)
    /**
     * This is only passed to holders when they are created, so it must be set before the first
     * layout pass. Holders made earlier keep the old listener.
     */
    private var listener: AddCompleteListener? = null

    /**
     * A value of -1 means no row has taken the keyboard yet. Nothing resets it, not even setItems,
     * so the automatic keyboard happens once per adapter.
     */
    private var focusedPosition = -1

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    fun setItems(items: List<AddDetailItemInterface>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SharkAssetsListBaseViewHolder<AddDetailItemInterface>, position: Int) {
        // Binding only happens when getItemCount is above 0, and that requires items to be
        // non-null.
        val item = items!![position]

        // Only the first item that asks for the keyboard gets it
        if (item.isShowKeyboardFirst() && focusedPosition == -1) {
            focusedPosition = holder.adapterPosition

            if (holder is SharkAssetsAddDetailListViewHolder) {
                holder.showKeyboardDelayed()
            }
        }

        holder.bind(item)
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharkAssetsListBaseViewHolder<AddDetailItemInterface> {
        // The view type is ignored, so every row uses the same layout.
        return SharkAssetsAddDetailListViewHolder.create(layoutInflater, parent, listener)
    }

    fun setListener(listener: AddCompleteListener?) {
        this.listener = listener
    }
}
