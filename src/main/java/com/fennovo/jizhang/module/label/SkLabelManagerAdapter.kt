/*
 * Backs a draggable RecyclerView of AccountLabel items. The drag manager calls the
 * DraggableItemAdapter hooks to allow and reorder drags, and onMoveItem moves the item within
 * items. Drag start, position changes and finish each trigger a vibration, and finish redraws the
 * list. Each view holder sends icon and remove clicks to the LabelEditListener.
 */
package com.fennovo.jizhang.module.label

import android.content.Context
import android.view.ViewGroup
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.jizhang.databinding.SkLabelManagerItemLayoutBinding
import com.fennovo.jizhang.db.bean.AccountLabel
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewAdapter
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewHolder
import com.fennovo.jizhang.module.sound.TouchVibrator

class SkLabelManagerAdapter constructor(context: Context) : DragBaseRecyclerViewAdapter<AccountLabel>(context), DraggableItemAdapter<DragBaseRecyclerViewHolder<AccountLabel>>, RecyclerViewDragDropManager.OnItemDragEventListener {

    /**
     * Each holder captures this listener when it is created, so set it before the list is shown.
     */
    private var labelEditListener: LabelEditListener? = null

    init {
        // Ids come from getItemId, so each id must stay with its label when items move.
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): DragBaseRecyclerViewHolder<AccountLabel> {
        val binding = SkLabelManagerItemLayoutBinding.inflate(inflater, parent, false)
        return LabelManagerViewHolder(binding, labelEditListener)
    }

    override fun onCheckCanStartDrag(holder: DragBaseRecyclerViewHolder<AccountLabel>, position: Int, x: Int, y: Int): Boolean {
        // A list with a single label cannot be dragged.
        return itemCount > 1
    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    override fun onGetItemDraggableRange(holder: DragBaseRecyclerViewHolder<AccountLabel>, position: Int): ItemDraggableRange {
        // The whole list is the drag range, for example 0 to 4 for five labels.
        return ItemDraggableRange(0, itemCount - 1)
    }

    fun updateLabels(newLabels: ArrayList<AccountLabel>) {
        items = newLabels
        // The new list may differ in size, so the whole adapter is reset.
        notifyDataSetChanged()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Removing and then inserting shifts the items in between, so [A,B,C] moved from 0 to 2
        // becomes [B,C,A].
        val actualItem = items?.removeAt(fromPosition)
        actualItem?.let {
            items?.add(toPosition, it)
        }
    }

    override fun onItemDragPositionChanged(fromPosition: Int, toPosition: Int) {
        TouchVibrator.vibrate()
    }

    override fun onItemDragMoveDistanceUpdated(fromPosition: Int, toPosition: Int) {
    }

    fun setClickListener(listener: LabelEditListener?) {
        this.labelEditListener = listener
    }

    override fun getItemId(position: Int): Long {
        // The id is the hash of the name, so labels with the same name share an id, and a null
        // name hashes the string "null".
        return items?.get(position)?.name.toString().hashCode().toLong()
    }

    override fun onItemDragStarted(position: Int) {
        TouchVibrator.vibrate()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // A full redraw after every drag, whether or not it moved anything.
        notifyDataSetChanged()
        TouchVibrator.vibrate()
    }

    class LabelManagerViewHolder constructor(val binding: SkLabelManagerItemLayoutBinding,
                                             val listener: LabelEditListener?) : DragBaseRecyclerViewHolder<AccountLabel>(binding.root) {

        init {
            binding.icon.setOnClickListener {
                // Sends the label id, the current layout position and the name, or an empty string
                // when there is no name.
                listener?.onLabelSaved(binding.item?.lid, layoutPosition, binding.item?.name ?: "")
            }

            binding.removeIcon.setOnClickListener {
                listener?.onLabelRemoved(binding.item?.lid, binding.item?.name)
            }
        }

        override fun bindItem(item: AccountLabel?) {
            binding.item = item
        }

    }

}
