/*
 * List item that is either a per-day total (TOTAL) or a single entry (DETAIL, the default). It
 * holds expense and income day totals and an optional joined detail.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

public class AccountDetailAndTotalByDay {

    public final static int TOTAL = 0;
    public final static int DETAIL = 1;

    public int type = DETAIL;
    public ExpensesIncomeTotalEveryDay expTotalEveryDay;
    public ExpensesIncomeTotalEveryDay incTotalEveryDay;
    @Nullable
    public AccountCategoryDetail detail;

    /**
     * Uses the expense total's day if there is one, otherwise the income total's day, and an empty
     * string when neither is set.
     */
    public String getOneDay() {
        if (expTotalEveryDay != null) {
            return expTotalEveryDay.getOneDay();
        } else if (incTotalEveryDay != null) {
            return incTotalEveryDay.getOneDay();
        }
        return "";
    }

    /**
     * Follows the same preference as getOneDay and returns null when both totals are missing.
     */
    public ExpensesIncomeTotalEveryDay getTotalEveryDay() {
        if (expTotalEveryDay != null) {
            return expTotalEveryDay;
        } else if (incTotalEveryDay != null) {
            return incTotalEveryDay;
        }
        return null;
    }

    /**
     * Compares only the day strings, so a TOTAL and a DETAIL for the same day are equal, and so
     * are two items with no totals ("" equals ""). hashCode uses the same day string to stay
     * consistent.
     */
    @Override
    public boolean equals(Object obj) {
        if (this == obj) return true;
        if (null == obj || AccountDetailAndTotalByDay.class != obj.getClass()) return false;
        AccountDetailAndTotalByDay temp = (AccountDetailAndTotalByDay) obj;
        return getOneDay().equals(temp.getOneDay());
    }

    @Override
    public int hashCode() {
        return getOneDay().hashCode();
    }
}
