package com.fennovo.ad.nativ;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * One loaded native (feed) ad as the app lays it out itself: its texts and images, and the calls
 * that report exposure and clicks back to the ad network.
 */
public interface SharkNativeAdRef {

    interface SharkAdInteractionListener {
        void onAdClicked(View view, SharkNativeAdRef ad);

        void onAdShow(View view, SharkNativeAdRef ad);
    }

    String getTitle();

    String getDesc();

    String getIconUrl();

    String getImgUrl();

    List<String> getImgList();

    /** The button text (e.g. "下载"), or "". */
    String getAction();

    /** The network's creative type (single image, three images, video …). */
    int getResType();

    /** The network's logo drawable, shown when isShowAdLogo(). */
    int getAdLogo();

    boolean isShowAdLogo();

    /** Whether the ad may only be shown to signed-in users. */
    boolean isLogin();

    /** Reports a click on the view; true when the ad handled it. */
    boolean onClicked(View view);

    /** Reports that the view showing the ad was exposed. */
    void onExposured(View view);

    /**
     * Lets the network follow the container: taps on clickViews (and creativeViews) count as ad
     * clicks, and the listener hears of clicks and of the ad being shown.
     */
    void registerViewForInteraction(ViewGroup containerView, List<View> clickViews, List<View> creativeViews,
                                    SharkAdInteractionListener listener);
}
