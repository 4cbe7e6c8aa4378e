package com.fennovo.jizhang.dbsub

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class TidRecord(
    @PrimaryKey(autoGenerate = true)
    val id : Long? = null,
    @ColumnInfo
    val tid : String = "",
    @ColumnInfo
    val uid : String = "",
) {

    /**
     * create() leaves id null, so Room generates the primary key on insert.
     */
    companion object {
        /**
         *  创建
         */
        fun create(tid : String, uid : String) = TidRecord(tid = tid, uid = uid)
    }

}
