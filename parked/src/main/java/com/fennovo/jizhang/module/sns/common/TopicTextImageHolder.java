package com.fennovo.jizhang.module.sns.common;

import org.jetbrains.annotations.NotNull;

/**
 * Wraps one ItemTopicTextImage; no setter exists, so the reference never changes after
 * construction.
 */
public final class TopicTextImageHolder {

    @NotNull private ItemTopicTextImage topicImage;

    public TopicTextImageHolder(@NotNull ItemTopicTextImage topicImage) {
        this.topicImage = topicImage;
    }

    @NotNull
    public final ItemTopicTextImage getTopicImage() {
        return this.topicImage;
    }
}
