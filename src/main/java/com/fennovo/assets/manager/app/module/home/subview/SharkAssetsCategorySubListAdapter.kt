/*
 * Supplies the rows of a nested list of sub categories, one row per DefaultCategorySub, each bound
 * together with the same parent category. The owning view holder creates it and sets the listener
 * once; on each bind it calls setCategory before setItems, because setItems triggers the redraw
 * that reads the category. The listener reaches holders only when they are created, so a later
 * setListener does not change holders that already exist.
 */
package com.fennovo.assets.manager.app.module.home.subview

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.recyclerview.widget.RecyclerView

import com.fennovo.assets.manager.app.data.bean.DefaultCategory
import com.fennovo.assets.manager.app.data.bean.DefaultCategorySub
import com.fennovo.assets.manager.app.module.home.HomeCategoryListener
import com.fennovo.assets.manager.app.module.home.subview.holder.SharkAssetsCategorySubListViewHolder

/** Assets category sub categories list adapter */
class SharkAssetsCategorySubListAdapter(context: Context) : RecyclerView.Adapter<SharkAssetsCategorySubListViewHolder>() {

    private var category: DefaultCategory? = null
    private val layoutInflater = LayoutInflater.from(context)
    private var items: List<DefaultCategorySub>? = null
    private var listener: HomeCategoryListener? = null

    /**
     * Null items count as an empty list, so onBindViewHolder and its items!! only run after
     * setItems.
     */
    override fun getItemCount(): Int = if (items == null) 0 else items!!.size

    override fun onBindViewHolder(holder: SharkAssetsCategorySubListViewHolder, position: Int) {
        holder.bindCategory(category)
        holder.bindCategorySub(items!![position])
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): SharkAssetsCategorySubListViewHolder {
        // The listener is captured here, at creation time, and kept for the holder's life.
        return SharkAssetsCategorySubListViewHolder.create(layoutInflater, parent, listener)
    }

    fun setCategory(category: DefaultCategory?) {
        this.category = category
    }

    fun setItems(items: List<DefaultCategorySub>) {
        this.items = items
        // Every row is redrawn on each call, with no diffing.
        notifyDataSetChanged()
    }

    fun setListener(listener: HomeCategoryListener?) {
        this.listener = listener
    }

}
