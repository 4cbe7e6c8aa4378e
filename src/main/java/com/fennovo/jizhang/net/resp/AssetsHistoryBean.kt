/*
 * Models a page of asset history from the server, where sync_hid and is_finish accompany a list of
 * History items. Each History keeps its numbers as strings. Its accessors map null to 0 or empty,
 * and they parse the amounts to Double without throwing.
 */
package com.fennovo.jizhang.net.resp

class AssetsHistoryBean(
    var sync_hid: Int? = 0, var is_finish: Int? = 0, var uid: String? = "", var items: List<History>? = null) {
    class History(
        var lid: Int? = 0,
        var h_amount: String? = "0.0",
        var amount: String? = "0.0",
        var create_time: String? = "",
        var client_id: String? = "",
        var aid: Int? = 0,
        var rid: String? = "",
        var type: Int? = 0
    ) {
        fun hid(): Int {
            return lid ?: 0
        }

        /**
         * Parses h_amount the same way amount() parses amount, so null, empty or non-numeric text
         * such as "1,000" yields 0.0.
         */
        fun hAmount(): Double {
            if (h_amount.isNullOrEmpty()) {
                return 0.0
            }
            try {
                return h_amount?.toDouble() ?: 0.0
            } catch (e: Exception) {
            }
            return 0.0
        }

        fun amount(): Double {
            if (amount.isNullOrEmpty()) {
                return 0.0
            }
            try {
                return amount?.toDouble() ?: 0.0
            } catch (e: Exception) {
            }
            return 0.0
        }

        fun clientId(): String {
            return client_id ?: ""
        }
    }
}
