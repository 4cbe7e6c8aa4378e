/*
 * Looks up one native ad place in the ad server's feed config and reports the result on the main
 * thread. load passes the ut, rc, dd and atms arguments straight to SharkNetClient.adInfosFeed.
 * The response is parsed into places by id, and the place matching placeId is checked. An
 * unsuccessful response, a missing or invalid place, or a network failure all end in onNoAD with
 * code -1; otherwise onAdLoad receives the place and the ad kind, which is EXPRESS for type "1"
 * and FEED for any other type.
 */
package com.fennovo.ad.nativ;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;

import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.net.SharkAdNetResp;
import com.fennovo.ad.net.SharkFeedRespParse;
import com.fennovo.ad.net.SharkNetClient;

/**
 * Native ad places: asks the ad server for the feed config and hands the listener the place with
 * the given id. GDT places (type "1") are shown as express ads, the others as feed ads.
 */
public class SharkNativeAd {

    /**
     * Every listener call is posted through this handler, so the listener runs on the main looper
     * whatever thread the net client calls back on.
     */
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public void load(final String placeId, Context context, final SharkNativeAdListener listener,
                     String ut, String rc, String dd, String atms) {
        SharkNetClient.getInstance().adInfosFeed(new SharkNetClient.OnAdRespListener() {
            @Override
            public void onResponse(SharkAdNetResp netResp) {
                // Parsing happens on the callback's thread, and only the finished item is posted.
                final AdItem item = netResp.isSuccessful() ? SharkFeedRespParse.parse(netResp.data).get(placeId) : null;
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (item == null || !item.isValid()) {
                            listener.onNoAD(new SharkAdError(-1, "无广告配置:" + placeId));
                        } else {
                            listener.onAdLoad("1".equals(item.type) ? SharkNativeAdType.EXPRESS : SharkNativeAdType.FEED, item);
                        }
                    }
                });
            }

            @Override
            public void onFailed(final Throwable e) {
                mainHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        // String.valueOf turns a null message into the text "null" instead of
                        // throwing.
                        listener.onNoAD(new SharkAdError(-1, String.valueOf(e.getMessage())));
                    }
                });
            }
        }, ut, rc, dd, atms);
    }
}
