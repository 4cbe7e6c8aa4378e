/*
 * Shows the card of the ten largest expenses. Rather than data binding, it looks up ten pairs of
 * name and value text views by id and fills them from the card's TopListData. bind first sets the
 * title's top margin from the screen height. When YearBillFragment reports horizontal padding, it
 * then zeroes that margin and hides the more view. Rows are filled in list order, capped at ten.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.fennovo.jizhang.R
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.module.bill.year.model.YearBillItem
import com.fennovo.jizhang.utils.DensityUtils
import kotlin.math.min

class YearBillItemExpensesDetailTopViewHolder(rootView: View, listener: YearBillListener?) :
    YearBillItemBaseViewHolder<YearBillCard>(rootView, listener) {

    /**
     * Maps each row index to [name view id, value view id]. The tenth row, index 9, uses the ids
     * ending in 0.
     */
    private val itemHolders = listOf(
        intArrayOf(R.id.top_expenses_text_1, R.id.top_expenses_value_1),
        intArrayOf(R.id.top_expenses_text_2, R.id.top_expenses_value_2),
        intArrayOf(R.id.top_expenses_text_3, R.id.top_expenses_value_3),
        intArrayOf(R.id.top_expenses_text_4, R.id.top_expenses_value_4),
        intArrayOf(R.id.top_expenses_text_5, R.id.top_expenses_value_5),
        intArrayOf(R.id.top_expenses_text_6, R.id.top_expenses_value_6),
        intArrayOf(R.id.top_expenses_text_7, R.id.top_expenses_value_7),
        intArrayOf(R.id.top_expenses_text_8, R.id.top_expenses_value_8),
        intArrayOf(R.id.top_expenses_text_9, R.id.top_expenses_value_9),
        intArrayOf(R.id.top_expenses_text_0, R.id.top_expenses_value_0)
    )

    private var titleView: TextView? = null

    private var topExpensesMoreView: TextView? = null;

    init {
        bindTitle("支出最多的10笔")

        titleView = itemView.findViewById(R.id.title_view)
        topExpensesMoreView = itemView.findViewById(R.id.top_expenses_more)
    }

    /**
     * index must be 0..9 to fall inside itemHolders. text goes to the first id and value to the
     * second.
     */
    private fun setItemText(index: Int, text: String?, value: String?) {
        itemView.findViewById<TextView>(itemHolders[index][0]).let {
            it.text = text
        }
        itemView.findViewById<TextView>(itemHolders[index][1]).let {
            it.text = value
        }
    }

    override fun bind(itemData: YearBillCard?) {
        val data = itemData?.data
        if (itemData == null || data !is YearBillCard.TopListData) {
            return
        }

        setPositionTag(itemData.position)
        // short screens (640dp or less) get the smaller top margin
        val topMargin =
            if (DensityUtils.px2dp(context, DensityUtils.getScreenHeight()) <= 640) {
                resources.getDimensionPixelSize(R.dimen.y50);
            } else {
                DensityUtils.dp2px(32)
            }

        (titleView?.layoutParams as ViewGroup.MarginLayoutParams).apply {
            // The margin and the more view's visibility are reset on every bind before the padding
            // check, so a recycled holder does not carry over the other state.
            setMargins(0, topMargin, 0, 0)
            topExpensesMoreView?.visibility = View.VISIBLE
            if (YearBillFragment.getHorizontalPadding() > 0) {
               ( setMargins(0, DensityUtils.dp2px(0), 0, 0))
               topExpensesMoreView?.visibility = View.GONE
            }
        }

        // With three entries, i runs 0..2 and rows 3 to 9 keep whatever text they already had. An
        // empty list runs no iterations.
        for (i in 0..min(data.getExpensesTopList().size, 10) - 1) {
            (data.getExpensesTopList()[i] as YearBillItem).apply {
                setItemText(i, name, account)
            }
        }
    }

    companion object {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemExpensesDetailTopViewHolder {
            val rootView = inflater.inflate(R.layout.sk_bill_year_item_expenses_detail_top, parent, false)
            return YearBillItemExpensesDetailTopViewHolder(rootView, listener)
        }
    }
}
