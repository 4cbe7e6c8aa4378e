/*
 * Implements the grid-image callbacks with empty bodies, so binding images or clicking the grid
 * has no effect wherever this listener is passed.
 */
package com.fennovo.jizhang.module.sns.common.topiclisteners;

import android.util.SparseArray;
import android.widget.ImageView;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;
import com.fennovo.jizhang.module.sns.list.viewholder.GridImageListener;
import com.fennovo.jizhang.module.sns.widget.GridImageView;

public class NoOpGridImageListener implements GridImageListener {

    @Override
    public void onImagesBound(ItemTopicTextImage item, String data, GridImageView gridImageView,
                              ImageView firstImageView, SparseArray<ImageView> imageViews) {

    }

    @Override
    public void onGridClick(ItemTopicTextImage item) {

    }
}
