package com.fennovo.assets.manager.app.listeners;

// Forwards a click to the callback together with the id this listener was created with.
public final class ClickListener implements android.view.View.OnClickListener {
    final ClickCallback callback;
    /**
     * One listener class serves several views. clickId tells the callback which one was clicked.
     */
    final int clickId;

    public ClickListener(ClickCallback cb, int id) {
        callback = cb;
        clickId = id;
    }

    @Override
    public void onClick(android.view.View view) {
        callback._internalCallbackOnClick(clickId, view);
    }

    public interface ClickCallback {
        void _internalCallbackOnClick(int clickId, android.view.View view);
    }
}
