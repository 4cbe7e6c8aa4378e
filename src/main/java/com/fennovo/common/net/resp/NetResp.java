/*
 * Holds a response's status code and message; a code of 0 counts as success, and showMsg toasts a
 * non-empty message only when given a context.
 */
package com.fennovo.common.net.resp;

import android.content.Context;
import android.text.TextUtils;

import com.fennovo.common.toast.ToastHelper;

public class NetResp {
    public int code;

    public String getMsg() {
        return msg;
    }

    public String msg;

    public boolean isSuccessful() {
        return code == 0;
    }

    /**
     * 弹出提示语
     */
    public void showMsg(Context context) {
        if (!TextUtils.isEmpty(getMsg()) && context != null) {
            ToastHelper.show(getMsg());
        }
    }
}
