package com.fennovo.ad.reward;

import java.util.Map;

/**
 * What a reward (or full-screen) video ad reports to the screen that shows it.
 */
public interface ISharkRewardVideoAdListener {
    void onAdLoad();

    /** The video is downloaded and can be shown. */
    void onVideoCached();

    /** code and message come from the ad network and may be null. */
    void onLoadError(Integer code, String message);

    void onAdShow();

    void onAdExpose();

    void onAdVideoClick();

    void onAdClose();

    void onVideoComplete();

    void onVideoError();

    void onSkippedVideo();

    void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage);

    /** The network's reward data, as it gives it. */
    void onReward(Map<String, Object> reward);
}
