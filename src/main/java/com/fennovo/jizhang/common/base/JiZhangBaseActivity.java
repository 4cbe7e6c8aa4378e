/*
 * Base activity implementing ActivityView: it owns one loading dialog, shows toasts, finds the
 * referer and reports its lifecycle to Analytics. Dialog calls are guarded by the stopped flag and
 * by the activity field, which is set at the start of onCreate and cleared at the end of
 * onDestroy. onCreate also registers fragment lifecycle callbacks that forward resume and pause to
 * whatever callback JiZhangBaseFragmentLifecycleManager holds at that moment. Subclasses hook in
 * through onHandleIntent, run from onPostCreate, and onFirstResume, run from onResume.
 */
package com.fennovo.jizhang.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.util.TypedValue;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.mvp.ActivityView;

public abstract class JiZhangBaseActivity extends AppCompatActivity implements ActivityView {

    protected Activity activity;
    protected AlertDialog loadingDialog;

    protected String referer;
    protected boolean autoRefresh = true;
    protected boolean stopped = false;

    /**
     * Converts dp to pixels by the display density: 16 dp on a screen of density 2.0 gives 32.0
     * px.
     */
    public static float dpToPx(Context context, float valueInDp) {
        DisplayMetrics metrics = context.getResources().getDisplayMetrics();
        return TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, valueInDp, metrics);
    }

    public Activity getActivity() {
        return this;
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        if (isStopped()) {
            return;
        }

        if (activity == null || activity.isFinishing() || activity.isDestroyed()) {
            return;
        }

        // A new dialog is built only when none is showing, so repeated calls while one is up do
        // not stack dialogs; a non-null dialog that is no longer showing is replaced.
        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AlertDialog.Builder(activity)
                    .setView(R.layout.sk_widget_loading)
                    .setCancelable(cancelable)
                    .create();
            loadingDialog.show();
        }


    }

    /**
     * 显示提示信息
     */
    @Override
    public void showToast(String message) {
        if(isFinishing()){
            return;
        }
        if (!TextUtils.isEmpty(message)) {
            ToastHelper.show(message);
        }
    }

    /**
     * 统一关闭加载窗口
     */
    @Override
    public void dismissLoadingDialog() {
        if (activity == null || activity.isFinishing()) {
            return;
        }
        // Clearing the field lets the next showLoadingDialog build a fresh dialog; when the
        // activity is finishing the call returns early and leaves the field as it is.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
            loadingDialog = null;
        }
    }

    /**
     * @return 文字
     */
    @Override
    public String getStringOrNull(int id) {
        getContext2();
        getContext2();
        return getResources().getString(id);
    }

    /**
     * autoRefresh 为真时在 onResume 中调用
     */
    public void onFirstResume() {

    }

    @Override
    public Context getContext2() {
        return this;
    }

    /**
     * The referer comes from the "referer" intent extra and falls back to the subclass's simple
     * class name when the extra is missing or empty; with no intent it stays null.
     */
    protected void initReferer() {
        Intent intent = getIntent();
        if (intent == null) {
            return;
        }
        referer = intent.getStringExtra("referer");
        if (TextUtils.isEmpty(referer)) {
            referer = getDefaultReferer();
        }
    }

    protected void onHandleIntent(Intent intent) {

    }

    protected String getDefaultReferer() {
        return getClass().getSimpleName();
    }


    public boolean isStopped() {
        return stopped;
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        // Assigned before super.onCreate, so code run during super.onCreate already sees a
        // non-null activity.
        activity = this;
        super.onCreate(savedInstanceState);
        initReferer();
        // 注册fragment生命周期回调
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            // The manager's callback is read on every event, so a callback set after this activity
            // started still receives events; the true flag passed at registration also covers
            // child fragments.
            @Override
            public void onFragmentResumed(FragmentManager fm, Fragment f) {
                super.onFragmentResumed(fm, f);
                if (JiZhangBaseFragmentLifecycleManager.getCallback() != null) {
                    JiZhangBaseFragmentLifecycleManager.getCallback().onFragmentResumed(fm, f);
                }
            }

            @Override
            public void onFragmentPaused(FragmentManager fm, Fragment f) {
                super.onFragmentPaused(fm, f);
                if (JiZhangBaseFragmentLifecycleManager.getCallback() != null) {
                    JiZhangBaseFragmentLifecycleManager.getCallback().onFragmentPaused(fm, f);
                }
            }
        }, true);
    }

    @Override
    protected void onDestroy() {
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        // The field is nulled even when the dialog was not showing, and activity is cleared only
        // after super.onDestroy.
        loadingDialog = null;
        super.onDestroy();
        activity = null;
    }

    @Override
    public void onFinish() {
        finish();
    }

    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        return super.onKeyDown(keyCode, event);
    }

    @Override
    protected void onPause() {
        super.onPause();
        Analytics.onPause(this);
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate comes after onCreate and onStart, so onHandleIntent runs on a fully created
        // activity.
        onHandleIntent(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        Analytics.onResume(this);
        // autoRefresh starts as true, so onFirstResume runs on every resume, not only the first,
        // unless a subclass turns the flag off.
        if (autoRefresh) {
            onFirstResume();
        }
    }

    @Override
    protected void onStart() {
        super.onStart();
        // Cleared here and set in onStop, so a loading dialog is shown only between onStart and
        // onStop.
        stopped = false;
    }

    @Override
    protected void onStop() {
        super.onStop();
        stopped = true;
    }


    public void setActivityResult(int resultCode, Intent data) {
        this.setResult(resultCode, data);
    }
}
