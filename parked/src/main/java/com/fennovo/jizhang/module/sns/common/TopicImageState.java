package com.fennovo.jizhang.module.sns.common;

import org.jetbrains.annotations.NotNull;

/**
 * Pairs a topic image with a mutable checked flag that starts false.
 */
public final class TopicImageState {

    @NotNull
    private ItemTopicTextImage image;
    private boolean checked;

    @NotNull
    public final ItemTopicTextImage getImage() {
        return this.image;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean needChecked) {
        this.checked = needChecked;
    }

    public TopicImageState(@NotNull ItemTopicTextImage image) {
        this.image = image;
    }
}
