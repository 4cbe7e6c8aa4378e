package com.fennovo.jizhang.dbsub

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

@Entity
class ConversationRecord(
    @PrimaryKey(autoGenerate = true)
    val id : Long? = null,
    @ColumnInfo
    val tid : String = "",
    @ColumnInfo
    val cid : String = "",
    @ColumnInfo
    val uid : String = "",
) {

    /**
     * create leaves id null, so Room assigns the key when the record is inserted.
     */
    companion object {
        /**
         *  创建
         */
        fun create(tid : String, cid : String, uid : String) = ConversationRecord(tid = tid, cid = cid, uid = uid)
    }

}
