/*
 * Binds one recovery list row to a LedgerRecord and turns taps into RecoveryActionListener calls.
 * A click opens the record, and a long press shows a popup menu whose two entries pass the
 * record's server_id to onTypeSelected or onTitleClicked. The listeners are set once in init and
 * read binding.record at click time, so they act on whatever record bind last stored.
 */
package com.fennovo.jizhang.ledger.datarecovery

import android.view.LayoutInflater
import android.view.MenuItem
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.LedgerDatarecoveryItemDetailBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.ledger.net.LedgerRecord
import com.fennovo.jizhang.module.datarecovery.RecoveryItem
import com.fennovo.jizhang.module.datarecovery.SkDataRecoveryAdapter

class LedgerDataRecoveryItemViewHolder(val binding: LedgerDatarecoveryItemDetailBinding,
                                       val listener: SkDataRecoveryAdapter.RecoveryActionListener?) :
        BaseRecycleViewHolder<RecoveryItem?>(
            binding.root) {

    init {
        binding.root.setOnClickListener {
            // Assumes bind has stored a record; for a row never bound to a LedgerRecord, the !!
            // throws.
            listener?.onRecordSelected(binding.record!!)
        }

        binding.root.setOnLongClickListener {
            // Highlights the row while the menu is open; the dismiss listener clears it however
            // the menu closes.
            itemView.isSelected = true
            val popup = PopupMenu(context, itemView)
            popup.inflate(R.menu.ledger_recovery_option)
            popup.setOnDismissListener {
                itemView.isSelected = false
            }
            popup.setOnMenuItemClickListener { item: MenuItem ->
                when (item.itemId) {
                    R.id.recovery_item_type -> {
                        listener?.onTypeSelected(binding.record?.server_id!!)
                        return@setOnMenuItemClickListener true
                    }
                    R.id.recovery_item_title -> {
                        listener?.onTitleClicked(binding.record?.server_id!!)
                        return@setOnMenuItemClickListener true
                    }
                }
                // Any other menu item is left unhandled.
                false
            }
            popup.show()
            // Consuming the long press stops the click listener from firing as well.
            true
        }
    }

    override fun bind(item: RecoveryItem?) {
        val data = item?.value
        // Values that are not LedgerRecord are skipped, and the holder keeps the record it showed
        // before.
        if (data is LedgerRecord) {
            binding.record = data
            // The record must have a category; the mapper's result supplies the two setIcon
            // arguments at indexes 0 and 1.
            val category = CategoryIconMapper.instance.getCategoryIcons(binding.record!!.category!!.icon_name)
            binding.categoryIcon.setIcon(category[0], category[1])
        }
    }

    companion object {
        fun create(
                layoutInflater: LayoutInflater,
                group: ViewGroup?,
                listener: SkDataRecoveryAdapter.RecoveryActionListener?):
                LedgerDataRecoveryItemViewHolder {
            val itemLayout = LedgerDatarecoveryItemDetailBinding.inflate(layoutInflater, group, false)
            return LedgerDataRecoveryItemViewHolder(itemLayout, listener)
        }
    }
}
