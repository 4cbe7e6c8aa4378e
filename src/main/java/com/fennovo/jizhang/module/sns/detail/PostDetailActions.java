/*
 * Extends the detail list adapter's callbacks with more, collect and item-click handlers, so one
 * implementer receives all of them.
 */
package com.fennovo.jizhang.module.sns.detail;

import android.view.View;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;

public interface PostDetailActions extends SnsPostDetailListAdapter.Callbacks {

    void onMoreClick(View view);

    void onCollectClick(View view);

    void onItemClick(View view, ItemTopicTextImage item);
}
