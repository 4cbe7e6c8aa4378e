/*
 * Shows one top-level comment on the detail screen: avatar, name, text, time, author, VIP and
 * ident badges, like state and sort label. setItem copies an ItemDetailComment into the child
 * views and keeps it in commentItem for the click handlers. Avatar and overflow taps, a long press
 * on the text and like taps go to CommentActionListener. The report button goes to
 * OnCommentDetailItemViewListener. A like tap changes the model's count and flag locally before
 * notifying the listener.
 */
package com.fennovo.jizhang.module.sns.comment

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.detail.viewholder.CommentActionListener
import com.fennovo.jizhang.net.resp.IdentInfo

class SnsCommentDetailItemView
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr), View.OnClickListener, View.OnLongClickListener {

    var firstCommentLayout: View? = null
    var userAvatar: SimpleDraweeView? = null
    var userName: TextView? = null
    var postCommentTv: TextView? = null
    var commentTime: TextView? = null
    var topicAuthor: TextView? = null
    var vipIc: View? = null
    var userAvatarIdent: ImageView? = null
    var subReplyListView: ViewGroup? = null
    var commentSortBtn: View? = null
    var sortByText: TextView? = null
    var commentLikeLayout: View? = null
    var commentLikeCount: TextView? = null
    var replyCount: View? = null
    var informBtn: TextView? = null

    var commentItem: ItemDetailComment? = null

    var onCommentDetailItemViewListener: OnCommentDetailItemViewListener? = null

    var snsPostDetailCommentActionsListener: CommentActionListener? = null

    // Inflates into this view, then hides firstCommentLayout and replyCount and shows the report
    // button with a default label.
    init {
        inflate(context, R.layout.sk_sns_comment_detail_activity_item, this)
        firstCommentLayout = findViewById<View>(R.id.firstCommentLayout)
        firstCommentLayout?.visibility = GONE
        userAvatar = findViewById(R.id.userAvatar)
        userName = findViewById(R.id.userName)
        postCommentTv = findViewById(R.id.postCommentTv)
        commentTime = findViewById(R.id.commentTime)
        topicAuthor = findViewById(R.id.topicAuthor)
        vipIc = findViewById(R.id.vipIc)
        userAvatarIdent = findViewById(R.id.userAvatarIdent)

        firstCommentLayout = findViewById<View>(R.id.firstCommentLayout)
        subReplyListView = findViewById<ViewGroup>(R.id.subReplyListView)
        commentSortBtn = findViewById(R.id.commentSortBtn)
        sortByText = findViewById(R.id.sortByText)
        commentLikeLayout = findViewById(R.id.commentLikeLayout)
        commentLikeCount = findViewById(R.id.commentLikeCount)
        replyCount = findViewById(R.id.replyCount)
        informBtn = findViewById(R.id.btnInform)
        replyCount?.visibility = View.GONE
        informBtn?.visibility = View.VISIBLE
        informBtn?.setOnClickListener(this)
        setInformBtn("举报")

        // Unlike the other lookups this one has no null check, so the layout must contain
        // overflowBtn.
        findViewById<View>(R.id.overflowBtn).setOnClickListener(this)
        userAvatar?.setOnClickListener(this)
        postCommentTv?.setOnLongClickListener(this)
        commentLikeLayout?.setOnClickListener(this)
    }

    // Formats the given text into the sns_inform_action string resource for the report button.
    fun setInformBtn(text: String) {
        informBtn?.text = resources.getString(R.string.sns_inform_action, text)
    }

    override fun onClick(view: View?) {
        when (view?.id) {
            // Avatar and overflow taps both call onCommentLongPress with the current item.
            R.id.userAvatar -> {
                snsPostDetailCommentActionsListener?.onCommentLongPress(commentItem)
            }
            R.id.overflowBtn -> {
                snsPostDetailCommentActionsListener?.onCommentLongPress(commentItem)
            }
            // Toggles the like from the layout's selected state. Example: selected with likeCount
            // 5 becomes unselected with 4 and isLike false. A null likeCount stays null. The
            // listener is called after the model and label are updated.
            R.id.commentLikeLayout -> {
                commentItem?.let {
                    commentLikeLayout?.let { commentLayout ->
                        val isLike = !commentLayout.isSelected
                        if (commentLayout.isSelected) {
                            it.likeCount?.let { count ->
                                it.likeCount = count - 1
                            }
                        } else {
                            it.likeCount?.let { count ->
                                it.likeCount = count + 1
                            }
                        }
                        it.isLike = isLike
                        commentLayout.isSelected = isLike
                        commentLikeCount?.text = it.formatLikeCount()
                        snsPostDetailCommentActionsListener?.onCommentReportClick(view, commentItem, 0)
                    }
                }
            }
            R.id.btnInform -> {
                onCommentDetailItemViewListener?.onInformClick(commentItem, informBtn)
            }
            else -> {
            }
        }
    }

    // Consumes the long press only on the comment text; other views return false so normal
    // handling continues.
    override fun onLongClick(view: View?): Boolean {
        when (view?.id) {
            R.id.postCommentTv -> {
                snsPostDetailCommentActionsListener?.onCommentMoreClick(view, commentItem, 0)
                return true
            }
            else -> {
                return false
            }
        }
    }

    // A null item blanks the text fields, hides the author, VIP and ident badges and leaves the
    // like views unselected.
    fun setItem(commentItem: ItemDetailComment?) {
        this.commentItem = commentItem

        userAvatar?.setImageURI(commentItem?.userAvatar)
        userName?.text = commentItem?.userName
        postCommentTv?.text = commentItem?.content

        if (commentItem?.isTopicAuthor == true) {
            topicAuthor?.visibility = View.VISIBLE
        } else {
            topicAuthor?.visibility = View.GONE
        }
        commentTime?.text = commentItem?.formatPublishTime()

        if (commentItem != null && commentItem.isVip) {
            vipIc?.visibility = View.VISIBLE
        } else {
            vipIc?.visibility = View.GONE
        }

        if (commentItem?.hasIdentInfo() == true) {
            userAvatarIdent?.visibility = View.VISIBLE
            // Falls back to the default ident icon when identInfo or its icon id is null.
            userAvatarIdent?.setImageResource(commentItem.identInfo?.identFlagIcSResId
                ?: IdentInfo.getIdentFlagDefaultIcSResId())
        } else {
            userAvatarIdent?.visibility = View.GONE
        }

        // A null or false isLike both count as not liked.
        commentLikeLayout?.isSelected = commentItem?.isLike == true
        commentLikeCount?.text = commentItem?.formatLikeCount()
        commentLikeCount?.isSelected = commentItem?.isLike == true
        sortByText?.text = commentItem?.sortBy
    }

    // Implemented by the host to handle the report button, which passes the current item and the
    // button itself.
    interface OnCommentDetailItemViewListener {
        fun onInformClick(commentItem: ItemDetailComment?, view: TextView?)
    }
}
