/*
 * Pairs a nullable comment id with a nullable reply object. Both are set only in the constructor
 * and read through getters, since no setters exist.
 */
package com.fennovo.jizhang.module.sns.common;

import com.fennovo.jizhang.net.resp.CommunityCommentReplyNData;

import org.jetbrains.annotations.Nullable;

public final class CommentReplyWrapper {

    @Nullable
    private CommunityCommentReplyNData reply;
    @Nullable
    private Long commentId;

    @Nullable
    public final CommunityCommentReplyNData getReply() {
        return this.reply;
    }

    @Nullable
    public final Long getCommentId() {
        return this.commentId;
    }

    public CommentReplyWrapper(@Nullable Long commentId, @Nullable CommunityCommentReplyNData reply) {
        this.commentId = commentId;
        this.reply = reply;
    }
}
