/*
 * Deprecated contract for screens that show a loading dialog, toasts and resource strings;
 * BaseActivity implements it.
 */
package com.fennovo.common.base.view;

import android.content.Context;

@Deprecated
public interface BaseView {

    void showLoadingDialog(boolean cancelable);

    void showToast(String msg);

    void dismissLoadingDialog();

    String getResourceString(int resourceId);

    Context getContext();
}
