/*
 * Converts amounts between currencies with BigDecimal arithmetic. Each method divides by one rate
 * at scale 30, multiplies by another value, then rounds half-up to two decimals before returning a
 * Double. convertToBase reads the shared, mutable baseCurrency, so its result changes whenever
 * that field is reassigned.
 */
package com.fennovo.currency.app

import com.fennovo.currency.app.data.Currency
import java.math.BigDecimal
import java.text.DecimalFormat

object CurrencyConverter {
    // 当前已选币种
    var baseCurrency = Currency("cny", "人民币", 1.0, 0.0)
    val amountFormat = DecimalFormat("###,###,###,###.##")
    val rateFormat = DecimalFormat("###.##")

    /**
     * 单值换算
     */
    fun convertAmount(input: Double, oldRate: Double, newRate: Double): Double {
        // BigDecimal.divide throws on a zero divisor, so each method returns 0.0 instead. Example:
        // convertAmount(100, 2, 3) gives 100/2*3 = 150.0.
        if (oldRate == 0.0) {
            return 0.0
        }
        return BigDecimal(newRate).multiply(BigDecimal(input).divide(BigDecimal(oldRate), 30, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    fun convertToBase(currency: Currency, input: Double): Double {
        //基准币种汇率为 0 时返回 0
        if(baseCurrency.rate == 0.0){
            return 0.0
        }
        return BigDecimal(input).multiply(BigDecimal(currency.rate).divide(BigDecimal(baseCurrency.rate), 30, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }

    /**
     * 任意两种 货币之间 算法
     */
    fun convertBetween(newC: Currency, oldC: Currency): Double {
        if (oldC.rate == 0.0) {
            return 0.0
        }

        return BigDecimal(oldC.price).multiply(BigDecimal(newC.rate).divide(BigDecimal(oldC.rate), 30, BigDecimal.ROUND_HALF_UP)).setScale(2, BigDecimal.ROUND_HALF_UP).toDouble()
    }
}
