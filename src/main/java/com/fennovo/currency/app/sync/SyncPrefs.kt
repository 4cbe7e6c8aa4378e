/*
 * Stores the time of the last rate fetch in private shared preferences, and isSyncDue reports a
 * fetch as due once an hour has passed since then; markUpdated records the current time.
 */
package com.fennovo.currency.app.sync

import android.content.Context
import com.fennovo.currency.app.SharkCurrencyApp

/**
 * When the rates were last fetched; a new fetch is due an hour later.
 */
object SyncPrefs {
    private const val PREF_NAME = "currency_sync_prep"
    private const val KEY_UPDATED = "updated"
    private const val SYNC_INTERVAL_MS = 60 * 60 * 1000L

    private fun prefs() =
        SharkCurrencyApp.instance.application.getSharedPreferences(PREF_NAME, Context.MODE_PRIVATE)

    @JvmStatic
    fun isSyncDue(): Boolean {
        val last = prefs().getLong(KEY_UPDATED, 0L)
        // With no stored time the default of 0 makes the very first check due.
        return System.currentTimeMillis() - last >= SYNC_INTERVAL_MS
    }

    @JvmStatic
    fun markUpdated() {
        prefs().edit().putLong(KEY_UPDATED, System.currentTimeMillis()).apply()
    }
}
