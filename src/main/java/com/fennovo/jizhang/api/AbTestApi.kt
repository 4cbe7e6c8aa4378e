package com.fennovo.jizhang.api

import com.fennovo.common.net.resp.NetResp
import retrofit2.Call
import retrofit2.http.GET

/**
 * Retrofit service of the A/B test host (see AbTestClient, ABTestViewModel).
 */
interface AbTestApi {

    @GET("abtest/")
    fun requestAbTest(): Call<NetResp>
}
