/*
 * Keeps per-user sign-in state in SharedPreferences whose file name ends with the current user id,
 * so each account has its own first-sign-in flag and last sign-in timestamp. Writes go through
 * SharedPreferencesCompat's apply helper, so they do not block the caller.
 */
package com.fennovo.jizhang.module.achievement;

import android.content.Context;
import android.content.SharedPreferences;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.common.user.JiZhangUserInfo;
import com.fennovo.jizhang.module.user.UserManager;
import com.fennovo.jizhang.utils.DateUtils2;

import java.util.Date;

public class SignInPrefs {

    public static String getPrefsName() {
        return "achievement_prep" +  UserManager.getUid();
    }

    /**
     * Returns true until markFirstSignInDone has stored false for this user. It also returns true
     * whenever UserManager.hasAccount() is false, whatever the stored flag says.
     */
    public static boolean shouldShowFirstSignIn() {
        return AccountApp.getInstance().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
                .getBoolean("sign_in_first", true) || !UserManager.hasAccount();
    }

    /**
     * Sign-in counts as done if either the local timestamp falls on today or the user info says
     * so. info must not be null.
     */
    public static boolean isSignInDone(JiZhangUserInfo info) {
        return isSignedInToday() || info.isSignInToday();
    }

    /**
     * With no sign-in recorded, the default 0 is the epoch, which isSameDay compares with the
     * current date.
     */
    public static boolean isSignedInToday() {
        long lastSignInTime = AccountApp.getInstance().getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
                .getLong("sign_in_times", 0);
        return DateUtils2.isSameDay(new Date(lastSignInTime), new Date());
    }

    public static void markFirstSignInDone() {
        SharedPreferences.Editor editor = AccountApp.getInstance()
                .getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
                .edit()
                .putBoolean("sign_in_first", false);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Stores the current wall-clock time; isSignedInToday compares only its day with the present.
     */
    public static void recordSignIn() {
        SharedPreferences.Editor editor = AccountApp.getInstance()
                .getSharedPreferences(getPrefsName(), Context.MODE_PRIVATE)
                .edit()
                .putLong("sign_in_times", System.currentTimeMillis());
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

}
