/*
 * Room table that keeps deleted account-detail rows, with the same ledger columns as a live
 * record.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

@Entity(tableName = "account_detail_delete",indices = [Index(value = ["client_id", "server_id", "uid", "bid"], unique = true)])
data class LedgerAccountDetailDeleteEntity(
    @PrimaryKey(true) val record_id: Long,
    var client_id: String,
    var server_id: String?,
    var account: Double?,
    var year: String?,
    var month: String?,
    var day: String?,
    var week: String?,
    var date: Long?,
    var date_s: String?,
    var sort_time: Long?,
    var remark: String?,
    var auto_tally: Int?,
    var db_status: Int?,
    var uid: String,
    var cid: Long,
    var bid: Int,
    var owner_uid: String?
)
