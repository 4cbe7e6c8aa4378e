/*
 * Turns SkCourseQABean items into list rows. It inflates one data-binding row per holder and
 * assigns the bean to the binding's question variable, so the layout does the rendering.
 */
package com.fennovo.course.module.myquestion

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.SkCourseQABean
import com.fennovo.starclass.databinding.SkQuestionListSubItemBinding

class MyQuestionAdapter(context: Context?) :
    BaseRecycleViewAdapter<SkCourseQABean>() {

    private val inflater: LayoutInflater = LayoutInflater.from(context)

    init {
        setHasStableIds(true)
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SkCourseQABean> {
        return MyQuestionListViewHolder(SkQuestionListSubItemBinding.inflate(inflater, parent, false))
    }

    class MyQuestionListViewHolder(mBinding: SkQuestionListSubItemBinding) :
        BaseRecycleViewHolder<SkCourseQABean>(mBinding.root) {
        private val binding: SkQuestionListSubItemBinding

        init {
            binding = mBinding
        }

        override fun bind(bean: SkCourseQABean) {
            binding.question = bean
        }
    }

    /**
     * Returns the adapter position as the id, so the third row gets id 2. Because stable ids are
     * enabled in init, RecyclerView keys row views by this value rather than by item content.
     */
    override fun getItemId(position: Int): Long {
        return position.toLong()
    }
}
