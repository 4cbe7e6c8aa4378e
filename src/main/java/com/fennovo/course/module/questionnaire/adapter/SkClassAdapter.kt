/*
 * Feeds SkCourseRulesBean rows into a recycler view, where each row is either a screen-wide image
 * or one button row. getItemViewType picks the row kind, and createHolder builds the matching
 * holder. Only the button holder gets the OnClassClickListener passed in.
 */
package com.fennovo.course.module.questionnaire.adapter

import android.content.Context
import android.view.ViewGroup

import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.questionnaire.SkCourseRulesBean
import com.fennovo.course.module.questionnaire.OnClassClickListener
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkClassBtnViewHolder
import com.fennovo.course.module.questionnaire.adapter.viewholder.SkClassImgViewHolder

class SkClassAdapter constructor(context: Context?, private val listener: OnClassClickListener) : BaseRecycleViewAdapter<SkCourseRulesBean>(context) {

    /**
     * Type 2 needs all three checks to hold at once. An item with img_url "class_btn" but a width
     * of 10 still gets type 1 and is drawn as an image.
     */
    override fun getItemViewType(position: Int): Int {
        val item = items[position]
        if (item.img_url == "class_btn" && item.height == 0 && item.width == 0) {
            return 2
        }
        return 1
    }

    override fun createHolder(group: ViewGroup?, viewType: Int): BaseRecycleViewHolder<SkCourseRulesBean> {
        return if (viewType == 2) {
            SkClassBtnViewHolder.create(inflater, group, listener)
        } else SkClassImgViewHolder.create(inflater, group)
    }
}
