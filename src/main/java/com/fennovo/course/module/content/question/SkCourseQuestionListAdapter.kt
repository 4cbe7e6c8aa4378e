/*
 * Feeds question beans to a RecyclerView, with the row at position 0 drawn by a top view holder
 * and every other row by an item view holder. The view type decides which factory builds the
 * holder.
 */
package com.fennovo.course.module.content.question

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.SkCourseQABean

class SkCourseQuestionListAdapter(context: Context?) :
    BaseRecycleViewAdapter<SkCourseQABean>(context) {

    override fun getItemViewType(position: Int): Int {
        // Position 0 always gets type 2, whatever the base adapter would return. For example,
        // position 0 gets the top holder and position 1 gets the item holder.
        if (position == 0) {
            return 2
        }

        return super.getItemViewType(position)
    }

    override fun createHolder(
        group: ViewGroup?,
        viewType: Int
    ): BaseRecycleViewHolder<SkCourseQABean> {
        // Every view type other than 2 falls into the else branch and gets an item holder.
        return when (viewType) {
            2 -> {
                SkQuestionTopViewHolder.SkQuestionTopViewHolderFactory.create(inflater, group)
            }
            else -> {
                SkQuestionItemViewHolder.SkQuestionItemViewHolderFactory.create(inflater, group)
            }
        }
    }
}
