/*
 * Lists the top expense items with a single row layout. Every view type gets a
 * YearBillITopExpensesItemViewHolder built from the base adapter's inflater. The items arrive
 * through setItems from the data-binding adapter.
 */
package com.fennovo.jizhang.module.bill.year

import android.content.Context
import android.view.ViewGroup
import com.fennovo.common.recycleview.BaseRecycleViewAdapter
import com.fennovo.common.recycleview.BaseRecycleViewHolder
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.module.bill.year.viewholders.YearBillITopExpensesItemViewHolder

class YearBillTopExpensesAdapter(context: Context) : BaseRecycleViewAdapter<YearBillItem>(context) {
    override fun createHolder(group: ViewGroup, viewType: Int): BaseRecycleViewHolder<YearBillItem> {
        return YearBillITopExpensesItemViewHolder.create(inflater, group);
    }
}
