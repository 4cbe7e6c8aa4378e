/*
 * Maps one ledger entry to a row of the Room table account_detail. Each row holds an amount, a
 * date split into year, month, day and week strings, a remark, and the owner ids uid, cid and bid.
 * The db_status field tracks the row's sync state, and its values are the constants in the
 * companion object.
 */
package com.fennovo.jizhang.ledger.db.entitiy

import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey

/**
 * The unique index covers client_id, server_id, uid and bid. SQLite treats NULL values as distinct
 * in a unique index, so a row whose server_id is still null never clashes with another on that
 * column.
 */
@Entity(
        tableName = "account_detail",
        indices = [Index(value = ["client_id", "server_id", "uid", "bid"], unique = true)]
)
data class LedgerAccountDetailEntity(
        @PrimaryKey(autoGenerate = true)
        // 本地数据库id
        var record_id: Long? = null,
        var client_id: String?,
        var server_id: String? = null,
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
        var db_status: Int, // 数据同步状态：0为未上传远程的新增数据 1为已经上传的编辑的数据 2为已经删除未更新到远端的数据，3表示已同步
        var uid: String,
        var cid: Long,
        var bid: Int,
        var owner_uid: String?
) {


    /**
     * These constants are the db_status codes: 0 is added but not uploaded, 1 is edited but not
     * uploaded, 2 is deleted but not yet removed remotely, and 3 is synced.
     */
    companion object {
        const val ADD_NOT_SYNC = 0
        const val UPDATE_NOT_SYNC = 1
        const val DELETE_NOT_SYNC = 2
        const val SYNC_DONE = 3
    }

}
