/*
 * Base fragment implementing ActivityView through its host activity: it owns one loading dialog,
 * shows toasts, reads the referer from its arguments and reports page start and end to Analytics.
 * The stopped flag, cleared in onStart and set in onStop, blocks new loading dialogs while the
 * fragment is stopped. Analytics page names come from getDefaultReferer, not from the referer
 * field.
 */
package com.fennovo.jizhang.common.base;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.TextUtils;

import androidx.appcompat.app.AlertDialog;
import androidx.fragment.app.Fragment;

import com.fennovo.common.toast.ToastHelper;
import com.fennovo.jizhang.common.R;
import com.fennovo.jizhang.common.analytics.Analytics;
import com.fennovo.jizhang.common.base.mvp.ActivityView;

public abstract class JiZhangBaseFragment extends Fragment implements ActivityView {

    protected AlertDialog loadingDialog;

    protected String referer;

    protected boolean stopped = false;

    private void initReferer() {
        Bundle arguments = getArguments();
        // Without arguments referer stays null; when the arguments hold no "referer" string or an
        // empty one, it falls back to the class's simple name.
        if (arguments == null) {
            return;
        }
        referer = arguments.getString("referer");
        if (TextUtils.isEmpty(referer)) {
            referer = getDefaultReferer();
        }
    }

    public Activity getActivity2() {

        return getActivity();
    }

    protected String getDefaultReferer() {
        return this.getClass().getSimpleName();
    }

    public boolean isStopped() {
        return stopped;
    }
    // 在onAttach中初始化referer
    @Override
    public void onAttach(Context context) {
        super.onAttach(context);
        initReferer();
    }

    /**
     * 设置返回结果码
     */
    public void setResultCode(int resultCode) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode);
        }
    }

    public void setResultWithIntent(int resultCode, Intent data) {
        if (getActivity() != null) {
            getActivity().setResult(resultCode, data);
        }
    }

    public boolean interceptBackPress() {
        return false;
    }

    @Override
    public void showLoadingDialog(boolean cancelable) {
        if (isStopped()) {
            return;
        }

        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }

        if (loadingDialog == null || !loadingDialog.isShowing()) {
            loadingDialog = new AlertDialog.Builder(getActivity())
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
        // Unlike the activity's showToast, no finishing or empty-message check happens here; the
        // message goes straight to ToastHelper.
        ToastHelper.show(message);
    }

    /**
     * 统一关闭加载窗口
     */
    @Override
    public void dismissLoadingDialog() {
        // While detached or finishing, this returns early and keeps the dialog reference;
        // onDestroy clears it later.
        if (getActivity() == null || getActivity().isFinishing()) {
            return;
        }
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
        // Returns null while detached or while the host is finishing; otherwise returns the string
        // from the host.
        if (getActivity() != null && !getActivity().isFinishing()) {
            return getActivity().getString(id);
        } else {
            return null;
        }
    }


    @Override
    public Context getContext2() {
        return getContext();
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
        // Page start and end are reported from onResume and onPause and also from
        // setUserVisibleHint, so a fragment in a pager may report a transition along both paths.
        Analytics.onPageEnd(getContext(), getDefaultReferer());
    }

    @Override
    public void onResume() {
        super.onResume();
        Analytics.onPageStart(getContext(), getDefaultReferer());
    }

    @Override
    public void onStart() {
        super.onStart();
        stopped = false;
    }

    @Override
    public void onStop() {
        super.onStop();
        stopped = true;
    }

    @Override
    public void onDestroy() {
        // The dialog is dismissed before super.onDestroy, and the field is cleared whether or not
        // it was showing.
        if (loadingDialog != null && loadingDialog.isShowing()) {
            loadingDialog.dismiss();
        }
        loadingDialog = null;
        super.onDestroy();
    }

    @Override
    public void setUserVisibleHint(boolean isVisibleToUser) {
        super.setUserVisibleHint(isVisibleToUser);
        // setUserVisibleHint can arrive while getContext is null; then nothing is reported.
        if (getContext() != null) {
            if (isVisibleToUser) {
                Analytics.onPageStart(getContext(), getDefaultReferer());
            } else {
                Analytics.onPageEnd(getContext(), getDefaultReferer());
            }
        }
    }
}
