package com.fennovo.jizhang.module.sns.detail;

// Maps CommentSortBy ordinals to switch case indices.
public final class CommentSortByMap {
    /**
     * Sized to cover every CommentSortBy constant. BY_HOT maps to 1 and BY_TIME to 2; any other
     * constant stays 0.
     */
    public static final int[] CASE_BY_SORT = new int[CommentSortBy.values().length];

    static {
        CASE_BY_SORT[CommentSortBy.BY_HOT.ordinal()] = 1;
        CASE_BY_SORT[CommentSortBy.BY_TIME.ordinal()] = 2;
    }
}
