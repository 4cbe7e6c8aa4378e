/*
 * Stores family data in the private sk_family preferences file, one entry per user, by appending
 * the user id to a fixed key prefix so several accounts on one device stay apart. Each value has a
 * matching save and read method, reached through the shared instance.
 */
package com.fennovo.jizhang.family.cache

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences

class FamilySharePreference : BasePreferences() {

    private val preferences: SharedPreferences = AccountApp.getInstance().getSharedPreferences("sk_family", Context.MODE_PRIVATE)
    override fun getPreferences(): SharedPreferences {
        return preferences
    }

    fun saveInfo(uid: String, info: String?) {
        setString("info_$uid", info)
    }

    /**
     * Returns an empty string when nothing is stored for this user.
     */
    fun getInfo(uid: String): String {
        return getStringOrDefault("info_$uid", "")
    }

    fun saveTheme(uid: String, theme: Int) {
        setInt("theme_$uid", theme)
    }

    /**
     * Defaults to 0 when no theme was saved.
     */
    fun getTheme(uid: String): Int {
        return getInt("theme_$uid", 0)
    }

    fun saveBudget(uid: String, budget: String?) {
        setString("cbudget_$uid", budget)
    }

    fun saveYearBudget(uid: String, budget: String?) {
        setString("y_cbudget_$uid", budget)
    }

    fun getBudgetCache(uid: String): String {
        return getString("cbudget_$uid")
    }

    fun getYearBudgetCache(uid: String): String {
        return getString("y_cbudget_$uid")
    }

    /**
     * False until markGuideShown has run for this user id.
     */
    fun isGuideShown(uid: String): Boolean {
        return getBoolean("wg_$uid", false)
    }

    fun markGuideShown(uid: String) {
        setBoolean("wg_$uid", true)
    }

    companion object {
        /**
         * The single instance is created on first access, and that is when AccountApp.getInstance() is
         * called.
         */
        val instance: FamilySharePreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { FamilySharePreference() }
    }
}
