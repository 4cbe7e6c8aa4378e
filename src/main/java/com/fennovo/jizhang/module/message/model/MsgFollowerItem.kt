/*
 * Extends RelationItem with the time the user began following and the viewer's uid, and builds the
 * follower line's text from that time.
 */
package com.fennovo.jizhang.module.message.model

import com.fennovo.jizhang.module.sns.TimeFormatter
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.net.resp.IdentInfo

class MsgFollowerItem(name: String, topic_uid: String,
                      avatar: String, relation: Int,
                      is_vip: Int, var followTime: String, var myUid: String,
                      var ident_info: IdentInfo? = null)
    : RelationItem(name, topic_uid, avatar, relation, is_vip) {

    fun isIdent(): Boolean {
        return ident_info != null
    }

    /**
     * An empty followTime yields an empty string. Otherwise the text is parsed with
     * SnsListItem.DATE_FORMAT and passed to TimeFormatter.formatRelativeTime, and the result gets
     * two spaces and the "started following you" phrase appended.
     */
    fun getTransTime(): String {
        if (followTime.isNullOrEmpty())
            return ""
        else {
            val thenTime = SnsListItem.DATE_FORMAT.parse(followTime).time
            return TimeFormatter.formatRelativeTime(thenTime) + "  开始关注你了"
        }
    }
}
