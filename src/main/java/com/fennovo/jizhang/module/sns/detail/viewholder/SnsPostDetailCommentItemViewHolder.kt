/*
 * Renders one comment row on a post-detail screen, either as a top-level comment or as a
 * sub-comment, and passes taps to a CommentActionListener along with the bound item and the
 * adapter position. bind casts the list item's data to ItemDetailComment and stores it in the
 * binding. It then fills the header, badges, like state and reply count, and inflates one
 * secondary row per nested comment, plus a load-more row. Every click handler reads mBinding.item
 * at tap time, so taps only carry data after bind has run. The two span builders mark name ranges
 * with ProfileLinkSpan, and LinkTouchListener turns taps on those ranges into clicks.
 */
package com.fennovo.jizhang.module.sns.detail.viewholder

import android.app.Activity
import android.graphics.Color
import android.text.Spannable
import android.text.SpannableString
import android.text.TextPaint
import android.text.TextUtils
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.view.LayoutInflater
import android.view.MotionEvent
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView

import androidx.databinding.DataBindingUtil

import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsPostDetailListItemCommentBinding
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsListItem
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.IdentInfo

/**
 * The listener is nullable, so every callback is a no-op when it is null. The like toggle still
 * updates the row locally in that case.
 */
class SnsPostDetailCommentItemViewHolder(
    val mBinding: SkSnsPostDetailListItemCommentBinding,
    val listener: CommentActionListener?
) : BaseRecycleViewHolder<SnsListItem>(mBinding.root) {

    /**
     * Views are looked up once, at construction, from the binding root by id, and are reused
     * across every bind of this holder.
     */
    private val avatarView: SimpleDraweeView = mBinding.root.findViewById(R.id.userAvatar)
    private val userNameView: TextView = mBinding.root.findViewById(R.id.userName)
    private val commentTimeView: TextView = mBinding.root.findViewById(R.id.commentTime)
    private val topicAuthorView: TextView = mBinding.root.findViewById(R.id.topicAuthor)
    private val vipIconView: View = mBinding.root.findViewById(R.id.vipIc)
    private val identIconView: ImageView = mBinding.root.findViewById(R.id.userAvatarIdent)

    private val commentTitleView: TextView = mBinding.root.findViewById(R.id.commentTitle)
    private val firstCommentLayout: View = mBinding.root.findViewById(R.id.firstCommentLayout)

    // 二级评论
    private val subReplyListView: ViewGroup =
        mBinding.root.findViewById(R.id.subReplyListView) //二级评论list


    // 底部一行 评论区按钮
    private val commentSortBtn: View = mBinding.root.findViewById(R.id.commentSortBtn)
    /**
     * Public and passed to onCommentLikeClick, so the listener can change the sort label of this
     * row.
     */
    val sortByTextView: TextView = mBinding.root.findViewById(R.id.sortByText)
    private val replyCountView: TextView = mBinding.root.findViewById(R.id.replyCount)

    private val commentLikeLayout: View = mBinding.root.findViewById(R.id.commentLikeLayout)
    val commentLikeCountView: TextView = mBinding.root.findViewById(R.id.commentLikeCount)

    init {
        // Taps that land on a link span are consumed here, while taps elsewhere fall through to
        // the click and long-click listeners below.
        mBinding.contentText.setOnTouchListener(LinkTouchListener())
        // The item may be null if a tap arrives before bind. layoutPosition is read at tap time,
        // not when the listener is set.
        mBinding.root.setOnClickListener {
            listener?.onCommentReplyClick(it, mBinding.item, layoutPosition)
        }
        // The user info row and the avatar both call onCommentLongPress with the current item.
        mBinding.root.findViewById<View>(R.id.userInfoLayout).setOnClickListener {
            listener?.onCommentLongPress(mBinding.item)
        }
        mBinding.root.findViewById<View>(R.id.userAvatar).setOnClickListener {
            listener?.onCommentLongPress(mBinding.item)
        }
        mBinding.contentText.setOnClickListener {
            listener?.onCommentAvatarClick(it, mBinding.item, layoutPosition)
        }
        // Returning true consumes the long press, so the click listener above does not also fire
        // when the finger lifts.
        mBinding.contentText.setOnLongClickListener {
            listener?.onCommentMoreClick(it, mBinding.item, layoutPosition)
            true
        }
        replyCountView.setOnClickListener {
            listener?.onCommentDeleteClick(it, mBinding.item, layoutPosition)
        }
        commentSortBtn.setOnClickListener {
            listener?.onCommentLikeClick(it, mBinding.item, sortByTextView, layoutPosition)
        }
        // 点赞：未登录先去登录，否则本地更新点赞数和状态后通知外部
        commentLikeLayout.setOnClickListener { view ->
            if (!UserManager.isLogin()) {
                // This cast needs the holder's context to be an Activity; any other context throws
                // ClassCastException here.
                UserManager.toLogin(context as Activity)
                return@setOnClickListener
            }
            val comment = mBinding.item ?: return@setOnClickListener
            // The layout's selected state, not item.isLike, drives the toggle; bind keeps the two
            // in sync. Example: selected with likeCount 5 gives 4 and isLike false. A null
            // likeCount stays null.
            val isLike = !view.isSelected
            if (view.isSelected) {
                comment.likeCount?.let { comment.likeCount = it - 1 }
            } else {
                comment.likeCount?.let { comment.likeCount = it + 1 }
            }
            mBinding.item?.isLike = isLike
            view.isSelected = isLike
            commentLikeCountView.text = comment.formatLikeCount()
            // Called after the item and views are updated, so the listener sees the new like state
            // and count.
            listener?.onCommentReportClick(view, mBinding.item, layoutPosition)
        }
    }

    private fun buildForwardText(
        topicContent: String?,
        beReplyUser: String?,
        beReplyUid: String?,
        beReply: String?
    ): SpannableString {

        // 构建转发文本，原有顺序显示
        // 内容//@被回复人: 被回复内容
        // 转发人姓名为蓝色字体
        var texts = topicContent ?: ""
        if (!TextUtils.isEmpty(beReplyUser)) {
            texts += "//@$beReplyUser"
            if (!TextUtils.isEmpty(beReply)) {
                texts += ": $beReply"
            }
        }

        val forwardColorSpan = ForegroundColorSpan(Color.parseColor("#488DD8"))
        val forwardSnsSpan = SpannableString(texts)
        if (!TextUtils.isEmpty(beReplyUser)) {
            val forwardName =
                if (TextUtils.isEmpty(beReply)) "@$beReplyUser" else "@$beReplyUser:"
            // Searching from the end finds the name appended above rather than an equal substring
            // in the content. Example: "@B:" in "hi//@B: ok" starts at 4, so the span covers 4..7.
            val forwardNameStart = texts.lastIndexOf(forwardName)
            forwardSnsSpan.setSpan(
                forwardColorSpan,
                forwardNameStart,
                forwardNameStart + forwardName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            // The link span shares the colour span's range; ProfileLinkSpan draws no style of its
            // own, so the colour comes only from the ForegroundColorSpan.
            forwardSnsSpan.setSpan(
                ProfileLinkSpan(beReplyUid),
                forwardNameStart,
                forwardNameStart + forwardName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return forwardSnsSpan
    }

    /**
     * Builds either "A 回复 B: text" or, without a reply user, "A: text". Null values are rendered
     * by the string templates as "null".
     */
    private fun buildSubCommentText(
        userName: String?,
        topicUid: String?,
        content: String?,
        beReplyUser: String?,
        beReplyUid: String?
    ): SpannableString {

        // 构建二级转发文本，原有顺序显示
        // 名字 回复 被回复人: 内容
        // 名字为蓝色字体
        // 转发人姓名为蓝色字体

        val replyBy = if (!TextUtils.isEmpty(beReplyUser)) "$beReplyUser: " else ": "
        var texts = "${userName.toString()} 回复 $replyBy$content"
        if (TextUtils.isEmpty(beReplyUser)) {
            texts = "${userName.toString()}: $content"
        }

        val forwardColorSpan = ForegroundColorSpan(Color.parseColor("#488DD8"))
        val forwardSnsSpan = SpannableString(texts)

        // Without a reply user the span covers the name and its colon ("A:" gives 2); with one it
        // covers just the name (1). A null userName gives 0.
        val nameEndPos = if (TextUtils.isEmpty(beReplyUser)) {
            val name = if (userName == null) {
                0
            } else {
                "${userName}:".length
            }
            name
        } else {
            // 名字为蓝色字体
            userName?.length ?: 0
        }

        // When the end is 0, no name span is set at all.
        if (nameEndPos != 0) {
            forwardSnsSpan.setSpan(
                forwardColorSpan,
                0,
                nameEndPos,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            forwardSnsSpan.setSpan(
                ProfileLinkSpan(topicUid),
                0,
                nameEndPos,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        // 转发人
        if (!TextUtils.isEmpty(beReplyUser)) {
            // In "A 回复 B: hi", "B:" starts at 5, so the span covers 5..7.
            val forwardName = "$beReplyUser:"
            // Computed from the same prefix used to build texts, so the offset matches the string
            // even when userName is null.
            val forwardNameStart = "${userName.toString()} 回复 ".length
            // A new span instance is needed because setting an already attached span object on a
            // Spannable moves it instead of adding a second range.
            val forwardColorSpan2 = ForegroundColorSpan(Color.parseColor("#488DD8"))
            forwardSnsSpan.setSpan(
                forwardColorSpan2,
                forwardNameStart,
                forwardNameStart + forwardName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )

            forwardSnsSpan.setSpan(
                ProfileLinkSpan(beReplyUid),
                forwardNameStart,
                forwardNameStart + forwardName.length,
                Spannable.SPAN_EXCLUSIVE_INCLUSIVE
            )
        }

        return forwardSnsSpan
    }

    override fun bind(baseItem: SnsListItem?) {
        // A non-null data of another type throws ClassCastException. Null data leaves item null,
        // and every field below falls back to null, false or 0.
        val item = baseItem?.data as ItemDetailComment?
        mBinding.item = item

        // Sub-comments show the forward text and hide the sort button; top-level comments show
        // plain content.
        if (item?.isSubComment == true) {
            commentTitleView.text = "全部回复"
            commentSortBtn.visibility = View.GONE // 二级评论不显示排序按钮
            mBinding.contentText.text =
                buildForwardText(item.content, item.beReplyUser, item.beReplyUid, item.beReply)
        } else {
            commentTitleView.text = "全部评论"
            commentSortBtn.visibility = View.VISIBLE
            mBinding.contentText.text = item?.content
        }

        // 用户头像
        avatarView.setImageURI(item?.userAvatar)

        // 用户昵称
        userNameView.text = item?.userName

        //是否显示主题作者
        if (item?.isTopicAuthor == true) {
            topicAuthorView.visibility = View.VISIBLE
        } else {
            topicAuthorView.visibility = View.GONE
        }

        //是否显示vip图标
        if (item?.isVip == true) {
            vipIconView.visibility = View.VISIBLE
        } else {
            vipIconView.visibility = View.GONE
        }

        //是否显示认证图标
        if (item?.hasIdentInfo() == true) {
            identIconView.visibility = View.VISIBLE
            // Falls back to the default icon when identInfo or its resource id is null.
            identIconView.setImageResource(
                item.identInfo?.identFlagIcSResId ?: IdentInfo.getIdentFlagDefaultIcSResId()
            )
        } else {
            identIconView.visibility = View.GONE
        }

        // 评论时间
        commentTimeView.text = item?.formatPublishTime()

        // 是不是首条评论
        val isFirst = item?.isFirstComment == true
        if (isFirst) {
            firstCommentLayout.visibility = View.VISIBLE
        } else {
            firstCommentLayout.visibility = View.GONE
        }

        // 点赞图标
        commentLikeLayout.isSelected = item?.isLike == true
        commentLikeCountView.text = item?.formatLikeCount()

        sortByTextView.text = item?.sortBy

        // 回复数
        val replyCount = item?.subCount ?: 0

        // 转评赞区
        if (replyCount <= 0) {
            replyCountView.text = "回复"
        } else {
            replyCountView.text = getFormattedString(R.string.sns_bracket_comment_count, replyCount)
        }

        val subsComments = item?.subComments
        // Nested rows show only when the count is non-zero and the list is non-empty.
        // removeAllViews comes first because recycled holders would otherwise keep rows from an
        // earlier bind.
        if (replyCount != 0 && subsComments != null && subsComments.isNotEmpty()) {
            subReplyListView.removeAllViews()
            subReplyListView.visibility = View.VISIBLE

            // binding 到全部回复
            subReplyListView.setOnClickListener {
                listener?.onCommentNameClick(it, item, this.layoutPosition)
            }

            for (commentItem in subsComments) {

                // Inflated with no parent, so the root layout params from the XML are dropped and
                // addView applies the container's defaults.
                val inflateCommentView: View = View.inflate(
                    context,
                    R.layout.sk_sns_post_detail_list_item_comment_secondary,
                    null
                )
                val subCommentContent = inflateCommentView.findViewById<TextView>(R.id.subCommentContent)
                subReplyListView.addView(inflateCommentView)

                val secondaryStr = if (!TextUtils.isEmpty(commentItem.beReplyUser)) {
                    "${commentItem.userName}${commentItem.content}" +
                            "回复${commentItem.beReplyUser}"
                } else {
                    "${commentItem.userName}${commentItem.content}"
                }

                // Each nested row gets its own touch listener so that its name spans open
                // profiles.
                subCommentContent.setOnTouchListener(LinkTouchListener())
                subCommentContent.text = buildSubCommentText(
                    commentItem.userName,
                    commentItem.topicUid,
                    commentItem.content,
                    commentItem.beReplyUser,
                    commentItem.beReplyUid
                )
            }

            // The load-more row depends on replyCount, not on how many nested comments arrived.
            // Example: replyCount 5 appends one row with the formatted count.
            if (replyCount > 2) {
                val inflateCommentView: View = View.inflate(
                    context,
                    R.layout.sk_sns_post_detail_list_item_comment_secondary_load_more,
                    null
                )
                subReplyListView.addView(inflateCommentView)
                val replyCountStr = getFormattedString(R.string.sns_load_more_count, replyCount)
                // Looked up on the container; only one load-more row exists after removeAllViews,
                // so this finds the row just added.
                subReplyListView.findViewById<TextView>(R.id.subCommentSeeAll).text =
                    replyCountStr

                // binding 到全部回复
                inflateCommentView.setOnClickListener {
                    listener?.onCommentNameClick(it, item, this.layoutPosition)
                }
            }

        } else {
            // Old nested rows stay attached but hidden until the next bind that has replies clears
            // them.
            subReplyListView.visibility = View.GONE
        }
    }


    // 只有按在链接文字上时才消费触摸事件，抬起时触发链接点击
    class LinkTouchListener : View.OnTouchListener {
        /**
         * Maps the touch to a character offset by removing padding and adding scroll, then finding
         * the line and the horizontal offset. DOWN and UP are consumed only over a ClickableSpan,
         * and the click fires only on UP. Other actions and off-link touches return false. The
         * view must be a TextView, or the cast throws.
         */
        override fun onTouch(v: View?, event: MotionEvent): Boolean {
            var callBack = false
            val text = (v as TextView).text
            val stext = Spannable.Factory.getInstance().newSpannable(text)
            val action = event.action
            if (action == MotionEvent.ACTION_UP ||
                action == MotionEvent.ACTION_DOWN
            ) {
                var x = event.x
                var y = event.y

                x -= v.totalPaddingLeft
                y -= v.totalPaddingTop

                x += v.scrollX
                y += v.scrollY

                val layout = v.layout
                val line = layout.getLineForVertical(y.toInt())
                val offset = layout.getOffsetForHorizontal(line, x)

                // A zero-length range returns every clickable span touching that offset; only the
                // first one is clicked.
                val link = stext.getSpans(offset, offset, ClickableSpan::class.java)
                if (link.isNotEmpty()) {
                    if (action == MotionEvent.ACTION_UP) {
                        link[0].onClick(v)
                    }
                    callBack = true
                }
            }
            return callBack
        }
    }

    companion object ViewHolderFactory {

        fun createViewHolder(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: CommentActionListener?
        ): SnsPostDetailCommentItemViewHolder {
            // The view is inflated against the parent for its layout params but not attached,
            // leaving attachment to the RecyclerView.
            val binding = DataBindingUtil.inflate<SkSnsPostDetailListItemCommentBinding>(
                layoutInflater, R.layout.sk_sns_post_detail_list_item_comment, parent, false
            )
            return SnsPostDetailCommentItemViewHolder(binding, listener)
        }
    }

    /**
     * Holds a uid and opens the profile screen only when it is non-empty; a null or empty value
     * makes the click do nothing.
     */
    class ProfileLinkSpan(private val url: String?) : ClickableSpan() {
        override fun onClick(v: View) {
            if (!TextUtils.isEmpty(url)) {
                SnsMyProfileActivity.start(v.context, url)
            }
        }

        /**
         * An empty override keeps the default underline and link colour off, so only the separate
         * colour span shows.
         */
        override fun updateDrawState(ds: TextPaint) {
            // 不使用默认的链接样式
        }
    }


}
