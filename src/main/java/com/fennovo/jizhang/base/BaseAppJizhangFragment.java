/*
 * Base class for the app's fragments that mirrors the activity base: referer from the arguments,
 * sound helpers, a loading dialog and page analytics. EventTracker page start and end are reported
 * from onResume and onPause, and also from setUserVisibleHint, which BaseFragmentActivity calls
 * when it shows or hides a fragment. Both paths report under the page name from getDefaultReferer.
 * The stopped flag follows onStart and onStop, and the sound and dialog helpers act only while
 * isActivityValid holds.
 */
package com.fennovo.jizhang.base;

import android.app.Activity;
import android.content.Context;
import android.content.res.Resources;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;

import com.fennovo.common.base.BaseFragment;
import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.base.contract.BaseView;
import com.fennovo.jizhang.module.skin.ThemeApplier;
import com.fennovo.sound.SoundManager;

public class BaseAppJizhangFragment extends BaseFragment implements BaseView, ThemeApplier {
    protected String referer;
    /**
     * True between onStop and the next onStart; starts false.
     */
    protected boolean stopped = false;

    /**
     * Runs from onAttach, so referer is set before onCreate. With no arguments Bundle it stays
     * null, while a missing or empty value falls back to the class's simple name.
     */
    private void initReferer() {
        Bundle arguments = getArguments();
        if (arguments != null) {
            this.referer = arguments.getString("referer");
            if (TextUtils.isEmpty(this.referer)) {
                this.referer = getDefaultReferer();
            }
        }
    }

    @Override
    public Activity getSelfActivity() {
        return getActivity();
    }

    protected String getDefaultReferer() {
        return getClass().getSimpleName();
    }

    public boolean isStopped() {
        return this.stopped;
    }

    /**
     * BaseFragmentActivity.onBackPressed asks the current fragment first; returning true stops the
     * activity from handling the back press.
     */
    public boolean interceptBackPress() {
        return false;
    }

    public void onFragmentHide() {
    }

    public void playSoundEffect(int resId) {
        if (isActivityValid()) {
            SoundManager.playSoundIfEnabled(resId, getActivity());
        }
    }

    /** The hosting context and activity (getContext / getActivity), as the screens name them. */
    public Context getHostContext() {
        return getContext();
    }

    public Activity getHostActivity() {
        return getActivity();
    }

    /** Same as playSoundEffect; fragments call it under these names before handling a tap. */
    public void playFeedback(int resId) {
        playSoundEffect(resId);
    }

    public void performFeedback(int resId) {
        playSoundEffect(resId);
    }

    public void performClickFeedback(int resId) {
        playSoundEffect(resId);
    }

    public void showLoadingDialog2(boolean show) {
        if (isActivityValid()) {
            dismissLoadingDialog();
            // Uses its own layout rather than BaseAppJizhangActivity.getLoadingLayoutId, so
            // overriding that method does not affect fragments.
            this.loadingDialog = new AlertDialog.Builder(getActivity()).setView(R.layout.sk_widget_loading).setCancelable(show).create();
            this.loadingDialog.show();
        }
    }

    @Override
    public String getStringOrNull(int resId) {
        // Returns null while the fragment is detached or its activity is finishing, so callers
        // must handle null.
        if (getActivity() == null || getActivity().isFinishing()) {
            return null;
        }
        return getActivity().getString(resId);
    }

    @Override
    public Context getContext2() {
        return getContext();
    }

    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initReferer();
    }

    @Override
    public void onFinish() {
        if (getActivity() != null) {
            getActivity().finish();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
        // Reports under getDefaultReferer, not the referer field, so the page name is the class
        // name unless a subclass overrides that method.
        EventTracker.onPageEnd(getContext(), getDefaultReferer());
    }

    @Override
    public void onResume() {
        super.onResume();
        EventTracker.onPageStart(getContext(), getDefaultReferer());
    }

    @Override
    public void onStart() {
        super.onStart();
        this.stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        this.stopped = true;
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // getContext is null before attach. BaseFragmentActivity sets the hint right after
        // committing an add, and that commit runs asynchronously, so the first start event can be
        // dropped here.
        if (getContext() != null) {
            if (isVisibleToUser) {
                EventTracker.onPageStart(getContext(), getDefaultReferer());
            } else {
                EventTracker.onPageEnd(getContext(), getDefaultReferer());
            }
        }
    }

    @Override
    public void applyTheme(Resources.Theme theme) {
    }
}
