package com.fennovo.jizhang.net.resp

/**
 * A community user's profile, as NetRespCommunityAccountInfo returns it (see
 * SnsUserProfileItem.createProfileInfo).
 */
class SnsAccountInfo(
    var uid: String? = null,
    var user_header: String? = null,
    var user_name: String? = null,
    var is_vip: Int? = null,
    var gender: String? = null,
    var lsc: String? = null,
    var days: String? = null,
    var number: String? = null,
    var follow_num: String? = null,
    var fans_num: String? = null,
    var relation: String? = null,
    var fav_topic_count: String? = null,
    var ident_info: IdentInfo? = null,
    var is_black: Int? = null,
) {
    /** 1 means the signed-in user has blacklisted this account. */
    fun isBlack(): Boolean = is_black == 1
}
