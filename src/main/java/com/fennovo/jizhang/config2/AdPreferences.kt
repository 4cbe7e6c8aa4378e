/*
 * Stores ad, membership and "ia" values in a private SharedPreferences file named "shark_ad"
 * through one lazily created shared instance. Some keys take the uid as a parameter. Others read
 * UserManager.getUid() at call time, so whichever user is current at that moment decides which
 * entry is touched. The ia times key also appends today's date string, so each new day reads back
 * 0 until it is set. All access goes through BasePreferences helpers: absent keys read as "" or 0,
 * and a null setter argument deletes the key.
 */
package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.utils.AppUtils2

class AdPreferences private constructor() : BasePreferences() {

    companion object {
        /**
         * The SYNCHRONIZED lazy builds at most one instance, even when several threads make the
         * first getInstance call together.
         */
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            AdPreferences()
        }

        fun getInstance(): AdPreferences {
            return lazyInstance.value
        }
    }

    /**
     * This is opened once, when the instance is built, so AccountApp.getApp() must already return
     * the application by the first getInstance call.
     */
    private val prefs: SharedPreferences = AccountApp.getApp().getSharedPreferences(
        "shark_ad",
        Context.MODE_PRIVATE
    )

    override fun getPreferences(): SharedPreferences {
        return prefs
    }

    fun getActiveConfig(): String {
        return getStringOrDefault("active_config", "")
    }

    fun setActiveConfig(jsonStr: String?) {
        setString("active_config", jsonStr)
    }

    /**
     * Keys differ only by uid: uid "u1" reads "a_date_u1", and returns "" until setAdDate stores a
     * value for that uid.
     */
    fun getAdDate(uid: String): String {
        return getStringOrDefault("a_date_$uid", "")
    }

    fun setAdDate(uid: String, s: String?) {
        setString("a_date_$uid", s)
    }

    fun getActiveDd(): String {
        return getStringOrDefault("active_dd", "")
    }

    fun setActiveDd(jsonStr: String) {
        setString("active_dd", jsonStr)
    }


    // 新会员
    fun setVipNew(uid: String, s: String?) {
        // The same "vip_new_" + uid key is read by getVipNewInfo; passing null for s removes it,
        // so the getter falls back to "".
        setString("vip_new_" + uid, s)
    }

    fun getVipNewInfo(uid: String): String {
        return getStringOrDefault("vip_new_" + uid, "")
    }

    // 续费会员
    fun setVipRenew(uid: String, s: String?) {
        setString("vip_renew_" + uid, s)
    }

    fun getVipRenewInfo(uid: String): String {
        return getStringOrDefault("vip_renew_" + uid, "")
    }

    /**
     * For example, uid "u1" and today's string "D" give key "ia_times_u1_D"; when the date string
     * changes, the key changes and the count starts again at 0.
     */
    fun getIaTimes(): Int {
        // 以用户和日期保存次数（存储格式：ia_times_uid_当前日期）
        return getInt("ia_times_" + UserManager.getUid() + "_" + AppUtils2.getTodayDateString(), 0)
    }

    fun setIaTimes(times: Int) {
        setInt("ia_times_" + UserManager.getUid() + "_" + AppUtils2.getTodayDateString(), times)
    }

    fun getIaDlgTip(): Int {
        // 以用户保存弹框提示次数（存储格式：ia_dlg_tip_uid）
        return getInt("ia_dlg_tip_" + UserManager.getUid(), 0)
    }

    fun getIaInfo(): String {
        return getStringOrDefault("ia_info_" + UserManager.getUid(), "")
    }

    fun setIaDlgTip() {
        // This is a read, then a separate write, so two callers running at once can both read the
        // same value and store the same result.
        val tip = this.getIaDlgTip()
        // 提示次数最多累加到 3
        val times = if (tip < 3) tip + 1 else tip
        setInt("ia_dlg_tip_" + UserManager.getUid(), times)
    }


    fun setAdInfo(uid: String, s: String?) {
        // Uses the "a_info_" prefix, separate from the "a_date_" keys, so setting one never
        // affects the other.
        setString("a_info_" + uid, s)
    }


}
