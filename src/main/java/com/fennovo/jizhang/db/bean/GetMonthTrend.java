/*
 * Wraps a row of the month-trend query as an AutoValue type, together with the creator and mapper
 * SQLDelight uses to build it.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GetMonthTrend implements AccountDetailModel.GetMonthTrendModel {

    public static final AccountDetailModel.GetMonthTrendCreator<GetMonthTrend> CREATOR = AutoValue_GetMonthTrend::new;

    public static final AccountDetailModel.GetMonthTrendMapper<GetMonthTrend> MAPPER = new AccountDetailModel.GetMonthTrendMapper<>(CREATOR);
}
