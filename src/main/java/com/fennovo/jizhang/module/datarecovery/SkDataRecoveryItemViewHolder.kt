/*
 * Binds one recoverable record row: it shows the record through the data binding and a category
 * icon, and forwards taps and popup-menu choices to RecoveryActionListener. The click handlers are
 * set once in init and read binding.item only when fired, so they act on whatever bind last
 * stored. A long press marks the row selected while a PopupMenu is open. Its title and type
 * entries pass the record's server_id to onTitleClicked or onTypeSelected.
 */
package com.fennovo.jizhang.module.datarecovery

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.appcompat.widget.PopupMenu
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkDatarecoveryItemDetailBinding
import com.fennovo.jizhang.db.CategoryIconMapper
import com.fennovo.jizhang.net.resp.RecoveryBean

class SkDataRecoveryItemViewHolder(dataBinding: SkDatarecoveryItemDetailBinding,
                                   listener: SkDataRecoveryAdapter.RecoveryActionListener?) : BaseRecycleViewHolder<RecoveryItem>(dataBinding.root) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,
                   listener: SkDataRecoveryAdapter.RecoveryActionListener?): SkDataRecoveryItemViewHolder {
            val binding = SkDatarecoveryItemDetailBinding.inflate(layoutInflater, parent, false)
            return SkDataRecoveryItemViewHolder(binding, listener)
        }
    }

    private val binding = dataBinding
    private val listener = listener

    init {
        itemView.setOnClickListener {
            // The `!!` needs bind to have set a RecoveryBean before any tap, otherwise this
            // throws.
            listener?.onRecoveryItemSelected(binding.item!!)
        }
        itemView.setOnLongClickListener {
            // The row stays selected until the menu is dismissed, whether or not an entry was
            // chosen.
            it.isSelected = true
            val menu = PopupMenu(context, itemView)
            menu.inflate(R.menu.sk_extend_data_recovery_menu)
            menu.setOnDismissListener { itemView.isSelected = false }
            // Returns true only for the two handled ids, so any other menu item is left
            // unconsumed.
            menu.setOnMenuItemClickListener { item ->
                when (item.itemId) {
                    R.id.title -> {
                        listener?.onTitleClicked(binding.item?.server_id!!)
                        true
                    }
                    R.id.type -> {
                        listener?.onTypeSelected(binding.item?.server_id!!)
                        true
                    }
                    else -> {
                        false
                    }
                }
            }
            menu.show()
            // Returning true consumes the long press, so the plain click listener does not also
            // fire.
            true
        }
    }

    override fun bind(data: RecoveryItem?) {
        val item = data?.getValue()
        // Null data or any non-RecoveryBean value leaves the binding and icon untouched.
        if (item is RecoveryBean) {
            binding.item = item as RecoveryBean?
            val icons = CategoryIconMapper.instance.getCategoryIcons(binding.item!!.icon_name)
            binding.iconView.setIcon(icons[0], icons[1])
        }
    }

    fun getBinding(): SkDatarecoveryItemDetailBinding {
        return binding
    }

    fun getListener(): SkDataRecoveryAdapter.RecoveryActionListener? {
        return listener
    }
}
