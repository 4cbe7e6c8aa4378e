/*
 * Holds one process-wide AppConfig and forwards every AppConfig call to it, so code elsewhere can
 * read app and device details through a single static access point. init must run before
 * getInstance is used; until then getInstance returns null, and each later init call replaces the
 * held instance.
 */
package com.fennovo.common;

import android.app.Application;
import android.content.Context;

import androidx.annotation.Nullable;

public class AppInfoWrapper implements AppConfig {

    /**
     * Set only by init, and stays null until init runs.
     */
    private static AppInfoWrapper instance;

    private AppConfig provider;

    private AppInfoWrapper(AppConfig provider) {
        this.provider = provider;
    }

    /**
     * 注意，请确保已经初始化
     *
     * @return AppInfoWrapper
     */
    @Nullable
    public static AppInfoWrapper getInstance() {
        // Returns null before init has run, so callers that skip the null check fail at their
        // first delegated call.
        return instance;
    }

    public static void init(AppConfig provider) {
        // Each call builds a new wrapper. A null provider is accepted here, but it makes every
        // delegated method throw NullPointerException.
        instance = new AppInfoWrapper(provider);
    }

    @Override
    public String getAppName() {
        return provider.getAppName();
    }

    @Override
    public String getDeviceVersion() {
        return provider.getDeviceVersion();
    }

    @Override
    public String getAppKey() {
        return provider.getAppKey();
    }

    @Override
    public PhoneInfo getPhoneInfo(Context context) {
        return provider.getPhoneInfo(context);
    }

    @Override
    public String getAppVersion() {
        return provider.getAppVersion();
    }

    @Override
    public Application getApplication() {
        return provider.getApplication();
    }

    @Override
    public String getLanguages() {
        return provider.getLanguages();
    }

    @Override
    public String getBaseUrl() {
        return provider.getBaseUrl();
    }

    @Override
    public String getChannel() {
        return provider.getChannel();
    }

    @Override
    public String getAppVersionCode() {
        return provider.getAppVersionCode();
    }

    @Override
    public String getDeviceType() {
        return provider.getDeviceType();
    }

    @Override
    public String packageName() {
        return provider.packageName();
    }

    @Override
    public String toString() {
        return provider.toString();
    }
}
