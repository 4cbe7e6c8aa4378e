/*
 * Holds the server's reply after a category budget change: the new total as a string, plus flags.
 */
package com.fennovo.jizhang.family.net

import com.fennovo.jizhang.module.budget.BudgetUtil

/**
 * 分类预算
 */
class FamilyCBudgetUpdateBean(
    var totalReckon: String?,
    var beyondTotal: Int?,
    var `override`: Int?

){
    fun getBudget(): Double {
        return if (totalReckon.isNullOrEmpty()) {
            0.0
        } else {
            BudgetUtil.parseAmount(totalReckon)
        }
    }

    /**
     * Only the value 1 counts as over total; null or any other number gives false.
     */
    fun isBeyondTotal(): Boolean {
        return beyondTotal != null && beyondTotal == 1
    }
}
