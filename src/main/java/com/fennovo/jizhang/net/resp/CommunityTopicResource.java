/*
 * Holds one resource entry, a resource_url with its img_width, img_height and id, and parcels it
 * so lists of resources can be rebuilt through CREATOR.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityTopicResource implements Parcelable {
    public int img_width;
    public int img_height;
    public String resource_url;
    public int id;

    /**
     * Reads width and height, then the URL, then the id, mirroring writeToParcel; the two sides
     * must change together to keep the byte layout aligned.
     */
    protected CommunityTopicResource(Parcel in) {
        img_width = in.readInt();
        img_height = in.readInt();
        resource_url = in.readString();
        id = in.readInt();
    }

    public static final Creator<CommunityTopicResource> CREATOR = new Creator<CommunityTopicResource>() {
        @Override
        public CommunityTopicResource createFromParcel(Parcel in) {
            return new CommunityTopicResource(in);
        }

        @Override
        public CommunityTopicResource[] newArray(int size) {
            return new CommunityTopicResource[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(img_width);
        dest.writeInt(img_height);
        dest.writeString(resource_url);
        dest.writeInt(id);
    }
}
