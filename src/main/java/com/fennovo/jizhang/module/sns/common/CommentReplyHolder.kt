package com.fennovo.jizhang.module.sns.common

import com.fennovo.jizhang.net.resp.CommunityCommentReplyNData

/**
 * 两个回复ID及可选的回复数据
 */
class CommentReplyHolder(
    val firstId: Long?,
    val secondId: Long?,
    val replyData: CommunityCommentReplyNData? = null
) {
}
