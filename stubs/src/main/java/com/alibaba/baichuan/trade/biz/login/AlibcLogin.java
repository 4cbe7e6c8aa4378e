// Stand-in for the Alibaba Baichuan trade SDK (not served): Taobao sign-in. No
// Taobao client is present: there is no session, and showLogin reports onFailure.
package com.alibaba.baichuan.trade.biz.login;

import android.os.Handler;
import android.os.Looper;

import com.ali.auth.third.core.model.Session;

public class AlibcLogin {
    private static final AlibcLogin INSTANCE = new AlibcLogin();

    public static AlibcLogin getInstance() {
        return INSTANCE;
    }

    public Session getSession() {
        return null;
    }

    public void showLogin(final AlibcLoginCallback callback) {
        new Handler(Looper.getMainLooper()).post(() -> callback.onFailure(-1, "Taobao sign-in not available"));
    }
}
