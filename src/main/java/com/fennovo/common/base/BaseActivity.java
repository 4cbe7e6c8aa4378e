/*
 * Base Activity that implements BaseView: it shows a single loading dialog, toasts messages,
 * converts dp to px and sets the status bar. messageObserver and loadingObserver are ready-made
 * observers for BaseViewModel's observeMessage and observeLoading; they turn posted values into
 * toasts and into dialog show or dismiss calls. A stopped flag, set in onStop and cleared in
 * onStart, keeps dialogs from being shown after the Activity stops.
 */
package com.fennovo.common.base;

import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.TypedValue;

import androidx.annotation.ColorInt;
import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.core.content.ContextCompat;
import androidx.lifecycle.Observer;

import com.fennovo.common.R;
import com.fennovo.common.base.view.BaseView;
import com.fennovo.common.toast.ToastHelper;
import com.yanzhenjie.sofia.StatusUtils;
public class BaseActivity extends AppCompatActivity implements BaseView {

    protected AlertDialog loadingDialog;
    protected Activity activity;
    /**
     * Null values are ignored here, and showToast filters out empty strings.
     */
    protected Observer<String> messageObserver = new Observer<String>() {
        @Override
        public void onChanged(@Nullable String s) {
            if (s != null) {
                showToast(s);
            }
        }
    };
    protected Observer<Boolean> loadingObserver = new Observer<Boolean>() {
        @Override
        public void onChanged(@Nullable Boolean aBoolean) {
            // Null is ignored; true opens a non-cancelable dialog and false dismisses it.
            if (aBoolean != null) {
                if (aBoolean) {
                    showLoadingDialog(false);
                } else {
                    dismissLoadingDialog();
                }
            }
        }
    };
    private boolean stopped = false;

    @Override
    public void showLoadingDialog(boolean cancelable) {
        // Skipped after onStop or while finishing. Calling dismiss before building keeps at most
        // one dialog referenced by loadingDialog.
        if (isStopped() || isFinishing()) return;
        dismissLoadingDialog();
        loadingDialog = new AlertDialog.Builder(this)
                .setView(R.layout.shark_widget_loading)
                .setCancelable(cancelable)
                .create();
        loadingDialog.show();
    }

    @Override
    public void showToast(String msg) {
        if (isFinishing() || TextUtils.isEmpty(msg)) return;
        ToastHelper.show(msg);
    }

    @Override
    public void dismissLoadingDialog() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // Cleared in every case, so later dismiss calls do nothing until another dialog is shown.
        loadingDialog = null;
    }

    @Nullable
    @Override
    public String getResourceString(int resourceId) {
        // getContext returns this here, so the null branch is reached only if a subclass overrides
        // it.
        if (getContext() != null) {
            return getContext().getResources().getString(resourceId);
        }
        return null;
    }

    public float dpToPx(float dp) {
        // Multiplies by the screen density; at a density of 2.0, 16dp gives 32px.
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP,
                dp, getResources().getDisplayMetrics());
    }

    @Override
    public Context getContext() {
        return this;
    }

    public boolean isStopped() {
        return stopped;
    }

    public void setStatusBarColor(int color) {
        StatusUtils.setStatusBarColor(this, color);
    }

    public void applyDefaultStatusBar(){
        applyStatusBarColor(ContextCompat.getColor(this, R.color.default_status_bar_color));
    }

    public void applyStatusBarColor(@ColorInt int defaultColor) {
        StatusUtils.setStatusBarDarkFont(this, true);
        // Dark status bar icons are requested on every API level. API 22 and below take the passed
        // color, while newer levels get white regardless of the argument.
        if (Build.VERSION.SDK_INT <= Build.VERSION_CODES.LOLLIPOP_MR1) {
            StatusUtils.setStatusBarColor(this, defaultColor);
        } else {
            StatusUtils.setStatusBarColor(this, Color.WHITE);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so it is non-null for anything that runs inside that
        // call.
        activity = this;
        super.onCreate(savedInstanceState);
    }

    @Override
    protected void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }
}
