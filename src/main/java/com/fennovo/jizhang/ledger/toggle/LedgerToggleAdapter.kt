/*
 * Shows each ledger in a selectable list: the adapter inflates one binding per row and gives every
 * holder the shared click listener, and setItems reports each replacement of the list through
 * itemsChangedCallback. Each holder fills its row in bind from a LedgerToggleItem, building the
 * record and member subtitle, the selected mark, the title and an icon colored through
 * LedgerThemeColors.
 */
package com.fennovo.jizhang.ledger.toggle

import android.content.Context
import android.graphics.Color
import android.text.TextUtils
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkLedgerToggleItemLayoutBinding
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.utils.DensityUtils

class LedgerToggleAdapter(
    context: Context,
    private val itemsChangedCallback: (() -> Unit)?,
    private val itemClickListener: OnItemClickListener?
) : BaseRecycleViewAdapter<LedgerToggleItem>(context) {

    interface OnItemClickListener {
        fun onItemClick(item: LedgerToggleItem?, position: Int)
    }

    override fun setItems(items: MutableList<LedgerToggleItem>?) {
        // The callback runs after super.setItems, so it sees the new list.
        super.setItems(items)
        itemsChangedCallback?.invoke()
    }

    override fun createHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecycleViewHolder<LedgerToggleItem> {
        val binding = SkLedgerToggleItemLayoutBinding.inflate(inflater, parent, false)
        return SkLedgerItemViewHolder(binding, itemClickListener)
    }

    class SkLedgerItemViewHolder(
        val binding: SkLedgerToggleItemLayoutBinding,
        val itemClickListener: OnItemClickListener?
    ) : BaseRecycleViewHolder<LedgerToggleItem>(binding.root) {

        /**
         * Converted once per holder; the icon gets small corners on its left edge and large ones
         * on its right.
         */
        private val smallRadius = DensityUtils.dp2px(2).toFloat()
        private val largeRadius = DensityUtils.dp2px(6).toFloat()

        init {
            itemView.setOnClickListener {
                // Reports the item last bound to the binding and the holder's current layout
                // position, so a click after the list moves gives the current row.
                itemClickListener?.onItemClick(binding.item, layoutPosition)
            }
        }

        override fun bind(item: LedgerToggleItem?) {
            binding.setItem(item)

            val titleBuilder = StringBuilder()

            // A null count is treated as zero records.
            val count = if (item?.count == null) 0 else item.count.toInt()
            // A null book is the default ledger, whose subtitle shows the record count even at
            // zero.
            if (item?.book == null) {
                // 默认账本
                titleBuilder.append("${count}笔记账")
            } else {
                // Example: a multiple book that the user owns, with 3 records and 2 members, shows
                // "3笔记账 | 2人"; with 0 records it shows only "2人".
                if (item.book.isMultiple()) {
                    if (count > 0) {
                        titleBuilder.append("${count}笔记账")
                        titleBuilder.append(" | ")
                    }
                    if (item.book.isOwner()) {
                        titleBuilder.append("${item.book.members?.size}人")
                    } else {
                        titleBuilder.append("我加入的")
                    }
                } else if (count > 0) {
                    titleBuilder.append("${count}笔记账")
                }
            }

            // A single book with no records leaves the builder empty, which hides the subtitle.
            binding.tvAccountCount.visibility = if (titleBuilder.isEmpty()) View.GONE else View.VISIBLE
            binding.tvAccountCount.text = titleBuilder


            binding.ivSelected.visibility =
                if (item?.selected == true) View.VISIBLE else View.GONE

            if (item?.book != null) {
                binding.tvTitle.text = item.book.book?.name
                binding.secondIcon.setColorFilter(Color.WHITE)
                // An empty color clears the icon rather than keeping a drawable from a recycled
                // row; exceptions here are only logged.
                try {
                    if (!TextUtils.isEmpty(item.book.book?.color)) {
                        binding.firstIcon.setImageDrawable(
                            LedgerThemeColors.createGradientDrawable(
                                item.book.book?.color,
                                smallRadius, largeRadius, largeRadius, smallRadius
                            )
                        )
                    } else {
                        binding.firstIcon.setImageDrawable(null)
                    }
                } catch (e: Exception) {
                    e.printStackTrace()
                }
            } else {
                binding.tvTitle.text = "默认账本"
                binding.secondIcon.setColorFilter(Color.BLACK)
                binding.firstIcon.setImageResource(R.drawable.sk_svg_default_bookshelf_icon)
            }
        }
    }
}
