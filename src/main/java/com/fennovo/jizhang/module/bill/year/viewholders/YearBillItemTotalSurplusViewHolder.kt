/*
 * Renders a year-bill card carrying SurplusData in the same way as the income and expenses pages.
 * create inflates the layout and builds the holder, and a fixed page title is given to the base
 * holder. bind stores the data on the binding, posts a width fit of the surplus text and then
 * loads the card's icon.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillYearItemTotalSurplusBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.AppUtils2
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemTotalSurplusViewHolder(val mBinding: SkBillYearItemTotalSurplusBinding, listener: YearBillListener?) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {
    init {
        this.bindTitle("总结余页")
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemTotalSurplusViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemTotalSurplusBinding>(inflater, R.layout.sk_bill_year_item_total_surplus, parent, false)
            return YearBillItemTotalSurplusViewHolder(binding, listener)
        }
    }

    private val maxWidth: Int = DensityUtils.getScreenWidth() - DensityUtils.dp2px(78)

    override fun bind(item: YearBillCard?) {
        // Other data types leave the previous binding in place.
        if (item?.data == null || item.data !is YearBillCard.SurplusData) {
            return
        }

        setPositionTag(item.position)
        // The cast cannot fail because the check above returned for every other type.
        mBinding.item = item.data as YearBillCard.SurplusData

        // e.g. maxWidth 846 and padding 30 give 846 − 60 = 786px; zero or negative padding keeps
        // 846.
        val titleWidth = if (YearBillFragment.getHorizontalPadding() > 0) maxWidth - YearBillFragment.getHorizontalPadding() * 2 else maxWidth
        mBinding.amountView.post {
            // A null surplus text skips fitting and leaves the text size unchanged.
            mBinding.item?.getSurplusText()?.let {
                AppUtils2.fitTextViewSize(mBinding.amountView, titleWidth, it)
            }
        }

        loadImage(mBinding.icon, item.title)
    }
}
