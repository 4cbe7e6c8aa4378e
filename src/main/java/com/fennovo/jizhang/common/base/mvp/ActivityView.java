package com.fennovo.jizhang.common.base.mvp;

import android.content.Context;

/**
 * Abstraction for Activity
 */
public interface ActivityView {
    /**
     * Show dialog while loading
     *
     * @param show Show/dismiss the dialog
     */
    void showLoadingDialog(boolean show);

    /**
     * Show a toast
     *
     * @param message Notification message
     */
    void showToast(String message);

    /**
     * Dismiss loading dialog
     */
    void dismissLoadingDialog();

    /**
     * Get string from resources.
     *
     * @param resId String id
     * @return String value
     */
    String getStringOrNull(int resId);

    /**
     * Context backing this view, for presenter code that needs one beyond the methods declared
     * here.
     */
    Context getContext2();

    /**
     * Trigger the action when finished
     */
    void onFinish();

}
