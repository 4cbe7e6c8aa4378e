/*
 * Declares the Retrofit endpoints that push, list and delete invoices for a user id, each
 * returning an InvoiceListResp call.
 */
package com.fennovo.invoice.helper.net

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Path
import retrofit2.http.Query

interface SharkInvoiceApi {

    /**
     * Fields go in a form-encoded POST body, and Retrofit leaves out a field whose value is null,
     * such as a null id.
     */
    @FormUrlEncoded
    @POST("invoice/push/{uid}/")
    fun invoicePush(
        @Path("uid") uid: String,
        @Field("tms") tms: String,
        @Field("id") id: String?,
        @Field("title") title: String,
        @Field("number") number: String,
        @Field("address") address: String,
        @Field("phone") phone: String,
        @Field("bank") bank: String,
        @Field("bank_number") bank_number: String,
        @Field("sign") sign: String
    ): Call<InvoiceListResp>

    /**
     * When number is null, Retrofit omits that query parameter, so the request carries only sign.
     */
    @GET("invoice/get/{uid}/")
    fun invoiceList(
        @Path("uid") uid: String,
        @Query("number") number: String?,
        @Query("sign") sign: String
    ): Call<InvoiceListResp>

    /**
     * Deletion is a GET, with id, tms and sign sent as query parameters rather than as a form
     * body.
     */
    @GET("invoice/del/{uid}/")
    fun invoiceDel(
        @Path("uid") uid: String,
        @Query("id") id: String,
        @Query("tms") tms: String,
        @Query("sign") sign: String
    ): Call<InvoiceListResp>
}
