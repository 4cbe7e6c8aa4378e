/*
 * Placeholder row for an empty list: bind ignores the item, and create inflates
 * shark_assets_category_item_empty with attachToRoot false so that the RecyclerView attaches it.
 */
package com.fennovo.assets.manager.app.base

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R

class SharkAssetsItemEmptyViewHolder<T> (itemView: View) : SharkAssetsListBaseViewHolder<T>(itemView) {

    override fun bind(item: T) {}

   companion object Factory {

        fun <T> create(layoutInflater: LayoutInflater, parent: ViewGroup?): SharkAssetsItemEmptyViewHolder<T> {
            val view = layoutInflater.inflate(R.layout.shark_assets_category_item_empty, parent, false)
            return SharkAssetsItemEmptyViewHolder(view)
        }
    }
}
