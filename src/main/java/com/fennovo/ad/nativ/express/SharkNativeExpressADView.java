package com.fennovo.ad.nativ.express;

import android.content.Context;
import android.view.View;

import com.fennovo.ad.AdItem;

/**
 * The loaded express ads of one place: the view to show, rendering, exposure reporting and
 * refreshing through the loader that made them.
 */
public abstract class SharkNativeExpressADView<L extends SharkNativeExpressAdLoader> {

    /** Told when the network has rendered the ad view. */
    public interface RenderListener {
        void onRenderSuccess(View view, float width, float height);

        void onRenderFail(View view, String msg, int code);
    }

    protected final L loader;

    public SharkNativeExpressADView(L loader) {
        this.loader = loader;
    }

    public AdItem getAdItem() {
        return loader.getAdItem();
    }

    /** The network of the place: "1" GDT, "2" TT … (see AdItem.type). */
    public String getAdType() {
        return loader.getAdItem().type;
    }

    public abstract View getExpressView();

    public abstract View getNextExpressView();

    public abstract void render();

    public abstract void render(RenderListener listener);

    public abstract void tryExposure();

    /** Loads fresh ads into this view's list. */
    public abstract void update(Context context);

    public abstract void destroy();
}
