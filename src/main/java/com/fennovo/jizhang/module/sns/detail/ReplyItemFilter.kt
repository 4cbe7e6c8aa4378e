/*
 * Provides a shared, stateless predicate that accepts only list items whose viewType is either of
 * the two ad view types and rejects every other item.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.jizhang.module.sns.common.SnsListItem
import java.util.function.Predicate

/**
 * item 过滤谓词：保留 viewType 为 101 或 100 的 item
 */
internal class ReplyItemFilter : Predicate<SnsListItem> {
    companion object {
        /** 单例：该 Predicate 无状态 */
        val FILTER_100_101: ReplyItemFilter = ReplyItemFilter()
    }
    override fun test(item: SnsListItem): Boolean {
        return item.viewType == SnsListItem.VIEW_TYPE_AD_EXPRESS ||
                item.viewType == SnsListItem.VIEW_TYPE_AD
    }

}
