/*
 * Provides a shared, stateless Kotlin function predicate, usable directly with filter, that
 * accepts comment, comment load-more and recommend-title rows. Unlike ShowableItemFilter, it
 * rejects comment error and comment-empty rows.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem

/**
 * item 过滤谓词：viewType 为 4、10 或 11 的 item
 */
internal class VisibleItemFilter : (SnsListItem) -> Boolean {
    companion object {
        /** 单例：该谓词无状态 */
        val VISIBLE_FILTER:VisibleItemFilter = VisibleItemFilter()
    }
    override operator fun invoke(p1: SnsListItem): Boolean {
        return isVisibleItem(p1)
    }
    fun isVisibleItem(item: SnsListItem): Boolean {
        return item.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT
                || item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE
                || item.viewType == SnsListItem.VIEW_TYPE_DETAIL_RECOMMEND_TITLE
    }
}
