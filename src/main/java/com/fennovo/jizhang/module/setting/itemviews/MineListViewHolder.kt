/*
 * Base holder for settings rows. bind receives a SettingItem, casts it to the row's own type and
 * passes it to bindItem.
 */
package com.fennovo.jizhang.module.setting.itemviews

import androidx.databinding.ViewDataBinding
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.setting.SettingItem

abstract class MineListViewHolder<T : SettingItem> internal constructor(mBinding: ViewDataBinding) :
    BaseRecycleViewHolder<SettingItem>(mBinding.root) {
    override fun bind(data: SettingItem?) {
        // Unchecked cast: a null item, or one that is not the subclass's T, throws an exception
        // here instead of being skipped.
        bindItem(data as T)
    }

    abstract fun bindItem(t: T)
}
