/*
 * Adapts the host's shared configuration into this module's AppConfig and runs the module's
 * start-up steps. Every AppConfig getter except moduleName forwards to the lateinit config, which
 * initialize fills from AppInfoWrapper. Those getters and initUmeng therefore throw
 * UninitializedPropertyAccessException if called before initialize. initialize sets the
 * isInitialized flag and creates the API client, then either seeds local currency data or fetches
 * remote rates. The companion holds the single lazy instance and caches the user id.
 */
package com.fennovo.currency.app

import android.app.Application
import android.content.Context
import android.text.TextUtils
import com.fennovo.common.AppConfig
import com.fennovo.common.AppInfoWrapper
import com.fennovo.common.PhoneInfo
import com.fennovo.common.utils.AppUtils2
import com.fennovo.configparams.ConfigParams
import com.fennovo.currency.app.api.CurrencyClient
import com.fennovo.currency.app.api.SharkCurrencyClient
import com.fennovo.currency.app.data.repository.CurrencyRepository
import com.fennovo.jizhang.common.user.UserPrefs
import com.umeng.commonsdk.UMConfigure

class SharkCurrencyApp : AppConfig {
    // 这里使用外部的 通用 配置
    lateinit var config: AppConfig

    override fun moduleName(): String = "currency"

    override fun verSdk(): String = config.verSdk()

    override fun host(): String = config.host()

    override fun getPhoneInfo(context: Context?): PhoneInfo {
        return config.getPhoneInfo(context)
    }

    override fun versionName(): String = config.versionName()

    override fun application(): Application = config.application()

    override fun languages(): String = config.languages()

    override fun agent(): String = config.agent()

    override fun channel(): String = config.channel()

    override fun versionCode(): String = config.versionCode()

    override fun model(): String = config.model()

    override fun packageName(): String = config.packageName()

    fun initUmeng() {
        UMConfigure.setEncryptEnabled(false)
        UMConfigure.setLogEnabled(false)
        UMConfigure.init(
                config.application(), "YOUR_UMENG_APP_KEY", config.channel(),
                UMConfigure.DEVICE_TYPE_PHONE, null
        )
    }

    /**
     * 这里都是 com.fennovo.configparams 公参 库的
     */
    fun initConfigParams() {
        ConfigParams.configure(
                AppUtils2.getApplication(),
                ConfigParams.ConfigBuilder().apply { setUseContentProvider(true) }
        )
    }

    fun initCurrencyData() {
        val currencies = CurrencyRepository.instance.getCurrencies()
        // Defaults are seeded only when the repository returns null or an empty list, so existing
        // data is kept.
        if (currencies == null || currencies.size == 0) {
            CurrencyRepository.instance.seedDefaults()
        }
    }

    fun initDataSource() {
        CurrencyClient.instance.createApi()
    }



    /**
     * 应用初始化
     * @param local 汇率【本地】初始化，如果是本地，即从本地内置汇率表读取
     */
    fun initialize(local: Boolean = false) {
        isInitialized = true
        //抽象通用化 外层把config 传递过来
        config = AppInfoWrapper.getInstance()!!

        // initialize creates its API through SharkCurrencyClient, while initDataSource uses
        // CurrencyClient.
        SharkCurrencyClient.instance.createApi()
        if (local) {
            initCurrencyData()
        } else {
            CurrencyRepository.instance.fetchRemote();
        }
    }

    companion object {
        val instance by lazy { SharkCurrencyApp() }


        // 是否已初始化
        var isInitialized: Boolean = false
            /**
             * Only code inside SharkCurrencyApp can change the flag, and initialize is where it
             * becomes true.
             */
            private set


        var userId: String = ""

        fun ensureUserId(context: Context): String {
            // The id is looked up once and then cached. Later calls return the cached value unless
            // userId, which has a public setter, is set back to empty.
            if (TextUtils.isEmpty(userId)) {
                userId = UserPrefs.getUidOrGuestId(context)
            }
            return userId
        }
    }
}
