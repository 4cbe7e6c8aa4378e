/*
 * Callback with a single method for reporting a theme dialog's cancellation.
 */
package com.fennovo.jizhang.module.sns.theme;

public interface ThemeDialogListener {

    void onCancel();
}
