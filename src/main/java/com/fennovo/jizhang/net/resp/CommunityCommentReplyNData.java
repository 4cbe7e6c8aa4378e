/*
 * Wraps a reply count and a list of CommunityComment replies so they can be parcelled as one
 * object inside CommunityComment.n_data. The Parcel constructor reads the count and then the typed
 * list, the same order writeToParcel writes them.
 */
package com.fennovo.jizhang.net.resp;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.List;

public class CommunityCommentReplyNData implements Parcelable {

    public int sub_count;
    public List<CommunityComment> sub_comments;

    protected CommunityCommentReplyNData(Parcel in) {
        sub_count = in.readInt();
        // Each element is rebuilt through CommunityComment.CREATOR, so nested replies recurse
        // through the comment parceling code.
        sub_comments = in.createTypedArrayList(CommunityComment.CREATOR);
    }

    public static final Creator<CommunityCommentReplyNData> CREATOR = new Creator<CommunityCommentReplyNData>() {
        @Override
        public CommunityCommentReplyNData createFromParcel(Parcel in) {
            return new CommunityCommentReplyNData(in);
        }

        @Override
        public CommunityCommentReplyNData[] newArray(int size) {
            return new CommunityCommentReplyNData[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(sub_count);
        dest.writeTypedList(sub_comments);
    }
}
