/*
 * Serves one VipApi from a lazily created singleton. It uses the same host and hostKey as
 * CommonClient but keeps its own cache. clearApi must be called on this instance as well to
 * refresh it.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class VipClient : BaseApiClient<VipApi>() {

    private var api: VipApi? = null

    override val host: String get() = "https://api.sample-books.example/"

    override val hostKey: String
        get() = "common_host"

    @Synchronized
    fun getApi(): VipApi {
        if (api == null) {
            api = create(VipApi::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { VipClient() }

        val instance: VipClient
            get() = instanceLazy.value
    }

}
