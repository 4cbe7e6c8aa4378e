/*
 * Inflates and fills one row of the month expense detail list from an AccountCategoryDetail. The
 * Factory inflates the item layout without attaching it to the parent, as RecyclerView requires,
 * and bind reads the joined detail and category to set the icon and three text views.
 */
package com.fennovo.jizhang.module.bill.month2

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.invoice.helper.R
import com.fennovo.jizhang.databinding.SkBillMonthDetailListItemBinding
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.db.bean.AccountDetail
import com.fennovo.jizhang.db.bean.Category

class MonthBillDetailListViewHolder(private val mBinding: SkBillMonthDetailListItemBinding) :
    BaseRecycleViewHolder<AccountCategoryDetail>(mBinding.root) {

    companion object Factory {
        fun create(
            layoutInflater: LayoutInflater,
            parent: ViewGroup
        ): MonthBillDetailListViewHolder {
            val binding: SkBillMonthDetailListItemBinding = DataBindingUtil.inflate(
                layoutInflater,
                R.layout.sk_bill_month_detail_list_item,
                parent,
                false
            )
            return MonthBillDetailListViewHolder(binding)
        }
    }

    override fun bind(data: AccountCategoryDetail?) {
        // A null item leaves the recycled row showing whatever it was last bound to.
        if (data == null) return
        val detail = data.account_detail() as AccountDetail
        val category = data.category() as Category
        // The icon array must hold at least two entries, and the first two go to setIcon.
        val iconResIds = category.iconResId
        mBinding.categoryIcon.setIcon(
            iconResIds[0],
            iconResIds[1]
        )
        // Despite the view ids, amountText shows getName's result for the category name, and
        // customFontView shows getAccountString for the category's main type.
        mBinding.amountText.text = detail.getName(category.category_name())
        mBinding.customFontView.text = detail.getAccountString(category.category_type_main())
        mBinding.labelText.text = detail.formatDateMonthDay
    }


}
