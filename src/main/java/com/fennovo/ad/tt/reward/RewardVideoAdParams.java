package com.fennovo.ad.tt.reward;

import com.bytedance.sdk.openadsdk.TTAdLoadType;

/**
 * The slot settings of a reward / full-screen video request: the ad code and reward name the
 * caller sets, and fixed defaults for the rest (a portrait 1080x1920 image slot, no express
 * template, preloading).
 */
public class RewardVideoAdParams {
    /** Portrait, as the SDK's TTAdConstant.VERTICAL. */
    private static final int VERTICAL = 1;

    private String rewardAdCode;
    private String rewardName;

    public String getRewardAdCode() {
        return rewardAdCode;
    }

    public void setRewardAdCode(String rewardAdCode) {
        this.rewardAdCode = rewardAdCode;
    }

    public void setRewardName(String rewardName) {
        this.rewardName = rewardName;
    }

    public int getImageAcceptedWidth() {
        return 1080;
    }

    public int getImageAcceptedHeight() {
        return 1920;
    }

    public boolean isExpress() {
        return false;
    }

    /** Express template size in dp; 0 leaves it to the SDK. */
    public float getExpressViewAcceptedWidth() {
        return 0;
    }

    public float getExpressViewAcceptedHeight() {
        return 0;
    }

    public int getOrientation() {
        return VERTICAL;
    }

    public TTAdLoadType getAdLoadType() {
        return TTAdLoadType.PRELOAD;
    }
}
