/*
 * Provides a shared, stateless Java Predicate that accepts the comment-section rows: comment
 * error, comment, comment-empty and comment load-more. test only delegates to isShowableItem,
 * which can also be called directly.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem
import java.util.function.Predicate

/**
  * item 过滤谓词：viewType 为 13、4、7 或 10 的 item
  */

internal class ShowableItemFilter : Predicate<SnsListItem> {
    companion object {
        val SHOWABLE_FILTER:ShowableItemFilter = ShowableItemFilter()
    }
    override fun test(p1: SnsListItem): Boolean {
         return isShowableItem(p1)
    }
    fun isShowableItem(item: SnsListItem): Boolean {
        return item.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_ERROR
                    || item.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT
                    || item.viewType == SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY
                    || item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE
    }
}
