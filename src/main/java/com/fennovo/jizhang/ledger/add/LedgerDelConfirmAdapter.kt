/*
 * Shows a list of ConfirmItem rows in two layouts, picked from each item's type. getItemViewType
 * hands that type to createHolder, which inflates a date row for type 0 and a detail row for any
 * other type. The date row gives the whole item to its data binding. The detail row fills in the
 * category icon, name and account text from the item's detail.
 */
package com.fennovo.jizhang.ledger.add

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLedgerAccountDetailDateItemBinding
import com.fennovo.jizhang.databinding.SkLedgerAccountDetailItemBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.add.LedgerDelConfirmViewModel.ConfirmItem

class LedgerDelConfirmAdapter(context: Context) :
    BaseRecycleViewAdapter<ConfirmItem>(context) {
    override fun getItemViewType(position: Int): Int {
        // The view type comes straight from item.type, so createHolder reads 0 as a date row and
        // every other value as an account row.
        return items[position].type
    }

    override fun createHolder(parent: ViewGroup, viewType: Int): BaseRecycleViewHolder<ConfirmItem> {
        val holder: BaseRecycleViewHolder<ConfirmItem>
        if (viewType == 0) {
            val itemBinding = SkLedgerAccountDetailDateItemBinding.inflate(inflater, parent, false)
            holder = DateViewHolder(itemBinding)
        } else {
            val itemBinding = SkLedgerAccountDetailItemBinding.inflate(inflater, parent, false)
            holder = AccountViewHolder(itemBinding)
        }
        return holder
    }

    class DateViewHolder(private val binding: SkLedgerAccountDetailDateItemBinding) :
        BaseRecycleViewHolder<ConfirmItem>(
            binding.root
        ) {
        override fun bind(item: ConfirmItem?) {
            if (item != null) {
                // A null item leaves the binding as it was, so a recycled holder keeps its earlier
                // item.
                binding.item = item
            }
        }
    }

    class AccountViewHolder(private val binding: SkLedgerAccountDetailItemBinding) :
        BaseRecycleViewHolder<ConfirmItem>(
            binding.root
        ) {
        override fun bind(item: ConfirmItem?) {
            // A row with no detail is not touched, so a reused holder still shows the old icon and
            // text.
            val detail = item?.detail
            if (detail != null) {
                val mapper = CategoryIconMapper.instance
                var iconName: String? = detail.icon_name
                // A missing icon name becomes an empty string, because getCategoryIcons is always
                // called with a non-null name.
                if (iconName == null) iconName = ""
                val icons = mapper.getCategoryIcons(iconName)
                // The lookup result is read at indexes 0 and 1, so it must have at least two
                // entries.
                binding.iconView.setIcon(icons[0], icons[1])
                binding.itemText.text = detail.name
                binding.account.text = detail.accountString
            }
        }
    }
}
