package com.fennovo.currency.app.api

import com.fennovo.currency.app.net.resp.NetResponseCurrencyList
import retrofit2.Call
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The rate server: every currency's rate against one base currency ("cny").
 */
interface CurrencyApi {

    @GET("currency/rate")
    fun getSingleRate(@Query("currency") code: String): Call<NetResponseCurrencyList>?
}
