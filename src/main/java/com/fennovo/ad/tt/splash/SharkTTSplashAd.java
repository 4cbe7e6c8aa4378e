/*
 * Loads and shows a splash ad from the ad SDK for one AdItem and adapts its callbacks to
 * SharkSplashAdListener. fetchAndShow and fetchOnly both store the listener and container, reset
 * mLoaded and call loadSplashAd. fetchAndShow puts the ad into the container as soon as it
 * renders, while fetchOnly keeps it for a later show() call. mLoaded becomes true on every load or
 * render outcome and on show, close and click events, and show() does nothing but report an error
 * until it is set and a rendered ad is held. The load timeout comes from AdConfig when it lies
 * between 2000 and 30000 ms, and is 5000 ms otherwise.
 */
package com.fennovo.ad.tt.splash;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.CSJAdError;
import com.bytedance.sdk.openadsdk.CSJSplashAd;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdConfig;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.UIUtils;
import com.fennovo.ad.splash.SharkSplashAdListener;
import com.fennovo.ad.splash.SharkSplashAdapter;
import com.fennovo.ad.tt.TTAdManagerHolder;

public class SharkTTSplashAd extends SharkSplashAdapter {

//    关于开屏广告默认等待5s
    private static int AD_TIME_OUT = 5000;
    /**
     * Captured at fetch time; its height can enlarge the requested image size, and it receives the
     * splash view.
     */
    private ViewGroup mAdContainer;
    private AdConfig adConfig;
    private AdItem adItem;
    private SharkSplashAdListener mListener;
    /**
     * Set only after a render success with a non-null ad; cleared by fetchOnly and destroy.
     */
    private CSJSplashAd mCsjSplashAd;

    /**
     * Attached to each rendered ad; it also sets mLoaded on show, close and click.
     */
    private CSJSplashAd.SplashAdListener mSplashAdListener = new CSJSplashAd.SplashAdListener() {
        @Override
        public void onSplashAdShow(CSJSplashAd csjSplashAd) {
            mLoaded = true;
            if (mListener != null) {
                mListener.onADPresent(adItem);
            }
        }

        @Override
        public void onSplashAdClose(CSJSplashAd csjSplashAd, int i) {
            mLoaded = true;
            if (mListener != null) {
                mListener.onADDismissed();
            }
        }

        @Override
        public void onSplashAdClick(CSJSplashAd csjSplashAd) {
            mLoaded = true;
            if (mListener != null) {
                mListener.onADClicked(adItem);
            }
        }
    };

    /**
     * Set by every SDK outcome, not only success, so show() can tell an unfinished load apart from
     * one that ended without an ad.
     */
    private boolean mLoaded = false;


    public SharkTTSplashAd(@NonNull AdItem adItem, @NonNull AdConfig adConfig) {
        this.adConfig = adConfig;
        this.adItem = adItem;
    }


    /**
     * For example, a configured 1500 or 40000 gives 5000, 8000 is used as is, and a null config
     * also gives 5000.
     */
    private int getTimeout(){
        if(this.adConfig != null) {
            if (this.adConfig.getTimeout() < 2000 || this.adConfig.getTimeout() > 30000) {
                return AD_TIME_OUT;
            } else {
                return this.adConfig.getTimeout();
            }
        }
        return AD_TIME_OUT;
    }

    @Override
    public void destroy() {
        // Clearing the ad and the flag makes a later show() report the still-loading error until a
        // new fetch reports back.
        this.mCsjSplashAd = null;
        this.mLoaded = false;
    }

    /**
     *  加载并展示
     * @param activity
     * @param adContainer
     * @param listener
     */
    @Override
    public void fetchAndShow(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        SharkAdConfig.logD("TT 请求加载并展示广告, 超时时间: "+ getTimeout());
        this.mListener = listener;
        this.mAdContainer = adContainer;
        // Unlike fetchOnly, this leaves mCsjSplashAd as it was, so an earlier rendered ad stays
        // held until a new render replaces it.
        mLoaded = false;
        loadSplashAd(activity.getApplicationContext(), false);
        // onStartLoad is reported after the load request has been issued.
        this.mListener.onStartLoad(adItem);
    }

    @Override
    public void fetchOnly(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        SharkAdConfig.logD("TT 请求加载广告, 超时时间: "+ getTimeout());
        this.mListener = listener;
        this.mAdContainer = adContainer;
        mLoaded = false;
        this.mCsjSplashAd = null;
        loadSplashAd(activity.getApplicationContext(), true);
        this.mListener.onStartLoad(adItem);
    }

    @Override
    public void show() {
        // The checks run in order (container, load state, ad object); each failure goes to onNoAD
        // and returns without touching the container.
        if(this.mAdContainer == null) {
            if(mListener != null) {
                mListener.onNoAD(new SharkAdError(-1, "广告容器为空"));
            }
            return;
        }
        if(!mLoaded) {
            if(mListener != null) {
                mListener.onNoAD(new SharkAdError(-100, "广告正在加载，还没有回调"));
            }
            return;
        }
        if(mCsjSplashAd == null) {
            if(mListener != null) {
                mListener.onNoAD(new SharkAdError(-1, "广告对象为空"));
            }
            return;
        }
        // Clearing the container first makes the splash view its only child.
        this.mAdContainer.removeAllViews();
        mCsjSplashAd.showSplashView(mAdContainer);
    }

    private void loadSplashAd(final Context context, final boolean justLoad){
        float expressWidth = UIUtils.getScreenWidthDp(context);
        int imageWidth = UIUtils.getScreenWidthInPx(context);
        // Subtracts 83 + 18 dp from the screen height; for example, if dp2px turns 101 dp into 303
        // px, a 2400 px screen gives 2097.
        int calcHeight = UIUtils.getScreenHeight(context) - UIUtils.dp2px(context, 83 + 18);
        int imageHeight = calcHeight;
        // A container taller than the computed height wins: a 2200 px container against 2097 gives
        // 2200, while a container not yet laid out reports height 0 and keeps the computed value.
        if(this.mAdContainer != null && calcHeight < this.mAdContainer.getHeight()) {
            imageHeight = this.mAdContainer.getHeight();
        }
        // 转换为dp单位
        float expressHeight = UIUtils.px2dip(context, imageHeight);
        SharkAdConfig.logD("TT 请求的计算高度："+ calcHeight +", 实际高度"+imageHeight);
        // Each load creates a new loader from the application context passed in, and the timeout
        // from getTimeout is passed along with the request.
        TTAdManagerHolder.get().createAdNative(context).loadSplashAd(new AdSlot.Builder()
                .setCodeId(adItem.pid)
                .setImageAcceptedSize(imageWidth, imageHeight)
                .setExpressViewAcceptedSize(expressWidth, expressHeight)
                .build(), new TTAdNative.CSJSplashAdListener() {
            @Override
            public void onSplashLoadSuccess(CSJSplashAd csjSplashAd) {
                // Load success only sets the flag; the ad is stored and wired up in
                // onSplashRenderSuccess.
                mLoaded = true;
            }

            @Override
            public void onSplashLoadFail(CSJAdError csjAdError) {
                // Failure also sets mLoaded, so show() reports a missing ad rather than a load
                // still in progress.
                mLoaded = true;
                if(mListener != null) {
                    // 23: 加载超时
                    if(csjAdError.getCode() == 23) {
                        mListener.onTimeout();
                    } else {
                        mListener.onNoAD(new SharkAdError(csjAdError.getCode(), csjAdError.getMsg()));
                    }
                }
            }

            @Override
            public void onSplashRenderSuccess(CSJSplashAd csjSplashAd) {
                mLoaded = true;
                if (csjSplashAd == null) {
                    if (mListener != null) {
                        mListener.onNoAD(new SharkAdError(-1, "广告对象为空"));
                    }
                    return;
                }
                mCsjSplashAd = csjSplashAd;
                mCsjSplashAd.setSplashAdListener(mSplashAdListener);
                if(mListener != null) {
                    mListener.onADLoad(adItem);
                }
                // With justLoad the rendered ad is kept for show(); the listener gets onADLoad in
                // both modes.
                if(!justLoad && mAdContainer != null) {
                    mAdContainer.removeAllViews();
                    mCsjSplashAd.showSplashView(mAdContainer);
                }
            }

            @Override
            public void onSplashRenderFail(CSJSplashAd csjSplashAd, CSJAdError csjAdError) {
                mLoaded = true;
                if(mListener != null) {
                    // Render failures use the same timeout-or-no-ad mapping as load failures.
                    if(csjAdError.getCode() == 23) {
                        mListener.onTimeout();
                    } else {
                        mListener.onNoAD(new SharkAdError(csjAdError.getCode(), csjAdError.getMsg()));
                    }
                }
            }
        }, getTimeout());
    }
}
