/*
 * Holds a batch of invite items together with an is_finish flag, a last_id and an invite count.
 * Each Item exposes accessors that never return null.
 */
package com.fennovo.jizhang.net.resp

class EVIPInviteList (
    var is_finish: Int? = 0,
    var invite_list: List<Item>? = null,
    var last_id: String? = "0",
    var invite_count: Int? = 0
){
    class Item (
        var wx_nickname: String? = "",
        var wx_photo: String? = "",
        var status: Int? = 0
    ) {
        /**
         * True only when status is exactly 1; null or any other value gives false.
         */
        fun isSuccess(): Boolean {
            return status != null && status!! == 1
        }

        /**
         * name() and photo() return an empty string in place of null.
         */
        fun name(): String {
            return wx_nickname ?: ""
        }

        fun photo(): String {
            return wx_photo ?: ""
        }
    }
}
