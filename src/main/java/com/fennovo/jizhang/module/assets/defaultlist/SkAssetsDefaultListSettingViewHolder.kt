/*
 * Builds the settings row for status 2. The listener is bound into the layout once, in create, and
 * bind does nothing. Every settings row therefore looks the same, whatever AssetState it is given.
 */
package com.fennovo.jizhang.module.assets.defaultlist

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.assets.manager.app.base.SharkAssetsListBaseViewHolder
import com.fennovo.jizhang.databinding.SharkAssetsDefaultItemSettingBinding
import com.fennovo.jizhang.module.assets.AssetState

class SkAssetsDefaultListSettingViewHolder(
    mBinding: SharkAssetsDefaultItemSettingBinding
) : SharkAssetsListBaseViewHolder<AssetState>(mBinding.root) {

    companion object {
        fun create(
            mInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: DefaultAssetsListener?
        ): SkAssetsDefaultListSettingViewHolder {
            val binding: SharkAssetsDefaultItemSettingBinding = SharkAssetsDefaultItemSettingBinding.inflate(mInflater, parent, false)
            binding.setItem(listener)
            return SkAssetsDefaultListSettingViewHolder(binding)
        }
    }

    /**
     * Empty because the row shows no per-item data; a recycled holder needs no refresh.
     */
    override fun bind(item: AssetState) {
        // 无需绑定数据
    }
}
