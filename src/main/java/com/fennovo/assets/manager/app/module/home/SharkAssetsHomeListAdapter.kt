/*
 * RecyclerView adapter for the home list that picks a view holder from each HomeItem's viewType
 * and binds the item at each position. setItems replaces the whole list and triggers a full
 * refresh; until it is called the count is zero. Stable ids come from each item's getId. The
 * listener is passed only to the category and add holders when they are created, so holders built
 * before setListener keep a null listener.
 */
package com.fennovo.assets.manager.app.module.home

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.assets.manager.app.base.SharkAssetsItemEmptyViewHolder
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.module.home.subview.holder.SharkAssetsCategoryItemAddViewHolder
import com.fennovo.assets.manager.app.module.home.subview.holder.SharkAssetsCategoryItemAssetsTotalViewHolder
import com.fennovo.assets.manager.app.module.home.subview.holder.SharkAssetsCategoryItemDefaultViewHolder

class SharkAssetsHomeListAdapter(context: Context) :
    RecyclerView.Adapter<SharkAssetsListBaseViewHolder<in HomeItem>>() {
    private val layoutInflater: LayoutInflater = LayoutInflater.from(context)
    private var listener: HomeCategoryListener? = null

    private var items: ArrayList<HomeItem>? = null

    init {
        setHasStableIds(true)
    }

    override fun getItemCount(): Int {
        return items?.size ?: 0
    }

    override fun getItemId(position: Int): Long {
        // The -1 fallback applies only when items is null, and getItemCount then reports zero
        // rows.
        return items?.get(position)?.getId(position) ?: -1
    }

    override fun getItemViewType(position: Int): Int {
        // The !! depends on getItemCount returning 0 while items is null, so no position is asked
        // for before setItems.
        return items!![position].viewType
    }

    // Returns the item index and the sub category index for the given rid, or -1, -1 if absent
    fun findSubCategoryPosition(position: Int, rid: String): Array<Int> {
        // Only items with viewType 1 are searched, and each one is cast to DefaultCategory; the
        // first rid match returns at once, e.g. a match in item 2 at sub index 0 gives [2, 0].
        items?.forEachIndexed { index, item ->
            if (item.viewType == 1) {
                (item.data as DefaultCategory).sub_category?.forEachIndexed { subIndex, data ->
                    if (data.rid == rid) {
                        return arrayOf(index, subIndex)
                    }
                }
            }
        }
        return arrayOf(-1, -1)
    }

    override fun onBindViewHolder(holder: SharkAssetsListBaseViewHolder<in HomeItem>, position: Int) {
        val item = items!![position]
        holder.bind(item)
    }

    override fun onCreateViewHolder(
        parent: ViewGroup,
        viewType: Int
    ): SharkAssetsListBaseViewHolder<HomeItem> {
        // Types 1, 2 and 3 map to the default category, assets total and add holders; any other
        // type gets an empty holder.
        return when (viewType) {
            1 -> SharkAssetsCategoryItemDefaultViewHolder.create(
                layoutInflater,
                parent,
                listener
            )
            2 -> SharkAssetsCategoryItemAssetsTotalViewHolder.create(
                layoutInflater,
                parent
            )
            3 -> SharkAssetsCategoryItemAddViewHolder.create(
                layoutInflater,
                parent,
                listener
            )
            else ->  SharkAssetsItemEmptyViewHolder.create(layoutInflater, parent)
        }
    }

    fun setItems(items: ArrayList<HomeItem>) {
        this.items = items
        // A full refresh; with stable ids, RecyclerView can match rows by id across the change.
        notifyDataSetChanged()
    }

    fun setListener(listener: HomeCategoryListener) {
        this.listener = listener
    }
}
