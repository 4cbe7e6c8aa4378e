/*
 * Dialog button handler that puts the follow button into loading, sends followUser for the given
 * topic uid and then closes the dialog. The state string is read from the ObjectRef at click time,
 * so any value set after construction is the one sent.
 */
package com.fennovo.jizhang.module.sns.detail

import android.content.DialogInterface
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn
import kotlin.jvm.internal.Ref

class UnfollowConfirmListener(
    private val topicUid: String,
    private val followState: Ref.ObjectRef<String>,
    private val fragment: SnsPostDetailFragment,
    private val image: ItemTopicTextImage?,
    private val btn: SnsCommonFollowBtn?
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        btn?.showLoading()
        fragment.mBinding.getViewModel()?.followUser(topicUid, followState.element, btn, image)
        dialog?.dismiss()
    }
}
