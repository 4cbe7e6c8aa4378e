/*
 * Models a community comment as a Parcelable tree. Each comment can hold nested replies in
 * sub_comments and a further reply block in n_data, which itself lists CommunityComment objects.
 * The Parcel constructor and writeToParcel walk the same field order and recurse through the
 * nested lists and parcelables, so a whole thread travels in one parcel.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import androidx.annotation.Nullable;

import java.util.List;

public class CommunityComment implements Parcelable {

    public String user_header;
    public String publish_time;
    public String topic_uid;
    public String content;

    /**
     * 0:非 VIP, 1:VIP
     */
    public int is_vip = 0;
    public String nickname;
    public long id;

    /**
     * 层中楼评论数
     */
    public int sub_count;
    public long like_count;
    public boolean isLike;

    public String be_reply;
    public String be_reply_user;

    public String be_reply_uid;

    @Nullable
    public List<CommunityComment> sub_comments;
    @Nullable
    public CommunityCommentReplyNData n_data;

    public IdentInfo ident_info;

    protected CommunityComment(Parcel in) {
        user_header = in.readString();
        publish_time = in.readString();
        topic_uid = in.readString();
        content = in.readString();
        is_vip = in.readInt();
        nickname = in.readString();
        id = in.readLong();
        sub_count = in.readInt();
        like_count = in.readLong();
        // The boolean is stored as one byte, 1 for true and 0 for false, as writeToParcel writes
        // it; any nonzero byte reads as true.
        isLike = in.readByte() != 0;
        be_reply = in.readString();
        be_reply_user = in.readString();
        be_reply_uid = in.readString();
        // A null ident_info, sub_comments or n_data written by writeToParcel is read back as null
        // here, which fits the Nullable marks on the two reply fields. Each nested reply is
        // rebuilt through CREATOR, so parsing recurses as deep as the thread goes.
        ident_info = in.readParcelable(IdentInfo.class.getClassLoader());
        sub_comments = in.createTypedArrayList(CommunityComment.CREATOR);
        n_data = in.readParcelable(CommunityCommentReplyNData.class.getClassLoader());
    }

    public static final Creator<CommunityComment> CREATOR = new Creator<CommunityComment>() {
        @Override
        public CommunityComment createFromParcel(Parcel in) {
            return new CommunityComment(in);
        }

        @Override
        public CommunityComment[] newArray(int size) {
            return new CommunityComment[size];
        }
    };

    /**
     * Any nonzero is_vip counts as VIP, not just 1; the default 0 reports false.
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
        dest.writeString(user_header);
        dest.writeString(publish_time);
        dest.writeString(topic_uid);
        dest.writeString(content);
        dest.writeInt(is_vip);
        dest.writeString(nickname);
        dest.writeLong(id);
        dest.writeInt(sub_count);
        dest.writeLong(like_count);
        dest.writeByte((byte) (isLike ? 1 : 0));
        dest.writeString(be_reply);
        dest.writeString(be_reply_user);
        dest.writeString(be_reply_uid);
        dest.writeParcelable(ident_info, flags);
        dest.writeTypedList(sub_comments);
        dest.writeParcelable(n_data, flags);
    }
}
