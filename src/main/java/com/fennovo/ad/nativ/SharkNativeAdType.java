package com.fennovo.ad.nativ;

/**
 * How a native ad place is filled: a rendered express view, or feed data the app lays out itself.
 */
public enum SharkNativeAdType {
    EXPRESS, FEED
}
