/*
 * Reward-video ad parameters whose constructor presets the ad code and sets the reward name to
 * save.
 */
package com.fennovo.tradesdk.ad;

import com.fennovo.ad.tt.reward.RewardVideoAdParams;

public class SaveRewardVideoParams extends RewardVideoAdParams {
    public SaveRewardVideoParams() {
        setRewardAdCode("YOUR_REWARD_AD_CODE");
        setRewardName("save");
    }
}
