package com.fennovo.jizhang.ledger.chart

import com.fennovo.jizhang.module.chart.ChartData2
import java.util.Comparator

/**
 * Orders sub-category items by account, largest first; share the single instance.
 */
internal class DescendingAccountComparator : Comparator<ChartData2.SubCategoryItem> {

    override fun compare(accountMember1: ChartData2.SubCategoryItem, accountMember2: ChartData2.SubCategoryItem): Int {
        return if (accountMember1.amount < accountMember2.amount) 1 else -1
    }

    companion object {
        val instance = DescendingAccountComparator()
    }
}
