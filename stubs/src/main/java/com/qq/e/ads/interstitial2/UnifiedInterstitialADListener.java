// Stand-in for the Tencent GDT ad SDK (com.qq.e.union:union, not served): interstitial events.
package com.qq.e.ads.interstitial2;

import com.qq.e.comm.util.AdError;

public interface UnifiedInterstitialADListener {
    void onADReceive();

    void onVideoCached();

    void onNoAD(AdError error);

    void onADOpened();

    void onADExposure();

    void onADClicked();

    void onADLeftApplication();

    void onADClosed();

    void onRenderSuccess();

    void onRenderFail();
}
