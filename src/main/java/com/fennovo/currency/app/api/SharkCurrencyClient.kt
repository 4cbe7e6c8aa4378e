/*
 * Forwards rate lookups to a Retrofit CurrencyApi. The API is built on a client from
 * HttpClientFactory, and only when getApi finds none yet.
 */
package com.fennovo.currency.app.api

import com.fennovo.currency.app.SharkCurrencyApp
import com.fennovo.currency.app.net.resp.NetResponseCurrencyList
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SharkCurrencyClient : CurrencyApi {

    override fun getSingleRate(code: String): Call<NetResponseCurrencyList>? {
        val currencyApi = getApi()
        return currencyApi?.getSingleRate(code)
    }

    fun getApi(): CurrencyApi? {
        if (api == null) {
            createApi()
        }
        return api
    }

    fun createApi() {
        api = Retrofit.Builder()
            .baseUrl(SharkCurrencyApp.instance.getBaseUrl())
            .addConverterFactory(GsonConverterFactory.create())
            .client(network.core.http.client.HttpClientFactory.create(SharkCurrencyApp.instance.getApplication(), SharkCurrencyApp.instance.agent()))
            .build()
            .create(CurrencyApi::class.java)
    }

    companion object {
        /**
         * Kept in the companion, so every SharkCurrencyClient instance shares one built API, not
         * just the lazy singleton.
         */
        private var api: CurrencyApi? = null
        val instance by lazy { SharkCurrencyClient() }
    }
}
