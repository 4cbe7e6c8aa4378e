/*
 * Callback contract for a profile item view holder: the holder passes the profile item back so the
 * implementer fills its content, avatar and header views, and it reports follow and empty-state
 * clicks.
 */
package com.fennovo.jizhang.module.sns.profile.viewholder;

import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.facebook.drawee.view.SimpleDraweeView;
import com.fennovo.jizhang.module.sns.profile.SnsUserProfileItem;

public interface ProfileItemListener {

    void bindItem(SnsUserProfileItem.ProfileInfo item);

    void onFollowClick(SnsUserProfileItem.ProfileInfo item);

    void onEmptyClick();

    void bindAvatar(SnsUserProfileItem.ProfileInfo item, ImageView avatar);

    void bindHeader(
            SnsUserProfileItem.ProfileInfo item,
            TextView name,
            ImageView nameBg,
            SimpleDraweeView bg,
            ViewGroup identGroup,
            TextView identDesc);
}
