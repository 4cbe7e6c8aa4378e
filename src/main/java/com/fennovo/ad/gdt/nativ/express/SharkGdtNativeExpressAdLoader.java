/*
 * Loads native express ads through the SDK's NativeExpressAD and turns its callbacks into the
 * shared Shark listener types. load first checks adItem.isShow, stores the caller's listener, and
 * then calls loadInternal with a forwarding listener. loadInternal builds the SDK object once and
 * requests adCount ads, with this class as the SDK listener. Each SDK callback wraps its view in a
 * SharkGdtNativeExpressADView and hands it to internalExpressAdListener, which is whichever
 * listener the latest loadInternal call set. A loaded batch becomes one wrapper around a
 * SharkGdtExpressAdList, and wrapper views later call loadInternal themselves to refresh.
 */
package com.fennovo.ad.gdt.nativ.express;

import android.content.Context;

import com.qq.e.ads.nativ.ADSize;
import com.qq.e.ads.nativ.NativeExpressAD;
import com.qq.e.ads.nativ.NativeExpressADView;
import com.qq.e.comm.util.AdError;
import com.fennovo.ad.AdConfig;
import com.fennovo.ad.AdItem;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.gdt.SharkGdtAdError;
import com.fennovo.ad.gdt.nativ.feed.SharkGdtNativeExpressADView;
import com.fennovo.ad.nativ.express.SharkNativeExpressADView;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdListener;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdLoader;

import java.util.LinkedList;
import java.util.List;

public class SharkGdtNativeExpressAdLoader extends SharkNativeExpressAdLoader implements NativeExpressAD.NativeExpressADListener {

    /**
     * Asks for one ad per loadAD request.
     */
    private int adCount = 1;
    NativeExpressAD nativeExpressAD;
    /**
     * This is the outer listener given to load. Wrapper views read it through
     * getExpressAdListener, so events they relay during refreshes reach the original caller.
     */
    SharkNativeExpressAdListener expressAdListener;
    /**
     * Every SDK callback goes to this listener. Each loadInternal call replaces it, so after a
     * view calls update it is that view, not the forwarding listener built in load.
     */
    SharkNativeExpressAdListener internalExpressAdListener;

    public SharkGdtNativeExpressAdLoader(AdItem adItem, AdConfig adConfig) {
        super(adItem, adConfig);
    }

    public SharkNativeExpressAdListener getExpressAdListener() {
        return expressAdListener;
    }

    @Override
    public void load(Context context, SharkNativeExpressAdListener expressAdListener) {
        // Any isShow other than the string "1", including null, ends the load here. The caller
        // gets onNoAD with code -1, no SDK request is made, and the stored listener is left
        // unchanged.
        if (!"1".equals(adItem.isShow)) {
            if (expressAdListener != null)
                expressAdListener.onNoAD(new SharkAdError(-1, "ad show is not 1"));
            return;
        }
        this.expressAdListener = expressAdListener;
        // The anonymous listener forwards each event to the load parameter, which shadows the
        // field, after a null check. A null caller listener therefore just drops events.
        loadInternal(context, new SharkNativeExpressAdListener() {

            @Override
            public void onADClicked(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADClicked(nativeExpressADView);
            }

            @Override
            public void onADCloseOverlay(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADCloseOverlay(nativeExpressADView);
            }

            @Override
            public void onADClosed(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADClosed(nativeExpressADView);
            }

            @Override
            public void onADExposure(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADExposure(nativeExpressADView);
            }

            @Override
            public void onADLeftApplication(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADLeftApplication(nativeExpressADView);
            }


            @Override
            public void onADLoaded(List<SharkNativeExpressADView> list) {
                if (expressAdListener != null)
                    expressAdListener.onADLoaded(list);
            }

            @Override
            public void onADOpenOverlay(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onADOpenOverlay(nativeExpressADView);
            }

            @Override
            public void onNoAD(SharkAdError sharkAdError) {
                if (expressAdListener != null)
                    expressAdListener.onNoAD(sharkAdError);
            }

            @Override
            public void onRenderFail(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onRenderFail(nativeExpressADView);
            }

            @Override
            public void onRenderSuccess(SharkNativeExpressADView nativeExpressADView) {
                if (expressAdListener != null)
                    expressAdListener.onRenderSuccess(nativeExpressADView);
            }
        });
    }

    public void loadInternal(Context context, SharkNativeExpressAdListener expressAdListener) {
        // The SDK object is created only on the first call, with that call's context, full width
        // and automatic height, and is reused afterwards. Contexts passed in later calls are
        // ignored.
        if (nativeExpressAD == null) {
            nativeExpressAD = new NativeExpressAD(context, new ADSize(ADSize.FULL_WIDTH, ADSize.AUTO_HEIGHT), adItem.pid, this);
        }
        // This is set before loadAD so that callbacks from this request find the new listener.
        this.internalExpressAdListener = expressAdListener;
        nativeExpressAD.loadAD(adCount);
    }

    /**
     * Click, close, exposure, left-application and render callbacks each build a new single-view
     * wrapper per event. The wrapper passed on is therefore a different object from the one the
     * caller got in onADLoaded.
     */
    @Override
    public void onADClicked(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onADClicked(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }

    @Override
    public void onADClosed(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onADClosed(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }

    @Override
    public void onADExposure(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onADExposure(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }

    @Override
    public void onADLeftApplication(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onADLeftApplication(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }

    @Override
    public void onADLoaded(List<NativeExpressADView> list) {
        List<SharkNativeExpressADView> result = new LinkedList<>();
        // The whole SDK list goes into one wrapper, so result always holds exactly one element. A
        // refreshing view reads list.get(0) and takes its views.
        result.add(new SharkGdtNativeExpressADView(new SharkGdtExpressAdList(list), this));
        internalExpressAdListener.onADLoaded(result);
    }

    @Override
    public void onNoAD(AdError adError) {
        // SDK errors are converted to SharkGdtAdError before they are passed on.
        internalExpressAdListener.onNoAD(new SharkGdtAdError(adError));
    }

    @Override
    public void onRenderFail(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onRenderFail(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }

    @Override
    public void onRenderSuccess(NativeExpressADView nativeExpressADView) {
        internalExpressAdListener.onRenderSuccess(new SharkGdtNativeExpressADView(nativeExpressADView, this));
    }
}
