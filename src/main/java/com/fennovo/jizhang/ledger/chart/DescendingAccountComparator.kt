/*
 * Orders sub-category chart items by amount, largest first, through one shared stateless
 * comparator instance.
 */
package com.fennovo.jizhang.ledger.chart

import com.fennovo.jizhang.module.chart.ChartData2
import java.util.Comparator

internal class DescendingAccountComparator : Comparator<ChartData2.SubCategoryItem> {

    override fun compare(accountMember1: ChartData2.SubCategoryItem, accountMember2: ChartData2.SubCategoryItem): Int {
        // The arguments are swapped: amounts 5 and 9 give 9.compareTo(5) > 0, so the item with 9
        // sorts first.
        return accountMember2.amount.compareTo(accountMember1.amount)
    }

    companion object {
        val instance = DescendingAccountComparator()
    }
}
