/*
 * Binds one row of the year bill's top-expenses ranking. The row's data goes to the layout
 * binding. A rank bar then gets a background chosen by adapter position and a width scaled from
 * the item's amount. The bar's full width depends on whether YearBillFragment reports horizontal
 * padding, and a fixed floor stops short bars from shrinking away. create inflates the data-bound
 * layout and wraps it in this holder.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemTopExpensesItemBinding
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.utils.DensityUtils

class YearBillITopExpensesItemViewHolder(private val mBinding: SkBillYearItemTopExpensesItemBinding) :
    BaseRecycleViewHolder<YearBillItem>(mBinding.root) {

    private var rankView: View? = itemView.findViewById(R.id.rank_view)

    override fun bind(item: YearBillItem?) {
        mBinding.item = item
        // each of the first five ranks has its own bar background
        when (position) {
            // Positions 5 and beyond match no branch, so rankView keeps whatever background it
            // already had.
            0 -> rankView?.setBackgroundResource(R.drawable.sk_year_summary_bg_rank_1)
            1 -> rankView?.setBackgroundResource(R.drawable.sk_year_summary_bg_rank_2)
            2 -> rankView?.setBackgroundResource(R.drawable.sk_year_summary_bg_rank_3)
            3 -> rankView?.setBackgroundResource(R.drawable.sk_year_summary_bg_rank_4)
            4 -> rankView?.setBackgroundResource(R.drawable.sk_year_summary_bg_rank_5)
        }
        // The full bar width is 260dp when the fragment has horizontal padding and 122dp
        // otherwise, and it is recomputed on every bind.
        itemWidth = if (YearBillFragment.getHorizontalPadding() > 0) {
            DensityUtils.dp2px(260)
        } else {
            DensityUtils.dp2px(122)
        }
        // A null item falls back to 1.0, which gives the bar the full itemWidth.
        val amount = mBinding.item?.amount ?: 1.0
        // The amount scales the full width, floored at minWidth. For example, amount 0.05 on the
        // 122dp width gives about 6dp, so the bar is raised to 20dp.
        rankView?.layoutParams?.width = ((itemWidth * amount).toInt()).coerceAtLeast(minWidth)
    }

    private var itemWidth: Int = 0

    /**
     * This value is in pixels and is computed once, when the holder is constructed.
     */
    private val minWidth = DensityUtils.dp2px(20)

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?): YearBillITopExpensesItemViewHolder {
            val binding = DataBindingUtil.inflate<SkBillYearItemTopExpensesItemBinding>(
                inflater,
                R.layout.sk_bill_year_item_top_expenses_item, parent, false
            )
            return YearBillITopExpensesItemViewHolder(binding)
        }
    }
}
