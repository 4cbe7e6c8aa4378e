package com.fennovo.jizhang.config;

import com.fennovo.configparams.ConfigParams;
import com.fennovo.jizhang.AccountApp;

/**
 * Starts the remote config parameters (ConfigParams) once the user has agreed to the privacy
 * policy: the splash, and the demo screens when their privacy dialog closes, call init.
 */
public class ConfigInitializer {

    public static void init() {
        ConfigParams.ConfigBuilder builder = new ConfigParams.ConfigBuilder();
        // Content-provider mode, as the modules use it, so every process reads the same values.
        builder.setUseContentProvider(true);
        ConfigParams.configure(AccountApp.getApp(), builder);
    }
}
