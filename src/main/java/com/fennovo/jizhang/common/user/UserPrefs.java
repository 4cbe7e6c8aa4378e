/*
 * Static readers over two private preference files. "user_prep" holds the user JSON and the
 * "status" flag, and "guest_prep" holds the guest id. Every call reads the preferences again
 * rather than keeping a cached copy.
 */
package com.fennovo.jizhang.common.user;

import android.content.Context;
import android.text.TextUtils;

/**
 * Reads user state directly from shared preferences.
 */
public class UserPrefs {
    public static JiZhangUserInfo getUserInfo(Context context) {
        String uJson = context.getSharedPreferences("user_prep", Context.MODE_PRIVATE).getString("user_info", "");
        // A missing or empty entry gives null, so the getters below fall back to "".
        if (TextUtils.isEmpty(uJson)) {
            return null;
        }
        return JiZhangUserInfo.create(uJson);
    }

    public static String getGuestId(Context context) {
        return context.getSharedPreferences("guest_prep", Context.MODE_PRIVATE).getString("guest_id", "");
    }

    public static boolean isLoggedIn(Context context) {
        String val = context.getSharedPreferences("user_prep", Context.MODE_PRIVATE).getString("status", "");
        return "login".equals(val);
    }

    public static String getUid(Context context) {
        JiZhangUserInfo user = getUserInfo(context);
        return user != null ? user.uid : "";
    }

    public static String getUidOrGuestId(Context context) {
        String uid = getUid(context);
        // A null or empty uid falls back to the guest id. For example, no stored user with guest
        // id "g1" returns "g1".
        return TextUtils.isEmpty(uid) ? getGuestId(context) : uid;
    }

    public static String getWxNick(Context context) {
        JiZhangUserInfo user = getUserInfo(context);
        return user != null ? user.wx_nick() : "";
    }
}
