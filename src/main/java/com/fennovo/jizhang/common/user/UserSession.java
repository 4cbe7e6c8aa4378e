package com.fennovo.jizhang.common.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.module.user.JiZhangLoginWxActivity;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.ThreadMode;
import org.greenrobot.eventbus.Subscribe;

/**
 * Static holder for the current user. The user (logged in or not) is kept as JSON in the
 * "user_prep" preferences, with "status" = "login" while signed in (see UserPrefs); the guest id
 * sits in "guest_prep". Signing in itself goes through the login screens, which hand the user to
 * setUserInfo and then to UserManager.handleLoginResult.
 */
public class UserSession {
    /**
     * Shared mutable static with no locking in this class. Callers on different threads must
     * coordinate their own access.
     */
    public static JiZhangUserInfo userInfo = UserPrefs.getUserInfo(AppUtils2.getAppContext());
    static UserEventHandler eventHandler;

    /** Request code the login screens answer with (LoginActivity, JiZhangLoginWxActivity). */
    static final int REQUEST_LOGIN = 110;

    private static SharedPreferences prefs() {
        return AppUtils2.getAppContext().getSharedPreferences("user_prep", Context.MODE_PRIVATE);
    }

    private static String pref(String key) {
        return prefs().getString(key, "");
    }

    private static void putPref(String key, String value) {
        prefs().edit().putString(key, value).apply();
    }

    // ---- the stored user ----

    public static JiZhangUserInfo getUserInfo() {
        return userInfo;
    }

    public static JiZhangUserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getUser() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getCurrentUserInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo currentUserInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo userInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getLocalUser() {
        return getUserInfo();
    }

    /** The user only while signed in, else null. */
    public static JiZhangUserInfo getLoginUser() {
        return isLoggedIn() ? getUserInfo() : null;
    }

    public static JiZhangUserInfo getLoginUserInfo() {
        return getLoginUser();
    }

    /** A null user removes the stored one. */
    public static void saveUserInfo(JiZhangUserInfo info) {
        userInfo = info;
        putPref("user_info", info == null ? "" : new Gson().toJson(info));
    }

    /** The login screens hand over the user the server signed in. */
    public static void setUserInfo(JiZhangUserInfo info) {
        saveUserInfo(info);
        saveLoginState();
    }

    public static void saveUser(JiZhangUserInfo info) {
        saveUserInfo(info);
    }

    /** Reads the user again from the preferences. */
    public static void clear() {
        userInfo = UserPrefs.getUserInfo(AppUtils2.getAppContext());
    }

    public static void refresh() {
        clear();
    }

    public static void refreshState() {
        clear();
    }

    public static void clearUserInfo() {
        saveUserInfo(null);
    }

    public static void clearUser() {
        clearUserInfo();
    }

    public static void clearCache() {
        clearUserInfo();
    }

    public static void clearCurrentAccount() {
        clearUserInfo();
    }

    // ---- ids ----

    public static String getUserId() {
        JiZhangUserInfo info = getUserInfo();
        return info == null || info.uid == null ? "" : info.uid;
    }

    public static String getUid() {
        return getUserId();
    }

    public static String userId() {
        return getUserId();
    }

    public static String getLocalUserId() {
        return getUserId();
    }

    public static String getAccountUuid() {
        return getUserId();
    }

    public static String getFeedbackInfo() {
        return getUserId();
    }

    /** The account key the servers take for the user. */
    public static String getToken() {
        return getUserId();
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getSessionKey() {
        return getToken();
    }

    public static String getSessionId() {
        return getToken();
    }

    public static String getGuestId() {
        return UserPrefs.getGuestId(AppUtils2.getAppContext());
    }

    public static void saveGuestId(String guestId) {
        AppUtils2.getAppContext().getSharedPreferences("guest_prep", Context.MODE_PRIVATE)
                .edit().putString("guest_id", guestId).apply();
    }

    public static String getDeviceId() {
        return SkDeviceUtil.getAndroidId(AppUtils2.getAppContext());
    }

    /** Tag added to the user agent: the user id, or the guest id when signed out. */
    public static String getUserAgentTag() {
        return UserPrefs.getUidOrGuestId(AppUtils2.getAppContext());
    }

    public static String getSource() {
        return getUserAgentTag();
    }

    public static String getService() {
        return AppUtils2.getAppContext().getPackageName();
    }

    public static String getScene() {
        return getLoginType();
    }

    // ---- sign-in state ----

    public static boolean isLoggedIn() {
        return UserPrefs.isLoggedIn(AppUtils2.getAppContext()) && !TextUtils.isEmpty(getUserId());
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isSessionStarted() {
        return eventHandler != null;
    }

    public static void saveLoginState() {
        putPref("status", "login");
    }

    public static void resetLoginState() {
        putPref("status", "");
    }

    /** Called by the login screens once the user is stored. */
    public static void onLoginSuccess() {
        saveLoginState();
        notifyUserChanged();
    }

    public static void notifyUserChanged() {
        EventBus.getDefault().post(new UserPlaceholder());
    }

    /** The account signed in with: the phone as the app sends it (encoded); the user keeps its uid. */
    public static void saveLoginAccount(String phone) {
        setPhone(phone);
        saveLoginState();
    }

    /** "wx" or "phone"; "" before any login. */
    public static String getLoginType() {
        return pref("login_type");
    }

    public static String getLoginFlag() {
        return isLoggedIn() ? "1" : "0";
    }

    public static void markWxLogin() {
        putPref("login_type", "wx");
    }

    public static void markPhoneLogin() {
        putPref("login_type", "phone");
    }

    /** Guide mode of the first start; "gone" sends Splash straight to login. */
    public static String getGuideMode() {
        return pref("guide_mode");
    }

    /** Signs the user out here and on the server. The user stays stored as the last account. */
    public static void logout() {
        String uid = getUserId();
        if (!TextUtils.isEmpty(uid) && isLoggedIn()) {
            String tms = String.valueOf(System.currentTimeMillis());
            String sign = RequestSigner.signWithKey(new StringBuilder(uid).append(tms));
            LoginApiClient.getInstance().getApi().logout(tms, uid, tms, sign).enqueue(new LogoutCallback());
        }
        savePreviousUser();
        resetLoginState();
        EventBus.getDefault().post(new UserStub());
    }

    public static void logoutCurrentAccount() {
        logout();
    }

    public static void clearSession() {
        logout();
    }

    // ---- last account ----

    public static void savePreviousUser() {
        JiZhangUserInfo info = getUserInfo();
        if (info != null && !TextUtils.isEmpty(info.uid)) {
            String json = new Gson().toJson(info);
            putPref("last_user_info", json);
            LoginHistory.INSTANCE.save(json, getLoginType());
        }
    }

    public static JiZhangUserInfo getLastUserInfo() {
        String json = pref("last_user_info");
        return TextUtils.isEmpty(json) ? null : JiZhangUserInfo.create(json);
    }

    public static void discardLastAccount() {
        putPref("last_user_info", "");
    }

    public static void restoreLastAccount() {
        JiZhangUserInfo last = getLastUserInfo();
        if (last != null) {
            saveUserInfo(last);
        }
        discardLastAccount();
    }

    public static String getRemovedAccount() {
        return pref("removed_account");
    }

    public static void setRemovedAccount(String name) {
        putPref("removed_account", name);
    }

    public static void saveRemovedAccountName(String name) {
        setRemovedAccount(name);
    }

    // ---- user fields ----

    public static String getPhone() {
        String phone = pref("login_phone");
        if (!TextUtils.isEmpty(phone)) {
            return phone;
        }
        JiZhangUserInfo info = getUserInfo();
        return info == null || info.phone == null ? "" : info.phone;
    }

    public static String getUserTel() {
        return getPhone();
    }

    public static void setPhone(String phone) {
        JiZhangUserInfo info = getUserInfo();
        if (info != null) {
            info.phone = phone;
            saveUserInfo(info);
        }
        setLoginPhone(phone);
    }

    public static void setLoginPhone(String phone) {
        putPref("login_phone", phone == null ? "" : phone);
    }

    public static void saveLoginPhone(String phone) {
        setLoginPhone(phone);
    }

    public static void setPasswordId(int pwdId) {
        JiZhangUserInfo info = getUserInfo();
        if (info != null) {
            info.pwd_id = pwdId;
            saveUserInfo(info);
        }
    }

    public static String getReckonAmount() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? null : info.reckon_amount;
    }

    public static long getLastExportTime() {
        return prefs().getLong("last_export_time", 0L);
    }

    public static void setLastExportTime(long time) {
        prefs().edit().putLong("last_export_time", time).apply();
    }

    public static void setExportEmail(String email) {
        putPref("export_email", email);
    }

    /** The address setExportEmail kept, as it was given (Base64 text), for the export result screen. */
    public static String getExportEmail() {
        return pref("export_email");
    }

    /** Gender code the server takes: 1 男, 2 女, 0 unknown. */
    public static int genderValueOf(String gender) {
        if ("男".equals(gender) || "1".equals(gender) || "m".equals(gender)) {
            return 1;
        }
        if ("女".equals(gender) || "2".equals(gender) || "f".equals(gender)) {
            return 2;
        }
        return 0;
    }

    public static String convertGender(String gender) {
        return String.valueOf(genderValueOf(gender));
    }

    // ---- VIP and roles, as the server reported them ----

    public static boolean isVip() {
        JiZhangUserInfo info = getUserInfo();
        return isLoggedIn() && info != null && info.vip != null && !info.vip.isExpired() && !info.vip.isDefault();
    }

    public static boolean isVipActive() {
        return isVip();
    }

    public static boolean isAdmin() {
        JiZhangUserInfo info = getUserInfo();
        return isLoggedIn() && info != null && info.is_admin == 1;
    }

    public static boolean canReport() {
        return isLoggedIn();
    }

    public static boolean canSetPrivate() {
        return isAdmin();
    }

    /** Personal-info collection is on while the user is signed in. */
    public static boolean isCollectInfoEnabled() {
        return isLoggedIn();
    }

    // ---- login screens ----

    /** Opens the login screen; the result comes back to the activity with request code 110. */
    public static void startLogin(Activity activity) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, JiZhangLoginWxActivity.class);
        intent.putExtra("showTrial", false);
        intent.putExtra("showClose", true);
        intent.putExtra("bottom_to_top", true);
        activity.startActivityForResult(intent, REQUEST_LOGIN);
    }

    /** Begins a login attempt: the stored user is read fresh. */
    public static void startLogin() {
        clear();
    }

    public static void openLogin(Activity activity) {
        startLogin(activity);
    }

    public static void showLogin(Activity activity) {
        startLogin(activity);
    }

    public static void login(Activity activity) {
        startLogin(activity);
    }

    public static void navigateToLogin(Activity activity) {
        startLogin(activity);
    }

    public static void redirectToLogin(Activity activity) {
        startLogin(activity);
    }

    /** ActivityEvent: an activity asks for login. */
    public static void requestLogin(Activity activity) {
        startLogin(activity);
    }

    /** Starts listening for ActivityEvent (screens that run outside the main screen). */
    public static void attach() {
        if (eventHandler == null) {
            eventHandler = new UserEventHandler();
            EventBus.getDefault().register(eventHandler);
        }
    }

    public static void detach() {
        if (eventHandler != null) {
            EventBus.getDefault().unregister(eventHandler);
            eventHandler = null;
        }
    }

    public static void startSession(Context context) {
        attach();
    }

    /**
     * EventBus subscriber that hands each ActivityEvent's activity to requestLogin.
     */
    static class UserEventHandler {
        UserEventHandler() {
        }

        /**
         * MAIN mode delivers on the main thread whatever thread posted the event, so requestLogin is only
         * reached from here on that thread.
         */
        @Subscribe(threadMode = ThreadMode.MAIN)
        public void onMessageEvent(ActivityEvent e) {
            // The activity is passed on unchecked, so a null field reaches requestLogin as null.
            UserSession.requestLogin(e.activity);
        }
    }
}
