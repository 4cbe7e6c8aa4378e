package com.fennovo.jizhang;

import android.app.Application;
import android.content.Context;
import android.content.Intent;
import android.os.Process;

import com.fennovo.assets.manager.app.AppConfigStore;
import com.fennovo.assets.manager.app.module.lock.LockStore;
import com.fennovo.assets.manager.app.net.SharkAssetsNetClient;
import com.fennovo.common.AppInfoWrapper;
import com.fennovo.common.toast.ToastHelper;
import com.fennovo.course.net.CourseCommonParams;
import com.fennovo.currency.app.SharkCurrencyApp;
import com.fennovo.invoice.helper.net.SharkInvoiceNetClient;
import com.fennovo.jizhang.common.AppConfig;
import com.fennovo.jizhang.image.FrescoHelper;
import com.fennovo.jizhang.module.lock.LockUtil;
import com.fennovo.jizhang.module.sound.TouchVibrator;
import com.fennovo.jizhang.utils.StartupTracer;
import com.fennovo.sound.SoundManager;
import com.fennovo.starclass.SharkStarClassConfig;
import com.liulishuo.filedownloader.FileDownloader;
import com.orhanobut.hawk.Hawk;

/**
 * The application. It holds the app instance, the database component and the privacy-consent
 * flag, and sets up what every screen needs before the first one starts. Nothing here goes to the
 * network; SDKs, ads and analytics wait for the user's consent (see SplashActivity).
 */
public class AccountApp extends Application {

    /**
     * The preference AppUtils.setPrivacyDialogShown writes: true while the consent screen is to be
     * shown at the next start (the first start, or after consent was withdrawn).
     */
    public static final String PRIVACY_PREFS = "sk_privacy";
    public static final String KEY_PRIVACY_DIALOG_SHOWN = "privacy_dialog_shown";

    public static AccountApp application;

    /**
     * True until the user agrees to the privacy policy. While it is set, the splash shows the
     * consent screen and activities skip the analytics calls.
     */
    public static boolean needPrivacyConsent = true;

    private static AppComponent component;

    public static AccountApp getApp() {
        return application;
    }

    public static AccountApp getInstance() {
        return application;
    }

    public static AccountApp getAppContext() {
        return application;
    }

    public static AccountApp getContext() {
        return application;
    }

    /**
     * The one component over shark_account.db, built on first use from the context's
     * application.
     */
    public static synchronized AppComponent accountComponent(Context context) {
        if (component == null) {
            component = AppComponentImpl.builder().context(context.getApplicationContext()).build();
        }
        return component;
    }

    public static AppComponent getDatabase(Context context) {
        return accountComponent(context);
    }

    public static AppComponent getDataManager(Context context) {
        return accountComponent(context);
    }

    public static AppComponent getDbManager(Context context) {
        return accountComponent(context);
    }

    public static AppComponent get(Context context) {
        return accountComponent(context);
    }

    public static AppComponent from(Context context) {
        return accountComponent(context);
    }

    public static AppComponent getRepositories(Context context) {
        return accountComponent(context);
    }

    public static AppComponent getComponent(Context context) {
        return accountComponent(context);
    }

    public static AppComponent getAppComponent(Context context) {
        return accountComponent(context);
    }

    /**
     * Starts over from the splash in a new task and ends this process, so settings read at start
     * (such as the API environment) are read again. The splash is named by class name, so the
     * application does not depend on the screens.
     */
    public static void restartApp() {
        Intent intent = new Intent().setClassName(application, "com.fennovo.jizhang.module.splash.SplashActivity");
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_ACTIVITY_CLEAR_TASK);
        application.startActivity(intent);
        Process.killProcess(Process.myPid());
    }

    @Override
    public void onCreate() {
        super.onCreate();
        StartupTracer.markSetupStart();
        StartupTracer.startSetupTracing();
        application = this;
        needPrivacyConsent = getSharedPreferences(PRIVACY_PREFS, MODE_PRIVATE)
                .getBoolean(KEY_PRIVACY_DIALOG_SHOWN, true);

        // The modules read the app's name, version, device and base URL through AppInfoWrapper.
        AppInfoWrapper.init(AppConfig.INSTANCE);
        ToastHelper.init(this);
        Hawk.init(this).build();
        SoundManager.init(this);
        TouchVibrator.INSTANCE.init(this);
        FrescoHelper.initPipeline(this);
        FileDownloader.setup(this);
        LockUtil.initLockState();
        LockStore.appContext = this;
        LockStore.verifyEnabled = !LockStore.getPatternString().isEmpty();

        // The modules' configs and clients. The currency module starts from its built-in rates;
        // its screen fetches the current ones.
        AppConfigStore.Companion.initConfig(AppConfig.INSTANCE);
        SharkAssetsNetClient.Companion.getInstance().init(AppConfig.INSTANCE);
        SharkInvoiceNetClient.Companion.getInstance().init(AppConfig.INSTANCE);
        CourseCommonParams.Companion.getInstance().init(this, AppConfig.INSTANCE);
        // init reads the config given here first.
        SharkStarClassConfig.Companion.updateConfig(AppConfig.INSTANCE);
        SharkStarClassConfig.Companion.init(this);
        SharkCurrencyApp.Companion.getInstance().initialize(true);

        StartupTracer.stopSetupTracing();
        StartupTracer.logSetupTime();
    }
}
