/*
 * Value type for one row of the per-year expense and income totals query, carrying year, account,
 * expenses_total, expenses and income_total, all nullable.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class YearExpensesIncomeTotal implements AccountDetailModel.GetYearExpensesIncomeTotalByModel {
    /**
     * CREATOR passes the columns in query order to the generated constructor, and MAPPER wraps it
     * to turn result rows into this type.
     */
    public final static AccountDetailModel.GetYearExpensesIncomeTotalByCreator<YearExpensesIncomeTotal> CREATOR = new AccountDetailModel.GetYearExpensesIncomeTotalByCreator<YearExpensesIncomeTotal>() {
        @Override
        public YearExpensesIncomeTotal create(@Nullable String year, @Nullable String account, @Nullable Integer expenses_total, @Nullable Double expenses, @Nullable Integer income_total) {
            return new AutoValue_YearExpensesIncomeTotal(year, account, expenses_total, expenses, income_total);
        }
    };
    public final static AccountDetailModel.GetYearExpensesIncomeTotalByMapper<YearExpensesIncomeTotal> MAPPER = new AccountDetailModel.GetYearExpensesIncomeTotalByMapper<>(CREATOR);

}
