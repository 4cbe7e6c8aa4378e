/*
 * Backs a RecyclerView of the assets home screen with a list of AssetsHomeItem and picks a row
 * layout from each item's numeric type. Type 1 is a total row, 2 a category row, 3 an asset row, 4
 * an empty placeholder, 5 an add row, and any other value a plain divider view. Item rows pass
 * clicks and long clicks to the shared AssetsHomeListener. The empty and add rows hand that
 * listener to their data binding instead. Row ids come from each item, so the list uses stable
 * ids.
 */
package com.fennovo.jizhang.assets.home

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemAddBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemAssetBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemCategoryBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemEmptyBinding
import com.fennovo.jizhang.databinding.SkAppletAssetsHomeItemTotalBinding
import com.fennovo.jizhang.utils.DensityUtils

class AssetsAppletHomeAdapter(val context: Context, private val listener: AssetsHomeListener) :
    BaseRecycleViewAdapter<AssetsHomeItem>(context) {


    init {
        // Set in init because RecyclerView refuses a stable-id change once observers are
        // registered. After this, getItemId supplies the ids.
        setHasStableIds(true)
    }

    /**
     * Ids come from the item's getStableId, which also receives the position. Their uniqueness
     * rests on that method.
     */
    override fun getItemId(position: Int) = items[position].getStableId(position)

    /**
     * The item's type code is also the key in createHolder's when, so a new type needs a branch
     * there or it is shown as a divider.
     */
    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    /**
     * A type outside 1 to 5 gets a bare View whose size and background are set only when
     * DividerViewHolder binds Divider data.
     */
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<AssetsHomeItem> {
        return when (viewType) {
            1 -> {
                val binding = SkAppletAssetsHomeItemTotalBinding.inflate(inflater, parent, false)
                TotalViewHolder(binding)
            }

            2 -> {
                val binding = SkAppletAssetsHomeItemCategoryBinding.inflate(inflater, parent, false)
                CategoryViewHolder(binding, listener)
            }

            3 -> {
                val binding = SkAppletAssetsHomeItemAssetBinding.inflate(inflater, parent, false)
                AssetViewHolder(binding, listener)
            }
            4 -> {
                val binding = SkAppletAssetsHomeItemEmptyBinding.inflate(inflater, parent, false)
                // The listener is bound once when the holder is created, not per item, which is
                // why EmptyAddViewHolder.bind does nothing.
                binding.setItem(listener)
                EmptyAddViewHolder(binding.root)
            }

            5 -> {
                val binding = SkAppletAssetsHomeItemAddBinding.inflate(inflater, parent, false)
                binding.item = listener
                EmptyAddViewHolder(binding.root)
            }

            else -> DividerViewHolder(View(context))
        }
    }


    class TotalViewHolder(private val binding: SkAppletAssetsHomeItemTotalBinding) :
        BaseRecycleViewHolder<AssetsHomeItem>(binding.root) {

        override fun bind(item: AssetsHomeItem?) {
            (item?.data as? AssetsHomeItem.Total)?.let { binding.setItem(it) }
        }
    }

    class CategoryViewHolder(
        val binding: SkAppletAssetsHomeItemCategoryBinding,
        val listener: AssetsHomeListener
    ) :
        BaseRecycleViewHolder<AssetsHomeItem>(binding.root) {

        init {
            itemView.findViewById<View>(R.id.container).setOnClickListener {
                // binding.item is read at click time, so the click reports whichever item was last
                // bound to this recycled holder.
                listener.onItemClick(binding.item)
            }
            itemView.findViewById<View>(R.id.container).setOnLongClickListener {
                // Whatever onItemLongClick returns becomes the long-click's consumed flag.
                listener.onItemLongClick(binding.item, it)
            }
        }

        /**
         * Data of any type other than CategoryAssets is ignored, and the holder keeps its previous
         * binding.
         */
        override fun bind(item: AssetsHomeItem?) {
            (item?.data as? AssetsHomeItem.CategoryAssets)?.let { binding.item = it }
        }
    }


    class AssetViewHolder(
        val binding: SkAppletAssetsHomeItemAssetBinding,
        val listener: AssetsHomeListener
    ) :
        BaseRecycleViewHolder<AssetsHomeItem>(binding.root) {

        init {
            binding.container.setOnClickListener {
                listener.onItemClick(binding.item)
            }
            binding.container.setOnLongClickListener {
                listener.onItemLongClick(binding.item, it)
            }
        }

        /**
         * Asset rows carry CategoryAssets data too, so this uses the same cast as category rows.
         */
        override fun bind(item: AssetsHomeItem?) {
            (item?.data as? AssetsHomeItem.CategoryAssets)?.let { binding.item = it }
        }
    }

    class EmptyAddViewHolder(root: View) :
        BaseRecycleViewHolder<AssetsHomeItem>(root) {
        override fun bind(item: AssetsHomeItem?) {

        }
    }

    class DividerViewHolder(dividerView: View) :
        BaseRecycleViewHolder<AssetsHomeItem>(dividerView) {

        override fun bind(item: AssetsHomeItem?) {
            (item?.data as? AssetsHomeItem.Divider)?.let {
                // The divider height is stored in dp and converted to pixels. It is then applied
                // as full-width layout params on every bind.
                val height = DensityUtils.dpToPx(it.height)
                itemView.layoutParams = ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, height)
                // The color is applied first, then bgResId, so when both are set the resource
                // replaces the color. Null fields are skipped, so a reused view keeps a background
                // from an earlier divider.
                it.color?.let(itemView::setBackgroundColor)
                it.bgResId?.let(itemView::setBackgroundResource)
            }
        }


    }
}
