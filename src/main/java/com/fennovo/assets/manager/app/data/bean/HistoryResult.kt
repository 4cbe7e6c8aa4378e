/*
 * Holds one page of detail list items along with the next page value.
 */
package com.fennovo.assets.manager.app.data.bean

import com.fennovo.assets.manager.app.module.detail.DetailListItem

class HistoryResult(val next_page: Long, val data: List<DetailListItem>)
