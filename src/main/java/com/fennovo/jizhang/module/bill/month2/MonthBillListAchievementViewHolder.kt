/*
 * Binds the summary card in the month bill list. When the item's payload is a MonthSummaryText,
 * its value, caption and unit go to the three counters of the achievement view. The horizontal
 * padding comes from MonthBillActivity, or from LedgerMonthBillActivity when the holder was
 * created with view type 2.
 */
package com.fennovo.jizhang.module.bill.month2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthAchievementBinding
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillActivity

class MonthBillListAchievementViewHolder(
    private val mBinding: SkBillMonthAchievementBinding,
    private val mType: Int
) :
    BaseRecycleViewHolder<MonthBillItem>(mBinding.root) {
    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup,
            viewType: Int
        ): MonthBillListAchievementViewHolder {
            val binding: SkBillMonthAchievementBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sk_bill_month_achievement, parent, false
            )
            return MonthBillListAchievementViewHolder(binding, viewType)
        }
    }

    override fun bind(item: MonthBillItem?) {
        // The safe cast sends null to all three setters when the item, its payload or the payload
        // type does not match.
        val data = item?.payload as? MonthBillItem.MonthSummaryText
        mBinding.achievementView.setTotalDays(data?.value)
        mBinding.achievementView.setTotalTally(data?.caption)
        mBinding.achievementView.setBadgeCount(data?.unit)
        var padding = MonthBillActivity.getContentPadding()
        // MonthBillListAdapter creates this holder with 0, so rows from that adapter always use
        // MonthBillActivity's padding.
        if (mType == 2) {
            padding = LedgerMonthBillActivity.getContentPadding()
        }
        // Padding is set again on every bind, so recycled rows stay consistent; the top and bottom
        // are forced to zero.
        mBinding.contentLayout.setPadding(padding, 0, padding, 0)
    }

}
