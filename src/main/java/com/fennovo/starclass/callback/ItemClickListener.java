package com.fennovo.starclass.callback;

/** Forwards clicks to its callback together with the id it was created with. */
public
final class ItemClickListener implements android.view.View.OnClickListener {
    final ItemClickCallback callback;
    final int position;

    public ItemClickListener(ItemClickCallback callback, int position){
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void onClick(android.view.View v) {
        // The position given at construction is passed back unchanged, so one callback can tell
        // several listeners apart by it.
        this.callback._internalCallbackOnClick(position, v);
    }

    public interface ItemClickCallback {
        void _internalCallbackOnClick(int position, android.view.View v);
    }
}
