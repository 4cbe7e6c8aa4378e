/*
 * Models one community topic as a Parcelable carrying counters, author details, content, a nested
 * CommunityTopicTheme and an IdentInfo. The Parcel constructor and writeToParcel handle each of
 * the twenty-one fields in one shared order, which is not the declaration order, so the two
 * methods must be edited together.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

public class CommunityTopic implements Parcelable {

    public long id;
    public String uuid;
    public String topic_uid;
    public String publish_time;
    public long local_publish_time;
    public long like;
    public long comment;
    public long forward;
    public String relation;
    public int fav_status;
    public String user_header;
    public String nickname;
    public String content;
    public String d_content;

    /**
     * 0：非VIP， 1：VIP
     */
    public int is_vip = 0;
    public long fav_num;
    public int ic_s;

    public int topic_type;
    public CommunityTopicTheme theme;

    // 是否喜欢内容
    public boolean isLike;

    public IdentInfo ident_info;

    /**
     * Starts with comment and ends with the two nested parcelables; a new field must be read here
     * at the same position it is written in writeToParcel, or every later value comes from the
     * wrong bytes.
     */
    protected CommunityTopic(Parcel in) {
        comment = in.readLong();
        publish_time = in.readString();
        local_publish_time = in.readLong();
        user_header = in.readString();
        like = in.readLong();
        content = in.readString();
        d_content = in.readString();
        topic_type = in.readInt();
        is_vip = in.readInt();
        ic_s = in.readInt();
        forward = in.readLong();
        topic_uid = in.readString();
        nickname = in.readString();
        uuid = in.readString();
        // isLike travels as one byte, 1 for true and 0 for false, matching writeToParcel.
        isLike = in.readByte() != 0;
        relation = in.readString();
        fav_status = in.readInt();
        fav_num = in.readLong();
        id = in.readLong();
        // Nested objects are rebuilt with their own class loaders; a null theme or ident_info
        // written out comes back as null.
        theme = in.readParcelable(CommunityTopicTheme.class.getClassLoader());
        ident_info = in.readParcelable(IdentInfo.class.getClassLoader());
    }

    public static final Creator<CommunityTopic> CREATOR = new Creator<CommunityTopic>() {
        @Override
        public CommunityTopic createFromParcel(Parcel in) {
            return new CommunityTopic(in);
        }

        @Override
        public CommunityTopic[] newArray(int size) {
            return new CommunityTopic[size];
        }
    };

    /**
     * Any nonzero is_vip counts as VIP; the default 0 reports false.
     */
    public boolean isVip() {
        return this.is_vip != 0;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(comment);
        dest.writeString(publish_time);
        dest.writeLong(local_publish_time);
        dest.writeString(user_header);
        dest.writeLong(like);
        dest.writeString(content);
        dest.writeString(d_content);
        dest.writeInt(topic_type);
        dest.writeInt(is_vip);
        dest.writeInt(ic_s);
        dest.writeLong(forward);
        dest.writeString(topic_uid);
        dest.writeString(nickname);
        dest.writeString(uuid);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(relation);
        dest.writeInt(fav_status);
        dest.writeLong(fav_num);
        dest.writeLong(id);
        dest.writeParcelable(theme, flags);
        dest.writeParcelable(ident_info, flags);
    }
}
