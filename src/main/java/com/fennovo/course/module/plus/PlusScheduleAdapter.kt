/*
 * Lists the classes of a purchase. Each row is built by PlusScheduleViewHolder.create, which gets
 * the adapter's item count at the moment the holder is created so the row can tell whether it is
 * last.
 */
package com.fennovo.course.module.plus

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.course.data.bean.CourseBuyClassInfo

class PlusScheduleAdapter constructor(context: Context?) :
    BaseRecycleViewAdapter<CourseBuyClassInfo?>(
        context
    ){
    override fun createHolder(group: ViewGroup, i: Int): BaseRecycleViewHolder<CourseBuyClassInfo?> {
        return PlusScheduleViewHolder.create(inflater, group,getItemCount())
    }
}
