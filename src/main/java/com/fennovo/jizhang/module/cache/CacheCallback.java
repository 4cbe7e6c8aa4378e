/*
 * Callback with two notifications, one after a cache is loaded and one after it is cleared.
 */
package com.fennovo.jizhang.module.cache;

public interface CacheCallback {

    void onCacheLoaded();

    void onCacheCleared();
}
