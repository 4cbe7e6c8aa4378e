package com.fennovo.jizhang.module.user;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ApplicationInfo;
import android.text.TextUtils;
import android.widget.Toast;

import com.fennovo.common.crypto.RequestSigner;
import com.fennovo.common.utils.AppUtils2;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.common.net.resp.NetResp;
import com.fennovo.jizhang.api.AdClient;
import com.fennovo.jizhang.api.ApiCallback2;
import com.fennovo.jizhang.api.CommonClient;
import com.fennovo.jizhang.api.VipClient;
import com.fennovo.jizhang.common.login.api.LoginApiClient;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.common.user.UserPlaceholder;
import com.fennovo.jizhang.common.user.UserPrefs;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.common.user.VIPDetailInfo;
import com.fennovo.jizhang.common.utils.SkDeviceUtil;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.db.dao.DetailRepository;
import com.fennovo.jizhang.module.book.TallyDefaults;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.login.JiZhangAppLoginResumeAccountCheckActivity;
import com.fennovo.jizhang.module.login.LoginWxActivity;
import com.fennovo.jizhang.module.main.MainActivity;

import org.greenrobot.eventbus.EventBus;

import retrofit2.Call;
import retrofit2.Response;

/**
 * The signed-in user as the rest of the app asks for it: ids, VIP state (as the server reported
 * it, see VipInfoCallback), the login screens and the pulls that refresh the stored user.
 * The user itself is kept by UserSession.
 */
public class UserManager {

    /**
     * Result codes as the callbacks in this package report them: 0 for success, -1 for failure,
     * and 1 when the server reports the account status changed (login callback only).
     */
    public interface ResultListener {
        void onResult(int code);
    }

    private static final int REQUEST_LOGIN = 110;
    private static final int REQUEST_RESUME_ACCOUNT = 115;

    // ---- ids ----

    public static String getUserId() {
        return UserSession.getUserId();
    }

    public static String userId() {
        return getUserId();
    }

    public static String getUid() {
        return getUserId();
    }

    public static String uid() {
        return getUserId();
    }

    public static String currentUid() {
        return getUserId();
    }

    public static String getCurrentUserId() {
        return getUserId();
    }

    public static String currentUserId() {
        return getUserId();
    }

    public static String getUserUuid() {
        return getUserId();
    }

    public static String getAccountId() {
        return getUserId();
    }

    public static String getAccountKey() {
        return getUserId();
    }

    public static String getUserKey() {
        return getUserId();
    }

    public static String getCurrentUserKey() {
        return getUserId();
    }

    public static String getSyncUid() {
        return getUserId();
    }

    public static String getToken() {
        return UserSession.getToken();
    }

    public static String getUserToken() {
        return getToken();
    }

    public static String getSessionToken() {
        return getToken();
    }

    public static String sessionKey() {
        return getToken();
    }

    /** Used by DelayedLogoutObserver: the user whose local data is cleared. */
    public static String clearedUserId() {
        return getUserId();
    }

    /** Used by DelayedLogoutObserver: the book whose local data is cleared. */
    public static String clearedBookId() {
        return TallyDefaults.defaultId();
    }

    public static String userIdOrGuestId() {
        return UserPrefs.getUidOrGuestId(AppUtils2.getAppContext());
    }

    /** Prefix for per-user cache keys; the guest id while signed out. */
    public static String getCacheKeyPrefix() {
        return userIdOrGuestId();
    }

    public static String getGuestId() {
        return UserSession.getGuestId();
    }

    public static String guestId() {
        return getGuestId();
    }

    public static void setGuestId(String guestId) {
        UserSession.saveGuestId(guestId);
    }

    public static boolean isGuestActivated() {
        return !TextUtils.isEmpty(getGuestId());
    }

    public static String getNumberId() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? "" : info.numberId();
    }

    public static String getAvatar() {
        JiZhangUserInfo info = getUserInfo();
        return info == null || info.photo == null ? "" : info.photo;
    }

    public static String avatar() {
        return getAvatar();
    }

    public static String getLoginType() {
        return UserSession.getLoginType();
    }

    public static String getLastLoginPhone() {
        // UserSession keeps the number in its coded form; the sign-in screen shows it in clear.
        return com.fennovo.jizhang.common.utils.ModularIdCodec.decodeId(UserSession.getPhone());
    }

    public static String getCurrentBookId() {
        return TallyDefaults.defaultId();
    }

    public static String getBookId() {
        return getCurrentBookId();
    }

    public static int genderCode(String gender) {
        return UserSession.genderValueOf(gender);
    }

    public static String convertGender(String gender) {
        return UserSession.convertGender(gender);
    }

    // ---- the user ----

    public static JiZhangUserInfo getUserInfo() {
        return UserSession.getUserInfo();
    }

    public static JiZhangUserInfo userInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getCachedUserInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo currentUserInfo() {
        return getUserInfo();
    }

    public static JiZhangUserInfo currentUser() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getCurrentUser() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getUser() {
        return getUserInfo();
    }

    public static JiZhangUserInfo getUserInfoForUpdate() {
        return getUserInfo();
    }

    /** Records of the user as the server counted them. */
    public static long getTallyCount() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? 0L : info.getTotalTallyLong();
    }

    /** Days since the user started keeping accounts. */
    public static int getRegisterDays() {
        JiZhangUserInfo info = getUserInfo();
        try {
            return info == null || TextUtils.isEmpty(info.getTotalDays()) ? 0 : Integer.parseInt(info.getTotalDays());
        } catch (NumberFormatException e) {
            return 0;
        }
    }

    // ---- sign-in state ----

    public static boolean isLoggedIn() {
        return UserSession.isLoggedIn();
    }

    public static boolean isLogin() {
        return isLoggedIn();
    }

    public static boolean isSignedIn() {
        return isLoggedIn();
    }

    public static boolean hasUserId() {
        return !TextUtils.isEmpty(getUserId());
    }

    public static boolean hasAccount() {
        return isLoggedIn();
    }

    public static boolean checkLogin() {
        return isLoggedIn();
    }

    public static boolean needLogin() {
        return !isLoggedIn();
    }

    /** A guest uses the app without signing in, under the guest id the server's activation gave. */
    public static boolean isGuest() {
        return !isLoggedIn() && isGuestActivated();
    }

    public static boolean isVisitor() {
        return isGuest();
    }

    /** No lock pattern is set, so nothing stands before the page. */
    public static boolean isLockPassed() {
        return !LockUtil.lockEnabled;
    }

    public static boolean isTestVersion() {
        return (AppUtils2.getAppContext().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }

    // ---- VIP, as the server reported it ----

    private static boolean active(VIPDetailInfo tier) {
        return isLoggedIn() && tier != null && !tier.isDefault() && !tier.isExpired();
    }

    private static int days(VIPDetailInfo tier) {
        return tier == null || tier.getDays() == null ? 0 : tier.getDays();
    }

    private static VIPDetailInfo vip() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? null : info.vip;
    }

    private static VIPDetailInfo trialVip() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? null : info.trial_vip;
    }

    private static VIPDetailInfo adVip() {
        JiZhangUserInfo info = getUserInfo();
        return info == null ? null : info.ad_vip;
    }

    public static boolean isVip() {
        return active(vip());
    }

    /** Used by VipInfoCallback. */
    public static boolean D() {
        return isVip();
    }

    public static boolean isVipUser() {
        return isVip();
    }

    /** Any membership: paid, ad-free or trial (the mine card and the campaign float read it so). */
    public static boolean isVipMember() {
        return isVip() || isAdFreeVip() || isTrialVip();
    }

    public static boolean isMember() {
        return isVip();
    }

    public static boolean isVipStatus() {
        return isVip();
    }

    public static boolean isPersonalVip() {
        return isVip();
    }

    public static boolean isPaidVip() {
        return isVip();
    }

    public static boolean isFullVip() {
        return isVip();
    }

    public static boolean isSuperVip() {
        return isVip();
    }

    public static boolean hasVipPrivilege() {
        return isVip();
    }

    /** VIP features: quick edit, photos/labels on records, chart extras, search by date. */
    public static boolean isQuickEditEnabled() {
        return isVip();
    }

    public static boolean isSelectEnabled() {
        return isVip();
    }

    public static boolean isLabelEnabled() {
        return isVip();
    }

    public static boolean isChartPieEnabled() {
        return isVip();
    }

    public static boolean canShowChartExtras() {
        return isVip();
    }

    public static boolean isSortByDate() {
        return isVip();
    }

    /** Bought VIP at some time (active or run out). */
    public static boolean wasPaidVip() {
        VIPDetailInfo vip = vip();
        return vip != null && !vip.isDefault();
    }

    public static boolean isRenew() {
        return wasPaidVip();
    }

    public static boolean isNewUser() {
        return !wasPaidVip();
    }

    public static boolean isVipExpired() {
        VIPDetailInfo vip = vip();
        return vip != null && !vip.isDefault() && vip.isExpired();
    }

    public static boolean hasVipExpired() {
        return isVipExpired();
    }

    public static int getVipRemainingDays() {
        return days(vip());
    }

    public static int getPaidVipDays() {
        return days(vip());
    }

    public static boolean isTrialVip() {
        return active(trialVip());
    }

    public static boolean isTrialActive() {
        return isTrialVip();
    }

    public static boolean isTrialValid() {
        return isTrialVip();
    }

    public static boolean isFreeVipExpired() {
        VIPDetailInfo trial = trialVip();
        return trial != null && !trial.isDefault() && trial.isExpired();
    }

    public static int getTrialDaysLeft() {
        return days(trialVip());
    }

    /** Days of the experience (trial) VIP as text. */
    public static String eVipDays() {
        return String.valueOf(days(trialVip()));
    }

    public static boolean isAdFreeVip() {
        return active(adVip());
    }

    /** Used by VipInfoCallback. */
    public static boolean w() {
        return isAdFreeVip();
    }

    public static boolean isAdVip() {
        return isAdFreeVip();
    }

    public static boolean isRewardUser() {
        return isAdFreeVip();
    }

    public static boolean isAdFree() {
        return isVip() || isAdFreeVip();
    }

    public static int getAdFreeDays() {
        return days(adVip());
    }

    // ---- login screens ----

    public static void startLogin(Activity activity) {
        UserSession.startLogin(activity);
    }

    public static void navigateToLogin(Activity activity) {
        startLogin(activity);
    }

    public static void toLogin(Activity activity) {
        startLogin(activity);
    }

    public static void goLogin(Activity activity) {
        startLogin(activity);
    }

    public static void goToLogin(Activity activity) {
        startLogin(activity);
    }

    public static void gotoLogin(Activity activity) {
        startLogin(activity);
    }

    public static void openLogin(Activity activity) {
        startLogin(activity);
    }

    public static void login(Activity activity) {
        startLogin(activity);
    }

    public static void showLogin(Activity activity) {
        startLogin(activity);
    }

    public static void showLoginPrompt(Activity activity) {
        startLogin(activity);
    }

    public static void launchLogin(Activity activity) {
        startLogin(activity);
    }

    public static void startLoginWithResult(Activity activity) {
        startLogin(activity);
    }

    public static void goLoginWithAction(Activity activity) {
        startLogin(activity);
    }

    public static void loginFromEntry(Activity activity) {
        startLogin(activity);
    }

    public static void loginFromAd(Activity activity) {
        startLogin(activity);
    }

    /** Opens the login screen; its result comes back with requestCode. */
    public static void requestLogin(Activity activity, int requestCode) {
        if (activity == null) {
            return;
        }
        Intent intent = new Intent(activity, JiZhangLoginWxActivity.class);
        intent.putExtra("showClose", true);
        intent.putExtra("bottom_to_top", true);
        activity.startActivityForResult(intent, requestCode);
    }

    public static void loginForResult(Activity activity, int requestCode) {
        requestLogin(activity, requestCode);
    }

    /**
     * The login guide: with a last account, the login screen for it as the only screen of the task;
     * for a new user, the login screen that offers the trial.
     */
    public static void startLoginGuide(Activity activity) {
        if (UserSession.getLastUserInfo() == null) {
            LoginWxActivity.start(activity);
        } else {
            JiZhangLoginWxActivity.startForResult(activity, REQUEST_LOGIN);
        }
    }

    /**
     * Called by the login screens once the server signed the user in and the user is stored (data
     * may carry "loginType"). Refreshes the user from the server, tells the app, and with openMain
     * brings the main screen to the front.
     */
    public static void handleLoginResult(Intent data, Context context, boolean openMain) {
        if (!isLoggedIn()) {
            return;
        }
        String loginType = data == null ? null : data.getStringExtra("loginType");
        if ("wx".equals(loginType)) {
            UserSession.markWxLogin();
        } else if ("phone".equals(loginType)) {
            UserSession.markPhoneLogin();
        }
        if (context != null && askToResumeAccount(context)) {
            return;
        }
        EventBus.getDefault().post(new UserPlaceholder());
        refreshUserInfo();
        if (openMain && context != null) {
            MainActivity.start(context);
        }
    }

    public static void onLoginResult(Intent data, Context context, boolean openMain) {
        handleLoginResult(data, context, openMain);
    }

    // ---- an account in removal signing in (is_pre_clear in the sign-in answer) ----

    /**
     * The account signed in is held for removal on the server: the user is asked whether to keep
     * it (JiZhangAppLoginResumeAccountCheckActivity, request 115) before the app goes on.
     */
    private static boolean askToResumeAccount(Context context) {
        JiZhangUserInfo info = getUserInfo();
        if (info == null || info.is_pre_clear != 1) {
            return false;
        }
        Intent intent = new Intent(context, JiZhangAppLoginResumeAccountCheckActivity.class);
        if (context instanceof Activity) {
            ((Activity) context).startActivityForResult(intent, REQUEST_RESUME_ACCOUNT);
        } else {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
            context.startActivity(intent);
        }
        return true;
    }

    /** Keeps the account in removal: the server drops the removal (recover/clear_d), then next runs. */
    public static void recoverAccount(final Runnable next) {
        String uid = getUserId();
        String tms = String.valueOf(System.currentTimeMillis());
        LoginApiClient.getInstance().getApi()
                .recoverClearData(uid, tms, RequestSigner.signWithKey(new StringBuilder(uid).append(tms)))
                .enqueue(new ApiCallback2<NetResp>() {
                    @Override
                    public void onError(Call<NetResp> call, Throwable t) {
                        Toast.makeText(AppUtils2.getAppContext(), "恢复账号失败，请稍后重试", Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onSuccess(Call<NetResp> call, Response<NetResp> response) {
                        if (response == null || !response.isSuccessful() || response.body() == null
                                || !response.body().isSuccessful()) {
                            onError(call, null);
                            return;
                        }
                        JiZhangUserInfo info = getUserInfo();
                        if (info != null) {
                            info.is_pre_clear = 0;
                            UserSession.saveUserInfo(info);
                        }
                        next.run();
                    }
                });
    }

    // ---- account status changed on the server (LoginCallback, code 10018) ----

    /** Signs the user out locally and keeps a re-login pending for the next start. */
    public static void signOutForRelogin() {
        UserSession.savePreviousUser();
        UserSession.resetLoginState();
        AppUtils2.getAppContext().getSharedPreferences("user_prep", Context.MODE_PRIVATE)
                .edit().putBoolean("relogin_pending", true).apply();
    }

    /** After signOutForRelogin(): the login screen as the only screen of the task. */
    public static void openReloginPage(Activity activity) {
        openPendingPage(activity);
    }

    public static boolean hasPendingPage() {
        return AppUtils2.getAppContext().getSharedPreferences("user_prep", Context.MODE_PRIVATE)
                .getBoolean("relogin_pending", false);
    }

    public static void openPendingPage(Activity activity) {
        AppUtils2.getAppContext().getSharedPreferences("user_prep", Context.MODE_PRIVATE)
                .edit().remove("relogin_pending").apply();
        startLoginGuide(activity);
    }

    /** The server asks to clear the local records of the user (is_pre_clear). */
    public static void clearUserRecords() {
        DetailRepository repository = AccountApp.from(AppUtils2.getAppContext()).getDetailRepository();
        repository.countDetails().subscribe(new DelayedLogoutObserver(repository));
    }

    public static void logout() {
        UserSession.logout();
    }

    public static void resetLoginState() {
        UserSession.resetLoginState();
    }

    public static void clearUserInfo() {
        UserSession.clearUserInfo();
    }

    // ---- pulls that refresh the stored user ----

    private static String sign(String uid, String tms) {
        String device = SkDeviceUtil.getOaidPlaceholder(AppUtils2.getAppContext());
        return RequestSigner.signWithKey(new StringBuilder(uid).append(device).append(tms));
    }

    /** Refreshes the user and its VIP state; runs on any thread. */
    public static void refreshUserInfo() {
        if (!isLoggedIn()) {
            return;
        }
        pullUserInfo(null, null);
        pullVipDetail(null);
    }

    /** account/grant/info/ → LoginCallback. */
    public static void pullUserInfo(Activity activity, ResultListener listener) {
        String uid = getUserId();
        String tms = String.valueOf(System.currentTimeMillis());
        JiZhangUserInfo info = getUserInfo();
        int pwdId = info == null ? 0 : info.pwd_id;
        CommonClient.Companion.getInstance().getApi()
                .getAccountInfo(uid, tms, pwdId, sign(uid, tms), AppUtils2.getAppContext().getPackageName())
                .enqueue(new LoginCallback(listener, activity));
    }

    public static void fetchUserInfo(Activity activity, ResultListener listener) {
        pullUserInfo(activity, listener);
    }

    /** account/grant/vip/detail/ → VipInfoCallback. */
    public static void pullVipDetail(ResultListener listener) {
        String uid = getUserId();
        String tms = String.valueOf(System.currentTimeMillis());
        VipClient.Companion.getInstance().getApi().getVipDetail(uid, tms, sign(uid, tms))
                .enqueue(new VipInfoCallback(listener));
    }

    /** account/grant/record/statis/ → StatisCallback. */
    public static void pullRecordStatis(ResultListener listener) {
        String uid = getUserId();
        String tms = String.valueOf(System.currentTimeMillis());
        ApiServiceManager.getInstance().getRecordStatis(uid, tms, sign(uid, tms))
                .enqueue(new StatisCallback(listener));
    }

    /** account/grant/active/count/ → ActiveCountCallback. */
    public static void requestActiveDays(ResultListener listener) {
        String uid = getUserId();
        String tms = String.valueOf(System.currentTimeMillis());
        CommonClient.Companion.getInstance().getApi().getActiveCount(uid, tms, sign(uid, tms))
                .enqueue(new ActiveCountCallback(listener));
    }

    /** at/infos/dd/info/ → DdiDataCallback, then the user is pulled again for the listener. */
    public static void fetchDdi(ResultListener listener) {
        String tms = String.valueOf(System.currentTimeMillis());
        String sign = RequestSigner.signWithKey(new StringBuilder(tms));
        AdClient.Companion.getInstance().getApi().getDdInfo(tms, sign).enqueue(new DdiDataCallback());
        pullUserInfo(null, listener);
    }
}
