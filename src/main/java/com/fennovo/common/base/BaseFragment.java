/*
 * Fragment counterpart of BaseActivity. The same two observers turn posted messages and loading
 * flags into toasts and a loading dialog, but each action is guarded by isActivityValid instead of
 * a stopped flag. Dismissal goes through LoadingDialogHelper with the fragment's context, and
 * hideSoftInput closes the keyboard for a given Activity.
 */
package com.fennovo.common.base;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.view.WindowManager;
import android.view.inputmethod.InputMethodManager;

import androidx.annotation.Nullable;
import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;
import androidx.lifecycle.Observer;

import com.fennovo.common.R;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.sapp.common.LoadingDialogHelper;

public class BaseFragment extends Fragment {

    protected AlertDialog loadingDialog;
    protected boolean activityCreated = false;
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
            if (aBoolean != null) {
                if (aBoolean) {
                    showLoadingDialog(false);
                } else {
                    dismissLoadingDialog();
                }
            }
        }
    };

    public boolean isActivityValid() {
        // True only while the fragment is added and its host Activity exists and is not finishing.
        return getActivity() != null && !getActivity().isFinishing() && isAdded();
    }

    public void showLoadingDialog(boolean cancelable) {
        if (isActivityValid()) {
            // Dismisses any earlier dialog before building a new one, so loadingDialog holds at
            // most the latest one.
            dismissLoadingDialog();
            loadingDialog = new AlertDialog.Builder(getActivity())
                    .setView(R.layout.shark_widget_loading)
                    .setCancelable(cancelable)
                    .create();
            loadingDialog.show();
        }
    }

    public void showToast(String msg) {
        if (isActivityValid()) {
            // Unlike BaseActivity.showToast, this method does not filter out empty strings.
            ToastHelper.show(msg);
        }
    }

    public void dismissLoadingDialog() {
        // The field is not reset here; showLoadingDialog replaces it on its next call.
        LoadingDialogHelper.INSTANCE.dismissDialog(getContext(), loadingDialog);
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
        // Stays true afterwards, because nothing in this class resets it.
        activityCreated = true;
    }

    public void hideSoftInput(Context context) {
        if (context instanceof Activity) {
            final Activity activity = ((Activity) context);
            final InputMethodManager inputMethodManager = (InputMethodManager) activity.getSystemService(Context.INPUT_METHOD_SERVICE);
            // Runs only when a view has focus. Posting to that view's queue defers the hide until
            // pending work on the UI thread has run.
            if (activity.getCurrentFocus() != null) {
                activity.getCurrentFocus().post(new Runnable() {
                    @Override
                    public void run() {
                        // HIDE_NOT_ALWAYS leaves on screen a keyboard that was opened with
                        // SHOW_FORCED.
                        inputMethodManager.hideSoftInputFromWindow(activity.getWindow().getDecorView().getWindowToken(),
                                InputMethodManager.HIDE_NOT_ALWAYS);
                        activity.getWindow().setSoftInputMode(WindowManager.LayoutParams.SOFT_INPUT_STATE_HIDDEN);
                    }
                });
            }
        }
    }
}
