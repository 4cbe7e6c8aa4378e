/*
 * Base shape of a server reply: a code of 0 counts as success, and showMsg shows msg as a short
 * toast only when msg is non-empty and a context is given.
 */
package com.fennovo.jizhang.net.resp;

import android.content.Context;
import android.text.TextUtils;
import android.widget.Toast;

public class NetResp {
    public int code;

    public String getMsg() {
        return msg;
    }

    public String msg;
    public boolean isSuccessful() {
        return code == 0;
    }

    public void showMsg(Context cxt) {
        if (!TextUtils.isEmpty(getMsg()) && cxt != null) {
            Toast.makeText(cxt, getMsg(), Toast.LENGTH_SHORT).show();
        }
    }
}
