package com.fennovo.jizhang.module.sns.post

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.a.e_2
import com.h6ah4i.android.widget.advrecyclerview.a.f_2

/**
 * A null itemView throws here.
 */
abstract class DragBaseRecyclerViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!), f_2 {

    abstract fun bindItem(item: T?)

    val context: Context
        get() = itemView.context

    val resources: Resources
        get() = itemView.resources

    /**
     * Starts with flags 0. d, e and getDragStateHolder all share this one instance.
     */
    private val dragHelper: e_2 = e_2().apply { f(0) }

    override fun d(): Int {
        return dragHelper.a()
    }

    override fun e(flags: Int) {
        dragHelper.f(flags)
    }

    open fun getDragStateHolder(): e_2 {
        return dragHelper
    }

}
