/*
 * Flips a like view's selected state, moves the post's likeCount by one when it is known, sets
 * isLike to match, and redraws the count text.
 */
package com.fennovo.jizhang.module.sns.common

import android.view.View
import android.widget.TextView
import com.fennovo.jizhang.R

object TopicSelectionToggler {

    fun toggleSelection(post: ItemTopicTextImage?, view: View?) {
        if (post == null || view == null) return
        if (view.isSelected) {
            view.isSelected = false
            if (post.likeCount != null) {
                post.likeCount = post.likeCount!! - 1
            }
            post.isLike = false
        } else {
            view.isSelected = true
            if (post.likeCount != null) {
                post.likeCount = post.likeCount!! + 1
            }
            post.isLike = true
        }
        // Looks for timeText first and then like_count. If neither is found, only the model
        // changes.
        val tvLike: TextView? = view.findViewById(R.id.timeText) ?: view.findViewById(R.id.like_count)
        tvLike?.text = post.formatLikeCount()
    }
}
