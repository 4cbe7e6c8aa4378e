/*
 * Presents one ad slot backed by a rotating SharkGdtExpressAdList of SDK views. getExpressView,
 * getNextExpressView and render work on the list's current or next view. update asks the loader to
 * load again with this object as the listener. The newly loaded views are appended to this list,
 * and other events are relayed to the outer listener given to load.
 */
package com.fennovo.ad.gdt.nativ.feed;

import android.content.Context;
import android.util.Log;
import android.view.View;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.fennovo.ad.SharkAdError;
import com.fennovo.ad.gdt.nativ.express.SharkGdtExpressAdList;
import com.fennovo.ad.gdt.nativ.express.SharkGdtNativeExpressAdLoader;
import com.fennovo.ad.nativ.express.SharkNativeExpressADView;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdListener;
import com.fennovo.ad.net.SharkNetClient;

import java.util.List;

public class SharkGdtNativeExpressADView extends SharkNativeExpressADView<SharkGdtNativeExpressAdLoader> implements SharkNativeExpressAdListener {
    public static final String TAG = "GdtExpressAd";
    private SharkGdtExpressAdList adViews;

    /**
     * This single-view form is used by per-event callbacks; its list starts with just the given
     * view.
     */
    public SharkGdtNativeExpressADView(NativeExpressADView view, SharkGdtNativeExpressAdLoader loader) {
        super(loader);
        adViews = new SharkGdtExpressAdList();
        adViews.add(view);
    }

    /**
     * This batch form comes from onADLoaded and keeps the given list as is, so views appended by
     * later refreshes land in it.
     */
    public SharkGdtNativeExpressADView(SharkGdtExpressAdList list, SharkGdtNativeExpressAdLoader loader) {
        super(loader);
        adViews = list;
        Log.e(TAG, "adViews size" + adViews.size());
    }

    public List<NativeExpressADView> getAdViews() {
        return adViews;
    }

    @Override
    public View getExpressView() {
        return adViews.getCurrent();
    }

    @Override
    public View getNextExpressView() {
        return adViews.getNext();
    }

    @Override
    public void render() {
        adViews.currentRender();
    }

    @Override
    public void render(RenderListener renderListener) {
        if (renderListener != null) {
            // The listener hears success, with -1 for width and height, before the current view is
            // rendered rather than after the SDK reports a result.
            renderListener.onRenderSuccess(adViews.getCurrent(), -1, -1);
        }
        adViews.currentRender();
    }

    @Override
    public void tryExposure() {
        SharkNetClient.getInstance().tryExposure(getAdItem());
    }

    @Override
    public void update(Context context) {
        Log.e(TAG, "update size" + adViews.size());
        // loadInternal makes this object the loader's internal listener, so later SDK events
        // arrive in the methods below, including events for other views.
        loader.loadInternal(context, this);
    }


    @Override
    public void onADLoaded(List<SharkNativeExpressADView> list) {
        // A null or empty batch is ignored. Otherwise the first wrapper's views are appended one
        // by one, and each addLast drops the oldest once there are more than 3. For example, a
        // list holding 3 views that gets one new view reaches 4, so its head moves to dropped.
        if (list == null || list.isEmpty()) return;
        SharkGdtNativeExpressADView result = (SharkGdtNativeExpressADView) list.get(0);
        List<NativeExpressADView> otherAdViews = result.getAdViews();
        for (NativeExpressADView adView : otherAdViews) {
            adViews.addLast(adView);
        }
    }

    @Override
    public void onRenderSuccess(SharkNativeExpressADView view) {
        // Relayed events go straight to the listener passed to load, not through the forwarding
        // listener that load built.
        loader.getExpressAdListener().onRenderSuccess(view);
    }

    @Override
    public void onRenderFail(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onRenderFail(view);
    }

    @Override
    public void onADExposure(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADExposure(view);
    }

    @Override
    public void onADClicked(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADClicked(view);
    }

    @Override
    public void onADClosed(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADClosed(view);
    }

    @Override
    public void onADLeftApplication(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADLeftApplication(view);
    }

    @Override
    public void onADOpenOverlay(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADOpenOverlay(view);
    }

    @Override
    public void onADCloseOverlay(SharkNativeExpressADView view) {
        loader.getExpressAdListener().onADCloseOverlay(view);
    }

    @Override
    public void onNoAD(SharkAdError sharkAdError) {
        loader.getExpressAdListener().onNoAD(sharkAdError);
    }

    @Override
    public void destroy() {
        // Destroys every cached view, which is at most 3 after refreshes, and those dropped.
        for (NativeExpressADView adView : adViews) {
            adView.destroy();
        }
        for (NativeExpressADView adView : adViews.getDropped()) {
            adView.destroy();
        }
    }
}
