/*
 * Stores a user's name, topic uid, avatar, VIP flag and a relation code, and maps that code to
 * display states. Codes 0 to 2 are follow states, -1 marks the viewer, and 1000 and 1001 mark a
 * follow or unfollow still loading.
 */
package com.fennovo.jizhang.module.message.model

open class RelationItem(
        var name: String,
        var topic_uid: String,
        var avatar: String,

        var relation: Int,
        var is_vip: Int) {

    companion object {
        const val RELATION_NONE = 0 //没关系
        const val RELATION_FOLLOWED = 1 //我关注了对方
        const val RELATION_BOTH = 2 //相互关注

        const val RELATION_ME = -1 //自己
        const val RELATION_FOLLOWING = 1000 //加载中
        const val RELATION_UNFOLLOWING = 1001 //加载中

    }

    fun isVip(): Boolean {
        return is_vip == 1
    }

    /**
     * A mutual follow counts as followed too.
     */
    fun isFollowed(): Boolean {
        return relation == RELATION_FOLLOWED || relation == RELATION_BOTH
    }

    fun isMe(): Boolean {
        return relation == RELATION_ME
    }

    fun isLoading(): Boolean {
        return relation == RELATION_FOLLOWING || relation == RELATION_UNFOLLOWING
    }

    /**
     * Only the three follow states get a label; RELATION_ME, both loading codes and unknown values
     * fall to else and show empty text.
     */
    fun getStatus(): String = when (relation) {
        RELATION_NONE -> "关注"
        RELATION_FOLLOWED -> "已关注"
        RELATION_BOTH -> "互相关注"
        else -> ""
    }

}
