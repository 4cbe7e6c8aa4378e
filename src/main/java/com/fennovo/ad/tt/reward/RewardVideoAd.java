/*
 * Wraps a rewarded-video ad from the ad SDK behind the ISharkRewardVideoAd interface. The
 * constructor creates a TTAdNative loader and default RewardVideoAdParams, and setAdParams may
 * replace those params before showRewardViewAd builds an AdSlot from them and starts a load. Load
 * callbacks switch to the activity's UI thread, forward load and cache events to the
 * ISharkRewardVideoAdListener, and pass the first delivered ad to displayVideo. displayVideo
 * connects that ad's interaction callbacks to the same listener and shows it on the stored
 * activity. Load callbacks and the final show are skipped once the activity is finishing or
 * destroyed.
 */
package com.fennovo.ad.tt.reward;

import android.app.Activity;
import android.os.Bundle;
import android.util.Log;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTRewardVideoAd;
import com.fennovo.ad.reward.ISharkRewardVideoAd;
import com.fennovo.ad.reward.ISharkRewardVideoAdListener;
import com.fennovo.ad.tt.TTAdManagerHolder;

/**
 * 头条激励视频广告接入
 * 这里只管先把TTAdNative创建出来，在showRewardViewAd接口调用TTAdNative的加载流程
 */
public class RewardVideoAd implements ISharkRewardVideoAd {
    /**
     * Created once in the constructor and reused by every showRewardViewAd call.
     */
    private TTAdNative mTTAdNative;
    /**
     * Used both for the UI-thread switches in load callbacks and as the host passed to
     * showRewardVideoAd; its finishing or destroyed state gates both.
     */
    private Activity mActivity;
    /**
     * Receives every load, playback and reward event forwarded from the SDK callbacks.
     */
    private ISharkRewardVideoAdListener mRewardVideoListener;
    /**
     * Read by getAdSlot when a request starts, so replacing it through setAdParams affects only
     * loads started afterwards.
     */
    private RewardVideoAdParams mDefaultParams;

    /**
     * 创建广告加载对象并使用默认的一组广告参数
     * @param activity
     * @param rewardVideoListener
     */
    public RewardVideoAd(Activity activity, ISharkRewardVideoAdListener rewardVideoListener) {
        // The permission request gets the activity itself, while the loader on the next line is
        // built from the application context.
        TTAdManagerHolder.get().requestPermissionIfNecessary(activity);
        this.mTTAdNative = TTAdManagerHolder.get().createAdNative(activity.getApplicationContext());
        this.mRewardVideoListener = rewardVideoListener;
        // 获取默认参数的对象
        this.mDefaultParams = new RewardVideoAdParams();
        this.mActivity = activity;
    }

    //创建AdSlot,设置广告参数
    private AdSlot getAdSlot(final int adtype, String userId, String media_ext) {
        // Every slot field comes from mDefaultParams except the user id and media extra, which the
        // caller supplies for each request.
        AdSlot.Builder builder = new AdSlot.Builder()
                .setCodeId(this.mDefaultParams.getRewardAdCode())
                .setImageAcceptedSize(this.mDefaultParams.getImageAcceptedWidth(), this.mDefaultParams.getImageAcceptedHeight())
                .setUserID(userId)
                .setAdLoadType(mDefaultParams.getAdLoadType())
                .setMediaExtra(media_ext);
                builder.setOrientation(this.mDefaultParams.getOrientation());
        //是否为模版渲染
        if (this.mDefaultParams.isExpress()) {
            // Express size is applied only when both dimensions are positive; for example, express
            // mode with width 0 builds the slot with only the image size set above.
            if(this.mDefaultParams.getExpressViewAcceptedWidth() > 0 &&
                    this.mDefaultParams.getExpressViewAcceptedHeight() > 0) {
                Log.i("TTAdSDK", "RewardAd is Express");
                builder.setExpressViewAcceptedSize(this.mDefaultParams.getExpressViewAcceptedWidth(),
                        this.mDefaultParams.getExpressViewAcceptedHeight());
            }
        }
        return builder.build();
    }

    /**
     * 广告显示流程
     * 广告加载回调时走这里
     * @param ad
     */
    private void displayVideo(TTRewardVideoAd ad){
        // A null ad is reported as load error 1000, and nothing is shown.
        if(ad == null) {
            this.mRewardVideoListener.onLoadError(1000, "视频获取或缓存失败");
            return;
        }
        // The interaction listener is attached before showRewardVideoAd is called; each callback
        // forwards to mRewardVideoListener only when it is set.
        ad.setRewardAdInteractionListener(new TTRewardVideoAd.RewardAdInteractionListener() {
            // Set by whichever reward callback runs first; because it lives in this anonymous
            // listener, each displayed ad has its own flag.
            private boolean mRewardReported;

            @Override
            public void onAdShow() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onAdShow();
                }
            }

            // The SDK's bar click is reported to the listener as its general video click.
            @Override
            public void onAdVideoBarClick() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onAdVideoClick();
                }
            }

            @Override
            public void onAdClose() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onAdClose();
                }
            }

            @Override
            public void onVideoComplete() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onVideoComplete();
                }
            }

            @Override
            public void onVideoError() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onVideoError();
                }
            }

            @Override
            public void onRewardVerify(boolean rewardVerify, int rewardAmount, String rewardName,
                                       int errorCode, String errorMsg) {
                // Forwards all five SDK values unchanged and marks the reward as reported.
                if(RewardVideoAd.this.mRewardVideoListener != null && !mRewardReported) {
                    mRewardReported = true;
                    RewardVideoAd.this.mRewardVideoListener.onRewardVerify(rewardVerify,
                            rewardAmount, rewardName, errorCode, errorMsg);
                }
            }

            @Override
            public void onRewardArrived(boolean b, int i, Bundle bundle) {
                if(RewardVideoAd.this.mRewardVideoListener != null && !mRewardReported) {
                    mRewardReported = true;
                    // Reward arrival is forwarded through onRewardVerify with amount 0 and an
                    // empty name. Missing bundle keys give errorCode 0 and an empty errorMsg. If
                    // both reward callbacks fire, only the first one is forwarded.
                    int errorCode = bundle.getInt("errorCode", 0);
                    String errorMsg = bundle.getString("errorMsg", "");
                    RewardVideoAd.this.mRewardVideoListener.onRewardVerify(b,
                            0, "", errorCode, errorMsg);
                }
            }

            @Override
            public void onSkippedVideo() {
                if(RewardVideoAd.this.mRewardVideoListener != null) {
                    RewardVideoAd.this.mRewardVideoListener.onSkippedVideo();
                }
            }
        });
        // When the activity has already gone, the listener stays attached but the ad is never
        // shown.
        if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
            ad.showRewardVideoAd(mActivity);
        }
    }

    @Override
    public void destroy() {

    }

    @Override
    public int getAdType() {
        return 2;
    }

    /**
     * 设置广告参数，广告参数包括广告id、广告区域大小、加载类型等参数
     * @param params
     * @return
     */
    public RewardVideoAd setAdParams(@NonNull RewardVideoAdParams params) {
        // A null argument keeps the current params despite the annotation; returning this lets the
        // call be chained onto the constructor.
        if(params != null) {
            this.mDefaultParams = params;
        }
        return this;
    }

    //开始请求广告
    @Override
    public void showRewardViewAd(int adtype, String userId, String media_ext) {
        // Each call issues a fresh load with a new callback object, so the display flag below
        // applies to that one request.
        this.mTTAdNative.loadRewardVideoAd(getAdSlot(adtype, userId, media_ext), new TTAdNative.RewardVideoAdListener() {
            // Read and written only inside runOnUiThread runnables, so the check and set of this
            // flag in the two ad-carrying callbacks cannot interleave.
            private boolean mDisplayed;

            @Override
            public void onError(int code, String message) {
                // An error that arrives after the activity has finished is dropped, and the
                // listener then gets no onLoadError.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread( new Runnable() {
                        @Override
                        public void run() {
                        if (mRewardVideoListener != null) {
                            mRewardVideoListener.onLoadError(code, message);
                        }
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoAdLoad(final TTRewardVideoAd ttRewardVideoAd) {
                // Inside the runnable, onAdLoad is delivered before displayVideo runs for this ad.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRewardVideoListener != null) {
                                mRewardVideoListener.onAdLoad();
                            }
                            if (!mDisplayed) {
                                mDisplayed = true;
                                displayVideo(ttRewardVideoAd);
                            }
                        }
                    });
                }
            }

            @Override
            public void onRewardVideoCached() {
                // Reports caching only; this overload carries no ad and never triggers display.
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRewardVideoListener != null) {
                                mRewardVideoListener.onVideoCached();
                            }
                        }
                    });
                }
            }

            // This and onRewardVideoAdLoad both may pass the ad to displayVideo; only the first
            // to run does. The no-argument overload above only reports caching.
            @Override
            public void onRewardVideoCached(final TTRewardVideoAd ttRewardVideoAd) {
                if (mActivity != null && !mActivity.isFinishing() && !mActivity.isDestroyed()) {
                    mActivity.runOnUiThread(new Runnable() {
                        @Override
                        public void run() {
                            if (mRewardVideoListener != null) {
                                mRewardVideoListener.onVideoCached();
                            }
                            if (!mDisplayed) {
                                mDisplayed = true;
                                displayVideo(ttRewardVideoAd);
                            }
                        }
                    });
                }
            }
        });
    }

    /**
     * Convenience overload that passes ad type 0 and an empty user id, with only the media extra
     * coming from the caller.
     */
    public void showRewardViewAd(String media_ext) {
        showRewardViewAd(0, "", media_ext);
    }
}
