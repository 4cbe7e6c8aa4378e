/*
 * Holds one comment in a topic's detail thread, along with its optional nested replies, and
 * implements Parcelable so it can travel in a Parcel. formatLikeCount and formatPublishTime turn
 * the raw like count and time data into display text. writeToParcel and the Parcel constructor
 * form a pair that must handle the fields in exactly the same order. Each nullable number and the
 * reply list is preceded by an int flag, 1 for present and 0 for null. Replies are written and
 * read recursively through the same pair.
 */
package com.fennovo.jizhang.module.sns.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennovo.jizhang.module.sns.TimeFormatter
import com.fennovo.jizhang.net.resp.IdentInfo
import java.math.RoundingMode
import java.text.NumberFormat
import java.util.Date
import java.util.Locale

class ItemDetailComment : Parcelable {
    var id: Long? = null
    var topicUid: String? = null
    var content: String? = null
    var publishTime: String? = null
    var userAvatar: String? = null
    var userName: String? = null
    var isVip: Boolean = false
    var subCount: Int? = null
    var likeCount: Long? = null
    var beReply: String? = null
    var beReplyUser: String? = null
    var beReplyUid: String? = null
    var subComments: MutableList<ItemDetailComment>? = null
    var identInfo: IdentInfo? = null
    /**
     * The no-arg constructor leaves this as an empty string, but the Parcel constructor and the
     * full constructor may set it to null.
     */
    var sortBy: String? = ""
    var isLike: Boolean = false
    var isTopicAuthor: Boolean = false
    var isSubComment: Boolean = false
    var isFirstComment: Boolean = false
    
    // 本地发布时间戳，优先于服务器时间用于时间格式化
    var localPublishTime: Long? = null

    /**
     * Only the booleans are set here, and they already default to false; every nullable field
     * stays null.
     */
    constructor() {
        isVip = false
        isLike = false
        isTopicAuthor = false
        isSubComment = false
        isFirstComment = false
    }

    constructor(
        id: Long?,
        topicUid: String?, content: String?, publishTime: String?, userAvatar: String?,
        userName: String?, isVip: Boolean, subCount: Int?,
        likeCount: Long?, beReply: String?, beReplyUser: String?, beReplyUid: String?,
        subComments: MutableList<ItemDetailComment>?, identInfo: IdentInfo?, sortBy: String?, isLike: Boolean,
        isTopicAuthor: Boolean, isSubComment: Boolean, isFirstComment: Boolean
    ) {
        this.id = id
        this.topicUid = topicUid
        this.content = content
        this.publishTime = publishTime
        this.userAvatar = userAvatar
        this.userName = userName
        this.isVip = isVip
        this.subCount = subCount
        this.likeCount = likeCount
        this.beReply = beReply
        this.beReplyUser = beReplyUser
        this.beReplyUid = beReplyUid
        this.subComments = subComments
        this.identInfo = identInfo
        this.sortBy = sortBy
        this.isLike = isLike
        this.isTopicAuthor = isTopicAuthor
        this.isSubComment = isSubComment
        this.isFirstComment = isFirstComment
    }

    /**
     * Counts of 10000 or more are shown in units of ten thousand with one rounded decimal place;
     * for example, 12345 becomes 1.2345 and displays as "1.2万". 9999 prints as "9999", and a null
     * count prints as "0".
     */
    fun formatLikeCount(): String {
        val count = likeCount?.toFloat() ?: 0F
        if (count > 9999) {
            // The Chinese locale with default grouping means large values get separators; for
            // example, 12345678 gives "1,234.6万".
            val format: NumberFormat = NumberFormat.getNumberInstance(Locale.CHINA)
            format.maximumFractionDigits = 1
            format.roundingMode = RoundingMode.HALF_UP
            return (format.format(count / 10000) + "万")
        }
        return likeCount?.toString() ?: "0"
    }

    /**
     * An empty publishTime returns "" even when localPublishTime is set. Otherwise a non-null
     * localPublishTime wins over parsing publishTime with SnsListItem.DATE_FORMAT.
     */
    fun formatPublishTime(): String {
        val rs: String
        try {
            if (TextUtils.isEmpty(this.publishTime)) return ""
            
            // 优先使用本地时间戳，其次使用服务器时间
            rs = if (localPublishTime != null) {
                TimeFormatter.formatRelativeTime(localPublishTime!!)
            } else {
                val date = SnsListItem.DATE_FORMAT.parse(publishTime)
                TimeFormatter.formatRelativeTime(date.time)
            }
        } catch (e: Exception) {
            // Any exception, such as a publishTime the format cannot parse, falls back to the
            // relative time for the current moment instead of failing.
            return TimeFormatter.formatRelativeTime(Date().time)
        }
        return rs
    }

    fun hasIdentInfo(): Boolean {
        return identInfo != null
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Every presence flag and value written here must be matched, in the same order, by the reads
     * in the Parcel constructor; adding a field to only one side shifts every read after it.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The flag int comes first so the reader knows whether a long follows.
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(this.topicUid)
        parcel.writeString(this.content)
        parcel.writeString(this.publishTime)
        parcel.writeString(this.userAvatar)
        parcel.writeString(this.userName)

        // isVip
        parcel.writeInt(if (this.isVip) 1 else 0)

        // Integer subCount
        if (subCount != null) {
            parcel.writeInt(1)
            parcel.writeInt(subCount!!)
        } else {
            parcel.writeInt(0)
        }

        // Long likeCount
        if (likeCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(likeCount!!)
        } else {
            parcel.writeInt(0)
        }

        parcel.writeString(this.beReply)
        parcel.writeString(this.beReplyUser)
        parcel.writeString(this.beReplyUid)

        // List<ItemDetailComment> subComments
        if (subComments != null) {
            parcel.writeInt(1)
            // The size is written before the elements, so the reader can presize the list and know
            // how many nested comments to read.
            parcel.writeInt(subComments!!.size)
            for (item in (subComments as MutableList<ItemDetailComment>)) {
                // Each reply serializes itself, including its own replies, so the whole reply tree
                // goes into the same Parcel.
                item.writeToParcel(parcel, 0)
            }
        } else {
            parcel.writeInt(0)
        }

        // writeParcelable records the value's class alongside its data, and readParcelable uses it
        // with the class loader given on the read side.
        parcel.writeParcelable(this.identInfo, flags)
        parcel.writeString(this.sortBy)

        // boolean
        parcel.writeInt(if (this.isLike) 1 else 0)
        parcel.writeInt(if (this.isTopicAuthor) 1 else 0)
        parcel.writeInt(if (this.isSubComment) 1 else 0)
        parcel.writeInt(if (this.isFirstComment) 1 else 0)
    }

    /**
     * Reads exactly mirror writeToParcel: a nonzero flag means the value that follows is present;
     * otherwise the field is set to null.
     */
    protected constructor(parcel: Parcel) {
        this.id = if (parcel.readInt() != 0) parcel.readLong() else null

        this.topicUid = parcel.readString()
        this.content = parcel.readString()
        this.publishTime = parcel.readString()
        this.userAvatar = parcel.readString()
        this.userName = parcel.readString()

        // isVip
        this.isVip = parcel.readInt() != 0

        // Integer subCount
        this.subCount = if (parcel.readInt() != 0) parcel.readInt() else null

        // Long likeCount
        this.likeCount = if (parcel.readInt() != 0) parcel.readLong() else null

        this.beReply = parcel.readString()
        this.beReplyUser = parcel.readString()
        this.beReplyUid = parcel.readString()

        // List<ItemDetailComment> subComments
        if (parcel.readInt() != 0) {
            val size = parcel.readInt()
            this.subComments = ArrayList<ItemDetailComment>(
                size
            )
            for (i in 0 until size) {
                // Going through CREATOR makes each nested reply consume its own fields, and any
                // replies of its own, from the Parcel before the next sibling is read.
                this.subComments!!.add(CREATOR.createFromParcel(parcel))
            }
        } else {
            this.subComments = null
        }

        this.identInfo = parcel.readParcelable<IdentInfo?>(
            ItemDetailComment::class.java.getClassLoader()
        )
        this.sortBy = parcel.readString()

        // boolean
        this.isLike = parcel.readInt() != 0
        this.isTopicAuthor = parcel.readInt() != 0
        this.isSubComment = parcel.readInt() != 0
        this.isFirstComment = parcel.readInt() != 0
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ItemDetailComment> =
            object : Parcelable.Creator<ItemDetailComment> {
                override fun createFromParcel(parcel: Parcel): ItemDetailComment {
                    return ItemDetailComment(parcel)
                }

                // Returns an array of nulls sized for the caller, as Parcelable.Creator requires.
                override fun newArray(size: Int): Array<ItemDetailComment?> {
                    return arrayOfNulls<ItemDetailComment?>(size)
                }
            }
    }
}
