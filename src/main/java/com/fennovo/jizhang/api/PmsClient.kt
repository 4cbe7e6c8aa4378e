/*
 * Serves one ConfigApi from a lazily created singleton. getApi builds it on demand, and clearApi
 * drops it so the next call rebuilds it with current user agent and common parameters.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class PmsClient : BaseApiClient<ConfigApi>() {

    private var api: ConfigApi? = null

    override val host: String get() = "https://pms.sample-books.example/"

    override val hostKey: String
        get() = "pms_host"

    @Synchronized
    fun getApi(): ConfigApi {
        if (api == null) {
            api = create(ConfigApi::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {

        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { PmsClient() }

        @JvmStatic
        val instance: PmsClient
            get() = instanceLazy.value
    }

}
