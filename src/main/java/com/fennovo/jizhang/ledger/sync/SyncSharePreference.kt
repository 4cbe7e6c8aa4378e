/*
 * Keeps per-user and per-ledger sync state in the private "ledger_sync" preferences file through
 * one lazily created, synchronized singleton. Each value is keyed by a prefix plus the user id,
 * and ledger state adds the ledger id. The parts are joined by underscores except in the custom
 * status key, so uid "u" with ledger 7 gives "sync_u_7" but "cst_u7". Getters return 0, 0L or an
 * empty string when a key is absent, and clearSync removes the keys in groups.
 */
package com.fennovo.jizhang.ledger.sync

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences

class SyncSharePreference private constructor() : BasePreferences() {
    private val prefs: SharedPreferences = AccountApp.getApp().getSharedPreferences("ledger_sync", Context.MODE_PRIVATE)
    /**
     * Hands the base class the same file that clearSync edits directly.
     */
    override fun getPreferences(): SharedPreferences = prefs

    companion object {
        val instance: SyncSharePreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SyncSharePreference()
        }
    }

    fun clearSync(uid: String, ledger_id: Int, clearBook: Boolean = false) {
        // One edit removes all five per-ledger keys, and apply updates memory at once while
        // writing to disk in the background.
        prefs.edit().remove("cst_$uid$ledger_id")
            .remove("fp_rid_${uid}_$ledger_id")
            .remove("fp_finish_${uid}_$ledger_id")
            .remove("sync_${uid}_$ledger_id")
            .remove("sync_l_${uid}_$ledger_id")
            .apply()
        // Also drop the per-user book state, not only the per-ledger keys
        if (clearBook) {
            // A separate edit for the two per-user keys, which are shared by all ledgers of that
            // user.
            prefs.edit()
                .remove("l_book_$uid")
                .remove("has_load_book_$uid")
                .apply()
        }
    }

    fun getLedgerBookTime(uid: String): Long {
        return getLong("l_book_$uid", 0L)
    }

    fun getCustomStatus(uid: String, ledger_id: Int): String {
        return getStringOrDefault("cst_$uid$ledger_id", "")
    }

    fun getFingerprintFinish(uid: String, ledger_id: Int): Int {
        return getInt("fp_finish_${uid}_$ledger_id", 0)
    }

    fun getFingerprintRid(uid: String, ledger_id: Int): String {
        return getStringOrDefault("fp_rid_${uid}_$ledger_id", "")
    }

    fun getSyncValue(uid: String, ledger_id: Int): String {
        return getStringOrDefault("sync_${uid}_$ledger_id", "")
    }

    fun getSyncTime(uid: String, ledger_id: Int): Long {
        return getLong("sync_l_${uid}_$ledger_id", 0L)
    }

    fun getHasLoadedBook(uid: String): Int {
        return getInt("has_load_book_$uid", 0)
    }

    fun setLedgerBookTime(uid: String, value: Long?) {
        setLong("l_book_$uid", value)
    }

    fun setCustomStatus(uid: String, ledger_id: Int, value: String?) {
        setString("cst_$uid$ledger_id", value)
    }

    fun setFingerprintFinish(uid: String, ledger_id: Int, value: Int?) {
        setInt("fp_finish_${uid}_$ledger_id", value)
    }

    fun setFingerprintRid(uid: String, ledger_id: Int, value: String?) {
        setString("fp_rid_${uid}_$ledger_id", value)
    }

    fun saveSync(uid: String, ledger_id: Int, value: String?) {
        setString("sync_${uid}_$ledger_id", value)
    }

    /**
     * Takes the value first, unlike the other setters.
     */
    fun saveSyncTime(value: Long?, uid: String, ledger_id: Int) {
        setLong("sync_l_${uid}_$ledger_id", value)
    }

    /**
     * Stores 1 when called without a value.
     */
    fun setHasLoadedBook(uid: String, value: Int? = 1) {
        setInt("has_load_book_$uid", value)
    }
}
