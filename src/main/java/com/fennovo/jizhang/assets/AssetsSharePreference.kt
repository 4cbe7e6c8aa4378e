/*
 * Keeps sync markers, tip state and a cached home list in a private SharedPreferences file. Access
 * goes through one lazily created singleton. Most keys end with the current user id, so each
 * account signed in on the device keeps its own values. The m_tips_* keys carry no user id and are
 * shared by all accounts. The home list is stored as a JSON map from integer keys to JSON strings,
 * and getHomeItems rebuilds it into typed AssetsHomeItem entries. Getters fall back to fixed
 * defaults when a key is absent.
 */
package com.fennovo.jizhang.assets

import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.assets.home.AssetsHomeItem
import com.fennovo.jizhang.config2.BasePreferences
import com.fennovo.jizhang.module.user.UserManager

class AssetsSharePreference : BasePreferences() {
    override fun getPreferences(): SharedPreferences {
        return preferences
    }

    /**
     * MODE_PRIVATE limits this file to the app. Every key below is read and written in this file.
     */
    private val preferences = AccountApp.getApp().getSharedPreferences("assets_sync", Context.MODE_PRIVATE)

    companion object {

        // SYNCHRONIZED mode builds the instance once, even when several threads ask for it at the
        // same time.
        private val lazyInstance = lazy(mode = LazyThreadSafetyMode.SYNCHRONIZED) { AssetsSharePreference() }

        val instance: AssetsSharePreference
            get() = lazyInstance.value
    }

    /**
     * 同步ledgerflid对应账本
     */
    fun setSyncFlid(fLId: String?) {
        // The key is read again at each call. For user id 42 it becomes "t_sync_flid_42", so after
        // a user switch the getter returns the new user's value.
        setString("t_sync_flid_" + UserManager.getUserId(), fLId)
    }

    fun getTSyncFlid(): String? {
        // An unset value reads as the string "0", not null.
        return getStringOrDefault("t_sync_flid_" + UserManager.getUserId(), "0")
    }

    /**
     * 同步ledgertms
     */
    fun setTSyncTms(tms: Long?) {
        setLong("t_sync_tms_" + UserManager.getUserId(), tms)
    }

    fun getTSyncTms(): Long {
        return getLong("t_sync_tms_" + UserManager.getUserId(), 0L)
    }

    /**
     * 多账本同步标识
     */
    fun setTSyncF(f: Int?) {
        setInt("t_sync_f_" + UserManager.getUserId(), f)
    }

    fun getTSyncF(): Int {
        return getInt("t_sync_f_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步tms
     */
    fun setSyncTms(tms: String?) {
        setString("sync_tms_" + UserManager.getUserId(), tms)
    }

    fun getSyncTms(): String? {
        return getStringOrDefault("sync_tms_" + UserManager.getUserId(), "0")
    }

    /**
     * 同步ofid
     */
    fun setOfId(id: Int?) {
        setInt("of_" + UserManager.getUserId(), id)
    }

    fun getOfId(): Int {
        // The default is -1 here, while most ids in this class default to 0.
        return getInt("of_" + UserManager.getUserId(), -1)
    }

    /**
     * ofstate
     */
    fun setOfState(id: Int?) {
        setInt("of_state_" + UserManager.getUserId(), id)
    }

    fun getOfState(): Int {
        // State fields in this class default to 1, while id fields default to 0.
        return getInt("of_state_" + UserManager.getUserId(), 1)
    }

    /**
     * 记一笔tips提示点了“不再提醒”的日期
     */
    fun setTipsCloseDate(date: String?) {
        // Stored without a user id, so one close date applies to every account on the device.
        setString("m_tips_close_date", date)
    }

    fun getTipsCloseDate(): String {
        return getStringOrDefault("m_tips_close_date", "")
    }

    /**
     * 记一笔tips 已提示次数
     */
    fun setTipsShowTimes(times: Int?) {
        setInt("m_tips_show_times", times)
    }

    fun getTipsShowTimes(): Int {
        return getInt("m_tips_show_times", 0)
    }

    /**
     * 记一笔tips自动记账autoId
     */
    fun setTipsAutoAsset(autoFId: Int?) {
        setInt("m_tips_auto_asset", autoFId)
    }

    fun getTipsAutoAsset(): Int {
        return getInt("m_tips_auto_asset", 0)
    }

    /**
     * 记一笔tips自动记账日期
     */
    fun setTipsAutoDate(date: String?) {
        setString("m_tips_auto_date", date)
    }

    fun getTipsAutoDate(): String {
        return getStringOrDefault("m_tips_auto_date", "")
    }

    /**
     * 资产首页数据
     */
    fun setHomeMap(items: LinkedHashMap<Int, String>?) {
        // Passing null writes null under the user's home key rather than JSON.
        if (items == null) {
            setString("home_" + UserManager.getUserId(), null)
        } else {
            setString("home_" + UserManager.getUserId(), Gson().toJson(items))
        }
    }

    fun getHomeItems(): List<AssetsHomeItem>? {
        // Each value in the stored map is itself a JSON string for one item.
        val assetsJson = getStringOrDefault("home_" + UserManager.getUserId(), "")
        // An empty string means nothing was stored, and the method returns null. A null value
        // passes this check; Gson then yields null, and the failure inside the try also ends in
        // null.
        if (assetsJson?.isEmpty() == true) {
            return null
        }
        try {
            val type = object : TypeToken<LinkedHashMap<Int, String>>() {

            }.type
            val map = Gson().fromJson<LinkedHashMap<Int, String>>(assetsJson, type)
            // An empty map also gives null, the same as missing data.
            if (map.size > 0) {
                val homeItems = mutableListOf<AssetsHomeItem>()
                var index = 0
                for (mutableEntry in map) {
                    // Keys are expected to equal position times 10 plus the item type, in stored
                    // order. For example, the third entry (index 2) with key 23 gives 3 and is
                    // read as CategoryAssets. A key that does not fit this pattern adds nothing,
                    // but index still advances.
                    when ((mutableEntry.key - index * 10)) {
                        0 -> {
                            homeItems.add(
                                AssetsHomeItem(
                                    0,
                                    Gson().fromJson(
                                        mutableEntry.value,
                                        AssetsHomeItem.Divider::class.java
                                    )
                                )
                            )
                        }
                        // Type 1 becomes a Total item. Types 2 and 3 below both parse as
                        // CategoryAssets and differ only in the type number passed on.
                        1 -> {
                            homeItems.add(
                                AssetsHomeItem(
                                    1,
                                    Gson().fromJson(
                                        mutableEntry.value,
                                        AssetsHomeItem.Total::class.java
                                    )
                                )
                            )
                        }
                        2 -> {
                            homeItems.add(
                                AssetsHomeItem(
                                    2,
                                    Gson().fromJson(
                                        mutableEntry.value,
                                        AssetsHomeItem.CategoryAssets::class.java
                                    )
                                )
                            )
                        }
                        3 -> {
                            homeItems.add(
                                AssetsHomeItem(
                                    3,
                                    Gson().fromJson(
                                        mutableEntry.value,
                                        AssetsHomeItem.CategoryAssets::class.java
                                    )
                                )
                            )
                        }

                    }
                    index++
                }
                return homeItems
            }
        } catch (e: Exception) {
            // Any parse failure is logged, and the method returns null instead of a partial list.
            e.printStackTrace()
        }
        return null
    }

    /**
     * 同步报名id
     */
    fun setSyncHId(id: Int?) {
        // The sync h keys are three separate per-user entries, each with a default of 0.
        setInt("sync_h_id_" + UserManager.getUserId(), id)
    }

    fun getSyncHId(): Int {
        return getInt("sync_h_id_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步报名标识
     */
    fun setSyncHF(f: Int?) {
        setInt("sync_h_f_" + UserManager.getUserId(), f)
    }

    fun getSyncHF(): Int {
        return getInt("sync_h_f_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步报名文件id
     */
    fun setSyncHFId(id: Int?) {
        setInt("sync_h_f_id_" + UserManager.getUserId(), id)
    }

    fun getSyncHFId(): Int {
        return getInt("sync_h_f_id_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步收入报名id
     */
    fun setDaIncomeId(id: Int?) {
        // The income and asset ids default to 0, and their state fields default to 1, matching the
        // of_state key.
        setInt("da_income_id_" + UserManager.getUserId(), id)
    }

    fun getDaIncomeId(): Int {
        return getInt("da_income_id_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步收入报名id状态
     */
    fun setDaIncomeIdState(id: Int?) {
        setInt("da_income_id_state_" + UserManager.getUserId(), id)
    }

    fun getDaIncomeIdState(): Int {
        return getInt("da_income_id_state_" + UserManager.getUserId(), 1)
    }

    /**
     * 同步资产报名id
     */
    fun setDaId(id: Int?) {
        setInt("da_id_" + UserManager.getUserId(), id)
    }

    fun getDaId(): Int {
        return getInt("da_id_" + UserManager.getUserId(), 0)
    }

    /**
     * 同步资产报名id状态
     */
    fun setDaIdState(id: Int?) {
        setInt("da_id_state_" + UserManager.getUserId(), id)
    }

    fun getDaIdState(): Int {
        return getInt("da_id_state_" + UserManager.getUserId(), 1)
    }
}
