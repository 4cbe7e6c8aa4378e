/*
 * Callbacks of an express native ad load: the loaded views or a no-ad error, then events for each
 * view's rendering, exposure, clicks, closing and overlays.
 */
package com.fennovo.ad.nativ.express;

import com.fennovo.ad.SharkAdError;

import java.util.List;

/**
 * What an express (network-rendered) native ad reports to the screen that shows it.
 */
public interface SharkNativeExpressAdListener {
    /**
     * The loaded ads arrive as one list, and the later callbacks each name the single view
     * concerned.
     */
    void onADLoaded(List<SharkNativeExpressADView> list);

    void onNoAD(SharkAdError error);

    void onRenderSuccess(SharkNativeExpressADView view);

    void onRenderFail(SharkNativeExpressADView view);

    void onADExposure(SharkNativeExpressADView view);

    void onADClicked(SharkNativeExpressADView view);

    void onADClosed(SharkNativeExpressADView view);

    void onADLeftApplication(SharkNativeExpressADView view);

    void onADOpenOverlay(SharkNativeExpressADView view);

    void onADCloseOverlay(SharkNativeExpressADView view);
}
