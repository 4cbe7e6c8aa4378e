/*
 * Callback with two no-argument notifications: load failed and publish succeeded.
 */
package com.fennovo.jizhang.module.sns;

public interface SnsCallback {
    void onLoadFailed();
    void onPublishSuccess();
}
