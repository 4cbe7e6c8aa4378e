/*
 * Keeps a single RemarkApi in a process-wide singleton, created on the first getApi call. clearApi
 * releases it, so the next getApi rebuilds it with the current user agent and common parameters.
 */
package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

class RemarkClient : BaseApiClient<RemarkApi>() {

    private var api: RemarkApi? = null

    override val host: String get() = "https://rrs.sample-books.example/"

    override val hostKey: String
        get() = "rrs_host"

    @Synchronized
    fun getApi(): RemarkApi {
        if (api == null) {
            api = create(RemarkApi::class.java)
        }
        return api ?: throw AssertionError("_api set null by another")
    }

    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {

        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { RemarkClient() }

        val instance: RemarkClient
            get() = instanceLazy.value
    }

}
