/*
 * Handles the actions of a comment's popup menu on the post detail screen, working through the
 * detail fragment for login, dialogs, toasts and dismissing the popup. Opening the comment detail
 * and the delete-or-report action first check login and send logged-out users to the login screen
 * instead.
 */
package com.fennovo.jizhang.module.sns.detail

import com.fennovo.common.utils.AppUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.module.sns.comment.SnsCommentDetailActivity
import com.fennovo.jizhang.module.sns.common.ItemDetailComment
import com.fennovo.jizhang.module.sns.common.SnsRefreshConfig
import com.fennovo.jizhang.module.sns.common.SnsShareHelper
import com.fennovo.jizhang.module.user.UserManager

/**
 * Action listener for the popup menu of a comment.
 */
class CommentMenuListener(
    private val menuPopup: SnsDetailMenuPopup,
    private val detailFragment: SnsPostDetailFragment,
    private val commentPosition: Int,
    private val commentData: ItemDetailComment?
) : SnsDetailMenuPopup.MenuActionListener {
    /**
     * Opens the comment detail screen with the comment, the current user id and the current
     * topic's uuid and uid (null if there is no topic), then plays a bottom-to-top transition.
     */
    override fun onTopOptionClick() {
        if (!UserManager.isLoggedIn()) {
            UserManager.openLogin(detailFragment.activity)
            detailFragment.popupWindow?.dismiss()
            return
        }

        val topic = detailFragment.currentItem()
        SnsCommentDetailActivity.start(
            menuPopup.context,
            commentData,
            UserManager.currentUserId(),
            topic?.topicUuid,
            topic?.topicUid
        )
        detailFragment.activity?.overridePendingTransition(
            R.anim.bottom_to_top_in,
            R.anim.fade_out
        )
    }

    /**
     * Copies the comment's text to the clipboard, confirms with a toast and closes the popup.
     */
    override fun onCancelClick() {
        AppUtils.copyText(
            detailFragment.activity,
            "",
            commentData?.content
        )
        detailFragment.showToast("复制成功")
        detailFragment.popupWindow?.dismiss()
    }

    override fun onRightTextClick() {
        if (!UserManager.isLoggedIn()) {
            UserManager.openLogin(detailFragment.activity)
            detailFragment.popupWindow?.dismiss()
            return
        }

        // The comment's topicUid decides the action: for the user's own comment it goes to a local
        // delete confirmation at commentPosition, otherwise it opens the report dialog.
        if (SnsRefreshConfig.isSelf(commentData?.topicUid)) {
            detailFragment.confirmDeleteLocal(commentPosition)
            detailFragment.popupWindow?.dismiss()
        } else {
            SnsShareHelper.showReportDialogWithId(
                detailFragment.activity,
                detailFragment.childFragmentManager,
                commentData?.topicUid,
                commentData?.id
            )
            detailFragment.popupWindow?.dismiss()
        }
    }

    /**
     * The popup is dismissed before the delete confirmation is shown.
     */
    override fun onDeleteClick() {
        detailFragment.popupWindow?.dismiss()
        detailFragment.confirmDeleteComment(commentPosition)
    }
}
