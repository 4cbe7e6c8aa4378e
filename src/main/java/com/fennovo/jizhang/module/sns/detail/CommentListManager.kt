package com.fennovo.jizhang.module.sns.detail

import android.os.Build
import androidx.databinding.ObservableArrayList
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsListItem

/**
 * Builds the comment section of the post detail list and keeps its
 * load-more footer (view type 10) up to date.
 */
class CommentListManager(private val commentItems: MutableList<SnsListItem>) {
    /**
     * This mutates the caller's list. A non-empty list has its first item marked firstComment;
     * that item's data must be an ItemDetailComment, or the cast throws. An empty list gets one
     * empty placeholder, so the section always shows a row.
     */
    init {
        if (!commentItems.isEmpty()) {
            (commentItems.get(0).data as ItemDetailComment).isFirstComment = true
        } else if (commentItems.isEmpty()) {
            commentItems.add(SnsListItem.createDetailCommentEmpty())
        }
    }

    /**
     * Does nothing.
     */
    fun setHasMore(hasMore: Boolean) {
    }

    /**
     * Adds the comment items, followed by a load-more footer, to the target list.
     *
     * @param sourceList the target list
     * @param hasMore whether more comments can be loaded
     * @param position the index to insert at; -1 appends to the end
     */
    fun addItems(sourceList: ObservableArrayList<SnsListItem>, hasMore: Boolean, position: Int = -1) {
        // A lone empty placeholder (type 7) gets no footer.
        if (commentItems.size != 1 || commentItems.get(0).viewType != SnsListItem.VIEW_TYPE_DETAIL_COMMENT_EMPTY) {
            // Append the load-more footer to the [commentItems].
            if (hasMore) {
                // The footer is added to commentItems itself, so calling addItems twice leaves two
                // footers.
                commentItems.add(
                    SnsListItem(
                        SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE,
                        SnsListItem.LoadMoreState.createExpandMore()
                    )
                )
            } else {
                commentItems.add(
                    SnsListItem(
                        SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE,
                        SnsListItem.LoadMoreState.createAllLoaded()
                    )
                )
            }
        }

        // -1 appends. Any other value is an insert index and must lie within 0..sourceList.size.
        if (position != -1) {
            sourceList.addAll(position, commentItems)
        } else {
            sourceList.addAll(commentItems)
        }
    }

    /**
     * Appends a page of comments. Old footers are removed from both lists, one fresh footer is
     * added to the end of moreList, and moreList is inserted. Example: source [c1, c2, footer],
     * more [c3], hasMore false, position -1 gives [c1, c2, c3, noMore footer]. moreList is
     * modified in place.
     */
    fun mergeItems(
        sourceList: ObservableArrayList<SnsListItem>,
        moreList: MutableList<SnsListItem>,
        hasMore: Boolean,
        position: Int
    ) {
        // Collection.removeIf needs API 24 (N). Below that, only the first type-10 item in each
        // list is removed, by index.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.N) {
            // load mode 的 index ，用于确定是否需要删除
            var lastIndex = -1
            val iterator = sourceList.iterator()
            var index = 0
            while (iterator.hasNext()) {
                val item = iterator.next()
                if (item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE) {
                    lastIndex = index
                    break
                }
                index++
            }
            var newLastIndex = -1
            var cursor2 = 0
            val iterator2 = moreList.iterator()
            while (iterator2.hasNext()) {
                val item = iterator2.next()
                if (item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE) {
                    newLastIndex = cursor2
                    break
                }
                cursor2++
            }
            if (lastIndex != -1) {
                sourceList.removeAt(lastIndex)
            }
            if (newLastIndex != -1) {
                moreList.removeAt(newLastIndex)
            }
        } else {
            sourceList.removeIf { item -> item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
            moreList.removeIf { item -> item.viewType == SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE }
        }

        if (hasMore) {
            moreList.add(
                SnsListItem(
                    SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE,
                    SnsListItem.LoadMoreState.createExpandMore()
                )
            )
        } else {
            moreList.add(
                SnsListItem(
                    SnsListItem.VIEW_TYPE_COMMENT_LOAD_MORE,
                    SnsListItem.LoadMoreState.createAllLoaded()
                )
            )
        }

        // position is applied after the footer removal, so it counts against the shortened list.
        if (position != -1) {
            sourceList.addAll(position, moreList)
        } else {
            sourceList.addAll(moreList)
        }
    }
}
