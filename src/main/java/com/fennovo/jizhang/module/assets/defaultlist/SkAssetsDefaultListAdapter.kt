/*
 * Shows a list of AssetState rows and picks each row's holder from the item's status value. The
 * listener and defaultType are handed to holders only when they are created, so setListener and
 * setDefaultType must be called before any rows are laid out. setItems replaces the whole list and
 * redraws everything.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.base.SharkAssetsItemEmptyViewHolder
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.jizhang.module.assets.AssetState

class SkAssetsDefaultListAdapter(context: Context): RecyclerView.Adapter<SharkAssetsListBaseViewHolder<in AssetState>>() {

    private val layoutInflater = LayoutInflater.from(context)
    private var items: List<AssetState>? = null
    /**
     * With -1, normal rows look up no default id, so no row shows the check mark.
     */
    private var defaultType: Int ?= -1
    private var listener: DefaultAssetsListener? = null

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemViewType(position: Int): Int {
        // Status is used directly as the view type: for example, status 2 gives a setting row.
        return items!![position].status
    }

    /**
     * Passing null empties the list, because getItemCount then returns 0.
     */
    fun setItems(items: List<AssetState>?) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun onBindViewHolder(holder: SharkAssetsListBaseViewHolder<in AssetState>, position: Int) {
        holder.bind(items!![position])
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharkAssetsListBaseViewHolder<in AssetState> {
        // Statuses 0 to 3 map to the four list holders; any other value gets a plain
        // SharkAssetsItemEmptyViewHolder.
        return when (viewType) {
            0 -> { SkAssetsDefaultListNormalViewHolder.create(layoutInflater, parent, listener, defaultType) }
            1 -> { SkAssetsDefaultListAddBtnViewHolder.create(layoutInflater, parent, listener) }
            2 -> { SkAssetsDefaultListSettingViewHolder.create(layoutInflater, parent, listener)}
            3 -> { SkAssetsDefaultListEmptyViewHolder.create(layoutInflater, parent, listener)}
            else -> SharkAssetsItemEmptyViewHolder.create(layoutInflater, parent)
        }
    }

    fun setDefaultType(defaultType: Int){
        this.defaultType = defaultType
    }

    fun setListener(listener: DefaultAssetsListener) {
        this.listener = listener
    }
}
