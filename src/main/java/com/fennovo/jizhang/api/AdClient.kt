/*
 * Lazily builds a Retrofit AdService through the base client and caches it in a process-wide
 * singleton. Nothing here clears the cache, so the first built service lasts as long as the
 * instance.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class AdClient : BaseApiClient<AdService>() {

    private var api: AdService? = null

    override val host: String
        get() = "https://art.other-books.example/"

    override val hostKey: String
        get() = "ad_host"

    @Synchronized
    fun getApi(): AdService {
        if (api == null) {
            api = create(AdService::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    companion object {

        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AdClient() }

        val instance: AdClient
            get() = instanceLazy.value
    }
}
