/*
 * Room database holding the InvoiceInfo table in the file shark_room.db, handed out as one lazily
 * built instance shared through the companion object.
 */
package com.fennovo.invoice.helper.data.source.local

import android.content.Context

import androidx.room.Database
import androidx.room.Room
import androidx.room.RoomDatabase

import com.fennovo.invoice.helper.data.InvoiceInfo

/**
 * room 发票数据库操作类
 */
@Database(entities = [InvoiceInfo::class],version = 1)
abstract class InvoiceDatabase: RoomDatabase(){

    abstract fun invoiceDao(): InvoiceDao


    companion object {
        val lock = Any()

        var instance: InvoiceDatabase? = null

        fun getInstance(context:Context): InvoiceDatabase {
            // Locking makes concurrent first calls build a single database, and applicationContext
            // keeps the cached instance from holding on to an Activity.
            synchronized(lock) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.applicationContext,
                            InvoiceDatabase::class.java,"shark_room.db").build()
                }
                return instance!!
            }
        }
    }

}
