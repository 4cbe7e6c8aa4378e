package com.fennovo.assets.manager.app.listeners;

// Forwards a long click to the callback together with the id this listener was created with.
public final class LongClickListener implements android.view.View.OnLongClickListener {
    final LongClickCallback callback;
    final int clickId;

    public LongClickListener(LongClickCallback cb, int id) {
        callback = cb;
        clickId = id;
    }

    @Override
    public boolean onLongClick(android.view.View view) {
        // The callback's result is returned as is. Under the Android contract, true consumes the
        // long click.
        return callback._internalCallbackOnLongClick(clickId, view);
    }

    public interface LongClickCallback {
        boolean _internalCallbackOnLongClick(int clickId, android.view.View view);
    }
}
