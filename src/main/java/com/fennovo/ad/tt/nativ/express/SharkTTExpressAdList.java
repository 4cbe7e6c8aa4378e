package com.fennovo.ad.tt.nativ.express;

import com.bytedance.sdk.openadsdk.TTNativeExpressAd;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdList;

import java.util.Collection;

/**
 * The loaded TT express ads of one place, at most CACHE_SIZE (3): adding a fourth drops the
 * oldest, which is destroyed with the list. They are shown in turn.
 */
public class SharkTTExpressAdList extends SharkNativeExpressAdList<TTNativeExpressAd> {
    public static final int CACHE_SIZE = 3;

    public SharkTTExpressAdList(Collection<? extends TTNativeExpressAd> c) {
        super(c);
    }

    @Override
    public void addLast(TTNativeExpressAd e) {
        super.addLast(e);
        if (size() > CACHE_SIZE) {
            dropped.add(removeFirst());
        }
    }

    @Override
    public void render(TTNativeExpressAd item) {
        item.render();
    }

    @Override
    public TTNativeExpressAd getNext() {
        adIndex++;
        if (adIndex >= size()) {
            adIndex = 0;
        }
        return get(adIndex);
    }

    @Override
    public void currentRender() {
        TTNativeExpressAd current = getCurrent();
        if (current != null) {
            render(current);
        }
    }
}
