/*
 * Carries badge data as public fields and makes it Parcelable so it can be passed between Android
 * components. The Parcel constructor and writeToParcel handle all eight fields in one fixed order,
 * and isEmpty lets callers treat a badge with no name as absent.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;
import android.text.TextUtils;

public class BadgeBean implements Parcelable {
    public String name;
    public int is_exists;
    public String dialog_title;
    public String cid;
    public int number;
    public String dialog_desc;
    public int type;
    public int id;

    public BadgeBean() {
    }

    /**
     * Reads fields in exactly the order writeToParcel writes them; adding or reordering a field on
     * one side without the other shifts every later value.
     */
    protected BadgeBean(Parcel in) {
        name = in.readString();
        is_exists = in.readInt();
        dialog_title = in.readString();
        cid = in.readString();
        number = in.readInt();
        dialog_desc = in.readString();
        type = in.readInt();
        id = in.readInt();
    }

    public static final Creator<BadgeBean> CREATOR = new Creator<BadgeBean>() {
        @Override
        public BadgeBean createFromParcel(Parcel in) {
            return new BadgeBean(in);
        }

        @Override
        public BadgeBean[] newArray(int size) {
            return new BadgeBean[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(name);
        dest.writeInt(is_exists);
        dest.writeString(dialog_title);
        dest.writeString(cid);
        dest.writeInt(number);
        dest.writeString(dialog_desc);
        dest.writeInt(type);
        dest.writeInt(id);
    }

    /**
     * True when name is null or zero-length, whatever the other fields hold.
     */
    public boolean isEmpty() {
        return TextUtils.isEmpty(name);
    }
}
