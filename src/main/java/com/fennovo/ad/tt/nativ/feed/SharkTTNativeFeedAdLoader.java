/*
 * Loads feed ads through the SDK, wraps each result in a SharkTTNativeDataRef and adds it to the
 * inherited adPoll. loadSub must run first, because it creates the TTAdNative that loadFeedAd
 * needs, and loadFeedAd does nothing while that is null. refreshAd reloads with no listener, which
 * only adds to the pool.
 */
package com.fennovo.ad.tt.nativ.feed;

import android.content.Context;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.nativ.feed.SharkNativeFeedAdListener;
import com.fennovo.ad.nativ.feed.SharkNativeFeedAdLoader;
import com.fennovo.ad.tt.TTAdManagerHolder;

import java.util.List;

public class SharkTTNativeFeedAdLoader extends SharkNativeFeedAdLoader {
    private static final String TAG = "TTNativeFeedAdLoader";
    private static final boolean IS_DEBUG = false;
    private int adCount = 1;


    TTAdNative mTTAdNative;
    /**
     * Held here because the constructor stores them itself instead of passing them to a super
     * constructor.
     */
    private AdItem adItem;
    private AdConfig adConfig;

    public SharkTTNativeFeedAdLoader(AdItem adItem, AdConfig adConfig) {
        this.adItem = adItem;
        this.adConfig = adConfig;
    }


    private void loadFeedAd(@Nullable SharkNativeFeedAdListener adListener) {
        if (mTTAdNative == null) {
            return;
        }
        // Requests a single ad with a 640x320 accepted image size for the configured placement id.
        AdSlot adSlot = new AdSlot.Builder()
                //广告位id
                .setCodeId(adItem.pid)  //feed代码位Id
                //是否支持DeepLink
                .setSupportDeepLink(true)
                .setAdCount(1)
                //图片宽高
                .setImageAcceptedSize(640, 320)
                .build();

        mTTAdNative.loadFeedAd(adSlot, new TTAdNative.FeedAdListener() {
            @Override
            public void onError(int i, String s) {
                if (adListener != null) {
                    adListener.onADError(new SharkAdError(i, s));
                }
            }

            @Override
            public void onFeedAdLoad(List<TTFeedAd> list) {
                // A null or empty result adds nothing and is reported to the listener as an error.
                if (list == null || list.isEmpty()) {
                    if (adListener != null) {
                        adListener.onADError(new SharkAdError(-1, "feed ad list is empty"));
                    }
                    return;
                }
                for (TTFeedAd ad : list) {
                    SharkTTNativeDataRef sharkTTNativeDataRef = new SharkTTNativeDataRef(ad);
                    // Every ad in the result is pooled before the listener is told.
                    adPoll.add(sharkTTNativeDataRef);
                }
                if (adListener != null) {
                    // The listener receives whatever adPoll.next() yields once all new refs are
                    // added.
                    adListener.onAdLoaded(adPoll.next());
                }
            }

        });
    }

    @Override
    public void loadSub(Context context, @Nullable SharkNativeFeedAdListener adListener) {
        // Creates a fresh TTAdNative from the application context on every call.
        mTTAdNative = TTAdManagerHolder.get().createAdNative(context.getApplicationContext());
        loadFeedAd(adListener);
    }

    @Override
    public void refreshAd() {
        // Before loadSub has run this returns without requesting anything.
        loadFeedAd(null);
    }
}
