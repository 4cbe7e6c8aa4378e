/*
 * Immutable year-bill entry holding a name, account and amount, all defaulted.
 */
package com.fennovo.jizhang.module.bill.year.model

class YearBillItem(
    val name: String = "",
    val account: String = "",
    val amount: Double = 0.0
)
