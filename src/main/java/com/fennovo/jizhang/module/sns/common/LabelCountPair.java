/*
 * Holds a name and a boxed Integer count given to the constructor, readable only through getters.
 * Both are annotated non-null.
 */
package com.fennovo.jizhang.module.sns.common;

import org.jetbrains.annotations.NotNull;

public final class LabelCountPair {

    @NotNull private String name;
    @NotNull private Integer count;

    @NotNull
    public final String getName() {
        return this.name;
    }

    @NotNull
    public final Integer getCount() {
        return this.count;
    }

    public LabelCountPair(@NotNull String name, @NotNull Integer count) {
        this.name = name;
        this.count = count;
    }
}
