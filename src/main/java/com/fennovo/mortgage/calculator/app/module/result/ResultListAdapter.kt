/*
 * The adapter keeps its own list of rows, refilled by setItems, and builds every row view in code
 * as five weighted TextViews. RowHolder.bind writes the five texts into those children by index.
 * The layout-change listener is attached in onCreateViewHolder, so it must be set before the list
 * first creates rows; rows created earlier never get it.
 */
package com.fennovo.mortgage.calculator.app.module.result

import android.content.Context
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView

/**
 * The repayment table: one row per month with period, payment, principal, interest and what is
 * left. Each row's column layout is reported to the listener, so the header can match it.
 */
class ResultListAdapter(private val context: Context?) : RecyclerView.Adapter<ResultListAdapter.RowHolder>() {

    /**
     * setItems copies the given rows in, so later changes to the caller's list do not show until
     * setItems is called again.
     */
    private val items = ArrayList<RepaymentRow>()
    private var itemLayoutChangeListener: View.OnLayoutChangeListener? = null

    class RowHolder(val row: LinearLayout) : RecyclerView.ViewHolder(row) {
        fun bind(item: RepaymentRow) {
            val texts = arrayOf(
                item.period.toString(), item.monthlyPaymentText, item.principalText,
                item.interestText, item.residualText
            )
            // Text i goes to child i. The five texts match the five cells that onCreateViewHolder
            // adds, so the cast and the index stay valid.
            for (i in texts.indices) {
                (row.getChildAt(i) as TextView).text = texts[i]
            }
        }
    }

    fun setItems(rows: List<RepaymentRow>) {
        items.clear()
        items.addAll(rows)
        // Each call redraws the whole table, whatever changed.
        notifyDataSetChanged()
    }

    fun setOnItemLayoutChangeListener(listener: View.OnLayoutChangeListener) {
        itemLayoutChangeListener = listener
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RowHolder {
        // A null context falls back to the parent's context.
        val ctx = context ?: parent.context
        val pad = (8 * ctx.resources.displayMetrics.density).toInt()
        val row = LinearLayout(ctx).apply {
            orientation = LinearLayout.HORIZONTAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
        }
        // There are five cells, one per column that bind fills.
        repeat(5) {
            row.addView(TextView(ctx).apply {
                gravity = Gravity.CENTER
                setPadding(0, pad, 0, pad)
            }, LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f))
        }
        // The listener gets each row's layout changes, from which the header can take column
        // positions.
        itemLayoutChangeListener?.let { row.addOnLayoutChangeListener(it) }
        return RowHolder(row)
    }

    override fun onBindViewHolder(holder: RowHolder, position: Int) {
        holder.bind(items[position])
    }

    override fun getItemCount(): Int = items.size
}
