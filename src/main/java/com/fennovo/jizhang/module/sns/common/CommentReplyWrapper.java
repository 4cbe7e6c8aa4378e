package com.fennovo.jizhang.module.sns.common;

import com.fennovo.jizhang.net.resp.CommunityCommentReplyNData;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a reply with a comment id; both are set once and have no setters.
 */
public final class CommentReplyWrapper {

    @NotNull
    private CommunityCommentReplyNData reply;
    @NotNull
    private Long commentId;

    @NotNull
    public final CommunityCommentReplyNData getReply() {
        return this.reply;
    }

    @NotNull
    public final Long getCommentId() {
        return this.commentId;
    }

    /**
     * The id comes first and the reply second, the reverse of the field order.
     */
    public CommentReplyWrapper(@NotNull Long commentId, @NotNull CommunityCommentReplyNData reply) {
        this.commentId = commentId;
        this.reply = reply;
    }
}
