package com.fennovo.jizhang.base;

import androidx.fragment.app.Fragment;

import com.fennovo.common.toast.ToastHelper;

/**
 * Plain base of the older jizhang fragments.
 */
public class BaseFragment extends Fragment {

    /**
     * Name of the page, by default the class name; subclasses may name it otherwise.
     */
    public String getLayout() {
        return getClass().getSimpleName();
    }

    public void showToast(String msg) {
        ToastHelper.show(msg);
    }
}
