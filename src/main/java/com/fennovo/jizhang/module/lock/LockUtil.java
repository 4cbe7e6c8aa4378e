/*
 * Keeps the app-lock state: a static in-memory flag, plus the pattern, fingerprint flag, remaining
 * tries and last background time in the private "lock_prep" preferences. initLockState derives the
 * flag from the stored settings and registers a foreground listener that turns the lock back on
 * after five minutes away. checkLockAndNavigate then reads the flag and opens the pattern or
 * fingerprint screen. Writes go through apply, so a read right after a write sees the new value in
 * memory.
 */
package com.fennovo.jizhang.module.lock;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.text.TextUtils;
import android.util.Base64;

import androidx.core.content.SharedPreferencesCompat;

import com.fennovo.jizhang.AccountApp;
import com.fennovo.jizhang.utils.AppForegroundWatcher;
import com.fennovo.tradesdk.utils.TradeCounter;
import com.star.lockpattern.util.PatternUtil;
import com.star.lockpattern.widget.LockPatternView;

import logging.core.Logger;

import java.util.List;

public class LockUtil {

    /**
     * True while the next check should show a lock screen. A successful unlock, clearPattern or
     * clearLockSettings clears it; initLockState or the foreground listener sets it again.
     */
    public static boolean lockEnabled;

    /** Set by skipNextLock: the next lock check passes over once and clears it. */
    private static boolean skipNext;

    /**
     * The next lock check does nothing, once: a screen the widget opens (an editor) is not covered
     * by the lock. The checks after it lock as before; with the lock off nothing is kept, and
     * going to the background drops an unused skip.
     */
    public static void skipNextLock(Activity activity) {
        skipNext = lockEnabled;
    }

    /**
     * Remaining pattern attempts; an unset key counts as 5, the full allowance.
     */
    public static int getTryTimes() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        return sp.getInt("lock_try_times", 5);
    }

    // 初始化锁定状态
    public static void initLockState() {
        // The lock starts off only when no pattern is stored and the fingerprint flag is not "1";
        // either one alone turns it on.
        if (TextUtils.isEmpty(LockUtil.getPatternString()) &&
                !LockUtil.getFingerprintFlag().equals("1")) {
            LockUtil.lockEnabled = false;
        } else {
            // 默认锁定
            LockUtil.lockEnabled = true;
        }

        // 初始化锁定监听
        AppForegroundWatcher.getInstance().addListener(new AppForegroundWatcher.ForegroundListener() {
            // Each trip to the background stamps the time that onForeground measures against.
            @Override
            public void onBackground() {
                // 记录锁定时间
                saveLockDate(System.currentTimeMillis());
                skipNext = false;

                TradeCounter.getInstance().onAppBackground();
            }

            @Override
            public void onForeground() {
                // 5 分钟之后锁定
                long prevTime = LockUtil.getLockDate();
                // Turns the lock back on after more than 300000 ms away. Backgrounded at t and
                // back at t + 6 min gives 360000 > 300000 and locks; back at t + 4 min leaves the
                // flag as it was. The flag is set even with no pattern or fingerprint stored, and
                // checkLockAndNavigate then opens nothing.
                if (System.currentTimeMillis() - prevTime > 1000L * 60 * 5) {
                    LockUtil.lockEnabled = true;
                }

                TradeCounter.getInstance().onAppForeground();
            }
        });

    }

    public static String getPatternString() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        // Base64 of the bytes written by savePattern, or "" when no pattern is set; callers test
        // for emptiness to know whether a pattern lock exists.
        return sp.getString("lock_cells", "");
    }

    public static void resetTryTimes() {
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE).edit().putInt("lock_try_times", 5);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static boolean isTryLimitReached() {
        // Zero or below means no attempts are left. The unlock screen stops checking patterns at
        // that point, so the count does not drop past zero through it.
        return getTryTimes() <= 0;
    }

    public static byte[] getPatternBytes() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        return Base64.decode(sp.getString("lock_cells", ""), Base64.DEFAULT);
    }

    public static void savePattern(List<LockPatternView.Cell> pattern) {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        String result = Base64.encodeToString(PatternUtil.patternToBytes(pattern), Base64.DEFAULT);
        SharedPreferences.Editor editor = sp.edit().putString("lock_cells", result);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void saveLockDate(long date) {
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE).edit().putLong("lock_date", date);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static long getLockDate() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        // With no stored time the default is now, so the elapsed time in onForeground is near zero
        // and the lock is not turned back on.
        return sp.getLong("lock_date", System.currentTimeMillis());
    }

    public static void saveFingerprintFlag(String flag) {
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE).edit().putString("lock_fingerprint", flag);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static String getFingerprintFlag() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        return sp.getString("lock_fingerprint", "0");
    }

    /**
     * Empties every key in lock_prep, so afterwards the getters return their defaults: no pattern,
     * flag "0" and 5 tries.
     */
    public static void clearLockSettings() {
        lockEnabled = false;
        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE).edit().clear();
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void clearPattern() {
        // Turns the lock off only when fingerprint is also off. With flag "1" the lock stays on,
        // and checkLockAndNavigate falls through to the fingerprint screen.
        if (getFingerprintFlag().equals("0")) {
            // 手势密码和指纹密码均没开启
            LockUtil.lockEnabled = false;
        }

        SharedPreferences.Editor editor = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE).edit().putString("lock_cells", "");
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }

    public static void decrementTryTimes() {
        SharedPreferences sp = AccountApp.getInstance().getSharedPreferences("lock_prep", Context.MODE_PRIVATE);
        // Read-modify-write: 5 becomes 4 and so on. Because apply updates memory at once, an
        // isTryLimitReached call right after this sees the new count.
        int tryTimes = sp.getInt("lock_try_times", 5);
        SharedPreferences.Editor editor = sp.edit().putInt("lock_try_times", tryTimes - 1);
        SharedPreferencesCompat.EditorCompat.getInstance().apply(editor);
    }


    public static void checkLock(Activity activity) {
        checkLockAndNavigate(activity, false);
    }

    public static void checkLockAndNavigate(Activity activity, boolean isNeedBack) {
        Logger.tag("LockUtil").log("check " + LockUtil.lockEnabled + ", isNeedBack: " + isNeedBack);

        // The enabled test comes first, so a pending skip is used up only by a check that would
        // otherwise lock.
        if (!LockUtil.lockEnabled) {
            return;
        }
        if (skipNext) {
            skipNext = false;
            return;
        }

        String pattern = LockUtil.getPatternString();
        String fingerFlag = LockUtil.getFingerprintFlag();
        // A stored pattern takes priority over the fingerprint flag.
        if (!TextUtils.isEmpty(pattern)) {
            // 打开手势密码
            toLockView(activity, isNeedBack);
        } else if (fingerFlag.equals("1")) {
            // 打开指纹
            toFingerprintLock(activity, isNeedBack);
        }
    }

    /**
     * Errors starting the screen are logged and swallowed, so the caller goes on without a lock
     * screen; toFingerprintLock swallows them silently.
     */
    public static void toLockView(Activity activity, boolean isNeedBack) {
        try {
            Logger.tag("LockUtil").log("toLockView");
            LockViewActivity.start(activity, isNeedBack);
        } catch (Exception e) {
            Logger.tag("LockUtil").log("toLockView error " + e.getMessage());
        }
    }

    public static void toFingerprintLock(Activity activity, boolean isNeedBack) {
        try {
            LockViewFingerPrintActivity.start(activity, isNeedBack);
        } catch (Exception ignore) {
        }
    }
}
