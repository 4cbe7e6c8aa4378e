/*
 * Wraps a non-cancelable AlertDialog that shows pull progress as a bar, a progress count and a
 * total, plus a loading panel and a done image that callers toggle. setTotal sets the bar's
 * maximum and update moves it, so setTotal should come first for the bar to fill in proportion.
 * Every view reference is nullable and checked before use, so calls are ignored for views missing
 * from the layout.
 */
package com.fennovo.jizhang.sync2;

import android.content.Context;
import android.view.View;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;

import com.fennovo.common.base.BaseActivity;
import com.fennovo.invoice.helper.R;

public class SyncPullDialog {
    @Nullable View loadingView;
    @Nullable View doneView;
    @Nullable ProgressBar progressBar;
    @Nullable TextView progressText;
    @Nullable TextView totalText;
    AlertDialog dialog;

    public SyncPullDialog(Context context) {
        View view = View.inflate(context, R.layout.layout_dialog_sync_pull, null);
        loadingView = view.findViewById(R.id.layout_loading);
        doneView = view.findViewById(R.id.imageview_done);
        progressBar = view.findViewById(R.id.progressbar_pull);
        progressText = view.findViewById(R.id.textview_progress);
        totalText =  view.findViewById(R.id.textview_total);
        dialog = new AlertDialog.Builder(context, R.style.SK_Dialog)
                .setView(view)
                .setCancelable(false)
                .create();
    }

    /**
     * Nothing happens when the dialog's context is a BaseActivity reporting itself stopped, so the
     * dialog stays open then. After a real dismiss the loading and done views are dropped, so
     * later showDoneView or showLoadingView calls do nothing.
     */
    public void dismiss() {
        if (dialog != null && dialog.isShowing()) {
            Context context = dialog.getContext();
            if (context instanceof BaseActivity && ((BaseActivity) context).isStopped()) {
                return;
            }
            dialog.dismiss();
            loadingView = null;
            doneView = null;
        }
    }

    /**
     * The same number sets the bar's maximum and the total label text.
     */
    public void setTotal(int total) {
        if (progressBar != null) {
            progressBar.setMax(total);
        }
        if (totalText != null) {
            totalText.setText(total + "");
        }
    }

    public void show() {
        if (dialog != null && !dialog.isShowing()) {
            dialog.show();
        }
    }

    public void showDoneView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.GONE);
        }
        if (doneView != null) {
            doneView.setVisibility(View.VISIBLE);
        }
    }

    public void showLoadingView() {
        if (loadingView != null) {
            loadingView.setVisibility(View.VISIBLE);
        }
        if (doneView != null) {
            doneView.setVisibility(View.GONE);
        }
    }

    /**
     * Moves the bar and writes the raw count, not a percentage; a total of 50 and progress of 25
     * show a half-filled bar labelled "25".
     */
    public void update(int progress) {
        if (progressBar != null) {
            progressBar.setProgress(progress);
        }
        if (progressText != null) {
            progressText.setText(progress + "");
        }
    }
}
