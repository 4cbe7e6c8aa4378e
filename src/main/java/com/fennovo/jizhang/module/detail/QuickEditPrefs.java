/*
 * Static accessors for quick-edit settings. Most values live in the private SharedPreferences file
 * "quick_edit_prep", and several are kept per user by appending the user id to a fixed key prefix.
 * The trade-like flag is stored in Hawk instead. Writes use apply, so they reach disk
 * asynchronously while a read right afterwards already sees the new in-memory value.
 */
package com.fennovo.jizhang.module.detail;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import com.orhanobut.hawk.Hawk;
import com.fennovo.jizhang.AccountApp;

public class QuickEditPrefs {

    /**
     * Defaults to true when the key has never been written.
     */
    public static boolean isQuickEdit() {
        return AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .getBoolean("is_quick_edit", true);
    }

    public static String defaultValue = "";

    public static void setQuickEdit(boolean quickEdit) {
        SharedPreferences.Editor edit = AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("is_quick_edit", quickEdit);
        // Has the same effect as calling apply on the editor; the write is saved asynchronously.
        SharedPreferencesCompat.EditorCompat.getInstance().apply(edit);
    }

    public static boolean isAccountShown(String userId) {
        // The key is per user: for user id 42 it reads "show_account_42". A user with no stored
        // value gets true.
        return AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .getBoolean("show_account_" + userId, true);
    }

    public static void setAccountShown(String userId, boolean shown) {
        AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .edit()
                .putBoolean("show_account_" + userId, shown)
                .apply();
    }

    public static String getCalDataPref(String userId) {
        // Returns the string "-1" when nothing is stored for this user.
        return AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .getString("show_cal_data_" + userId, "-1");
    }

    public static void setCalDataPref(String userId, String date) {
        AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .edit()
                .putString("show_cal_data_" + userId, date)
                .apply();
    }

    public static String getCalPref(String userId) {
        // Uses the "show_cal_" prefix, so it is stored apart from getCalDataPref even for the same
        // user. For example, "show_cal_42" versus "show_cal_data_42", and both default to "-1".
        return AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .getString("show_cal_" + userId, "-1");
    }

    public static void setCalPref(String userId, String date) {
        AccountApp.getInstance().getSharedPreferences("quick_edit_prep", Context.MODE_PRIVATE)
                .edit()
                .putString("show_cal_" + userId, date)
                .apply();
    }

    public static boolean initialized;
    public static boolean enabled;

    public static boolean isTradeLike() {
        // Read from Hawk, not from the quick_edit_prep file, and true until it is first set.
        return Hawk.get("trade_islike", true);
    }

    public static void setTradeLike(boolean enabled) {
        Hawk.put("trade_islike", enabled);
    }
}
