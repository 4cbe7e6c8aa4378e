/*
 * Shows the fixed add row of the home category list. The whole row is clickable and routes through
 * AddClickListener, which only requests a refresh and passes no item data. bind is empty because
 * the row takes nothing from its HomeItem, so rebinding a recycled instance changes nothing.
 */
package com.fennovo.assets.manager.app.module.home.subview.holder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.assets.manager.app.data.bean.HomeItem
import com.fennovo.assets.manager.app.module.home.HomeCategoryListener

/** Home category list add item view holder */
class SharkAssetsCategoryItemAddViewHolder(itemView: View, listener: HomeCategoryListener?) : SharkAssetsListBaseViewHolder<HomeItem>(itemView) {

    init {
        // Set once at construction, so a recycled holder keeps the same listener.
        itemView.setOnClickListener(AddClickListener(listener))
    }

    override fun bind(t: HomeItem) {
    }

    companion object {

        fun create(layoutInflater: LayoutInflater, group: ViewGroup?, listener: HomeCategoryListener?): SharkAssetsCategoryItemAddViewHolder {
            // attachToRoot is false because the RecyclerView adds the view itself.
            val view = layoutInflater.inflate(R.layout.shark_assets_category_item_add, group, false)
            return SharkAssetsCategoryItemAddViewHolder(view, listener)
        }

    }

}
