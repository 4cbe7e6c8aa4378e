package com.fennovo.ad.gdt.nativ.express;

import android.util.Log;

import androidx.annotation.NonNull;

import com.qq.e.ads.nativ.NativeExpressADView;
import com.fennovo.ad.nativ.express.SharkNativeExpressAdList;

import java.util.Collection;

public class SharkGdtExpressAdList extends SharkNativeExpressAdList<NativeExpressADView> {
    public static final String TAG = "GdtExpressAd";
    public static final int CACHE_SIZE = 3;

    public SharkGdtExpressAdList() {
    }

    public SharkGdtExpressAdList(@NonNull Collection<? extends NativeExpressADView> c) {
        super(c);
    }

    @Override
    public void addLast(NativeExpressADView e) {
        super.addLast(e);
        Log.e(TAG, "addLast check before size=" + size());
        // Keeps at most CACHE_SIZE (3) views. Adding a fourth drops the oldest at the head; it may
        // still be on screen, so it is kept in dropped and destroyed with the list.
        if (size() > CACHE_SIZE) {
            dropped.add(removeFirst());
        }
        Log.e(TAG, "addLast check after size=" + size());
    }


    @Override
    public void render(NativeExpressADView item) {
        item.render();
    }


    @Override
    public NativeExpressADView getNext() {
        // Advances round-robin: with 3 items, starting from 0, the index goes 1, 2, 0. An eviction
        // does not shift adIndex, so the same index then points at a newer view.
        adIndex++;
        if (adIndex >= size()) {
            adIndex = 0;
        }
        Log.e(TAG, "getNext check after size=" + size());
        return get(adIndex);
    }

    @Override
    public void currentRender() {
        // Wraps to 0 if the list now has fewer items than the index. An empty list still throws
        // from get(0).
        if (adIndex >= size()) {
            adIndex = 0;
        }
        get(adIndex).render();
    }
}
