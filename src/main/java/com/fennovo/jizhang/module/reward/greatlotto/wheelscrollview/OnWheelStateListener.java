package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview;

/**
 * Wheel scrolling listener interface.
 */
public interface OnWheelStateListener {
    /**
     * Callback method to be invoked when scrolling started.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingStarted(WheelView wheel);

    /**
     * Callback method to be invoked when scrolling ended.
     * @param wheel the wheel view whose state has changed.
     */
    void onScrollingFinished(WheelView wheel);
}
