/*
 * Checks the shared CurrencyConverter singleton: an amount is converted through the base currency
 * and rounded to cents, and a zero rate on either side gives zero rather than an error. Tests
 * change the base currency, and the singleton outlives each test, so resetBase puts CNY at rate
 * 1.0 back after every test.
 */
package com.fennovo.currency.app;

import static org.junit.Assert.assertEquals;

import com.fennovo.currency.app.data.Currency;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The conversion rules the converter's rows are filled with (rates are per 1 unit of CNY). */
@RunWith(RobolectricTestRunner.class)
public class CurrencyConverterTest {

    private final CurrencyConverter converter = CurrencyConverter.INSTANCE;

    @After
    public void resetBase() {
        converter.setBaseCurrency(new Currency("cny", "人民币", 1.0, 0.0));
    }

    @Test
    public void amountsConvertThroughTheBaseCurrencyRoundedToCents() {
        Currency usd = new Currency("usd", "美元", 0.1461, 0.0);
        // With CNY at rate 1.0 as the base, 100 at 0.1461 gives 14.61.
        assertEquals(14.61, converter.convertToBase(usd, 100), 0.0);
        converter.setBaseCurrency(usd);
        Currency cny = new Currency("cny", "人民币", 1.0, 0.0);
        // With USD as the base, 100 CNY is 100 / 0.1461 ≈ 684.462, kept to cents as 684.46.
        assertEquals(684.46, converter.convertToBase(cny, 100), 0.0);
        // 100 taken across rates 1.0 and 7.2 gives 100 × 7.2 = 720.
        assertEquals(720.0, converter.convertAmount(100, 1.0, 7.2), 0.0);
    }

    @Test
    public void aZeroRateGivesZeroInsteadOfFailing() {
        converter.setBaseCurrency(new Currency("xxx", "无", 0.0, 0.0));
        assertEquals(0.0, converter.convertToBase(new Currency("usd", "美元", 0.1461, 0.0), 100), 0.0);
        // The same 50 against a base rate of 0.0 gives 0.0 here, not an infinity or NaN.
        assertEquals(0.0, converter.convertBetween(new Currency("usd", "美元", 0.1461, 0.0), new Currency("xxx", "无", 0.0, 50)), 0.0);
        // 50 × 0.1461 = 7.305, which the converter rounds up to 7.31.
        assertEquals(7.31, converter.convertBetween(new Currency("usd", "美元", 0.1461, 0.0), new Currency("cny", "人民币", 1.0, 50)), 0.0);
    }

    @Test
    public void aZeroRowRateGivesAZeroHint() {
        assertEquals(0.0, converter.convertAmount(0.0, 0.0, 100.0), 0.0);
    }
}
