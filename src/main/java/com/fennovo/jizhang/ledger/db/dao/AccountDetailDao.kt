/*
 * Declares Room queries over account_detail, its backup table account_detail_delete and
 * remark_image, plus @Transaction methods that combine them. Deleting records copies them into
 * account_detail_delete first, then removes them and their remark images. Restoring copies backup
 * rows back into account_detail and drops the backups. Sync results write server_id and db_status
 * onto records and remark images, matched by uid plus client_id or server_id. Each @Transaction
 * method commits its steps together. The order of steps matters, because later queries delete rows
 * that earlier ones read or copied.
 */
package com.fennovo.jizhang.ledger.db.dao

import androidx.room.Dao
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query
import androidx.room.Transaction
import com.fennovo.jizhang.db.bean.AccountChange
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountCount
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountDetailEntity
import com.fennovo.jizhang.ledger.net.LedgerPushReqBean
import com.fennovo.jizhang.ledger.net.LedgerPushRespBean

@Dao
interface AccountDetailDao {

    /**
     * Counts every row for the user and book whatever its db_status, and returns 0 for an empty or
     * unknown book.
     */
    @Query("select count(*) from account_detail where uid = :uid and bid = :bid")
    fun countRecordsInBook(uid: String, bid: Int): Long

    /**
     * Matches on record_id alone, with no uid filter, and leaves db_status unchanged.
     */
    @Query("update account_detail set cid = :cid where record_id = :recordId")
    fun updateRecordCid(recordId: Long, cid: String)

    /**
     * With REPLACE, an incoming record that clashes with an existing row on its primary or a
     * unique key replaces that row instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecords(records: List<LedgerAccountDetailEntity>)

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insertRecord(record: LedgerAccountDetailEntity)

    /**
     * record_id is not in the column list, so the restored row does not carry a record_id over
     * from the backup. insert or replace overwrites any account_detail row it clashes with on a
     * unique key.
     */
    @Query("insert or replace into account_detail (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail_delete where uid = :uid and server_id = :serverId")
    fun restoreDeletedRecord(uid:String, serverId:String)

    @Query("delete from account_detail_delete where uid = :uid and server_id = :serverId")
    fun deleteDeletedRecord(uid:String, serverId:String)

    /**
     * This column list mirrors restoreDeletedRecord. The backup keeps client_id and server_id so
     * the row can later be matched for restore or purge. A recordId that matches nothing copies
     * nothing.
     */
    @Query("insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where record_id = :recordId")
    fun moveRecordToDeleted(recordId: Long)

    @Query("delete from remark_image where uid = :uid and server_id = :serverId")
    fun deleteRemarkImageByServerId(uid: String, serverId: String)

    @Query("delete from account_detail where record_id = :recordId")
    fun deleteRecordByRecordId(recordId: Long)

    @Query("delete from account_detail where uid = :uid and server_id = :serverId")
    fun deleteRecordByServerId(uid: String, serverId: String)

    @Query("update remark_image set server_id = :serverId where uid = :uid and client_id = :clientId")
    fun updateRemarkServerId(uid: String, clientId: String, serverId: String)

    /**
     * Writes the server's id and sets db_status to 3 in one statement. 3 is the same value that
     * markRecordSyncedByServerId and markRecordSyncedByClientId write.
     */
    @Query("update account_detail set server_id = :serverId, db_status = 3 where uid = :uid and client_id = :clientId")
    fun updateServerIdByClientId(uid: String, clientId: String, serverId: String)

    @Query("select client_id from account_detail where uid = :uid and bid = :bid and cid = :cid")
    fun getClientIdsByCategory(uid: String, bid: Int, cid: Long): List<String>

    @Query("delete from account_detail where uid = :uid and server_id = :serverId")
    fun deleteRecordsByServerId(uid: String, serverId: String)

    @Query("delete from remark_image where uid = :uid and client_id = :clientId")
    fun deleteRemarkImagesByClientId(uid: String, clientId: String)

    @Query("delete from account_detail where uid = :uid and client_id = :clientId")
    fun deleteRecordByClientId(uid: String, clientId: String)

    @Query("update account_detail set db_status = 3 where uid = :uid and server_id = :serverId")
    fun markRecordSyncedByServerId(uid: String, serverId: String)

    @Query("update account_detail set db_status = 3 where uid = :uid and client_id = :clientId")
    fun markRecordSyncedByClientId(uid: String, clientId: String)

    /**
     * Returns the number of rows changed, which is 0 when recordId is absent. Besides the given
     * fields, it always resets auto_tally to 0 and db_status to 1.
     */
    @Query("update account_detail set account = :account, year=:year, month=:month, day=:day, week=:week, date = :recordTime, date_s = :recordDate, sort_time = :updateSortTime, remark = :remark, cid = :cid, auto_tally = 0, db_status = 1 where record_id = :recordId")
    fun updateRecordFull(
        recordId: Long,
        account: Double,
        year:String,
        month:String,
        day:String,
        week:String,
        recordTime: Long,
        recordDate: String,
        updateSortTime: Long,
        remark: String,
        cid: Int
    ): Int

    /**
     * Same as updateRecordFull but leaves remark and cid as they are.
     */
    @Query("update account_detail set account = :account, year=:year, month=:month, day=:day, week=:week, date = :recordTime, date_s = :recordDate, sort_time = :sortTime, auto_tally = 0, db_status = 1 where record_id = :recordId")
    fun updateRecordBasic(
        recordId: Long,
        account: Double,
        year:String,
        month:String,
        day:String,
        week:String,
        recordTime: Long,
        recordDate: String,
        sortTime: Long
    ): Int

    /**
     * Changes only remark and sort_time, along with the same auto_tally and db_status reset as the
     * other updates.
     */
    @Query("update account_detail set remark = :remark, sort_time = :sortTime, auto_tally = 0, db_status = 1 where record_id = :recordId")
    fun updateRecordRemark(
        recordId: Long,
        sortTime: Long,
        remark: String
    ): Int

    @Query("delete from account_detail where uid = :uid and bid = :bid and year = :year and month = :month and day = :day")
    fun deleteRecordsByDate(uid: String, bid: Int, year: String, month: String, day: String)

    /**
     * Its result has to be fetched before deleteDateAndClientIds runs, because that method removes
     * these rows.
     */
    @Query("select client_id from account_detail where uid = :uid and bid = :bid and year = :year and month = :month and day = :day")
    fun getClientIdsByDate(uid: String, bid: Int, year: String, month: String, day: String): List<String>

    @Query("delete from account_detail where uid = :uid and bid = :bid and cid = :cid")
    fun deleteRecordsByCategory(uid: String, bid: Int, cid: Long)

    @Query("insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where uid = :uid and bid = :bid and cid = :cid")
    fun moveRecordsByCategoryToDeleted(uid: String, bid: Int, cid: Long)

    @Query("insert or replace into account_detail_delete (client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid) select client_id,server_id,account,year,month,day,week,date,date_s,sort_time,remark,auto_tally,db_status,uid,cid,bid,owner_uid from account_detail where uid = :uid and bid = :bid and year = :year and month = :month and day = :day")
    fun moveRecordsByDateToDeleted(uid: String, bid: Int, year: String, month: String, day: String)

    /**
     * Groups by bid, so a book with no records yields no row at all rather than a count of 0.
     */
    @Query("select bid, count(record_id) as count from account_detail where uid = :uid group by bid")
    fun getRecordCountsByBook(uid: String): List<LedgerAccountCount>

    @Query("delete from remark_image where uid = :uid and client_id = :clientId")
    fun deleteRemarkImageByClientId(uid: String, clientId: String)

    @Transaction
    fun applyPushData(uid: String, list: List<LedgerPushReqBean.PushData>) {
        list.forEach {
            // One item can take both branches. A non-empty server_id marks the record by server_id
            // and, if client_id is non-null, stamps that server_id onto the remark images with
            // that client_id. A non-empty client_id then also marks by client_id. An item with
            // neither id changes nothing.
            if (!it.server_id.isNullOrEmpty()) {
                markRecordSyncedByServerId(uid, it.server_id!!)
                it.client_id?.let { clientId ->
                    updateRemarkServerId(uid, clientId, it.server_id!!)
                }
            }
            if (!it.client_id.isNullOrEmpty()) {
                markRecordSyncedByClientId(uid, it.client_id!!)
            }
        }
    }

    @Transaction
    fun applyCreateResponses(uid: String, createList: List<LedgerPushRespBean.CreateBean>) {
        createList.forEach {
            // Items missing either id are skipped, since both are needed to tie the local record
            // and its images to the server's id.
            if (!it.client_id.isNullOrEmpty() && !it.server_id.isNullOrEmpty()) {
                updateServerIdByClientId(uid, it.client_id!!, it.server_id!!)
                updateRemarkServerId(uid, it.client_id!!, it.server_id!!)
            }
        }
    }

    /**
     * 删除已经删除的记录
     */
    @Transaction
    fun purgeDeletedByServerIds(uid: String, serverIdList: List<String>) {
        // Runs before the loop, so backup rows that never got a server_id are removed even when
        // serverIdList is empty.
        deleteUnsyncedDeletedRecords(uid)
        for (serverId in serverIdList) {
            // For each server id, the backup row, the live record and its remark images are all
            // deleted.
            deleteDeletedRecord(uid,serverId)
            deleteRecordByServerId(uid,serverId)
            deleteRemarkImageByServerId(uid,serverId)
        }
    }

    /**
     * 把记录从删除表恢复到账单表
     */
    @Transaction
    fun moveToDeletedByServerIds(uid: String, serverIdList: List<String>) {
        // The same cleanup of backup rows without a server_id as in purgeDeletedByServerIds.
        deleteUnsyncedDeletedRecords(uid)
        for (serverId in serverIdList) {
           // The copy back into account_detail must come before the backup row is deleted, or the
           // record is lost. A server id with no backup row inserts nothing, and the delete then
           // matches nothing.
           restoreDeletedRecord(uid,serverId)
            deleteDeletedRecord(uid,serverId)
        }
    }
    /**
     * 删除一条记录，并把记录备份到删除表
     */
    @Transaction
    fun deleteRecordAndClient(uid: String, recordId: Long, clientId: String?) {
        // Copy before delete: once the account_detail row is gone there is nothing left to back
        // up.
        moveRecordToDeleted(recordId)
        deleteRecordByRecordId(recordId)
        // A null clientId leaves the record's remark images in place.
        if (clientId != null) {
            deleteRemarkImageByClientId(uid, clientId)
        }
    }
    /**
     * 删除一个分类下的所有记录，并把记录备份到删除表
     */
    @Transaction
    fun deleteCategoryAndClientIds(uid: String, bid: Int, cid: Long, clientIdList: List<String>?) {
        // 先把当前cid的所有record复制到删除表，再删除当前cid的record
        moveRecordsByCategoryToDeleted(uid, bid, cid)
        // clientIdList must be gathered before this method runs, for example with
        // getClientIdsByCategory, because after this line that query finds no rows for cid.
        deleteRecordsByCategory(uid, bid, cid)
        // 再清除当前cid的所有remarkImage
        clientIdList?.forEach {
            deleteRemarkImageByClientId(uid, it)
        }
    }

     /**
     * 删除一天的账单记录，并把记录备份到删除表
     */
    @Transaction
    fun deleteDateAndClientIds(uid: String, bid: Int, year: String, month: String, day: String, clientIdList: List<String>?) {

        // Same copy-then-delete order as deleteCategoryAndClientIds, selecting rows by exact year,
        // month and day strings. clientIdList should come from getClientIdsByDate, called
        // beforehand.
        moveRecordsByDateToDeleted(uid, bid, year, month, day)
        deleteRecordsByDate(uid, bid, year, month, day)
        clientIdList?.forEach {
            deleteRemarkImageByClientId(uid, it)
        }
    }

    @Transaction
    fun deleteByClientIds(uid: String, clientIdList: List<String>) {
        // No backup is made here. Each record is removed outright, together with its remark
        // images.
        clientIdList.forEach {
            deleteRecordByClientId(uid, it)
            deleteRemarkImagesByClientId(uid, it)
        }
    }

    @Transaction
    fun setCidForChanges(list: List<AccountChange>?, cid: String) {
        // A null list does nothing. Each change is applied by its record_id, with no uid or bid
        // filter.
        list?.forEach {
            updateRecordCid(it.record_id, cid)
        }
    }

    /**
     * 删除数据和图片
     */
    @Transaction
    fun deleteByServerIds(uid: String,  serverIdList: List<String>){
        // Like purgeDeletedByServerIds, but account_detail_delete is left untouched, including
        // rows without a server_id.
        for (serverId in serverIdList) {
            deleteRecordsByServerId(uid, serverId)
            deleteRemarkImageByServerId(uid, serverId)
        }
    }
    /**
     * Removes the user's backup rows that have no server_id. Both purgeDeletedByServerIds and
     * moveToDeletedByServerIds call it first.
     */
    @Query("delete from account_detail_delete where uid = :uid and server_id is null")
    fun deleteUnsyncedDeletedRecords(uid: String)
}
