/*
 * Models an asset list response split into u_list and d_list, alongside a sync_tms marker. Each
 * AssetsBean converts its last_dt text to epoch millis through DateUtils2, so callers get a number
 * without handling parse errors.
 */
package com.fennovo.jizhang.net.resp

import com.fennovo.jizhang.utils.DateUtils2

class AssetsListBean(var sync_tms: String? = "", var u_list: List<AssetsBean>? = null, var d_list: List<AssetsBean>? = null) {
    class AssetsBean(
        var amount: Double? = 0.0, var name: String? = "",
        var remark: String? = "",
        var aid: Int? = 0,
        var rid: String? = "",
        var card_number: String? = "",
        var img: String? = "",
        var cid: Int? = 0,
        var minus: Int? = 0,
        var is_cc: Int? = 0,
        var last_dt: String? = "",
        var pid: Int? = 0
    ) {

        fun time(): String {
            return last_dt ?: ""
        }

        /**
         * Any exception from DateUtils2, such as for a malformed last_dt, is printed and mapped to
         * 0L, so 0 stands for an unknown time.
         */
        fun tms(): Long {
            try {
               return DateUtils2.parseDateTimeToMillis(last_dt)
            } catch (e: Exception) {
                e.printStackTrace()
            }
            return 0L
        }
    }
}
