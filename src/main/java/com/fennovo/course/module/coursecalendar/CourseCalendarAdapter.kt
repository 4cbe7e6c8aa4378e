/*
 * Lists calendar items in a RecyclerView: createHolder inflates one data-bound row and wraps it in
 * BoughtListViewHolder, whose bind hands the item to the binding and then picks the title color
 * and dot image from is_today.
 */
package com.fennovo.course.module.coursecalendar

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.questionnaire.SkCourseCalItemBean
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCourseCalendarListSubItemBinding

class CourseCalendarAdapter(context: Context) :
    BaseRecycleViewAdapter<SkCourseCalItemBean>() {

    /**
     * Built once from the constructor's context and reused for every row.
     */
    private val inflater: LayoutInflater = LayoutInflater.from(context)

    class BoughtListViewHolder(private val mBinding: SkCourseCalendarListSubItemBinding) :
        BaseRecycleViewHolder<SkCourseCalItemBean>(mBinding.root) {
        override fun bind(item: SkCourseCalItemBean?) {
            mBinding.setItem(item)
            // Both branches set the color and the dot, so a recycled row never keeps a previous
            // item's look; a null item or an is_today other than 1 gets the disabled style.
            if (item != null && item.is_today == 1) {
                mBinding.title.setTextColor(ContextCompat.getColor(getContext(),R.color.sk_text_black))
                mBinding.calendarDot.setImageResource(R.drawable.shape_dot_ffe424)
            } else {
                mBinding.title.setTextColor(ContextCompat.getColor(getContext(), R.color.sk_text_disable))
                mBinding.calendarDot.setImageResource(R.drawable.shape_dot_d2d8dc)
            }
        }
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SkCourseCalItemBean> {
        val binding =
            SkCourseCalendarListSubItemBinding.inflate(inflater, parent, false)
        return BoughtListViewHolder(binding)
    }
}
