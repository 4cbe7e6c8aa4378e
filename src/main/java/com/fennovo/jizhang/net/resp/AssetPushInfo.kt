/*
 * Models a pushed asset record that can carry one nested History entry describing a balance
 * change. Fields mirror snake_case keys and mostly default to zero or empty. History.amount()
 * turns its string amount into a Double, giving 0.0 for null, empty or unparsable text.
 */
package com.fennovo.jizhang.net.resp

class AssetPushInfo(
    val remark: String,
    val name: String,
    val amount: String,
    val rid: String,
    val category_id: Int,
    val card_number: String,
    var aid: Int? = 0,
    var img: String? = "",
    var minus: Int? = 0,
    var is_cc: Int? = 0,
    val h_obj: History?, var pid: Int? = 0) {
    class History(
        var lid: Int? = 0,
        var amount: String? = "0.0",
        var h_amount: String? = "0.0",
        var create_time: String? = "",
        var client_id: String? = "",
        var aid: Int? = 0,
        var type: Int? = 7,
        var rid: String? = ""
    ) {

        /**
         * Never throws: "12.5" gives 12.5, while "abc" is caught and falls through to 0.0.
         */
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
    }
}
