package com.fennovo.currency.app.module.main.converter

/**
 * Taps on a converter row: the amount makes that currency the one typed in, the name lets the
 * user replace the currency.
 */
interface ConverterListener {
    fun onAmountClicked(position: Int)

    fun onCurrencyClicked(position: Int)
}
