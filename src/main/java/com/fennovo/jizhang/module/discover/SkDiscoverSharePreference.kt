/*
 * Saves and loads one AssetsItem per uid as JSON in the private "sk_discover_pref"
 * SharedPreferences file, under the key "assets_" plus the uid. Reads return a new empty
 * AssetsItem when nothing is stored or the JSON cannot be parsed, so callers always get an object.
 */
package com.fennovo.jizhang.module.discover

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.config2.BasePreferences

/**
 * 发现页 SharedPreferences，按 uid 保存 assets
 */
class SkDiscoverSharePreference : BasePreferences() {

    companion object {
        /**
         * Created once, on first access, under a lock, so every caller shares one
         * SharedPreferences handle.
         */
        val instance: SkDiscoverSharePreference by lazy(LazyThreadSafetyMode.SYNCHRONIZED) { SkDiscoverSharePreference() }
    }

    private var pref: SharedPreferences =
        AccountApp.getApp().getSharedPreferences("sk_discover_pref", Context.MODE_PRIVATE)

    /**
     * The getString and setString helpers inherited from BasePreferences use this file.
     */
    override fun getPreferences(): SharedPreferences {
        return pref
    }

    fun getAssets(uid: String): SkDiscoverItem.AssetsItem {
        val data = getStringOrDefault("assets_$uid", "")
        if (data.isEmpty()) {
            return SkDiscoverItem.AssetsItem()
        }
        // A malformed or incompatible stored string falls back to a default item instead of
        // throwing.
        return try {
            Gson().fromJson(data, SkDiscoverItem.AssetsItem::class.java)
        } catch (e: Exception) {
            SkDiscoverItem.AssetsItem()
        }
    }

    fun saveAssets(uid: String, items: SkDiscoverItem.AssetsItem?) {
        if (items == null) {
            // A null item is passed to setString as null, not serialized.
            setString("assets_$uid", null)
        } else {
            setString("assets_$uid", Gson().toJson(items))
        }
    }
}
