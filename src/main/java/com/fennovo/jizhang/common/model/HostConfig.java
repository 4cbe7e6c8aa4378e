package com.fennovo.jizhang.common.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;

import java.util.HashMap;
import java.util.Map;

public class HostConfig {

    /**
     * In-memory overrides, checked before shared preferences. This is a plain static HashMap with
     * no synchronization.
     */
    public static Map<String, String> debugHosts = new HashMap<>();

    /**
     * Returns the debug host for the given env, taken from the cached hosts or else from
     * shared preferences. Empty when none is set.
     *
     * @param context
     * @param env
     * @return
     */
    public static String getDebugHost(final Context context, String env) {
        String host = debugHosts.get(env);
        // An empty cached entry counts as unset and falls through to preferences.
        if (!TextUtils.isEmpty(host)) {
            return host;
        }
        SharedPreferences pref = context.getSharedPreferences("debug_host_pref", Context.MODE_PRIVATE);
        // The key is the prefix plus env, e.g. env "test" reads "debug_hosttest". Returns "" when
        // absent.
        return pref.getString("debug_host" + env, "");
    }

}
