/*
 * Wraps a batch of express ads as one SharkNativeExpressADView, with a SharkTTExpressAdList
 * deciding which ad is current. The constructor and update() register this view as interaction
 * listener on each ad. Click and show events go to the loader, while render results go to the
 * listener given to render(listener). update() fetches more ads through the loader and appends
 * them, and destroy() releases both active and dropped ads.
 */
package com.fennovo.ad.tt.nativ.express;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fennovo.ad.nativ.express.SharkNativeExpressADView;
import com.fennovo.ad.net.SharkNetClient;

import java.util.List;

public class SharkTTNativeExpressAdView extends SharkNativeExpressADView<SharkTTNativeExpressAdLoader> implements TTNativeExpressAd.ExpressAdInteractionListener {
    public static final String TAG = "TTExpressAd";

    /**
     * Null until render(listener) is called; plain render() keeps whatever listener was set
     * before.
     */
    SharkNativeExpressADView.RenderListener renderListener;
    SharkTTExpressAdList adViews;

    public SharkTTNativeExpressAdView(SharkTTNativeExpressAdLoader loader, SharkTTExpressAdList ads) {
        super(loader);
        this.adViews = ads;
        // Registering on every ad means events from any ad in the batch arrive here.
        for (TTNativeExpressAd ad : ads) {
            ad.setExpressInteractionListener(this);
        }

    }

    @Override
    public void destroy() {
        for (TTNativeExpressAd ad : adViews) {
            ad.destroy();
        }
        // Ads in getDropped are destroyed as well, not only those still in the active list.
        for (TTNativeExpressAd ad : adViews.getDropped()) {
            ad.destroy();
        }

    }

    public List<TTNativeExpressAd> getAdViews() {
        return adViews;
    }

    @Override
    public View getExpressView() {
        // Returns null when the list has no current ad, so callers must handle null.
        TTNativeExpressAd current = adViews.getCurrent();
        if (current != null) {
            return current.getExpressAdView();
        }
        return null;
    }

    @Override
    public View getNextExpressView() {
        return adViews.getNext().getExpressAdView();
    }

    @Override
    public void onAdClicked(View view, int type) {
        // The loader maps the view back to its wrapper before notifying its own listener.
        loader.onAdClicked(view, type);
    }

    @Override
    public void onAdShow(View view, int type) {
        loader.onAdShow(view, type);
    }

    @Override
    public void onRenderFail(View view, String msg, int code) {
        if (renderListener != null) {
            renderListener.onRenderFail(view, msg, code);
        }
    }

    @Override
    public void onRenderSuccess(View view, float width, float height) {
        if (renderListener != null) {
            renderListener.onRenderSuccess(view, width, height);
        }
    }

    @Override
    public void render() {
        adViews.currentRender();
    }

    @Override
    public void render(SharkNativeExpressADView.RenderListener listener) {
        this.renderListener = listener;
        // Renders the current ad; the outcome arrives through onRenderSuccess or onRenderFail
        // below.
        adViews.currentRender();
    }

    @Override
    public void tryExposure() {
        SharkNetClient.getInstance().tryExposure(getAdItem());
    }

    @Override
    public void update(Context context) {
        Log.e(TAG, "update size" + adViews.size());
        // Reuses the loader's slot-building load with a local listener, so new ads are only
        // appended here and never reach expressAdListener. Errors are ignored, and a null or empty
        // result adds nothing.
        loader.load(context, new TTAdNative.NativeExpressAdListener() {
            @Override
            public void onError(int i, String s) {

            }

            @Override
            public void onNativeExpressAdLoad(List<TTNativeExpressAd> list) {
                if (list == null || list.isEmpty()) {
                    return;
                }
                for (TTNativeExpressAd expressAd : list
                        ) {
                    // The listener is set before the ad joins the list, so its events are routed
                    // here once it becomes current.
                    expressAd.setExpressInteractionListener(SharkTTNativeExpressAdView.this);
                    adViews.addLast(expressAd);
                }
            }
        });
    }
}
