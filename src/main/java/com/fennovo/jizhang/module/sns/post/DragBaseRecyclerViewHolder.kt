/*
 * Abstract view holder that subclasses fill through bindItem and that takes part in the drag
 * library by keeping its drag flags in one DraggableItemState. The library reads and writes those
 * flags through the three overrides.
 */
package com.fennovo.jizhang.module.sns.post

import android.content.Context
import android.content.res.Resources
import android.view.View
import androidx.recyclerview.widget.RecyclerView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemState
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemViewHolder

/**
 * itemView!! makes a null view fail when the holder is constructed.
 */
abstract class DragBaseRecyclerViewHolder<T>(itemView: View?) : RecyclerView.ViewHolder(itemView!!), DraggableItemViewHolder {

    abstract fun bindItem(item: T?)

    /**
     * context and resources are read from itemView on each access, not stored.
     */
    val context: Context
        get() = itemView.context

    val resources: Resources
        get() = itemView.resources

    /**
     * Starts with flags 0. getDragStateFlags, setDragStateFlags and getDragState all share this one instance.
     */
    private val dragHelper: DraggableItemState = DraggableItemState().apply { setFlags(0) }

    override fun getDragStateFlags(): Int {
        return dragHelper.getFlags()
    }

    override fun setDragStateFlags(flags: Int) {
        dragHelper.setFlags(flags)
    }

    override fun getDragState(): DraggableItemState {
        return dragHelper
    }

}
