/*
 * Inflates one template cell for each item. Each holder forwards taps on its root to the
 * TemplateCallback, passing the item its binding currently holds.
 */
package com.fennovo.jizhang.ledger.template

import android.content.Context
import android.view.View
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.databinding.SkLedgerTemplateItemBinding

class LedgerTemplateAdapter(context: Context, private val listener: TemplateCallback?) :
    BaseRecycleViewAdapter<LedgerTemplateItem>(context) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<LedgerTemplateItem> {
        val binding: SkLedgerTemplateItemBinding =
            SkLedgerTemplateItemBinding.inflate(inflater, parent, false)
        return LedgerTemplateViewHolder(binding, listener)
    }

    class LedgerTemplateViewHolder(
        val binding: SkLedgerTemplateItemBinding,
        val listener: TemplateCallback?
    ) : BaseRecycleViewHolder<LedgerTemplateItem>(binding.root) {

        init {
            // Set once per holder and reads the item at click time, so a recycled holder reports
            // its current item; a null listener makes taps do nothing.
            binding.root.setOnClickListener {
                listener?.onTemplatePicked(binding.getItem())
            }
        }

        override fun bind(item: LedgerTemplateItem?) {
            // A null item leaves the views showing whatever was bound before.
            if (item == null) {
                return
            }
            binding.item = item
            binding.iconView.setIcon(item.iconRes, item.iconBgRes)
        }
    }

}
