/*
 * Shows a title or tip row in the same recovery list, putting the RecoveryItem's value into
 * recoveryTipTv when that value is a String.
 */
package com.fennovo.jizhang.module.datarecovery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDataRecoveryTitleBinding

class SkDataRecoveryTitleViewHolder(dataBinding: SkDataRecoveryTitleBinding)
    : BaseRecycleViewHolder<RecoveryItem>(dataBinding.root) {

    companion object {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?,): SkDataRecoveryTitleViewHolder {
            val binding = SkDataRecoveryTitleBinding.inflate(layoutInflater, parent, false)
            return SkDataRecoveryTitleViewHolder(binding)
        }
    }
    private val binding = dataBinding

    override fun bind(data: RecoveryItem?) {
        val item = data?.getValue()
        // Null data or a non-String value leaves the previous text in place.
        if (item is String) {
            binding.recoveryTipTv.text = item.toString()
        }
    }
}
