/*
 * Displays one smart-message tag in a RecyclerView row. The Factory inflates the data-binding
 * layout, and bind fills in the icon, the text and the bound tag, then sets the row's right margin
 * from its position. The click listener set in init reads the tag back from the binding, so it
 * reports whatever bind last stored, or type 0 before any bind.
 */
package com.fennovo.jizhang.module.smartmessage.adapter.viewholder

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.utils.DensityUtils
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSmartMessageTagBinding
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener
import com.fennovo.jizhang.module.smartmessage.tag.SmartMessageTag

class SmartMessageTagViewHolder constructor(
    dataBinding: SkSmartMessageTagBinding,
    val listener: SmartMessageListener?
) : BaseRecycleViewHolder<SmartMessageTag>(dataBinding.root) {
    val binding = dataBinding

    /**
     * A null item returns early and leaves the previous tag's views and click data in place.
     */
    override fun bind(item: SmartMessageTag?) {
        if (item == null) {
            return
        }
        binding.tag = item
        binding.iconView.setImageResource(item.iconRes)
        binding.tvContent.text = item.content
        itemView.layoutParams?.let {
            if (it is RecyclerView.LayoutParams) {
                // Only the fifth tag gets a trailing margin
                if (layoutPosition == 4) {
                    it.rightMargin = DensityUtils.dpToPx(10)
                } else {
                    // Resetting to 0 is needed because recycled holders keep the margin from the
                    // position they last showed.
                    it.rightMargin = 0
                }
                // Assigning the params back makes the view lay out again with the new margin.
                itemView.layoutParams = it
            }
        }
    }

    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup?,
            listener: SmartMessageListener?
        ): SmartMessageTagViewHolder {
            val dataBinding = DataBindingUtil.inflate<SkSmartMessageTagBinding>(
                layoutInflater,
                R.layout.sk_smart_message_tag,
                parent,
                false
            )
            return SmartMessageTagViewHolder(dataBinding, listener)
        }
    }

    init {
        itemView.setOnClickListener {
            listener?.onMessageStatusChanged(layoutPosition, binding.tag?.type ?: 0)
        }
    }
}
