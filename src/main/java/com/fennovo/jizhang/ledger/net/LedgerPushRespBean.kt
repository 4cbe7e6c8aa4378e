/*
 * Plain holder for the server's reply to a push, filled by field name; every field is nullable,
 * and CreateBean pairs a client_id with a server_id.
 */
package com.fennovo.jizhang.ledger.net

class LedgerPushRespBean(
    var rel_create_list: List<CreateBean>?,
    var record_list: List<LedgerRecord>?,
    var del_list: List<String>?,
    var sync_tms: String?,
    var uid: String?,
    var dcl: List<String>?,
    var ddl: List<String>?,
    var dul: List<LedgerRecord>?

) {

    class CreateBean(
        var client_id: String?,
        var server_id: String?
    )
}
