/*
 * Incremental pull result holding changed records, ids of deleted ones, a sync timestamp and uid.
 */
package com.fennovo.jizhang.ledger.net

//{'record_list': [{}], "del_list": ["2231123", "231242"], "sync_tms": 102010, "uid": ""}
class LedgerPullBean(var record_list: List<LedgerRecord>?,
                     var del_list: List<String>?,
                     var sync_tms: String?,
                     var uid: String?) {
    fun count(): Int {
        // Null lists count as 0, so 3 records and 2 deletions give 5.
        return (record_list?.size ?: 0) + (del_list?.size ?: 0)
    }

    fun isEmpty(): Boolean {
        return record_list.isNullOrEmpty() && del_list.isNullOrEmpty()
    }
}
