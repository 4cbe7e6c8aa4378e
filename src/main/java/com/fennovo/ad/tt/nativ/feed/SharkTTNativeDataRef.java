/*
 * Adapts one TTFeedAd to the SharkNativeAdRefSimple data interface. Title, description and image
 * mode come straight from the feed ad, images become URLs only when valid, and the remaining
 * fields are fixed constants. registerViewForInteraction hands the views to the SDK and translates
 * its click and show callbacks into the caller's SharkAdInteractionListener, passing this object
 * as the ad reference.
 */
package com.fennovo.ad.tt.nativ.feed;

import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.bytedance.sdk.openadsdk.TTImage;
import com.bytedance.sdk.openadsdk.TTNativeAd;
import com.fennovo.ad.nativ.SharkNativeAdRef;
import com.fennovo.ad.nativ.SharkNativeAdRefSimple;

import java.util.ArrayList;
import java.util.List;

public class SharkTTNativeDataRef extends SharkNativeAdRefSimple {

    TTFeedAd feedAd;

    public SharkTTNativeDataRef(TTFeedAd feedAd) {
        this.feedAd = feedAd;
    }

    /**
     * Gives null for a missing or invalid image rather than an unusable URL.
     */
    private String toImgUrl(TTImage ttImage) {
        String url = null;
        if (ttImage != null && ttImage.isValid()) {
            url = ttImage.getImageUrl();
        }
        return url;
    }

    @Override
    public String getAction() {
        return null;
    }

    @Override
    public int getAdLogo() {
        return 0;
    }

    @Override
    public String getDesc() {
        return feedAd.getDescription();
    }

    @Override
    public String getIconUrl() {
        return toImgUrl(feedAd.getIcon());
    }

    @Override
    public List<String> getImgList() {
        List<TTImage> ttImages = feedAd.getImageList();
        // Returns null, not an empty list, when there are no images.
        if (ttImages == null || ttImages.isEmpty()) {
            return null;
        }
        List<String> list = new ArrayList<>();
        for (TTImage image : ttImages
                ) {
            // Invalid images become null entries, so the sizes match: three images with one
            // invalid give three entries, one of them null.
            list.add(toImgUrl(image));

        }
        return list;
    }

    @Override
    public String getImgUrl() {
        List<TTImage> ttImages = feedAd.getImageList();
        if (ttImages == null || ttImages.isEmpty()) {
            return null;
        }
        // Only the first image counts, so this is null when the first is invalid even if later
        // ones are valid.
        return toImgUrl(ttImages.get(0));
    }

    @Override
    public int getResType() {
        // The SDK's image mode is passed through unchanged as the resource type.
        return feedAd.getImageMode();
    }

    @Override
    public String getTitle() {
        return feedAd.getTitle();
    }

    @Override
    public boolean isLogin() {
        // Login and logo are not backed by the feed ad. Clicks and shows are reported through
        // registerViewForInteraction instead of onClicked and onExposured.
        return false;
    }

    @Override
    public boolean isShowAdLogo() {
        return false;
    }

    @Override
    public boolean onClicked(View view) {
        return false;
    }

    @Override
    public void onExposured(View view) {

    }

    @Override
    public void registerViewForInteraction(ViewGroup containerView, List<View> clickViews, List<View> creativeViewList, SharkNativeAdRef.SharkAdInteractionListener listener) {
        feedAd.registerViewForInteraction(containerView, clickViews, creativeViewList, new TTNativeAd.AdInteractionListener() {
            @Override
            public void onAdClicked(View view, TTNativeAd ad) {
                // The caller's listener may be null, so each forwarded callback checks it.
                if (listener != null) {
                    listener.onAdClicked(view, SharkTTNativeDataRef.this);
                }
            }

            // Creative clicks are not forwarded to the caller's listener.
            @Override
            public void onAdCreativeClick(View view, TTNativeAd ad) {

            }

            @Override
            public void onAdShow(TTNativeAd ad) {
                if (listener != null) {
                    // The SDK show callback carries no view, so the container view is reported
                    // instead.
                    listener.onAdShow(containerView, SharkTTNativeDataRef.this);
                }

            }

        });
    }
}
