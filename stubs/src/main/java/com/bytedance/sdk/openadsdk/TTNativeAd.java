// Stand-in for the Pangle/CSJ ad SDK (com.pangle.cn:ads-sdk-pro, not served): a loaded native ad
// (the stand-in never loads one).
package com.bytedance.sdk.openadsdk;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

public interface TTNativeAd {

    interface AdInteractionListener {
        void onAdClicked(View view, TTNativeAd ad);

        void onAdCreativeClick(View view, TTNativeAd ad);

        void onAdShow(TTNativeAd ad);
    }

    String getTitle();

    String getDescription();

    TTImage getIcon();

    List<TTImage> getImageList();

    int getImageMode();

    void registerViewForInteraction(ViewGroup container, List<View> clickViews, List<View> creativeViews,
            AdInteractionListener listener);
}
