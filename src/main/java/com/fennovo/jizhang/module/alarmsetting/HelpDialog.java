/*
 * Dialog that explains how to turn on reminder notifications. It has a button that opens
 * AlarmHelpActivity and a give-up button that reports to the caller through OnFinishListener. The
 * dialog is built in the constructor, but its window and buttons are configured only in show.
 */
package com.fennovo.jizhang.module.alarmsetting;

import android.app.Activity;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.utils.DensityUtils;

public class HelpDialog {
    AlertDialog dialog;
    OnFinishListener finishListener;

    public HelpDialog(Activity activity, OnFinishListener finishListener) {
        this.finishListener = finishListener;
        AlertDialog.Builder builder = new AlertDialog.Builder(activity, R.style.SK_Dialog);
        dialog = builder.setView(R.layout.layout_alarm_help).create();
    }

    /**
     * The window size and click listeners are set after dialog.show(), once the dialog's content
     * is installed, so the buttons can be found. The width is fixed at 283 dp converted to pixels.
     */
    public void show(Activity activity) {
        dialog.show();
        Window window = dialog.getWindow();
        window.setGravity(Gravity.CENTER);
        WindowManager.LayoutParams params = window.getAttributes();
        int width = DensityUtils.dp2px(activity, 283f);
        params.width = width;
        window.setAttributes(params);
        dialog.findViewById(R.id.open_setting_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Opening settings dismisses the dialog without calling finishListener.
                AlarmHelpActivity.start(activity);
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }

            }
        });
        dialog.findViewById(R.id.give_up_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (dialog.isShowing()) {
                    dialog.dismiss();
                }
                // finishListener may be null, in which case giving up only dismisses the dialog.
                if (finishListener != null) {
                    finishListener.onFinish();
                }
            }
        });
    }

    public interface OnFinishListener {
        void onFinish();
    }
}
