/*
 * Models a sync payload: a uid, a sync timestamp, an is_finish flag, a list of items and a list of
 * deleted ids. Each Item carries amounts, dates and ids, and its extra() method parses the tf_data
 * JSON into a pair of strings.
 */
package com.fennovo.jizhang.net.resp

import org.json.JSONObject

class AssetsTransferSyncBean(
    var uid: String? = "",
    var sync_tms: Long? = 0,
    var is_finish: Int? = 0,
    var tf_items: List<Item>? = null,
    var tf_del_items: List<String>? = null,
){

    class Item(
        var tf_id: String? = "0",
        var record_date: String? = "",
        var record_sort: String? = "",
        var amount: Double? = 0.0,
        var r_out_id: String? = "",
        var r_in_id: String? = "",
        var tf_data: String? = ""
    ) {
        /**
         * Returns [record_out, record_in] read from tf_data, using an empty string for any missing
         * key, e.g. {"record_in":"5"} gives ["", "5"].
         */
        fun extra(): Array<String> {
            if (tf_data.isNullOrEmpty()) {
                return arrayOf("", "")
            }
            var rOut: String? = ""
            var rIn: String? = ""
            try {
                val json = JSONObject(tf_data ?: "")
                if (json.has("record_out")) {
                    rOut = json.getString("record_out")
                }
                if (json.has("record_in")) {
                    rIn = json.getString("record_in")
                }
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return arrayOf(rOut ?: "", rIn ?: "")
        }
    }
}
