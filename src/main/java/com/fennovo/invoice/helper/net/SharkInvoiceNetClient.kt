/*
 * Builds a Retrofit implementation of SharkInvoiceApi and forwards each interface call to it
 * unchanged. init must run before any API method, because every method delegates to the lateinit
 * api. Callers share one client through the lazily created companion instance.
 */
package com.fennovo.invoice.helper.net

import com.fennovo.common.AppConfig
import com.fennovo.common.crypto.CommonHeaderInterceptor
import com.fennovo.common.crypto.UserAgentInterceptor
import com.fennovo.common.utils.NetworkUtils
import okhttp3.OkHttpClient
import retrofit2.Call
import retrofit2.Retrofit
import retrofit2.converter.gson.GsonConverterFactory

class SharkInvoiceNetClient : SharkInvoiceApi {

    /**
     * Assigned only in init, so calling any API method before init throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var api: SharkInvoiceApi

    fun init(config: AppConfig) {
        val userAgent = NetworkUtils.buildUserAgent(config.appName, config.versionName)
        val okBuilder = OkHttpClient.Builder()
        // OkHttp runs application interceptors in the order they are added, so the user agent
        // interceptor runs before the common header interceptor.
        okBuilder.addInterceptor(UserAgentInterceptor(userAgent))
        okBuilder.addInterceptor(CommonHeaderInterceptor())
        // Retrofit rejects a baseUrl that does not end in a slash, and the relative paths such as
        // invoice/get/{uid}/ resolve against it.
        api = Retrofit.Builder()
            .baseUrl(config.baseUrl)
            .addConverterFactory(GsonConverterFactory.create())
            .client(okBuilder.build())
            .build().create(SharkInvoiceApi::class.java)
    }

    override fun invoicePush(
        uid: String,
        tms: String,
        id: String?,
        title: String,
        number: String,
        address: String,
        phone: String,
        bank: String,
        bank_number: String,
        sign: String
    ): Call<InvoiceListResp> {
        return api.invoicePush(uid, tms, id, title, number, address, phone, bank, bank_number, sign)
    }

    override fun invoiceList(uid: String, number: String?, sign: String): Call<InvoiceListResp> {
        return api.invoiceList(uid, number, sign)
    }

    override fun invoiceDel(uid: String, id: String, tms: String, sign: String): Call<InvoiceListResp> {
        return api.invoiceDel(uid, id, tms, sign)
    }

    companion object {
        val instance: SharkInvoiceNetClient by lazy { SharkInvoiceNetClient() }
    }
}
