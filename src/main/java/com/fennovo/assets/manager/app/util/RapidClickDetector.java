package com.fennovo.assets.manager.app.util;

import android.os.SystemClock;

public class RapidClickDetector {
    long[] clickTimes = null;

    // True once five calls have fallen within two seconds; the history is then reset.
    public boolean isRapidClick() {
        if (clickTimes == null) {
            clickTimes = new long[5];
        }
        // Shifting drops the oldest time, so slot 0 holds the fifth-latest call before the
        // comparison below.
        System.arraycopy(clickTimes, 1, clickTimes, 0, clickTimes.length - 1);
        clickTimes[clickTimes.length - 1] = SystemClock.uptimeMillis();

        if (clickTimes[0] >= (SystemClock.uptimeMillis() - 2000)) {
            clickTimes = null;
            return true;
        }
        return false;
    }
}
