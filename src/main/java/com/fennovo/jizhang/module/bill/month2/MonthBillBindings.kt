/*
 * Data-binding adapters that pass a bound list to the adapter already attached to a RecyclerView.
 * Each one casts the adapter to the type it expects and calls setItems, so the RecyclerView must
 * have that adapter before binding runs, or the cast throws.
 */
package com.fennovo.jizhang.module.bill.month2

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView
import com.fennovo.jizhang.db.bean.AccountCategoryDetail
import com.fennovo.jizhang.ledger.bill.month.LedgerMonthBillListAdapter

object MonthBillBindings {

    @JvmStatic
    @BindingAdapter("setBillDetailList")
    fun bindBillDetailList(recyclerView: RecyclerView, items: List<AccountCategoryDetail>) {
        (recyclerView.adapter as MonthBillDetailListAdapter).setItems(items)
    }

    @JvmStatic
    @BindingAdapter("monthBillListData")
    fun bindMonthBills(recyclerView: RecyclerView, data: List<MonthBillItem>) {
        (recyclerView.adapter as MonthBillListAdapter).setItems(data)
    }

    /**
     * This takes the same MonthBillItem list as monthBillListData but targets the ledger screen's
     * adapter, so the XML attribute name picks the adapter class.
     */
    @JvmStatic
    @BindingAdapter("monthBillListDataLedger")
    fun bindLedgerMonthBills(recyclerView: RecyclerView, data: List<MonthBillItem>) {
        (recyclerView.adapter as LedgerMonthBillListAdapter).setItems(data)
    }
}
