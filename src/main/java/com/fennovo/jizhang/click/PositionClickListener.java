/*
 * Binds a fixed position to a click listener so one callback can serve many views. Each click
 * forwards the stored position and the clicked view to ClickCallback.
 */
package com.fennovo.jizhang.click;

import android.view.View;

public final class PositionClickListener implements View.OnClickListener {
    final ClickCallback callback;
    final int position;

    public PositionClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int i, View view);
    }

    @Override
    public void onClick(View view) {
        this.callback._internalCallbackOnClick(this.position, view);
    }
}
