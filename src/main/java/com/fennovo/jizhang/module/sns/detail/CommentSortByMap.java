package com.fennovo.jizhang.module.sns.detail;

// Maps CommentSortBy ordinals to switch case indices.
public final class CommentSortByMap {
    /**
     * Sized to cover every CommentSortBy constant. BY_HOT maps to 1 and BY_TIME to 2; any other
     * constant stays 0.
     */
    public static final int[] $SwitchMap$com$shark$jizhang$module$sns$detail$CommentSortBy = new int[CommentSortBy.values().length];

    static {
        $SwitchMap$com$shark$jizhang$module$sns$detail$CommentSortBy[CommentSortBy.BY_HOT.ordinal()] = 1;
        $SwitchMap$com$shark$jizhang$module$sns$detail$CommentSortBy[CommentSortBy.BY_TIME.ordinal()] = 2;
    }
}
