/*
 * Lets layouts bind a "rows" attribute on a RecyclerView, handing the list to its adapter, which
 * must already be a ResultListAdapter.
 */
package com.fennovo.mortgage.calculator.app.module.result

import androidx.databinding.BindingAdapter
import androidx.recyclerview.widget.RecyclerView

object ResultListBindings {

    @JvmStatic
    @BindingAdapter("rows")
    fun setRows(list: RecyclerView, rows: List<RepaymentRow>) {
        (list.adapter as ResultListAdapter).setItems(rows)
    }
}
