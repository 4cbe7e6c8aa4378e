/*
 * Opens the profile screen for a tapped topic's author; a null item passes a null uid through to
 * SnsMyProfileActivity.start.
 */
package com.fennovo.jizhang.module.sns.common.topiclisteners

import android.content.Context
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.profile.SnsMyProfileActivity

class SnsCommonTopicUserInfoActionsListener(val context: Context): TopicTextListener {

    override fun onTopicTextClick(image: ItemTopicTextImage?) {
        SnsMyProfileActivity.start(context, image?.topicUid)
    }


}
