package com.fennovo.jizhang.widget.loadmore;

/**
 * Told by LoadMoreContainer how a pull-up-to-load-more goes: prepared when the footer first shows,
 * begun when loading starts, complete when it ends, reset when the footer is back at the start,
 * and every position change in between.
 */
public interface LoadMoreListener {

    void onReset(LoadMoreContainer container);

    void onPrepare(LoadMoreContainer container);

    void onLoadBegin(LoadMoreContainer container);

    void onLoadComplete(LoadMoreContainer container);

    void onPositionChange(LoadMoreContainer container, boolean isUnderTouch, byte loadState, LoadMoreOffsets offsets);
}
