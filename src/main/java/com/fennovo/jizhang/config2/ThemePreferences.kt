/*
 * A lazily built singleton over the "theme_prep" SharedPreferences file. It stores two values
 * under keys that end in the uid: an int skin id and a JSON skin item. Reads take a
 * caller-supplied fallback, which is used when that user has nothing stored.
 */
package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.fennovo.jizhang.AccountApp

/**
 * Each user's skin: its id and the skin item as JSON, in "theme_prep".
 */
class ThemePreferences private constructor() : BasePreferences() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            ThemePreferences()
        }

        fun getInstance(): ThemePreferences = lazyInstance.value
    }

    private val prefs = AccountApp.getApp().getSharedPreferences("theme_prep", Context.MODE_PRIVATE)

    override fun getPreferences(): SharedPreferences = prefs

    /**
     * The key is "theme_color_" plus the uid, so a null uid reads "theme_color_null". The caller's
     * defaultValue is returned when nothing is stored.
     */
    fun getThemeColor(uid: String?, defaultValue: Int): Int = getInt("theme_color_$uid", defaultValue)

    fun setThemeColor(uid: String?, skinId: Int?) = setInt("theme_color_$uid", skinId)

    /**
     * The caller chooses the fallback, so the meaning of "no skin item" lies with each caller.
     */
    fun getThemeItem(uid: String?, defaultValue: String): String = getStringOrDefault("theme_item_$uid", defaultValue)

    /**
     * Uses the same uid suffix as getThemeItem, so a read and a write match only when they are
     * given the same uid.
     */
    fun setThemeItem(uid: String?, json: String?) = setString("theme_item_$uid", json)
}
