/*
 * Wraps a row of the yearly expenses and income record-count query as an AutoValue type. The
 * generated constructor and a mapper built from it turn cursor rows into instances.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GetExpensesIncomeRecordCount implements AccountDetailModel.GetExpensesIncomeRecordCountByYearModel {

    public static final AccountDetailModel.GetExpensesIncomeRecordCountByYearCreator<GetExpensesIncomeRecordCount> CREATOR = AutoValue_GetExpensesIncomeRecordCount::new;

    public static final AccountDetailModel.GetExpensesIncomeRecordCountByYearMapper<GetExpensesIncomeRecordCount> MAPPER = new AccountDetailModel.GetExpensesIncomeRecordCountByYearMapper<>(CREATOR);
}
