/*
 * Turns SkMoreOperationViewModel.ViewItem entries into a grid where each item's type picks a
 * holder: local MoreEntry items, server MoreOperation.Operation items, String section titles, or
 * dividers. The same type drives span size, so operations fill single cells and everything else
 * takes a whole row. Clicks go back through the MoreActionListener given to the constructor: local
 * items report their bound entry via onOperationSelected, server items their bound operation via
 * onOperationClick. Row ids come from the data's hashCode, which lets RecyclerView match rows
 * across list updates.
 */
package com.fennovo.jizhang.module.more

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkMoreOperationDividerItemBinding
import com.fennovo.jizhang.databinding.SkMoreOperationLocalItemBinding
import com.fennovo.jizhang.databinding.SkMoreOperationServerItemBinding
import com.fennovo.jizhang.databinding.SkMoreOperationTitleItemBinding
import com.fennovo.jizhang.module.skin.SkinManager
import com.fennovo.jizhang.net.resp.MoreOperation
import com.fennovo.jizhang.widget.SpanSizeManager

class SkMoreOperationAdapter(context: Context, private var viewModelListener: MoreActionListener?) : BaseRecycleViewAdapter<SkMoreOperationViewModel.ViewItem>(context), SpanSizeManager.SpanSizeProvider {
    init {
        setHasStableIds(true)
    }

    override fun getItemId(position: Int): Long {
        // The data's hashCode is widened to Long, so two items whose data hash equally (for
        // example two identical title strings) get the same id.
        return items[position].data.hashCode().toLong()
    }

    override fun getItemViewType(position: Int): Int {
        return items[position].type
    }

    // Operation items take one cell; titles and dividers span the full five-cell row
    override fun getSpanSize(position: Int, spanCount: Int): Int {
        // The type is read through getItemViewType, so any type other than local or server,
        // including dividers, also gets 5.
        return when (getItemViewType(position)) {
            TYPE_LOCAL_ITEM, TYPE_SERVER_ITEM -> 1
            else -> 5
        }
    }

    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<SkMoreOperationViewModel.ViewItem> {
        return when (viewType) {
            TYPE_LOCAL_ITEM -> LocalItemViewHolder(SkMoreOperationLocalItemBinding.inflate(inflater, group, false), viewModelListener)

            TYPE_SERVER_ITEM -> ServerItemViewHolder(SkMoreOperationServerItemBinding.inflate(inflater, group, false), viewModelListener)

            TYPE_TITLE -> TitleViewHolder(SkMoreOperationTitleItemBinding.inflate(inflater, group, false))

            else -> DividerItemViewHolder(SkMoreOperationDividerItemBinding.inflate(inflater, group, false).getRoot())
        }
    }

    internal class ServerItemViewHolder(var binding: SkMoreOperationServerItemBinding, var listener: MoreActionListener?) : BaseRecycleViewHolder<SkMoreOperationViewModel.ViewItem>(binding.root) {
        init {
            // The listener reads binding.operation at click time, so it reports whatever the
            // latest bind stored; with a null listener the click does nothing.
            itemView.setOnClickListener { view -> listener?.onOperationClick(binding.operation) }
        }

        override fun bind(viewItem: SkMoreOperationViewModel.ViewItem?) {
            if (viewItem == null) return
            // When the data is not an Operation, the holder keeps the views from its previous
            // bind.
            if (viewItem.data is MoreOperation.Operation) {
                binding.operation = viewItem.data
                binding.tvName.text = viewItem.data.title
                // Without themed fill/stroke images only the plain image is shown
                if (viewItem.data.theme_img_fill.isNullOrEmpty() && viewItem.data.theme_img_stroke.isNullOrEmpty()) {
                    binding.secondaryImage.setImageURI(viewItem.data.img_url)
                    // Clearing the primary image and both filters removes leftovers from a themed
                    // item earlier bound to this recycled holder.
                    binding.primaryImage.setImageURI(null as String?)
                    binding.primaryImage.clearColorFilter()
                    binding.secondaryImage.clearColorFilter()
                } else {
                    // Both themed URLs are assigned even if only one of them is set, so the other
                    // view gets a null or empty URI.
                    binding.primaryImage.setImageURI(viewItem.data.theme_img_fill)
                    binding.secondaryImage.setImageURI(viewItem.data.theme_img_stroke)
                    // tint fill and stroke with the skin's theme color attributes
                    binding.primaryImage.setColorFilter(SkinManager.resolveContextAttr(context, 2130969957))
                    binding.secondaryImage.setColorFilter(SkinManager.resolveContextAttr(context, 2130969961))
                }
            }
        }
    }

    internal class DividerItemViewHolder(view: View) : BaseRecycleViewHolder<SkMoreOperationViewModel.ViewItem>(view) {
        override fun bind(viewItem: SkMoreOperationViewModel.ViewItem?) {}
    }

    internal class LocalItemViewHolder(var binding: SkMoreOperationLocalItemBinding, var listener: MoreActionListener?) : BaseRecycleViewHolder<SkMoreOperationViewModel.ViewItem>(binding.root) {
        init {
            // As with server items, the click reports binding.item from the latest bind, and
            // nothing happens without a listener.
            itemView.setOnClickListener { view -> listener?.onOperationSelected(binding.item) }
        }

        override fun bind(viewItem: SkMoreOperationViewModel.ViewItem?) {
            if (viewItem == null) return
            if (viewItem.data is SkMoreOperationViewModel.MoreEntry) {
                binding.item = viewItem.data as SkMoreOperationViewModel.MoreEntry
                binding.iconView.setImageResources(viewItem.data.iconRes, viewItem.data.altIconRes)
                binding.tvName.text = viewItem.data.title
            }
        }
    }

    internal class TitleViewHolder(private var binding: SkMoreOperationTitleItemBinding) : BaseRecycleViewHolder<SkMoreOperationViewModel.ViewItem>(binding.root) {

        override fun bind(viewItem: SkMoreOperationViewModel.ViewItem?) {
            if (viewItem == null) return

            // The whole ViewItem goes to the binding, but the text changes only for String data;
            // other data leaves the previous title text in place.
            binding.item = viewItem
            if (viewItem.data is String) binding.tvTitle.text = viewItem.data
        }
    }

    /**
     * These ids are compared against ViewItem.type: the three listed get dedicated holders, and
     * every other value is inflated as a divider whose bind does nothing.
     */
    companion object {
        private val TYPE_TITLE = 0
        private val TYPE_LOCAL_ITEM = 1
        private val TYPE_SERVER_ITEM = 2
    }
}
