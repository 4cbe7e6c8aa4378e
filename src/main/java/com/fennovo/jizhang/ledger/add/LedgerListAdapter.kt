/*
 * Adapts ledger books to draggable card rows for a RecyclerView using advrecyclerview. An editable
 * flag switches between two modes: tapping a card opens the book, or the delete icon selects it.
 * The adapter passes itself to each holder as a ValidityChecker, so holders read the current flag
 * at click and bind time. Drag events go to the CategoryPickListener, and onMoveItem reorders the
 * backing list so the data matches the on-screen order.
 */
package com.fennovo.jizhang.ledger.add

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAppletLedgerBookItemBinding
import com.fennovo.jizhang.ledger.db.entitiy.LedgerBookWithMembers
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewAdapter
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewHolder
import com.fennovo.jizhang.utils.DensityUtils

class LedgerListAdapter : DragBaseRecyclerViewAdapter<LedgerBookWithMembers>
        , DraggableItemAdapter<DragBaseRecyclerViewHolder<LedgerBookWithMembers>>
        , RecyclerViewDragDropManager.OnItemDragEventListener
        , ValidityChecker {
    private var itemListener: LedgerBookView? = null
    private var dragListener: CategoryPickListener? = null
    // setEditable does not notify, so callers must rebind rows for the delete icon and overlay to
    // change.
    private var editable: Boolean

    constructor(context: Context, listener: LedgerBookView?, isEdit: Boolean, dragListener: CategoryPickListener?) : super(context) {
        this.itemListener = listener
        this.dragListener = dragListener
        editable = isEdit
        setHasStableIds(true)
    }

    fun isEditable(): Boolean {
        return this.editable
    }

    // Every row can start a drag from any touch point.
    override fun onCheckCanStartDrag(
        holder: DragBaseRecyclerViewHolder<LedgerBookWithMembers>,
        position: Int,
        x: Int,
        y: Int
    ): Boolean {
        return true
    }

    // The adapter itself is passed as the ValidityChecker, so a holder sees edit-mode changes
    // without being rebuilt.
    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): LedgerItemViewHolder {
        return LedgerItemViewHolder(SkAppletLedgerBookItemBinding.inflate(inflater, parent, false), this.itemListener, this)
    }

    override fun onItemDragPositionChanged(fromPosition: Int, toPosition: Int) {
        if (dragListener != null) {
            dragListener!!.onPicked(fromPosition, toPosition)
        }
    }

    override fun onItemDragMoveDistanceUpdated(offsetX: Int, offsetY: Int) {
    }

    // The range covers every position; with 5 items it is 0..4.
    override fun onGetItemDraggableRange(
        holder: DragBaseRecyclerViewHolder<LedgerBookWithMembers>,
        position: Int
    ): ItemDraggableRange? {
        return ItemDraggableRange(0, itemCount - 1);
    }

    fun setEditable(isEdit: Boolean) {
        this.editable = isEdit
    }

    // This replaces the list reference and redraws everything, which also resets any order changed
    // by dragging.
    fun updateData(data: ArrayList<LedgerBookWithMembers>) {
        items = data
        notifyDataSetChanged()
    }

    // The book id serves as the stable id required by setHasStableIds(true). It falls back to the
    // superclass id when the list or book is null.
    override fun getItemId(position: Int): Long {
        val bookId = items?.get(position)?.book?.id
        return bookId ?: super.getItemId(position)
    }

    override fun isValid(): Boolean {
        return editable
    }

    override fun onItemDragStarted(position: Int) {
        timber.log.Timber.tag("ledger_drag").d("onItemDragStarted ${position}")
        dragListener?.onRemoved(position)
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        timber.log.Timber.tag("ledger").d("onItemDragFinished ${fromPosition}, ${toPosition}, ${result}")
        if (dragListener != null) {
            dragListener!!.onChanged2(fromPosition, toPosition, result)
        }
    }

    // Remove-then-insert shifts the items in between; moving 1 to 3 in [A,B,C,D,E] gives
    // [A,C,D,B,E].
    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        var itemToMove = items?.removeAt(fromPosition)
        if (itemToMove != null) {
            items?.add(toPosition, itemToMove)
        }
    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        return false
    }

    // Binds one book card, routing clicks to LedgerBookView according to the edit state it reads
    // at click time.
    class LedgerItemViewHolder:DragBaseRecyclerViewHolder<LedgerBookWithMembers> {
        val binding: SkAppletLedgerBookItemBinding
        /**
         * Corner radii are converted from dp to pixels once for each holder.
         */
        private val smallRadius:Float = DensityUtils.dpToPx(4).toFloat()
        private val mediumRaius:Float = DensityUtils.dpToPx(9).toFloat()
        private val largeRadius:Float = DensityUtils.dpToPx(12).toFloat()
        private val gradientColors:String = "#D8D8D8,#EAEAEA"

        val listener:LedgerBookView?
        val editProvider: ValidityChecker

        constructor(binding: SkAppletLedgerBookItemBinding, listener: LedgerBookView?, editProvider: ValidityChecker) :super(binding.root) {
            this.binding = binding
            this.listener = listener
            this.editProvider = editProvider
            // A card tap opens the book only outside edit mode; the delete icon acts only inside
            // it.
            binding.root.setOnClickListener {
                if (!editProvider.isValid()) {
                    listener?.showBook(binding.bookWithMembers)
                }
            }
            binding.ivDel.setOnClickListener {
                if (editProvider.isValid()) {
                    listener?.onBookSelected(binding.bookWithMembers)
                }
            }
        }

        /**
         * A null item skips content binding, but the drag-state visibility below still runs.
         */
        override fun bindItem(item: LedgerBookWithMembers?) {
            if (item != null) {
                binding.bookWithMembers = item
                try {
                    // Only books with isMultiple == 1 get the group badge. Owners see a tinted
                    // icon and the member count; other members see the joined label and no icon.
                    if (item.book.isMultiple != null && item.book.isMultiple == 1) {
                        binding.llGroup.visibility = View.VISIBLE
                        var top = LedgerThemeColors.getEndColor(item.book.color)
                        binding.tvGroup.setTextColor(top)
                        if (item.isOwner()) {
                            binding.ivGroup.visibility = View.VISIBLE
                            binding.ivGroup.setColorFilter(top)
                            binding.tvGroup.setText("共" + item.members.size + "人")
                        } else {
                            binding.ivGroup.visibility = View.GONE
                            binding.tvGroup.setText("我加入的")
                        }
                    } else {
                        binding.llGroup.visibility = View.GONE
                    }
                    binding.coverImage.setImageDrawable(LedgerThemeColors.createGradientDrawable(item.book.color,
                        smallRadius, largeRadius, largeRadius, smallRadius, 0))
                    binding.iconThird.setImageDrawable((LedgerThemeColors.createGradientDrawable(
                        gradientColors, 0f, mediumRaius, mediumRaius, 0f, 0)))
                }catch (e: Exception) {
                    e.printStackTrace()
                }
            }
            // Only the row being dragged within range shows the delete icon and drops the overlay,
            // regardless of mode.
            if (dragState.isUpdated && dragState.isActive && dragState.isDragging && dragState.isInRange) {
                binding.ivDel.visibility = View.VISIBLE
                binding.flItemContainer.foreground = null
            } else {
                // Otherwise the icon follows edit mode, and the overlay drawable appears only
                // outside edit mode; with a null context the foreground is left unchanged.
                binding.ivDel.visibility = if (editProvider.isValid()) View.VISIBLE else View.GONE
                this.context?.let {
                    binding.flItemContainer.foreground = if (editProvider.isValid()) null else
                        ContextCompat.getDrawable(it, R.drawable.sk_applet_image_background)
                }
            }
            timber.log.Timber.tag("ledger_drag").d("bind ${item?.book?.name}, [update ${dragState.isUpdated}], " +
                    "[active ${dragState.isActive}], [dragging ${dragState.isDragging}]," +
                    " [inRange ${dragState.isInRange}], [isEdit ${editProvider.isValid()}]")
        }
    }
}
