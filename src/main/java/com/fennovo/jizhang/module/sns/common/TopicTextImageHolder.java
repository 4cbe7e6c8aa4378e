/*
 * Wraps a single nullable ItemTopicTextImage that is fixed at construction and read through
 * getTopicImage.
 */
package com.fennovo.jizhang.module.sns.common;

import org.jetbrains.annotations.Nullable;

public final class TopicTextImageHolder {

    @Nullable private ItemTopicTextImage topicImage;

    public TopicTextImageHolder(@Nullable ItemTopicTextImage topicImage) {
        this.topicImage = topicImage;
    }

    @Nullable
    public final ItemTopicTextImage getTopicImage() {
        return this.topicImage;
    }
}
