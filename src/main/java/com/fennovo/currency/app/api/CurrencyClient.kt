/*
 * Builds a Retrofit implementation of CurrencyApi and forwards rate lookups to it. The OkHttp
 * client behind it adds common parameters, a user agent and common headers to each request.
 * createApi must run before getSingleRate, because api is lateinit and reading it earlier throws
 * UninitializedPropertyAccessException.
 */
package com.fennovo.currency.app.api

import com.fennovo.common.crypto.CommonHeaderInterceptor
import com.fennovo.common.crypto.CommonParams
import com.fennovo.common.crypto.CommonParamsInterceptor
import com.fennovo.common.crypto.UserAgentInterceptor
import com.fennovo.common.utils.NetworkUtils
import com.fennovo.currency.app.SharkCurrencyApp
import com.fennovo.currency.app.net.resp.NetResponseCurrencyList
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class CurrencyClient : CurrencyApi {

    /**
     * Set only by createApi, and each later call replaces it with an API on a freshly built
     * client.
     */
    private lateinit var api: CurrencyApi

    override fun getSingleRate(code: String): Call<NetResponseCurrencyList>? {
        return api.getSingleRate(code)
    }

    /**
     * The interceptors are added in the order common params, user agent, common headers, and
     * OkHttp runs application interceptors in that order on each request.
     */
    fun createApi() {
        val agent = NetworkUtils.buildUserAgent(SharkCurrencyApp.instance.getApplication(), SharkCurrencyApp.instance.agent())
        val builder = OkHttpClient.Builder()
        builder.addInterceptor(CommonParamsInterceptor(CommonParams.getCommonParams(SharkCurrencyApp.instance)))
        builder.addInterceptor(UserAgentInterceptor(agent))
        builder.addInterceptor(CommonHeaderInterceptor())
        api = Retrofit.Builder()
                .baseUrl(SharkCurrencyApp.instance.getBaseUrl())
                .addConverterFactory(GsonConverterFactory.create())
                .client(builder.build())
                .build()
                .create(CurrencyApi::class.java)
    }

    companion object {

        val instance by lazy { CurrencyClient() }

    }

}
