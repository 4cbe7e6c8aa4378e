/*
 * Single-method callback invoked to request a refresh.
 */
package com.fennovo.starclass.module.detail.subview;

public interface RefreshListener {
    void onRefresh();
}
