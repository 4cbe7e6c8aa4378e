/*
 * View holder for the header that opens the history section (view type 3). Its layout is fixed, so
 * the row's data is ignored and binding does nothing. The adapter builds one through `create`
 * whenever it needs a new header view.
 */
package com.fennovo.assets.manager.app.module.detail

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.fennovo.assets.manager.app.R
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder

class SharkAssetsDetailListHistoryTitleViewHolder(itemView: View) :
    SharkAssetsListBaseViewHolder<DetailListItem>(itemView) {

    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?): SharkAssetsDetailListHistoryTitleViewHolder {
            // attachToRoot is false because the RecyclerView attaches the item view itself.
            return SharkAssetsDetailListHistoryTitleViewHolder(layoutInflater.inflate(
                R.layout.shark_assets_detail_item_history_title, group, false))
        }
    }

    // Static layout, nothing to bind
    override fun bind(t: DetailListItem) {

    }

}
