package com.fennovo.jizhang.module.sns.profile

import android.content.DialogInterface
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import com.facebook.drawee.view.SimpleDraweeView

/**
 * Confirm button of the unfollow dialog on a profile page: closes the dialog and sends the
 * follow action with the views that show its progress and result.
 */
class FollowDialogPositiveListener(
    private val uid: String,
    private val action: String,
    private val activity: SnsMyProfileActivity,
    private val text: TextView?,
    private val avatar: SimpleDraweeView?,
    private val icon: ImageView?,
    private val container: ViewGroup?,
    private val profile: SnsUserProfileItem.ProfileInfo?,
    private val count: TextView?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        dialog?.dismiss()
        activity.mBinding.viewModel?.bindFollowViews(uid, action, text, icon, avatar, container, profile, count)
    }
}
