/*
 * Handles the topic item's callbacks on the post detail screen, passing work to the fragment and
 * to the view model read from fragment.mBinding. Like clicks copy the tapped view's selected state
 * onto the comment bar, then go to the view model. Title clicks open the share sheet and raise the
 * share count when a share succeeds. Follow clicks send signed-out users to login. Otherwise they
 * call followUser at once for a follow, or only after a confirmation dialog for an unfollow. A
 * null view model silently skips the view model calls.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.DialogInterface
import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import com.fennovo.jizhang.module.sns.common.topiclisteners.TopicItemListener
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.share.EmptyShareListener
import com.umeng.socialize.bean.SHARE_MEDIA

class FollowClickListener(val fragment: SnsPostDetailFragment) : TopicItemListener() {
    override fun onLikeClick(image: ItemTopicTextImage?, view: View?) {
        super.onLikeClick(image, view)
        // Signed-out users stop here after the base class handling, with no login redirect, unlike
        // onFollowClick.
        if (!UserManager.isLoggedIn()) {
            return
        }
        if (image != null && view != null) {
            // Makes the comment bar like icon and count match the tapped view's selected state.
            fragment.mBinding.commentLikeIc.isSelected = view.isSelected
            fragment.mBinding.commentLikeCount.isSelected = view.isSelected
            fragment.mBinding.getViewModel()?.updateSubtitle(image)
        }
        // Runs even when image or view is null, unlike the updates above.
        fragment.mBinding.getViewModel()?.shareTopic(image, view)
    }

    override fun onOpenDetail(image: ItemTopicTextImage?, view: View?) {
        // Reloads through the fragment's retry path instead of navigating anywhere.
        fragment.onRetry()
    }

    override fun onTitleClick(image: ItemTopicTextImage?, view: View?) {
        fragment.showShare(image, object : EmptyShareListener() {
            override fun onResult(platform: SHARE_MEDIA?) {
                super.onResult(platform)
                image?.let {
                    // A null count is left null and the label is untouched; otherwise a count of 4
                    // becomes 5 after one successful share.
                    if (it.shareCount != null) {
                        it.shareCount = it.shareCount!! + 1L
                        view?.findViewById<TextView>(R.id.header_share_count)?.apply {
                            text = it.shareCount?.toString()
                        }
                    }
                }
            }
        })
    }

    override fun onFollowClick(image: ItemTopicTextImage?, btn: SnsCommonFollowBtn?) {
        if (!UserManager.isLoggedIn()) {
            UserManager.gotoLogin(fragment.activity)
            return
        }
        image?.let {
            // A missing uid is sent as an empty string.
            val topicUid = it.topicUid ?: ""
            // "1" requests a follow and "0" an unfollow, chosen from the current state, so a topic
            // already followed yields "0".
            val followState = if (!it.isFollowing()) "1" else "0"
            // Only an unfollow asks for confirmation, and the request goes out only from the
            // positive button; without a fragment context nothing happens.
            if ("0" == followState) {
                fragment.context?.let { context ->
                    AlertDialog.Builder(context).setMessage("确定不再关注？")
                        .setPositiveButton("确定") { dialog: DialogInterface?, which: Int ->
                            btn?.showLoading()
                            fragment.mBinding.getViewModel()?.followUser(topicUid, followState, btn, it)
                            dialog?.dismiss()
                        }
                        .setNegativeButton("取消") { dialog: DialogInterface?, which: Int ->
                            dialog?.dismiss()
                        }.show()
                }
            } else {
                // A follow needs no confirmation, so the button shows loading and the request is
                // sent at once.
                btn?.showLoading()
                fragment.mBinding.getViewModel()?.followUser(topicUid, followState, btn, it)
            }
        }
    }
}
