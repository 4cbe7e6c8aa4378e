/*
 * Wraps the result row of the default-date query as an AutoValue type, together with its
 * SQLDelight creator and row mapper.
 */
package com.fennovo.jizhang.db.bean;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class GetDefDate implements AccountDetailModel.GetDefDateModel {

    public static final AccountDetailModel.GetDefDateCreator<GetDefDate> CREATOR = AutoValue_GetDefDate::new;

    public static final AccountDetailModel.GetDefDateMapper<GetDefDate> MAPPER = new AccountDetailModel.GetDefDateMapper<>(CREATOR);
}
