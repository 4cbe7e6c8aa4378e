/*
 * Shares a post to social platforms through the Umeng share action, and shows the share panel and
 * the report dialogs. showSharePanel fills a two-row dialog with six platform items and some
 * action items whose integer types (4 report, 5 copy link, 6 delete, 7 only visible to self) are
 * later read by SharePanelItemHandler.onShare. onShare sends each tap to a report dialog, the
 * clipboard, a confirm dialog that ends in a PostActionListener callback, or one of the
 * per-platform share methods. The report dialogs pass the chosen InformType to SnsInformConfig and
 * then show a toast.
 */
package com.fennovo.jizhang.module.sns.common

import android.app.Activity
import android.content.DialogInterface
import android.text.TextUtils
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentActivity
import androidx.fragment.app.FragmentManager
import com.fennovo.common.toast.ToastHelper
import com.fennovo.common.utils.AppUtils
import com.fennovo.jizhang.R
import com.fennovo.jizhang.analytics.EventTracker
import com.fennovo.jizhang.common.user.UserSession
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.InformType
import com.fennovo.jizhang.share.OnShareListener
import com.fennovo.jizhang.share.ShareBoardFactory
import com.fennovo.jizhang.share.ShareHelper
import com.fennovo.jizhang.share.ShareItem
import com.fennovo.jizhang.share.SharkSharePanelTowLineDialog
import com.fennovo.jizhang.widget.SharkBottomListDialog
import com.umeng.socialize.UMShareListener
import com.umeng.socialize.bean.SHARE_MEDIA
import com.umeng.socialize.media.UMImage
import com.umeng.socialize.media.UMWeb

/**
 * Holds no state of its own; every call reads the current user from UserManager at the time it
 * runs.
 */
object SnsShareHelper {

    /**
     * Shares a link card to WeChat Moments, with postContent as the title and "来自<userName>的帖子" as
     * the description; listener receives the share result.
     */
    fun shareWeixinCircle(
        activity: Activity?,
        postUrl: String?,
        postContent: String?,
        userName: String,
        imageUrl: String?,
        listener: UMShareListener?
    ) {
        val currentUserInfo = UserManager.currentUserInfo()

        val web = UMWeb(postUrl)
        // The thumbnail uses imageUrl unless it is null or empty, then falls back to the current
        // user's photo; e.g. imageUrl "" with a logged-in user gives their photo, and with no user
        // gives a null image URL.
        web.setThumb(
            UMImage(
                activity,
                if (TextUtils.isEmpty(imageUrl)) currentUserInfo?.photo else imageUrl
            )
        )
        web.setTitle(postContent)
        // The description uses the userName argument, not the logged-in user's name.
        web.setDescription("来自$userName" + "的帖子")
        // share() runs last inside apply, so the platform, media and callback are already set when
        // the share starts.
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.WEIXIN_CIRCLE)
            withMedia(web)
            setCallback(listener)
            share()
        }
    }

    /**
     * Same link card as shareWeixinCircle, sent to QQ.
     */
    fun shareQq(
        activity: Activity?,
        postUrl: String?,
        postContent: String?,
        userName: String,
        imageUrl: String?,
        listener: UMShareListener?
    ) {
        val currentUserInfo = UserManager.currentUserInfo()
        val web = UMWeb(postUrl)
        web.setThumb(
            UMImage(
                activity,
                if (TextUtils.isEmpty(imageUrl)) currentUserInfo?.photo else imageUrl
            )
        )
        web.setTitle(postContent)
        web.setDescription("来自$userName" + "的帖子")
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.QQ)
            withMedia(web)
            setCallback(listener)
            share()
        }
    }

    /**
     * Same link card as shareWeixinCircle, sent to Qzone.
     */
    fun shareQzone(
        activity: Activity?, postUrl: String?, postContent: String?,
        userName: String,
        imageUrl: String?,
        listener: UMShareListener?
    ) {
        val currentUserInfo = UserManager.currentUserInfo()
        val web = UMWeb(postUrl)
        web.setThumb(
            UMImage(
                activity,
                if (TextUtils.isEmpty(imageUrl)) currentUserInfo?.photo else imageUrl
            )
        )
        web.setTitle(postContent)
        web.setDescription("来自$userName" + "的帖子")
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.QZONE)
            withMedia(web)
            setCallback(listener)
            share()
        }
    }

    /**
     * Weibo gets plain text "<postContent> <postUrl>" rather than a link card; e.g. "hi" and "u"
     * give "hi u". An image is attached only when imageUrl is non-empty, with no fallback to the
     * user's photo, and userName is not used.
     */
    fun shareSina(
        activity: Activity?, postUrl: String?, postContent: String?, userName: String, imageUrl: String?,
        listener: UMShareListener?
    ) {
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.SINA)
            withText("$postContent $postUrl")
            if (!TextUtils.isEmpty(imageUrl)) {
                withMedia(UMImage(activity, imageUrl))
            }
            setCallback(listener)
            share()
        }
    }

    /**
     * SMS sends plain text; the link card built below is not passed to the share action.
     */
    fun shareSms(
        activity: Activity?, postUrl: String?, postContent: String?,
        userName: String,
        imageUrl: String?,
        listener: UMShareListener?
    ) {
        val currentUserInfo = UserManager.currentUserInfo()
        val web = UMWeb(postUrl)
        web.setThumb(
            UMImage(
                activity,
                if (TextUtils.isEmpty(imageUrl)) currentUserInfo?.photo else imageUrl
            )
        )
        web.setTitle(postContent)
        web.setDescription("来自$userName" + "的帖子")
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.SMS)
            // Text is content, " 来自", the logged-in user's nickname (empty when nobody is logged
            // in), "的帖子", a newline, then the URL; e.g. "hi", user "A", url "u" gives "hi
            // 来自A的帖子\nu".
            withText(postContent + " 来自" + (if (currentUserInfo == null) "" else currentUserInfo.nickname()) + "的帖子\n" + postUrl)
            setCallback(listener)
            share()
        }
    }

    /**
     * Same link card as shareWeixinCircle, sent to WeChat chat.
     */
    fun shareWeixin(
        activity: Activity?, postUrl: String?, postContent: String?, userName: String, imageUrl: String?,
        listener: UMShareListener?
    ) {
        val currentUserInfo = UserManager.currentUserInfo()
        val web = UMWeb(postUrl)
        web.setThumb(
            UMImage(
                activity,
                if (TextUtils.isEmpty(imageUrl)) currentUserInfo?.photo else imageUrl
            )
        )
        web.setTitle(postContent)
        web.setDescription("来自$userName" + "的帖子")
        ShareBoardFactory.createShareAction(activity).apply {
            setPlatform(SHARE_MEDIA.WEIXIN)
            withMedia(web)
            setCallback(listener)
            share()
        }
    }

    /**
     * Builds the share panel: the first row always holds six platforms in fixed order, and the
     * second row holds action items chosen by isMine and the user's permission. Taps are sent to
     * listener, normally a SharePanelItemHandler that reads each item's type.
     */
    fun showSharePanel(
        act: Activity?, isMine: Boolean,
        listener: OnShareListener?,
        extraItem: ShareItem?
    ) {
        // Kept as two lists because the dialog shows platforms and actions as separate rows.
        val shareItems: MutableList<ShareItem> = ArrayList()
        val extraItems: MutableList<ShareItem> = ArrayList()

        // 渠道
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.WEIXIN
            )
        )
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.WEIXIN_CIRCLE
            )
        )
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.QQ
            )
        )
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.QZONE
            )
        )
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.SINA
            )
        )
        shareItems.add(
            ShareItem.forPlatform(
                SHARE_MEDIA.SMS
            )
        )

        // 功能项
        extraItem?.let { extraItems.add(it) }
        // Type 4 report is offered only on other users' posts.
        if (!isMine) {
            //非自己举报
            extraItems.add(ShareItem("举报", R.drawable.g_jz_zjl, 4))
        }
        // Type 6 delete is offered on the user's own posts; copy link (type 5) is always added
        // after it.
        if (isMine) {//自己删除他人隐藏
            extraItems.add(ShareItem("删除", R.drawable.ic_mipmap_jz_zjl, 6))
        }
        extraItems.add(ShareItem("复制链接", R.drawable.ic_mipmap_jz_ljsj, 5))
        // For other users' posts, a user allowed by UserSession.canSetPrivate also gets hide (7)
        // and delete (6). So isMine=false with permission gives [extra, 举报, 复制链接, 仅自己可见, 删除], and
        // isMine=true gives [extra, 删除, 复制链接].
        if (!isMine && UserSession.canSetPrivate()) {
            extraItems.add(ShareItem("仅自己可见", R.drawable.ic_mipmap_jz_jzjkj, 7))
            extraItems.add(ShareItem("删除", R.drawable.ic_mipmap_jz_zjl, 6))
        }

        // act must be a non-null FragmentActivity; a null or other Activity makes this cast throw.
        val supportFm = (act as FragmentActivity).supportFragmentManager
        val dialog = SharkSharePanelTowLineDialog()
        dialog.setOnShareListener(listener)
        dialog.setShareItems(shareItems)
        dialog.setExtraItems(extraItems)
        dialog.show(supportFm, "share_dialog")
    }

    /**
     * Reports a comment by its string id with the reason the user picked; the toast is shown as
     * soon as reportComment returns, without checking any result.
     */
    private class ReportClickListener internal constructor(
        private val mCommentId: String?)
    :
        SharkBottomListDialog.ItemClickListener<InformType> {
        override fun onItemClick(informType: InformType) {
            SnsInformConfig.reportComment(
                mCommentId, informType
            )
            ToastHelper.show("举报成功")
        }
    }

    /**
     * Reports a topic by uuid, with an optional numeric comment id that stays null when the caller
     * leaves it out.
     */
    private class ReportWithIdClickListener internal constructor(
        private val mTopicUuid: String?,
        private val mCommentId: Long? = null
    ) : SharkBottomListDialog.ItemClickListener<InformType> {
        override fun onItemClick(informType: InformType) {
            SnsInformConfig.reportTopic(
                mTopicUuid, mCommentId, informType
            )
            ToastHelper.show("举报成功")
        }
    }

    /**
     * Lists the account-level inform types from SnsInformConfig and reports commentId with the one
     * the user taps.
     */
    fun showReportDialog(act: Activity?, fm: FragmentManager, commentId: String?) {
        val dialog = SharkBottomListDialog<InformType>()
        dialog.setItemListener(ReportClickListener(commentId))
        val informTypes = SnsInformConfig.loadAccountInformTypes()
        // Copied into a new mutable list, so the dialog does not hold the list SnsInformConfig
        // returned.
        val items: MutableList<InformType> = ArrayList()
        items.addAll(informTypes)
        dialog.setItems(items)
        dialog.show(fm, "report_dialog")
    }

    /**
     * Unlike showReportDialog, lists SnsInformConfig.loadInformTypes and reports through
     * reportTopic with topicUuId and the optional commentId.
     */
    fun showReportDialogWithId(
        act: Activity?,
        fm: FragmentManager,
        topicUuId: String?,
        commentId: Long? = null
    ) {
        val dialog = SharkBottomListDialog<InformType>()
        dialog.setItemListener(
            ReportWithIdClickListener(
                topicUuId,
                commentId
            )
        )
        val informTypes = SnsInformConfig.loadInformTypes()
        val items: MutableList<InformType> = ArrayList()
        items.addAll(informTypes)
        dialog.setItems(items)
        dialog.show(fm, "report_dialog")
    }

    /**
     * Callbacks from SharePanelItemHandler: onShareStarted runs just before each platform share,
     * onDeleteRequested and onHideRequested run only after the user confirms, and onExtraAction
     * runs for type 8.
     */
    interface PostActionListener {
        fun onShareStarted(item: ItemTopicTextImage?)
        fun onDeleteRequested(item: ItemTopicTextImage?)
        fun onHideRequested(item: ItemTopicTextImage?)
        fun onExtraAction(item: ItemTopicTextImage?)
    }

    /**
     * Turns a tapped panel item into an action for one post; fragmentManager hosts the report
     * dialog and shareListener is passed on to the platform share methods.
     */
    class SharePanelItemHandler(
        val activity: Activity?,
        private val fragmentManager: FragmentManager,
        val item: ItemTopicTextImage?,
        private val shareListener: UMShareListener?,
        val actionListener: PostActionListener?
    ) : OnShareListener {
        override fun onShare(shareItem: ShareItem?) {
            // With no post, every tap does nothing.
            val item = item ?: return
            val topicUuid = item.topicUuid.orEmpty()
            val imageUrls = item.imageUrls
            // image is "" when the post has no pictures, which makes the share methods fall back
            // to the user's photo.
            var image = if (imageUrls.isNullOrEmpty()) "" else imageUrls[0]
            var title = item.postContent
            // When isIdentIcon() is true, the avatar replaces the picture and a fixed prompt
            // replaces the post text as the title.
            if (item.isIdentIcon()) {
                image = item.userAvatar.orEmpty()
                title = "我发表了一篇帖子，快来看看吧～"
            }
            // item types: 4 report, 5 copy link, 6 delete, 7 only visible to self, 8 extra action
            when (shareItem?.type) {
                4 -> {
                    // A logged-out user is sent to login and the report dialog is not opened, so
                    // they must tap report again afterwards.
                    if (!UserManager.isLoggedIn()) {
                        UserManager.login(activity)
                        return
                    }
                    // No comment id is passed, so the whole post is reported.
                    showReportDialogWithId(activity, fragmentManager, item.topicUuid)
                }
                8 -> actionListener?.onExtraAction(item)
                5 -> {
                    // Copies the built post URL only when the post has a uuid; otherwise the tap
                    // does nothing, not even a toast.
                    if (!TextUtils.isEmpty(topicUuid)) {
                        ToastHelper.show("复制成功")
                        AppUtils.copyText(
                            activity,
                            "sns_post_detail",
                            SnsRefreshConfig.buildPostUrl(topicUuid)
                        )
                    }
                }

                6 -> {
                    // Without an activity no dialog is shown and nothing is deleted.
                    activity?.let {
                        AlertDialog.Builder(it)
                            .setMessage("确定删除吗？")
                            .setPositiveButton("确定") { dialog, _ ->
                                dialog.dismiss()
                                // The callback runs only on confirm; cancelling just closes the
                                // dialog.
                                actionListener?.onDeleteRequested(item)
                            }
                            .setNegativeButton("取消", DeleteCancelListener())
                            .show()
                    }
                }

                7 -> {
                    activity?.let {
                        AlertDialog.Builder(it)
                            .setMessage("确定仅自己可见吗？")
                            .setPositiveButton("确定") { dialog, _ ->
                                dialog.dismiss()
                                // The callback runs only on confirm; cancelling just closes the
                                // dialog.
                                actionListener?.onHideRequested(item)
                            }
                            .setNegativeButton("取消", VisibilityCancelListener())
                            .show()
                    }
                }

                else -> {
                    // The event is logged for every else-branch tap, even when the platform
                    // matches no case below and nothing is shared.
                    EventTracker.logEventWithLabel(
                        activity,
                        "SQsharePost",
                        "点击分享-" + ShareHelper.getLabel(shareItem?.platform)
                    )
                    // Each case calls onShareStarted first, then shares the same URL, title,
                    // author name and image to that platform.
                    when (shareItem?.platform) {
                        SHARE_MEDIA.WEIXIN -> {
                            actionListener?.onShareStarted(item)
                            shareWeixin(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        SHARE_MEDIA.WEIXIN_CIRCLE -> {
                            actionListener?.onShareStarted(item)
                            shareWeixinCircle(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        SHARE_MEDIA.QQ -> {
                            actionListener?.onShareStarted(item)
                            shareQq(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        SHARE_MEDIA.QZONE -> {
                            actionListener?.onShareStarted(item)
                            shareQzone(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        SHARE_MEDIA.SINA -> {
                            actionListener?.onShareStarted(item)
                            shareSina(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        SHARE_MEDIA.SMS -> {
                            actionListener?.onShareStarted(item)
                            shareSms(
                                activity,
                                SnsRefreshConfig.buildPostUrl(topicUuid),
                                title,
                                item.username.orEmpty(),
                                image,
                                shareListener
                            )
                        }
                        else -> {}
                    }
                }
            }
        }

    }

        /**
         * The cancel button of the delete dialog only closes it; actionListener is not called.
         */
        private class DeleteCancelListener : DialogInterface.OnClickListener {
            override fun onClick(
                dialog: DialogInterface,
                which: Int
            ) {
                dialog.dismiss()
            }

    }

    /**
     * The cancel button of the hide dialog only closes it; actionListener is not called.
     */
    private class VisibilityCancelListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }
}
