/*
 * Keeps the gesture lock state in the private preferences file lock_prep. The pattern is stored
 * under lock_cells as Base64 of PatternUtil's bytes, and the remaining tries under lock_try_times.
 * Screens call these static methods directly. Writes go through apply, whose changes the getters
 * see at once. verifyEnabled is an in-memory switch: requireVerification opens LockViewActivity
 * only while it is true and a pattern is stored.
 */
package com.fennovo.assets.manager.app.module.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.SharedPreferencesCompat;

import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import java.util.List;

public class LockStore {

    /**
     * Read by every preference method, so it must be set before any of them runs.
     */
    public static Context appContext;
    /**
     * Set true by LockViewActivity.onCreate and false after a correct unlock or clearPattern. As a
     * static field it is not written to preferences.
     */
    public static boolean verifyEnabled;

    public static void requireVerification(Activity holder)
    {
        startVerificationIfNeeded(holder, false);
    }

    /**
     * skipMark becomes LockViewActivity's isNeedBack extra. It decides whether back returns a
     * result to the holder or clears the task.
     */
    public static void startVerificationIfNeeded(Activity holder, boolean skipMark)
    {
        if (!verifyEnabled)
            return;
        if (!TextUtils.isEmpty((getPatternString()))) {
            openLockView(holder, skipMark);
        }
    }

    /**
     * Clears every key in lock_prep, so the try count also falls back to its default of 5 on the
     * next read.
     */
    public static void clearPattern()
    {
        verifyEnabled = false;
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void resetTryTimes()
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        SharedPreferences.Editor editor = preferences.edit().putInt("lock_try_times", 5);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static byte[] getPatternBytes()
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        // An unset pattern reads as an empty string.
        String base64Pattern = preferences.getString("lock_cells", "");
        byte[] pattern = Base64.decode(base64Pattern, Base64.DEFAULT);
        return pattern;
    }

    public static String getPatternString()
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        String base64Pattern = preferences.getString("lock_cells", "");
        return base64Pattern;
    }

    /**
     * An unset count reads as 5, the same value resetTryTimes writes.
     */
    public static int getTryTimes()
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        int tryCount = preferences.getInt("lock_try_times", 5);
        return tryCount;
    }

    /**
     * A count of zero or below counts as the limit.
     */
    public static boolean isTryLimitReached()
    {
        int tryCount = getTryTimes();
        return tryCount<=0;
    }

    public static void savePattern(List<LockPatternView.Cell> pattern)
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        byte[] patternBytes = PatternUtil.patternToBytes(pattern);
        String base64Pattern = Base64.encodeToString(patternBytes, Base64.DEFAULT);
        SharedPreferences.Editor editor = preferences.edit().putString("lock_cells", base64Pattern);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Read-modify-write: an unset count reads as 5, so the first miss stores 4. The fragments call
     * this only while the limit is not yet reached, so their calls stop the count at 0.
     */
    public static void decrementTryTimes()
    {
        SharedPreferences preferences = appContext.getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        int tryCount = preferences.getInt("lock_try_times", 5);
        SharedPreferences.Editor editor = preferences.edit().putInt("lock_try_times", tryCount-1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    /**
     * Uses request code 500 through the holder's startActivityForResult.
     */
    public static void openLockView(Activity holder, boolean skipMark)
    {
        LockViewActivity.startForResult(holder, skipMark);
    }
}
