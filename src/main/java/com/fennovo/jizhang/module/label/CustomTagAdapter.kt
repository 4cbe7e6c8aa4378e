/*
 * Adapts a list of tag strings into CustomTagViewHolder rows, giving every holder the same
 * IndexCallback so that a tap reports the row's position back to whoever created the adapter.
 */
package com.fennovo.jizhang.module.label

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLabelCustomTagItemBinding

class CustomTagAdapter(context: Context?, listener: IndexCallback?) : BaseRecycleViewAdapter<String>(context) {
    private var listener: IndexCallback?
    override fun createHolder(parent: ViewGroup?, viewType: Int): BaseRecycleViewHolder<String> {
        val binding: SkLabelCustomTagItemBinding = SkLabelCustomTagItemBinding.inflate(inflater, parent, false)
        // Each holder keeps the listener passed at construction, and a null listener makes taps do
        // nothing.
        return CustomTagViewHolder(binding, listener)
    }

    init {
        this.listener = listener
    }
}
