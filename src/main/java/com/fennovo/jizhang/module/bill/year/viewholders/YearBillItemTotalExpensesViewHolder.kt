/*
 * Binds a year-bill card carrying ExpensesData into a data-binding layout, shrinks the amount text
 * to fit the row and loads the card's icon. The companion create inflates the layout and wraps it
 * in this holder. bind sets the position tag, hands the data to the binding, then posts the text
 * fitting to the view's message queue so it runs after the current pass.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillYearItemTotalExpensesBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemTotalExpensesViewHolder(val mBinding: SkBillYearItemTotalExpensesBinding, listener: YearBillListener?) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    init {
        this.bindTitle("总支出页")
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemTotalExpensesViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemTotalExpensesBinding>(inflater, R.layout.sk_bill_year_item_total_expenses, parent, false)
            return YearBillItemTotalExpensesViewHolder(binding, listener)
        }
    }

    /**
     * Computed once per holder: screen width less 78dp, e.g. 1080px at density 3 gives 1080 − 234
     * = 846px.
     */
    private val maxWidth: Int = DensityUtils.getScreenWidth() - DensityUtils.dp2px(78)

    override fun bind(item: YearBillCard?) {
        // Any other card type returns here and leaves the views showing whatever was bound before.
        if (item?.data == null || item.data !is YearBillCard.ExpensesData) {
            return
        }

        setPositionTag(item.position)
        mBinding.totalExpenses = item.data as YearBillCard.ExpensesData

        val titleWidth = if (YearBillFragment.getHorizontalPadding() > 0) maxWidth - YearBillFragment.getHorizontalPadding() * 2 else maxWidth
        mBinding.amountText.post {
            // Reads the binding when the posted block runs, so a rebind in between fits the newer
            // text; a null text skips fitting.
            mBinding.totalExpenses?.getExpensesText()?.let {
                AppUtils2.fitTextViewSize(mBinding.amountText, titleWidth, it)
            }
        }

        loadImage(mBinding.iconView, item.title)
    }
}
