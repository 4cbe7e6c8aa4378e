/*
 * Keeps the touch-vibration on/off flag in memory and saves it in private shared preferences. init
 * must run first: it fetches the system vibrator and loads the saved flag, which defaults to on.
 * Before init, vibrate does nothing because vibrator is null, and isEnabled reports true.
 */
package com.fennovo.jizhang.module.sound

import android.content.Context
import android.content.SharedPreferences
import android.os.Vibrator

object TouchVibrator {
    private var PREFS_NAME = "touch_vibrate_pref"
    private var KEY_VIBRATE = "touch_svibrate_key"

    private var vibrator: Vibrator? = null
    private var enabled: Boolean = true

    fun init(context: Context) {
        vibrator = context.getSystemService(Context.VIBRATOR_SERVICE) as Vibrator

        enabled = context.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            .getBoolean(KEY_VIBRATE, true)
    }

    fun isEnabled(): Boolean {
        return enabled
    }

    fun setEnabled(value: Boolean, context: Context?) {
        // The in-memory flag changes even when context is null; only the saved value is skipped
        // then, so the next init brings back the old setting.
        enabled = value
        context?.getSharedPreferences(PREFS_NAME, Context.MODE_PRIVATE)
            ?.edit()
            ?.putBoolean(KEY_VIBRATE, value)
            ?.apply()
    }

    fun vibrate() {
        if (enabled) {
            // Each call is a fixed 40 millisecond pulse.
            vibrator?.vibrate(40L)
        }
    }
}
