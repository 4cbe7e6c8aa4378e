/*
 * Makes a category value of eight nullable fields Parcelable. writeToParcel and CREATOR walk the
 * fields in the same fixed order, and each field is preceded by an int flag: 0 when a value
 * follows, 1 for null with nothing after it. The reader depends on that order alone, so adding,
 * removing or moving a field must change both sides together.
 */
package com.fennovo.jizhang.db.bean;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

final class AutoValue_Category extends $AutoValue_Category {
    public static final Parcelable.Creator<AutoValue_Category> CREATOR
            = new Parcelable.Creator<AutoValue_Category>() {
        @Override public AutoValue_Category createFromParcel(Parcel in) {
            // Java evaluates these arguments left to right, so each flag-then-value read lines up
            // with the matching write; for example, a null icon_url uses up only its flag 1, and
            // the next read is category_type's flag.
            return new AutoValue_Category(
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (Integer) in.readInt() : null,
                    in.readInt() == 0 ? (String) in.readString() : null,
                    in.readInt() == 0 ? (String) in.readString() : null
            );
        }

        @Override public AutoValue_Category[] newArray(int size) {
            return new AutoValue_Category[size];
        }
    };

    AutoValue_Category(
            @Nullable String category_id,
            @Nullable String category_name,
            @Nullable String icon_name,
            @Nullable String icon_url,
            @Nullable Integer category_type,
            @Nullable Integer category_order,
            @Nullable String category_type_main,
            @Nullable String ext_cid) {
        // Passes the eight values to the superclass in the constructor's order, which is also the
        // parcel order.
        super(category_id, category_name, icon_name, icon_url, category_type, category_order, category_type_main, ext_cid);
    }

    @Override public int describeContents() {
        return 0;
    }

    @Override public void writeToParcel(Parcel dest, int flags) {
    if (category_id() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(category_id());
    }
    if (category_name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(category_name());
    }
    if (icon_name() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(icon_name());
    }
    if (icon_url() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(icon_url());
    }
    // The two Integer fields are unboxed from their accessors for writeInt, so the null test has
    // to come first or unboxing a null would throw.
    if (category_type() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(category_type());
    }
    if (category_order() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeInt(category_order());
    }
    if (category_type_main() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(category_type_main());
    }
    if (ext_cid() == null) {
      dest.writeInt(1);
    } else {
      dest.writeInt(0);
        dest.writeString(ext_cid());
    }
    }

}
