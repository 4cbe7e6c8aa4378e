package com.fennovo.jizhang.module.discover

/**
 * Budget summary shown by the budget widget.
 */
class BudgetLoader {

    /**
     * One budget total: the period name, the amounts as formatted text, the remaining share in
     * percent (negative when over budget) and that share as text. status is 2 when nothing
     * remains, otherwise 3.
     */
    class BudgetBean {
        var name: String? = null
        var status: Int = 0
        var budget: String? = null
        var spent: String? = null
        var remaining: String? = null
        var ratio: Float = 0f
        var percentText: String = ""
    }
}
