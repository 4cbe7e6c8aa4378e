/*
 * Binds a community post card: author avatar, name, time and badges, expandable text, an image
 * grid, share, comment and like counts, a theme tag and a follow button. Views are looked up once,
 * and the click listeners set in `init` read `binding.item` only when tapped, so they act on
 * whatever post was bound last. `bind` stores the post in `binding.item` and then pushes its
 * fields into each view. `updateFollowState` and `bind` share the `pendingFollow` flag: after a
 * follow is confirmed, the next bind keeps the followed button visible once instead of hiding it.
 * Subclasses can override `showPostTime` to change what the time line shows.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.util.SparseArray
import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextImageBinding
import com.fennovo.jizhang.module.me.mine2.MineBindingAdapters
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.jizhang.widget.ExpandableTextView

/**
 * Subclasses can choose another `SnsListItem` type for T, but `bind` still requires the item's
 * data to be an `ItemTopicTextImage`.
 */
open class SnsListTopicTextImageViewHolder<T : SnsListItem> constructor(mBinding: SkSnsListItemTopicTextImageBinding
                                                                        , collapsedStatus: SparseBooleanArray
                                                                        , userListener: TopicTextListener?
                                                                        , postListener: GridImageListener?
                                                                        , actionListener: TopicItemActions?)
    : SnsListBaseItemViewHolder<T>(mBinding.root) {

    val binding = mBinding
    private val collapsedStatus: SparseBooleanArray = collapsedStatus
    val userListener: TopicTextListener? = userListener
    val postListener: GridImageListener? = postListener
    private val avatarView: SimpleDraweeView = mBinding.root.findViewById(R.id.userAvatar)
    private val userNameView = mBinding.root.findViewById<TextView>(R.id.userName)
    private val postTimeView = mBinding.root.findViewById<TextView>(R.id.post_time)
    private val vipIcon: View = mBinding.root.findViewById(R.id.vipIc)
    private val identIcon = mBinding.root.findViewById<ImageView>(R.id.userAvatarIdent)
    private val identTextView = mBinding.root.findViewById<TextView>(R.id.sharkIdentText)
    private val contentView = mBinding.root.findViewById<ExpandableTextView>(R.id.post_content)
    private val imageGrid = mBinding.root.findViewById<GridImageView>(R.id.gridImageView)
    private val postThemeView = mBinding.root.findViewById<TextView>(R.id.post_theme)

    val actionListener: TopicItemActions? = actionListener
    private val forwardCountView = mBinding.root.findViewById<TextView>(R.id.forward_count)
    private val commentCountView = mBinding.root.findViewById<TextView>(R.id.comment_count)
    private val likeCountView = mBinding.root.findViewById<TextView>(R.id.like_count)
    private val likeLayout = mBinding.root.findViewById<View>(R.id.like_layout)

    /**
     * Width available to the post text, computed once in `init` and passed to the expandable text
     * view on every bind.
     */
    private var contentWidth = 0

    // 关注成功后的下一次绑定保留关注按钮
    private var pendingFollow = false

    init {
        // Screen width minus the left and right item margins. For example, a 1080px screen with
        // 45px margins on each side gives 990px.
        contentWidth = DensityUtils.getScreenWidthByWindowManager() - resources.getDimensionPixelSize(R.dimen.sns_post_list_item_margin_left) -
                resources.getDimensionPixelSize(R.dimen.sns_post_list_item_margin_right)

        // A tap anywhere on the card goes to the grid listener with the current item, which is
        // null before the first bind.
        mBinding.root.setOnClickListener {
            postListener?.onGridClick(binding.item)
        }
        mBinding.root.findViewById<View>(R.id.userInfo).setOnClickListener {
            userListener?.onTopicTextClick(binding.item)
        }
        imageGrid.setOnImageClickListener(object : GridImageView.OnImageClickListener {
            override fun onImageClick(url: String?, imageView: ImageView, imageGroupList: SparseArray<ImageView>) {
                postListener?.onImagesBound(binding.item, url, imageGrid, imageView, imageGroupList)
            }
        })
        mBinding.root.findViewById<View>(R.id.dismiss_btn).setOnClickListener {
            actionListener?.onTitleClick(binding.item, it)
        }

        mBinding.root.findViewById<View>(R.id.comment).setOnClickListener {
            actionListener?.onOpenDetail(binding.item, it)
        }
        likeLayout.setOnClickListener {
            actionListener?.onLikeClick(binding.item, it)
        }
        postThemeView.setOnClickListener {
            actionListener?.onOpenTheme(binding.item, it)
        }

        // Taps are ignored while a follow request for this post is still loading, or before any
        // item is bound, so one post cannot start a second request.
        mBinding.snsCommonFollowBtn.setOnClickListener {
            val current = binding.item
            if (current != null && !current.isFollowLoading) {
                actionListener?.onFollowClick(binding.item, binding.snsCommonFollowBtn)
            }
        }
    }

    override fun bind(item: T?) {
        // When `item` or its data is null, most text fields are set to null and the optional views
        // fall into their hidden branches below.
        val data = item?.data as ItemTopicTextImage?
        binding.item = data

        MineBindingAdapters.loadLoginAvatar(avatarView, data?.userAvatar)
        userNameView.text = data?.username
        postTimeView.text = data?.formatPostTime()
        contentView.setContent(data?.postContent, contentWidth)

        // Only a single image passes its own width and height to the grid, and it does so before
        // `setImages`. With zero or several images, the grid keeps its own sizing.
        val urlsSize = data?.imageUrls?.size ?: 0
        if (urlsSize == 1) {
            imageGrid.setImageSize(data?.imgWidth, data?.imgHeight)
        }
        imageGrid.setImages(data?.imageUrls)
        forwardCountView.text = data?.shareCount?.toString()
        commentCountView.text = data?.commentCount?.toString()
        likeCountView.text = data?.formatLikeCount()
        likeLayout.isSelected = data?.isLike ?: false
        val themeName = data?.theme?.theme

        // A post without a theme name hides the tag and clears its text, so a reused card does not
        // show the previous theme.
        if (themeName != null) {
            postThemeView.visibility = View.VISIBLE
            postThemeView.text = themeName
        } else {
            postThemeView.visibility = View.GONE
            postThemeView.text = ""
        }

        if (data?.isVip == true) {
            vipIcon.visibility = View.VISIBLE
        } else {
            vipIcon.visibility = View.GONE
        }
        // For a post with identity info, the badge icon comes from the post. When `showPostTime`
        // returns false, which is the default, the time line is replaced by `identShowText`.
        if (data?.hasIdentInfo() == true) {
            identIcon.visibility = View.VISIBLE

            data?.let {
                identIcon.setImageResource(it.identIconResId)
            }
            if (!showPostTime()) {
                postTimeView.text = data?.identShowText
            }
        } else {
            identIcon.visibility = View.GONE
        }

        // A loading request shows the spinner. A post that is not followed shows the follow state.
        // A post already followed shows the followed state only if `pendingFollow` was set, and
        // that flag is cleared here, so the button is hidden on any later bind. For example:
        // `updateFollowState` sets the flag, the next bind shows "followed", and a later rebind
        // hides the button.
        if (data?.isFollowVisible() == true) {
            binding.snsCommonFollowBtn.visibility = View.VISIBLE
            if (data?.isFollowLoading == true) {
                binding.snsCommonFollowBtn.showLoading()
            } else {
                if (data?.isFollowing() == true) {
                    binding.snsCommonFollowBtn.showFollowed()
                    if (pendingFollow) {
                        pendingFollow = false
                    } else {
                        binding.snsCommonFollowBtn.visibility = View.GONE
                    }
                } else {
                    binding.snsCommonFollowBtn.showUnfollowed()
                }
            }
        } else {
            binding.snsCommonFollowBtn.visibility = View.GONE
        }
    }

    /**
     * Hook for subclasses; returning true keeps the post time even for users with identity info.
     */
    open fun showPostTime(): Boolean {
        return false
    }

    /**
     * 更新关注状态
     *
     * @param topicUid      当前条目所属的超话的发布者ID
     */
    fun updateFollowState(topicUid: String?, userStatus: String?) {
        // Acts only when the bound post's `topicUid` equals `topicUid`; a null bound uid never
        // matches. A status of "1" or "2" shows the followed state and sets `pendingFollow` for
        // the next bind. Any other value, including null, shows the follow state.
        val uid = binding.item?.topicUid
        if (uid != null && uid == topicUid) {
            if (userStatus == "1" || userStatus == "2") {
                pendingFollow = true
                binding.snsCommonFollowBtn.showFollowed()
            } else {
                binding.snsCommonFollowBtn.showUnfollowed()
            }
        }
    }

    companion object TextImageFactory {

        /**
         * Returns a holder typed for plain `SnsListItem`; the inflated view is not attached to
         * `parent`.
         */
        fun create(layoutInflater: LayoutInflater
                   , parent: ViewGroup?
                   , collapsedStatus: SparseBooleanArray
                   , userListener: TopicTextListener?
                   , postListener: GridImageListener?
                   , actionListener: TopicItemActions?): SnsListTopicTextImageViewHolder<SnsListItem> {
            val binding: SkSnsListItemTopicTextImageBinding =
                DataBindingUtil.inflate(
                    layoutInflater,
                    R.layout.sk_sns_list_item_topic_text_image,
                    parent,
                    false
                )
            return SnsListTopicTextImageViewHolder(binding, collapsedStatus, userListener, postListener, actionListener)
        }

    }
}
