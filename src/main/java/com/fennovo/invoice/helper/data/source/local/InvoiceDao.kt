/*
 * Room queries over the InvoiceInfo table, used by the local invoice source.
 */
package com.fennovo.invoice.helper.data.source.local

import androidx.room.Dao
import androidx.room.Delete
import androidx.room.Insert
import androidx.room.OnConflictStrategy
import androidx.room.Query

import com.fennovo.invoice.helper.data.InvoiceInfo

/**
 * 发票操作库
 */
@Dao
interface InvoiceDao{
    @Query("select * from InvoiceInfo where uid = :uid")
    fun getAllInvoice(uid:String):List<InvoiceInfo>?
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(invoiceInfo: InvoiceInfo): Long

    /**
     * With REPLACE, a row whose primary key already exists is overwritten instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    fun insert(invoiceList:List<InvoiceInfo>):List<Long>
    @Delete
    fun delete(invoiceInfo: InvoiceInfo)
    /**
     * Removes every row, for all uids.
     */
    @Query("delete from InvoiceInfo")
    fun clear()
}
