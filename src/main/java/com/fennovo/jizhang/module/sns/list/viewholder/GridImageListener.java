/*
 * Called after a topic's grid images are bound, receiving the data string, the grid, the first
 * image view and all image views. A second callback fires on grid clicks.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import android.util.SparseArray;
import android.widget.ImageView;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;
import com.fennovo.jizhang.module.sns.widget.GridImageView;

public interface GridImageListener {
    void onImagesBound(ItemTopicTextImage item, String data, GridImageView gridImageView,
                       ImageView firstImageView, SparseArray<ImageView> imageViews);

    void onGridClick(ItemTopicTextImage item);

}
