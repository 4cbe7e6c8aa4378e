package com.fennovo.jizhang.ledger.net

//{ "page":1, "is_finish":1, "record_list": }
class LedgerNetRecoveryBean(var page: String? = "", var is_finish: String? = "", var record_list: List<LedgerRecord>? = null) {

}
