package com.fennovo.ad;

/**
 * Settings for one ad load: the timeout in milliseconds.
 */
public class AdConfig {
    private final int timeout;

    public AdConfig(int timeout) {
        this.timeout = timeout;
    }

    public int getTimeout() {
        return timeout;
    }
}
