/*
 * Launch screen that gates startup on privacy consent, then a root check, then routes the user.
 * When consent is needed, onCreate opens the consent screen, and a result with request code 200
 * continues the flow. checkRootAndPrompt sets up analytics, Umeng and config, then warns on rooted
 * devices before calling enterMainScreen. enterMainScreen starts background reports and picks the
 * next screen: a pending page, the main screen, login, or the login guide. Only the pending-page
 * and main-screen paths finish the splash there.
 */
package com.fennovo.jizhang.module.splash;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Bundle;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.fennovo.invoice.helper.R;
import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.analytics.EventTracker;
import com.fennovo.jizhang.api.ApiServiceManager;
import com.fennovo.jizhang.base.BaseAppJizhangActivity;
import com.fennovo.jizhang.common.AppInfo;
import com.fennovo.jizhang.common.utils.ThirdPartyInit;
import com.fennovo.jizhang.common.user.UserSession;
import com.fennovo.jizhang.config.ConfigInitializer;
import com.fennovo.jizhang.module.main.MainActivity;
import com.fennovo.jizhang.module.notice.NoticeManager;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.monitor.OcpdUtil;
import com.fennovo.jizhang.utils.AppUtils;
import com.fennovo.jizhang.utils.StartupTracer;
import com.fennovo.jizhang.utils.UmengHelper;
import com.umeng.message.UmengNotifyClick;
import com.umeng.message.entity.UMessage;

public class SplashActivity extends BaseAppJizhangActivity {

    /**
     * Notification click helper that receives the launch and new intents so notification taps
     * reach it; its onMessage does nothing here.
     */
    private final UmengNotifyClick umengNotifyClick = new UmengNotifyClick() {

        @Override
        public void onMessage(UMessage message) {
        }

    };

    /**
     * Umeng setup runs on its own thread and nothing waits for it, so later steps can't count on
     * Umeng being ready.
     */
    private void initInBackground() {
        new Thread(() -> {
            UmengHelper.init(AccountApp.getInstance().getApplicationContext());
        }).start();
    }

    private void checkRootAndPrompt() {
        // Analytics start once consent is given, under the channel the package carries.
        AppInfo.initChannel(this, "guanwang");
        ThirdPartyInit.initAnalytics(this, AppInfo.getChannel());
        initInBackground();
        ConfigInitializer.init();

        // setCancelable(false) leaves the single button as the only way out. Both branches reach
        // enterMainScreen, so the warning delays startup but never stops it.
        if (AppUtils.isDeviceRooted()) {
            new AlertDialog.Builder(this)
                .setMessage("当前设备已开启Root权限，你的记账数据和个人信息存在极大的泄露风险，不建议在此环境下继续使用")
                .setPositiveButton("我知道了", new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        enterMainScreen();
                    }
                }).setCancelable(false)
                .show();
        } else {
            enterMainScreen();
        }
    }

    private void enterMainScreen() {
        // Retention report and user refresh run off the main thread, and the routing below does
        // not wait for refreshUserInfo to finish.
        new Thread(() -> {
            // OCPD next-day retention report (OcpdUtil has no SyncScheduler; its instance does this).
            OcpdUtil.Companion.getInstance().reportRetention();
            UserManager.refreshUserInfo();
        }).start();
        ApiServiceManager.getInstance().refreshCommonParams();

        if (UserManager.isGuest()) {
            // 激活游客
            ApiServiceManager.getInstance().activateGuest();
        }

        // NoticeManager has no checkNotices; a new launch clears its shown flag so the main screen
        // may show a notice again.
        NoticeManager.getInstance().reset();

        // The launch data URI, for example a deep link, is forwarded only on the logged-in or
        // guest path; the other paths drop it.
        Uri taskUri = getIntent().getData();
        // A pending page takes priority over every login state.
        if (UserManager.hasPendingPage()) {
            UserManager.openPendingPage(this);
        } else if (UserManager.isLoggedIn() || UserManager.isGuest()) {
            if (taskUri == null) {
                MainActivity.start(this);
            } else {
                MainActivity.startWithData(this, taskUri);
            }
        } else if ("gone".equals(UserSession.getGuideMode())) {
            UserManager.startLogin(this);
            // The return skips finish(), leaving the splash open under the login screen.
            return;
        } else {
            new Thread(() -> {
                // OCPD activation report for a new user before the login guide.
                OcpdUtil.Companion.getInstance().reportActivation();
            }).start();
            UserManager.startLoginGuide(this);
            return;
        }
        // Only the pending-page and main-screen paths reach this call.
        finish();
    }

    /**
     * Empty body, so the splash runs no lock check.
     */
    @Override
    public void checkLock() {
    }

    @Override
    protected void handleActivityResult(int requestCode, Intent data) {
        if (requestCode == RESULT_OK) {
            // 登录成功
            UserManager.handleLoginResult(data, this, true);
        }
        // The splash finishes after every result routed here, whether or not the login branch ran.
        finish();
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, SplashActivity.class);
        // CLEAR_TASK makes the new splash the task root; otherwise the isTaskRoot check in
        // onCreate would close it at once.
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        activity.startActivity(intent);
        // Zero resources turn off the enter animation; finish() does the same for the exit
        // animation.
        activity.overridePendingTransition(0, 0);
    }

    @Override
    public void finish() {
        super.finish();
        overridePendingTransition(0, 0);
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // Request code 200 carries the consent screen's result. OK clears needPrivacyConsent so
        // onCreate in this process skips consent; any other result closes the splash without
        // starting anything.
        if (requestCode == 200) {
            if (resultCode == RESULT_OK) {
                AccountApp.needPrivacyConsent = false;
                AppUtils.setPrivacyDialogShown(false);

                // SDKs and ads are set up only after consent and before the root check.
                AppUtils.initSdks(AccountApp.getInstance());
                AppUtils.initAds(AccountApp.getInstance());

                EventTracker.logEventWithLabel(AccountApp.getInstance().getApplicationContext(), "PrivacyPup", "点击我知道了");

                // 在同意隐私权限以后，对Root进行检测
                checkRootAndPrompt();
            } else {
                finish();
            }
        }
    }

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        umengNotifyClick.onCreate(this, getIntent());
        StartupTracer.startSplashTracing();
        getWindow().setNavigationBarColor(getResources().getColor(R.color.colorPrimary));
        // A splash that is not the task root, such as one opened over an existing task, closes at
        // once and leaves that task as it is.
        if (!isTaskRoot()) {
            finish();
            return;
        }

        // Swipe-back is off so the user can't swipe the splash away during startup.
        swipeBackEnabled = false;
        if (AccountApp.needPrivacyConsent) {
            // Startup resumes in onActivityResult once the consent screen returns.
            PrivacyPermissionActivity.Launcher.start(this);
        } else {
            // 在不需要显示隐私策略时，只需进行Root检测
            checkRootAndPrompt();
        }
        // Tracing stops as soon as the flow is started, so the measured span covers onCreate only,
        // not the consent screen or the background threads.
        StartupTracer.stopSplashTracing();
    }

    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // Passes new intents to the notification helper when this activity is reused.
        umengNotifyClick.onNewIntent(intent);
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions,
        @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        switch (requestCode) {
            case 123:
                if (grantResults.length > 0 && grantResults[0] == PackageManager.PERMISSION_GRANTED) {

                } else {
                    // 用户点了拒绝
                }
                // Runs whether the permission was granted or denied, so a denial does not halt
                // startup.
                checkRootAndPrompt();
                break;
            default:
                break;
        }
    }
}
