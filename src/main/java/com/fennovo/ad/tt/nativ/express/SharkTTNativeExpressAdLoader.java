/*
 * Loads one native express ad through the openadsdk AdSlot and TTAdNative API and relays the
 * results to a SharkNativeExpressAdListener. The public load checks adItem.isShow and stores the
 * listener. It then calls the overload that builds the slot, passing this loader as the SDK
 * listener. onNativeExpressAdLoad wraps the whole batch in a single SharkTTNativeExpressAdView,
 * which forwards click and show events back here. The click and show handlers use getAdView to map
 * the SDK view back to that wrapper before notifying expressAdListener.
 */
package com.fennovo.ad.tt.nativ.express;

import android.content.Context;
import android.view.View;

import androidx.annotation.Nullable;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.nativ.express.SharkNativeExpressADView;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdListener;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdLoader;
import com.fennovo.ad.tt.TTAdManagerHolder;

import java.util.LinkedList;
import java.util.List;

public class SharkTTNativeExpressAdLoader extends SharkNativeExpressAdLoader implements TTAdNative.NativeExpressAdListener, TTNativeExpressAd.ExpressAdInteractionListener {
    /**
     * Set only by load(Context, SharkNativeExpressAdListener) and null until then, so every
     * callback checks it before use.
     */
    SharkNativeExpressAdListener expressAdListener;
    LinkedList<SharkNativeExpressADView> sharkList = new LinkedList<>();

    public SharkTTNativeExpressAdLoader(AdItem adItem, AdConfig adConfig) {
        super(adItem, adConfig);
    }

    @Nullable
    private SharkNativeExpressADView getAdView(View view) {
        // Matches by reference against each wrapper's current express view, and returns null when
        // no wrapper shows that exact view, so listeners can receive null.
        for (SharkNativeExpressADView expressADView : sharkList) {
            if (expressADView.getExpressView() == view) {
                return expressADView;
            }
        }
        return null;
    }

    /**
     * Requests one ad sized to the full screen width in dp, with a height of 0. For example, 1080
     * px at density 2.75 gives 392.7, which truncates to 392 dp. The view's update() also calls
     * this with its own listener, so this method never touches expressAdListener.
     */
    public void load(Context context, TTAdNative.NativeExpressAdListener listener) {
        float dpiScale = context.getResources().getDisplayMetrics().density;
        int widthPx = context.getResources().getDisplayMetrics().widthPixels;
        int widthDp = (int) (widthPx / dpiScale);
        AdSlot slot = new AdSlot.Builder()
                //广告位id, String
                .setCodeId(adItem.pid)
                //是否支持DeepLink
                .setSupportDeepLink(true)
                .setAdCount(1)
                .setExpressViewAcceptedSize(widthDp, 0)
                .setImageAcceptedSize(640, 320)
                .build();
        // The passed context is only read for display metrics; the SDK loader gets the application
        // context.
        TTAdManagerHolder.get().createAdNative(context.getApplicationContext()).
                loadNativeExpressAd(slot, listener);
    }

    @Override
    public void load(Context context, SharkNativeExpressAdListener listener) {
        // Only an isShow of exactly "1" proceeds. Anything else, null included, is reported as
        // onNoAD with code -1 and no request is made.
        if (!"1".equals(adItem.isShow)) {
            if (listener != null) {
                listener.onNoAD(new SharkAdError(-1, "ad show is not 1"));
            }
            return;
        }
        expressAdListener = listener;
        load(context, this);
    }

    @Override
    public void onAdClicked(View view, int type) {
        if (expressAdListener != null) {
            expressAdListener.onADClicked(getAdView(view));
        }

    }

    @Override
    public void onAdShow(View view, int type) {
        if (expressAdListener != null) {
            expressAdListener.onADExposure(getAdView(view));
        }

    }

    @Override
    public void onError(int code, String message) {
        if (expressAdListener != null) {
            expressAdListener.onNoAD(new SharkAdError(code, message));
        }
    }

    @Override
    public void onNativeExpressAdLoad(List<TTNativeExpressAd> ads) {
        // Replaces the list instead of appending, so getAdView only searches the wrapper from the
        // latest load. All ads in the batch share that one wrapper.
        sharkList = new LinkedList<>();
        SharkTTNativeExpressAdView sharkAdViews = new SharkTTNativeExpressAdView(this, new SharkTTExpressAdList(ads));
        sharkList.add(sharkAdViews);
        if (expressAdListener != null) {
            expressAdListener.onADLoaded(sharkList);
        }

    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (expressAdListener != null) {
            expressAdListener.onRenderFail(getAdView(view));
        }

    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (expressAdListener != null) {
            expressAdListener.onRenderSuccess(getAdView(view));
        }

    }
}
