/*
 * Keeps version, market and sync bookkeeping in a private "interface_config" file through one
 * lazily created instance. A shared config list of CfgBean is stored as a single JSON string and
 * parsed again on every lookup by id. The private config is a JSON map from name to timestamp
 * string, keyed by UserManager.getUid(). Interface sync times are Long values keyed by name and
 * UserManager.getSyncUid(). Lookups that find nothing return the fallbacks "0", "-1", -1L or 0L.
 */
package com.fennovo.jizhang.config2

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.CfgBean

class InterfacePreferences private constructor() : BasePreferences() {

    companion object {
        private val lazyInstance = lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            InterfacePreferences()
        }

        fun getInstance(): InterfacePreferences {
            return lazyInstance.value
        }
    }

    private var prefs = AccountApp.getApp().getSharedPreferences(
        "interface_config", Context.MODE_PRIVATE
    )

    override fun getPreferences(): SharedPreferences {
        return prefs
    }

    fun getLastVersionCode(): String {
        return getStringOrDefault("last_versionCode", "")
    }

    fun setLastVersionCode(jsonStr: String?) {
        setString("last_versionCode", jsonStr)
    }

    fun getLastMarket(): String {
        return getStringOrDefault("last_market", "")
    }

    fun setLastMarket(jsonStr: String?) {
        setString("last_market", jsonStr)
    }

    fun getFooAbc(): String {
        return getStringOrDefault("foo_abc", "")
    }

    fun setFooAbc(jsonStr: String?) {
        setString("foo_abc", jsonStr)
    }

    fun getHistoryVersion(): String {
        return getStringOrDefault("history_version", "")
    }

    fun setHistoryVersion(s: String?) {
        setString("history_version", s)
    }

    fun getInterfaceSyncTime(name: String): Long {
        // The key has a double underscore: name "a" and sync uid "s" give
        // "interface_sync_time__a_s", which reads 0L until it is set.
        return getLong("interface_sync_time__${name}_${UserManager.getSyncUid()}", 0L)
    }

    fun setInterfaceSyncTime(name: String, ts: Long?) {
        setLong("interface_sync_time__${name}_${UserManager.getSyncUid()}", ts)
    }

    /**
     * 公共的同步配置：CfgBean 列表，按 id 查找
     */
    class CfgDsListType : TypeToken<List<CfgBean>>()
    /**
     * Subclassing TypeToken keeps List<CfgBean> available at runtime, so Gson can build CfgBean
     * elements rather than untyped maps.
     */
    class CfgVsListType : TypeToken<List<CfgBean>>()
    class CfgSyncTimeListType : TypeToken<List<CfgBean>>()

    fun getCommonDs(name: String): String {
        val jsonStr = getStringOrDefault("common_sync_config_", "")
        /**
         * Gson returns null for the empty string stored when nothing has been saved, so the loop
         * is skipped and "0" comes back; malformed JSON throws JsonSyntaxException.
         */
        val map = Gson().fromJson<List<CfgBean>>(jsonStr, CfgDsListType().type)
        // 多个匹配时取最后一个
        var ds = "0"
        if (map != null) {
            for (bean in map) {
                // Matching uses the string form of id, so name must equal exactly what
                // id.toString() produces.
                if (bean.id.toString() == name) {
                    // A matching bean whose ds is null sets "0", replacing any value found by an
                    // earlier match.
                    ds = bean.ds ?: "0"
                }
            }
        }
        return ds
    }

    fun getCommonVs(name: String): String {
        val jsonStr = getStringOrDefault("common_sync_config_", "")
        val map = Gson().fromJson<List<CfgBean>>(jsonStr, CfgVsListType().type)
        // 多个匹配时取最后一个
        var vs = "-1"
        if (map != null) {
            for (bean in map) {
                if (bean.id.toString() == name) {
                    // As in getCommonDs, a null vs in the last match gives "-1", not an earlier
                    // bean's value.
                    vs = bean.vs ?: "-1"
                }
            }
        }
        return vs
    }

    fun getCommonSyncTime(name: String): Long {
        val jsonStr = getStringOrDefault("common_sync_config_", "")
        val map = Gson().fromJson<List<CfgBean>>(jsonStr, CfgSyncTimeListType().type)
        // 多个匹配时取最后一个
        var syncTime = -1L
        if (map != null) {
            for (bean in map) {
                if (bean.id.toString() == name) {
                    // Every bean whose id matches must carry sync_tms, because a null there throws
                    // NullPointerException.
                    syncTime = bean.sync_tms!!
                }
            }
        }
        return syncTime
    }

    fun setCommonSyncConfig(jsonStr: String?) {
        // Replaces the whole list that all three common lookups parse.
        setString("common_sync_config_", jsonStr)
    }


    fun getCommonCfgSyncTime(uid: String): String {
        // Unlike the other getters, this falls back to the string "0", not "" or a number.
        return getStringOrDefault("common_cfg_sync_time_$uid", "0")
    }

    fun setCommonCfgSyncTime(uid: String, jsonStr: String?) {
        setString("common_cfg_sync_time_$uid", jsonStr)
    }


    /**
     * 私有的同步配置：名称与同步时间戳，按用户保存
     */
    class SyncTimeMapType : TypeToken<HashMap<String?, String?>?>()

    fun getPrivateSyncTime(name: String): Long {
        val jsonStr = getStringOrDefault("private_sync_config__${UserManager.getUid()}", "")
        /**
         * The JSON is parsed into an untyped map, and each value goes through toString().toLong():
         * a stored value "1700" gives 1700L, and a missing name gives -1L.
         */
        val map = Gson().fromJson(jsonStr, MutableMap::class.java)
        return if (map != null && map.containsKey(name)) {
            map[name].toString().toLong()
        } else {
            -1L
        }
    }

    fun setPrivateSyncConfig(jsonStr: String?) {
        // Writes the whole map for the current uid, replacing all earlier entries.
        setString("private_sync_config__${UserManager.getUid()}", jsonStr)
    }

    /**
     * Only names already in the map are updated: {"a":"1"} with name "a" and ts 5 becomes
     * {"a":"5"}. An unknown name, or no stored map, leaves storage unchanged.
     */
    fun updatePrivateSyncTime(name: String, ts: Long) {
        val jsonStr = getStringOrDefault("private_sync_config__${UserManager.getUid()}", "")
        val map = Gson().fromJson<HashMap<String, String>>(jsonStr, SyncTimeMapType().type)
        if (map != null && map.containsKey(name)) {
            map[name] = ts.toString()
            setPrivateSyncConfig(Gson().toJson(map))
        }
    }

    fun getProCfgSyncTime(uid: String): String {
        return getStringOrDefault("pro_cfg_sync_time_$uid", "0")
    }

    fun setProCfgSyncTime(uid: String, jsonStr: String?) {
        setString("pro_cfg_sync_time_$uid", jsonStr)
    }


}
