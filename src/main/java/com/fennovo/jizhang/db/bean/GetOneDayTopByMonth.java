/*
 * Wraps a row of the one-day-top-by-month query as an AutoValue type. Its creator and mapper build
 * instances from cursor rows.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GetOneDayTopByMonth implements AccountDetailModel.GetOneDayTopByMonthModel {

    public static final AccountDetailModel.GetOneDayTopByMonthCreator<GetOneDayTopByMonth> CREATOR = AutoValue_GetOneDayTopByMonth::new;

    public static final AccountDetailModel.GetOneDayTopByMonthMapper<GetOneDayTopByMonth> MAPPER = new AccountDetailModel.GetOneDayTopByMonthMapper<>(CREATOR);
}
