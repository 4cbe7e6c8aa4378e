/*
 * Declares one form-encoded POST to ocpd/report/ that sends an event's type, sub, timestamp,
 * platform and sign, and gets back a plain NetResp.
 */
package com.fennovo.jizhang.monitor

import com.fennovo.common.net.resp.NetResp
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Retrofit service for OCPD conversion reports (see OcpdUtil.reportEvent).
 */
interface MonitorApi {

    @POST("ocpd/report/")
    @FormUrlEncoded
    fun reportMonitor(
        @Field("type") type: Int,
        @Field("sub") sub: String,
        @Field("ts") ts: String,
        @Field("platform") platform: String,
        @Field("sign") sign: String
    ): Call<NetResp>
}
