/*
 * Keeps at most one RewardVideoAd for the whole process in a single shared instance. init releases
 * any earlier ad, then builds a new one for the activity. Its listener forwards load errors, show,
 * click, close, completion, video error, skip and reward verification to the caller's
 * RewardVideoListener, and drops load, cache, expose and onReward. showRewardVideo acts only
 * between init and release.
 */
package com.fennovo.tradesdk.ad;

import android.app.Activity;

import com.fennovo.ad.reward.ISharkRewardVideoAdListener;
import com.fennovo.ad.tt.reward.RewardVideoAd;
import com.fennovo.ad.tt.reward.RewardVideoListener;

import java.util.Map;

/**
 * The reward video of the rebate lottery: one ad per screen (its slot from SaveRewardVideoParams), set
 * up when the screen attaches and released when it detaches.
 */
public class AdManager {
    /**
     * Created when the class loads, so getInstance never returns null.
     */
    private static final AdManager INSTANCE = new AdManager();

    /**
     * Null before init, after release, and when init was given a null activity.
     */
    private RewardVideoAd rewardVideoAd;

    public static AdManager getInstance() {
        return INSTANCE;
    }

    public void init(Activity activity, final RewardVideoListener listener) {
        // Releasing first keeps only one ad alive when init is called again, for example by
        // another screen.
        release();
        if (activity == null) {
            return;
        }
        // The listener is called without a null check, so callers must pass a non-null one.
        rewardVideoAd = new RewardVideoAd(activity, new ISharkRewardVideoAdListener() {
            @Override
            public void onAdLoad() {
            }

            @Override
            public void onVideoCached() {
            }

            @Override
            public void onLoadError(Integer code, String message) {
                listener.onLoadError(code, message);
            }

            @Override
            public void onAdShow() {
                listener.onAdShow();
            }

            @Override
            public void onAdExpose() {
            }

            @Override
            public void onAdVideoClick() {
                listener.onAdVideoClick();
            }

            @Override
            public void onAdClose() {
                listener.onAdClose();
            }

            @Override
            public void onVideoComplete() {
                listener.onVideoComplete();
            }

            @Override
            public void onVideoError() {
                listener.onVideoError();
            }

            @Override
            public void onSkippedVideo() {
                listener.onSkippedVideo();
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName, int errorCode, String errorMessage) {
                listener.onRewardVerify(rewardVerify, rewardAmount, rewardName, errorCode, errorMessage);
            }

            @Override
            public void onReward(Map<String, Object> reward) {
            }
        }).setAdParams(new SaveRewardVideoParams());
    }

    /**
     * params travel with the reward to the server (the ad's media extra).
     */
    public void showRewardVideo(String params) {
        // Without an ad this does nothing and produces no callback.
        if (rewardVideoAd != null) {
            rewardVideoAd.showRewardViewAd(params);
        }
    }

    public void release() {
        if (rewardVideoAd != null) {
            rewardVideoAd.destroy();
            // Setting null makes a second release do nothing.
            rewardVideoAd = null;
        }
    }
}
