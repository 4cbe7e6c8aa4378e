/*
 * Shows a modal loading dialog that the user cannot cancel, and later hides it. showLoadingDialog
 * returns the dialog, and the caller keeps it and passes it to dismissDialog.
 */
package com.fennovo.sapp.common;

import android.content.Context;

import androidx.appcompat.app.AlertDialog;

public final class LoadingDialogHelper {
    public static final LoadingDialogHelper INSTANCE = new LoadingDialogHelper();
    private LoadingDialogHelper(){}

    public static void dismissDialog(Context context, AlertDialog dialog){
        // showLoadingDialog returns null for a null context, so a null dialog here does nothing.
        if(dialog==null) return;
        if(dialog.isShowing()) dialog.dismiss();
    }
    public static AlertDialog showLoadingDialog(Context context){
        if(context==null) return null;
        return new AlertDialog.Builder(context, R.style.SK_Sapp_Dialog)
                .setView(R.layout.shark_sapp_loading)
                .setCancelable(false)
                .show();
    }
}
