/*
 * Callback with two no-argument notifications: a comment was added or cancelled.
 */
package com.fennovo.jizhang.module.sns.comment;

public interface CommentActionListener {
    void onCommentAdded();

    void onCommentCancelled();
}
