/*
 * Shows the average-daily-expenses card. bind accepts only AverageExpensesData and binds it. After
 * that, it shrinks the label text to fit a width derived from the screen width minus fixed insets
 * and the fragment's side padding. The icon loads from the card title as a file path.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemAverageExpensesBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemAverageExpensesViewHolder(
    val mBinding: SkBillYearItemAverageExpensesBinding,
    listener: YearBillListener?
) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    /**
     * Holds the screen width less 78dp, in pixels, fixed at construction.
     */
    private var textWidth: Int = 0

    init {
        bindTitle("平均每天支出页")

        textWidth = DensityUtils.getScreenWidth() - DensityUtils.dp2px(78)
    }

    override fun bind(itemData: YearBillCard?) {
        val data = itemData?.data
        if (itemData == null || data !is YearBillCard.AverageExpensesData) {
            return
        }

        setPositionTag(itemData.position)
        mBinding.average = data

        var maxWidth = textWidth
        if (YearBillFragment.getHorizontalPadding() > 0) {
            // Padding is removed from both sides. For example, a 1080px screen at density 3 gives
            // 1080 - 234 = 846px, and 100px of padding leaves 646px.
            maxWidth -= (YearBillFragment.getHorizontalPadding() * 2);
        }

        // The fit runs later from the view's message queue and reads mBinding.average at that
        // moment. It therefore uses whatever data is bound when it runs.
        mBinding.labelText.post {
            mBinding.average?.getAverageText()?.let { text ->
                AppUtils2.fitTextViewSize(mBinding.labelText, maxWidth, text)
            }
        }

        loadImage(mBinding.icon, itemData.title)
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemAverageExpensesViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemAverageExpensesBinding>(inflater, R.layout.sk_bill_year_item_average_expenses, parent, false)
            return YearBillItemAverageExpensesViewHolder(binding, listener)
        }
    }
}
