package com.fennovo.jizhang.ledger.net

//{'last_rid': "xxxxxxxx", 'is_finish': 0, "sync_tms": 109292, "uid": "", 'record_list': [{}]}
class LedgerPullFirstBean(var last_rid: String?,
                          var is_finish: Int?,
                          var sync_tms: String?,
                          var uid: String?,
                          var record_list: List<LedgerRecord>?)
