/*
 * Shows the card for the year's top expenses. The constructor attaches a top-expenses adapter and
 * a linear layout manager to the list once. bind then sets the top margin of the amount view,
 * passes the expenses payload to the data binding, and loads the icon from the card's title path.
 */
package com.fennovo.jizhang.module.bill.year.viewholders

import android.net.Uri
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.facebook.common.util.UriUtil
import com.fennovo.jizhang.R
import com.fennovo.jizhang.databinding.SkBillYearItemTopExpensesBinding
import com.fennovo.jizhang.module.bill.year.YearBillCard
import com.fennovo.jizhang.module.bill.year.YearBillFragment
import com.fennovo.jizhang.module.bill.year.YearBillTopExpensesAdapter
import com.fennovo.jizhang.module.bill.year.callback.YearBillListener
import com.fennovo.jizhang.utils.DensityUtils

/**
 * 年度年度支出Top5
 */
internal class YearBillItemTopExpensesViewHolder(private val mBinding: SkBillYearItemTopExpensesBinding, listener: YearBillListener?) :
        YearBillItemBaseViewHolder<YearBillCard>(mBinding.root, listener) {

    companion object TopExpensesFactory {
        fun create(inflater: LayoutInflater, parent: ViewGroup?, listener: YearBillListener?): YearBillItemTopExpensesViewHolder {
            return YearBillItemTopExpensesViewHolder(DataBindingUtil.inflate(inflater, R.layout.sk_bill_year_item_top_expenses, parent, false), listener)
        }
    }

    /**
     * Despite its name, this holds the view with id amountView, whose margins bind adjusts.
     */
    private var titleView: TextView? = null
    private var recyclerView: RecyclerView? = null

    init {
        bindTitle("支出去向top5")
        titleView = itemView.findViewById(R.id.amountView)
        recyclerView = itemView.findViewById(R.id.recyclerView)
        // Created once here; bind never replaces the adapter.
        recyclerView?.adapter = YearBillTopExpensesAdapter(context)
        recyclerView?.layoutManager = LinearLayoutManager(context)
    }

    override fun bind(data: YearBillCard?) {
        // Cards with any other payload type are skipped, so the holder keeps its earlier content.
        if (data?.data is YearBillCard.ExpensesTopData) {
            setPositionTag(data.position)
            // The cast requires that view to exist with margin layout params.
            val lp = titleView?.layoutParams as ViewGroup.MarginLayoutParams

            val left = DensityUtils.dp(39)
            var top = DensityUtils.dp(60)

            val realWidth = DensityUtils.getTransparentBarWidth(context, DensityUtils.getScreenWidth())
            // 窄屏时改用页头高度作为上边距
            if (realWidth <= 640) {
                top = resources.getDimensionPixelSize(R.dimen.sk_page_header_height)
            }

            // Checked last, so a positive horizontal padding overrides both the 60dp default and
            // the page-header height with 10dp.
            if (YearBillFragment.getHorizontalPadding() > 0) {
                top = DensityUtils.dp(10)
            }
            lp.setMargins(left, top, 0, 0)

            mBinding.setTopExpenses(data.data as YearBillCard.ExpensesTopData)

            // A null or empty title skips the icon update, so a reused holder may keep the earlier
            // icon.
            if (!data.title.isNullOrEmpty()) {
                Uri.Builder()
                        .scheme(UriUtil.LOCAL_FILE_SCHEME)
                        .path(data.title)
                        .build().let {
                            mBinding.iconView.setImageURI(it)
                        }
            }
        }
    }
}
