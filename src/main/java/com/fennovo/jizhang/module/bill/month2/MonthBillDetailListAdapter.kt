/*
 * Supplies AccountCategoryDetail rows to the month detail list, and every row, whatever its view
 * type, gets a MonthBillDetailListViewHolder; item storage comes from BaseRecycleViewAdapter.
 */
package com.fennovo.jizhang.module.bill.month2

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.db.bean.AccountCategoryDetail

class MonthBillDetailListAdapter(context: Context) :
    BaseRecycleViewAdapter<AccountCategoryDetail>(context) {

    override fun createHolder(
        parent: ViewGroup,
        viewType: Int
    ): BaseRecycleViewHolder<AccountCategoryDetail> {
        return MonthBillDetailListViewHolder.create(inflater, parent)
    }

}
