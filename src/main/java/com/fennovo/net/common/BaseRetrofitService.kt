/*
 * Builds Retrofit service proxies from subclass hooks: getBaseUrl is resolved through ApiHosts,
 * Gson and RxJava2 adapters are added, and the OkHttpClient comes from the shared
 * OkHttpClientManager under the config's clientKey.
 */
package com.fennovo.net.common

import com.fennovo.common.utils.Utils
import retrofit2.Retrofit
import retrofit2.adapter.rxjava2.RxJava2CallAdapterFactory
import retrofit2.converter.gson.GsonConverterFactory
import com.fennovo.common.ApiHosts

abstract class BaseRetrofitService<T> {

    init {
        Utils.getApp()
    }

    open fun createService(serviceClass: Class<T>): T {
        return getBuilder().build().create(serviceClass)
    }

    fun getBuilder() = createBuilder()

    open fun createBuilder(): Retrofit.Builder {
        val config = getConfig()

        // config.createClient() runs on every call, but the manager builds it only when nothing is
        // cached for clientKey, so services sharing a key get the first builder's settings.
        return Retrofit.Builder()
            .baseUrl(ApiHosts.resolve(getBaseUrl()))
            .addConverterFactory(GsonConverterFactory.create())
            .addCallAdapterFactory(RxJava2CallAdapterFactory.create())
            .client(OkHttpClientManager.instance.getClient(config.clientKey, config.createClient()))
    }

    abstract fun getBaseUrl(): String
    abstract fun getConfig(): HttpClientProvider
}
