/*
 * Handles topic-item actions by opening a theme list, opening the post detail, or toggling a like
 * after a login check. Follow and title clicks do nothing.
 */
package com.fennovo.jizhang.module.sns.common.topiclisteners;

import android.app.Activity;
import android.view.View;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;
import com.fennovo.jizhang.module.sns.common.SnsCommonFollowBtn;
import com.fennovo.jizhang.module.sns.common.TopicSelectionToggler;
import com.fennovo.jizhang.module.sns.detail.SnsPostDetailActivity;
import com.fennovo.jizhang.module.sns.list.viewholder.TopicItemActions;
import com.fennovo.jizhang.module.sns.theme.SnsTopicThemeListActivity;
import com.fennovo.jizhang.module.user.UserManager;

public class TopicItemListener implements TopicItemActions {

    @Override
    public void onOpenTheme(ItemTopicTextImage item, View view) {
        // A null view or item is passed on as a null context or theme argument rather than causing
        // an early return.
        SnsTopicThemeListActivity.Companion.start
                (view != null ? view.getContext() : null, item != null ? item.getTheme() : null);
    }

    @Override
    public void onFollowClick(ItemTopicTextImage item, SnsCommonFollowBtn view) {

    }

    @Override
    public void onTitleClick(ItemTopicTextImage item, View view) {

    }

    @Override
    public void onOpenDetail(ItemTopicTextImage item, View view) {
        // ndTopic and referer keep the launcher's defaults ("").
        SnsPostDetailActivity.Launcher.start
                (view != null ? view.getContext() : null, item, true, "", "");
    }

    @Override
    public void onLikeClick(ItemTopicTextImage item, View view) {
        // A like needs a signed-in user; otherwise the login screen starts and the selection is
        // left unchanged.
        if (!UserManager.isLoggedIn()) {
            // The view's context is cast to Activity, so the view must belong to an Activity
            // window or the cast throws.
            UserManager.startLogin((Activity) (view != null ? view.getContext() : null));
            return;
        }
        // The toggle goes through the shared TopicSelectionToggler singleton, which receives both
        // the item and the view.
        TopicSelectionToggler.INSTANCE.toggleSelection(item, view);
    }


}
