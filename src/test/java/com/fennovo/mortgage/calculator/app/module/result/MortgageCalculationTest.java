/*
 * Runs ResultViewModel.calculate for single and combined loans and checks the formatted figures it
 * publishes. The helper starts a calculation and then polls the main looper until the total
 * payment field is set, because the schedule is computed off the main thread.
 */
package com.fennovo.mortgage.calculator.app.module.result;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.os.Looper;

import androidx.test.core.app.ApplicationProvider;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

/** Job: calculate a mortgage — the figures the result screen shows come from ResultViewModel.calculate. */
@RunWith(RobolectricTestRunner.class)
public class MortgageCalculationTest {

    private ResultViewModel calculate(String loanType, String repaymentType, double fund, double fundRate,
                                      double business, double businessRate, int years) throws InterruptedException {
        // Rates are given as fractions (0.06 for 6%) and amounts in yuan.
        ResultViewModel vm = new ResultViewModel((Application) ApplicationProvider.getApplicationContext());
        vm.calculate(loanType, repaymentType, fund, fundRate, business, businessRate, years);
        // the schedule is computed off the main thread and handed back through the main looper
        for (int i = 0; i < 1000 && vm.getTotalPaymentText().get() == null; i++) {
            Thread.sleep(10);
            shadowOf(Looper.getMainLooper()).idle();
        }
        return vm;
    }

    @Test
    public void equalPrincipalRepaysAFixedShareAndInterestOnTheRest() throws Exception {
        // Monthly principal is 120000 / 12 = 10000 and the monthly rate is 0.06 / 12 = 0.005, so
        // the first month pays 10000 + 120000 × 0.005 = 10600.
        ResultViewModel vm = calculate("business", "average_capital", 0, 0, 120000, 0.06, 1);
        assertEquals("12.0万元", vm.getLoanAmountText().get());
        assertEquals("10,600.00", vm.getFirstMonthPaymentText().get());
        // Interest falls by 50 each month, from 600 to 50: 12 × (600 + 50) / 2 = 3900.
        assertEquals("3,900.00", vm.getTotalInterestText().get());
        assertEquals("123,900.00", vm.getTotalPaymentText().get());
        assertEquals(12, vm.getRepaymentRows().size());
        // Remaining total after the first payment: 123900 − 10600 = 113300.
        assertEquals("113,300.00", vm.getRepaymentRows().get(0).getResidualText());
        // The last month's interest is on the final 10000 only: 10000 + 10000 × 0.005 = 10050.
        assertEquals("10,050.00", vm.getRepaymentRows().get(11).getMonthlyPaymentText());
    }

    @Test
    public void equalPaymentIsTheSameEveryMonth() throws Exception {
        ResultViewModel vm = calculate("provident_fund", "average_capital_plus_interest", 120000, 0.06, 0, 0, 1);
        // Equal payment at r = 0.005 over n = 12 months gives 120000 × r(1+r)^12 / ((1+r)^12 − 1)
        // ≈ 10327.97, the same in the first and last month.
        assertEquals("10,327.97", vm.getFirstMonthPaymentText().get());
        assertEquals("10,327.97", vm.getRepaymentRows().get(11).getMonthlyPaymentText());
        assertEquals("3,935.66", vm.getTotalInterestText().get());
        assertEquals("123,935.66", vm.getTotalPaymentText().get());
    }

    @Test
    public void combinedLoanAddsBothParts() throws Exception {
        // Two identical 120000 parts at 6%: 2 × 10600 = 21200 for the first month and 2 × 3900 =
        // 7800 in interest.
        ResultViewModel vm = calculate("combined", "average_capital", 120000, 0.06, 120000, 0.06, 1);
        assertEquals("21,200.00", vm.getFirstMonthPaymentText().get());
        assertEquals("7,800.00", vm.getTotalInterestText().get());
    }
}
