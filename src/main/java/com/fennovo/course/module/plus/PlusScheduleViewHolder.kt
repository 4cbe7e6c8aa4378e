/*
 * Binds one class row and hides the connector line above the first row and below the last, using
 * the item count fixed when the holder was created.
 */
package com.fennovo.course.module.plus

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.CourseBuyClassInfo
import com.fennovo.starclass.R
import com.fennovo.starclass.databinding.SkCoursePlusScheduleItemBinding

class PlusScheduleViewHolder (
    private val binding: SkCoursePlusScheduleItemBinding,
    private val itemCount: Int
) :
    BaseRecycleViewHolder<CourseBuyClassInfo?>(binding.root) {

    companion object {
        fun create(inflater: LayoutInflater, viewGroup: ViewGroup?,itemCount: Int): PlusScheduleViewHolder {
            return PlusScheduleViewHolder(DataBindingUtil.inflate(inflater, R.layout.sk_course_plus_schedule_item, viewGroup, false),itemCount)
        }
    }

    override fun bind(bean: CourseBuyClassInfo?) {
        binding.classInfo = bean
        // With 3 items, row 0 hides dlvTop, row 2 hides dlvBottom and row 1 shows both; INVISIBLE
        // keeps the space so the rows stay aligned.
        binding.dlvTop.visibility=if (layoutPosition==0) View.INVISIBLE else View.VISIBLE
        binding.dlvBottom.visibility=if (layoutPosition==itemCount-1) View.INVISIBLE else View.VISIBLE
    }
}
