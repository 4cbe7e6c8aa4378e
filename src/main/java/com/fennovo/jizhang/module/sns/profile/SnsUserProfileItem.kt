/*
 * Builds the rows of a user profile list: each SnsUserProfileItem is an SnsListItem that pairs a
 * view-type number with a payload object. Companion factories turn network data into payloads:
 * SnsAccountInfo becomes a ProfileInfo, and each CommunityTopicData becomes an ItemTopicTextImage
 * tagged VIEW_TYPE_TOPIC_TEXT_IMAGE. ProfileInfo and StockInfo hold raw string fields and turn
 * them into display text with fallbacks for missing values. The item itself also keeps an editable
 * empty-state hint.
 */
package com.fennovo.jizhang.module.sns.profile

import android.content.Context
import android.text.TextUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CommunityTopicData
import com.fennovo.jizhang.net.resp.IdentInfo
import com.fennovo.jizhang.net.resp.NetRespCommunityAccountInfo
import com.fennovo.jizhang.net.resp.SnsAccountInfo

class SnsUserProfileItem(type: Int, data: Any? = null) : SnsListItem(type, data) {

    /**
     * View-type numbers that tell the rows apart; of these, the factories below only ever produce
     * VIEW_TYPE_TOPIC_TEXT_IMAGE.
     */
    companion object {
        const val VIEW_TYPE_TOP: Int = 1
        const val VIEW_TYPE_TOPIC_TEXT_IMAGE: Int = 2
        const val VIEW_TYPE_TOPIC_COUNT: Int = 3
        const val VIEW_TYPE_TOPIC_EMPTY: Int = 4
        const val VIEW_TYPE_USER_ACHIEVEMENT: Int = 5
        const val VIEW_TYPE_STOCK_RECORD: Int = 6

        /**
         * Every read is null-safe, so a null info still gives a ProfileInfo with null fields, vip
         * false and self false. The timestamp is passed through as given, so a null argument
         * replaces the 0L default with null.
         */
        fun createProfileInfo(info: SnsAccountInfo?, timestamp: Long?): ProfileInfo {
            return ProfileInfo(
                userHeader = info?.user_header,
                userName = info?.user_name,
                vip = isVip(info?.is_vip),
                gender = info?.gender,
                lscDays = info?.lsc,
                tradeDays = info?.days,
                noteCount = info?.number,
                followNum = info?.follow_num,
                fansNum = info?.fans_num,
                relation = info?.relation,
                uid = info?.uid,
                self = isCurrentUser(info?.uid),
                favTopicCount = info?.fav_topic_count,
                lastTime = timestamp,
                identInfo = info?.ident_info
            )
        }

        /**
         * Compares against numberId() of the signed-in user. A null uid gives false, and when no
         * user info is present a non-null uid is compared with null, which also gives false.
         */
        fun isCurrentUser(uid: String?): Boolean {
            if (uid == null) return false
            return uid == UserManager.getUserInfo()?.numberId()
        }

        /**
         * Any nonzero value counts as VIP, so 2 gives true, while 0 or null gives false.
         */
        fun isVip(isVipInt: Int?): Boolean {
            if (isVipInt == null) return false
            return isVipInt != 0
        }

        /**
         * The thumbnail style depends on how many resources the topic has. With exactly one, its
         * own width and height are kept and the suffix is "cmt_rect_l". With zero or several, the
         * size stays 0x0 and the suffix is "cmt_square_l". Suffixes are appended to resource_url
         * with no separator, and large URLs always get "cmt_cdn7".
         */
        fun createTopicItem(topic: CommunityTopicData): SnsUserProfileItem {
            var imgW = 0
            var imgH = 0
            var imgType = "cmt_square_l"
            val resource = topic.resource
            // A null resource list makes this comparison false, and the three mapped lists below
            // then come out null instead of empty.
            if (resource?.size == 1) {
                imgW = resource[0].img_width
                imgH = resource[0].img_height
                imgType = "cmt_rect_l"
            }

            val img = ItemTopicTextImage(
                topicUuid = topic.topic?.uuid,
                topicUid = topic.topic?.topic_uid,
                userAvatar = topic.topic?.user_header,
                username = topic.topic?.nickname,
                postTime = topic.topic?.publish_time,
                localPostTime = topic.topic?.local_publish_time,
                postTopContent = topic.topic?.d_content,
                postContent = topic.topic?.content,
                imageUrls = resource?.map { "${it.resource_url}$imgType" },
                imageLargeUrls = resource?.map { "${it.resource_url}cmt_cdn7" },
                shareCount = topic.topic?.forward,
                commentCount = topic.topic?.comment,
                likeCount = topic.topic?.like,
                relation = topic.topic?.relation,
                icS = topic.topic?.ic_s,
                isLike = topic.topic?.isLike,
                isVip = topic.topic?.isVip(),
                theme = topic.topic?.theme,
                identInfo = topic.topic?.ident_info,
                imgWidth = imgW,
                imgHeight = imgH,
                favoriteState = topic.topic?.fav_status,
                favNum = topic.topic?.fav_num,
                imageIds = resource?.map { it.id },
                id = topic.topic?.id
            )
            return SnsUserProfileItem(VIEW_TYPE_TOPIC_TEXT_IMAGE, img)
        }

        /**
         * A null list gives an empty result, and items keep the input order.
         */
        fun createTopicItems(list: List<CommunityTopicData>?): List<SnsUserProfileItem> {
            val result = mutableListOf<SnsUserProfileItem>()
            list?.forEach { topic ->
                result.add(createTopicItem(topic))
            }
            return result
        }

        /**
         * Maps a topic with exactly the same field and image rules as createTopicItem; the only
         * difference is the follow flag set afterwards.
         */
        fun createPlainTopicItem(topic: CommunityTopicData): SnsUserProfileItem {
            var imgW = 0
            var imgH = 0
            var imgType = "cmt_square_l"
            val resource = topic.resource
            if (resource?.size == 1) {
                imgW = resource[0].img_width
                imgH = resource[0].img_height
                imgType = "cmt_rect_l"
            }

            val img = ItemTopicTextImage(
                topicUuid = topic.topic?.uuid,
                topicUid = topic.topic?.topic_uid,
                userAvatar = topic.topic?.user_header,
                username = topic.topic?.nickname,
                postTime = topic.topic?.publish_time,
                localPostTime = topic.topic?.local_publish_time,
                postTopContent = topic.topic?.d_content,
                postContent = topic.topic?.content,
                imageUrls = resource?.map { "${it.resource_url}$imgType" },
                imageLargeUrls = resource?.map { "${it.resource_url}cmt_cdn7" },
                shareCount = topic.topic?.forward,
                commentCount = topic.topic?.comment,
                likeCount = topic.topic?.like,
                relation = topic.topic?.relation,
                icS = topic.topic?.ic_s,
                isLike = topic.topic?.isLike,
                isVip = topic.topic?.isVip(),
                theme = topic.topic?.theme,
                identInfo = topic.topic?.ident_info,
                imgWidth = imgW,
                imgHeight = imgH,
                favoriteState = topic.topic?.fav_status,
                favNum = topic.topic?.fav_num,
                imageIds = resource?.map { it.id },
                id = topic.topic?.id
            )
            // Turns off the follow control for this payload; this is the one point where plain
            // items differ from createTopicItem.
            img.isShowFollow = false
            return SnsUserProfileItem(VIEW_TYPE_TOPIC_TEXT_IMAGE, img)
        }

        /**
         * Same as createTopicItems but builds each row with createPlainTopicItem; a null list
         * still gives an empty result.
         */
        fun createPlainTopicItems(list: List<CommunityTopicData>?): List<SnsUserProfileItem> {
            val result = mutableListOf<SnsUserProfileItem>()
            list?.forEach { topic ->
                result.add(createPlainTopicItem(topic))
            }
            return result
        }
    }

    /**
     * Wraps a possibly missing uid and returns "0" when none was given.
     */
    class ProfileUid(private val rawUid: String? = null) {
        fun getUid(): String {
            return rawUid ?: "0"
        }
    }

    /**
     * Display model for the profile header. fansNum and relation are var, so they can be changed
     * after construction, and the text getters always read their current values.
     */
    class ProfileInfo(
        private val userHeader: String? = null,
        private val userName: String? = null,
        private val vip: Boolean? = null,
        private val gender: String? = null,
        private val lscDays: String? = null,
        private val tradeDays: String? = null,
        private val noteCount: String? = null,
        val followNum: String? = null,
        var fansNum: String? = null,
        var relation: String? = null,
        private val uid: String? = null,
        private val self: Boolean = false,
        private val favTopicCount: String? = "0",
        private val lastTime: Long? = 0L,
        private val identInfo: IdentInfo? = null
    ) {
        /**
         * Selection state does not come from the constructor; it starts false and changes only
         * through setSelected.
         */
        private var selected: Boolean = false

        fun isSelected(): Boolean = selected
        fun setSelected(value: Boolean) { selected = value }

        /**
         * A missing fan count is formatted as "0" instead of passing null to formatCount.
         */
        fun getFansText(): String {
            return SnsRefreshConfig.formatCount(fansNum ?: "0")
        }

        fun getFollowText(): String {
            return SnsRefreshConfig.formatCount(followNum ?: "0")
        }

        /**
         * Relation codes: "0" not followed, "1" followed, "2" mutual. Any other value, null
         * included, gives an empty string, which hasRelationText reports as false.
         */
        fun getRelationText(): String {
            return when (relation) {
                "0" -> "关注"
                "1" -> "已关注"
                "2" -> "互相关注"
                else -> ""
            }
        }

        fun isVip(): Boolean? {
            return vip
        }

        /**
         * Without identInfo, or when it yields no id, the default verify drawable is used.
         */
        fun getIdentIcon(): Int {
            return identInfo?.getIdentFlagIcBigResId() ?: R.drawable.def_header_small_verify_ex
        }

        fun getIdentText(): String {
            return identInfo?.ident_show ?: ""
        }

        /**
         * The raw string is shown without number formatting, with the day unit appended.
         */
        fun getLscDaysText(): String {
            return "${lscDays}天"
        }

        fun getTradeDaysText(): String {
            return "${tradeDays}天"
        }

        fun getNoteCountText(): String {
            return "${noteCount}笔"
        }

        /**
         * True for every value other than "0", null included; isMale, by contrast, is true only
         * for "1".
         */
        fun hasGender(): Boolean {
            return gender != "0"
        }

        /**
         * Matches the two codes that getRelationText labels as following or mutual.
         */
        fun isFollowed(): Boolean {
            return relation == "1" || relation == "2"
        }

        fun hasIdentInfo(): Boolean {
            return identInfo != null
        }

        /**
         * Fills the string resource with the identity text, which is an empty string when
         * identInfo is absent.
         */
        fun getFormatIdentText(context: Context): String {
            return context.getString(R.string.sns_ident_text, getIdentText())
        }

        fun getUid(): String? {
            return uid
        }

        fun isMale(): Boolean {
            return gender == "1"
        }

        /**
         * A null lastTime becomes "0"; otherwise the number is printed as is, for example 12345L
         * gives "12345".
         */
        fun getLastTime(): String {
            return lastTime?.toString() ?: "0"
        }

        fun isSelf(): Boolean {
            return self
        }

        fun getFavTopicCount(): String? {
            return favTopicCount
        }

        fun getUserHeader(): String? {
            return userHeader
        }

        fun getUserName(): String? {
            return userName
        }

        fun hasRelationText(): Boolean {
            return getRelationText() != ""
        }
    }

    /**
     * Stock summary values for display. Each getter returns "--" when its field is null or empty;
     * TextUtils.isEmpty checks both cases, so the !! is reached only for non-empty strings.
     */
    class StockInfo(
        private val lastFunds: String? = null,
        private val profitRate: String? = null,
        private val holdNum: String? = null,
        private val winRate: String? = null
    ) {
        /**
         * Copies the four stock fields in constructor order: last funds, profit rate, hold count,
         * win rate.
         */
        constructor(stock: NetRespCommunityAccountInfo.Stock) : this(
            stock.last_funds,
            stock.profit_rate,
            stock.hold_num,
            stock.win_rate
        )

        fun getProfitRate(): String {
            return if (TextUtils.isEmpty(profitRate)) "--" else profitRate!!
        }

        fun getHoldNum(): String {
            return if (TextUtils.isEmpty(holdNum)) "--" else holdNum!!
        }

        fun getLastFunds(): String {
            return if (TextUtils.isEmpty(lastFunds)) "--" else lastFunds!!
        }

        fun getWinRate(): String {
            return if (TextUtils.isEmpty(winRate)) "--" else winRate!!
        }
    }

    /**
     * Default hint for a profile with no posts; the setter can replace it or set it to null.
     */
    private var emptyTips: String? = "还没发表过帖子哦"

    fun setEmptyTips(value: String?) { emptyTips = value }
    fun getEmptyTips(): String? = emptyTips
}
