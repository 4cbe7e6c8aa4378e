// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): reward video events.
package com.qq.e.ads.rewardvideo;

import com.qq.e.comm.util.AdError;

import java.util.Map;

public interface RewardVideoADListener {
    void onADLoad();

    void onVideoCached();

    void onADShow();

    void onADExpose();

    void onReward(Map<String, Object> reward);

    void onADClick();

    void onVideoComplete();

    void onADClose();

    void onError(AdError error);
}
