package com.fennovo.net.common

import kotlin.LazyThreadSafetyMode
import okhttp3.OkHttpClient

/**
 * Caches one [OkHttpClient] per key so that services sharing a key reuse the same client.
 */
class OkHttpClientManager {
    companion object {
        val instance by lazy(LazyThreadSafetyMode.SYNCHRONIZED) {
            OkHttpClientManager()
        }
    }

    private var clients = HashMap<String, OkHttpClient>()

    private fun createClient(key: String, builder: OkHttpClient.Builder): OkHttpClient {
        val client = builder.build()

        clients[key] = client

        return client
    }

    fun getClient(key: String, builder: OkHttpClient.Builder): OkHttpClient {
        // A builder passed with a key that already has a client is ignored, so the first builder
        // registered under a key wins.
        return clients[key] ?: createClient(key, builder)
    }
}
