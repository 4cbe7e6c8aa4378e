/*
 * Single click callback that receives the clicked topic item.
 */
package com.fennovo.jizhang.module.sns.list.viewholder;

import com.fennovo.jizhang.module.sns.common.ItemTopicTextImage;

public interface TopicImageListener {
    void onTopicClick(ItemTopicTextImage item);

}
