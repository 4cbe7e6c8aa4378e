/*
 * Single-method callback that delivers one int result.
 */
package com.fennovo.jizhang.module.alarmsetting;

public interface IntCallback {
    void onResult(int value);
}
