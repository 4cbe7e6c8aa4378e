/*
 * Shows the error row of the data recovery list, and a tap anywhere on its error layout calls
 * onRetryClicked. bind leaves the view unchanged, so the row's content comes only from its layout.
 */
package com.fennovo.jizhang.module.datarecovery

import android.view.LayoutInflater
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkDatarecoveryItemErrorBinding

class SkDataRecoveryErrorViewHolder(private val binding: SkDatarecoveryItemErrorBinding,
                                    val listener: SkDataRecoveryAdapter.RecoveryActionListener?)
    : BaseRecycleViewHolder<RecoveryItem>(binding.root) {

    override fun bind(item: RecoveryItem?) {
    }


    init {
        // The listener is set once per holder, so recycling the row keeps the same callback, and a
        // null listener makes the tap do nothing.
        binding.errorLayout.setOnClickListener { listener?.onRetryClicked() }
    }

    companion object {
        fun createViewHolder(layoutInflater: LayoutInflater,
                             group: ViewGroup?,
                             listener: SkDataRecoveryAdapter.RecoveryActionListener?): SkDataRecoveryErrorViewHolder {
            // The view is inflated without being attached, so the RecyclerView can add it itself.
            val binding = SkDatarecoveryItemErrorBinding.inflate(layoutInflater, group, false)
            return SkDataRecoveryErrorViewHolder(binding, listener)
        }
    }
}
