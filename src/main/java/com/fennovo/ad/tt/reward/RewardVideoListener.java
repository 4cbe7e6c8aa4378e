package com.fennovo.ad.tt.reward;

/**
 * Events of one rewarded video: shown, clicked, closed, finished or skipped, failed to load or
 * play, and the reward check with its result.
 */
public interface RewardVideoListener {
    void onAdShow();

    void onAdVideoClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();

    void onLoadError(Integer errorCode, String msg);

    void onRewardVerify(boolean isSuccess, int rewardAmount, String rewardName, int errorCode, String errorMsg);
}
