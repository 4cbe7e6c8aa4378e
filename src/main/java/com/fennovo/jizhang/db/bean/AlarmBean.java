/*
 * Alarm row type with a nullable id and date timestamp. CREATOR builds the AutoValue
 * implementation, which is Parcelable, and FACTORY holds that creator for queries and mapping.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcelable;

import androidx.annotation.Nullable;

import com.google.auto.value.AutoValue;

@AutoValue
public abstract class AlarmBean implements AlarmModel, Parcelable {
    public static final AlarmModel.Creator<AlarmBean> CREATOR = new AlarmModel.Creator<AlarmBean>() {
        @Override
        public AlarmBean create(@Nullable Integer id, @Nullable Long date) {
            return new AutoValue_AlarmBean(id, date);
        }
    };

    public static final Factory<AlarmBean> FACTORY = new Factory<>(CREATOR);
}
