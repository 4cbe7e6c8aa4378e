/*
 * Declares the Retrofit endpoints for the shared family ledger: reading its details, making an
 * invite code, joining with a code, leaving, changing nicknames and start days, and reading or
 * changing total and per-category budgets. Every endpoint is a form-encoded POST that carries uid,
 * tms and sign, and returns a Call that the caller must execute or enqueue. FamilyNetService
 * builds the implementation, and replies come wrapped in ResponseInfo around FamilyInfoBean, a
 * budget bean, AppNetResp or Any.
 */
package com.fennovo.jizhang.family.net

import com.fennovo.jizhang.common.model.AppNetResp
import com.fennovo.jizhang.net.resp.ResponseInfo

import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * Family API Service
 */
interface FamilyAPI {

    @FormUrlEncoded
    @POST("homebill/grant/detail/")
    fun familyDetails(@Field("uid") uid: String,
                      @Field("tms") tms: String,
                      @Field("sign") sign: String,
                      @Field("rc") rc: String? = null
    ): Call<ResponseInfo<FamilyInfoBean>>

    /**
     * Sends the inviter's date with the identity fields; the reply is parsed as a FamilyInfoBean,
     * whose invite_code, remaining_time and end_time feed hasInvited.
     */
    @FormUrlEncoded
    @POST("homebill/grant/invite/code/")
    fun familyInviteCode(@Field("inviter_date") inviter_date: String,
                        @Field("uid") uid: String,
                        @Field("tms") tms: String,
                        @Field("sign") sign: String
    ): Call<ResponseInfo<FamilyInfoBean>>

    /**
     * Joins with an invite code and the invitee's date; the reply is parsed as a FamilyInfoBean.
     */
    @FormUrlEncoded
    @POST("homebill/grant/join/bill/")
    fun familyJoinBill(@Field("invitee_date") invitee_date: String,
                     @Field("invite_code") invite_code: String,
                     @Field("uid") uid: String,
                     @Field("tms") tms: String,
                     @Field("sign") sign: String
    ): Call<ResponseInfo<FamilyInfoBean>>

    /**
     * Takes only the identity fields, and the reply body is a plain AppNetResp.
     */
    @FormUrlEncoded
    @POST("homebill/grant/exit/bill/")
    fun exitBill(@Field("uid") uid: String,
                       @Field("tms") tms: String,
                       @Field("sign") sign: String
    ): Call<ResponseInfo<AppNetResp>>

    /**
     * Both nicknames are nullable, and a null one is left out of the form, so a call can send just
     * one side.
     */
    @FormUrlEncoded
    @POST("homebill/grant/cfg/nick/")
    fun familyModifyName(@Field("inviter_nick") inviter_nick: String?,
                         @Field("invitee_nick") invitee_nick: String?,
                         @Field("uid") uid: String,
                         @Field("tms") tms: String,
                         @Field("sign") sign: String
    ): Call<ResponseInfo<AppNetResp>>

    /**
     * Same shape as familyModifyName, for the inviter and invitee start day values.
     */
    @FormUrlEncoded
    @POST("homebill/grant/cfg/sdt/")
    fun familyModifyStartDay(@Field("inviter_sdt") inviter_sdt: String?,
                             @Field("invitee_sdt") invitee_sdt: String?,
                             @Field("uid") uid: String,
                             @Field("tms") tms: String,
                             @Field("sign") sign: String
    ): Call<ResponseInfo<AppNetResp>>

    /**
     * The v2 path returns one object with monthly and yearly category lists plus both totals,
     * while categoryBudget returns a bare list.
     */
    @FormUrlEncoded
    @POST("homebill/grant/reckon/classify/data/v2/")
    fun cateBudgetList(@Field("uid") uid: String,
                  @Field("tms") tms: String,
                  @Field("sign") sign: String
    ): Call<ResponseInfo<FamilyCateBudgetBean>>

    @FormUrlEncoded
    @POST("homebill/grant/reckon/classify/data/")
    fun categoryBudget(@Field("uid") uid: String,
                  @Field("tms") tms: String,
                  @Field("sign") sign: String
    ): Call<ResponseInfo<List<FamilyCBudgetBean>>>

    /**
     * year goes as an Int form field and amount as a string; the reply body type is left open as
     * Any.
     */
    @FormUrlEncoded
    @POST("homebill/grant/modify/reckon/")
    fun setBudget(
        @Field("uid") uid: String,
        @Field("amount") amount: String,
        @Field("tms") tms: String,
        @Field("sign") sign: String,
        @Field("year") year: Int
    ): Call<ResponseInfo<Any>>

    /**
     * The reply's FamilyCBudgetUpdateBean carries the new total and a beyondTotal flag.
     */
    @FormUrlEncoded
    @POST("homebill/grant/modify/classify/reckon/")
    fun modifyCategoryBudget(
        @Field("uid") uid: String,
        @Field("categoryType") categoryType: Int,
        @Field("categoryId") categoryId: String,
        @Field("amount") amount: String,
        @Field("tms") tms: String,
        @Field("sign") sign: String,
        @Field("year") year: Int
    ): Call<ResponseInfo<FamilyCBudgetUpdateBean>>

    /**
     * Identifies the category by type and id within the given year; no amount is sent.
     */
    @FormUrlEncoded
    @POST("homebill/grant/delete/classify/reckon/")
    fun delCategoryBudget(
        @Field("uid") uid: String,
        @Field("categoryType") categoryType: Int,
        @Field("categoryId") categoryId: String,
        @Field("tms") tms: String,
        @Field("sign") sign: String,
        @Field("year") year: Int
    ): Call<ResponseInfo<Any>>
}
