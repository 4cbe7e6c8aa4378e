/*
 * Holds one book's budget: a period total and per-category amounts plus their yearly counterparts,
 * all kept as strings and turned into numbers through BudgetUtil.parseAmount only when compared.
 */
package com.fennovo.jizhang.ledger.net

import com.fennovo.jizhang.module.budget.BudgetUtil

class LedgerBudgetBean(var book_id: Int?,
                       var total_amount: String? = "",
                       var sub_reckon: List<CategoryBudget>? = null,
                       var year_total_amount: String? = "",
                       var year_sub_reckon: List<CategoryBudget>? = null) {

    /**
     * Per-category budget entry whose text accessors substitute "0" when the value is null.
     */
    class CategoryBudget(var category_id: Long? = 0, var amount: String? = "", var beyond_total: Int? = 0, var total_amount: String? = "") {
        fun amount(): String {
            return amount ?: "0"
        }

        fun getTotalAmount(): Double {
            return BudgetUtil.parseAmount(total_amount)
        }

        fun isBeyondTotal(): Boolean {
            // Only the exact flag 1 counts as over budget; null, 0 or any other value gives false.
            return beyond_total == 1
        }

        fun totalAmount(): String {
            return total_amount ?: "0"
        }
    }

    fun noBudget(): Boolean {
        // Any total that parses to zero or below is treated as no budget set.
        return totalAmountD() <= 0
    }
    fun noYearBudget(): Boolean {
        return yearTotalAmountD() <= 0
    }

    fun totalAmountD(): Double {
        return BudgetUtil.parseAmount(total_amount)
    }

    fun yearTotalAmountD(): Double {
        return BudgetUtil.parseAmount(year_total_amount)
    }
}
