/*
 * View holder for a settings row with an on/off switch, bound to a SettingToggleItem.
 * inflateWithListener wires the switch once per holder: a tap plays a sound, and each checked
 * change is passed to a SwitchListener along with the item bound at that moment. bindItem runs for
 * each item, binding it, sizing the row by whether a sub name exists and setting the icons.
 */
package com.fennovo.jizhang.module.setting.itemviews

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkMineListItemSwitchBinding
import com.fennovo.jizhang.module.setting.SettingItem.OnItemClickListener
import com.fennovo.jizhang.module.setting.SettingToggleItem
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.sound.SoundManager

class MineItemViewSwitch(mBinding: SkMineListItemSwitchBinding) :
    MineListViewHolder<SettingToggleItem>(mBinding) {

    val binding: SkMineListItemSwitchBinding

    init {
        binding = mBinding
    }

    override fun bindItem(t: SettingToggleItem) {
        binding.setItem(t)
        // Without a sub name the row is shown shorter
        if ("" == t.subItemText) {
            binding.itemSubName.visibility = View.GONE
            binding.llSwitch.layoutParams.height = DensityUtils.dpToPx(45)
        } else {
            binding.itemSubName.visibility = View.VISIBLE
            binding.llSwitch.layoutParams.height = DensityUtils.dpToPx(50)
        }
        binding.icon.setIcon(t.iconRes, t.rightIconRes)
    }

    /**
     * Extends OnItemClickListener so one object can take both row clicks and switch changes. item
     * is nullable because it is read from the binding, which holds null until the first bind.
     */
    interface SwitchListener : OnItemClickListener {
        fun onSwitchCheckedChanged(
            item: SettingToggleItem?,
            buttonView: CompoundButton,
            isChecked: Boolean
        )
    }

    companion object {
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?): MineItemViewSwitch {
            val binding: SkMineListItemSwitchBinding = DataBindingUtil.inflate(
                inflater,
                R.layout.sk_mine_list_item_switch,
                parent,
                false
            )
            return MineItemViewSwitch(binding)
        }

        fun inflateWithListener(
            inflater: LayoutInflater, parent: ViewGroup?,
            listener: SwitchListener?
        ): MineItemViewSwitch {
            val mivs: MineItemViewSwitch = MineItemViewSwitch.inflate(inflater, parent)
            // The click listener only plays the sound; the new state is reported by the
            // checked-change listener below.
            mivs.binding.switchView.setOnClickListener { v -> SoundManager.playSoundIfEnabled(0, mivs.context) }
            // Reads binding.item when the event fires rather than capturing an item, so after
            // recycling the callback reports whichever item is currently bound. With a null
            // listener the change goes unreported.
            mivs.binding.switchView.setOnCheckedChangeListener { compoundButton, b ->
                listener?.onSwitchCheckedChanged(
                    mivs.binding.item,
                    compoundButton,
                    b
                )
            }
            return mivs
        }
    }
}
