/*
 * Declares the Retrofit endpoints for books and their records, categories, members, invitations,
 * budgets, themes and sdt values. Each method only builds a Call. Nothing is sent until the caller
 * runs execute or enqueue on it, and the reply is parsed into a ResponseInfo that wraps the named
 * type. Every method posts a form-encoded body with uid, tms and sign fields, so callers must
 * supply all three on each request. Paths have no leading slash, so they resolve against the base
 * URL of the Retrofit instance.
 */
package com.fennovo.jizhang.ledger.net

import com.fennovo.jizhang.net.resp.RecoveryBean
import com.fennovo.jizhang.net.resp.ResponseInfo
import retrofit2.Call
import retrofit2.http.Field
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST
import retrofit2.http.Path

interface LedgerAPI {


    /**
     * Every field except book_id is a String. The gid parameter goes out under the key book_id.
     * The reply wraps RecoveryBean, not one of the Ledger-prefixed beans.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/service/record/convert/")
    fun recordConvert(@Field("uid") uid: String, @Field("tms") tms: String, @Field("scid") scid: String, @Field("cid") cid: String, @Field("sids") sids: String, @Field("category_type") category_type: String, @Field("book_id") gid: Int, @Field("owner_uid") owner_uid: String, @Field("sign") sign: String): Call<ResponseInfo<RecoveryBean>>

    /**
     * The gid parameter is sent as book_id. page travels as a String, so the caller tracks and
     * formats the page number.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/record/recover/list/")
    fun getRecoverList(@Field("uid") uid: String, @Field("tms") tms: String, @Field("page") page: String, @Field("rl_ids") rl_ids: String, @Field("book_id") gid: Int, @Field("owner_uid") owner_uid: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerNetRecoveryBean>>

    /**
     * Replies with a list of LedgerBookBean, as addBook, editBook and sortBook do. The caller can
     * map each entry to a local row with toInsertEntity or toUpdateEntity.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/delete/")
    fun deleteBook(@Field("uid") uid: String, @Field("book_id") id: Int, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<List<LedgerBookBean>>>


    /**
     * Carries two user fields, uid and book_uid, beside the role_id to set. The payload type is
     * Any, so callers can rely only on the ResponseInfo wrapper itself.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/members/permission/")
    fun modifyMembersPermission(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") book_id: Int, @Field("book_uid") book_uid: String, @Field("role_id") role_id: Int, @Field("sign") sign: String): Call<ResponseInfo<Any>>

    /**
     * Same body as modifyMembersPermission without role_id.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/members/remove/")
    fun removeMembers(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") book_id: Int, @Field("book_uid") book_uid: String, @Field("sign") sign: String): Call<ResponseInfo<Any>>

    /**
     * Unlike the permission and removal calls, no book_uid field is sent, only uid, book_id and
     * the nickname.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/members/nick/")
    fun modifyMembersNick(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") book_id: Int, @Field("nickname") nickname: String, @Field("sign") sign: String): Call<ResponseInfo<Any>>

    /**
     * The invite_code parameter is an Int and goes out under the key invite_id, the same key
     * loadReviewPage uses. role_id and action are both sent as Ints.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/members/review/")
    fun membersReview(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") book_id: Int, @Field("invite_id") invite_code: Int, @Field("role_id") role_id: Int, @Field("action") action: Int, @Field("sign") sign: String): Call<ResponseInfo<Any>>

    /**
     * Takes the same book_id and invite_id keys as membersReview and returns a LedgerMemberBean.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/review/page/")
    fun loadReviewPage(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") book_id: Int, @Field("invite_id") invite_code: Int, @Field("sign") sign: String): Call<ResponseInfo<LedgerMemberBean>>

    /**
     * No book_id is sent. invite_code here is a String and is sent under the key invite_code,
     * whereas the review calls send an Int invite_id.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/invitation/join/")
    fun invitationJoin(@Field("tms") tms: String, @Field("uid") uid: String, @Field("invite_code") invite_code: String, @Field("join_msg") join_msg: String, @Field("sign") sign: String): Call<ResponseInfo<Any>>


    /**
     * Sends the same fields and returns the same LedgerInviteBean as createInviteCode; only the
     * path differs.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/invitation/code/")
    fun invitePage(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") bid: Int, @Field("sign") sign: String): Call<ResponseInfo<LedgerInviteBean>>


    @FormUrlEncoded
    @POST("subrecord/grant/group/members/")
    fun getGroupMembers(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") bid: Int, @Field("sign") sign: String): Call<ResponseInfo<LedgerNetMembersBean>>

    /**
     * Same body as invitePage, with bid sent as book_id.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/invitation/code/create/")
    fun createInviteCode(@Field("tms") tms: String, @Field("uid") uid: String, @Field("book_id") bid: Int, @Field("sign") sign: String): Call<ResponseInfo<LedgerInviteBean>>


    @FormUrlEncoded
    @POST("subrecord/grant/group/book/add/")
    fun addBook(@Field("uid") uid: String, @Field("book_id") cloudId: Int?, @Field("book_name") title: String, @Field("book_color") color: String, @Field("theme_id") theme_id: Int?, @Field("tid") tid: Int?, @Field("tms") tms: String, @Field("sign") sign: String, @Field("is_group") group: Int): Call<ResponseInfo<List<LedgerBookBean>>>

    /**
     * Only book_name and book_color change here. No theme or tid field is part of this body.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/update/")
    fun editBook(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("book_name") title: String, @Field("book_color") color: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<List<LedgerBookBean>>>


    /**
     * No book_id is sent. All theme settings travel in the one themes string, which the caller
     * builds.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/theme/config/")
    fun setTheme(@Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("themes") theme: String): Call<ResponseInfo<Any>>


    /**
     * sync_tms is a Long here, while most other endpoints take it as a String. The parameter named
     * id is sent under the key flag.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/book/list/")
    fun bookList(@Field("uid") uid: String, @Field("sync_tms") lastSync: Long, @Field("flag") id: Int, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerBookListBean>>


    /**
     * category_id is a String here but a Long in updateCustomCategory. The parameter named cid is
     * sent as owner_uid, and both sync_tms and category_type go out as Strings.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/category/del/")
    fun delCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("category_id") cloudId: String, @Field("category_type") type: String, @Field("sync_tms") sync_tms: String, @Field("owner_uid") cid: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerCategoryBean>>

    /**
     * category_type is an Int here, while delCategory sends it as a String. cid again goes out as
     * owner_uid.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/category/update/")
    fun updateCustomCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("category_id") cloudId: Long, @Field("category_name") categoryName: String, @Field("icon_name") icon: String, @Field("category_type") type: Int, @Field("owner_uid") cid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sync_tms") sync_tms: String): Call<ResponseInfo<LedgerCategoryBean>>

    /**
     * Sends no sync_tms or category data, only the book and owner_uid.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/category/sort/amend/")
    fun checkCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("owner_uid") cid: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<Any>>

    /**
     * Two overloads share this name. This one posts to the non-group path without owner_uid. The
     * next one posts to the group path and puts owner_uid second. Kotlin chooses between them by
     * argument count, five against six.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/category/sort/pull/")
    fun pullCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("sync_tms") sync_tms: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerCategoryBean>>

    @FormUrlEncoded
    @POST("subrecord/grant/group/category/sort/pull/")
    fun pullCategory(@Field("uid") uid: String, @Field("owner_uid") cid: String, @Field("book_id") bookId: Int, @Field("sync_tms") sync_tms: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerCategoryBean>>


    /**
     * The whole ordering goes in sort_data as one string, and cid is sent as owner_uid.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/category/sort/push/")
    fun pushCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("sort_data") data: String, @Field("sync_tms") sync_tms: String, @Field("owner_uid") cid: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerCategoryBean>>

    /**
     * The caller supplies category_id as a String, together with sync_tms and owner_uid.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/category/add/")
    fun addCategory(@Field("uid") uid: String, @Field("book_id") bookId: Int, @Field("category_id") cloudId: String, @Field("category_name") categoryName: String, @Field("icon_name") icon: String, @Field("category_type") type: Int, @Field("sync_tms") sync_tms: String, @Field("owner_uid") owner_uid: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerCategoryBean>>

    /**
     * Posts to the non-group path and replies with a plain book list. sortBookList adds a Long
     * sync_tms and returns LedgerBookListSortBean.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/sort/")
    fun sortBook(@Field("sort_data") sortData: String, @Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<List<LedgerBookBean>>>


    @FormUrlEncoded
    @POST("subrecord/grant/group/book/sort/")
    fun sortBookList(@Field("sort_data") sortData: String, @Field("uid") uid: String, @Field("sync_tms") lastSync: Long, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerBookListSortBean>>


    /**
     * is_group defaults to 1. When the caller leaves it out, Kotlin fills in the default before
     * Retrofit sees the call, so is_group=1 is sent. The four-argument overload below posts to the
     * non-group path with no book_id or is_group.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/record/first/pull/")
    fun pullFirst(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("tms") tms: String, @Field("sign") sign: String, @Field("last_rid") lastRid: String, @Field("is_group") group: Int = 1): Call<ResponseInfo<LedgerPullFirstBean>>

    @FormUrlEncoded
    @POST("subrecord/grant/record/first/pull/")
    fun pullFirst(@Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("last_rid") lastRid: String): Call<ResponseInfo<LedgerPullFirstBean>>

    /**
     * Same pattern as pullFirst: the group overload defaults is_group to 1, and the four-argument
     * overload drops book_id and is_group. sync_tms is a String in both.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/record/pull/")
    fun pullNormal(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sync_tms") sync_tms: String, @Field("is_group") group: Int = 1): Call<ResponseInfo<LedgerPullBean>>

    @FormUrlEncoded
    @POST("subrecord/grant/record/pull/")
    fun pullNormal(@Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sync_tms") sync_tms: String): Call<ResponseInfo<LedgerPullBean>>

    /**
     * The group push takes book_id and a default is_group of 1. pushRecord below is a separate
     * name for the non-group path without either field.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/record/push/")
    fun push(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sync_tms") sync_tms: String, @Field("record_data") recordStr: String, @Field("is_group") group: Int = 1): Call<ResponseInfo<LedgerPushRespBean>>


    @FormUrlEncoded
    @POST("subrecord/grant/record/push/")
    fun pushRecord(@Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sync_tms") sync_tms: String, @Field("record_data") recordStr: String): Call<ResponseInfo<LedgerPushRespBean>>

    /**
     * amount is a String and category_id a Long. deleteBudget takes the same book_id, category_id
     * and year keys without amount.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/reckon/config/")
    fun addOrUpdateBudget(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("category_id") cid: Long, @Field("amount") budget: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("year") year: Int): Call<ResponseInfo<LedgerBudgetBean.CategoryBudget>>


    @FormUrlEncoded
    @POST("subrecord/grant/book/reckon/delete/")
    fun deleteBudget(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("category_id") cid: Long, @Field("tms") tms: String, @Field("sign") sign: String, @Field("year") year: Int): Call<ResponseInfo<Any>>

    @FormUrlEncoded
    @POST("subrecord/grant/book/reckon/data/")
    fun getBudget(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerBudgetBean>>


    /**
     * Like setTheme, no book_id is sent; all values travel in the sdts string.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/book/sdt/config/")
    fun pushSdt(@Field("uid") uid: String, @Field("tms") tms: String, @Field("sign") sign: String, @Field("sdts") sdtStr: String): Call<ResponseInfo<Any>>


    /**
     * server_id fills the {server_id} segment of the URL rather than a body field. Because encoded
     * is not set, Retrofit escapes the value, including any slash, so it stays one segment.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/record/recover/{server_id}/")
    fun recoverAccountData(@Path("server_id") server_id: String, @Field("uid") uid: String, @Field("tms") tms: String, @Field("c_type") c_type: Int, @Field("book_id") id: Int, @Field("owner_uid") owner_uid: String, @Field("sign") sign: String): Call<ResponseInfo<LedgerRecord>>

    /**
     * Unlike removeMembers, no book_uid is sent, only the caller's uid and the book.
     */
    @FormUrlEncoded
    @POST("subrecord/grant/group/members/exit/")
    fun exitBook(@Field("uid") uid: String, @Field("book_id") bid: Int, @Field("tms") tms: String, @Field("sign") sign: String): Call<ResponseInfo<Any>>

}
