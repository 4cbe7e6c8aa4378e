/*
 * Defines the rows of the community lists: each row is a view type number plus an untyped data
 * payload, and the companion turns comment and topic responses into such rows. The factories pair
 * each view type with a fixed payload model: ItemDetailComment for detail comments,
 * ItemTopicTextImage for text-and-image topics, and no payload for the empty and profile-edit
 * rows. Only viewType survives parceling, so a restored row has null data.
 */
package com.fennovo.jizhang.module.sns.common

import android.graphics.Color
import android.os.Parcel
import android.os.Parcelable
import com.fennovo.ad.AdItem
import com.fennovo.ad.nativ.express.SharkNativeExpressADView
import com.fennovo.ad.nativ.express.SharkNativeExpressAd
import com.fennovo.ad.nativ.feed.SharkNativeFeedAd
import com.fennovo.jizhang.ad.AdHolder
import com.fennovo.jizhang.net.resp.CommunityComment
import com.fennovo.jizhang.net.resp.CommunityTopicData
import java.text.SimpleDateFormat
import java.util.Locale

open class SnsListItem(
    val viewType: Int,
    val data: Any? = null
) : Parcelable {

    /**
     * Set by callers on the final row. It is not parceled, so a restored item always reads false.
     */
    var isItemLast = false

    /**
     * Describes the footer under a comment list: its label, the label's colour, and whether
     * tapping it should load more.
     */
    class LoadMoreState(val loadText: String, val color: Int, val loadMore: Boolean) {

        companion object {
            /**
             * Blue label with loadMore true, meaning more comments can still be fetched.
             */
            fun createExpandMore(): LoadMoreState {
                return LoadMoreState("展开更多评论", Color.parseColor("#488DD8"), true)
            }

            /**
             * Grey label with loadMore false, used once nothing more can be fetched.
             */
            fun createAllLoaded(): LoadMoreState {
                return LoadMoreState("已加载全部评论", Color.parseColor("#999EAA"), false)
            }
        }
    }

    // 广告
    class FeedAdConfig(
        pos: AdItem,
        feedAd: SharkNativeFeedAd,
        val adSource: AdHolder? = null,
        val imgWidth: Int = 690,
        val imgHeight: Int = 388
    )

    class ExpressAdItemHolder(
        pos: AdItem,
        expressAd: SharkNativeExpressAd,
        val expressAdView: SharkNativeExpressADView<*>
    )

    class ExpressAdViewHolder {
        val expressAdView: SharkNativeExpressADView<*>? = null
    }

    /**
     * Rebuilds an item from viewType alone, matching writeToParcel, which writes nothing else.
     */
    constructor(parcel: Parcel) : this(parcel.readInt())


    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(viewType)
    }

    override fun describeContents(): Int {
        return 0
    }
    companion object {
        /**
         * One shared formatter, fixed to the default locale when the companion is initialised.
         * getDateFormat returns this same instance.
         */
        val DATE_FORMAT: SimpleDateFormat =
            SimpleDateFormat("yyyy-MM-dd HH:mm:ss", Locale.getDefault())

        const val VIEW_TYPE_TOPIC_TOP = 1 // 顶部
        const val VIEW_TYPE_TOPIC_TEXT_IMAGE = 2 // 图文
        const val VIEW_TYPE_DETAIL_COMMENT = 4 // 主量评论
        const val VIEW_TYPE_DETAIL_AD = 5 // 广告
        const val VIEW_TYPE_TOPIC_PROMOTION = 6 //推广
        const val VIEW_TYPE_AD = 100
        const val VIEW_TYPE_AD_EXPRESS = 101
        const val VIEW_TYPE_DETAIL_COMMENT_EMPTY = 7 // 主量评论更多加载无数据
        const val VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY = 8 // 二级楼层更多加载无数据
        const val VIEW_TYPE_PROFILE_EDIT = 8 // 个人主页编辑
        const val VIEW_TYPE_TOPIC_RECOMMEND_THEMES = 9 // 圈子推荐
        const val VIEW_TYPE_COMMENT_LOAD_MORE = 10 // 更多评论
        const val VIEW_TYPE_DETAIL_RECOMMEND_TITLE = 11 // 为您推荐
        const val VIEW_TYPE_DETAIL_RECOMMEND_TOPIC = 12 // 推荐话题
        const val VIEW_TYPE_DETAIL_COMMENT_ERROR = 13 // 评论加载错误
        @JvmField val CREATOR : Parcelable.Creator<SnsListItem> = object : Parcelable.Creator<SnsListItem>{
            override fun createFromParcel(source: Parcel): SnsListItem {
                return SnsListItem(source)
            }

            override fun newArray(size: Int): Array<SnsListItem?> {
                return arrayOfNulls<SnsListItem>(size)
            }
        }
        fun getDateFormat(): SimpleDateFormat {
            return DATE_FORMAT
        }

        /**
         * Copies a top-level comment field by field into ItemDetailComment. The match flag is
         * topicId == topic_uid, so topicId "t1" against topic_uid "t1" gives true, and two nulls
         * also give true. Sub comments are converted one level deep through convertSubComments and
         * then copied to a mutable list, while null sub comments stay null.
         */
        fun createDetailComment(
            topicId: String?, communityComment: CommunityComment, ownerId: String?,
            showMoreDetailComments: Boolean = false, subCommentClickable: Boolean = false
        ): SnsListItem {
            return SnsListItem(
                VIEW_TYPE_DETAIL_COMMENT,
                ItemDetailComment(
                    communityComment.id,
                    communityComment.topic_uid,
                    communityComment.content,
                    communityComment.publish_time,
                    communityComment.user_header,
                    communityComment.nickname,
                    communityComment.isVip(),
                    communityComment.sub_count,
                    communityComment.like_count,
                    communityComment.be_reply,
                    communityComment.be_reply_user,
                    communityComment.be_reply_uid,
                    convertSubComments(communityComment.sub_comments)?.toMutableList(),
                    communityComment.ident_info,
                    ownerId,
                    communityComment.isLike,
                    topicId == communityComment.topic_uid,
                    subCommentClickable, showMoreDetailComments
                )
            )
        }

        /**
         * Null or empty input yields an empty mutable list. Otherwise each comment is built with
         * the same topicId and ownerId, and with showMoreDetailComments left false.
         */
        fun createDetailComments(
            topicId: String?,
            comments: List<CommunityComment>?,
            ownerId: String?,
            subCommentClickable: Boolean = false
        ): MutableList<SnsListItem> {
            val detailComments = ArrayList<SnsListItem>()
            if (comments != null && comments.isNotEmpty()) {
                for (comment in comments) {
                    detailComments.add(
                        createDetailComment(
                            topicId, comment, ownerId,
                            subCommentClickable = subCommentClickable
                        )
                    )
                }
            }
            return detailComments
        }

        fun createTopicTextImageItem(topic: CommunityTopicData): SnsListItem {
            return SnsListItem(VIEW_TYPE_TOPIC_TEXT_IMAGE, buildTopicTextImage(topic))
        }

        /**
         * Null gives an empty list; otherwise the result holds one row per topic, in input order.
         */
        fun createTopicTextImageItems(topics: List<CommunityTopicData>?): MutableList<SnsListItem> {
            val items = ArrayList<SnsListItem>()
            if (topics == null) return items

            for (topic in topics) {
                items.add(createTopicTextImageItem(topic))
            }
            return items
        }

        fun createDetailCommentEmpty(): SnsListItem {
            return SnsListItem(VIEW_TYPE_DETAIL_COMMENT_EMPTY)
        }

        fun createCommentDetailEmpty(): SnsListItem {
            return SnsListItem(VIEW_TYPE_COMMENT_DETAIL_COMMENT_EMPTY)
        }

        fun createProfileEdit(): SnsListItem {
            return SnsListItem(VIEW_TYPE_PROFILE_EDIT)
        }

        /**
         * The image layout depends on the resource count. Exactly one resource picks the rect
         * suffix and takes that resource's width and height, while none, several or a null list
         * keep the square suffix and 0 by 0. With three resources, for example, all three
         * thumbnail URLs end in the square suffix and both sizes stay 0.
         */
        fun buildTopicTextImage(topic: CommunityTopicData): ItemTopicTextImage {
            var sizeSuffix = "cmt_square_l"
            var imageWidth = 0
            var imageHeight = 0
            if (topic.resource != null && topic.resource!!.size == 1) {
                sizeSuffix = "cmt_rect_l"
                imageWidth = topic.resource!![0].img_width
                imageHeight = topic.resource!![0].img_height
            }
            return ItemTopicTextImage(
                topic.topic?.uuid,
                topic.topic?.topic_uid,
                topic.topic?.user_header,
                topic.topic?.nickname,
                topic.topic?.publish_time,
                topic.topic?.local_publish_time,
                topic.topic?.d_content,
                topic.topic?.content,
                topic.resource?.map {
                    // The suffix is appended straight onto resource_url with no separator.
                    it.resource_url + sizeSuffix
                },
                topic.resource?.map {
                    // This second URL list always uses the same suffix, whatever the resource
                    // count.
                    it.resource_url + "cmt_cdn7"
                },
                topic.topic?.forward,
                topic.topic?.comment,
                topic.topic?.like,
                topic.topic?.relation,
                topic.topic?.ic_s,
                topic.topic?.isLike,
                topic.topic?.isVip(),
                topic.topic?.theme,
                topic.topic?.ident_info,
                imageWidth,
                imageHeight,
                topic.topic?.fav_status,
                topic.topic?.fav_num,
                topic.resource?.map {
                    it.id
                },
                topic.topic?.id

            )
        }

        /**
         * Sub comments get no nested list, no owner id and all three flags set to false, so
         * nesting stops at one level. Null input returns null, and an empty list returns an empty
         * list.
         */
        fun convertSubComments(subComments: List<CommunityComment>?): List<ItemDetailComment>? {
            return subComments?.map {
                ItemDetailComment(
                    it.id, it.topic_uid, it.content, it.publish_time,
                    it.user_header, it.nickname, it.isVip(), it.sub_count, it.like_count,
                    it.be_reply, it.be_reply_user, it.be_reply_uid, null, it.ident_info, null,
                    it.isLike, false, false, false
                )
            }?.toMutableList()
        }
    }
}
