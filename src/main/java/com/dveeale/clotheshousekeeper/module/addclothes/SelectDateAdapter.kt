/*
 * Shows each group's start_time in dateText and marks at most one row through the row view's
 * selected state. selectPosition stores the index and redraws every row, so the previously
 * selected row loses its mark.
 */
package com.dveeale.clotheshousekeeper.module.addclothes

import android.content.Context
import android.widget.TextView
import com.fennovo.course.base.BaseAdapter
import com.fennovo.course.base.BaseHolder
import com.fennovo.course.data.bean.groupsInfoBean
import com.fennovo.starclass.R

/**
 * Lists the start groups of a course by start time; one row is the selected one.
 */
class SelectDateAdapter(context: Context, layoutId: Int, datas: List<groupsInfoBean>) :
    BaseAdapter<groupsInfoBean>(context, layoutId, datas) {

    /**
     * Stays -1 until selectPosition is called; no row position equals -1, so no row starts
     * selected.
     */
    private var selected = -1

    fun selectPosition(position: Int) {
        selected = position
        notifyDataSetChanged()
    }

    fun selectedPosition(): Int = selected

    override fun bindItem(holder: BaseHolder, position: Int) {
        holder.itemView.findViewById<TextView>(R.id.dateText)?.text = datas[position].start_time
        holder.itemView.isSelected = position == selected
    }
}
