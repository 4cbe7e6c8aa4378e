/*
 * Listener for a luck-draw dialog's show, confirm, close and error-message events.
 */
package com.fennovo.jizhang.module.reward.dialog;

public interface LuckDrawDialogListener {
    void onShow();
    void onConfirm3();
    void onClose();
    void onError(String errorMsg);
}
