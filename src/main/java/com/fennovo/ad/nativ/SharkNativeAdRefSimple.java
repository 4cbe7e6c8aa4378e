package com.fennovo.ad.nativ;

import android.view.View;
import android.view.ViewGroup;

import java.util.List;

/**
 * Base for networks whose ad data has no interaction tracking of its own: registering makes the
 * click views report through onClicked and the listener, and counts the ad as shown at once.
 */
public abstract class SharkNativeAdRefSimple implements SharkNativeAdRef {

    @Override
    public void registerViewForInteraction(ViewGroup containerView, List<View> clickViews, List<View> creativeViews,
                                           SharkAdInteractionListener listener) {
        if (clickViews != null) {
            for (View view : clickViews) {
                view.setOnClickListener(v -> {
                    onClicked(v);
                    if (listener != null) {
                        listener.onAdClicked(v, this);
                    }
                });
            }
        }
        if (listener != null) {
            listener.onAdShow(containerView, this);
        }
    }
}
