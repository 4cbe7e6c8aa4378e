/*
 * Describes a topic theme with an id, display text, image data and the strings hot and desc, and
 * parcels it so CommunityTopic can embed it. Instances come either from the public no-argument
 * constructor, which CommunityPromotion.toTheme fills field by field, or from a Parcel.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityTopicTheme implements Parcelable {
    public String sort;
    public long id;
    public String theme;
    public String img_uri;
    public int img_width;
    public int img_height;
    public int account_id;
    public String hot;
    public String desc;

    /**
     * Leaves every field at its default: null strings and 0 numbers.
     */
    public CommunityTopicTheme() {
    }

    /**
     * The read order, starting with sort and account_id, differs from the declaration order but
     * matches writeToParcel exactly; reading in declaration order would mix up the int and String
     * slots.
     */
    protected CommunityTopicTheme(Parcel in) {
        sort = in.readString();
        account_id = in.readInt();
        img_width = in.readInt();
        theme = in.readString();
        img_height = in.readInt();
        img_uri = in.readString();
        id = in.readLong();
        hot = in.readString();
        desc = in.readString();
    }

    public static final Creator<CommunityTopicTheme> CREATOR = new Creator<CommunityTopicTheme>() {
        @Override
        public CommunityTopicTheme createFromParcel(Parcel in) {
            return new CommunityTopicTheme(in);
        }

        @Override
        public CommunityTopicTheme[] newArray(int size) {
            return new CommunityTopicTheme[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(sort);
        dest.writeInt(account_id);
        dest.writeInt(img_width);
        dest.writeString(theme);
        dest.writeInt(img_height);
        dest.writeString(img_uri);
        dest.writeLong(id);
        dest.writeString(hot);
        dest.writeString(desc);
    }

}
