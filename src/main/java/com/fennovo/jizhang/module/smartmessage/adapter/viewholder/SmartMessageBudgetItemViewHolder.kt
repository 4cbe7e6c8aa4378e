/*
 * Renders a budget message as a card whose figures come from one '&'-separated msg_content string.
 * bind first resets every field it may later fill and then parses the content. Because of that
 * order, a recycled holder never keeps the previous message's numbers or date range.
 */
package com.fennovo.jizhang.module.smartmessage.adapter.viewholder

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil

import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkSmartMessageBudgetItemBinding
import com.fennovo.jizhang.dbsub.SmartMessage
import com.fennovo.jizhang.module.smartmessage.SmartMessageListener

class SmartMessageBudgetItemViewHolder(private val dataBinding: SkSmartMessageBudgetItemBinding, listener: SmartMessageListener?):
    BaseRecycleViewHolder<SmartMessage>(dataBinding.root) {

    override fun bind(item: SmartMessage?) {
        dataBinding.budgetItem = item
        // The extra top space appears only on the first row of the list.
        dataBinding.vTopSpace.visibility = if (layoutPosition == 0) View.VISIBLE else View.GONE
        dataBinding.tvTime.visibility = if (item?.hasDisplayTime() == true) View.VISIBLE else View.GONE
        dataBinding.tvMonthDateRound.visibility = View.GONE
        dataBinding.tvBudget.text = ""
        dataBinding.tvExpenses.text = ""
        dataBinding.tvSurplus.text = ""

        //content
        val content = item?.msg_content ?: return
        // A null message or empty content stops here, leaving the three figures blank and the date
        // range hidden.
        if (content.isEmpty()) {
            return
        }

        //budget&expenses&surplus&date
        val components = content.split("&")
        // Content with fewer than three parts leaves the fields empty. For example,
        // "5000&3200&1800" fills budget, expenses and surplus. A fourth non-empty part is shown as
        // the date range.
        if (components.count() >= 3) {
            dataBinding.tvBudget.text = components[0]
            dataBinding.tvExpenses.text = components[1]
            dataBinding.tvSurplus.text = components[2]
            // A trailing separator, as in "5000&3200&1800&", yields an empty fourth part, so the
            // date range stays hidden.
            if (components.count() > 3 && components[3].isNotEmpty()) {
                dataBinding.tvMonthDateRound.text = components[3]
                dataBinding.tvMonthDateRound.visibility = View.VISIBLE
            }
        }
    }

    companion object Factory {
        fun create(layoutInflater: LayoutInflater, parent: ViewGroup?, listener: SmartMessageListener?): SmartMessageBudgetItemViewHolder {
            // Inflated with attachToParent false, which leaves adding the view to the list.
            val viewBinding = DataBindingUtil.inflate<SkSmartMessageBudgetItemBinding>(layoutInflater, R.layout.sk_smart_message_budget_item, parent, false)
            return SmartMessageBudgetItemViewHolder(viewBinding, listener)
        }
    }
}
