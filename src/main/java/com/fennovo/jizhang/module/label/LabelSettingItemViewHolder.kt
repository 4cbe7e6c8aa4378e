/*
 * Binds one category row, showing its icon and its label names as wrapping tags through a nested
 * CustomTagAdapter. The holder acts as that adapter's IndexCallback, so tapping the first tag
 * sends onLabelCancelled, and tapping the arrow sends onLabelConfirmed. Both calls carry the bound
 * item's id, type and name and this row's position.
 */
package com.fennovo.jizhang.module.label

import android.view.View
import com.google.android.flexbox.FlexboxLayoutManager
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLabelSettingItemLayoutBinding
import com.fennovo.jizhang.db.CategoryIconMapper

class LabelSettingItemViewHolder(
    var binding: SkLabelSettingItemLayoutBinding,
    var listener: LabelSelectListener?
) : BaseRecycleViewHolder<SkLabelSettingViewModel.CategoryItem>(
    binding.getRoot()
), IndexCallback {
    override fun bind(item: SkLabelSettingViewModel.CategoryItem?) {
        if (item == null) return

        binding.item = item
        val icon = item.icon
        if (icon != null) {
            val icons = CategoryIconMapper.instance.getCategoryIcons(icon)
            // The first two entries of the mapped icon list are passed as setIcon's two arguments.
            binding.icon.setIcon(icons.get(0), icons.get(1))
        }
        // A new layout manager and adapter are set on each bind, so a recycled row shows only this
        // item's tags.
        binding.rvLabel.setLayoutManager(FlexboxLayoutManager(getContext()))
        val labels = item.labels
        if (labels != null) {
            val adapter = CustomTagAdapter(getContext(), this)
            val strings: MutableList<String?> =
                ArrayList<String?>(if (labels is Collection<*>) (labels as Collection<*>).size else 10)
            for (label in labels) {
                strings.add(label.nameStr())
            }
            adapter.setItems(strings)

            binding.rvLabel.setAdapter(adapter)
        }
    }

    public override fun onIndexChosen(index: Int) {
        // Only index 0, the one enabled tag row, triggers a cancel, and other indices are ignored.
        if (index == 0) {
            listener?.onLabelCancelled(
                binding.item?.id,
                binding.item?.type,
                binding.item?.name,
                getLayoutPosition()
            )
        }
    }

    init {
        binding.arrow.setOnClickListener(View.OnClickListener { view: View? ->
            listener?.onLabelConfirmed(
                binding.item?.id,
                binding.item?.type,
                binding.item?.name,
                getLayoutPosition()
            )
        })
    }
}
