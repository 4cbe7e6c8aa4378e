/*
 * Binds SkAccountTemplateListItem rows into view holders and forwards user actions to an
 * AccountTemplateListener. Each holder attaches its click and long-press handlers once, in init.
 * bind only swaps binding.item, so the handlers read the current item and layoutPosition when they
 * fire rather than values captured at bind time.
 */
package com.fennovo.jizhang.module.template

import android.content.Context
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkAccountTemplateListItemBinding

class SkAccountTemplateListAdapter (
    context: Context,
    private var listener: AccountTemplateListener?
) : BaseRecycleViewAdapter<SkAccountTemplateListItem>(context) {
    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<SkAccountTemplateListItem> {
        val binding = SkAccountTemplateListItemBinding.inflate(inflater, parent, false)
        // The listener is nullable, so a missing listener makes clicks and deletes no-ops.
        return DetailViewHolder(binding, listener)
    }

    class DetailViewHolder(val binding: SkAccountTemplateListItemBinding, listener: AccountTemplateListener?) : BaseRecycleViewHolder<SkAccountTemplateListItem>(binding.root) {
        init {
            binding.container.setOnClickListener {
                listener?.onItemClicked(binding.item, layoutPosition)
            }
            // The container stays selected while the popup is open, and the dismiss listener
            // clears it however the menu closes.
            binding.container.setOnLongClickListener {
                binding.container.isSelected = true
                val popup = PopupMenu(context, binding.container)
                popup.inflate(2131558407)
                popup.setOnDismissListener {
                    binding.container.isSelected = false
                }
                popup.setOnMenuItemClickListener { item ->
                    when (item.itemId) {
                        // Only the delete entry is handled here. Any other id returns false,
                        // leaving the click unconsumed.
                        R.id.item_popup_delete -> {
                            listener?.onItemDeleted(binding.item, layoutPosition)
                            true
                        }
                        else -> false
                    }
                }
                popup.show()
                // Returning true consumes the long press.
                true
            }
        }
        override fun bind(item: SkAccountTemplateListItem?) {
            binding.item = item

            // A null item leaves the icon untouched while the binding item is set to null.
            item?.let {
                val iconIds = it.iconIds
                // iconIds must hold at least two entries, because the first two are passed to
                // setIcon.
                binding.themeIconView.setIcon(iconIds[0], iconIds[1])
            }
        }
    }
}
