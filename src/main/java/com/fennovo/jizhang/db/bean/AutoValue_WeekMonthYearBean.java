/*
 * Makes a five-value record Parcelable: a Long date plus day, month, year and week strings are
 * passed to the superclass and read back through its accessors. writeToParcel and
 * CREATOR.createFromParcel share one layout in which every value is preceded by an int flag, 0 for
 * present and 1 for null.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_WeekMonthYearBean extends $AutoValue_WeekMonthYearBean {
    public static final Parcelable.Creator<AutoValue_WeekMonthYearBean> CREATOR
            = new Parcelable.Creator<AutoValue_WeekMonthYearBean>() {
        // Any nonzero flag gives null without consuming a value. For example, a flag of 1 for date
        // means the next int read is the day flag, not a long.
        @Override public AutoValue_WeekMonthYearBean createFromParcel(Parcel in) {
            // Reads must match writeToParcel exactly, field by field in constructor order.
            return new AutoValue_WeekMonthYearBean(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null
            );
        }

        @Override public AutoValue_WeekMonthYearBean[] newArray(int size) {
            return new AutoValue_WeekMonthYearBean[size];
        }
    };

    /**
     * Takes the strings as day, month, year, week, which is also the order writeToParcel uses.
     * Reordering these parameters requires changing both Parcel methods.
     */
    AutoValue_WeekMonthYearBean(
            @Nullable Long date,
            @Nullable String day,
            @Nullable String month,
            @Nullable String year,
            @Nullable String week) {
        super(date, day, month, year, week);
    }

    @Override public int describeContents() {
        return 0;
    }

    /**
     * A null field costs one int, and a present one costs the flag plus its value. For example, a
     * bean with only date set writes 0, the long, then four 1 flags.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(date());
    }
    if (day() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(day());
    }
    if (month() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(month());
    }
    if (year() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(year());
    }
    if (week() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(week());
    }
    }

}
