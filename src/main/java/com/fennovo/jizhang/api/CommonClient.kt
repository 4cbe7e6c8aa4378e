/*
 * Keeps one lazily built SyncApi in a process-wide singleton. getApi creates it on first use.
 * clearApi drops it, so the next getApi rebuilds it with the current user agent and common
 * parameters.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class CommonClient : BaseApiClient<SyncApi>() {

    private var api: SyncApi? = null

    override val host: String get() = "https://api.sample-books.example/"

    override val hostKey: String
        get() = "common_host"

    @Synchronized
    fun getApi(): SyncApi {
        if (api == null) {
            api = create(SyncApi::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { CommonClient() }

        val instance: CommonClient
            get() = instanceLazy.value
    }

}
