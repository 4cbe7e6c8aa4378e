/*
 * Room entity caching one news article per user, built from a network list item by fromNetItem.
 * The unique index on aid and uid makes a second store of the same article for the same user
 * collide instead of adding a duplicate row. Defaults fill in the current time and the current
 * user or guest id when a field is not given.
 */
package com.fennovo.jizhang.dbsub

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.Index
import androidx.room.PrimaryKey
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetNewsListItem
import org.joda.time.DateTime
import org.joda.time.format.DateTimeFormat

@Entity(indices = [Index(unique = true, value = ["aid", "uid"])])
class NewsCacheItem constructor(
        @PrimaryKey(autoGenerate = true) val id: Long? = null,
        @ColumnInfo val aid: String = "",
        @ColumnInfo val title: String? = "",
        @ColumnInfo val cover: String? = "",
        @ColumnInfo val articleUrl: String? = "",
        @ColumnInfo val h5Url: String? = "",
        @ColumnInfo val downAndroid: String? = "",
        @ColumnInfo val shareUrl: String? = "",
        @ColumnInfo val isShareBtn: String? = "",
        @ColumnInfo val type: String? = "",
        @ColumnInfo val createTime: String? = DateTime.now().toString("yyyy-MM-dd HH:mm:ss"),
        @ColumnInfo val createTimeSec: Long? = System.currentTimeMillis() / 1000,
        @ColumnInfo val uid: String = UserManager.userIdOrGuestId()
 ) {
    companion object {
        fun fromNetItem(item: NetNewsListItem): NewsCacheItem {
            val uuid = item.id
            val dateStr = item.create_time
            // A missing create_time falls back to now for the seconds column, while createTime
            // itself is stored as null. The parse throws if the text does not match the pattern,
            // and the division truncates, so 5,999 ms becomes 5 s.
            val millis = if(dateStr == null) System.currentTimeMillis()
                        else DateTime.parse(item.create_time, DateTimeFormat.forPattern("yyyy-MM-dd HH:mm:ss")).millis
            val sec = millis / 1000
            return NewsCacheItem(null, uuid, item.title, item.cover, item.article_url, item.h5_url, item.down_android, item.share_url,
                    item.is_share_btn, item.type, dateStr, sec)
        }

        fun getSupportedTypes(): String {
            return "0,1,2"
        }
    }

    /**
     * Maps the type string to its number; null or any string not listed gives -1.
     */
    fun getTypeCode(): Int {
        return when(type) {
            "0" -> 0
            "1" -> 1
            "2" -> 2
            "3" -> 3
            "4" -> 4
            "5" -> 5
            "6" -> 6
            "7" -> 7
            "100" -> 100
            else -> -1
        }
    }
}
