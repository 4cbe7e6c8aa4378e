/*
 * Holds the fields of one message row: the sender, the time, the notice and reply text, and the
 * topic it refers to, plus optional identity and jump data. Only uid is required; every other
 * field has an empty or zero default. The helpers turn integer flags, or the presence of
 * ident_info, into booleans.
 */
package com.fennovo.jizhang.module.message.model

import com.fennovo.jizhang.net.resp.IdentInfo
import com.fennovo.jizhang.net.resp.JumpInfo

class MessageListItem(
        var uid: String,
        var type: Int = 0,
        var nickname: String? = "",//描述：用户昵称
        var time: String? = "",//描述：消息创建时间
        var header: String? = "",//描述：用户头像

        var notice_msg: String? = "",//描述：通知消息
        var content: String? = "",//描述：回复内容
        var toast_msg: String? = "",//描述：主体toast

        var topic_uid: String? = "",//说明：点赞/评论/转发的话题uid
        var like_count: Int? = 0,//说明：点赞数，转发量
        var vip: Int? = 0,//描述：vip 0-否  1-是
        var id: String? = "0",//描述：动态id
        var can_redirect: Int? = 0,//描述：是否能跳转
        var t_resource_url: String? = "",//描述：资源地址(一般为第一个图片，如果是视频，则为封面图)
        var t_img_height: Int? = 0,//描述：图片高度（视频等其他资源都为0）
        var t_img_width: Int? = 0,//描述：图片宽度（视频等其他资源都为0）
        var t_content: String? = "",//描述：话题文本内容
        var redirect_topic_uuid: String? = "",//描述：跳转目标话题id
        var post_uid: String? = "",//描述：uid

        var ident_info: IdentInfo? = null,
        var jump_info: JumpInfo? = null
) {
    /**
     * Only the value 1 enables jumping; null, 0 or any other number does not.
     */
    fun canJump(): Boolean {
        return can_redirect == 1
    }

    /**
     * Presence alone decides this: any non-null IdentInfo counts, whatever it contains.
     */
    fun isIdent(): Boolean {
        return ident_info != null
    }

    fun isVIP(): Boolean {
        return vip == 1
    }
}
