/*
 * Shows ledger account labels in a drag-reorderable list and forwards taps on each row to a
 * LabelEditListener. Each holder created in createItemViewHolder binds one entity, sending icon
 * taps to onLabelSaved and frame taps to onLabelRemoved. During a drag, the drag-drop manager
 * calls onMoveItem to move the entity inside items, and the start, each position change and the
 * finish all vibrate. setListener must run before holders are created, because each holder keeps
 * the listener it was given.
 */
package com.fennovo.jizhang.ledger.label

import android.content.Context
import android.view.ViewGroup
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.jizhang.databinding.SkLedgerLabelManagerItemLayoutBinding
import com.fennovo.jizhang.db.bean.AccountLabel
import com.fennovo.jizhang.ledger.db.entitiy.LedgerAccountLabelEntity
import com.fennovo.jizhang.module.label.LabelEditListener
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewAdapter
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewHolder
import com.fennovo.jizhang.module.sound.TouchVibrator

class LedgerLabelManagerAdapter(context: Context): DragBaseRecyclerViewAdapter<LedgerAccountLabelEntity>(context),
    DraggableItemAdapter<DragBaseRecyclerViewHolder<LedgerAccountLabelEntity>>, RecyclerViewDragDropManager.OnItemDragEventListener {

    /**
     * Read only in createItemViewHolder, so holders that already exist keep the old value.
     */
    private var listener: LabelEditListener? = null

    init {
        setHasStableIds(true)
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): DragBaseRecyclerViewHolder<LedgerAccountLabelEntity> {
        val binding = SkLedgerLabelManagerItemLayoutBinding.inflate(inflater, parent, false)
        return LabelManagerViewHolder(binding, listener)
    }

    class LabelManagerViewHolder(val binding: SkLedgerLabelManagerItemLayoutBinding, val listener: LabelEditListener?)
        : DragBaseRecyclerViewHolder<LedgerAccountLabelEntity>(binding.root) {
        init {
            binding.iconView.setOnClickListener {
                // layoutPosition is read at tap time, and a missing name is sent as an empty
                // string.
                listener?.onLabelSaved(binding.labelEntity?.label_id, layoutPosition, binding.labelEntity?.label_name ?: "")
            }
            binding.labelFrame.setOnClickListener {
                listener?.onLabelRemoved(binding.labelEntity?.label_id, binding.labelEntity?.label_name)
            }
        }

        override fun bindItem(entity: LedgerAccountLabelEntity?) {
            binding.labelEntity = entity
        }
    }


    override fun onCheckCanStartDrag(holder: DragBaseRecyclerViewHolder<LedgerAccountLabelEntity>, position: Int, x: Int, y: Int): Boolean {
        // With one label or none, a drag never starts.
        return itemCount > 1
    }

    override fun onGetItemDraggableRange(holder: DragBaseRecyclerViewHolder<LedgerAccountLabelEntity>, position: Int): ItemDraggableRange {
        // Covers the whole list; for example, 5 items give the range 0 to 4.
        return ItemDraggableRange(0, itemCount - 1)
    }

    fun setLabels(labels: ArrayList<LedgerAccountLabelEntity>) {
        items = labels
        items?.let {
            // Only positions up to the new size are notified.
            notifyItemRangeChanged(0, it.size)
        }
    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    override fun onItemDragPositionChanged(fromPosition: Int, toPosition: Int) {
        TouchVibrator.vibrate()
    }

    override fun onItemDragMoveDistanceUpdated(fromPosition: Int, toPosition: Int) {

    }

    fun setListener(listener: LabelEditListener?) {
        this.listener = listener
    }

    // Stable id derived from the label name
    override fun getItemId(position: Int): Long {
        // Hashes the label name text; a null name or null items hashes the string "null", and two
        // labels with equal names share one id.
        return items?.let {
            it[position]
        }?.label_name.toString().hashCode().toLong()
    }

    override fun onItemDragStarted(position: Int) {
        TouchVibrator.vibrate()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Rebinds every row after the drop so the data in each holder matches the reordered items.
        notifyDataSetChanged()
        TouchVibrator.vibrate()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        items?.let {
            // Removes and then reinserts, so moving from 0 to 2 turns [A, B, C] into [B, C, A].
            items?.removeAt(fromPosition)?.let {
                items?.add(toPosition, it)
            }
        }
    }
}
