/*
 * Base holder for SNS list rows: bind does nothing, and setItemVisible collapses or restores a
 * row.
 */
package com.fennovo.jizhang.module.sns.list.viewholder

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder

open class SnsListBaseItemViewHolder<T>(itemView: View) : BaseRecycleViewHolder<T>(itemView){
    override fun bind(data: T?) {
    }

    /**
     * Collapsing pairs GONE with a 0x0 size; restoring uses match_parent width and wrap_content
     * height. Reassigning layoutParams applies the change, which expects
     * RecyclerView.LayoutParams.
     */
    fun setItemVisible(visible: Boolean) {
        val lp = itemView.layoutParams as RecyclerView.LayoutParams
        if (visible) {
            lp.height = RecyclerView.LayoutParams.WRAP_CONTENT
            lp.width = RecyclerView.LayoutParams.MATCH_PARENT
            itemView.visibility = View.VISIBLE
        } else {
            itemView.visibility = View.GONE
            lp.height = 0
            lp.width = 0
        }
        itemView.layoutParams = lp
    }
}
