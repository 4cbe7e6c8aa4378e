package com.fennovo.tradesdk.utils;

/**
 * Follows the app going to the background and back. hasReturned means the user came back from
 * another app, so the clipboard may hold a new link. resetState skips the next round trip,
 * which the module itself starts after copying text for another app.
 */
public class TradeCounter {
    private static final int STATE_SKIP = -1;
    private static final int STATE_NONE = 0;
    private static final int STATE_BACKGROUND = 1;
    private static final int STATE_RETURNED = 2;

    private static final TradeCounter INSTANCE = new TradeCounter();

    private int state = STATE_NONE;

    public static TradeCounter getInstance() {
        return INSTANCE;
    }

    public synchronized void onAppBackground() {
        if (state != STATE_SKIP) {
            state = STATE_BACKGROUND;
        }
    }

    public synchronized void onAppForeground() {
        if (state == STATE_SKIP) {
            state = STATE_NONE;
        } else if (state == STATE_BACKGROUND) {
            state = STATE_RETURNED;
        }
    }

    public synchronized boolean hasReturned() {
        return state == STATE_RETURNED;
    }

    public synchronized void resetState() {
        state = STATE_SKIP;
    }
}
