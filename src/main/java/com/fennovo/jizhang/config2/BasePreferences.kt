/*
 * Gives subclasses typed get and set helpers over whatever SharedPreferences their getPreferences
 * returns. Each setter takes a nullable value: a non-null value is written, and null removes the
 * key, so later reads return the caller's default. Writes use apply(), which updates the in-memory
 * copy at once and saves to disk in the background.
 */
package com.fennovo.jizhang.config2

import android.content.SharedPreferences

abstract class BasePreferences {

    abstract fun getPreferences(): SharedPreferences

    protected fun setBoolean(key: String, b: Boolean?) {
        // A non-null b is written. Null takes the run branch and removes the key, so getBoolean
        // then returns its defaultValue.
        b?.also {
            getPreferences().edit().putBoolean(key, b).apply()
        } ?: run {
            getPreferences().edit().remove(key).apply()
        }
    }

    protected fun getBoolean(key: String, defaultValue: Boolean): Boolean =
        getPreferences().getBoolean(key, defaultValue)


    protected fun setInt(key: String, int: Int?) {
        // Same null-removes rule as setBoolean, so clearing an int is done by passing null rather
        // than 0.
        int?.also {
            getPreferences().edit().putInt(key, int).apply()
        } ?: run {
            getPreferences().edit().remove(key).apply()
        }
    }

    protected fun getInt(key: String, defaultValue: Int): Int =
        getPreferences().getInt(key, defaultValue)


    /**
     * Shorthand for getStringOrDefault with "", so an absent key reads as an empty string.
     */
    protected fun getString(key: String): String = getStringOrDefault(key, "")

    protected fun getStringOrDefault(key: String, defaultValue: String): String =
        getPreferences().getString(key, defaultValue) ?: defaultValue

    protected fun setString(key: String, s: String?) {
        s?.also {
            getPreferences().edit().putString(key, s).apply()
        } ?: run {
            getPreferences().edit().remove(key).apply()
        }
    }


    protected fun getIntDefault(key: String): Int = getInt(key, 0)


    protected fun setLong(key: String, long: Long?) {
        // Null removes the key, so getLong returns the caller's default, such as 0L in
        // InterfacePreferences.
        long?.also {
            getPreferences().edit().putLong(key, long).apply()
        } ?: run {
            getPreferences().edit().remove(key).apply()
        }
    }

    protected fun getLong(key: String, defaultValue: Long): Long =
        getPreferences().getLong(key, defaultValue)
}
