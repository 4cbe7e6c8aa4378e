package com.fennovo.configparams;

import android.content.Context;
import android.text.TextUtils;

/**
 * 公参：the online parameters the app and its modules read by key (ad places, share urls,
 * thresholds …). The values are kept in the local store "config_params" (SharedPreferences), which
 * every caller reads; a key that is not set gives "" (or the caller's default).
 */
public class ConfigParams {

    private static final String STORE = "config_params";

    private static ConfigBuilder config = new ConfigBuilder();

    public static void configure(Context context, ConfigBuilder builder) {
        config = builder;
    }

    public static String getConfig(Context context, String key) {
        return getConfig(context, key, "");
    }

    /** The stored value, or defValue when the key is not set or empty. */
    public static String getConfig(Context context, String key, String defValue) {
        String value = context.getSharedPreferences(STORE, Context.MODE_PRIVATE).getString(key, "");
        return TextUtils.isEmpty(value) ? defValue : value;
    }

    public static String getConfigOrDefault(Context context, String key, String defValue) {
        return getConfig(context, key, defValue);
    }

    public static String getString(Context context, String key, String defValue) {
        return getConfig(context, key, defValue);
    }

    public static class ConfigBuilder {
        /** Whether the values are shared with the module processes through a content provider. */
        boolean useContentProvider;

        public ConfigBuilder setUseContentProvider(boolean useContentProvider) {
            this.useContentProvider = useContentProvider;
            return this;
        }
    }

    /**
     * Told when the parameters have been updated: onSuccess with the data received, onFailure with
     * the reason.
     */
    public interface ConfigUpdateCallback {
        void onSuccess(String data);

        void onFailure(String error, Throwable cause);
    }
}
