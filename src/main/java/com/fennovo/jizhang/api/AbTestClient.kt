/*
 * Lazily builds one Retrofit AbTestApi through the base client and serves it from a process-wide
 * singleton. The service is created on the first getApi call and reused after that.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class AbTestClient : BaseApiClient<AbTestApi>() {

    private var api: AbTestApi? = null

    override val host: String get() = "https://ab.sample-books.example/"


    @Synchronized
    fun getApi(): AbTestApi {
        if (api == null) {
            api = create(AbTestApi::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    companion object {
        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AbTestClient() }

        val instance: AbTestClient
            get() = instanceLazy.value
    }

    override val hostKey: String
        get() = "ab_host"


}
