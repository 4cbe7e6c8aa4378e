package com.fennovo.common;

import android.app.Application;
import android.content.Context;

/**
 * What the modules need to know about the app that hosts them: its name, version, channel,
 * device, base URL. The app gives one (see AppInfoWrapper.init); a module may wrap it.
 * <p>
 * Most values have two names, a get-name (as AppInfoWrapper gives them) and a short name (as the
 * module configs give them). An implementation gives one name of each pair; the other delegates
 * to it.
 */
public interface AppConfig {

    PhoneInfo getPhoneInfo(Context context);

    String packageName();

    default String getAppName() {
        return appName();
    }

    default String appName() {
        return getAppName();
    }

    default String getAppVersion() {
        return versionName();
    }

    default String versionName() {
        return getAppVersion();
    }

    default String appVersion() {
        return getAppVersion();
    }

    default String getVersionName() {
        return versionName();
    }

    default String getAppVersionCode() {
        return versionCode();
    }

    default String versionCode() {
        return getAppVersionCode();
    }

    default String getDeviceVersion() {
        return verSdk();
    }

    default String verSdk() {
        return getDeviceVersion();
    }

    default String getDeviceType() {
        return model();
    }

    default String model() {
        return getDeviceType();
    }

    default String getLanguages() {
        return languages();
    }

    default String languages() {
        return getLanguages();
    }

    default String getChannel() {
        return channel();
    }

    default String channel() {
        return getChannel();
    }

    default Application getApplication() {
        return application();
    }

    default Application application() {
        return getApplication();
    }

    default String getBaseUrl() {
        return host();
    }

    default String host() {
        return getBaseUrl();
    }

    default String baseUrl() {
        return getBaseUrl();
    }

    default PhoneInfo phoneInfo(Context context) {
        return getPhoneInfo(context);
    }

    /**
     * The analytics key; empty where the app has none.
     */
    default String getAppKey() {
        return "";
    }

    /**
     * The User-Agent the module's clients send.
     */
    default String agent() {
        return appName() + "/" + versionName();
    }

    default String moduleName() {
        return appName();
    }
}
