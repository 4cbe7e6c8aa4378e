package com.fennovo.jizhang.ledger.net

//{"sync_tms":0,"sorts":[10,20]}
class LedgerBookListSortBean(var sync_tms: Long?, var sorts: List<Long>?)
