/*
 * Binds a fixed position to a long-click listener. Each long click forwards the stored position
 * and view to LongClickCallback and returns its boolean, which tells Android whether the event was
 * consumed.
 */
package com.fennovo.jizhang.click;

import android.view.View;

public final class PositionLongClickListener implements View.OnLongClickListener {
    final LongClickCallback callback;
    final int position;

    public PositionLongClickListener(LongClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(int i, View view);
    }

    @Override
    public boolean onLongClick(View view) {
        return this.callback._internalCallbackOnLongClick(this.position, view);
    }
}
