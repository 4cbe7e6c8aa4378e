/*
 * Pairs a nullable ItemTopicTextImage, fixed at construction, with a checked flag. The flag starts
 * false and changes only through setChecked.
 */
package com.fennovo.jizhang.module.sns.common;

import org.jetbrains.annotations.Nullable;

public final class TopicImageState {

    @Nullable
    private ItemTopicTextImage image;
    private boolean checked;

    @Nullable
    public final ItemTopicTextImage getImage() {
        return this.image;
    }

    public final boolean isChecked() {
        return this.checked;
    }

    public final void setChecked(boolean needChecked) {
        this.checked = needChecked;
    }

    public TopicImageState(@Nullable ItemTopicTextImage image) {
        this.image = image;
    }
}
