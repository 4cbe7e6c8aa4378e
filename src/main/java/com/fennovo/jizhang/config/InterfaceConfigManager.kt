/*
 * Decides, for each numbered endpoint, whether its data should be requested again, by comparing
 * sync timestamps from a pulled config with the ones stored locally in InterfacePreferences. There
 * are two configs: a public one, keyed by user id or guest id, and a private one, keyed by user
 * id. The in-memory publicSyncTime and privateSyncTime record the last successful pull in this
 * process. They drive both a 5-minute pull throttle and a 3-hour validity window, and because they
 * start at 0 the first check after launch always treats the config as expired. Callers go through
 * loadPublicInterface or loadPrivateInterface and get one of two callbacks. A check reports no
 * change once the local timestamp has been set to the config's value through setTimeStamp,
 * resetTimeStamp or normalizeInterfaceValue.
 */
package com.fennovo.jizhang.config

import android.content.Context
import com.google.gson.Gson
import com.fennovo.appconver.AppConverter
import com.fennovo.common.crypto.RequestSigner
import com.fennovo.jizhang.AccountApp
import com.fennovo.jizhang.api.ApiCallback
import com.fennovo.jizhang.api.CommonClient
import com.fennovo.jizhang.api.PmsClient
import com.fennovo.jizhang.config2.AdPreferences
import com.fennovo.jizhang.config2.InterfacePreferences
import com.fennovo.jizhang.module.detail.NoticeHelper
import com.fennovo.jizhang.module.notice.notice2.NoticeManager
import com.fennovo.jizhang.module.praise.PraiseManager
import com.fennovo.jizhang.module.user.UserManager
import com.fennovo.jizhang.net.resp.NetRespCfgBean
import com.fennovo.jizhang.net.resp.ProCfgBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import com.fennovo.jizhang.net.resp.VIPActiveBean
import com.fennovo.jizhang.utils.DateUtils2
import java.util.Date
import retrofit2.Call
import retrofit2.Response

/**
 * 接口下拉配置管理，主要思想：
 * 1. 根据配置获取到版本时间戳(暂时就需要5分钟更新一次即可)
 * 2. 对比本地版本时间戳，若是不相等，则说明有更新，需要更新
 * 3. 更新又分为两种，即便有更新，但是下拉到的时间戳也可能是过期，那么就需要根据下发标志来判断
 * 3.1 若是下发标志为更新保持上次则不请求接口
 * 3.2 若是下发标志为不保存，则清除缓存
 * 3.3 若是下发标志为更新，则请求接口
 *
 * 其他说明
 * 1. 若是标志位为不保存，则先清除缓存，后置再获取时候直接请求数据
 * 2. 对于广告、VIP缓存需要根据本身去进行逻辑判断
 */
object InterfaceConfigManager {

    /**
     * Wall-clock millis of the last successful public config pull, or 0 when there has been none.
     * It is cleared by clearPublicConfig.
     */
    private var publicSyncTime = 0L
    /**
     * The private counterpart of publicSyncTime. It is set only when requestPrivateConfig succeeds
     * and cleared by clearPrivateConfig.
     */
    private var privateSyncTime = 0L

    fun setMarketRecord(market: String) {
        InterfacePreferences.getInstance().setHistoryVersion(market)
    }

    /**
     * Writes the config-side value that checkPrivateChanged compares against. The interface's own
     * local timestamp is left untouched.
     */
    fun setInterfaceValue(name: String, syncTms: Long) {
        InterfacePreferences.getInstance().updatePrivateSyncTime(name, syncTms)
    }

    fun setMarketCache(market: String) {
        InterfacePreferences.getInstance().setLastMarket(market)
    }

    /**
     * Copies the private config time into the local timestamp, so checkPrivateChanged then reports
     * no change unless both are 0. If the stored value is -1, 0 is written instead, and since -1
     * != 0 a later check still reports a change.
     */
    fun normalizeInterfaceValue(name: String) {
        var syncTms = InterfacePreferences.getInstance().getPrivateSyncTime(name)
        if (syncTms == -1L) {
            syncTms = 0L
        }
        InterfacePreferences.getInstance().setInterfaceSyncTime(name, syncTms)
    }

    fun setMarketFlag(market: String) {
        InterfacePreferences.getInstance().setLastVersionCode(market)
    }

    /**
     * Sets the local side of both comparisons, which checkPublicChanged and checkPrivateChanged
     * read back through getInterfaceSyncTime.
     */
    fun setTimeStamp(name: String, syncTms: Long) {
        InterfacePreferences.getInstance().setInterfaceSyncTime(name, syncTms)
    }

    /**
     * The public counterpart of normalizeInterfaceValue. Matching the local timestamp to the
     * config value makes checkPublicChanged return false until a later pull stores a different
     * value.
     */
    fun resetTimeStamp(name: String) {
        val interfaceSyncTime = InterfacePreferences.getInstance().getCommonSyncTime(name)
        // 若是时间戳-1，则直接存储为0
        val storedSyncTime = if (interfaceSyncTime == -1L) 0L else interfaceSyncTime
        InterfacePreferences.getInstance().setInterfaceSyncTime(name, storedSyncTime)
    }

    /**
     * Called with the current time after a successful pull, which opens both the 5-minute throttle
     * and the 3-hour validity window.
     */
    fun setPublicSyncTime(timeStamp: Long) {
        this.publicSyncTime = timeStamp
    }

    fun setPrivateSyncTime(timeStamp: Long) {
        this.privateSyncTime = timeStamp
    }

    /**
     * 清除公有配置，并重置公有接口时间戳
     */
    fun resetPublicConfig() {
        // After this, all six listed public ids have a local timestamp of 0, so any config value
        // other than 0 counts as a change on the next check.
        clearPublicConfig()
        InterfacePreferences.getInstance().setInterfaceSyncTime("1", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("2", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("3", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("4", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("5", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("7", 0L)
    }

    /**
     * 清除公有配置
     */
    fun clearPublicConfig() {
        publicSyncTime = 0L
        // Public config is keyed by userIdOrGuestId, while private config uses userId. Storing "0"
        // makes the next pull send "0" as its sync time.
        val userId = UserManager.userIdOrGuestId()
        InterfacePreferences.getInstance().setCommonCfgSyncTime(userId, "0")
        InterfacePreferences.getInstance().setCommonSyncConfig("")
    }

    /**
     * 清除私有配置
     */
    fun clearPrivateConfig() {
        privateSyncTime = 0L
        // Must be the same key that requestPrivateConfig reads with getProCfgSyncTime, or the
        // reset would not reach the next pull.
        val userId = UserManager.userId()
        InterfacePreferences.getInstance().setProCfgSyncTime(userId, "0")
        InterfacePreferences.getInstance().setPrivateSyncConfig("")
        // A local timestamp of 0 always counts as a change in checkPrivateChanged, so each id
        // zeroed here is reported as changed until it is written again.
        InterfacePreferences.getInstance().setInterfaceSyncTime("1001", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1002", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1003", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1004", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1006", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1007", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1008", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1009", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1010", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1011", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1012", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1013", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1014", 0L)
        InterfacePreferences.getInstance().setInterfaceSyncTime("1015", 0L)
    }

    /**
     * 判断公共配置数据是否有效（3小时新鲜度判断）
     */
    fun isPublicConfigValid(): Boolean = System.currentTimeMillis() - publicSyncTime < 10800000

    /**
     * 判断私有配置是否有效
     */
    fun isPrivateConfigValid(): Boolean = System.currentTimeMillis() - privateSyncTime < 10800000

    /**
     * 加载公有配置的接口数据
     * @param interfaceName 接口标志
     * @param loadCallback 需要请求接口时回调
     * @param failCallback 无需请求接口时回调
     */
    fun loadPublicInterface(interfaceName: String, loadCallback: (() -> Unit)?, failCallback: (() -> Unit)?) {
        // While the config is fresh, the decision comes from stored data. Otherwise a pull runs
        // first, and if it fails, force=true calls loadCallback regardless of the stored flags.
        if (isPublicConfigValid()) {
            timber.log.Timber.tag("IcManager").e("公共配置接口有效，根据配置判断接口是否请求:${interfaceLabel(interfaceName)}")
            checkPublicAndRun(interfaceName, false, loadCallback, failCallback)
        } else {
            // 若过期则重新获取配置接口，再来判断接口是否更新
            loadPublicConfig(success = {
                timber.log.Timber.tag("IcManager").e("获取公共配置接口成功，根据配置判断接口是否请求:${interfaceLabel(interfaceName)}")
                checkPublicAndRun(interfaceName, false, loadCallback, failCallback)
            }, fail = {
                timber.log.Timber.tag("IcManager").e("公共配置接口无效，重新获取公共配置接口失败，直接加载接口:${interfaceLabel(interfaceName)}")
                checkPublicAndRun(interfaceName, true, loadCallback, failCallback)
            })
        }
    }

    /**
     * 加载私有配置的接口数据
     * @param interfaceName 接口标志
     * @param success 需要请求接口时回调
     * @param fail 无需请求接口时回调
     */
    fun loadPrivateInterface(interfaceName: String, success: (() -> Unit)? = null, fail: (() -> Unit)? = null) {
        // This path never pulls the private config itself. An expired private config simply forces
        // the load; pulling is left to loadPrivateConfig.
        if (isPrivateConfigValid()) {
            timber.log.Timber.tag("IcManager").d("私有配置接口有效，根据配置判断接口是否请求:${interfaceLabel(interfaceName)}")
            checkPrivateAndRun(interfaceName, false, success, fail)
        } else {
            timber.log.Timber.tag("IcManager").d("私有配置接口无效，重新获取公共配置接口失败，直接加载接口:${interfaceLabel(interfaceName)}")
            checkPrivateAndRun(interfaceName, true, success, fail)
        }
    }

    /**
     * 加载私有配置
     * @param checkAllCallback 私有配置请求成功或仍有效时回调
     * @param loadCallback 私有配置无效时回调
     */
    fun loadPrivateConfig(checkAllCallback: (() -> Unit)? = null, loadCallback: (() -> Unit)? = null, loadVip: ((vip: VIPActiveBean) -> Unit)? = null) {
        // Inside the 5-minute throttle, requestPrivateConfig reports success without any network
        // call, so checkAllCallback runs at once. On failure, the choice falls back on the 3-hour
        // validity window.
        requestPrivateConfig(success = {
            timber.log.Timber.tag("IcManager").d("私有配置接口请求成功，根据配置判断是否请求")
            checkAllCallback?.invoke()
        }, fail = {
            if (isPrivateConfigValid()) {
                timber.log.Timber.tag("IcManager").d("私有配置接口有效，根据配置判断接口是否请求")
                checkAllCallback?.invoke()
            } else {
                timber.log.Timber.tag("IcManager").d("私有配置接口无效，直接请求接口数据！！")
                loadCallback?.invoke()
            }
        }, loadVip)
    }

    /**
     * specific判断哪些接口存在数据变更,哪些未变更
     */
    fun loadPublicConfig(success: (() -> Unit)? = null, fail: (() -> Unit)? = null, dataValid: (() -> Unit)? = null) {
        //在5分钟内只允许下拉一次
        if (System.currentTimeMillis() - publicSyncTime < 300000) {
            // Within the throttle window only dataValid runs, and neither success nor fail is
            // invoked. loadPublicInterface passes no dataValid, but it only reaches here when the
            // 3-hour window has expired.
            dataValid?.invoke()
            return
        }
        timber.log.Timber.tag("IcManager").e("开始下拉公共接口配置")
        val uid = UserManager.userIdOrGuestId()
        val reqTms = System.currentTimeMillis().toString()
        val syncTms = InterfacePreferences.getInstance().getCommonCfgSyncTime(uid)
        // The signed string contains the same token, version and sync time that getGlobalCfg
        // sends, plus reqTms, so changing a request argument means changing this string to match.
        val sign = RequestSigner.signWithKey(StringBuilder("global_cfg" + "YOUR_APP_TOKEN" + "5.33.0" + syncTms + reqTms))
        val call = PmsClient.instance.getApi().getGlobalCfg("YOUR_APP_TOKEN", "5.33.0", syncTms, uid, reqTms, sign)
        call.enqueue(object : ApiCallback<ResponseInfo<NetRespCfgBean>>() {

            override fun onFailure(call: Call<ResponseInfo<NetRespCfgBean>>, t: Throwable) {
                fail?.invoke()
            }

            override fun onResponse(call: Call<ResponseInfo<NetRespCfgBean>>, response: Response<ResponseInfo<NetRespCfgBean>>) {
                // On an HTTP error or an empty body, publicSyncTime stays as it was, so the next
                // call tries the pull again.
                if (!response.isSuccessful || response.body() == null) {
                    fail?.invoke()
                } else {
                    timber.log.Timber.tag("IcManager").e("####下拉公共接口配置成功")
                    // The pull time is recorded before the body is read, so a response whose data
                    // is null still counts as a successful pull for the throttle and validity
                    // checks.
                    setPublicSyncTime(System.currentTimeMillis())
                    val body = response.body()!!
                    body.data?.apply {
                        // The server's sync_tms is stored here and sent as syncTms on the next
                        // pull.
                        InterfacePreferences.getInstance().setCommonCfgSyncTime(uid, sync_tms)
                        sync_data?.run {
                            // A null or empty sync_data leaves the previously stored public config
                            // in place.
                            if (isNotEmpty()) {
                                val responseJson = Gson().toJson(sync_data)
                                //存储配置
                                InterfacePreferences.getInstance().setCommonSyncConfig(responseJson)
                            }
                        }
                    }
                    success?.invoke()
                }
            }
        })
    }

    /**
     * specific判断哪些接口存在数据变更,哪些未变更
     */
    private fun requestPrivateConfig(success: (() -> Unit)?, fail: (() -> Unit)?, loadVip: ((vip: VIPActiveBean) -> Unit)?) {
        //在5分钟内只允许下拉一次
        if (System.currentTimeMillis() - privateSyncTime < 300000) {
            success?.invoke()
            return
        }
        timber.log.Timber.tag("IcManager").d("开始下拉私有接口配置")
        // Uses userId rather than userIdOrGuestId, matching the key that clearPrivateConfig
        // resets.
        val uid = UserManager.userId()
        val reqTms = System.currentTimeMillis().toString()
        val syncTms = InterfacePreferences.getInstance().getProCfgSyncTime(uid)
        // An empty stored sync time is sent as "0". The signature is built from sentSyncTms, so it
        // covers exactly the value that is sent.
        val sentSyncTms = if (syncTms.equals("")) "0" else syncTms
        val sign = RequestSigner.signWithKey(StringBuilder("pro_cfg$uid$sentSyncTms$reqTms"))
        // The date read here may be replaced by ai.dt in the success branch below, which then
        // becomes the value sent on the next pull.
        val adDate = AdPreferences.getInstance().getAdDate(uid)
        val call = CommonClient.instance.getApi().pullProCfg(sentSyncTms, uid, reqTms, sign, adDate, 1) // is_active default 1, as SyncApi.ProCfgDefaults
        call.enqueue(object : ApiCallback<ResponseInfo<ProCfgBean>>() {

            override fun onFailure(call: Call<ResponseInfo<ProCfgBean>>, t: Throwable) {
                fail?.invoke()
            }

            override fun onResponse(call: Call<ResponseInfo<ProCfgBean>>, response: Response<ResponseInfo<ProCfgBean>>) {
                if (!response.isSuccessful || response.body() == null) {
                    fail?.invoke()
                } else {
                    timber.log.Timber.tag("IcManager").d("####下拉私有接口配置成功")
                    setPrivateSyncTime(System.currentTimeMillis())
                    val body = response.body()!!
                    InterfacePreferences.getInstance().setProCfgSyncTime(uid, body.data.sync_tms)
                    // Only a null sync_data keeps the previous private config. A non-null value is
                    // always serialized and stored, even when empty.
                    body.data.sync_data?.run {
                        //存储
                        InterfacePreferences.getInstance().setPrivateSyncConfig(Gson().toJson(this))
                    }

                    // localDate is stamped before the validity check, so the stored JSON carries
                    // the date of this pull. loadVip receives the object even when isValid is
                    // false, while AdPreferences is only updated when it is valid.
                    response.body()?.data?.ai?.apply {
                        //每次成功后，存储当前时间戳
                        localDate = DateUtils2.formatIsoDate(Date())
                        timber.log.Timber.tag("vip_active").d(toString())
                        if (isValid()) {
                            AdPreferences.getInstance().setAdInfo(uid, this.toJsonStr())
                        }
                        dt?.run {
                            AdPreferences.getInstance().setAdDate(uid, this)
                        }
                        loadVip?.invoke(this)
                    }
                    // Runs after the ai block, so success callbacks already see the updated ad
                    // info and ad date.
                    success?.invoke()
                }
            }
        })
    }


    /**
     * Returns the local timestamp that setTimeStamp and the reset methods write.
     * checkPrivateChanged treats 0 as "changed".
     */
    fun getTimeStamp(name: String): Long {
        val flagInterface = name
        return InterfacePreferences.getInstance().getInterfaceSyncTime(flagInterface)
    }

    fun getHistoryVersion(): String {
        return InterfacePreferences.getInstance().getHistoryVersion()
    }

    fun getLastMarket(): String {
        return InterfacePreferences.getInstance().getLastMarket()
    }

    fun getLastVersionCode(): String {
        return InterfacePreferences.getInstance().getLastVersionCode()
    }

    /**
     * 1. 清除导流缓存
     */
    fun clearCacheFor(name: String) {
        timber.log.Timber.tag("IcManager").e("&&&&&清除导流${interfaceLabel(name)}缓存")
        when {
            name.equals("2") -> {
                NoticeManager.saveBody("")
            }
            name.equals("3") -> {
                NoticeHelper.setNoticeBody("")
            }
            name.equals("4") -> {//清除好评缓存
                PraiseManager.saveBean("")
            }
            name.equals("5") -> {//清除广告缓存
                AppConverter.removeAdsStatic(AccountApp.getApp(), "")
            }
            "7" == name -> {//清除VIP缓存
                AdPreferences.getInstance().setActiveConfig(null)
            }
        }
    }

    /**
     * 1. 根据请求与配置判断，判断接口是否需要请求接口
     */
    private fun checkPublicAndRun(interFlag: String, force: Boolean, success: (() -> Unit)?, fail: (() -> Unit)?) {
        // 如果强制请求或者已修改，才回调;
        if (force || checkPublicChanged(interFlag)) {
            // With force true, the || short-circuits, so checkPublicChanged is not evaluated and
            // its cache clearing does not happen.
            success?.invoke()
        } else {
            fail?.invoke()
        }
    }

    /**
     * 1. 根据请求与配置判断，判断接口是否需要请求接口
     */
    private fun checkPrivateAndRun(interFlag: String, force: Boolean, success: (() -> Unit)?, fail: (() -> Unit)?) {
        // 如果强制请求或者已修改，才回调;
        if (force || checkPrivateChanged(interFlag)) {
            // Same short-circuit as the public path: a forced call skips checkPrivateChanged
            // entirely.
            success?.invoke()
        } else {
            fail?.invoke()
        }
    }

    /**
     * Used only in log messages. Ids without a mapping produce an empty label.
     */
    private fun interfaceLabel(interFlag: String) = when (interFlag) {
        "1001" -> "起始日接口"
        "1002" -> "分类预算接口"
        "1003" -> "分账本下拉接口"
        "1004" -> "标签下拉接口"
        "4" -> "五星好评接口"
        "5" -> "导流接口"
        "1005" -> "资产项接口"
        "1006" -> "用户详细接口"
        "1007" -> "记账类别下拉接口"
        "1008" -> "记账账目信息下拉接口"
        "1009" -> "资产排序接口"
        "1010" -> "资产项历史记录下拉接口"
        "1011" -> "账目汇总下拉接口"

        "1012" -> "用户VIP下拉接口"
        "1013" -> "活跃天数接口"
        "7" -> "VIP活动配置信息"
        else -> ""
    }

    /**
     * 1. 获取公共配置接口，判断指定公共接口是否有更新
     */
    fun checkPublicChanged(name: String): Boolean {
        // Equal config and local timestamps return false at once, without reading the v or d
        // flags.
        val configSyncTime = InterfacePreferences.getInstance().getCommonSyncTime(name)
        val interfaceSyncTime = InterfacePreferences.getInstance().getInterfaceSyncTime(name)
        val timeStampChanged = configSyncTime != interfaceSyncTime
        if (timeStampChanged) {
            // The flags decide as follows. For v="-1": d="1" gives true, d="0" or "-1" clears the
            // cache and gives false, and any other d gives false without clearing. For v="0":
            // clear the cache and return false. For v="1": return true. Any other v gives false.
            // Returning false does not update the local timestamp, so the cache is cleared again
            // on every check until the timestamps match.
            val vInterface = InterfacePreferences.getInstance().getCommonVs(name)
            val dInterface = InterfacePreferences.getInstance().getCommonDs(name)
            if (vInterface.equals("-1")) { //不存在
                if (dInterface.equals("1")) {
                    return true
                }
                if (dInterface.equals("0")) {
                    clearCacheFor(name)
                    return false
                }
                if (dInterface.equals("-1")) {
                    clearCacheFor(name)
                    return false
                }
                return false
            } else if (vInterface.equals("0")) { //不存储 --- 清除缓存
                clearCacheFor(name)
                return false
            } else if (vInterface.equals("1")) { // 更新 --- 请求接口数据
                return true
            }
        }
        return false
    }

    /**
     * 1. 获取私有配置，判断指定私有接口是否有更新
     */
    fun checkPrivateChanged(name: String): Boolean {
        // Example: config 500 and local 500 give false, config 500 and local 400 give true, and
        // config 0 with local 0 still gives true because of the zero test.
        val privateSyncTime = InterfacePreferences.getInstance().getPrivateSyncTime(name)
        val timeStamp = getTimeStamp(name)
        val timeStampChanged = privateSyncTime != timeStamp || timeStamp == 0L
        if (timeStampChanged) {
            return true
        }
        return false
    }

    /**
     * The about screen's hidden switch (its app name tapped five times while logged in; the app
     * restarts right after). switchEnvironment flips between the live and the test environment and
     * drops the public and private config, which came from the old one, so the restarted app loads
     * both again. saveEnvironment writes the choice to "debug_host_pref", beside HostConfig's
     * debug hosts.
     */
    object PublicValidAction {
        /**
         * Read once, when the object is first used. Later changes happen only in memory until
         * saveEnvironment writes them back under the same key.
         */
        private var testEnvironment = prefs().getBoolean("test_environment", false)

        private fun prefs() = AccountApp.getApp().getSharedPreferences("debug_host_pref", Context.MODE_PRIVATE)

        @JvmStatic
        fun switchEnvironment() {
            // Only the in-memory flag flips here, and saveEnvironment is what persists it.
            testEnvironment = !testEnvironment
            // resetPublicConfig zeroes the public ids as well as clearing the config, and
            // clearPrivateConfig zeroes the private ones. Every check in the restarted app then
            // starts from zero.
            InterfaceConfigManager.resetPublicConfig()
            InterfaceConfigManager.clearPrivateConfig()
        }

        /**
         * Written with commit, not apply, because the app is restarted at once.
         */
        @JvmStatic
        fun saveEnvironment() {
            prefs().edit().putBoolean("test_environment", testEnvironment).commit()
        }
    }
}
