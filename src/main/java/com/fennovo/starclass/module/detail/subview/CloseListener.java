/*
 * Single-method callback for reporting that something should close.
 */
package com.fennovo.starclass.module.detail.subview;

public interface CloseListener {
    void onClose();
}
