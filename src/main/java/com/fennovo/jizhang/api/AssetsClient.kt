package com.fennovo.jizhang.api

import kotlin.LazyThreadSafetyMode

/**
 * Process-wide singleton for the assets host. It holds one cached ApiRequests.
 */
class AssetsClient : BaseApiClient<ApiRequests>() {

    private var api: ApiRequests? = null

    override val host: String get() = "https://asset.sample-books.example/"

    override val hostKey: String
        get() = "assets_host"

    @Synchronized
    fun getApi(): ApiRequests {
        if (api == null) {
            api = create(ApiRequests::class.java)
        }
        // api is a mutable property and is re-read here. clearApi holds the same lock,
        // so it cannot run in between.
        return api ?: throw AssertionError("_api set null by another")
    }

    /**
     * The next getApi builds a new client, picking up the current user id and common params.
     */
    @Synchronized
    fun clearApi() {
        api = null
    }

    companion object {

        private val instanceLazy =
            lazy(LazyThreadSafetyMode.SYNCHRONIZED) { AssetsClient() }

        val instance: AssetsClient
            get() = instanceLazy.value
    }


}
