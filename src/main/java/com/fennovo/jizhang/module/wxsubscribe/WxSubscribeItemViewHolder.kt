/*
 * Turns the on/off switch of one bound subscription row into a callback, reporting the switch id,
 * the new value as 1 or 0, and the row's position. The listener is attached once in init and reads
 * whatever item bind last stored in the binding, so a recycled holder always reports its current
 * item.
 */
package com.fennovo.jizhang.module.wxsubscribe

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.common.user.JiZhangUserInfo
import com.fennovo.jizhang.databinding.SkWxSubscribeItemSwitchBinding

class WxSubscribeItemViewHolder(val binding: SkWxSubscribeItemSwitchBinding, val listener: WxSubscribeCallback?) : BaseRecycleViewHolder<JiZhangUserInfo.WxServiceSwitch>(binding.root) {
    override fun bind(serviceSwitch: JiZhangUserInfo.WxServiceSwitch?) {
        binding.wxServiceSwitch = serviceSwitch
    }

    private fun toSwitchValue(checked: Boolean): Int {
        return if (checked) 1 else 0
    }

    init {
        binding.switchCompat.setOnCheckedChangeListener { _, checked ->
            if (binding.wxServiceSwitch?.status != toSwitchValue(checked)) {
                // The call happens only when the checked state differs from the bound status. For
                // example, status 1 with checked true makes no call. A null status always differs,
                // so the call can carry a null switch id.
                listener?.onSubscribeResult(binding.wxServiceSwitch?.switch_id, toSwitchValue(checked), layoutPosition)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: WxSubscribeCallback?): WxSubscribeItemViewHolder {
            val binding = SkWxSubscribeItemSwitchBinding.inflate(inflater, parent, false)
            return WxSubscribeItemViewHolder(binding, listener)
        }
    }
}
