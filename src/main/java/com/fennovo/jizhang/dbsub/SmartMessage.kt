/*
 * Room entity for the smart_msg table, holding one message with its date parts, account, type
 * codes and extra data; display_time is @Ignore and lives only in memory.
 */
package com.fennovo.jizhang.dbsub

import androidx.room.Entity
import androidx.room.Ignore
import androidx.room.PrimaryKey

@Entity(tableName = "smart_msg")
data class SmartMessage(

    @PrimaryKey(autoGenerate = true)
    var id: Int = 0,

    var uid: String = "",

    var message: String = "",

    var msg_content : String = "", // 消息内容

    var type: Int = 0,

    var year: String = "",

    var month: String = "",

    var day: String = "",

    var time: Long = 0,  // 消息时间

    var account_id: Long = 0,  // 账户id

    var msg_type: Int = 0,  // 消息类型

    var jump_type: Int = 0,  // 跳转类型

    var extra: String = "",  // 消息附加信息

    var style_type: Int = 0,  // 消息格式类型

    @Ignore
    var display_time: String = ""

) {

    /**
     * Room never fills display_time from the table, so this is true only after code sets it to a
     * non-empty string at runtime.
     */
    fun hasDisplayTime(): Boolean {
        return !display_time.isNullOrEmpty()
    }

}
