/*
 * Renders one text-and-image topic post and routes taps on its parts to three optional listener
 * fields. The constructor inflates the layout, looks up every child view, and installs click
 * handlers that read itemData at tap time. setItem stores the item and rebinds every child, so the
 * view can be bound again to another item. Follow state is shared between the views:
 * isFollowLoading blocks follow taps, and updateFollowState can later hide the follow button of an
 * item that is already followed.
 */
package com.fennovo.jizhang.module.sns.common

import android.content.Context
import android.graphics.Rect
import android.util.AttributeSet
import android.util.SparseArray
import android.view.View
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.me.mine2.MineBindingAdapters
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.widget.GridImageView
import com.fennovo.jizhang.widget.ExpandableTextView

class SnsTopicItemTextImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr){

    private var userAvatar: SimpleDraweeView? = null
    private var userName: TextView? = null
    private var subtitleText: TextView? = null

    private var identIcon:ImageView? = null
    private var identText: TextView? = null

    private var followButton:SnsCommonFollowBtn? = null
    private var followText:TextView? = null

    private var contentText:ExpandableTextView? = null

    private var vipLayout: View? = null
    private var themeText: TextView? = null

    private var timeText: TextView? = null
    private var commentCount:TextView? = null
    private var shareCount:TextView? = null
    /**
     * Public so callers can reach the like and forward containers, such as to toggle selection.
     */
    var likeLayout:View? = null
    var forwardLayout:View? = null

    /**
     * Set by setItem before anything else and passed to every click handler, so taps always report
     * the item most recently bound, including null.
     */
    var itemData: ItemTopicTextImage? = null

    private var imageGrid: GridImageView? = null

    var topicUserInfoActionsListener:TopicTextListener? = null
    var topicPostActionsListener:GridImageListener? = null
    var topicOpActionsListener:TopicItemActions? = null

    init {
        View.inflate(context, 2131494056, this)
        userAvatar = findViewById(R.id.userAvatar)
        userName = findViewById(R.id.userName)
        subtitleText = findViewById(R.id.subtitleText)

        vipLayout = findViewById(R.id.vipLayout)
        identIcon = findViewById(R.id.identIcon)
        identText = findViewById(R.id.identText)

        followButton = findViewById(R.id.followButton)
        followText = findViewById(R.id.fansText)
        contentText = findViewById(R.id.contentText)

        imageGrid = findViewById<GridImageView>(R.id.imageGrid)

        themeText = findViewById(R.id.themeText)
        shareCount = findViewById(R.id.shareCount)
        commentCount = findViewById(R.id.commentCount)
        timeText = findViewById(R.id.timeText)
        likeLayout = findViewById(R.id.likeLayout)
        forwardLayout = findViewById(R.id.forwardLayout)

        // Image taps hand on the item, the grid, the tapped ImageView and the grid's whole image
        // group, so the listener can tell which image was tapped.
        imageGrid?.setOnImageClickListener(object :GridImageView.OnImageClickListener{
            override fun onImageClick(clickUrl: String?, clickImageView: ImageView, imageGroup: SparseArray<ImageView>) {
                topicPostActionsListener?.onImagesBound(itemData, clickUrl, imageGrid, clickImageView, imageGroup)
            }

        })

        findViewById<View>(R.id.userInfoLayout).setOnClickListener {
            topicUserInfoActionsListener?.onTopicTextClick(itemData)
        }

        findViewById<View>(R.id.postText).setOnClickListener { view ->
            topicOpActionsListener?.onOpenDetail(itemData, view)
        }

        forwardLayout?.setOnClickListener { view ->
            topicOpActionsListener?.onTitleClick(itemData, view)
        }

        likeLayout?.setOnClickListener { view ->
            topicOpActionsListener?.onLikeClick(itemData, view)
        }
        themeText?.setOnClickListener { view ->
            topicOpActionsListener?.onOpenTheme(itemData, view)
        }

        followButton?.setOnClickListener {
            // A null itemData also fails this test, because null == false is false, so taps are
            // ignored both while loading and with no item.
            if (itemData?.isFollowLoading == false) {
                topicOpActionsListener?.onFollowClick(itemData,followButton)
            }
        }
    }

    fun setFollowTextVisible(boolean: Boolean) {
        if (boolean) {
            followText?.visibility = View.VISIBLE
        }
        else {
            followText?.visibility = View.GONE
        }
    }

    fun setFollowText(text:String?) {
        followText?.text = text
    }

    /**
     * The check compares the absolute window Y plus parentTop against the view's height; for
     * example, Y = -300, parentTop = 100 and height 350 give 400 > 350, which hides the button of
     * a followed item, while Y = 200 gives 300, which leaves it alone. Nothing here makes the
     * button visible again; only setItem does.
     */
    fun updateFollowState(parentTop:Int, parentBottom:Int) {
        var local = intArrayOf(0,0)
        this.getLocationInWindow(local)
        val measuredHeight = this.measuredHeight
        var following = itemData?.isFollowing() ?: false
        timber.log.Timber.tag("sns_debug").e("updateFollowState viewWidth=${measuredHeight}" +
                "  abs(local[1]) + parentTop$ = ${Math.abs(local[1]) + parentTop}")

        if ((Math.abs(local[1]) + parentTop)  > measuredHeight) {
            timber.log.Timber.tag("sns_debug").e("out window ")
            if (following){
                followButton?.visibility = View.GONE
            }
        }
        else {
            timber.log.Timber.tag("sns_debug").e("in window")
        }
    }

    fun setItem(item:ItemTopicTextImage?) {
        val outRect =  Rect()
        this.getWindowVisibleDisplayFrame(outRect)
        timber.log.Timber.tag("sns_debug").e("visible rect=${outRect}")
        this.itemData = item
        // A null or empty topic hides the whole card rather than showing blank fields.
        if (item != null && !item.isEmptyTopic()) {
            visibility = View.VISIBLE
            userAvatar?.apply {
                MineBindingAdapters.loadLoginAvatar(this, item.userAvatar)
            }

            userName?.text = item.username
            subtitleText?.text = item.formatPostTime()
            contentText?.updateText(item.postContent,0)

            val imgUrlsList = item.imageUrls
            // Only a single image gets its own width and height; with zero or several images, or a
            // null list (counted as 0), the grid sizes them itself.
            if ((imgUrlsList?.size ?: 0) == 1) {
                imageGrid?.setImageSize(item.imgWidth,item.imgHeight)
            }
            imageGrid?.setImages(imgUrlsList)

            shareCount?.text = item.shareCount?.toString()
            commentCount?.text = item.commentCount?.toString()
            timeText?.text = item.formatLikeCount()
            // A null isLike counts as not liked.
            likeLayout?.isSelected = item.isLike ?: false
            val themeTex = item.theme?.theme

            // Every branch sets both visibility and text, so nothing from an earlier bound item
            // stays visible.
            if (themeTex != null) {
                themeText?.visibility = View.VISIBLE
                themeText?.text = themeTex
            }
            else {
                themeText?.visibility = View.GONE
                themeText?.text = ""
            }

            if (item.isVip == true) {
                vipLayout?.visibility = View.VISIBLE
            }
            else {
                vipLayout?.visibility = View.GONE
            }

            if (item.hasIdentInfo()) {
                identIcon?.visibility = View.VISIBLE
                item.identInfo?.apply {
                    identIcon?.setImageResource(this.getIdentFlagIcSResId())
                }

                identText?.apply {
                    visibility = View.VISIBLE
                    text = item.identShowText
                }
            }
            else {
                identIcon?.visibility = View.GONE
                identText?.text = ""
                identText?.visibility = View.GONE
            }

            // For example, a followed item with isDetailFollowUpdate false ends up hidden yet set
            // to followed, while with it true the followed state shows; loading takes precedence
            // over both.
            if (item.isFollowVisible()) {
                followButton?.visibility = View.VISIBLE
                if (item.isFollowLoading) {
                    followButton?.showLoading()
                }
                else if (item.isFollowing()) {
                    if (!item.isDetailFollowUpdate) {
                        followButton?.visibility = GONE
                    }
                    followButton?.showFollowed()
                }
                else {
                    followButton?.showUnfollowed()
                }
            }
            else {
                followButton?.visibility = View.GONE
            }

        }
        else {
            visibility = View.GONE
        }
    }
}
