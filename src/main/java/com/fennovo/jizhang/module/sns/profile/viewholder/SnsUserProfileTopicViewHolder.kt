/*
 * Reuses the shared text-and-image topic holder for rows of a user profile list, typed to profile
 * items. The companion factory inflates the shared topic layout and passes the collapse state and
 * the three optional listeners straight to the base holder. Its only behaviour of its own is the
 * showPostTime answer.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder

import android.util.SparseBooleanArray
import android.view.LayoutInflater
import android.view.ViewGroup

import androidx.databinding.DataBindingUtil

import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTextImageBinding
import com.fennovo.jizhang.module.sns.list.viewholder.SnsListTopicTextImageViewHolder
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener
import com.fennovo.jizhang.module.sns.list.viewholder.TopicTextListener
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem

class SnsUserProfileTopicViewHolder(
        mBinding: SkSnsListItemTopicTextImageBinding,
        collapsedStatus: SparseBooleanArray,
        topicTextListener: TopicTextListener?,
        gridImageListener: GridImageListener?,
        topicItemActions: TopicItemActions?) :
        SnsListTopicTextImageViewHolder<SnsUserProfileItem>(mBinding, collapsedStatus, topicTextListener, gridImageListener, topicItemActions) {

    /**
     * Always returns true, so the base holder's showPostTime check is answered yes for every
     * profile row.
     */
    override fun showPostTime(): Boolean {
        return true
    }

    companion object ItemViewHolderFactory {

        fun create(layoutInflater: LayoutInflater,
                   group: ViewGroup?,
                   collapsedStatus: SparseBooleanArray,
                   topicTextListener: TopicTextListener?,
                   gridImageListener: GridImageListener?,
                   topicItemActions: TopicItemActions?): SnsUserProfileTopicViewHolder {

            val binding = DataBindingUtil.inflate<SkSnsListItemTopicTextImageBinding>(layoutInflater, R.layout.sk_sns_list_item_topic_text_image, group, false)

            return SnsUserProfileTopicViewHolder(binding, collapsedStatus, topicTextListener, gridImageListener, topicItemActions)
        }

    }

}
