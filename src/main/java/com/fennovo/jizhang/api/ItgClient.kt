/*
 * Hands out a single ApiService2 from a process-wide singleton, built on the first getApi call.
 * After clearApi, the next getApi builds a new one that picks up current user and device values.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class ItgClient : BaseApiClient<ApiService2>() {

    private var api: ApiService2? = null

    override val host: String get() = "https://itg.sample-books.example"

    override val hostKey: String
        get() = "itg_host"

    @Synchronized
    fun getApi(): ApiService2 {
        if (api == null) {
            api = create(ApiService2::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { ItgClient() }

        val instance: ItgClient
            get() = instanceLazy.value
    }
}
