/*
 * Makes an eighteen-value record Parcelable, so it can be written to an Android Parcel and rebuilt
 * from one. All values go straight to the superclass constructor and are read back through its
 * accessors. writeToParcel writes them in one fixed order, and CREATOR.createFromParcel reads them
 * back in that same order into the constructor. Every value is nullable, so each is preceded in
 * the Parcel by an int flag: 0 means a value follows, and 1 means null with nothing following.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_AccountDetail extends $AutoValue_AccountDetail {
    /**
     * Parcel looks up this public static CREATOR field to rebuild instances of the class. A Parcel
     * carries no field names, so a single misaligned read shifts every value read after it.
     */
    public static final Parcelable.Creator<AutoValue_AccountDetail> CREATOR
            = new Parcelable.Creator<AutoValue_AccountDetail>() {
        // Java evaluates constructor arguments left to right, so each flag-then-value pair is
        // consumed in parameter order. Any nonzero flag gives null without reading a value. For
        // example, if the first int is 1, record_id is null and the next int read is the client_id
        // flag.
        @Override public AutoValue_AccountDetail createFromParcel(Parcel in) {
            // Reads must match writeToParcel exactly, field by field in constructor order.
            return new AutoValue_AccountDetail(
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Double) in.readDouble() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (Long) in.readLong() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null
            );
        }

        // Returns an array of the requested size with every slot null, as the Creator contract
        // requires for arrays of this type.
        @Override public AutoValue_AccountDetail[] newArray(int size) {
            return new AutoValue_AccountDetail[size];
        }
    };

    /**
     * Takes the values in the same order as the Parcel layout. Changing the parameter order means
     * changing both writeToParcel and createFromParcel to match.
     */
    AutoValue_AccountDetail(
            @Nullable Long record_id,
            @Nullable String client_id,
            @Nullable String server_id,
            @Nullable Double account,
            @Nullable String year,
            @Nullable String month,
            @Nullable String day,
            @Nullable String week,
            @Nullable Long date,
            @Nullable Long date_s,
            @Nullable Long ctime,
            @Nullable String remark,
            @Nullable Integer auto_tally,
            @Nullable Integer db_status,
            @Nullable String uid,
            @Nullable String cid,
            @Nullable String bid,
            @Nullable Integer asset_id) {
        super(record_id, client_id, server_id, account, year, month, day, week, date, date_s, ctime, remark, auto_tally, db_status, uid, cid, bid, asset_id);
    }

    /**
     * Zero means the flattened form holds no file descriptors.
     */
    @Override public int describeContents() {
        return 0;
    }

    /**
     * Writes each value as a flag int, followed by the value itself when it is non-null. The write
     * width matches the field's type: long for the Long fields, double for account, int for the
     * Integer fields and a string for the rest.
     */
    @Override public void writeToParcel(Parcel dest, int flags) {
    // The null check must come first, because the write below unboxes the Long and would throw on
    // null.
    if (record_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(record_id());
    }
    if (client_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(client_id());
    }
    if (server_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(server_id());
    }
    // account is written with writeDouble, so createFromParcel must read it with readDouble at
    // this same position.
    if (account() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeDouble(account());
    }
    if (year() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(year());
    }
    if (month() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(month());
    }
    if (day() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(day());
    }
    if (week() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(week());
    }
    if (date() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(date());
    }
    if (date_s() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(date_s());
    }
    if (ctime() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeLong(ctime());
    }
    if (remark() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(remark());
    }
    // The Integer fields write both their flag and their value as ints, so a present auto_tally
    // takes two ints: 0, then the value.
    if (auto_tally() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(auto_tally());
    }
    if (db_status() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(db_status());
    }
    if (uid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(uid());
    }
    if (cid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(cid());
    }
    if (bid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(bid());
    }
    // asset_id is the last value written, so anything added after it must also be read last in
    // createFromParcel.
    if (asset_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(asset_id());
    }
    }

}
