/*
 * Makes the alarm id and date value Parcelable, writing and reading each field in a fixed order
 * behind an int flag that marks null.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_AlarmBean extends $AutoValue_AlarmBean {
    public static final Parcelable.Creator<AutoValue_AlarmBean> CREATOR
            = new Parcelable.Creator<AutoValue_AlarmBean>() {
        @Override public AutoValue_AlarmBean createFromParcel(Parcel in) {
            // Java evaluates arguments left to right, so the reads follow writeToParcel's order:
            // flag 0 then the value, or flag 1 for null with nothing after it.
            return new AutoValue_AlarmBean(
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null
            );
        }

        @Override public AutoValue_AlarmBean[] newArray(int size) {
            return new AutoValue_AlarmBean[size];
        }
    };

    AutoValue_AlarmBean(
            @Nullable Integer id,
            @Nullable Long date) {
        super(id, date);
    }

    @Override public int describeContents() {
        // Zero means no special objects such as file descriptors are written.
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    if (id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(id());
    }
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(date());
    }
    }

}
