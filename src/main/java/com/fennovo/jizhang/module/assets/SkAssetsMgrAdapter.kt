/*
 * Backs a drag-sortable list of asset rows split into a shown section and the rest. setData
 * supplies the rows and setUpCount the boundary index. Type 2 rows below that index can be picked
 * up. A drop inside the section reorders the list in place, while a drop at or past the boundary
 * leaves the list alone and reports the asset to AssetsActionListener. Row buttons also report to
 * the listener with the row's current position, and every finished drag redraws all rows.
 */
package com.fennovo.jizhang.module.assets

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.h6ah4i.android.widget.advrecyclerview.draggable.RecyclerViewDragDropManager
import com.fennovo.jizhang.assets.AssetTypeHelper
import com.fennovo.jizhang.databinding.SkAssetsManagerItemEmptyBinding
import com.fennovo.jizhang.databinding.SkAssetsManagerItemLayoutBinding
import com.fennovo.jizhang.databinding.SkAssetsManagerItemTitleBinding
import com.fennovo.jizhang.db.bean.Assets
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewAdapter
import com.fennovo.jizhang.module.sns.post.DragBaseRecyclerViewHolder
import com.fennovo.jizhang.module.sound.TouchVibrator

/**
 * Rows are typed by AssetItem.type: 1 title, 2 asset, 3 empty tip. Only asset rows above
 * upCount can be dragged.
 */
class SkAssetsMgrAdapter constructor(context: Context, private var listener: AssetsActionListener?) :
    DragBaseRecyclerViewAdapter<AssetItem>(context),
    DraggableItemAdapter<DragBaseRecyclerViewHolder<AssetItem>>,
    RecyclerViewDragDropManager.OnItemDragEventListener
{

    // Sets the tip text only for type 3 rows; any other item leaves the previous text in place.
    class EmptyViewHolder(private val binding: SkAssetsManagerItemEmptyBinding) :
        DragBaseRecyclerViewHolder<AssetItem>(binding.root) {
        override fun bindItem(item: AssetItem?) {
            item?.let {
                if (it.type == 3) {
                    binding.tvEmptyMsg.text = (it.data as AssetItem.AssetItemMessage).msg
                }
            }
        }
    }

    class TitleViewHolder(private val binding: SkAssetsManagerItemTitleBinding) :
        DragBaseRecyclerViewHolder<AssetItem>(binding.root) {
        override fun bindItem(item: AssetItem?) {
            item?.let {
                if (it.type == 1) {
                    binding.tvTitle.text = (it.data as AssetItem.AssetItemMessage).msg
                }
            }
        }
    }

    // Click listeners are wired once per holder; at click time they read layoutPosition and the
    // Assets bound last, so they report the row currently shown.
    class ItemViewHolder(val binding: SkAssetsManagerItemLayoutBinding, val listener: AssetsActionListener?) :
        DragBaseRecyclerViewHolder<AssetItem>(binding.root)
    {
        init {
            binding.ivAdd.setOnClickListener {
                listener?.onAssetsTypeChanged(layoutPosition, binding.assets?.aid)
            }
            binding.ivDelete.setOnClickListener {
                listener?.onAssetsEdited(layoutPosition, binding.assets)
            }
            binding.dragIcon.setOnClickListener {
                listener?.onAssetsSaved(layoutPosition, binding.assets)
            }
        }

        override fun bindItem(item: AssetItem?) {
            item?.let {
                if (it.type == 2) {
                    binding.assets = it.data as Assets
                    binding.avatarView.setActualImageResource(AssetTypeHelper.INSTANCE.iconForType(binding.assets?.cid))
                    // Rows with isUp equal to 1 show the delete and drag icons; any other value
                    // shows only the add icon.
                    if (binding.assets?.isUp == 1) {
                        binding.ivDelete.setVisibility(View.VISIBLE)
                        binding.ivAdd.setVisibility(View.GONE)
                        binding.dragIcon.setVisibility(View.VISIBLE)
                    } else {
                        binding.ivDelete.setVisibility(View.GONE)
                        binding.ivAdd.setVisibility(View.VISIBLE)
                        binding.dragIcon.setVisibility(View.GONE)
                    }

                    var text : CharSequence? = null
                    binding.assets?.let {
                        text = it.flagText();
                    }
                    // A null asset or an empty flagText hides the tag instead of leaving an empty
                    // label.
                    if (text.isNullOrEmpty()) {
                        binding.tvCcFlag.setVisibility(View.GONE)
                    } else {
                        binding.tvCcFlag.setText(text)
                        binding.tvCcFlag.setVisibility(View.VISIBLE)
                    }
                }
            }
        }
    }

    init {
        // Stable ids rely on getItemId returning each AssetItem.id, so ids must be unique within
        // the list.
        setHasStableIds(true)
    }

    override fun createItemViewHolder(
        parent: ViewGroup?,
        viewType: Int
    ): DragBaseRecyclerViewHolder<AssetItem> {
        when (viewType) {
            1 -> {
                val binding = SkAssetsManagerItemTitleBinding.inflate(inflater, parent, false)
                return TitleViewHolder(binding)
            }
            2 -> {
                val binding = SkAssetsManagerItemLayoutBinding.inflate(inflater, parent, false)
                return ItemViewHolder(binding, listener)
            }
            3 -> {
                val binding = SkAssetsManagerItemEmptyBinding.inflate(inflater, parent, false)
                return EmptyViewHolder(binding)
            }
            else -> {
                val binding = SkAssetsManagerItemTitleBinding.inflate(inflater, parent, false)
                return TitleViewHolder(binding)
            }
        }
    }

    override fun onCheckCanDrop(fromPosition: Int, toPosition: Int): Boolean {
        return true
    }

    override fun onCheckCanStartDrag(
        holder: DragBaseRecyclerViewHolder<AssetItem>,
        position: Int,
        x: Int,
        y: Int
    ): Boolean {
        // Dragging starts only for an in-range position holding a type 2 row below upCount; with
        // upCount = 4, an asset row at position 3 can be dragged and one at position 4 cannot.
        val numNullable = items?.isNullOrEmpty();
        items?.let {
            if (!numNullable!! && it.size > position) {
                it[position].let {
                    if (it.type == 2 && position < upCount) {
                        return true
                    }
                }
            }
        }
        return false;
    }

    override fun onItemDragStarted(position: Int) {
        TouchVibrator.vibrate()
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Redraws every row, including when onMoveItem forwarded the asset instead of moving it.
        notifyDataSetChanged()
        TouchVibrator.vibrate()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Dropping below the shown section hands the item to the listener instead of moving it
        if (toPosition >= upCount) {
            // With upCount = 4, moving position 2 to 5 passes position 2 and its Assets to
            // onAssetsEdited and keeps the list unchanged.
            listener?.onAssetsEdited(fromPosition, items?.get(fromPosition)?.data as Assets)
            return
        }

        // Removing first and then inserting at toPosition lands the item exactly at toPosition;
        // moving 3 to 1 shifts the old rows 1 and 2 down to 2 and 3.
        val item = items?.removeAt(fromPosition)
        if (item != null) {
            items?.add(toPosition, item)
        }
    }

    // Index boundary of the draggable section; it starts at 0, so no row can be dragged until
    // setUpCount is called.
    private var upCount = 0
    fun setUpCount(count: Int) {
        upCount = count
    }

    override fun onItemDragMoveDistanceUpdated(fromValue: Int, toValue: Int) {

    }

    override fun onItemDragPositionChanged(fromValue: Int, toValue: Int) {
        TouchVibrator.vibrate()
    }

    override fun onGetItemDraggableRange(
        holder: DragBaseRecyclerViewHolder<AssetItem>,
        position: Int
    ): ItemDraggableRange {
        // Position 0 is outside the range, so the first row cannot be displaced; with 6 rows the
        // range is 1 to 5.
        return ItemDraggableRange(1, itemCount - 1)
    }

    // Replaces the rows and redraws the whole list; call setUpCount as well so the drag checks
    // match the new data.
    fun setData(data: ArrayList<AssetItem>) {
        items = data
        items?.let {
            notifyDataSetChanged()
        }
    }

    override fun getItemId(position: Int): Long {
        // Falls back to the base id when the list or the row is null.
        return items?.get(position)?.id ?: super.getItemId(position);
    }

    override fun getItemViewType(position: Int): Int {
        return items?.get(position)?.type ?: super.getItemViewType(position);
    }
}
