package com.fennovo.jizhang.module.login;

import android.app.Activity;
import android.content.Context;

import com.fennovo.jizhang.common.login.WechatLoginHelper;

import java.util.Map;

/**
 * WeChat sign-in for the login screens, through WechatLoginHelper. A result is handed to the
 * screen only while it is resumed (register / onResume); one that arrives while the screen is
 * paused is kept and handed over when the screen resumes.
 */
public class LoginHelper {

    public interface WxLoginCallback {
        void onAuthData(Map<String, String> data);
    }

    public interface LoginCallback {
        void onResult(Map<String, String> data);
    }

    private static boolean resumed = true;
    private static Runnable pendingResult;

    private static void deliver(Runnable result) {
        if (resumed) {
            result.run();
        } else {
            pendingResult = result;
        }
    }

    public static void wxLogin(Activity activity, final WxLoginCallback callback) {
        WechatLoginHelper.wechatLogin(activity, map -> deliver(() -> callback.onAuthData(map)));
    }

    public static void wxLogin(Activity activity, final LoginCallback callback) {
        WechatLoginHelper.wechatLogin(activity, map -> deliver(() -> callback.onResult(map)));
    }

    public static void register() {
        resumed = true;
        Runnable result = pendingResult;
        pendingResult = null;
        if (result != null) {
            result.run();
        }
    }

    public static void unregister(Context context) {
        resumed = false;
    }

    public static void onResume() {
        register();
    }

    public static void onPause(Activity activity) {
        unregister(activity);
    }
}
