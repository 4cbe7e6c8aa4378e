/*
 * Singleton store of the last label sync time, kept in the private "label_sync" preferences file.
 * The current user id is part of the key, so each user on the device has a separate value.
 */
package com.fennovo.jizhang.module.label

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences
import com.fennovo.jizhang.module.user.UserManager

class SkLabelSharePreference : BasePreferences() {

    companion object {
        private val instanceLazy = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SkLabelSharePreference()
        }

        val instance: SkLabelSharePreference
            get() = instanceLazy.value
    }

    private val prefs: SharedPreferences =
        AccountApp.getApp().getSharedPreferences("label_sync", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    /**
     * Returns 0 when no time is stored for the current user.
     */
    fun getSyncTime(): Long = getLong("sync_tms_${UserManager.getUserId()}", 0)

    fun setSyncTime(time: Long?) {
        setLong("sync_tms_${UserManager.getUserId()}", time)
    }
}
