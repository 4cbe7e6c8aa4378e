package com.fennovo.jizhang.module.reward.greatlotto.wheelscrollview.adapters;

import android.view.View;
import android.view.ViewGroup;

/**
 * Supplies the item views of a WheelView. cachedView is a view the wheel scrolled out earlier
 * (ViewRecycler), or null; the adapter may refill and return it.
 */
public abstract class AbstractWheelAdapter {

    public abstract int getItemCount();

    public abstract View getView(int index, View cachedView, ViewGroup parent);
}
