/*
 * Loads and plays a full-screen video ad from the ByteDance SDK behind the ISharkRewardVideoAd
 * interface, passing SDK events on to an ISharkRewardVideoAdListener. showRewardViewAd builds an
 * AdSlot from the current RewardVideoAdParams and requests the ad. Each SDK callback is moved onto
 * the UI thread, but only while the hosting activity is neither finishing nor destroyed; otherwise
 * it is dropped. Both the load callback and the cached-with-ad callback pass the ad to
 * displayVideo, which attaches the interaction listener, reports an exposure on show and starts
 * playback, skipping an ad it already handled. The constructor calls TTAdManagerHolder.get, so the
 * holder must be initialized first.
 */
package com.fennovo.ad.tt.fullscreenvideo;

import android.app.Activity;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFullScreenVideoAd;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.net.SharkNetClient;
import com.fennovo.ad.reward.ISharkRewardVideoAd;
import com.fennovo.ad.reward.ISharkRewardVideoAdListener;
import com.fennovo.ad.tt.TTAdManagerHolder;
import com.fennovo.ad.tt.reward.RewardVideoAdParams;

public class FullScreenVideoAd implements ISharkRewardVideoAd {


    private TTAdNative mTTAdNative;
    private Activity mActivity;
    private ISharkRewardVideoAdListener mRewardVideoListener;
    private RewardVideoAdParams mDefaultParams;
    /**
     * Last ad handed to displayVideo, used to avoid handling the same ad twice when both the load
     * and cached callbacks deliver it.
     */
    private TTFullScreenVideoAd mDisplayedAd;


    public FullScreenVideoAd(Activity activity, ISharkRewardVideoAdListener listener) {
        // Throws if TTAdManagerHolder.init has not run; the loader is created with the application
        // context, while the activity is kept in mActivity for showing.
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        mRewardVideoListener = listener;
        mDefaultParams = new RewardVideoAdParams();
        mActivity = activity;
    }

    private void displayVideo(TTFullScreenVideoAd result) {
        if (result == null) {
            // A null ad is reported as load error code 1000 with a fixed failure message.
            mRewardVideoListener.onLoadError(1000,"视频获取或缓存失败");
        } else {
            // The same instance can arrive from onFullScreenVideoAdLoad and then from
            // onFullScreenVideoCached; this identity check stops it from being set up and shown a
            // second time.
            if (result == mDisplayedAd) {
                return;
            }
            mDisplayedAd = result;
            result.setFullScreenVideoAdInteractionListener(new TTFullScreenVideoAd.FullScreenVideoAdInteractionListener() {
                @Override
                public void onAdShow() {
                    if (mRewardVideoListener != null) {
                        // The exposure is reported through SharkNetClient before the listener
                        // hears onAdShow.
                        tryExposure();
                        mRewardVideoListener.onAdShow();
                    }
                }

                @Override
                public void onAdVideoBarClick() {
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.onAdVideoClick();
                    }
                }

                @Override
                public void onAdClose() {
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.onAdClose();
                    }
                }

                @Override
                public void onVideoComplete() {
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.onVideoComplete();
                    }
                }

                @Override
                public void onSkippedVideo() {
                    if (mRewardVideoListener != null) {
                        mRewardVideoListener.onSkippedVideo();
                    }
                }
            });
            // Playback needs a live activity; if the activity finished in the meantime, the ad is
            // recorded in mDisplayedAd but never shown.
            if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                result.showFullScreenVideoAd(mActivity);
            }
        }
    }

    /**
     * Builds the request slot from mDefaultParams, using rewardName as the user id and customData
     * as the media extra.
     */
    private AdSlot getAdSlot(int rewardAmount, String rewardName, String customData) {
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(mDefaultParams.getRewardAdCode())
                .setImageAcceptedSize(mDefaultParams.getImageAcceptedWidth(), mDefaultParams.getImageAcceptedHeight())
                //激励视频（客户端验证参数）：
                .setUserID(rewardName)//用户id,必传参数
                 .setAdLoadType(mDefaultParams.getAdLoadType())//推荐使用，用于标注此次的广告请求用途为预加载（当做缓存）还是实时加载，方便后续为开发者优化相关策略
                .setMediaExtra(customData) //附加参数，可选
                .setOrientation(mDefaultParams.getOrientation());  //必填参数，期望视频的播放方向：TTAdConstants.HORIZONTAL 或 TTAdConstants.VERTICAL
        // The express size is set only when express mode is on and both accepted dimensions are
        // positive; for example, width 300 with height 0 skips it.
        if (mDefaultParams.isExpress() && mDefaultParams.getExpressViewAcceptedWidth() > 0 && mDefaultParams.getExpressViewAcceptedHeight() > 0) {
            Log.i("TTAdSDK", "RewardAd is Express");
            builder.setExpressViewAcceptedSize(mDefaultParams.getExpressViewAcceptedWidth(), mDefaultParams.getExpressViewAcceptedHeight());
        }
        return builder.build();
    }

    private void tryExposure(){
        AdItem adItem = new AdItem();
        // The type is sent as a string, here "2" from getAdType.
        adItem.type = ""+getAdType();
        adItem.typeId = "4";
        SharkNetClient.getInstance().tryExposure(adItem);
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdType() {
        return 2;
    }

    public FullScreenVideoAd setAdParams(@NonNull RewardVideoAdParams adParams) {
        // A null argument leaves the current params in place despite the NonNull marker.
        if (adParams != null) {
            mDefaultParams = adParams;
        }
        return this;
    }

    @Override
    public void showRewardViewAd(int rewardAmount, String rewardName, String customData) {
        // Each callback below re-posts to the UI thread and is dropped when the activity is
        // finishing or destroyed, so in that case the listener also misses onLoadError.
        mTTAdNative.loadFullScreenVideoAd(getAdSlot(rewardAmount, rewardName, customData), new TTAdNative.FullScreenVideoAdListener() {
            @Override
            public void onError(int code, String message) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRewardVideoListener != null) {
                                mRewardVideoListener.onLoadError(code,message);
                            }
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoAdLoad(final TTFullScreenVideoAd ad) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mRewardVideoListener!=null){
                                mRewardVideoListener.onAdLoad();
                            }
                            displayVideo(ad);
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoCached() {
                // This variant without an ad only reports caching and does not start playback.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mRewardVideoListener!=null){
                                mRewardVideoListener.onVideoCached();
                            }
                        }
                    });
                }
            }

            @Override
            public void onFullScreenVideoCached(final TTFullScreenVideoAd ad) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if(mRewardVideoListener!=null){
                                mRewardVideoListener.onVideoCached();
                            }
                            // Also tries to show the ad; displayVideo ignores it if the load
                            // callback already handled this same instance.
                            displayVideo(ad);
                        }
                    });
                }
            }
        });
    }

    public void showRewardViewAd(String customData) {
        // Shortcut with amount 0 and an empty reward name, which becomes the slot's user id.
        showRewardViewAd(0, "", customData);
    }
}
