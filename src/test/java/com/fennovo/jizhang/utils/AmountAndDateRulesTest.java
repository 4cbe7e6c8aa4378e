/*
 * Pins the figures MoneyFormatter prints and the month and day rules DateUtils2 applies, under
 * Robolectric.
 */
package com.fennovo.jizhang.utils;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import java.util.Calendar;
import java.util.Date;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** The amount and date rules the detail list and the month totals show their figures with. */
@RunWith(RobolectricTestRunner.class)
public class AmountAndDateRulesTest {

    @Test
    public void amountsAbove10000AreShownIn万WithoutTrailingZeros() {
        assertEquals("2万", MoneyFormatter.formatAmount(20000.0));
        assertEquals("1.25万", MoneyFormatter.formatAmount(12500.0));
        // Exactly 10000 keeps the plain two-decimal form, so the 万 form starts only above 10000.
        assertEquals("10000.00", MoneyFormatter.formatAmount(10000.0));
        assertEquals("12.30", MoneyFormatter.formatAmount(12.3));
    }

    @Test
    public void an万AmountIsRoundedAndGroupsAreThousands() {
        // 12345.67 / 10000 = 1.234567, which rounds to 1.23.
        assertEquals("1.23万", MoneyFormatter.formatAmount(12345.67));
        assertEquals("1,234,567.80", MoneyFormatter.groupedTwoDecimalFormat.format(1234567.8));
    }

    @Test
    public void sameMonthComparesIsoDatesAndTreatsTwoEmptiesAsSame() {
        assertTrue(DateUtils2.isSameMonth("2024-02-01", "2024-02-29"));
        assertFalse(DateUtils2.isSameMonth("2024-02-29", "2024-03-01"));
        // An empty string and null count as the same month, but one empty value against a date
        // does not.
        assertTrue(DateUtils2.isSameMonth("", null));
        assertFalse(DateUtils2.isSameMonth("2024-02-01", ""));
        // Unparseable text gives false instead of throwing.
        assertFalse(DateUtils2.isSameMonth("2024-02-01", "not a date"));
    }

    @Test
    public void theSameMonthLastYearIsNotThisMonth() {
        Calendar lastYear = Calendar.getInstance();
        lastYear.add(Calendar.YEAR, -1);
        // Depends on the current clock, and so compares two instants taken moments apart.
        assertTrue(DateUtils2.isSameMonthAsNow(new Date()));
        assertFalse(DateUtils2.isSameMonthAsNow(lastYear.getTime()));
    }

    @Test
    public void lastDayOfMonthKeepsTheTimeOfDayAndKnowsLeapYears() {
        Calendar c = Calendar.getInstance();
        c.clear();
        // 14:00 is set so the test can check that the hour survives the move to the last day.
        c.set(2024, Calendar.FEBRUARY, 10, 14, 0);
        Calendar last = Calendar.getInstance();
        last.setTimeInMillis(DateUtils2.getLastDayOfMonthMillis(c.getTime()));
        assertEquals(29, last.get(Calendar.DAY_OF_MONTH));
        assertEquals(14, last.get(Calendar.HOUR_OF_DAY));
        assertEquals(29, DateUtils2.getMaxDayOfMonth("2024-02-10"));
        // 2023 is not a leap year, so its February ends on the 28th.
        assertEquals(28, DateUtils2.getMaxDayOfMonth("2023-02-10"));
    }
}
