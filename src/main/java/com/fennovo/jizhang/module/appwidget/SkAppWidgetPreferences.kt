/*
 * Stores per-widget settings in the private "sk_app_widget" SharedPreferences file through the
 * read and write helpers of BasePreferences, and exposes them as one lazily created shared
 * instance. Most keys embed UserManager.uid() and the widget id, so each signed-in user keeps
 * separate values for the same widget; family mode is keyed by widget id alone. Setters that pass
 * null leave the clearing to BasePreferences.
 */
package com.fennovo.jizhang.module.appwidget

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences
import com.fennovo.jizhang.module.user.UserManager
import kotlin.LazyThreadSafetyMode

class SkAppWidgetPreferences private constructor() : BasePreferences() {

    companion object {
        /**
         * SYNCHRONIZED lazy gives concurrent first callers one single instance, so the preferences
         * file is opened once.
         */
        val instance: SkAppWidgetPreferences by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            SkAppWidgetPreferences()
        }
    }

    private val preferences: SharedPreferences
    override fun getPreferences(): SharedPreferences = preferences

    init {
        preferences = AccountApp.application.getSharedPreferences("sk_app_widget", Context.MODE_PRIVATE)
    }

    fun setCategoryId(id: Int, categoryId: String) {
        setString("${UserManager.uid()}_${id}_b4c", categoryId)
    }

    fun getSavedCategoryId(id: Int) : String {
        return getString("${UserManager.uid()}_${id}_b4c")
    }

    fun clearCategoryId(id: Int) {
        setString("${UserManager.uid()}_${id}_b4c", null)
    }

    fun setSwitchType(id: Int, display: Boolean) {
        setBoolean("${UserManager.uid()}_${id}_switch2type", display)
    }

    fun getSwitchType(id: Int) : Boolean {
        return getBoolean("${UserManager.uid()}_${id}_switch2type", false)
    }

    fun clearSwitchType(id: Int) {
        setBoolean("${UserManager.uid()}_${id}_switch2type", null)
    }

    fun setLastLedgerId(id: Int, ledgerId: String?) {
        setString("l_${UserManager.uid()}_${id}", ledgerId)
    }

    fun getLastLedgerId(id: Int, default: String): String {
        return getStringOrDefault("l_${UserManager.uid()}_${id}", default)
    }

    fun setTmpLedgerId(ledgerId: String?) {
        setString("l_tmp_${UserManager.uid()}", ledgerId)
    }

    /**
     * Read-once value: returns the stored ledger id, or "" when absent, then writes null, so later
     * calls return "" until setTmpLedgerId runs again.
     */
    fun takeTmpLedgerId(): String {
        return getStringOrDefault("l_tmp_${UserManager.uid()}", "").also {
            setTmpLedgerId(null)
        }
    }

    fun isFamilyMode(id: Int): Boolean {
        return getBoolean("is_family_$id", false)
    }

    fun setFamilyMode(id: Int, isFamily: Boolean?) {
        setBoolean("is_family_$id", isFamily)
    }

}
