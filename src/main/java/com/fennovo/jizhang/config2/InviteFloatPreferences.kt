/*
 * Holds per-user state for two invite prompts, a float and tips, in a private "invite_float_prep"
 * file through one lazily created instance. Each prompt has an id, a show count and a hide-date
 * string. Every key appends UserManager.getUid() at call time, so values follow whichever user is
 * current. Passing null to a setter removes its key, after which the ints read 0 and the dates
 * read "".
 */
package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.module.user.UserManager

class InviteFloatPreferences private constructor() : BasePreferences() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InviteFloatPreferences()
        }

        fun getInstance(): InviteFloatPreferences {
            return lazyInstance.value
        }
    }

    private var prefs = AccountApp.getApp().getSharedPreferences(
        "invite_float_prep", Context.MODE_PRIVATE
    )

    override fun getPreferences(): SharedPreferences {
        return prefs
    }

    fun clearInviteTips() {
        // Removes the tips show count and hide date for the current uid but leaves the tips id in
        // place.
        setInviteTipsShowTimes(null)
        setInviteTipsHideDate(null)
    }

    fun clearInviteFloat() {
        // Same for the float: the count and date are removed, and getInviteFId still returns the
        // stored id.
        setInviteFShowTimes(null)
        setInviteFHideDate(null)
    }

    fun getInviteFId(): Int {
        // Returns 0 when no id was stored for this uid or after setInviteFId(null).
        return getInt("invite_f_id_${UserManager.getUid()}", 0)
    }
    fun setInviteFId(value: Int?) {
        setInt("invite_f_id_${UserManager.getUid()}", value)
    }

    fun getInviteFShowTimes(): Int {
        return getInt("invite_f_show_times_${UserManager.getUid()}", 0)
    }
    fun setInviteFShowTimes(value: Int?) {
        setInt("invite_f_show_times_${UserManager.getUid()}", value)
    }

    fun getInviteFHideDate(): String {
        return getStringOrDefault("invite_f_hide_date_${UserManager.getUid()}", "")
    }

    fun setInviteFHideDate(value: String?) {
        setString("invite_f_hide_date_${UserManager.getUid()}", value)
    }

    fun getInviteTipsId(): Int {
        return getInt("invite_tips_id_${UserManager.getUid()}", 0)
    }
    fun setInviteTipsId(value: Int?) {
        setInt("invite_tips_id_${UserManager.getUid()}", value)
    }

    fun getInviteTipsShowTimes(): Int {
        return getInt("invite_tips_show_times_${UserManager.getUid()}", 0)
    }
    fun setInviteTipsShowTimes(value: Int?) {
        setInt("invite_tips_show_times_${UserManager.getUid()}", value)
    }

    fun getInviteTipsHideDate(): String {
        return getStringOrDefault("invite_tips_hide_date_${UserManager.getUid()}", "")
    }

    fun setInviteTipsHideDate(value: String?) {
        setString("invite_tips_hide_date_${UserManager.getUid()}", value)
    }
}
