/*
 * Loads a GDT splash ad for one AdItem and either shows it as soon as it loads or holds it for a
 * later show() call. fetchAndShow and fetchOnly set the fetch-only flag, and both go through
 * createAndFetchAd. That method builds a SplashAD whose callbacks update the shared loaded flag
 * and expiry time and pass events to the SharkSplashAdListener. onADLoaded calls show() itself
 * unless fetch-only was requested. show() checks the container, load state, ad object and expiry
 * before handing the container to the SDK.
 */
package com.fennovo.ad.gdt.splash;

import android.app.Activity;
import android.os.SystemClock;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.qq.e.ads.splash.SplashAD;
import com.qq.e.ads.splash.SplashADListener;
import com.qq.e.comm.util.AdError;
import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdConfig;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.splash.SharkSplashAdListener;
import com.fennovo.ad.splash.SharkSplashAdapter;

public class SharkGdtSplashAd extends SharkSplashAdapter {
    private AdItem adItem;
    private AdConfig adConfig;
    private ViewGroup mAdContainer;
    private SplashAD mSplashAD;
    private SharkSplashAdListener mListener;

    /**
     * When true, onADLoaded leaves showing to the caller; each fetch entry point sets it anew
     * before loading.
     */
    private boolean mFetchAdOnly = false;
    /**
     * Set true by every SDK callback, failures included, so it means a callback has arrived rather
     * than that an ad is ready.
     */
    private boolean mLoaded;
    /**
     * Expiry as delivered to onADLoaded and compared with SystemClock.elapsedRealtime() in show();
     * it stays 0 until a load succeeds, so show() fails the expiry check before then.
     */
    private long mExpireTimestamp;

    public SharkGdtSplashAd(@NonNull AdItem item, @NonNull AdConfig config) {
        this.adItem = item;
        this.adConfig = config;
    }

    private int getTimeout() {
        // Config values from 2000 to 30000 inclusive pass through; for example 1500, 40000 or a
        // null config all give 5000.
        if (adConfig != null && adConfig.getTimeout() >= 2000 && adConfig.getTimeout() <= 30000) {   
            return adConfig.getTimeout();
        }

        return 5000;
    }

    @Override
    public void destroy() {
        // Because mLoaded is reset, a later show() stops at the still-loading check (-100) before
        // it reaches the null ad check.
        mSplashAD = null;   
        mLoaded = false;
        mExpireTimestamp = 0;
    }

    @Override
    public void fetchAndShow(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        mFetchAdOnly = false;
        createAndFetchAd(activity, adContainer, listener);
    }

    @Override
    public void fetchOnly(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        mFetchAdOnly = true;
        createAndFetchAd(activity, adContainer, listener);
    }

    private void createAndFetchAd(@NonNull Activity activity, @NonNull ViewGroup adContainer, @NonNull SharkSplashAdListener listener) {
        SharkAdConfig.logD("GDT 请求加载广告，超时时间:" + getTimeout() + ", fetch only:" + mFetchAdOnly);
                // The listener and container are stored before the SplashAD exists so that its
                // callbacks and show() can reach them.
                mListener = listener;
        mAdContainer = adContainer;

        // Cleared so that state from an earlier load cannot let show() pass before this request
        // answers.
        mLoaded = false;
        mExpireTimestamp = 0;
        mSplashAD = create(activity, adItem.pid);
        // Only fetches; display happens in show(), called either from onADLoaded or by the caller.
        mSplashAD.fetchAdOnly();

        mListener.onStartLoad(adItem);
    }

    private SplashAD create(Activity activity, String posId) {
        // Every callback marks mLoaded and, when a listener is set, forwards the event tagged with
        // this adapter's adItem; getTimeout() is the last constructor argument.
        return new SplashAD(activity, adItem.pid, new SplashADListener() {
            @Override
            public void onADClicked() {
                mLoaded = true;
                if (mListener != null) mListener.onADClicked(adItem);
            }

            @Override
            public void onADDismissed() {
                mLoaded = true;
                if (mListener != null) mListener.onADDismissed();
            }

            @Override
            public void onADExposure() {
                mLoaded = true;
            }

            @Override
            public void onADLoaded(long expireTimestamp) {
                mLoaded = true;
                mExpireTimestamp = expireTimestamp;
                if (mListener != null) mListener.onADLoad(adItem);

                SharkAdConfig.logD("GDT 加载成功 回调，判断是否是只拉取广告：" + mFetchAdOnly);
                // In fetchAndShow mode the ad is shown right away, still subject to show()'s
                // container and expiry checks.
                if (!mFetchAdOnly) {
                    show();
                }
            }

            @Override
            public void onADPresent() {
                mLoaded = true;
                if (mListener != null) mListener.onADPresent(adItem);
            }

            @Override
            public void onADTick(long millisUntilFinished) {
                mLoaded = true;
                if (mListener != null) mListener.onADTick(millisUntilFinished);
            }

            @Override
            public void onNoAD(AdError error) {
                mLoaded = true;
                if (mListener != null) mListener.onNoAD(new SharkAdError(error.getErrorCode(), error.getErrorMsg()));
            }
        }, getTimeout());
    }

    @Override
    public void show() {
        // Checks run in a fixed order: container, a callback having arrived (-100), the ad object,
        // then expiry. Each failure is reported through onNoAD and returns without throwing.
        if (mAdContainer == null) {
            if (mListener != null) mListener.onNoAD(new SharkAdError(-1, "广告容器为空"));
            return;
        }

        if (!mLoaded) {
            if (mListener != null) mListener.onNoAD(new SharkAdError(-100, "广告正在加载，还没有回调"));
            return;
        }

        if (mSplashAD == null) {
            if (mListener != null) mListener.onNoAD(new SharkAdError(-1, "广告对象为空"));
            return;
        }

        if (SystemClock.elapsedRealtime() > mExpireTimestamp) {
            if (mListener != null) mListener.onNoAD(new SharkAdError(-1, "广告超时, ad:" + mExpireTimestamp + ", local:" + SystemClock.elapsedRealtime()));
            return;
        }

        // Clears the container so that the splash view is its only child.
        mAdContainer.removeAllViews();
        mSplashAD.showAd(mAdContainer);
    }
}
