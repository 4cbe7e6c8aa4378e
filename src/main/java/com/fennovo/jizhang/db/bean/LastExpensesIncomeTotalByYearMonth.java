/*
 * Wraps a row of the query for the last expenses and income totals by year and month as an
 * AutoValue type. The mapper passes each cursor row through the generated constructor.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class LastExpensesIncomeTotalByYearMonth implements AccountDetailModel.GetLastExpensesIncomeTotalByYearMonthModel {

    public static final AccountDetailModel.GetLastExpensesIncomeTotalByYearMonthCreator<LastExpensesIncomeTotalByYearMonth> CREATOR = AutoValue_LastExpensesIncomeTotalByYearMonth::new;

    public static final AccountDetailModel.GetLastExpensesIncomeTotalByYearMonthMapper<LastExpensesIncomeTotalByYearMonth> MAPPER = new AccountDetailModel.GetLastExpensesIncomeTotalByYearMonthMapper<>(CREATOR);
}
