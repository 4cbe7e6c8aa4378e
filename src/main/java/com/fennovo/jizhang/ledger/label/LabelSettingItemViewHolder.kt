/*
 * Binds one category row of the label settings list: the category icon, a wrapping tag list built
 * from the category's labels, and a status icon. Actions go to the optional LabelSelectListener
 * with the bound item's id, type and name plus the row's layout position. The status icon reports
 * a confirmation, and the tag adapter reports a cancellation at index 0 through IndexCallback. The
 * item is read back from the binding at click time, so callbacks report the row that was bound
 * last.
 */
package com.fennovo.jizhang.ledger.label

import com.google.android.flexbox.FlexboxLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLedgerLabelSettingItemLayoutBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.module.label.CustomTagAdapter
import com.fennovo.jizhang.module.label.IndexCallback
import com.fennovo.jizhang.module.label.LabelSelectListener

class LabelSettingItemViewHolder(
    val binding: SkLedgerLabelSettingItemLayoutBinding,
    val listener: LabelSelectListener?
) : BaseRecycleViewHolder<LedgerLabelSettingViewModel.CategoryItem>(binding.root), IndexCallback {

    override fun bind(item: LedgerLabelSettingViewModel.CategoryItem?) {
        item?.run {
            binding.item = item
            item.iconName?.run {
                val categoryIcons =
                    CategoryIconMapper.instance.getCategoryIcons(this)
                // Indexes 0 and 1 are read, so the icon list must hold at least two entries.
                binding.cateIcon.setIcon(categoryIcons[0], categoryIcons[1])
            }
            binding.rvLabel.apply {
                // A new FlexboxLayoutManager is created on every bind, replacing the one left on a
                // recycled row.
                layoutManager = FlexboxLayoutManager(this@LabelSettingItemViewHolder.context)
            }

            // The adapter is cleared first, so an item with null labels does not keep the tags of
            // a recycled row.
            binding.rvLabel.adapter = null
            item.labels?.run {
                // The holder is passed as the IndexCallback, so tag selections reach
                // onIndexChosen.
                val adapter = CustomTagAdapter(this@LabelSettingItemViewHolder.context, this@LabelSettingItemViewHolder)
                val names = map {
                    it.nameStr()
                }
                adapter.setItems(names)
                binding.rvLabel.adapter = adapter
            }
        }
    }

    init {
        // This listener is set once per holder. It reads binding.item when clicked, not when
        // bound.
        binding.statusIcon.setOnClickListener {
            listener?.run {
                onLabelConfirmed(binding.item?.categoryId, binding.item?.categoryType,
                            binding.item?.categoryName, layoutPosition
                )
            }
        }
    }

    /**
     * Only index 0 triggers onLabelCancelled. Every other index is ignored.
     */
    override fun onIndexChosen(index: Int) {
        if (index == 0) {
            listener?.run {
                onLabelCancelled(binding.item?.categoryId, binding.item?.categoryType,
                            binding.item?.categoryName, layoutPosition)
            }
        }
    }

}
