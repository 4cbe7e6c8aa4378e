/*
 * Turns a list of LedgerSettingItem rows into a settings screen, choosing each row's layout from
 * the item's style and forwarding taps and switch changes to the SettingActionListener passed in
 * at construction. createHolder maps style numbers to holders. Each holder attaches its click or
 * checked listener once, and bind then only pushes the current item into the data binding. Because
 * the listeners read the item back from the binding when they fire, they act on whatever item was
 * bound last, so a recycled holder reports its new row.
 */
package com.fennovo.jizhang.ledger.setting

import android.content.Context
import android.graphics.drawable.Drawable
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewEmptyHolder
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkAppletSettingsItemDeleteBinding
import com.fennovo.jizhang.databinding.SkAppletSettingsItemInfoBinding
import com.fennovo.jizhang.databinding.SkAppletSettingsItemNormalBinding
import com.fennovo.jizhang.databinding.SkAppletSettingsItemSwitchBinding
import com.fennovo.jizhang.databinding.SkAppletSettingsItemTipBinding
import com.fennovo.jizhang.ledger.LedgerBookManager
import com.fennovo.jizhang.ledger.theme.LedgerThemeColors
import com.fennovo.jizhang.utils.DensityUtils

class LedgerSettingListViewAdapter(context: Context?, listener: SettingActionListener?) :
    BaseRecycleViewAdapter<LedgerSettingItem?>(context) {
    private val listener: SettingActionListener?

    init {
        this.listener = listener
    }

    override fun getItemId(position: Int): Long {
        // Ids are just positions, so an id names a slot, not a setting, and inserting a row shifts
        // the id of every row after it.
        return position.toLong()
    }

    override fun getItemViewType(position: Int): Int {
        // The item's style is the view type that createHolder switches on, and the !! means every
        // listed item must be non-null.
        return items[position]!!.style
    }

    override fun createHolder(
        parent: ViewGroup?,
        viewType: Int
    ): BaseRecycleViewHolder<LedgerSettingItem?> {
        val holder: BaseRecycleViewHolder<LedgerSettingItem?>
        // Styles 0 to 6 pick a layout: two kinds of divider, then normal, switch, info, delete and
        // tip rows. Any other style gets an empty placeholder holder rather than failing.
        when (viewType) {
            // divider
            0 -> {
                val view: View = inflater.inflate(
                    R.layout.sk_applet_settings_item_divider,
                    parent,
                    false
                )
                holder = createViewHolder(view)
            }
            // short divider
            1 -> {
                val view: View = inflater.inflate(
                    R.layout.sk_applet_settings_item_divider_short,
                    parent,
                    false
                )
                holder = createViewHolder(view)
            }
            2 -> {
                val dataBinding = SkAppletSettingsItemNormalBinding.inflate(inflater, parent, false)
                holder = NormalItemViewHolder(dataBinding, listener)
            }
            3 -> {
                val dataBinding = SkAppletSettingsItemSwitchBinding.inflate(inflater, parent, false)
                holder = SwitchItemViewHolder(dataBinding, listener)
            }
            4 -> {
                val dataBinding = SkAppletSettingsItemInfoBinding.inflate(inflater, parent, false)
                holder = InfoItemViewHolder(dataBinding, listener)
            }
            5 -> {
                val dataBinding = SkAppletSettingsItemDeleteBinding.inflate(inflater, parent, false)
                holder = DelItemViewHolder(dataBinding, listener)
            }
            6 -> {
                val dataBinding = SkAppletSettingsItemTipBinding.inflate(inflater, parent, false)
                holder = TipItemViewHolder(dataBinding)
            }
            else -> holder = BaseRecycleViewEmptyHolder.create(inflater, parent)
        }
        return holder
    }

    /**
     * Divider rows are static layout, so their holder binds nothing and ignores the item.
     */
    private fun createViewHolder(itemView: View): BaseRecycleViewHolder<LedgerSettingItem?> {
        return object :
            BaseRecycleViewHolder<LedgerSettingItem?>(
                itemView
            ) {
            override fun bind(item: LedgerSettingItem?) {}
        }
    }

    /**
     * Shows a logo row. Only a LogoSettingItem is drawn; any other item leaves the holder as it
     * was.
     */
    class InfoItemViewHolder(binding: SkAppletSettingsItemInfoBinding, listener: SettingActionListener?) :
        BaseRecycleViewHolder<LedgerSettingItem?>(binding.getRoot()) {
        val binding: SkAppletSettingsItemInfoBinding
        val listener: SettingActionListener?

        init {
            this.binding = binding
            this.listener = listener
        }

        override fun bind(item: LedgerSettingItem?) {
            if (item is LogoSettingItem) {
                val info = item
                binding.item = info
                // The colour-only logo is built at 36dp converted to pixels, and that size is
                // passed as a float to createUniformDrawable.
                val logoSize: Int = DensityUtils.dpToPx(36)
                val logo: Drawable? =
                    LedgerThemeColors.createUniformDrawable(info.logoColor, logoSize.toFloat())
                binding.rightIcon.setImageDrawable(logo)
                // Only owners or admins see the arrow and get a tap handler that sends the bound
                // item to onSelectTemplate. Other users see the row without an arrow.
                if (LedgerBookManager.isOwnerOrAdmin()) {
                    binding.ivArrow.setVisibility(View.VISIBLE)
                    itemView.setOnClickListener(object : View.OnClickListener {
                        override fun onClick(v: View?) {
                            if (listener != null) listener.onSelectTemplate(binding.item)
                        }
                    })
                } else {
                    binding.ivArrow.setVisibility(View.GONE)
                }
            }
        }
    }

    /**
     * A read-only text row with no listener. The text comes from itemText, set directly as well as
     * through the binding.
     */
    class TipItemViewHolder(binding: SkAppletSettingsItemTipBinding) :
        BaseRecycleViewHolder<LedgerSettingItem?>(binding.getRoot()) {
        private val binding: SkAppletSettingsItemTipBinding

        init {
            this.binding = binding
        }

        override fun bind(item: LedgerSettingItem?) {
            binding.item = item
            binding.ItemNameText.setText(item?.itemText)
        }
    }

    class DelItemViewHolder(binding: SkAppletSettingsItemDeleteBinding, listener: SettingActionListener?) :
        BaseRecycleViewHolder<LedgerSettingItem?>(binding.getRoot()) {
        val binding: SkAppletSettingsItemDeleteBinding
        val listener: SettingActionListener?

        init {
            this.binding = binding
            this.listener = listener
            // A tap passes the bound item's isChecked to onSwitchChanged, or false when nothing is
            // bound. The same flag that picks the label in bind therefore tells the listener which
            // action the row showed.
            binding.tvDel.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (listener != null) {
                        val checked: Boolean = binding.getSettingItem() != null && binding.getSettingItem()!!.isChecked
                        listener.onSwitchChanged(checked)
                    }
                }
            })
        }

        override fun bind(item: LedgerSettingItem?) {
            binding.settingItem = item
            // isChecked chooses the label: true shows the delete-ledger text, and false or a null
            // item shows the leave-ledger text.
            if (item != null && item.isChecked) {
                binding.tvDel.setText("删除账本")
            } else {
                binding.tvDel.setText("从账本中退出")
            }
        }
    }

    class NormalItemViewHolder(binding: SkAppletSettingsItemNormalBinding, listener: SettingActionListener?) :
        BaseRecycleViewHolder<LedgerSettingItem?>(binding.getRoot()) {
        val binding: SkAppletSettingsItemNormalBinding
        val listener: SettingActionListener?

        init {
            this.binding = binding
            this.listener = listener
            // This is set once, and the item is read from the binding at click time, so a recycled
            // holder reports the row it currently shows.
            itemView.setOnClickListener(object : View.OnClickListener {
                override fun onClick(v: View?) {
                    if (listener != null) listener.onSelectTemplate(binding.getItem())
                }
            })
        }

        override fun bind(item: LedgerSettingItem?) {
            if (item != null) {
                binding.item = item
                // The icon is resolved from the item's id and type, not from a drawable held by
                // the item.
                binding.iconView.setIcon(item.id, item.type)
            }
        }
    }

    class SwitchItemViewHolder(binding: SkAppletSettingsItemSwitchBinding, listener: SettingActionListener?) :
        BaseRecycleViewHolder<LedgerSettingItem?>(binding.getRoot()) {
        val binding: SkAppletSettingsItemSwitchBinding
        val listener: SettingActionListener?

        init {
            this.binding = binding
            this.listener = listener
            binding.switchView.setOnCheckedChangeListener(object :
                CompoundButton.OnCheckedChangeListener {
                override fun onCheckedChanged(buttonView: CompoundButton, isChecked: Boolean) {
                    // A change that leaves the switch equal to the item's isEnabled is dropped, so
                    // a switch set to match the stored value stays silent. For example, turning
                    // off an enabled item reaches the listener with false, while showing an
                    // enabled item with its switch on does not.
                    val item: SwitchSettingItem? = binding.getItem() as SwitchSettingItem?
                    if (item != null && item.isEnabled == isChecked) return

                    if (listener != null) {
                        listener.onItemCheckedChanged(binding.getItem() as SwitchSettingItem?, buttonView, isChecked)
                    }
                }
            })
        }

        override fun bind(item: LedgerSettingItem?) {
            // Only a SwitchSettingItem is put into the binding, and the checked-change listener
            // casts it back to that type.
            if (item is SwitchSettingItem) {
                binding.item = item

                binding.iconView.setIcon(item.id, item.type)
            }
        }
    }
}
