/*
 * Wraps a non-cancelable AlertDialog showing push progress as a bar with progress and total
 * labels. A Handler can animate the bar on its own by adding 2 every 100 ms, while the setters let
 * callers drive the bar and labels directly.
 */
package com.fennovo.jizhang.sync2;

import android.content.Context;
import android.os.Handler;
import android.os.Message;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.invoice.helper.R;

public class SyncPushDialog {

    ProgressBar progressBar;
    TextView progressText;
    TextView totalText;
    AlertDialog dialog;
    int progress = 0;

    /**
     * Each message adds 2 and schedules the next one, and the first message must be sent from
     * outside this class. The check runs before the increment, so it goes 0, 2, ... 100, then 102
     * is applied before the next message stops the loop.
     */
    Handler progressHandler = new Handler() {
        @Override
        public void handleMessage(Message msg) {
            super.handleMessage(msg);
            if (progress > 100) {
                return;
            }
            progress += 2;
            update(progress);
            progressHandler.sendEmptyMessageDelayed(1, 100);
        }
    };

    public SyncPushDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_sync_push, null);
        progressBar = view.findViewById(R.id.progressbar);
        progressText = view.findViewById(R.id.textview_progress);
        totalText =  view.findViewById(R.id.textview_total);
        dialog= new AlertDialog.Builder(context, R.style.SK_Dialog)
                .setCancelable(false)
                .setView(view).create();
    }

    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            dialog.dismiss();
        }
    }

    public void setProgressText(int progress) {
        progressText.setText(progress + "");
    }

    public void setMax(int max) {
        progressBar.setMax(max);
    }

    public void setTotalText(int total) {
        totalText.setText(total + "");
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    /**
     * Only the bar moves here; the progress label changes through setProgressText.
     */
    public void update(int progress) {
        progressBar.setProgress(progress);
    }
}
