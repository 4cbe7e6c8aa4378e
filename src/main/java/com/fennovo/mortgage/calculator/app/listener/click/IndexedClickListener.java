/*
 * Adapts View.OnClickListener to a shared ClickCallback, passing a fixed position so one handler
 * can tell which view was clicked.
 */
package com.fennovo.mortgage.calculator.app.listener.click;

import android.view.View;

/**
 * 点击监听适配器
 */
public final class IndexedClickListener implements View.OnClickListener {

    final int position;

    final ClickCallback callback;

    public IndexedClickListener(ClickCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(View view) {
        // Each click forwards the stored position and the clicked view; the callback must be
        // non-null.
        callback._internalCallbackOnClick(position, view);
    }

    public interface ClickCallback {

        void _internalCallbackOnClick(int position, View view);
    }
}
