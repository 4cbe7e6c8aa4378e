/*
 * Lets one LoadMoreContainer drive several listeners through a single LoadMoreListener. Listeners
 * enter only through the static addListener, and nothing removes them. Each event method walks the
 * list on the caller's thread.
 */
package com.fennovo.jizhang.widget.loadmore;

import java.util.ArrayList;
import java.util.List;

/**
 * Passes each LoadMoreContainer event on to every added listener, in the order they were added.
 */
public class LoadMoreListenerHub implements LoadMoreListener {

    private final List<LoadMoreListener> listeners = new ArrayList<>();

    /**
     * Hubs are made only through create().
     */
    private LoadMoreListenerHub() {
    }

    public static LoadMoreListenerHub create() {
        return new LoadMoreListenerHub();
    }

    /**
     * A null hub or listener is ignored, and a listener already added is not added twice.
     */
    public static void addListener(LoadMoreListenerHub hub, LoadMoreListener listener) {
        // contains compares with equals, so two listeners that are equal count as one.
        if (hub == null || listener == null || hub.listeners.contains(listener)) {
            return;
        }
        hub.listeners.add(listener);
    }

    /**
     * Once any listener is added this stays true, because none are ever removed.
     */
    public boolean hasListener() {
        return !listeners.isEmpty();
    }

    @Override
    public void onReset(LoadMoreContainer container) {
        for (LoadMoreListener listener : listeners) {
            listener.onReset(container);
        }
    }

    @Override
    public void onPrepare(LoadMoreContainer container) {
        for (LoadMoreListener listener : listeners) {
            listener.onPrepare(container);
        }
    }

    @Override
    public void onLoadBegin(LoadMoreContainer container) {
        for (LoadMoreListener listener : listeners) {
            listener.onLoadBegin(container);
        }
    }

    @Override
    public void onLoadComplete(LoadMoreContainer container) {
        for (LoadMoreListener listener : listeners) {
            listener.onLoadComplete(container);
        }
    }

    @Override
    public void onPositionChange(LoadMoreContainer container, boolean isUnderTouch, byte loadState, LoadMoreOffsets offsets) {
        for (LoadMoreListener listener : listeners) {
            listener.onPositionChange(container, isUnderTouch, loadState, offsets);
        }
    }
}
