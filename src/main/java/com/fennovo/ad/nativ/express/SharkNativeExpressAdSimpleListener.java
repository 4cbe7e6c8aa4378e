/*
 * Gives every SharkNativeExpressAdListener callback an empty body, so a caller can subclass it and
 * override only the events it needs.
 */
package com.fennovo.ad.nativ.express;

import com.fennovo.ad.SharkAdError;

import java.util.List;

/**
 * A SharkNativeExpressAdListener that does nothing; extend it and override what is needed.
 */
public class SharkNativeExpressAdSimpleListener implements SharkNativeExpressAdListener {
    /**
     * A subclass that skips this override never receives the loaded views.
     */
    @Override
    public void onADLoaded(List<SharkNativeExpressADView> list) {
    }

    /**
     * Errors are ignored too, so override onNoAD to learn that a load failed or the type was
     * unsupported.
     */
    @Override
    public void onNoAD(SharkAdError error) {
    }

    @Override
    public void onRenderSuccess(SharkNativeExpressADView view) {
    }

    @Override
    public void onRenderFail(SharkNativeExpressADView view) {
    }

    @Override
    public void onADExposure(SharkNativeExpressADView view) {
    }

    @Override
    public void onADClicked(SharkNativeExpressADView view) {
    }

    @Override
    public void onADClosed(SharkNativeExpressADView view) {
    }

    @Override
    public void onADLeftApplication(SharkNativeExpressADView view) {
    }

    @Override
    public void onADOpenOverlay(SharkNativeExpressADView view) {
    }

    @Override
    public void onADCloseOverlay(SharkNativeExpressADView view) {
    }
}
