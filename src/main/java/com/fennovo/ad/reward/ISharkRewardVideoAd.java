package com.fennovo.ad.reward;

/**
 * A reward (or full-screen) video ad of one network; it reports to an ISharkRewardVideoAdListener.
 */
public interface ISharkRewardVideoAd {

    /** The network: 1 GDT, 2 TT (see AdItem.type). */
    int getAdType();

    /**
     * Loads and shows the video for the user; the reward amount and the extra data go to the
     * network's server-side reward check.
     */
    void showRewardViewAd(int rewardAmount, String userId, String extra);

    void destroy();
}
