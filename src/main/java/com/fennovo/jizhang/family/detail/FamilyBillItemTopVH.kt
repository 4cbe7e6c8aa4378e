/*
 * Binds the month-surplus summary card, showing the inviter and invitee avatars and two progress
 * bars scaled to 0–100. The first bar shows the expenses text as its label, fills by the surplus
 * percentage and colors its label by whether the surplus is zero. The second bar does the same
 * with the income text, percentage and amount. Data of any other type is ignored.
 */
package com.fennovo.jizhang.family.detail

import android.view.ViewGroup
import androidx.core.content.ContextCompat
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkFamilyBillDetailItemTopBinding
import com.fennovo.jizhang.family.cache.FamilyManager
import com.fennovo.jizhang.utils.DensityUtils

class FamilyBillItemTopVH(
    private val binding: SkFamilyBillDetailItemTopBinding
) : BaseRecycleViewHolder<DetailItem>(binding.root) {

    override fun bind(item: DetailItem?) {
        if (item?.data is DetailItem.MonthSurplus) {
            val layoutParams = binding.rootRl.layoutParams as ViewGroup.MarginLayoutParams
            layoutParams.setMargins(FamilyBillDetailFragment.getFoldMargin(), 0, FamilyBillDetailFragment.getFoldMargin(), DensityUtils.dp2px(10))
            this.binding.setItem(item.data as DetailItem.MonthSurplus)
            // The first avatar is the inviter's header image and the second is the invitee's.
            this.binding.avatarView.setImageURI(FamilyManager.getInviterHeader())
            this.binding.secondAvatarView.setImageURI(FamilyManager.getInviteeHeader())

            // With a maximum of 100, the percent values are passed straight in as progress, so a
            // surplusPercent_get of 40 fills 40% of the bar.
            this.binding.firstBarItem.setMax(100)
            this.binding.secondBarItem.setMax(100)

            this.binding.firstBarItem.setProgressColor(ContextCompat.getDrawable(context, R.drawable.sk_family_bill_detail_top_progress_bar))
            this.binding.firstBarItem.setProgressValue(item.data.expensesText_get)
            // The label uses R.color.c_999999 only when surplusAmount is exactly 0.0, and
            // R.color.cffffff for any other amount, including negative ones.
            if (item.data.surplusAmount == 0.0) {
                this.binding.firstBarItem.setProgressValueColor(ContextCompat.getColor(context, R.color.c_999999))
            } else {
                this.binding.firstBarItem.setProgressValueColor(ContextCompat.getColor(context, R.color.cffffff))
            }
            this.binding.firstBarItem.setProgress(item.data.surplusPercent_get)

            this.binding.secondBarItem.setProgressColor(ContextCompat.getDrawable(context, R.drawable.sk_family_bill_detail_top_progress_bar))
            this.binding.secondBarItem.setProgressValue(item.data.incomeText_get)
            // Same rule as the first bar, keyed on incomeAmount being exactly 0.0.
            if (item.data.incomeAmount == 0.0) {
                this.binding.secondBarItem.setProgressValueColor(ContextCompat.getColor(context, R.color.c_999999))
            } else {
                this.binding.secondBarItem.setProgressValueColor(ContextCompat.getColor(context, R.color.cffffff))
            }
            this.binding.secondBarItem.setProgress(item.data.incomePercent_get)
        }
    }
}
