/*
 * Actions a topic row forwards: opening the theme or the detail, and follow, title and like
 * clicks. Each gets the item and the view, except follow clicks, which get the follow button.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import android.view.View;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn;

public interface TopicItemActions {
    void onOpenTheme(ItemTopicTextImage item, View view);

    void onFollowClick(ItemTopicTextImage item, SnsCommonFollowBtn view);

    void onTitleClick(ItemTopicTextImage item, View view);

    void onOpenDetail(ItemTopicTextImage item, View view);

    void onLikeClick(ItemTopicTextImage item, View view);

}
