/*
 * Shows the yearly expense trend card. bind accepts only ChartDetailData, binds it and loads the
 * icon from the title path, then sizes the top spacer. With fragment horizontal padding the spacer
 * is 10dp. Otherwise it follows the screen height: y50 at 640dp or less, y60 above that.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemExpensesTrendBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.DensityUtils

class YearBillItemExpensesTrendViewHolder(
    private val mBinding: SkBillYearItemExpensesTrendBinding,
    listener: YearBillListener?
) : YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    init {
        bindTitle("年支出趋势页")
    }

    override fun bind(itemData: YearBillCard?) {
        val data = itemData?.data
        // A null card or any other data type leaves the spacer and binding unchanged.
        if (itemData == null || data !is YearBillCard.ChartDetailData) {
            return
        }

        setPositionTag(itemData.position)
        mBinding.setTrend(data)
        loadImage(mBinding.icon, itemData.title)

        mBinding.topSpace.layoutParams.apply {
            when {
                (YearBillFragment.getHorizontalPadding() > 0) -> {
                    height = DensityUtils.dp2px(10)
                }
                else -> {
                    // This local shadows the params' height field, so the final assignment has to
                    // go through this.height.
                    var height = resources.getDimensionPixelSize(R.dimen.y60)
                    // short screens (640dp or less) get the smaller space
                    val densityDpi = DensityUtils.px2dp(context, DensityUtils.getScreenHeight());
                    if (densityDpi <= 640) {
                        height =  resources.getDimensionPixelSize(R.dimen.y50);
                    }
                    this.height = height
                }
            }

            // Setting the params back on the view makes it request a new layout with the changed
            // height.
            mBinding.topSpace.layoutParams = this
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemExpensesTrendViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemExpensesTrendBinding>(
                inflater, R.layout.sk_bill_year_item_expenses_trend, parent,
                false)

            return YearBillItemExpensesTrendViewHolder(binding, listener)
        }
    }
}
