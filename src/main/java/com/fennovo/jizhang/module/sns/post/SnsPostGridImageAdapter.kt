/*
 * Adapter for the post screen's image grid, holding picked media plus, while there is room, a
 * trailing placeholder item with an empty path that is shown as an "add" cell. The view type comes
 * from whether the path is empty: 1 for images, 2 for the placeholder. Dragging reorders the
 * backing list in place and limits the drag range so that it stays clear of the placeholder.
 * Clicks go out through `OnImageActionListener`, and `getNonEmptyMedia` returns the images without
 * the placeholder.
 */
package com.fennovo.jizhang.module.sns.post

import android.content.Context
import android.net.Uri
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.facebook.drawee.view.SimpleDraweeView
import com.h6ah4i.android.widget.advrecyclerview.draggable.DraggableItemAdapter
import com.h6ah4i.android.widget.advrecyclerview.draggable.ItemDraggableRange
import com.luck.picture.lib.entity.LocalMedia
import com.fennovo.jizhang.R

class SnsPostGridImageAdapter(context: Context,) :
    DragBaseRecyclerViewAdapter<LocalMedia>(context), DraggableItemAdapter<DragBaseRecyclerViewHolder<LocalMedia>> {

    init {
        // Used together with `getItemId`, which gives each image an id from its path.
        setHasStableIds(true)
    }

    private var listener: OnImageActionListener? = null

    override fun onItemDragStarted(position: Int) {
    }

    override fun onItemDragFinished(fromPosition: Int, toPosition: Int, result: Boolean) {
        // Rebinds every row once the drag ends, since `onMoveItem` changes only the list.
        notifyDataSetChanged()
    }

    override fun onMoveItem(fromPosition: Int, toPosition: Int) {
        // Moves the item by removing it and inserting it at the target index, which shifts the
        // items in between by one.
        val item = items?.removeAt(fromPosition)
        item?.let {
            items?.add(toPosition, item)
        }
    }

    override fun onCheckCanDrop(draggingPosition: Int, dropPosition: Int): Boolean {
        return false
    }

    override fun onCheckCanStartDrag(
        holder: DragBaseRecyclerViewHolder<LocalMedia>,
        position: Int, x: Int, y: Int
    ): Boolean {
        // Only image cells may be dragged, and only when there are more than two items, so one
        // image beside the placeholder cannot start a drag.
        return getItemViewType(position) == 1 && itemCount > 2
    }

    override fun onGetItemDraggableRange(
        holder: DragBaseRecyclerViewHolder<LocalMedia>,
        position: Int
    ): ItemDraggableRange? {
        // If the last item is the placeholder, the range stops one index before it: with 3 images
        // and the placeholder (4 items), the range is 0..2.
        val lastIndex = items!![itemCount - 1].path
        return if (lastIndex == null || lastIndex.isEmpty()) {
            ItemDraggableRange(0, Math.max(0, itemCount - 2))
        } else ItemDraggableRange(0, Math.max(0, itemCount - 1))
    }

    override fun getItemViewType(position: Int): Int {
        return if (items != null && TextUtils.isEmpty(
                items!![position].path
            )
        ) 2 else 1
    }

    override fun getItemId(position: Int): Long {
        val lastIndex = items!![position].path
        // Images use their path's hash, so two items with the same path get the same id; the
        // placeholder falls back to the base id.
        return if (lastIndex == null || lastIndex.isEmpty()) super.getItemId(position) else items!![position].path.hashCode()
            .toLong()
    }

    override fun createItemViewHolder(parent: ViewGroup?, viewType: Int): DragBaseRecyclerViewHolder<LocalMedia> {
        when (viewType) {
            1 -> return PostGridImageViewHolder(
                inflater.inflate(R.layout.sns_post_grid_image_item, parent, false),
                listener
            )
            2 -> return PostGridImageAddViewHolder(
                inflater.inflate(R.layout.sns_post_grid_image_add_item, parent, false),
                listener
            )
            else -> return PostGridImageViewHolder(
                inflater.inflate(R.layout.sns_post_grid_image_item, parent, false),
                listener
            )
        }
    }

    fun removeItem(position: Int) {
        val list = items
        // A position outside the list is ignored.
        if (list != null && list.size > position) {
            list.removeAt(position)
            // keep an "add" placeholder (item without a path) in the list
            val placeholder =
                list.find { TextUtils.isEmpty(it.path) }
            // When the list was full at 9 images with no placeholder, a new placeholder is
            // appended so the add cell comes back.
            if (placeholder == null) {
                list.add(LocalMedia())
            }
            notifyItemRemoved(position)
        }
    }

    fun getNonEmptyMedia(): MutableList<LocalMedia>? {
        // Returns a new list without the placeholder, or null when no list has been set.
        return items?.filter { !TextUtils.isEmpty(it.path) }?.toMutableList()
    }

    class PostGridImageViewHolder(
        itemView: View?, val listener: OnImageActionListener?
    ) : DragBaseRecyclerViewHolder<LocalMedia>(itemView) {

        private val imageView: SimpleDraweeView?
        private val deleteButton: View?
        val media: LocalMedia? = null

        init {
            imageView = itemView?.findViewById(R.id.image)
            deleteButton = itemView?.findViewById(R.id.delete)
            imageView?.setOnClickListener {
                listener?.onImageClick(media, layoutPosition)
            }
            deleteButton?.setOnClickListener {
                listener?.onImageDelete(media, layoutPosition)
            }
        }

        override fun bindItem(item: LocalMedia?) {
            imageView?.setImageURI(Uri.parse("file://${item?.path}"), null)
        }
    }

    class PostGridImageAddViewHolder(
        itemView: View?,
        val listener: OnImageActionListener?
    ) : DragBaseRecyclerViewHolder<LocalMedia>(itemView) {

        private val addButton: ImageView?

        init {
            addButton = itemView?.findViewById(R.id.image)
            addButton?.setOnClickListener {
                listener?.onAddClick()
            }
        }

        /**
         * The placeholder has no content to bind.
         */
        override fun bindItem(item: LocalMedia?) {
        }
    }

    interface OnImageActionListener {
        fun onImageDelete(item: LocalMedia?, position: Int)
        fun onImageClick(item: LocalMedia?, position: Int)
        fun onAddClick()
    }

    fun setListener(listener: OnImageActionListener?) {
        this.listener = listener
    }

    fun setMediaList(itemList: MutableList<LocalMedia>?) {
        // Appends the placeholder only when there are fewer than 9 items, so 9 picked images show
        // no add cell; the caller's list itself is changed and kept.
        if (itemList != null && itemList.size < 9) {
            itemList.add(LocalMedia())
        }
        items = itemList
        notifyDataSetChanged()
    }
}
