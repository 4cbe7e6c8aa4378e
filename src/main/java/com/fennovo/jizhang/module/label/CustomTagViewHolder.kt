/*
 * Shows one tag's text, or an add icon when the text is empty, and forwards clicks to the
 * IndexCallback as a position.
 */
package com.fennovo.jizhang.module.label

import android.view.View
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLabelCustomTagItemBinding

class CustomTagViewHolder(private val mBinding: SkLabelCustomTagItemBinding, var listener: IndexCallback?) :
    BaseRecycleViewHolder<String>(mBinding.getRoot()) {
    override fun bind(item: String?) {
        // Only the row at position 0 stays enabled, and every later tag renders disabled.
        mBinding.getRoot().setEnabled(getLayoutPosition() == 0)
        mBinding.tvLabel.setText(item)
        // 没有文字时显示添加图标
        mBinding.ivAddIcon.setVisibility(if (item.isNullOrEmpty()) View.VISIBLE else View.GONE)
    }

    init {
        mBinding.getRoot().setOnClickListener(View.OnClickListener {
            // The position is read when the click happens, so it matches the row's current place.
            listener?.onIndexChosen(getLayoutPosition())
        })
    }
}
