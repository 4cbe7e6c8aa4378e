/*
 * Base class for the app's activities that adds shared behaviour on top of BaseActivity:
 * sound-effect helpers, a single loading dialog, a fixed font scale, and a referer read from the
 * launching intent. In onCreate it reads the privacy-consent flag, sets referer and registers a
 * fragment listener. That listener forwards the pause and resume of every fragment, nested ones
 * included, to BaseFragmentLifecycleManager's static callback. onPostCreate then hands the intent
 * to onIntentReady. Each onResume reports to Analytics when allowed, runs the lock check and
 * pauses the shared audio player. Results for request code 110 go through handleResult to
 * UserManager.
 */
package com.fennovo.jizhang.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;
import android.view.KeyEvent;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;

import com.fennovo.common.base.BaseActivity;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.sound.SoundManager;
import com.fennovo.starclass.module.audio.AudioPlayerManager;

public abstract class BaseAppJizhangActivity extends BaseActivity implements com.fennovo.jizhang.base.contract.BaseView {
    /**
     * Static and shared by all activities. The next RESULT_OK that reaches handleResult in any
     * activity clears it and calls that activity's onPendingResult once.
     */
    public static boolean pendingResult;
    protected String referer;
    /**
     * When true, onResume calls checkLock on every resume; subclasses can clear it, and
     * MainActivity is skipped regardless.
     */
    protected boolean lockCheckEnabled = true;
    /** Cleared by screens that must not be closed by a swipe (splash, add-account); no swipe-back handling reads it yet. */
    protected boolean swipeBackEnabled = true;
    /**
     * Starts true and is overwritten in onCreate, so the Analytics calls follow the flag's value
     * at creation time only.
     */
    private boolean skipBackgroundCheck = true;

    /**
     * Passed as finishIfLogin to UserManager.handleLoginResult for request-110 results; subclasses
     * return false to pass false instead.
     */
    protected boolean isResultFinishAllowed() {
        return true;
    }

    public void playSoundEffect(int resId) {
        SoundManager.playSoundIfEnabled(resId, this);
    }

    /** Same as playSoundEffect; screens call it under these names before handling a tap. */
    public void beforeClick(int resId) {
        playSoundEffect(resId);
    }

    public void performFeedback(int resId) {
        playSoundEffect(resId);
    }

    /** Called by a screen right before it opens another one; screens that need to prepare override it. */
    public void beforeNavigate() {
    }

    public Activity getSelfActivity() {
        return this;
    }

    @Override
    public void showLoadingDialog(boolean show) {
        // Does nothing once the activity is stopped or finishing. Any existing dialog is dismissed
        // first, so only one is held in loadingDialog. The show argument becomes the cancelable
        // flag, so passing false keeps back presses from cancelling the dialog.
        if (!isStopped() && !isFinishing()) {
            dismissLoadingDialog();
            this.loadingDialog = new AlertDialog.Builder(this).setView(getLoadingLayoutId()).setCancelable(show).create();
            this.loadingDialog.show();
        }
    }

    @Override
    public void showToast(String message) {
        if (isFinishing()) {
            return;
        }

        super.showToast(message);
    }

    @Override
    public Resources getResources() {
        // Forces fontScale back to 1.0 on every call, so a system font size of, say, 1.3 does not
        // enlarge this activity's text. updateConfiguration runs only when the scale differs.
        Resources resources = super.getResources();
        Configuration configuration = resources.getConfiguration();
        if (configuration.fontScale != 1.0f) {
            configuration.fontScale = 1.0f;
            resources.updateConfiguration(configuration, resources.getDisplayMetrics());
        }
        return resources;
    }

    protected void onPendingResult() {
    }

    @Override
    public String getStringOrNull(int resId) {
        getContext2();
        getContext2();
        // Goes through getResources, so the fixed font scale applies; unlike the fragment version,
        // this never returns null.
        return getResources().getString(resId);
    }

    @Override
    public Context getContext2() {
        return this;
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Only request code 110 reaches handleActivityResult; other codes are left to super and
        // subclasses.
        if (requestCode == 110) {
            handleActivityResult(resultCode, data);
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // When AccountApp.needPrivacyConsent is true, onPause and onResume skip the Analytics calls.
        this.skipBackgroundCheck = AccountApp.needPrivacyConsent;
        initReferer();
        // The true argument makes the listener also receive events from child fragments. The
        // static callback is read at each event, so one set after onCreate still takes effect, and
        // when it is null the event is dropped.
        getSupportFragmentManager().registerFragmentLifecycleCallbacks(new FragmentManager.FragmentLifecycleCallbacks() {

            @Override
            public void onFragmentPaused(FragmentManager fragmentManager, Fragment fragment) {
                super.onFragmentPaused(fragmentManager, fragment);
                if (BaseFragmentLifecycleManager.getCallback() != null) {
                    BaseFragmentLifecycleManager.getCallback().onFragmentPaused(fragmentManager, fragment);
                }
            }

            @Override
            public void onFragmentResumed(FragmentManager fragmentManager, Fragment fragment) {
                super.onFragmentResumed(fragmentManager, fragment);
                if (BaseFragmentLifecycleManager.getCallback() != null) {
                    BaseFragmentLifecycleManager.getCallback().onFragmentResumed(fragmentManager, fragment);
                }
            }
        }, true);
    }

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
        if (!this.skipBackgroundCheck) {
            Analytics.onPause(this);
        }
    }

    @Override
    protected void onPostCreate(@Nullable Bundle savedInstanceState) {
        super.onPostCreate(savedInstanceState);
        // onPostCreate runs after onStart, so subclasses receive the intent once the views built
        // in onCreate exist.
        onIntentReady(getIntent());
    }

    @Override
    protected void onResume() {
        super.onResume();
        if (!this.skipBackgroundCheck) {
            Analytics.onResume(this);
        }
        if (!(this instanceof MainActivity) && this.lockCheckEnabled) {
            checkLock();
        }
        // Runs on every resume, so returning to any screen pauses whatever the shared player was
        // playing.
        AudioPlayerManager.Companion.getInstance().pausePlayback();
    }

    public void checkLock() {
        LockUtil.checkLock(this);
    }

    protected void initReferer() {
        Intent intent = getIntent();
        if (intent != null) {
            this.referer = intent.getStringExtra("referer");
            // A missing or empty extra falls back to the class's simple name; with no intent,
            // referer stays null.
            if (TextUtils.isEmpty(this.referer)) {
                this.referer = getDefaultReferer();
            }
        }
    }

    protected void onIntentReady(Intent intent) {
    }

    public int getLoadingLayoutId() {
        return R.layout.shark_widget_loading;
    }

    protected String getDefaultReferer() {
        return getClass().getSimpleName();
    }

    protected void handleActivityResult(int resultCode, Intent data) {
        handleResult(resultCode, data, isResultFinishAllowed());
    }

    protected void handleResult(int resultCode, Intent data, boolean finishIfLogin) {
        // Ignores any result other than RESULT_OK. pendingResult is cleared before onPendingResult
        // runs, so the hook fires once, and the data then goes to UserManager.handleLoginResult.
        if (resultCode == RESULT_OK) {
            if (pendingResult) {
                pendingResult = false;
                onPendingResult();
            }
            UserManager.handleLoginResult(data, this, finishIfLogin);
        }
    }
}
