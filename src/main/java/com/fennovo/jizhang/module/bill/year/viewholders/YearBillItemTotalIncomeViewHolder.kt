/*
 * Renders a year-bill card carrying IncomeData. create inflates the layout through
 * DataBindingUtil, and a fixed page title goes to the base holder at construction. bind stores the
 * data in the binding's item variable, fits the income text into the width left after padding, and
 * loads the icon keyed by the card title.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillYearItemTotalIncomeBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemTotalIncomeViewHolder(val mBinding: SkBillYearItemTotalIncomeBinding, listener: YearBillListener?) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {
    init {
        this.bindTitle("总收入页")
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemTotalIncomeViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemTotalIncomeBinding>(inflater, R.layout.sk_bill_year_item_total_income, parent, false)
            return YearBillItemTotalIncomeViewHolder(binding, listener)
        }
    }

    private val maxWidth: Int = DensityUtils.getScreenWidth() - DensityUtils.dp2px(78)

    override fun bind(item: YearBillCard?) {
        if (item?.data == null || item.data !is YearBillCard.IncomeData) {
            return
        }

        setPositionTag(item.position)
        mBinding.item = item.data as YearBillCard.IncomeData

        // Padding is subtracted on both sides only when positive, e.g. maxWidth 846 with padding
        // 24 gives 846 − 48 = 798, while 0 keeps 846.
        val titleWidth = if (YearBillFragment.getHorizontalPadding() > 0) maxWidth - YearBillFragment.getHorizontalPadding() * 2 else maxWidth
        // Posting delays the fitting until the view has been through layout on the UI thread.
        mBinding.amountView.post {
            // Uses the item held by the binding at run time, not the local card, so a quick rebind
            // fits the latest value.
            mBinding.item?.getIncomeText()?.let {
                AppUtils2.fitTextViewSize(mBinding.amountView, titleWidth, it)
            }
        }

        loadImage(mBinding.icon, item.title)
    }
}
