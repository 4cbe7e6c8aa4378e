/*
 * Value type for one row of the year-month expense and income totals query, holding year, account
 * and a date column ahead of expenses_total, expenses and income_total, all nullable.
 */
package com.fennovo.jizhang.db.bean;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class YearMonthExpensesIncomeTotal implements AccountDetailModel.GetYearMonthExpensesIncomeTotalModel{
    /**
     * The creator passes date third, matching the generated constructor's order, and MAPPER wraps
     * this creator to build beans from result rows.
     */
    public final static AccountDetailModel.GetYearMonthExpensesIncomeTotalCreator<YearMonthExpensesIncomeTotal> CREATOR = new AccountDetailModel.GetYearMonthExpensesIncomeTotalCreator<YearMonthExpensesIncomeTotal>() {
        @Override
        public YearMonthExpensesIncomeTotal create(@Nullable String year, @Nullable String account, @Nullable String date, @Nullable Integer expenses_total, @Nullable Double expenses, @Nullable Integer income_total) {
            return new AutoValue_YearMonthExpensesIncomeTotal(year, account,date, expenses_total, expenses, income_total);
        }
    };
    public final static AccountDetailModel.GetYearMonthExpensesIncomeTotalMapper<YearMonthExpensesIncomeTotal> MAPPER = new AccountDetailModel.GetYearMonthExpensesIncomeTotalMapper<>(CREATOR);

}
