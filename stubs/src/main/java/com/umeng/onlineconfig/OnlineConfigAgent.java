// Stand-in for Umeng online config (a discontinued SDK, not served): there is no config server,
// so values come from the local store "umeng_online_config" (SharedPreferences); an unset key
// gives "".
package com.umeng.onlineconfig;

import android.content.Context;

public class OnlineConfigAgent {
    private static final OnlineConfigAgent INSTANCE = new OnlineConfigAgent();

    public static OnlineConfigAgent getInstance() {
        return INSTANCE;
    }

    public String getConfigParams(Context context, String key) {
        return context.getSharedPreferences("umeng_online_config", Context.MODE_PRIVATE).getString(key, "");
    }
}
