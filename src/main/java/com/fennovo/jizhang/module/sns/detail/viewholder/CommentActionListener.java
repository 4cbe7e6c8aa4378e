/*
 * Callbacks a comment row raises for taps on its avatar, name, like, reply, more, delete and
 * report controls, for a long press, and for a load-more request. Most pass the view, the comment
 * and the comment's index.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder;

import android.view.View;
import android.widget.TextView;

import com.fennovo.jizhang.module.sns.common.ItemDetailComment;

public interface CommentActionListener {
    void onCommentAvatarClick(View view, ItemDetailComment item, int index);

    void onCommentNameClick(View view, ItemDetailComment item, int index);

    void onLoadMore();

    void onCommentLikeClick(View view, ItemDetailComment item, TextView textView, int index);

    void onCommentReplyClick(View view, ItemDetailComment item, int index);

    void onCommentLongPress(ItemDetailComment item);

    void onCommentMoreClick(View view, ItemDetailComment item, int index);

    void onCommentDeleteClick(View view, ItemDetailComment item, int index);

    void onCommentReportClick(View view, ItemDetailComment item, int index);

}
