package com.fennovo.jizhang.module.sns.common

/**
 * EventBus event: the follow relation to user [uid] changed. [from] names the list or screen that
 * made the change (list type, "post_detail", "follow"); null when unknown.
 */
class FollowChangedEvent(val uid: String?, val relation: String?, val from: String? = null) {

    val userId: String? get() = uid

    val followState: String? get() = relation

    val tagId: String? get() = from

    val tag: String? get() = from
}
