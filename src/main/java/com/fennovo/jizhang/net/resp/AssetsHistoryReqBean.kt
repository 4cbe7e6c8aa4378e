/*
 * Request body that sends history items with the last date, amount and rid; unlike the response
 * History, items hold non-null fields and plain Doubles.
 */
package com.fennovo.jizhang.net.resp

class AssetsHistoryReqBean(var last_dt: String = "", var last_amount: Double = 0.0, var rid: String = "", var items: ArrayList<Item> = ArrayList()) {
    class Item(var type: Int, var amount: Double, var h_amount: Double, var create_time: String, var aid: Int, var client_id: String)
}
