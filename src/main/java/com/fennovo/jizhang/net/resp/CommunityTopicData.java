/*
 * Pairs one CommunityTopic with its list of CommunityTopicResource items so a topic and its
 * attachments can be parcelled together; both members are Nullable.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class CommunityTopicData implements Parcelable {

    @Nullable
    public CommunityTopic topic;
    @Nullable
    public List<CommunityTopicResource> resource;

    /**
     * Reads the topic first and then the resource list, the order writeToParcel writes them; a
     * null topic or list written out is read back as null.
     */
    protected CommunityTopicData(Parcel in) {
        topic = in.readParcelable(CommunityTopic.class.getClassLoader());
        resource = in.createTypedArrayList(CommunityTopicResource.CREATOR);
    }

    public static final Creator<CommunityTopicData> CREATOR = new Creator<CommunityTopicData>() {
        @Override
        public CommunityTopicData createFromParcel(Parcel in) {
            return new CommunityTopicData(in);
        }

        @Override
        public CommunityTopicData[] newArray(int size) {
            return new CommunityTopicData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(topic, flags);
        dest.writeTypedList(resource);
    }
}
