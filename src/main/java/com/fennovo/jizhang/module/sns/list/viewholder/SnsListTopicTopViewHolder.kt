/*
 * Inflates the topic row layout through data binding and shows one list entry's payload in it, and
 * a tap on the row hands whatever item is currently bound to the listener.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkSnsListItemTopicTopBinding
import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage
import com.fennovo.jizhang.module.sns.common.SnsListItem

class SnsListTopicTopViewHolder(
        mBinding: SkSnsListItemTopicTopBinding,
        listener: TopicImageListener?
) : SnsListBaseItemViewHolder<SnsListItem>(mBinding.root) {
    companion object {
        fun create(layoutInflater: LayoutInflater, group: ViewGroup?,
                   listener: TopicImageListener?): SnsListTopicTopViewHolder {
            val binding: SkSnsListItemTopicTopBinding
                    = DataBindingUtil.inflate(layoutInflater, R.layout.sk_sns_list_item_topic_top, group, false)
            return SnsListTopicTopViewHolder(binding, listener)
        }
    }

    val binding: SkSnsListItemTopicTopBinding

    init {
        this.binding = mBinding
        this.binding.root.setOnClickListener{
            // The item is read from the binding at tap time, so the listener gets the data from
            // the latest bind call, or null if nothing has been bound yet.
            listener?.onTopicClick(binding.getItem())
        }
    }

    override fun bind(item: SnsListItem?) {
        // A null entry or null data binds null, but non-null data of any type other than
        // ItemTopicTextImage makes this cast throw.
        val data : ItemTopicTextImage? = item?.data as ItemTopicTextImage?
        binding.setItem(data)
    }

}
