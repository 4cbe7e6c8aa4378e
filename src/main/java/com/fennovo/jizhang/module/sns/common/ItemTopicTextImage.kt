/*
 * Holds one community topic post as a Parcelable model and derives from it the strings and flags a
 * list or detail view needs. Constructor properties carry the server data, and writeToParcel and
 * CREATOR.createFromParcel serialize them in one fixed sequence, so the two must change together.
 * Favorite and follow state are mutable and are read through helper methods. The count formatters
 * may also reset a negative count to zero as a side effect.
 */
package com.fennovo.jizhang.module.sns.common

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils
import com.fennovo.jizhang.module.sns.TimeFormatter
import com.fennovo.jizhang.net.resp.CommunityTopicTheme
import com.fennovo.jizhang.net.resp.IdentInfo
import java.math.RoundingMode
import java.text.NumberFormat

/**
 * Parameter order here is the order createFromParcel passes its positional arguments, so
 * reordering or inserting a property means updating both parcel methods at the same position.
 */
class ItemTopicTextImage(
    var topicUuid: String? = null,
    var topicUid: String? = null,
    var userAvatar: String? = null,
    var username: String? = null,
    var postTime: String? = null,
    var localPostTime: Long? = null,
    var postTopContent: String? = null,
    var postContent: String? = null,
    var imageUrls: List<String>? = null,
    var imageLargeUrls: List<String>? = null,
    var shareCount: Long? = null,
    var commentCount: Long? = null,
    var likeCount: Long? = null,
    var relation: String? = null,
    var icS: Int? = null,
    var isLike: Boolean? = null,
    var isVip: Boolean? = null,
    var theme: CommunityTopicTheme? = null,
    var identInfo: IdentInfo? = null,
    var imgWidth: Int = 0,
    var imgHeight: Int = 0,
    var favoriteState: Int? = UNFAVORITE,
    var favNum: Long? = 0L,
    var imageIds: List<Int>? = null,
    var id: Long? = null,
) : Parcelable {
    private var isLastTopTopic = false
    /**
     * This flag and the two below are class-body state, not constructor properties, so
     * writeToParcel skips them and a copy built from a parcel starts with the defaults false, true
     * and false.
     */
    var isDetailFollowUpdate = false

    // 是否能关注，默认为 true
    var isShowFollow: Boolean = true
    var isFollowLoading: Boolean = false

    /**
     * True only for FAVORITED; it returns false while favoriteState is null, UNFAVORITE, or one of
     * the pending codes FAVORITING and UNFAVORITING.
     */
    fun isFavorited(): Boolean {
        return favoriteState != null && favoriteState == FAVORITED
    }

    /**
     * Covers the two pending codes 3 and 4, letting callers tell a toggle in progress apart from a
     * settled state.
     */
    fun isFavoriteProcessing(): Boolean {
        return favoriteState == FAVORITING || favoriteState == UNFAVORITING
    }

    /**
     * Relation codes "1" and "2" both count as following; null or any other string does not.
     */
    fun isFollowing(): Boolean {
        return relation == "1" || relation == "2"
    }

    fun isIdentIcon(): Boolean {
        return icS != null && icS == 1
    }

    fun hasIdentInfo(): Boolean {
        return identInfo != null
    }

    fun isOwnTopic(): Boolean {
        return topicUid == SnsRefreshConfig.getUserId()
    }

    /**
     * The follow control shows only on other users' topics, and isShowFollow can hide it even
     * then.
     */
    fun isFollowVisible(): Boolean {
        return !isOwnTopic() && isShowFollow
    }

    /**
     * Returns the plain number up to 9999 and a 万 figure above that. For example, 12345 becomes
     * 1.2345 and, with one fraction digit and HALF_UP, "1.2万", while 10000 gives "1万" because the
     * trailing zero is dropped. A null count gives "0", and a negative count is written back as 0,
     * so the last branch returns "0". The decimal separator follows the default locale's
     * NumberFormat.
     */
    fun formatFavNum(): String {
        val favNumInt = (favNum ?: 0L).toFloat()
        if (favNumInt < 0) {
            favNum = 0L
        }
        if (favNumInt > 9999) {
            val nf: NumberFormat = NumberFormat.getNumberInstance()
            // 保留一位小数点
            nf.maximumFractionDigits = 1
            // 如果不需要四舍五入，可以使用RoundingMode.DOWN
            nf.roundingMode = RoundingMode.HALF_UP
            return nf.format(favNumInt / 10000) + "万"
        }
        return favNum?.toString() ?: "0"
    }

    /**
     * Same rules as formatFavNum, applied to likeCount, including writing a negative value back as
     * 0.
     */
    fun formatLikeCount(): String {
        val likeCountInt = (likeCount ?: 0L).toFloat()
        if (likeCountInt < 0) {
            likeCount = 0L
        }
        if (likeCountInt > 9999) {
            val nf: NumberFormat = NumberFormat.getNumberInstance()
            // 保留一位小数点
            nf.maximumFractionDigits = 1
            // 如果不需要四舍五入，可以使用RoundingMode.DOWN
            nf.roundingMode = RoundingMode.HALF_UP
            return nf.format(likeCountInt / 10000) + "万"
        }
        return likeCount?.toString() ?: "0"
    }

    /**
     * True for a shell that carries only a topicUuid: author id, avatar, name, content, time and
     * image list must all be null, while postTopContent, the counts and the other fields are not
     * checked.
     */
    fun isEmptyTopic(): Boolean {
        return topicUuid != null && topicUid == null && userAvatar == null && username == null && postContent == null && postTime == null && imageUrls == null
    }

    /**
     * An empty or null postTime returns "" before localPostTime is looked at. Otherwise a non-zero
     * localPostTime wins, and only then is postTime parsed with SnsListItem.DATE_FORMAT. Any
     * exception from parsing or formatting is swallowed and yields "".
     */
    fun formatPostTime(): String {
        var timeStr = ""
        try {
            if (TextUtils.isEmpty(this.postTime)) {
                return ""
            }

            // Zero counts as absent here, so the code falls through to parsing postTime.
            if (localPostTime != null && localPostTime != 0L) {
                return TimeFormatter.formatRelativeTime(localPostTime!!)
            }

            val postTimeStr = postTime
            val time = SnsListItem.DATE_FORMAT.parse(postTimeStr)
            timeStr = TimeFormatter.formatRelativeTime(time.time)
        } catch (e: Exception) {
        }
        return timeStr
    }

    /**
     * Falls back to IdentInfo's default icon when identInfo is null, so callers always get a
     * resource id.
     */
    val identIconResId: Int
        get() = if (identInfo != null) identInfo!!.getIdentFlagIcSResId() else IdentInfo.getIdentFlagDefaultIcSResId()

    val identShowText: String?
        get() = if (identInfo != null) identInfo!!.ident_show else null

    override fun describeContents(): Int {
        return 0
    }

    /**
     * Prints only a subset of the fields; id, topicUid, theme, identity, relation and favorite
     * state do not appear.
     */
    override fun toString(): String {
        return "ItemTopicTextImage" +
                "(topicUuid=" + topicUuid +
                ",userAvatar=" + userAvatar +
                ", username=" + username +
                ", postTime=" + postTime +
                ", postContent=" + postContent +
                ", imageUrls=" + imageUrls +
                ", shareCount=" + shareCount +
                ", commentCount=" + commentCount +
                ", likeCount=" + likeCount +
                ", imgWidth=" + imgWidth +
                ", imgHeight=" + imgHeight + ")"
    }

    /**
     * Each nullable number or Boolean is written as an int marker: 1 followed by the value, or 0
     * alone. Booleans travel as 1 or 0 ints, so shareCount 5 becomes 1 then 5L, and a null
     * shareCount becomes just 0. Strings and string lists rely on Parcel's own null handling.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(topicUuid)
        parcel.writeString(topicUid)
        parcel.writeString(userAvatar)
        parcel.writeString(username)
        parcel.writeString(postTime)
        if (localPostTime != null) {
            parcel.writeInt(1)
            parcel.writeLong(localPostTime!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(postTopContent)
        parcel.writeString(postContent)
        parcel.writeStringList(imageUrls)
        parcel.writeStringList(imageLargeUrls)
        if (shareCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(shareCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (commentCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(commentCount!!)
        } else {
            parcel.writeInt(0)
        }
        if (likeCount != null) {
            parcel.writeInt(1)
            parcel.writeLong(likeCount!!)
        } else {
            parcel.writeInt(0)
        }
        parcel.writeString(relation)
        if (icS != null) {
            parcel.writeInt(1)
            parcel.writeInt(icS!!)
        } else {
            parcel.writeInt(0)
        }
        if (isLike != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (isLike!!) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        if (isVip != null) {
            parcel.writeInt(1)
            parcel.writeInt((if (isVip!!) 1 else 0))
        } else {
            parcel.writeInt(0)
        }
        // Nested Parcelables are read back with this class's class loader in createFromParcel.
        parcel.writeParcelable(theme, flags)
        parcel.writeParcelable(identInfo, flags)
        parcel.writeInt(imgWidth)
        parcel.writeInt(imgHeight)
        if (favoriteState != null) {
            parcel.writeInt(1)
            parcel.writeInt((favoriteState!!))
        } else {
            parcel.writeInt(0)
        }
        if (favNum != null) {
            parcel.writeInt(1)
            parcel.writeLong(favNum!!)
        } else {
            parcel.writeInt(0)
        }
        // The id list goes out as a marker, then the element count, then each Int, and
        // createFromParcel reads it back in that order.
        if (imageIds != null) {
            parcel.writeInt(1)
            parcel.writeInt(imageIds!!.size)
            for (i in imageIds!!) {
                parcel.writeInt(i)
            }
        } else {
            parcel.writeInt(0)
        }
        if (id != null) {
            parcel.writeInt(1)
            parcel.writeLong(id!!)
        } else {
            parcel.writeInt(0)
        }
    }

    /**
     * Favorite state codes; no code 2 is defined here, and FAVORITING and UNFAVORITING mark a
     * pending change.
     */
    companion object {
        const val UNFAVORITE: Int = 0
        const val FAVORITED: Int = 1
        const val FAVORITING: Int = 3
        const val UNFAVORITING: Int = 4

        @JvmField
        val CREATOR: Parcelable.Creator<ItemTopicTextImage> = object : Parcelable.Creator<ItemTopicTextImage> {
            // Kotlin evaluates positional arguments left to right, so the reads run in exactly the
            // order writeToParcel wrote the values; each marker int decides whether the next value
            // is read or the argument is null.
            override fun createFromParcel(`in`: Parcel): ItemTopicTextImage? {
                return ItemTopicTextImage(
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    `in`.readString(),
                    `in`.readString(),
                    `in`.createStringArrayList(),
                    `in`.createStringArrayList(),
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    `in`.readString(),
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                    if (`in`.readInt() != 0) `in`.readInt() != 0 else null,
                    `in`.readParcelable<CommunityTopicTheme>(ItemTopicTextImage::class.java.getClassLoader()),
                    `in`.readParcelable<IdentInfo>(ItemTopicTextImage::class.java.getClassLoader()),
                    `in`.readInt(),
                    `in`.readInt(),
                    if (`in`.readInt() != 0) `in`.readInt() else null,
                    if (`in`.readInt() != 0) `in`.readLong() else null,
                    if (`in`.readInt() != 0) {
                        val size = `in`.readInt()
                        val list = ArrayList<Int>(size)
                        for (i in 0..<size) {
                            list.add(`in`.readInt())
                        }
                        list
                    } else null,
                    if (`in`.readInt() != 0) `in`.readLong() else null
                )
            }

            override fun newArray(size: Int): Array<ItemTopicTextImage?> {
                return arrayOfNulls(size)
            }
        }
    }
}
