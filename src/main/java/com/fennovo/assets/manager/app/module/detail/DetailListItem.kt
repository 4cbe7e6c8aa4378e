/*
 * Row model for the detail list; `type` picks the view holder, and `data` holds whatever that
 * holder casts it to.
 */
package com.fennovo.assets.manager.app.module.detail

import com.fennovo.assets.manager.app.net.data.SharkAssetsHistoryResp

class DetailListItem(val type: Int, val data: Any?, var minus: Boolean? = false) {
    companion object {
        /**
         * Wraps every history entry as a type-2 row, in the input's order; an empty input gives an
         * empty list.
         */
        fun fromHistoryList(historyList: List<SharkAssetsHistoryResp.AssetHistory>): List<DetailListItem> {
            val items = ArrayList<DetailListItem>()
            for (h in historyList) {
                // 2: history item
                items.add(DetailListItem(2, h))
            }
            return items
        }
    }
}
