package com.fennovo.currency.app.module.select

/**
 * Told which currency the user picked in a list row.
 */
interface SelectListener {
    fun onCurrencySelected(selected: CurrencyEntry?)
}
