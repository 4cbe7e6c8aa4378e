/*
 * Bundles a topic image, the View that shows it and its text into one object. All three are final
 * and assigned once in the constructor, and the getters return them unchanged. This lets callers
 * pass a single reference where they would otherwise keep the three values in step by hand.
 */
package com.fennovo.jizhang.module.sns.common;

import android.view.View;

import org.jetbrains.annotations.NotNull;

/**
 * 单个 item 的数据 holder
 * 数据包括 ：话题图文、对应的 View 和文字
 */
public final class TopicImageTarget {
    private final ItemTopicTextImage topicImage;
    private final View view;

    private final String text;

    public TopicImageTarget(ItemTopicTextImage topicImage, View view, String text) {
        this.topicImage = topicImage;
        this.view = view;
        this.text=text;
    }

    @NotNull
    public final ItemTopicTextImage getTopicImage() {
        return this.topicImage;
    }

    @NotNull
    public final String getText() {
        return this.text;
    }

    @NotNull
    public final View getView() {
        return this.view;
    }
}
