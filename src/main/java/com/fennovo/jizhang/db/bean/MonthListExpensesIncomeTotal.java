/*
 * Wraps a row of the month-list expenses and income total query as an AutoValue type. Its creator
 * and mapper turn cursor rows into instances.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class MonthListExpensesIncomeTotal implements AccountDetailModel.GetMonthListExpensesIncomeTotalByModel {

    public static final AccountDetailModel.GetMonthListExpensesIncomeTotalByCreator<MonthListExpensesIncomeTotal> CREATOR = AutoValue_MonthListExpensesIncomeTotal::new;

    public static final AccountDetailModel.GetMonthListExpensesIncomeTotalByMapper<MonthListExpensesIncomeTotal> MAPPER = new AccountDetailModel.GetMonthListExpensesIncomeTotalByMapper<>(CREATOR);
}
