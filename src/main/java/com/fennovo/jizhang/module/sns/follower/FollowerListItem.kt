/*
 * One follower list row: the RelationItem fields plus post count, fan count and optional
 * certification info, with helpers that build the row labels.
 */
package com.fennovo.jizhang.module.sns.follower

import com.fennovo.jizhang.module.message.model.RelationItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.net.resp.IdentInfo

/**
 * 粉丝 / 关注 列表项，topic 为帖子数，展示用 [topicStr]；
 * fans 展示用 [fansStr]，ident_info 为 null 表示非认证用户。
 */
class FollowerListItem(
    name: String,
    topic_uid: String,
    avatar: String,
    relation: Int,
    is_vip: Int,
    var topic: Int,
    var fans: Int,
    var ident_info: IdentInfo? = null
) : RelationItem(name, topic_uid, avatar, relation, is_vip) {

    /**
     * A null ident_info means the user is not certified.
     */
    fun isIdent(): Boolean = ident_info != null

    fun topicStr(): String {
        return "帖子：" + topic
    }

    fun fansStr(): String {
        // The fan count is passed through SnsRefreshConfig.formatCount as a string, while topicStr
        // appends the post count as is.
        return "粉丝：" + SnsRefreshConfig.formatCount(fans.toString())
    }
}
