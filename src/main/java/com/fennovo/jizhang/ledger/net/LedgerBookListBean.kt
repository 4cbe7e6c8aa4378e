package com.fennovo.jizhang.ledger.net

//账本列表
// {"sync_tms": 10001, "books": []}
class LedgerBookListBean(var books: List<LedgerBookBean>?, var sync_tms: Long?)
