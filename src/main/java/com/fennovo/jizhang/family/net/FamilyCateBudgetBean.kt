/*
 * Holds the family budget data: monthly and yearly category lists and the two totals as strings.
 */
package com.fennovo.jizhang.family.net

import com.fennovo.jizhang.module.budget.BudgetUtil

class FamilyCateBudgetBean(
    var sub_reckon: List<FamilyCBudgetBean>? = null,
    var year_sub_reckon: List<FamilyCBudgetBean>? = null,
var reckon: String? = null,
var reckon_year: String? = null
){
    /**
     * A null total reads as "0", so budgetD and yearBudgetD always hand a string to
     * BudgetUtil.parseAmount.
     */
    fun budget(): String {
        return reckon?: "0"
    }
    fun budgetD(): Double {
        return BudgetUtil.parseAmount(budget())
    }

    fun yearBudget(): String {
        return reckon_year?: "0"
    }
    fun yearBudgetD(): Double {
        return BudgetUtil.parseAmount(yearBudget())
    }
}
